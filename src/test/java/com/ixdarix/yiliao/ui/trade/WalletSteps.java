package com.ixdarix.yiliao.ui.trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.aa.OnClickFlagUtil;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the wallet tests share: reaching the wallet from the app's start, the app's dialogs, and
 * preconditions (pay password, card, balance) put on the backend stand-in over its HTTP paths.
 */
final class WalletSteps {
    static final String PWD = "135790";

    private WalletSteps() {
    }

    /**
     * Before each test: the click guards are static and live on in the test JVM (ButterKnife's, see
     * UiHarness.clicksOn; OnClickFlagUtil keeps a time of the uptime clock Robolectric restarts for
     * each test), so both are cleared.
     */
    static void resetClickGuards() {
        UiHarness.clicksOn();
        try {
            Field last = OnClickFlagUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** First_Activity -> Main_Activity, as the user starts the app. */
    static Main_Activity main() {
        return UiHarness.startMain();
    }

    /** Main -> Mine tab -> 余额 row -> 我的账户, with its answer in. */
    static MyAccountActivity account() {
        Main_Activity main = main();
        click(main, R.id.mMain_rb4);
        UiHarness.settle();
        click(main, R.id.ll_yue);
        MyAccountActivity a = next(main, MyAccountActivity.class);
        UiHarness.settle();
        return a;
    }

    /** The screen `from` started, which must be cls, opened with the intent the app built. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        final Activity f = from;
        UiHarness.waitFor(() -> shadowOf(f).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap on the view: the click, then the main looper runs what it posted (ButterKnife's debounce among it). */
    static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        assertTrue("not shown: " + a.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the click guard (OnClickFlagUtil, ButterKnife debounce) see time pass. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d;
    }

    static String dialogText() {
        return String.join(" | ", UiHarness.texts(dialog().getWindow().getDecorView()));
    }

    static void confirm() {
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiHarness.settle();
    }

    /** Types into the pay-password dialog; six digits send it. */
    static void typePayPassword(String pwd) {
        ((EditText) dialog().findViewById(R.id.pwd2_input)).setText(pwd);
        UiHarness.settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitForToast(String text) {
        UiHarness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A card number of a partner bank no other user has. */
    static String cardNumber(String phone) {
        return "621226001" + phone.substring(1);
    }

    // ------------------------------------------------------------------ preconditions on the backend

    static JsonObject post(String path, Object... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(UiHarness.server().url() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void setPayPassword(int uid, String phone) {
        post("mobile/Alidayu/sendSMS", "telphone", phone);
        post("mobile/Userbank/set_pwd", "id", uid, "tel", phone, "code", UiHarness.server().lastSmsCode(phone), "pwd", PWD);
    }

    /** Binds the card with the bank's SMS code; returns its bindid. */
    static int bindCard(int uid, String phone, String number) {
        String flow = post("mobile/userbank/code_card", "id", uid, "cnumber", number, "tel", phone)
                .getAsJsonObject("data").get("merchantFlowId").getAsString();
        return post("mobile/order/code_get", "id", uid, "merchantFlowId", flow, "code", UiHarness.server().lastSmsCode(phone))
                .getAsJsonObject("data").get("bindid").getAsInt();
    }

    /** A recharge paid outside the app (the processor's notice), so the wallet holds money. */
    static void topUp(int uid, String yuan) {
        UiHarness.server().setBillingAccepts(true);
        try {
            String code = post("mobile/order/recharge", "id", uid, "utype", 1, "money", yuan)
                    .getAsJsonObject("data").get("order_code").getAsString();
            UiHarness.server().notifyPaid(code);
        } finally {
            UiHarness.server().setBillingAccepts(false);
        }
    }

    static JsonObject account(int uid) {
        return post("mobile/Userbank/my_account", "uid", uid).getAsJsonObject("data");
    }
}
