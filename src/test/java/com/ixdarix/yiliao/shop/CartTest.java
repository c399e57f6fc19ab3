/*
 * Robolectric tests of the cart flows: adding from a product page and from a category list, buy
 * now, and the cart screen's checks, quantities, totals and deletes. Carts are filled through the
 * screens themselves, with login done through UiHarness between a tap that opens the login screen
 * and the retried tap. The h1600dp qualifier gives a tall screen, which matters because row only
 * scans the list's attached children.
 */
package com.ixdarix.yiliao.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PlaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.DetailList_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.ixdarix.yiliao.util.ebs.TwoStringEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding to the cart, buying now, managing the cart (up to the order form, which is checkout's). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CartTest {

    /** A product page as the lists open it (bundle "id"). */
    static Detail_Activity product(int id, String name) {
        UiHarness.server();
        Bundle b = new Bundle();
        b.putInt("id", id);
        Detail_Activity d = Robolectric.buildActivity(Detail_Activity.class, new Intent().putExtras(b)).setup().get();
        ShopUi.until(d, name);
        return d;
    }

    /** The row of a cart list showing the text. */
    static View row(ShopCart_Activity cart, String text) {
        RecyclerView rv = cart.findViewById(R.id.recycler);
        // Only attached child views are scanned, so a row that is not laid out on screen is never
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (UiHarness.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // The message carries every text on the cart screen, to show what was there instead.
        throw new AssertionError("no row " + text + " on " + UiHarness.screen(cart));
    }

    static String num(ShopCart_Activity cart, String name) {
        return ((TextView) row(cart, name).findViewById(R.id.tv_num)).getText().toString();
    }

    static void check(ShopCart_Activity cart, String name) {
        // Clicks the row's own checkbox; the settle afterwards lets the totals and the 去结算 count
        // update before the caller reads them.
        row(cart, name).findViewById(R.id.checkbox).performClick();
        ShopUi.settle();
    }

    /** A product page and the list "+" ask for login first, then add. */
    @Test
    public void addToCartFromProductPageAndLists() {
        Detail_Activity d = product(4, "蒙脱石散");
        ShopUi.click(d, R.id.mDetail_add);
        // While logged out, the add button opens the login screen instead of adding.
        ShopUi.next(d, LogIn_Activity.class);

        // Posted sticky so that the list, built after the post, still receives the category it
        // shows.
        EventBus.getDefault().postSticky(new TwoStringEvent("22", "止泻"));
        DetailList_Activity list = Robolectric.buildActivity(DetailList_Activity.class).setup().get();
        ShopUi.until(list, "蒙脱石散");
        list.findViewById(R.id.iv_add).performClick();
        ShopUi.next(list, LogIn_Activity.class);

        // The same product page and list, built before login, are tapped again, and the retried
        // taps now add instead of opening login.
        UiHarness.login(UiHarness.newPhone());
        list.findViewById(R.id.iv_add).performClick();
        ShopUi.untilBadge(list, "1");
        ShopUi.click(d, R.id.mDetail_add);
        ShopUi.click(d, R.id.mDetail_gwc);
        ShopCart_Activity cart = ShopUi.next(d, ShopCart_Activity.class);
        ShopUi.until(cart, "蒙脱石散");
        // One add from the list and one from the product page give a single 蒙脱石散 row with quantity
        // 2.
        assertEquals("2", num(cart, "蒙脱石散"));
    }

    /** Buy now asks for login, then adds the product and opens the cart once. */
    @Test
    public void buyNowOpensTheCartWithTheProduct() {
        Detail_Activity d = product(5, "维生素C咀嚼片");
        ShopUi.click(d, R.id.mDetail_buy);
        ShopUi.next(d, LogIn_Activity.class);
        UiHarness.login(UiHarness.newPhone());
        ShopUi.click(d, R.id.mDetail_buy);
        ShopCart_Activity cart = ShopUi.next(d, ShopCart_Activity.class);
        // No second screen was started after the tap that opened the cart.
        assertNull(shadowOf(d).getNextStartedActivity());
        ShopUi.until(cart, "维生素C咀嚼片");
        assertTrue(UiHarness.screen(cart).contains("仁和堂药店"));
    }

    /** Checks, select all and quantities give the totals; edit mode deletes the checked goods; an empty cart shows so. */
    @Test
    public void manageTheCart() {
        UiHarness.login(UiHarness.newPhone());
        ShopUi.click(product(1, "复方氨酚烷胺片"), R.id.mDetail_add);
        Detail_Activity d = product(4, "蒙脱石散");
        ShopUi.click(d, R.id.mDetail_add);
        ShopUi.click(d, R.id.mDetail_gwc);
        ShopCart_Activity cart = ShopUi.next(d, ShopCart_Activity.class);
        ShopUi.until(cart, "蒙脱石散");
        String s = UiHarness.screen(cart);
        // Goods from two stores are in the cart, but nothing is checked yet, so 去结算 counts 0.
        assertTrue(s, s.contains("康泰大药房（经十路店）") && s.contains("仁和堂药店") && s.contains("去结算(0)"));

        ShopUi.click(cart, R.id.btn_go_to_pay);
        assertEquals("你还没有选择任何商品", ShadowToast.getTextOfLatestToast());
        check(cart, "复方氨酚烷胺片");
        s = UiHarness.screen(cart);
        assertTrue(s, s.contains("¥12.50") && s.contains("去结算(1)") && s.contains("购物车(1)"));
        // tv_add raises the quantity to 2, so the checked total becomes 2 × ¥12.50 = ¥25.00.
        row(cart, "复方氨酚烷胺片").findViewById(R.id.tv_add).performClick();
        ShopUi.settle();
        assertTrue(UiHarness.screen(cart).contains("¥25.00"));
        // Select all adds 蒙脱石散: ¥34.90 − ¥25.00 means one piece at ¥9.90.
        ShopUi.click(cart, R.id.checkbox_all);
        assertTrue(UiHarness.screen(cart).contains("¥34.90"));

        ShopUi.click(cart, R.id.btn_go_to_pay);
        ShopUi.next(cart, PlaceOrder_Activity.class);

        // Select all was on, so this tap clears every check; in edit mode (tv_edit) the same
        // button deletes, and with nothing checked it refuses.
        ShopUi.click(cart, R.id.checkbox_all);
        ShopUi.click(cart, R.id.tv_edit);
        ShopUi.click(cart, R.id.btn_go_to_pay);
        assertEquals("请勾选你要删除的商品", ShadowToast.getTextOfLatestToast());
        check(cart, "蒙脱石散");
        ShopUi.click(cart, R.id.btn_go_to_pay);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        s = UiHarness.screen(cart);
        assertTrue(s, !s.contains("蒙脱石散") && s.contains("复方氨酚烷胺片"));
        // Deleting 蒙脱石散 leaves the other row with its quantity of 2.
        assertEquals("2", num(cart, "复方氨酚烷胺片"));

        // Checking all and deleting empties the cart, which then shows its empty text.
        ShopUi.click(cart, R.id.checkbox_all);
        ShopUi.click(cart, R.id.btn_go_to_pay);
        ShopUi.until(cart, "购物车还是空的");
        assertFalse(UiHarness.screen(cart).contains("复方氨酚烷胺片"));
    }
}
