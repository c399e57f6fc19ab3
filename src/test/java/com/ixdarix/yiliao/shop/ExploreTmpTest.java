package com.ixdarix.yiliao.shop;

import android.app.Activity;
import android.content.Intent;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTmpTest {
    static Activity next(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        System.out.println("NEXT " + i);
        return (Activity) Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    @Test
    public void explore() throws Exception {
        UiHarness.server();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        UiHarness.settle();
        main.findViewById(R.id.nHome_pharmacy).performClick();
        Activity ph = next(main);
        UiHarness.settle();
        System.out.println("PHARMACY: " + UiHarness.screen(ph));
        main.findViewById(R.id.mMain_rb2).performClick();
        UiHarness.settle();
        UiHarness.settle();
        System.out.println("MAIN: " + UiHarness.screen(main));
    }
}
