/*
 * Robolectric tests of how the program starts and of the main screen's navigation. openMain, which
 * HomeTest and DiscoverTest also use, moves the guide pager to its last page, taps the button that
 * appears there and builds Main_Activity from the intent First_Activity sent. shown finds the one
 * visible fragment in the content area, and selected checks a tab label's colour. The tests walk
 * the tabs while logged out and then logged in, open and close the centre panel, and press back
 * twice.
 */
package com.ixdarix.yiliao;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.counselling.activity.Five_Activity;
import com.ixdarix.yiliao.ui.find.fragment.Find_Fragment;
import com.ixdarix.yiliao.ui.home.fragment.Home_Fragment;
import com.ixdarix.yiliao.ui.login.activity.First_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.ui.mine.fragment.Mine_Fragment;
import com.ixdarix.yiliao.ui.shop.fragment.ShoppingMall_Fragment;
import com.orhanobut.hawk.Hawk;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The program's start: guide pages, the main screen's tabs, centre button and back key. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    /** First_Activity as a user starts it: swipe to the last page, tap, and the main screen opens. */
    static Main_Activity openMain() throws Exception {
        // The server helper is called for its side effect before the first screen loads, and its
        // return value is ignored.
        UiHarness.server();
        First_Activity first = Robolectric.buildActivity(First_Activity.class).setup().get();
        ViewPager pages = first.findViewById(R.id.mFirst_vp);
        View go = first.findViewById(R.id.mFirst_bg);
        // The start button is hidden on the first guide page and appears only on the last.
        assertEquals(View.GONE, go.getVisibility());
        // For a count of n pages the last index is n - 1, for example 2 when there are 3 pages.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, go.getVisibility());
        Intent next = HomeTest.tap(first, go);
        // The guide screen closes itself as it opens the main screen.
        assertTrue(first.isFinishing());
        HomeTest.opens(next, Main_Activity.class);
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        UiHarness.settle();
        return main;
    }

    static Fragment shown(Main_Activity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main content container count, so other fragments added to the
            // manager are ignored.
            if (f.getId() == R.id.mMain_content && !f.isHidden()) {
                // A second visible fragment fails the test. If none is visible the method returns
                // null.
                assertNull("one tab at a time", shown);
                shown = f;
            }
        }
        return shown;
    }

    private static boolean selected(Main_Activity main, int label) {
        // A tab counts as selected when its label's text colour equals blue_14.
        return ((TextView) main.findViewById(label)).getCurrentTextColor() == main.getResources().getColor(R.color.blue_14);
    }

    @Test
    public void guidePagesOpenMainWhoseTabsAndCentreButtonSwitch() throws Exception {
        // Removing the uid starts the test logged out, so the Mine tab opens the login screen.
        Hawk.delete("uid");
        Main_Activity main = openMain();
        assertTrue(shown(main) instanceof Home_Fragment);

        HomeTest.tap(main, main.findViewById(R.id.mMain_rb2));
        UiHarness.settle();
        assertTrue(shown(main) instanceof ShoppingMall_Fragment);
        assertTrue(selected(main, R.id.mMain_rb_tv2));
        assertFalse(selected(main, R.id.mMain_rb_tv));

        HomeTest.tap(main, main.findViewById(R.id.mMain_rb3));
        UiHarness.settle();
        assertTrue(shown(main) instanceof Find_Fragment);

        // 我的 asks a logged-out user to log in and stays on the tab it was on
        HomeTest.opens(HomeTest.tap(main, main.findViewById(R.id.mMain_rb4)), LogIn_Activity.class);
        // The login request leaves the discover tab showing.
        assertTrue(shown(main) instanceof Find_Fragment);

        // After logging in, the same tap shows the Mine fragment.
        UiHarness.login(UiHarness.newPhone());
        HomeTest.tap(main, main.findViewById(R.id.mMain_rb4));
        UiHarness.settle();
        assertTrue(shown(main) instanceof Mine_Fragment);
        assertTrue(selected(main, R.id.mMain_rb_tv4));

        HomeTest.tap(main, main.findViewById(R.id.mMain_rb));
        UiHarness.settle();
        assertTrue(shown(main) instanceof Home_Fragment);

        // the centre button opens the shortcut panel, whose exit button closes it
        Intent panel = HomeTest.tap(main, main.findViewById(R.id.img_protruding));
        // The centre button opens the shortcut panel as a separate screen.
        HomeTest.opens(panel, Five_Activity.class);
        Five_Activity five = Robolectric.buildActivity(Five_Activity.class, panel).setup().get();
        HomeTest.tap(five, five.findViewById(R.id.nCselling_exit));
        // The panel's exit button finishes it.
        assertTrue(five.isFinishing());
    }

    @Test
    public void backOnceWarnsTwiceLeaves() throws Exception {
        Main_Activity main = openMain();
        pressBack(main);
        // The first press only shows a toast and keeps the main screen open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        // The second press closes it.
        assertTrue(main.isFinishing());
    }

    private static void pressBack(Main_Activity main) {
        // A full key press is sent as a down event followed by an up event.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
