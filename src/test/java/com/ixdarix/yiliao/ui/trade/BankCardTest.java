/*
 * Walks the wallet's bank-card screens as a user would: from 我的账户 through the three binding steps,
 * the partner-bank list, the card list and unbinding. Each test logs in with a fresh phone from
 * UiHarness.newPhone and derives its card number from that phone, so tests do not collide on the
 * test server. Preconditions such as a pay password or an already bound card are set with
 * WalletSteps' direct HTTP posts rather than through screens. Outcomes are checked on screen and
 * also through account(uid), which reads the server's record of the account. WalletSteps.next
 * chains the screens by waiting for each started intent and building the activity from it.
 */
package com.ixdarix.yiliao.ui.trade;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.ixdarix.yiliao.UiHarness.login;
import static com.ixdarix.yiliao.UiHarness.newPhone;
import static com.ixdarix.yiliao.UiHarness.settle;
import static com.ixdarix.yiliao.UiHarness.texts;
import static com.ixdarix.yiliao.UiHarness.type;
import static com.ixdarix.yiliao.UiHarness.waitFor;
import static com.ixdarix.yiliao.ui.trade.WalletSteps.*;
import static com.ixdarix.yiliao.ui.trade.WalletTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bank cards: bind, partner banks, my cards, unbind. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() {
        // The guards are static and survive from test to test, so without this reset a click early
        // in this test could be dropped as too soon after one in an earlier test.
        resetClickGuards();
    }

    /** 我的账户 with no card: 我的银行卡 -> "add a card" -> 添加银行卡, the number typed as a user types it. */
    static AddBankcardActivity addCard(String number) {
        // account() starts from the app's first screen and returns 我的账户 after its server answer
        // has been handled.
        MyAccountActivity a = account();
        click(a, R.id.ll_myyhk);
        // Accepts the dialog offered when the account has no card; only after that does the add
        // screen start.
        confirm();
        AddBankcardActivity add = next(a, AddBankcardActivity.class);
        type(add, R.id.et_name, "张三");
        // The first nine characters are the prefix cardNumber gives every generated number.
        // Settling between the two entries lets the screen react to the partial number before the
        // full one replaces it.
        type(add, R.id.et_card, number.substring(0, 9));
        settle();
        type(add, R.id.et_card, number);
        return add;
    }

    @Test
    public void bindACardInThreeStepsWithTheSmsCode() {
        String phone = newPhone();
        // login returns the user id that the backend posts need.
        int uid = login(phone);
        setPayPassword(uid, phone);
        String number = cardNumber(phone);
        AddBankcardActivity add = addCard(number);
        assertEquals("工商银行储蓄卡", text(add, R.id.tv_cardname));
        click(add, R.id.bt_next);
        AddBankcard2Activity two = next(add, AddBankcard2Activity.class);
        // Step two shows the bank and card kind with a space between them, unlike step one's card
        // name.
        assertEquals("工商银行 储蓄卡", text(two, R.id.et_cardname));
        assertEquals(number, text(two, R.id.et_card));
        type(two, R.id.et_phone, phone);
        click(two, R.id.bt_next);
        AddBankcard3Activity three = next(two, AddBankcard3Activity.class);
        // The phone is masked as its first three digits, four stars, then everything from index 7,
        // so 13812345678 becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(three, R.id.et_phone));
        settle();
        // The code is read from what the test server recorded for this phone.
        type(three, R.id.et_sms, UiHarness.server().lastSmsCode(phone));
        click(three, R.id.bt_next);
        TieCardSuccendActivity done = next(three, TieCardSuccendActivity.class);
        assertTrue(UiHarness.screen(done).contains("绑卡成功"));
        // The server, not only the screen, must count the bound card.
        assertEquals(1, account(uid).get("bank_count").getAsInt());
    }

    @Test
    public void bindingRefusalsShowTheirMessages() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);

        AddBankcardActivity other = addCard("6222600060000000001"); // 交通银行: not a partner
        click(other, R.id.bt_next);
        // This is a local check, so toast() reads the latest toast at once.
        assertEquals("该银行不支持，请查看合作银行", toast());
        // Typing over the refused number on the same screen gets the partner bank recognized
        // again.
        type(other, R.id.et_card, cardNumber(phone)); // a partner's whole number pasted over it
        settle();
        assertEquals("工商银行储蓄卡", text(other, R.id.tv_cardname));

        String number = cardNumber(phone);
        post("mobile/userbank/code_card", "id", uid, "cnumber", number, "tel", "13700000000"); // the bank knows another phone
        AddBankcardActivity add = addCard(number);
        click(add, R.id.bt_next);
        AddBankcard2Activity two = next(add, AddBankcard2Activity.class);
        click(two, R.id.bt_next);
        // An empty phone is refused before any request is made.
        assertEquals("手机号码不能为空", toast());
        type(two, R.id.et_phone, phone);
        click(two, R.id.bt_next);
        // The mismatch comes back from the server, so the toast is polled for instead of being
        // read at once.
        waitForToast("手机号和绑定的银行卡信息不匹配");
        type(two, R.id.et_phone, "13700000000");
        click(two, R.id.bt_next);
        AddBankcard3Activity three = next(two, AddBankcard3Activity.class);
        // The server refuses a one-digit code as wrong.
        type(three, R.id.et_sms, "1");
        click(three, R.id.bt_next);
        waitForToast("验证码错误");
        // The code goes to the phone the bank knows, not to the user's own.
        type(three, R.id.et_sms, UiHarness.server().lastSmsCode("13700000000"));
        click(three, R.id.bt_next);
        next(three, TieCardSuccendActivity.class);

        // A second user tries the number just bound, and the refusal comes at step two once the
        // phone matches.
        String second = newPhone();
        int uid2 = login(second);
        setPayPassword(uid2, second);
        AddBankcardActivity again = addCard(number);
        click(again, R.id.bt_next);
        AddBankcard2Activity two2 = next(again, AddBankcard2Activity.class);
        type(two2, R.id.et_phone, "13700000000");
        click(two2, R.id.bt_next);
        waitForToast("该卡号已经绑定");
    }

    @Test
    public void partnerBanksListTheirCardKinds() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        AddBankcardActivity add = addCard(cardNumber(phone));
        click(add, R.id.base2_right);
        SelectYinhangCardActivty banks = next(add, SelectYinhangCardActivty.class);
        RecyclerView rv = banks.findViewById(R.id.rl_card);
        // The partner list loads from the server, and five banks are expected.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        List<String> shown = texts(rv);
        assertTrue(shown.toString(), shown.contains("工商银行(储蓄卡、信用卡)"));
        assertTrue(shown.contains("建设银行(储蓄卡)"));
        assertTrue(shown.contains("招商银行(信用卡)"));
    }

    @Test
    public void myCardsListAndUnbindWithThePayPassword() {
        String phone = newPhone();
        int uid = login(phone);
        setPayPassword(uid, phone);
        String number = cardNumber(phone);
        bindCard(uid, phone, number);
        MyAccountActivity a = account();
        // The account row shows the count with two spaces before 张.
        assertEquals("1  张", text(a, R.id.tv_bankcard));
        click(a, R.id.ll_myyhk);
        MyBankcardActivity list = next(a, MyBankcardActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_cardlist);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // findViewByPosition returns only laid-out rows, and the wait above gives the row time to
        // be laid out.
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("工商银行 储蓄卡", ((TextView) row.findViewById(R.id.tv_cardtype_name)).getText().toString());
        row.performClick();
        MyBankcardXQActivity card = next(list, MyBankcardXQActivity.class);
        // cardNumber yields 9 + 10 = 19 characters for an 11-digit phone, so substring(15) is the
        // last four digits.
        assertEquals(number.substring(15), text(card, R.id.tv_numberu));

        click(card, R.id.bt_next);
        // Unbinding asks for confirmation first, then opens the pay-password dialog.
        assertTrue(dialogText().contains("解绑后银行服务将不可用"));
        confirm();
        typePayPassword("000000");
        // A wrong six-digit password keeps the dialog open with its tips shown; the right one then
        // goes through.
        waitFor(() -> dialog().findViewById(R.id.pwd2_tips).getVisibility() == View.VISIBLE);
        typePayPassword(PWD);
        next(card, UnbindCardSuccendActivity.class);
        // The server's card count drops back to zero.
        assertEquals(0, account(uid).get("bank_count").getAsInt());

        // The card list is still usable after unbinding, and its add button opens the add screen.
        click(list, R.id.bt_addcard);
        next(list, AddBankcardActivity.class);
    }
}
