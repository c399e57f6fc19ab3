/*
 * Robolectric UI tests for the wallet screens, driven the way a user would drive them. Each test
 * logs in a fresh phone number and seeds server state directly, such as balance, pay password,
 * bound card or earlier withdrawals. It then clicks through activities, follows each started one
 * with next(), and checks both the texts on screen and the balance the server reports through
 * account(uid). The server's billing switch and the PaidAlipay flag are shared across tests, so
 * each is set inside try and reset in finally, keeping the default decline paths for the other
 * tests.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PaidAlipay;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.ixdarix.yiliao.UiHarness.login;
import static com.ixdarix.yiliao.UiHarness.newPhone;
import static com.ixdarix.yiliao.UiHarness.settle;
import static com.ixdarix.yiliao.UiHarness.type;
import static com.ixdarix.yiliao.UiHarness.waitFor;
import static com.ixdarix.yiliao.ui.trade.WalletSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet: my account, history, recharge, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        resetClickGuards();
    }

    /**
     * Reads a view's text by id; the cast fails if the view is not a TextView, and a missing id
     * gives a NullPointerException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void accountFromMineTabShowsBalanceAndCardsAndAsksForPayPassword() {
        String phone = newPhone();
        int uid = login(phone);
        // The top-up of 12.5 is shown on screen as typed, "12.5" rather than "12.50".
        topUp(uid, "12.5");
        MyAccountActivity a = account();
        assertEquals("12.5", text(a, R.id.tv_money));
        assertEquals("0  张", text(a, R.id.tv_bankcard));
        // No pay password is set yet, so opening the account screen raises this prompt, and
        // confirming it leads to InvestPasswordActivity.
        assertTrue(dialogText().contains("为了您的账户安全，请先设置交易密码"));
        confirm();
        next(a, InvestPasswordActivity.class);

        setPayPassword(uid, phone);
        // A fresh account screen is opened after the password is set, so that the password prompt
        // is no longer shown on it.
        MyAccountActivity b = account();
        click(b, R.id.bt_draws);
        assertTrue(dialogText().contains("暂无银行卡，请先添加本人银行卡"));
        confirm();
        next(b, AddBankcardActivity.class);
    }

    @Test
    public void historyPagesThroughEntriesAndOpensADetail() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        int card = bindCard(uid, phone, cardNumber(phone));
        // Eleven top-ups of 20 make 220 yuan; with the withdrawal below, that is 12 entries, and
        // 220 − 15 leaves the 205.00 checked in the detail.
        for (int i = 0; i < 11; i++) {
            topUp(uid, "20");
        }
        post("mobile/order/money_carry", "type_id", uid, "type_user", 1, "money", "15", "cardid", card, "pwd", PWD);

        MyAccountActivity a = account();
        click(a, R.id.base2_right);
        MingxiActivity m = next(a, MingxiActivity.class);
        RecyclerView rv = m.findViewById(R.id.rv_mingxi);
        // The first page holds 10 of the 12 entries.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Scrolling past the end and idling the main looper lets the list fetch the second page,
        // which brings the count to 12.
        rv.scrollBy(0, 10000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> rv.getAdapter().getItemCount() == 12);

        // Scrolls back and settles so that row 0 has a laid-out view; the newest entry, the
        // withdrawal, comes first.
        rv.scrollToPosition(0);
        settle();
        View first = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("提现", ((TextView) first.findViewById(R.id.tv_busitype)).getText().toString());
        assertEquals("-15.00", ((TextView) first.findViewById(R.id.tv_statemoney)).getText().toString());
        first.performClick();
        Mingxi2Activity d = next(m, Mingxi2Activity.class);
        waitFor(() -> text(d, R.id.tv_money).length() > 0);
        assertEquals("提现", text(d, R.id.base2_title));
        assertEquals("-15.00", text(d, R.id.tv_money));
        // This is the user's first withdrawal, so no fee is charged, as in
        // withdrawFreeWithThePayPassword.
        assertEquals("0.00元", text(d, R.id.tv_free));
        assertEquals("处理中", text(d, R.id.tv_state));
        assertEquals("205.00元", text(d, R.id.tv_money_balance));
    }

    /** Taps the method row shown (row), then in the dialog a wallet row or, with 0, the first card. */
    static void pickMethod(RechargeActivity r, int row, int walletRow) {
        click(r, row);
        settle();
        if (walletRow != 0) {
            dialog().findViewById(walletRow).performClick();
            return;
        }
        // With walletRow 0 the dialog lists the bound cards instead of wallet rows.
        RecyclerView cards = dialog().findViewById(R.id.rv_cardlist);
        waitFor(() -> cards.getAdapter().getItemCount() > 0);
        // The dialog's list is measured and laid out by hand at 1000×1000, because a RecyclerView
        // has no child views until a layout pass and getChildAt(0) would be null.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 1000);
        cards.getChildAt(0).performClick();
    }

    @Test
    public void rechargeByCardConfirmsTheBankSmsAndShowsSuccess() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        String number = cardNumber(phone);
        bindCard(uid, phone, number);
        MyAccountActivity a = account();
        click(a, R.id.bt_invest);
        RechargeActivity r = next(a, RechargeActivity.class);
        settle();
        type(r, R.id.et_money, "100");
        pickMethod(r, R.id.ll_payfangshi, 0);
        // The label ends with the card number from index 15 onwards, as cardNumber produced it.
        assertEquals("工商银行 (尾数" + number.substring(15) + ")", text(r, R.id.tv_cardtype_name));
        later();
        // The server accepts card charges only while this is on; the finally block turns it off
        // again so later tests see the bank decline.
        UiHarness.server().setBillingAccepts(true);
        try {
            click(r, R.id.bt_next);
            waitFor(() -> dialog().findViewById(R.id.sms_code) != null);
            // The SMS notice masks the phone number after its first three digits.
            assertTrue(dialogText().contains("验证码已发送手机号" + phone.substring(0, 3) + "****"));
            ((TextView) dialog().findViewById(R.id.sms_code)).setText(UiHarness.server().lastSmsCode(phone));
            PayMoneySuccendActivity done = next(r, PayMoneySuccendActivity.class);
            assertEquals("充值成功", text(done, R.id.base2_title));
            assertEquals("￥100", text(done, R.id.tv_money));
        } finally {
            UiHarness.server().setBillingAccepts(false);
        }
        // The 100 yuan recharge is credited to an empty balance.
        assertEquals("100.00", account(uid).get("money_balance").getAsString());
    }

    @Test
    public void rechargeIsDeclinedByTheBankAndUnpaidByWallets() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        bindCard(uid, phone, cardNumber(phone));
        MyAccountActivity a = account();
        click(a, R.id.bt_invest);
        RechargeActivity r = next(a, RechargeActivity.class);
        settle();
        type(r, R.id.et_money, "100");
        click(r, R.id.bt_next);
        // Pressing next before any method is chosen only shows this toast.
        assertEquals("请选择充值方式", toast());

        later();
        pickMethod(r, R.id.ll_payfangshi, 0);
        later();
        click(r, R.id.bt_next);
        // Billing is off here, so the card charge is refused.
        waitForToast("银行拒绝了此次交易");

        later();
        pickMethod(r, R.id.ll_xzyh, R.id.ll_wx);
        assertEquals("微信支付", text(r, R.id.tv_wxzfb));
        later();
        click(r, R.id.bt_next);
        waitForToast("微信客户端没有安装");

        later();
        pickMethod(r, R.id.ll_wxzfbpay, R.id.ll_zfb);
        later();
        click(r, R.id.bt_next);
        waitForToast("支付已取消");
        // None of the failed attempts opened another screen or changed the balance.
        assertNull(shadowOf(r).getNextStartedActivity());
        assertEquals("0.00", account(uid).get("money_balance").getAsString());
    }

    @Test
    public void rechargeByAlipayWhenPaid() {
        int uid = login(newPhone());
        MyAccountActivity a = account();
        click(a, R.id.bt_invest);
        RechargeActivity r = next(a, RechargeActivity.class);
        settle();
        type(r, R.id.et_money, "30");
        pickMethod(r, R.id.ll_payfangshi, R.id.ll_zfb);
        later();
        // Makes the Alipay payment report success; it is reset in finally so that the cancel path
        // in the other test stays the default.
        PaidAlipay.set(true);
        try {
            click(r, R.id.bt_next);
            PayMoneySuccendActivity done = next(r, PayMoneySuccendActivity.class);
            assertEquals("￥30", text(done, R.id.tv_money));
        } finally {
            PaidAlipay.set(false);
        }
    }

    /** A user with a pay password, a card and 100 yuan; returns the withdrawal screen. */
    static DrawCashActivity drawCash(int uid, String phone, int withdrawalsBefore) {
        setPayPassword(uid, phone);
        int card = bindCard(uid, phone, cardNumber(phone));
        topUp(uid, "100");
        // Each earlier withdrawal takes 10 yuan with the stored pay password.
        for (int i = 0; i < withdrawalsBefore; i++) {
            post("mobile/order/money_carry", "type_id", uid, "type_user", 1, "money", "10", "cardid", card, "pwd", PWD);
        }
        return openDrawCash();
    }

    /** 我的账户 -> 提现, with its card and rules in. */
    static DrawCashActivity openDrawCash() {
        MyAccountActivity a = account();
        click(a, R.id.bt_draws);
        DrawCashActivity d = next(a, DrawCashActivity.class);
        // Waits until both the card label and the fee rule text have arrived, so the checks that
        // follow do not read empty fields.
        waitFor(() -> text(d, R.id.tv_cardtype_name).length() > 0 && text(d, R.id.tv_user_carry).length() > 0);
        return d;
    }

    @Test
    public void withdrawFreeWithThePayPassword() {
        String phone = newPhone();
        int uid = login(phone);
        DrawCashActivity d = drawCash(uid, phone, 0);
        // With no withdrawals yet this month, the fee-free text is shown.
        assertEquals("提现金额（本次提现可免手续费）", text(d, R.id.tv_user_carry));
        assertEquals("可用余额 100.00元", text(d, R.id.tv_moneymessage));

        type(d, R.id.et_money, "500");
        // An amount above the 100 yuan balance is flagged on screen.
        assertEquals("可用余额不足 500.00元", text(d, R.id.tv_moneymessage));
        type(d, R.id.et_money, "5");
        // An amount below the 10 yuan minimum is flagged on screen.
        assertEquals("最小提现金额为10.00元", text(d, R.id.tv_moneymessage));
        ((EditText) d.findViewById(R.id.et_money)).getText().replace(0, 1, "80"); // typed over the selected amount
        assertEquals("80", text(d, R.id.et_money));
        type(d, R.id.et_money, "60");
        // An amount of 60 lies within the balance and above the minimum, so the plain balance line
        // returns.
        assertEquals("可用余额 100.00元", text(d, R.id.tv_moneymessage));
        click(d, R.id.bt_next);
        typePayPassword("000000");
        // A wrong password makes the dialog show its error tips and keeps it open for a second
        // try.
        waitFor(() -> dialog().findViewById(R.id.pwd2_tips).getVisibility() == View.VISIBLE);
        typePayPassword(PWD);
        next(d, DrawCashSuccendActivity.class);
        // 100 − 60 = 40.00, and no fee is charged.
        assertEquals("40.00", account(uid).get("money_balance").getAsString());
    }

    @Test
    public void withdrawWithAFeeAfterTheFreeOnes() {
        String phone = newPhone();
        int uid = login(phone);
        DrawCashActivity d = drawCash(uid, phone, 3); // 70 yuan left, the free withdrawals used up
        // Three earlier withdrawals use up the free ones, so a 0.6% fee applies.
        assertEquals("提现金额（收取0.6%服务费）", text(d, R.id.tv_user_carry));
        type(d, R.id.et_money, "50");
        // 50 × 0.6% = 0.30.
        assertEquals("手续费 0.30元", text(d, R.id.tv_moneymessage));
        click(d, R.id.bt_next);
        // The confirm dialog lists the payout of 50.00 and the fee of 0.30 separately.
        assertEquals("50.00", ((TextView) dialog().findViewById(R.id.tv_realittmoeny)).getText().toString());
        assertEquals("0.30", ((TextView) dialog().findViewById(R.id.tv_remainmoney)).getText().toString());
        dialog().findViewById(R.id.tv_next).performClick();
        typePayPassword(PWD);
        next(d, DrawCashSuccendActivity.class);
        // 70 − 50 − 0.30 = 19.70.
        assertEquals("19.70", account(uid).get("money_balance").getAsString());

        // 全部提现: the payout is cut so that it and its fee use up the balance
        DrawCashActivity all = openDrawCash();
        later();
        click(all, R.id.tv_mpro);
        assertEquals("19.70", text(all, R.id.et_money));
        // 19.70 × 0.6% ≈ 0.118, which is shown as 0.12.
        assertEquals("手续费 0.12元", text(all, R.id.tv_moneymessage));
        later();
        click(all, R.id.bt_next);
        // This notice appears because the payout is reduced to make room for the fee.
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_show).getVisibility());
        // 19.70 − 0.12 = 19.58 is paid out, and together with the fee that takes the whole
        // balance.
        assertEquals("19.58", ((TextView) dialog().findViewById(R.id.tv_realittmoeny)).getText().toString());
        dialog().findViewById(R.id.tv_next).performClick();
        typePayPassword(PWD);
        next(all, DrawCashSuccendActivity.class);
        assertEquals("0.00", account(uid).get("money_balance").getAsString());
    }
}
