package com.ixdarix.yiliao.shop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.DetailList_Activity;
import com.ixdarix.yiliao.ui.home.activity.AnZhengZhaoYao2_Activity;
import com.ixdarix.yiliao.ui.home.activity.Nearby_Activity;
import com.ixdarix.yiliao.ui.home.activity.PharmacyList_Activity;
import com.ixdarix.yiliao.ui.home.activity.Pharmacy_Activity;
import com.ixdarix.yiliao.ui.shop.activity.Hospital_Search_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsTmpTest {
    static void png(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("/tmp/e15shots").mkdirs();
        try (FileOutputStream o = new FileOutputStream("/tmp/e15shots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    @Test
    public void shots() throws Exception {
        UiHarness.login(UiHarness.newPhone());
        Pharmacy_Activity ph = PharmacyTest.pharmacy("36.6588", "117.0931", "康泰大药房（经十路店）");
        ShopUi.until(ph, "芬必得");
        png(ph, "pharmacy");
        ShopUi.tap(ph, "附近药店");
        Nearby_Activity n = ShopUi.next(ph, Nearby_Activity.class);
        ShopUi.until(n, "千佛山药房");
        png(n, "nearby");
        ShopUi.click(ph, R.id.mPharmacy_zjyf);
        PharmacyList_Activity pl = ShopUi.next(ph, PharmacyList_Activity.class);
        ShopUi.until(pl, "布洛芬缓释胶囊");
        pl.findViewById(R.id.iv_add).performClick();
        ShopUi.untilBadge(pl, "1");
        png(pl, "pharmacylist");
        ShopUi.tap(ph, "眼科用药");
        AnZhengZhaoYao2_Activity az = ShopUi.next(ph, AnZhengZhaoYao2_Activity.class);
        ShopUi.until(az, "眼药水");
        png(az, "azzy2");
        ShopUi.tap(az, "眼药水");
        DetailList_Activity dl = ShopUi.next(az, DetailList_Activity.class);
        ShopUi.until(dl, "珍珠明目滴眼液");
        png(dl, "detaillist");
        ShopUi.tap(dl, "玻璃酸钠滴眼液");
        Detail_Activity d = ShopUi.next(dl, Detail_Activity.class);
        ShopUi.until(d, "用于干眼症");
        png(d, "detail");
        ShopUi.click(d, R.id.mDetail_add);
        ShopUi.click(d, R.id.mDetail_gwc);
        ShopCart_Activity c = ShopUi.next(d, ShopCart_Activity.class);
        ShopUi.until(c, "玻璃酸钠滴眼液");
        png(c, "cart");
        Main_Activity main = MallTest.mall();
        ShopUi.until(main, "维生素C咀嚼片");
        png(main, "mall");
        MallTest.mallView(main).findViewById(R.id.nHome_search).performClick();
        Hospital_Search_Activity s = ShopUi.next(main, Hospital_Search_Activity.class);
        UiHarness.type(s, R.id.mSearch_int, "滴眼液");
        ShopUi.click(s, R.id.mSearch_sousuo);
        ShopUi.until(s, "珍珠明目滴眼液");
        png(s, "search");
    }
}
