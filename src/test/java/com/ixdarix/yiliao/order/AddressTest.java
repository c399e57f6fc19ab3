/*
 * Robolectric tests for shipping addresses: the list reached from Settings, adding the first
 * address, the add form's checks, editing and deleting, and the relocate label on the address
 * chooser. Shop makes a user and talks to the server. A new user starts with one address, the 张三
 * one the edit test reads. serverAddresses reads back what the server stored, so each UI step is
 * checked against the server's data. Toasts, dialogs and the next activity are read through Shop
 * helpers.
 */
package com.ixdarix.yiliao.order;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.activity.XzAdress_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.AddAdress_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.EditerAdress_Activity;
import com.ixdarix.yiliao.ui.mine.activity.Set_Activity;
import com.ixdarix.yiliao.ui.mine.activity.ShAdressGl2_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdarix.yiliao.order.Shop.click;
import static com.ixdarix.yiliao.order.Shop.text;
import static com.ixdarix.yiliao.order.Shop.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shipping addresses (the one chosen for an order is in CheckoutPaymentTest). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    static JsonArray serverAddresses(int uid) {
        JsonObject list = Shop.post("mobile/useraddress/useraddress_list", "uid", uid);
        // A response without a data array yields an empty array, so the size is 0 after the last
        // address is deleted instead of failing.
        return list.has("data") && list.get("data").isJsonArray() ? list.getAsJsonArray("data") : new JsonArray();
    }

    /** Settings -> 收货地址. */
    static ShAdressGl2_Activity fromSettings() {
        // Settings is built directly rather than reached through the Mine tab.
        Set_Activity set = Robolectric.buildActivity(Set_Activity.class).setup().get();
        click(set, R.id.mSet_three);
        return Shop.next(set, ShAdressGl2_Activity.class);
    }

    /** No address yet (empty view) -> 添加收货地址 with the region picker and 设为默认 -> listed as 默认. */
    @Test
    public void addTheFirstAddressFromSettings() {
        int uid = Shop.newUser();
        // Removes the new user's starting address so the list shows its empty view.
        Shop.post("mobile/useraddress/useraddress_del", "uid", uid, "id", serverAddresses(uid).get(0).getAsJsonObject().get("id"));
        ShAdressGl2_Activity list = fromSettings();
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_center_bg).getVisibility());
        assertTrue(UiHarness.screen(list).contains("暂无收货地址"));

        click(list, R.id.bt_addadress);
        AddAdress_Activity add = Shop.next(list, AddAdress_Activity.class);
        UiHarness.type(add, R.id.tv_name, "李四");
        UiHarness.type(add, R.id.tv_phone, Shop.phone);
        // The click is repeated until a dialog is showing.
        UiHarness.waitFor(() -> {
            click(add, R.id.tv_province); // the picker opens once the region list is read
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Shop.tapInDialog("确定");
        // Accepting the picker as it opens gives this region, joined with two spaces.
        assertEquals("江苏省  苏州市  吴中区", text(add, R.id.tv_province));
        UiHarness.type(add, R.id.et_szdq, "东吴北路1号");
        // switchView is the 设为默认 switch; it marks the new address as the default.
        click(add, R.id.switchView);
        click(add, R.id.bt_save);
        assertTrue(Shop.dialogText().contains("是否保存本次编辑结果？"));
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        UiHarness.waitFor(add::isFinishing);
        assertEquals("添加地址成功", toast());

        // The list is rebuilt from Settings so it reloads the new address.
        list = fromSettings();
        View row = Shop.row((RecyclerView) list.findViewById(R.id.rv_shdz), 0);
        // The row's address runs region and street together without the spaces the form used.
        assertEquals("江苏省苏州市吴中区东吴北路1号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_status).getVisibility());
        // The default address is stored with status 2; the visible tv_status above is its 默认
        // label.
        assertEquals(2, serverAddresses(uid).get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** The messages of the form, in the order the fields are checked. */
    @Test
    public void addAddressTellsWhatIsMissing() {
        Shop.newUser();
        AddAdress_Activity add = Robolectric.buildActivity(AddAdress_Activity.class).setup().get();
        click(add, R.id.bt_save);
        assertEquals("请填写姓名", toast());
        UiHarness.type(add, R.id.tv_name, "李四");
        click(add, R.id.bt_save);
        assertEquals("请输入正确手机号码", toast());
        UiHarness.type(add, R.id.tv_phone, Shop.phone);
        click(add, R.id.bt_save);
        assertEquals("请选择所在地区", toast());
        ((TextView) add.findViewById(R.id.tv_province)).setText("山东省  济南市  历下区");
        click(add, R.id.bt_save);
        assertEquals("请选择详细地址", toast());
    }

    /** The pencil of a row -> 编辑收货地址 -> 保存; then 删除 in the toolbar. */
    @Test
    public void editAnAddressThenDeleteIt() {
        int uid = Shop.newUser();
        ShAdressGl2_Activity list = fromSettings();
        // Row 0 is the user's starting address.
        click(Shop.row((RecyclerView) list.findViewById(R.id.rv_shdz), 0).findViewById(R.id.img_editer));
        EditerAdress_Activity edit = Shop.next(list, EditerAdress_Activity.class);
        assertEquals("张三", text(edit, R.id.tv_name));
        assertEquals("山东省  济南市  历下区", text(edit, R.id.tv_province));
        UiHarness.type(edit, R.id.tv_name, "张三丰");
        // Saving an edit goes straight to the toast, without the confirm dialog that adding uses.
        click(edit, R.id.bt_save);
        assertEquals("修改地址成功", toast());
        assertEquals("张三丰", serverAddresses(uid).get(0).getAsJsonObject().get("name").getAsString());

        // The same list is reused here and the first row is edited again.
        click(Shop.row((RecyclerView) list.findViewById(R.id.rv_shdz), 0).findViewById(R.id.img_editer));
        edit = Shop.next(list, EditerAdress_Activity.class);
        click(edit, R.id.base2_right);
        assertTrue(Shop.dialogText().contains("是否删除该地址？"));
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertTrue(edit.isFinishing());
        // After the only address is deleted, the server returns no data array and serverAddresses
        // gives an empty one.
        assertEquals(0, serverAddresses(uid).size());
    }

    /** 选择收货地址, as far as its code goes: 重新定位 shows that it locates. */
    @Test
    public void relocateShowsLocating() {
        XzAdress_Activity a = Robolectric.buildActivity(XzAdress_Activity.class).setup().get();
        click(a, R.id.ll_cxdw);
        // Only the label change on 重新定位 is checked.
        assertEquals("定位中...", text(a, R.id.tv_cxdw));
    }
}
