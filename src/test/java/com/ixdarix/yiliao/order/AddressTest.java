package com.ixdarix.yiliao.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.gongyong.activity.AddAdress_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.ixdarix.yiliao.ui.mine.activity.ShAdressGl2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdarix.yiliao.order.Shop.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /** F1 + F2: Settings -> 收货地址 (empty) -> 添加 with the region picker and the default switch -> listed as 默认. */
    @Test
    public void addAnAddressFromSettings() {
        String phone = UiHarness.newPhone();
        int uid = UiHarness.login(phone);
        Activity set = Robolectric.buildActivity(Set_Activity.class).setup().get();
        click(set, R.id.mSet_three);
        ShAdressGl2_Activity list = Shop.next(set, ShAdressGl2_Activity.class);
        System.out.println("LIST: " + UiHarness.screen(list));
        click(list, R.id.bt_addadress);
        final AddAdress_Activity add = Shop.next(list, AddAdress_Activity.class);
        click(add, R.id.bt_save);
        System.out.println("T1 " + Shop.toast());
        UiHarness.type(add, R.id.tv_name, "李四");
        UiHarness.type(add, R.id.tv_phone, phone);
        click(add, R.id.bt_save);
        System.out.println("T2 " + Shop.toast());
        Shop.waitFor(() -> {
            add.findViewById(R.id.tv_province).performClick();
            UiHarness.settle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        System.out.println("PICKER " + Shop.dialogText());
    }
}
