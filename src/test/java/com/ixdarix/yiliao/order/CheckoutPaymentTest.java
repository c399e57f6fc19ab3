/*
 * Robolectric tests for checkout and the cashier (收银台). Shop seeds users, addresses, orders,
 * balance, pay passwords and bank cards on the server, and opens the cashier for an order code. A
 * payment is checked by the PaySuccess screen it leads to and by the order's server status: 1
 * while unpaid and 4 once paid in these tests. The test server's billing switch and the Alipay
 * stub are set by single tests and reset after every test.
 */
package com.ixdarix.yiliao.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PaidAlipay;
import com.google.gson.JsonObject;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PlaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.ShAdressGl_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.PaySuccess_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixdarix.yiliao.order.Shop.click;
import static com.ixdarix.yiliao.order.Shop.guardedClick;
import static com.ixdarix.yiliao.order.Shop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Checkout and payment, and the delivery address chosen for the order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentTest {

    @After
    public void tearDown() {
        // Both switches are reset even when a test fails, so later tests start with the bank
        // declining and Alipay unpaid.
        UiHarness.server().setBillingAccepts(false);
        PaidAlipay.set(false);
    }

    /** Cart -> 结算 -> 填写订单 with another address chosen and a remark -> 提交订单 -> the cashier. */
    @Test
    public void checkOutTheCartToAnotherAddress() {
        int uid = Shop.newUser();
        Shop.addAddress(uid, "李四", "泉城路9号");
        // The worked total is 12.50 × 2 = 25.00, as the form shows.
        PlaceOrder_Activity form = Shop.settleCart(uid, 1, 2);
        String shown = UiHarness.screen(form);
        // The form starts with the user's default address, not the one just added.
        assertTrue(shown, shown.contains("张三 | " + Shop.phone + " | 山东省 济南市 历下区 经十路1号"));
        assertTrue(shown, shown.contains("复方氨酚烷胺片 | ¥12.50 | X2") && shown.contains("合计： | ¥25.00"));

        click(form, R.id.xzshdz);
        ShAdressGl_Activity addresses = Shop.next(form, ShAdressGl_Activity.class);
        RecyclerView list = addresses.findViewById(R.id.rv_shdz);
        View second = Shop.row(list, 1);
        assertEquals("李四", ((android.widget.TextView) second.findViewById(R.id.tv_name)).getText().toString());
        // The added address is the second row and has no 默认 label.
        assertEquals(View.GONE, second.findViewById(R.id.tv_status).getVisibility());
        // Picking a row closes the chooser and writes that address back into the form.
        click(second);
        assertTrue(addresses.isFinishing());
        assertEquals("李四", text(form, R.id.tv_name));

        UiHarness.type(form, R.id.et_beizhu, "请尽快发货");
        click(form, R.id.tv_commit);
        PayPleaceOrder_Activity cashier = Shop.next(form, PayPleaceOrder_Activity.class);
        assertEquals("收银台", cashier.getTitle().toString());
        // The cashier shows the same total as a plain number, 25.0, without the ¥ and two
        // decimals.
        assertEquals("25.0", text(cashier, R.id.tv_total));
        // The out_trade_no extra links the cashier to the server's order.
        String code = cashier.getIntent().getStringExtra("out_trade_no");
        JsonObject order = Shop.serverOrder(code);
        assertEquals("李四", order.getAsJsonObject("address").get("name").getAsString());
        assertEquals("请尽快发货", order.get("text").getAsString());
    }

    /** WeChat Pay and Alipay answer unpaid: the cashier says so and stays; a test-paid Alipay goes on. */
    @Test
    public void wechatAndAlipayAnswerUnpaid() {
        int uid = Shop.newUser();
        String code = Shop.order(uid, 2, 1);
        PayPleaceOrder_Activity cashier = Shop.cashier(code);
        guardedClick(cashier, R.id.rl_check);
        guardedClick(cashier, R.id.bt_commit); // the prepay order is made; without the WeChat app it can't pay
        assertEquals("微信客户端没有安装", Shop.toast());
        // nextName is null when the cashier started no further activity.
        assertNull(Shop.nextName(cashier));

        // checkBox2 switches the method to Alipay.
        guardedClick(cashier, R.id.checkBox2);
        guardedClick(cashier, R.id.bt_commit);
        UiHarness.waitFor(() -> "支付已取消".equals(Shop.toast()));
        assertNull(Shop.nextName(cashier));
        // A cancelled Alipay payment leaves the order unpaid at status 1.
        assertEquals(1, Shop.serverOrder(code).get("status").getAsInt());

        // With the stub set to paid, the same Alipay choice now goes through.
        PaidAlipay.set(true);
        guardedClick(cashier, R.id.bt_commit);
        PaySuccess_Activity done = Shop.awaitNext(cashier, PaySuccess_Activity.class);
        assertEquals("支付方式：支付宝支付", text(done, R.id.tv_paymonth));
    }

    /** Balance with the pay password: a wrong one is told, then the right one pays -> 支付成功. */
    @Test
    public void payFromTheBalance() {
        int uid = Shop.newUser();
        Shop.setPayPassword(uid, "135790");
        Shop.fund(uid, 100);
        String code = Shop.order(uid, 2, 2);
        PayPleaceOrder_Activity cashier = Shop.cashier(code);
        // The cashier shows the balance funded above.
        assertEquals("可用余额100.0元", text(cashier, R.id.tv_money));
        guardedClick(cashier, R.id.bt_commit); // 余额支付 is chosen from the start
        Shop.typeInDialog(R.id.pwd2_input, "111111");
        // A wrong password keeps the dialog open, so the right one is typed into the same dialog.
        assertTrue(Shop.dialogText(), Shop.dialogText().contains("支付密码错误，请重新输入"));
        Shop.typeInDialog(R.id.pwd2_input, "135790");
        PaySuccess_Activity done = Shop.awaitNext(cashier, PaySuccess_Activity.class);
        assertEquals("支付方式：余额支付", text(done, R.id.tv_paymonth));
        assertEquals("支付金额：￥36.0", text(done, R.id.tv_money));
        assertEquals(4, Shop.serverOrder(code).get("status").getAsInt());
        // 100 − 36.0 leaves 64.00, as the server formats it.
        assertEquals("64.00", Shop.post("mobile/userbank/users", "id", uid).getAsJsonObject("data").get("money").getAsString());
    }

    /** With too little balance the right password gets 余额不足 and the order stays unpaid. */
    @Test
    public void tooLittleBalance() {
        int uid = Shop.newUser();
        Shop.setPayPassword(uid, "135790");
        // No fund call here, so the right password still meets too little balance.
        String code = Shop.order(uid, 2, 1);
        PayPleaceOrder_Activity cashier = Shop.cashier(code);
        guardedClick(cashier, R.id.bt_commit);
        Shop.typeInDialog(R.id.pwd2_input, "135790");
        UiHarness.waitFor(() -> "余额不足".equals(Shop.toast()));
        assertNull(Shop.nextName(cashier));
        // The failed balance payment leaves the order unpaid.
        assertEquals(1, Shop.serverOrder(code).get("status").getAsInt());
    }

    /** A bound bank card: declined by the bank; when the bank accepts, the SMS code pays -> 支付成功. */
    @Test
    public void payWithABankCard() {
        int uid = Shop.newUser();
        Shop.bindCard(uid);
        String code = Shop.order(uid, 1, 1);
        PayPleaceOrder_Activity cashier = Shop.cashier(code);
        // The card's tail is the user's phone from index 7 on.
        assertEquals("工商银行 (尾数" + Shop.phone.substring(7) + ")", text(cashier, R.id.tv_cardtype_number));
        guardedClick(cashier, R.id.rl_check4);
        guardedClick(cashier, R.id.bt_commit);
        // The test server declines billing unless it has been told to accept.
        assertEquals("银行拒绝了此次交易", Shop.toast());

        UiHarness.server().setBillingAccepts(true);
        guardedClick(cashier, R.id.bt_commit);
        assertTrue(Shop.dialogText(), Shop.dialogText().contains("请输入短信验证码"));
        // The SMS code is read back from the test server for the user's phone.
        Shop.typeInDialog(R.id.sms_code, UiHarness.server().lastSmsCode(Shop.phone));
        PaySuccess_Activity done = Shop.awaitNext(cashier, PaySuccess_Activity.class);
        assertEquals("支付方式：银行卡支付", text(done, R.id.tv_paymonth));
        assertEquals(4, Shop.serverOrder(code).get("status").getAsInt());
    }
}
