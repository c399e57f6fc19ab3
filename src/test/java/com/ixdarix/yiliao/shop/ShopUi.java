package com.ixdarix.yiliao.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the pharmacy, mall and cart tests share. */
final class ShopUi {
    private ShopUi() {
    }

    /** The main screen as the guide pages open it. */
    static Main_Activity main() {
        UiHarness.server();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        UiHarness.settle();
        return main;
    }

    /** Runs the looper with the clock moving (answers, delayed posts, layout) until the screen shows text. */
    static void until(final Activity a, final String text) {
        try {
            UiHarness.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return UiHarness.screen(a).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + UiHarness.screen(a));
        }
    }

    /** Waits for the cart badge (unread_msg_number under root) to show the count. */
    static void untilBadge(final Activity a, final String count) {
        final TextView badge = a.findViewById(R.id.unread_msg_number);
        UiHarness.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return badge.getVisibility() == View.VISIBLE && count.equals(badge.getText().toString());
        });
    }

    /** Lets pending answers arrive and the screens lay out. */
    static void settle() {
        UiHarness.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The next screen the activity started, opened with the intent it passed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i == null ? null : i.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, i).setup().get();
        settle();
        return a;
    }

    /** Taps what shows the text: the nearest view with a click listener, or the row of a list. */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + UiHarness.screen(a));
        }
        for (View at = v; at != null; ) {
            ViewParent p = at.getParent();
            if (at.hasOnClickListeners()) {
                at.performClick();
                break;
            }
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(at);
                list.performItemClick(at, pos, list.getItemIdAtPosition(pos));
                break;
            }
            at = p instanceof View ? (View) p : null;
        }
        settle();
    }

    private static View find(View v, String text) {
        return UiHarness.withText(v, text);
    }

    /** Clicks a view (by id) and lets the answers arrive. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }
}
