package com.ixdarix.yiliao.booking;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.home.activity.Appointment_Activity;
import com.ixdarix.yiliao.ui.home.activity.Hospitallisting_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingExploreTmpTest {
    @Test
    public void explore() throws Exception {
        UiHarness.server();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        UiHarness.settle();
        main.findViewById(R.id.nHome_appointment).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + i);
        Appointment_Activity a = Robolectric.buildActivity(Appointment_Activity.class, i).setup().get();
        UiHarness.settle();
        System.out.println("APPT: " + UiHarness.screen(a));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}
