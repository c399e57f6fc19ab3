package com.ixdarix.yiliao.booking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.bean.YuyYueXinxiInfo;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.home.activity.*;
import com.ixdarix.yiliao.ui.mine.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static com.ixdarix.yiliao.booking.BookingTest.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsTmpTest {
    @Test
    public void shots() throws Exception {
        Main_Activity main = start();
        String phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        realName(uid);
        int p = member(uid, 3, "王丽", "370102198506122346");
        payFromBalance(uid, phone, register(uid, p, 1021));
        Appointment_Activity a = next(main, R.id.nHome_appointment, Appointment_Activity.class);
        waitText(a, "泉城第一人民医院");
        shot(a, "appointment");
        tap(a, "医院类型");
        shot(a, "appointment-type");
        tap(a, "医院类型");
        tap(a, "齐鲁明目眼科医院");
        Hospitallisting_Activity h = next(a, Hospitallisting_Activity.class);
        waitText(h, "张明");
        shot(h, "doctors");
        Intent i = new Intent().putExtra("GoPay", goPay(3, 1022));
        ReservationInfo_Activity r = Robolectric.buildActivity(ReservationInfo_Activity.class, i).setup().get();
        shot(r, "reservation");
        Bundle extras = new Bundle();
        extras.putSerializable("GoPay", new Gson().fromJson(goPay(3, 1022), YuyYueXinxiInfo.class));
        Diseasedetails_Activity d = Robolectric.buildActivity(Diseasedetails_Activity.class, new Intent().putExtras(extras)).setup().get();
        UiHarness.settle();
        shot(d, "disease");
        AddMember_Activity m = Robolectric.buildActivity(AddMember_Activity.class).setup().get();
        shot(m, "addmember");
        shot(Robolectric.buildActivity(RelationshipM_Activity.class).setup().get(), "relationship");
        PersonnelSelection2_Activity ps = Robolectric.buildActivity(PersonnelSelection2_Activity.class).setup().get();
        waitText(ps, "王丽");
        shot(ps, "members");
        Bundle b = new Bundle(); b.putString("patient_id", "" + p); b.putString("status", "1");
        QueryMember_Activity q = Robolectric.buildActivity(QueryMember_Activity.class, new Intent().putExtras(b)).setup().get();
        waitText(q, "王丽");
        shot(q, "querymember");
        Registration_Activity reg = records(main);
        waitText(reg, "出诊医生：张明");
        shot(reg, "records");
    }

    static void shot(Activity activity, String name) throws Exception {
        UiHarness.settle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("/tmp/shots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
