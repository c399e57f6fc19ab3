package com.ixdarix.yiliao;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdarix.yiliao.backend.BackendServer;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one backend stand-in for the whole run (yiliao.server points the app at it),
 * waiting for the app's network answers on the main looper, reading what a screen shows, logging in.
 */
public final class UiHarness {
    private static BackendServer server;
    private static int phones = new java.util.Random().nextInt(90000000);

    private UiHarness() {
    }

    public static synchronized BackendServer server() {
        clicksOn();
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("yiliao.server", server.url());
        }
        return server;
    }

    /**
     * ButterKnife drops taps until the main looper runs the task that re-enables them; a test that ended
     * right after a tap leaves them off for the next test in the same JVM.
     */
    public static void clicksOn() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come from background threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets pending answers arrive: runs the main looper for a while. */
    public static void settle() {
        final long end = System.currentTimeMillis() + 600;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /** The texts a user sees on the screen, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static String screen(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) {
                t = ((EditText) v).getHint() == null ? "" : ((EditText) v).getHint();
            }
            if (t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The shown view whose text is the given one. */
    public static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A phone number no earlier test used, so each test gets a new user. */
    public static synchronized String newPhone() {
        phones++;
        return String.format("139%08d", phones);
    }

    /** First_Activity's last guide page -> Main_Activity, as a user starts the app. */
    public static Main_Activity startMain() {
        server();
        First_Activity first = Robolectric.buildActivity(First_Activity.class).setup().get();
        ViewPager pages = first.findViewById(R.id.mFirst_vp);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        first.findViewById(R.id.mFirst_bg).performClick();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, shadowOf(first).getNextStartedActivity()).setup().get();
        settle();
        return main;
    }

    /** Logs in through the login screen with the SMS code the backend sent; returns the uid. */
    public static int login(String phone) {
        server();
        ActivityController<LogIn_Activity> c = Robolectric.buildActivity(LogIn_Activity.class).setup();
        final LogIn_Activity a = c.get();
        type(a, R.id.mLogin_telphone, phone);
        a.findViewById(R.id.mLogin_edit).performClick();
        final String p = phone;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastSmsCode(p) != null;
            }
        });
        settle();
        type(a, R.id.mLogin_cade, server.lastSmsCode(phone));
        a.findViewById(R.id.mLogin_log).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        });
        return Hawk.get("uid", 0);
    }
}
