package com.ixdarix.yiliao.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Steps the checkout, payment, order and address tests share. */
final class Shop {
    private Shop() {
    }

    /** A request straight to the backend stand-in (setting up a user's state), its JSON answer. */
    static JsonObject post(String path, Object... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(UiHarness.server().url() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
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

    /** A new user, logged in through the login screen, with an address (default) on the server. */
    static int newUser() {
        String phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        post("mobile/useraddress/useraddress_add", "uid", uid, "name", "张三", "phone", phone, "address", "经十路1号",
                "province", 370000, "city", 370100, "county", 370102, "status", 2);
        return uid;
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

    static void waitFor(Callable<Boolean> c) {
        UiHarness.waitFor(c);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        UiHarness.settle();
    }

    /** Clicks row i of a list (its item view). */
    static void clickRow(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        UiHarness.settle();
    }

    /** Taps a button of the dialog on top (DialogInterface.BUTTON_POSITIVE / _NEGATIVE). */
    static void answer(int which) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) d).getButton(which).performClick();
        UiHarness.settle();
    }

    /** The message of the dialog on top. */
    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : UiHarness.texts(d.getWindow().getDecorView()).toString();
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The cart with the user's goods (the cart icon opens it), all checked, settled: the order form. */
    static Activity settleCart(int uid, int gid, int num) {
        post("mobile/cart/addcart", "uid", uid, "gid", gid, "num", num);
        ShopCart_Activity cart = Robolectric.buildActivity(ShopCart_Activity.class).setup().get();
        UiHarness.settle();
        click(cart, R.id.checkbox_all);
        click(cart, R.id.btn_go_to_pay);
        return next(cart, com.ixdarix.yiliao.ui.activity.detail.activity.PlaceOrder_Activity.class);
    }
}
