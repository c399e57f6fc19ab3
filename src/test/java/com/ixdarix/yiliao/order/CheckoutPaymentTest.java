package com.ixdarix.yiliao.order;

import android.app.Activity;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixdarix.yiliao.order.Shop.click;

@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentTest {

    @Test
    public void checkoutOpensTheCashier() {
        int uid = Shop.newUser();
        Activity form = Shop.settleCart(uid, 1, 2);
        System.out.println("FORM: " + UiHarness.screen(form));
        UiHarness.type(form, R.id.et_beizhu, "请尽快发货");
        click(form, R.id.tv_commit);
        PayPleaceOrder_Activity pay = Shop.next(form, PayPleaceOrder_Activity.class);
        System.out.println("PAY: " + UiHarness.screen(pay));
    }
}
