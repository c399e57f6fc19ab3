package com.ixdarix.yiliao.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.aa.OnClickFlagUtil;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PlaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Steps the checkout, payment, order and address tests share. */
final class Shop {
    /** The phone number of the user newUser logged in. */
    static String phone;

    private Shop() {
    }

    /** A request straight to the backend stand-in (setting up a user's state); its JSON answer. */
    static JsonObject post(String path, Object... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(UiHarness.server().url() + "/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new user, logged in through the login screen, with a default address 张三 on the server. The
     * cashier's click guard is cleared (static: the previous test's last click is kept).
     */
    static int newUser() {
        try {
            Field last = OnClickFlagUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        addAddress(uid, "张三", "经十路1号");
        return uid;
    }

    static int addAddress(int uid, String name, String street) {
        return post("mobile/useraddress/useraddress_add", "uid", uid, "name", name, "phone", phone, "address", street,
                "province", 370000, "city", 370100, "county", 370102, "status", 1)
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** An unpaid order of num pieces of goods gid, made on the server; its order code. */
    static String order(int uid, int gid, int num) {
        int cartid = post("mobile/cart/addcart", "uid", uid, "gid", gid, "num", num).getAsJsonObject("data").get("cartid").getAsInt();
        int addrid = post("mobile/useraddress/useraddress_list", "uid", uid).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        return post("mobile/order/sub_order", "sub_type", 1, "data",
                "{\"addrid\":" + addrid + ",\"text\":\"\",\"data\":[{\"cartid\":\"" + cartid + "\",\"type\":1}]}")
                .getAsJsonObject("data").get("order_code").getAsString();
    }

    /** The order as the server has it (order_restart). */
    static JsonObject serverOrder(String code) {
        return post("mobile/order/order_restart", "type", 2, "order_code", code);
    }

    /** Sets the user's 6-digit pay password on the server with an SMS code. */
    static void setPayPassword(int uid, String pwd) {
        post("mobile/Alidayu/sendSMS", "telphone", phone);
        post("mobile/Userbank/set_pwd", "id", uid, "tel", phone, "code", UiHarness.server().lastSmsCode(phone), "pwd", pwd);
    }

    /** Tops the user's balance up by yuan: a recharge the payment processor reports paid. */
    static void fund(int uid, int yuan) {
        UiHarness.server().setBillingAccepts(true);
        try {
            String code = post("mobile/order/recharge", "id", uid, "money", yuan).getAsJsonObject("data").get("order_code").getAsString();
            UiHarness.server().notifyPaid(code);
        } finally {
            UiHarness.server().setBillingAccepts(false);
        }
    }

    /** Binds a bank card (工商银行) with the user's phone as its reserved number, as 绑定银行卡 does. */
    static void bindCard(int uid) {
        String flow = post("mobile/userbank/code_card", "id", uid, "cnumber", "621226001" + phone.substring(1), "tel", phone)
                .getAsJsonObject("data").get("merchantFlowId").getAsString();
        post("mobile/order/code_get", "id", uid, "merchantFlowId", flow, "code", UiHarness.server().lastSmsCode(phone));
    }

    /** The cashier as the order form opens it for an order made on the server. */
    static PayPleaceOrder_Activity cashier(String code) {
        JsonObject o = serverOrder(code);
        Bundle b = new Bundle();
        b.putString("endtype", "1");
        b.putString("out_trade_no", code);
        b.putString("total", o.get("total").getAsString());
        b.putString("addtime", o.get("addtime").getAsString());
        PayPleaceOrder_Activity a = Robolectric.buildActivity(PayPleaceOrder_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayPleaceOrder_Activity.class).putExtras(b)).setup().get();
        UiHarness.settle();
        return a;
    }

    /** The cart (the cart icon opens it) with num pieces of goods gid, all checked, settled: the order form. */
    static PlaceOrder_Activity settleCart(int uid, int gid, int num) {
        post("mobile/cart/addcart", "uid", uid, "gid", gid, "num", num);
        ShopCart_Activity cart = Robolectric.buildActivity(ShopCart_Activity.class).setup().get();
        UiHarness.settle();
        click(cart, R.id.checkbox_all);
        click(cart, R.id.btn_go_to_pay);
        return next(cart, PlaceOrder_Activity.class);
    }

    /** The next screen the activity started, opened with the intent it passed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + i);
        }
        T a = Robolectric.buildActivity(type, i).setup().get();
        UiHarness.settle();
        return a;
    }

    /** Waits for the activity to start the next screen, then opens it as next does. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        UiHarness.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** The class of the next screen the activity started, or null. */
    static String nextName(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A click on a view guarded by OnClickFlagUtil (500 ms on the uptime clock): the clock moves on first. */
    static void guardedClick(Activity a, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(a, id);
    }

    static void click(View v) {
        v.performClick();
        UiHarness.settle();
    }

    /** Lays a list out (its rows get bound) and returns row i's view. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a button of the alert dialog on top (DialogInterface.BUTTON_POSITIVE / _NEGATIVE). */
    static void answer(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        UiHarness.settle();
    }

    /** The texts of the dialog on top, or "" when none shows. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : UiHarness.texts(d.getWindow().getDecorView()).toString();
    }

    /** Taps the view showing text in the dialog on top (e.g. a picker's 确定). */
    static void tapInDialog(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Types into the input id of the dialog on top. */
    static void typeInDialog(int id, String text) {
        ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).setText(text);
        UiHarness.settle();
    }

    static View find(View v, String text) {
        return UiHarness.withText(v, text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
