/*
 * Sets, changes and resets the pay password through the app's screens, then checks each outcome on
 * the test server with payPasswordIs, not just on screen. WalletSteps helpers reach the screens
 * from the app's start: investPassword leads to the first setting from 我的账户, and safeSet leads to
 * the security page under settings. The password screens move on by themselves once six digits are
 * typed, so tests type and then pick up the next started activity without pressing a button. setUp
 * clears the static click guards before each test.
 */
package com.ixdarix.yiliao.ui.trade;

import android.app.Activity;
import android.content.Intent;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.ixdarix.yiliao.ui.trade.minepwd.FindInvestPasswordActivity;
import com.ixdarix.yiliao.ui.trade.minepwd.SafeSetActivity;
import com.ixdarix.yiliao.ui.trade.minepwd.SetInvestPasswordActivity;
import com.ixdarix.yiliao.ui.trade.minepwd.SetInvestPasswordUpadteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdarix.yiliao.UiHarness.login;
import static com.ixdarix.yiliao.UiHarness.newPhone;
import static com.ixdarix.yiliao.UiHarness.screen;
import static com.ixdarix.yiliao.UiHarness.settle;
import static com.ixdarix.yiliao.UiHarness.type;
import static com.ixdarix.yiliao.UiHarness.waitFor;
import static com.ixdarix.yiliao.ui.trade.WalletSteps.*;
import static com.ixdarix.yiliao.ui.trade.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay password: set, change, reset; login password. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Before
    public void setUp() {
        // Static guards left over from earlier tests could otherwise swallow this test's first
        // clicks.
        resetClickGuards();
    }

    static boolean payPasswordIs(int uid, String pwd) {
        // The server answers with code 1 only when the password matches, so the same call proves a
        // new password was stored and a refused one was not.
        return post("mobile/Userbank/test_pwd", "id", uid, "pwd", pwd).get("code").getAsInt() == 1;
    }

    /** 我的账户's "set a pay password first" dialog -> 设置交易密码, with the SMS code asked for. */
    static InvestPasswordActivity investPassword(String phone) {
        MyAccountActivity a = account();
        // With no pay password set, 我的账户 opens with a dialog, and accepting it starts the
        // set-password screen.
        confirm();
        InvestPasswordActivity one = next(a, InvestPasswordActivity.class);
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(one, R.id.et_phone));
        click(one, R.id.tv_sendsms);
        // Waiting until the server has recorded a code lets the caller read it right away.
        waitFor(() -> UiHarness.server().lastSmsCode(phone) != null);
        settle();
        return one;
    }

    @Test
    public void setThePayPasswordWithTheSmsCode() {
        String phone = newPhone();
        int uid = login(phone);
        InvestPasswordActivity one = investPassword(phone);
        type(one, R.id.et_sms, UiHarness.server().lastSmsCode(phone));
        click(one, R.id.bt_next);
        InvestPassword2Activity two = next(one, InvestPassword2Activity.class);
        // Six digits move on to the repeat screen without any button press.
        type(two, R.id.pwd_inputview, PWD);
        InvestPassword3Activity three = next(two, InvestPassword3Activity.class);
        type(three, R.id.pwd_inputview, PWD);
        // Once the repeat matches, step three finishes and steps one and two close with it.
        waitFor(three::isFinishing);
        assertTrue(one.isFinishing() && two.isFinishing());
        assertTrue(payPasswordIs(uid, PWD));
    }

    @Test
    public void setPayPasswordRefusesBadCodesAndARepeatThatDiffers() {
        String phone = newPhone();
        int uid = login(phone);
        InvestPasswordActivity one = investPassword(phone);
        // Two digits fail the format check before any request is made.
        type(one, R.id.et_sms, "12");
        click(one, R.id.bt_next);
        assertEquals("验证码格式不正确", toast());
        String code = UiHarness.server().lastSmsCode(phone);
        // Picks a four-digit code that surely differs from the real one: if the real code is 1234,
        // 4321 is used instead.
        type(one, R.id.et_sms, code.equals("1234") ? "4321" : "1234");
        click(one, R.id.bt_next);
        assertEquals("验证码输入不正确", toast());

        type(one, R.id.et_sms, code);
        click(one, R.id.bt_next);
        InvestPassword2Activity two = next(one, InvestPassword2Activity.class);
        type(two, R.id.pwd_inputview, PWD);
        // The intent is peeked, not taken, because next still has to consume it; receiveResult
        // needs this request intent later.
        Intent toThree = shadowOf(two).peekNextStartedActivityForResult().intent;
        InvestPassword3Activity three = next(two, InvestPassword3Activity.class);
        type(three, R.id.pwd_inputview, "111111");
        assertTrue(three.isFinishing());
        // Activities built one by one don't hand results back, so step three's result is passed to
        // step two by hand.
        shadowOf(two).receiveResult(toThree, shadowOf(three).getResultCode(), shadowOf(three).getResultIntent());
        assertEquals("密码不一致", toast());
        // The mismatch clears step two for a fresh entry, and the server keeps neither password.
        assertEquals("", text(two, R.id.pwd_inputview));
        assertTrue(!payPasswordIs(uid, "111111") && !payPasswordIs(uid, PWD));
    }

    /** Main -> Mine tab -> 设置 -> 安全设置. */
    static SafeSetActivity safeSet() {
        Main_Activity main = main();
        click(main, R.id.mMain_rb4);
        // Lets the Mine tab lay out before its settings row is clicked.
        settle();
        click(main, R.id.nMine_set);
        Set_Activity set = next(main, Set_Activity.class);
        click(set, R.id.nSet_one);
        return next(set, SafeSetActivity.class);
    }

    static void typeNewPassword(Activity from, String pwd) {
        SetInvestPasswordUpadteActivity up = next(from, SetInvestPasswordUpadteActivity.class);
        // The update screen takes the new password and then its repeat in the same view.
        type(up, R.id.pwd_inputview, pwd);
        type(up, R.id.pwd_inputview, pwd);
        waitFor(up::isFinishing);
    }

    @Test
    public void changeThePayPasswordOfTheLoggedInUser() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        SafeSetActivity safe = safeSet();
        click(safe, R.id.rl_jymm);
        SetInvestPasswordActivity old = next(safe, SetInvestPasswordActivity.class);
        // The server rejects a wrong old password, so its toast is polled for.
        type(old, R.id.pwd_inputview, "000000");
        waitForToast("密码错误");
        type(old, R.id.pwd_inputview, PWD);
        // The right old password starts the update screen.
        typeNewPassword(old, "246802");
        assertEquals("交易密码修改成功", toast());
        assertTrue(old.isFinishing());
        assertTrue(payPasswordIs(uid, "246802"));
    }

    @Test
    public void withoutAPayPasswordSafeSetOffersToSetOne() {
        login(newPhone());
        SafeSetActivity safe = safeSet();
        click(safe, R.id.rl_jymm);
        // The dialog appears only after an answer arrives, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(dialogText().contains("为了您的账户安全，请先设置交易密码"));
        confirm();
        next(safe, InvestPasswordActivity.class);
    }

    @Test
    public void resetAForgottenPayPasswordWithTheSmsCode() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        SafeSetActivity safe = safeSet();
        click(safe, R.id.rl_jymm);
        SetInvestPasswordActivity old = next(safe, SetInvestPasswordActivity.class);
        click(old, R.id.tv_forgetpwd);
        FindInvestPasswordActivity find = next(old, FindInvestPasswordActivity.class);
        // The reset screen masks the phone the same way: the first three digits, four stars, then
        // everything from index 7.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(find, R.id.tv_phone));
        click(find, R.id.tv_sendsms);
        settle();
        // The server refuses a one-digit code; the recorded code passes and starts the update
        // screen.
        type(find, R.id.tv_sms, "1");
        click(find, R.id.bt_next);
        waitForToast("验证码错误");
        type(find, R.id.tv_sms, UiHarness.server().lastSmsCode(phone));
        click(find, R.id.bt_next);
        typeNewPassword(find, "975310");
        // The reset screen closes, and the server accepts the new password.
        assertTrue(find.isFinishing());
        assertTrue(payPasswordIs(uid, "975310"));
    }
}
