package com.ixdarix.yiliao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.login.activity.WxLogIn_Activity;
import com.ixdarix.yiliao.ui.mine.activity.CardWei_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Card_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Identity_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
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
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11, log in and account (A1-A6), from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest {

    @org.junit.Before
    public void freshInstall() {
        Hawk.deleteAll();
    }

    @After
    public void noWeChatAccount() {
        System.clearProperty("yiliao.wechat.openid");
        System.clearProperty("yiliao.wechat.iconurl");
    }

    /** First_Activity's last guide page -> Main_Activity, as a user starts the app. */
    static Main_Activity start() {
        server();
        First_Activity first = Robolectric.buildActivity(First_Activity.class).setup().get();
        ViewPager pages = first.findViewById(R.id.mFirst_vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        first.findViewById(R.id.mFirst_bg).performClick();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        UiHarness.settle();
        return main;
    }

    /** The screen a click on id of from opens (the intent the program itself sends). */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return next(from, cls);
    }

    static <T extends Activity> T next(final Activity from, Class<T> cls) {
        final Intent[] sent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                sent[0] = shadowOf(from).getNextStartedActivity();
                return sent[0] != null;
            }
        });
        assertEquals(cls.getName(), sent[0].getComponent().getClassName());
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
        type(a, phoneField, phone);
        a.findViewById(button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server().lastSmsCode(phone) != null;
            }
        });
        UiHarness.settle();
    }

    static void waitFinishing(final Activity a) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    @Test
    public void a1_logInWithPhoneAndSmsCode() {
        Main_Activity main = start();
        LogIn_Activity login = open(main, R.id.mMain_rb4, LogIn_Activity.class);
        String phone = UiHarness.newPhone();
        getCode(login, R.id.mLogin_telphone, R.id.mLogin_edit, phone);
        type(login, R.id.mLogin_cade, server().lastSmsCode(phone));
        login.findViewById(R.id.mLogin_log).performClick();
        waitFinishing(login);
        assertEquals("登录成功", toast());
        int uid = Hawk.get("uid", 0);
        assertTrue(uid > 0);
        assertEquals(phone, Hawk.get("phone"));
        assertEquals("user_" + uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void a1_messagesOfTheLoginScreen() {
        LogIn_Activity login = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        type(login, R.id.mLogin_telphone, "1391234");
        login.findViewById(R.id.mLogin_edit).performClick();
        assertEquals("请正确输入手机号", toast());
        type(login, R.id.mLogin_telphone, "");
        login.findViewById(R.id.mLogin_log).performClick();
        assertEquals("手机号  空", toast());
        String phone = UiHarness.newPhone();
        getCode(login, R.id.mLogin_telphone, R.id.mLogin_edit, phone);
        assertTrue(((TextView) login.findViewById(R.id.mLogin_edit)).getText().toString().contains("秒重新发送"));
        login.findViewById(R.id.mLogin_log).performClick();
        assertEquals("验证码  空", toast());
        String wrong = server().lastSmsCode(phone).equals("1234") ? "4321" : "1234";
        type(login, R.id.mLogin_cade, wrong);
        login.findViewById(R.id.mLogin_log).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(toast());
            }
        });
        assertTrue(!login.isFinishing());
        assertEquals(0, (int) Hawk.get("uid", 0));
    }

    private static LogIn_Activity weChatInstalled(String openid) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        System.setProperty("yiliao.wechat.openid", openid);
        System.setProperty("yiliao.wechat.iconurl", "http://img.example/" + openid + ".png");
        return open(start(), R.id.mMain_rb4, LogIn_Activity.class);
    }

    @Test
    public void a2_a3_weChatLogInBindsAPhoneThenLogsIn() {
        String openid = "wx" + UiHarness.newPhone();
        LogIn_Activity login = weChatInstalled(openid);
        login.findViewById(R.id.mLogin_weixin).performClick();
        assertEquals("客户端安装 授权", toast());
        WxLogIn_Activity bind = next(login, WxLogIn_Activity.class);
        assertTrue(login.isFinishing());
        String phone = UiHarness.newPhone();
        getCode(bind, R.id.mWxLogin_telphone, R.id.mWxLogin_edit, phone);
        type(bind, R.id.mWxLogin_cade, server().lastSmsCode(phone));
        bind.findViewById(R.id.mWxLogin_log).performClick();
        next(bind, Main_Activity.class);
        int uid = Hawk.get("uid", 0);
        assertTrue(uid > 0);
        assertEquals(phone, Hawk.get("phone"));

        // The bound WeChat account now logs in at once (code 1).
        Hawk.delete("uid");
        LogIn_Activity again = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        again.findViewById(R.id.mLogin_weixin).performClick();
        waitFinishing(again);
        assertEquals(uid, (int) Hawk.get("uid", 0));
        assertEquals("user_" + uid, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void a2_withoutWeChatInstalled() {
        LogIn_Activity login = open(start(), R.id.mMain_rb4, LogIn_Activity.class);
        login.findViewById(R.id.mLogin_weixin).performClick();
        assertEquals("微信客户端没有安装", toast());
        UiHarness.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void a4_realNameThenMedicalCard() {
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        main.findViewById(R.id.mMain_rb4).performClick();
        UiHarness.settle();
        Identity_Activity identity = open(main, R.id.nMine_identity, Identity_Activity.class);
        type(identity, R.id.b_real_name, "张3");
        identity.findViewById(R.id.mIdentity_next).performClick();
        assertEquals("请输入正确的姓名", toast());
        type(identity, R.id.b_real_name, "张三");
        type(identity, R.id.b_id_card, "110105194912310021");
        System.out.println("DBG name=[" + ((TextView) identity.findViewById(R.id.b_real_name)).getText() + "] " + com.ixdarix.yiliao.util.ValidateUtil.isUserName("张三") + " " + (int) "张三".charAt(0));
        identity.findViewById(R.id.mIdentity_next).performClick();
        assertEquals("请输入正确的身份证号码", toast());
        type(identity, R.id.b_id_card, "11010519491231002X");
        identity.findViewById(R.id.mIdentity_next).performClick();
        Card_Activity card = next(identity, Card_Activity.class);
        assertEquals("1", Hawk.get("real"));
        assertEquals("张三", Hawk.get("real_name"));
        CardWei_Activity done = open(card, R.id.mCard_skip, CardWei_Activity.class);
        assertTrue(identity.isFinishing());
        assertTrue(card.isFinishing());
        open(done, R.id.mCardwei_complete, Main_Activity.class);
        assertTrue(done.isFinishing());
    }

    @Test
    public void a5_logOutFromSettings() {
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = start();
        main.findViewById(R.id.mMain_rb4).performClick();
        UiHarness.settle();
        Set_Activity set = open(main, R.id.nMine_set, Set_Activity.class);
        set.findViewById(R.id.mSet_exit).performClick();
        confirmDialog();
        assertEquals("退出成功", toast());
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(Hawk.get("uid"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EMClient.getInstance().getCurrentUser() == null;
            }
        });
        // Logged out, the Mine tab asks for login again.
        open(start(), R.id.mMain_rb4, LogIn_Activity.class);
    }
}
