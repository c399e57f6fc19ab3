/*
 * Robolectric tests that drive the settings screen, the help and about pages, cache clearing and
 * the app's web pages from its start screens. They check the text each screen shows and the URL
 * its web view loaded. Each test starts from an emptied Hawk store. Tests that need a user log in
 * with a new phone number before opening the settings screen. Screens are reached through the
 * static helpers imported from LoginAccountTest and UiHarness. page() reduces a WebViewActivity to
 * its first text plus its last loaded URL, so one assertEquals checks both.
 */
package com.ixdarix.yiliao;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.home.activity.Hospitallisting_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Aboutus_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.ixdarix.yiliao.ui.mine.activity.ShAdressGl2_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Usehelp_Activity;
import com.ixdarix.yiliao.ui.trade.minepwd.SafeSetActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.ixdarix.yiliao.LoginAccountTest.click;
import static com.ixdarix.yiliao.LoginAccountTest.confirmDialog;
import static com.ixdarix.yiliao.LoginAccountTest.next;
import static com.ixdarix.yiliao.LoginAccountTest.open;
import static com.ixdarix.yiliao.LoginAccountTest.start;
import static com.ixdarix.yiliao.LoginAccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, help, about, share and the web pages (the home entry pages are in HomeTest), from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebTest {

    @Before
    public void freshInstall() {
        // Empties the Hawk store, which holds values such as the uid read by UiHarness.login, so
        // no earlier test's login carries over into this one.
        Hawk.deleteAll();
    }

    /** Logged in, Main -> Mine tab -> the settings icon. */
    private static Set_Activity settings() {
        // A phone number never used before gives each test its own new user.
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        // The settings icon nMine_set is on the page behind the fourth bottom tab, so that tab is
        // selected before the icon is opened.
        click(main, R.id.mMain_rb4);
        return open(main, R.id.nMine_set, Set_Activity.class);
    }

    /** The page's title and the URL its web view loaded. */
    static String page(WebViewActivity web) {
        // screen() joins the visible texts with " | ". The split pattern escapes the bar because
        // split takes a regex. Index 0 is the first visible text, which these tests expect to be
        // the title. For example, a screen "T | body" whose web view last loaded U yields "T U".
        return UiHarness.screen(web).split(" \\| ")[0] + " " + shadowOf((android.webkit.WebView) web.findViewById(R.id.simple_webview)).getLastLoadedUrl();
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        Set_Activity set = settings();
        assertTrue(UiHarness.screen(set).startsWith("设置"));
        open(set, R.id.nSet_one, SafeSetActivity.class);
        open(set, R.id.mSet_three, ShAdressGl2_Activity.class);
    }

    @Test
    public void helpAndAbout() {
        Set_Activity set = settings();
        Usehelp_Activity helpPage = open(set, R.id.mSet_four, Usehelp_Activity.class);
        String help = UiHarness.screen(helpPage);
        // The help text must begin with the page title, then the first question, then the start of
        // its answer. The list adapter must hold exactly four entries.
        assertTrue(help, help.startsWith("使用帮助 | 问：优诊宝预约挂号如何收费？ | 优诊宝站内各医院均已开通在线支付功能"));
        assertEquals(4, ((RecyclerView) helpPage.findViewById(R.id.mUsehelp_rv)).getAdapter().getItemCount());
        String about = UiHarness.screen(open(set, R.id.mSet_six, Aboutus_Activity.class));
        assertTrue(about, about.startsWith("关于我们 | 医疗"));
    }

    @Test
    public void clearTheCache() throws Exception {
        Set_Activity set = settings();
        // A file is placed in a subdirectory of the cache dir so that clearing has something real
        // to remove.
        java.io.File cached = new java.io.File(set.getCacheDir(), "image_manager_disk_cache/a.0");
        // Both mkdirs and createNewFile must succeed; otherwise the empty-directory check at the
        // end would prove nothing.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(set, R.id.nSet_eight);
        confirmDialog();
        assertEquals("本地缓存清除成功", toast());
        // After clearing, the size label must read zero and the cache dir must be empty, which
        // means the subdirectory is gone as well as the file.
        assertEquals("0.0KB", ((TextView) set.findViewById(R.id.tv_huancun)).getText().toString());
        assertEquals(0, set.getCacheDir().list().length);
    }

    @Test
    public void shareTheApp() {
        WebViewActivity share = open(settings(), R.id.mSet_five, WebViewActivity.class);
        assertEquals("示例平台 https://www.app.example/h5/views/setting/ShareInfo.html?from=app&Sources=3", page(share));
    }

    @Test
    public void hospitalInfoPage() {
        Main_Activity main = start();
        // The home hospital list is filled from a network answer, so the main looper runs until
        // the list has its first row, before that row is clicked.
        UiHarness.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewGroup) main.findViewById(R.id.nHome_rv2)).getChildCount() > 0;
            }
        });
        ((ViewGroup) main.findViewById(R.id.nHome_rv2)).getChildAt(0).performClick();
        Hospitallisting_Activity hospital = next(main, Hospitallisting_Activity.class);
        // hid is 0 when the intent lacks it. The expected URL embeds whatever id the first row
        // passed, so the check holds for any hospital listed first.
        int hid = hospital.getIntent().getIntExtra("hid", 0);
        hospital.findViewById(R.id.base2_right).performClick();
        assertEquals(hospital.getIntent().getStringExtra("title")
                        + " https://www.clinic-portal.example/h5/views/Hospital/HospitalInfo.html?Scources=3&hid=" + hid + "&from=app",
                page(next(hospital, WebViewActivity.class)));
    }

    @Test
    public void userAgreementFromTheLoginScreen() {
        LogIn_Activity login = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        assertEquals("慧诊用户协议 http://www.healthdocs.example/app/views/Shared/Agreement.html?from=app&Sources=3",
                page(open(login, R.id.mLogin_xieyi, WebViewActivity.class)));
    }

    @Test
    public void setCompletedClosesThePageAndGoPayAsksForLogin() {
        WebViewActivity web = open(start(), R.id.nHome_card, WebViewActivity.class);
        // The web view's JavaScript interface is registered under the name ZhongYe. Asserting that
        // it is the activity itself lets the test call its methods as the page script would.
        final Object bridge = shadowOf((android.webkit.WebView) web.findViewById(R.id.simple_webview)).getJavascriptInterface("ZhongYe");
        assertEquals(web, bridge);
        ((WebViewActivity) bridge).GoPay("{}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirmDialog();
        next(web, LogIn_Activity.class);
        ((WebViewActivity) bridge).setCompleted("ok");
        assertTrue(web.isFinishing());
    }
}
