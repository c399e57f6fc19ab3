/*
 * Robolectric tests of logging in and of the account pages, starting the way a user starts the
 * app. Each test starts with an empty Hawk store. The helpers click a view and idle the looper,
 * then take the next started intent, assert its target and build that screen, so each step runs on
 * the screen the program actually opened. SMS codes are read back from the test server through
 * UiHarness.server, and the WeChat tests use a package entry and system properties that the After
 * method clears. The tests cover phone login and its messages, WeChat login and binding, real-name
 * and medical-card steps, the Mine tab rows and logging out.
 */
package com.ixdarix.yiliao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.login.activity.WxLogIn_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Aboutus_Activity;
import com.ixdarix.yiliao.ui.mine.activity.CardWei_Activity;
import com.ixdarix.yiliao.ui.mine.activity.CardYi_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Card_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Identity_Activity;
import com.ixdarix.yiliao.ui.mine.activity.PersonnelSelection2_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Registration_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.ixdarix.yiliao.ui.mine.activity.ShAdressGl2_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Usehelp_Activity;
import com.ixdarix.yiliao.ui.trade.MyAccountActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.ixdarix.yiliao.UiHarness.server;
import static com.ixdarix.yiliao.UiHarness.type;
import static com.ixdarix.yiliao.UiHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in and account, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {

    @Before
    public void freshInstall() {
        // Wiping every Hawk value means each test starts logged out, with no uid, phone or
        // real-name flag left by an earlier test.
        Hawk.deleteAll();
    }

    @After
    public void noWeChatAccount() {
        // These properties hold the WeChat account that weChatInstalled sets up. Clearing them
        // keeps it out of later tests.
        System.clearProperty("yiliao.wechat.openid");
        System.clearProperty("yiliao.wechat.iconurl");
    }

    /** First_Activity's last guide page -> Main_Activity, as a user starts the app. */
    static Main_Activity start() {
        return UiHarness.startMain();
    }

    /** The screen a click on id of from opens (the intent the program itself sends). */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        // click idles the looper before next looks for the started intent.
        click(from, id);
        return next(from, cls);
    }

    /** A tap: ButterKnife's click listeners take the next tap only after the main looper ran. */
    static void click(Activity a, int id) {
        // Unlike HomeTest.tap, the result of performClick is not asserted here, so a view with no
        // listener does not fail at this point.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(final Activity from, Class<T> cls) {
        // A one-element array serves as a writable holder, because the anonymous Callable can only
        // capture effectively final locals.
        final Intent[] sent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll takes the next recorded start, so an intent seen here is consumed.
                sent[0] = shadowOf(from).getNextStartedActivity();
                return sent[0] != null;
            }
        });
        // A screen other than cls fails here before anything is built.
        assertEquals(cls.getName(), sent[0].getComponent().getClassName());
        // Robolectric only records started intents, so the target screen is built from the
        // recorded intent and taken through setup.
        T a = Robolectric.buildActivity(cls, sent[0]).setup().get();
        UiHarness.settle();
        return a;
    }

    static void confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UiHarness.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The SMS code the backend sent to phone after a tap on the screen's "get code" button. */
    static void getCode(Activity a, int phoneField, int button, final String phone) {
        // The phone number is typed before the button is clicked, so the screen sends the code to
        // this number.
        type(a, phoneField, phone);
        click(a, button);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The condition holds once the test server has recorded a code for this phone.
                return server().lastSmsCode(phone) != null;
            }
        });
        UiHarness.settle();
    }

    static void waitFinishing(final Activity a) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Finishing is asynchronous after a server reply, so the condition polls
                // isFinishing.
                return a.isFinishing();
            }
        });
    }

    @Test
    public void logInWithPhoneAndSmsCode() {
        Main_Activity main = start();
        // A logged-out tap on the Mine tab opens the login screen, not the tab.
        LogIn_Activity login = open(main, R.id.mMain_rb4, LogIn_Activity.class);
        String phone = UiHarness.newPhone();
        getCode(login, R.id.mLogin_telphone, R.id.mLogin_edit, phone);
        // The code is read back from the server, so the test types exactly what was sent.
        type(login, R.id.mLogin_cade, server().lastSmsCode(phone));
        click(login, R.id.mLogin_log);
        waitFinishing(login);
        assertEquals("登录成功", toast());
        // The default is 0, so a positive value proves that a uid was stored.
        int uid = Hawk.get("uid", 0);
        assertTrue(uid > 0);
        assertEquals(phone, Hawk.get("phone"));
        // The chat client's current user is "user_" followed by the uid, for example "user_42" for
        // uid 42.
        assertEquals("user_" + uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void messagesOfTheLoginScreen() {
        LogIn_Activity login = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        // Seven digits are rejected before any code is requested.
        type(login, R.id.mLogin_telphone, "1391234");
        click(login, R.id.mLogin_edit);
        assertEquals("请正确输入手机号", toast());
        // With an empty phone field, the login button reports the missing phone first.
        type(login, R.id.mLogin_telphone, "");
        click(login, R.id.mLogin_log);
        assertEquals("手机号  空", toast());
        String phone = UiHarness.newPhone();
        getCode(login, R.id.mLogin_telphone, R.id.mLogin_edit, phone);
        // After a code is sent, the button shows a resend countdown.
        assertTrue(((TextView) login.findViewById(R.id.mLogin_edit)).getText().toString().contains("秒重新发送"));
        // With a phone but no code, login reports the missing code.
        click(login, R.id.mLogin_log);
        assertEquals("验证码  空", toast());
        // The wrong code always differs from the real one: it is 4321 when the server sent 1234,
        // and 1234 otherwise.
        String wrong = server().lastSmsCode(phone).equals("1234") ? "4321" : "1234";
        type(login, R.id.mLogin_cade, wrong);
        click(login, R.id.mLogin_log);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(toast());
            }
        });
        // A rejected code keeps the screen open and stores no uid.
        assertTrue(!login.isFinishing());
        assertEquals(0, (int) Hawk.get("uid", 0));
    }

    private static LogIn_Activity weChatInstalled(String openid) {
        // Registering a package named com.tencent.mm with Robolectric's package manager makes the
        // app's installed check pass.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The openid and icon url come from system properties, which the After method clears
        // again.
        System.setProperty("yiliao.wechat.openid", openid);
        System.setProperty("yiliao.wechat.iconurl", "http://img.example/" + openid + ".png");
        return open(start(), R.id.mMain_rb4, LogIn_Activity.class);
    }

    @Test
    public void weChatLogInBindsAPhoneThenLogsIn() {
        // The openid is built from a new phone number so that it does not clash with accounts from
        // other tests.
        String openid = "wx" + UiHarness.newPhone();
        LogIn_Activity login = weChatInstalled(openid);
        click(login, R.id.mLogin_weixin);
        assertEquals("客户端安装 授权", toast());
        WxLogIn_Activity bind = next(login, WxLogIn_Activity.class);
        // The login screen finishes as the bind screen opens.
        assertTrue(login.isFinishing());
        String phone = UiHarness.newPhone();
        getCode(bind, R.id.mWxLogin_telphone, R.id.mWxLogin_edit, phone);
        type(bind, R.id.mWxLogin_cade, server().lastSmsCode(phone));
        click(bind, R.id.mWxLogin_log);
        // Binding a phone with a valid code leads to the main screen and stores that phone.
        next(bind, Main_Activity.class);
        int uid = Hawk.get("uid", 0);
        assertTrue(uid > 0);
        assertEquals(phone, Hawk.get("phone"));

        // The bound WeChat account now logs in at once (code 1).
        Hawk.delete("uid");
        LogIn_Activity again = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        click(again, R.id.mLogin_weixin);
        waitFinishing(again);
        // The same uid comes back without any code being entered.
        assertEquals(uid, (int) Hawk.get("uid", 0));
        assertEquals("user_" + uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void withoutWeChatInstalled() {
        // No WeChat package is registered in this test.
        LogIn_Activity login = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        click(login, R.id.mLogin_weixin);
        assertEquals("微信客户端没有安装", toast());
        UiHarness.settle();
        // Only a toast appears, and no screen is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void realNameThenMedicalCard() {
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        click(main, R.id.mMain_rb4);
        UiHarness.settle();
        Identity_Activity identity = open(main, R.id.nMine_identity, Identity_Activity.class);
        // A name with a digit is rejected.
        type(identity, R.id.b_real_name, "张3");
        click(identity, R.id.mIdentity_next);
        assertEquals("请输入正确的姓名", toast());
        type(identity, R.id.b_real_name, "张三");
        type(identity, R.id.b_id_card, "110105194912310021");
        click(identity, R.id.mIdentity_next);
        assertEquals("请输入正确的身份证号码", toast());
        type(identity, R.id.b_id_card, "11010519491231002X");
        click(identity, R.id.mIdentity_next);
        Card_Activity card = next(identity, Card_Activity.class);
        // A successful check stores "1" under real and the name under real_name.
        assertEquals("1", Hawk.get("real"));
        assertEquals("张三", Hawk.get("real_name"));
        CardWei_Activity done = open(card, R.id.mCard_skip, CardWei_Activity.class);
        // Skipping the card closes both the identity and the card screens.
        assertTrue(identity.isFinishing());
        assertTrue(card.isFinishing());
        // Completing closes the done screen and goes back to the main screen.
        open(done, R.id.mCardwei_complete, Main_Activity.class);
        assertTrue(done.isFinishing());
    }

    @Test
    public void addTheMedicalCard() {
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        click(main, R.id.mMain_rb4);
        Card_Activity card = open(main, R.id.nMine_card, Card_Activity.class);
        CardYi_Activity added = open(card, R.id.mCard_next, CardYi_Activity.class);
        // Adding the card closes the card screen as the confirmation screen opens.
        assertTrue(card.isFinishing());
        click(added, R.id.mCardyi_complete);
        assertTrue(added.isFinishing());
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsRows() {
        final Main_Activity main = start();
        // The login screen opened while logged out is left as it is; UiHarness.login then logs the
        // user in directly.
        open(main, R.id.mMain_rb4, LogIn_Activity.class);
        String phone = UiHarness.newPhone();
        UiHarness.login(phone);
        click(main, R.id.mMain_rb4);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The balance text fills only after the account data arrives, so the test waits
                // for it before reading the screen.
                return ((TextView) main.findViewById(R.id.tv_yue)).getText().length() > 0;
            }
        });
        String mine = UiHarness.screen(main);
        // The joined texts must show the phone, the real-name label and status, then the balance
        // label and 0.0, in this order.
        assertTrue(mine, mine.contains(phone + " | 实名认证： | 未实名认证 | 我的余额 | 0.0"));
        // Each pair holds a view id and the screen that tapping it must open. The opened screens
        // are checked by class and never built.
        Object[][] rows = {{R.id.nMine_set, Set_Activity.class}, {R.id.nMine_identity, Identity_Activity.class},
                {R.id.nMine_dd_one, CommodityOrde_Activity.class}, {R.id.nMine_dd_five, CommodityOrde_Activity.class},
                {R.id.nMine_gj_jiuzhenren, PersonnelSelection2_Activity.class}, {R.id.nMine_registration, Registration_Activity.class},
                {R.id.wdgj_1, ShAdressGl2_Activity.class}, {R.id.wdgj_3, ShopCart_Activity.class}, {R.id.wdgj_4, Usehelp_Activity.class},
                {R.id.wdgj_5, Aboutus_Activity.class}, {R.id.wdgj_6, WebViewActivity.class}, {R.id.ll_yue, MyAccountActivity.class},
                {R.id.nMine_card, Card_Activity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            // The started intent is taken right after each click, so each check sees only that
            // click's start.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cardScreenOpenedFromTheMineTabSkips() {
        Identity_Activity.intascne = null; // a fresh process: the identity screen never opened
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        click(main, R.id.mMain_rb4);
        Card_Activity card = open(main, R.id.nMine_card, Card_Activity.class);
        // The skip must still lead on even when the identity screen's static reference is null.
        open(card, R.id.mCard_skip, CardWei_Activity.class);
    }

    @Test
    public void logOutFromSettings() {
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        click(main, R.id.mMain_rb4);
        UiHarness.settle();
        Set_Activity set = open(main, R.id.nMine_set, Set_Activity.class);
        click(set, R.id.mSet_exit);
        // Logging out asks first, and the positive button confirms.
        confirmDialog();
        assertEquals("退出成功", toast());
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), back.getComponent().getClassName());
        // The main screen is reopened with FLAG_ACTIVITY_CLEAR_TASK, which drops the screens under
        // it.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The uid is removed entirely, not set to 0.
        assertNull(Hawk.get("uid"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The chat logout finishes asynchronously, so the test polls for no current user.
                return EMClient.getInstance().getCurrentUser() == null;
            }
        });
        // Logged out, the Mine tab asks for login again.
        open(start(), R.id.mMain_rb4, LogIn_Activity.class);
    }
}
