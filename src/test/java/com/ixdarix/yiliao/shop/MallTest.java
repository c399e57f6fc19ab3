/*
 * Robolectric tests started from the 商城 tab of the main screen: the mall's sections, cart badge
 * and toolbar menu, a category through 按症找药 to its goods, the product search, product pages with
 * their related goods and store, and leaving the app while the mall's requests fail. mall builds
 * the main screen, switches to the tab and waits for 今日特卖; mallView finds the mall fragment's view
 * so its own widgets can be reached. Screens opened by a tap are taken through ShopUi.next.
 */
package com.ixdarix.yiliao.shop;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.PopupWindow;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.home.activity.PharmacyList_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.ShAdressGl_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.DetailList_Activity;
import com.ixdarix.yiliao.ui.shop.activity.AnZhengZhaoYao_Activity;
import com.ixdarix.yiliao.ui.shop.activity.Hospital_Search_Activity;
import com.ixdarix.yiliao.ui.shop.fragment.ShoppingMall_Fragment;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the 商城 tab: the mall, medicine by category, product search, product pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MallTest {

    static Main_Activity mall() {
        Main_Activity main = ShopUi.main();
        // mMain_rb2 is the button of the 商城 tab.
        main.findViewById(R.id.mMain_rb2).performClick();
        ShopUi.until(main, "今日特卖");
        return main;
    }

    static View mallView(Main_Activity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShoppingMall_Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mall tab");
    }

    /** Leaving the app while the mall's requests are failing: nothing reaches the gone screen and crashes. */
    @Test
    public void leavingBeforeFailedAnswersDoesNotCrash() throws IOException {
        UiHarness.server();
        ActivityController<Main_Activity> c = Robolectric.buildActivity(Main_Activity.class).setup();
        UiHarness.settle();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // A throwable that reaches this thread's uncaught handler is kept in crash[0]; the old
        // handler is saved to be put back.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        String server = System.getProperty("yiliao.server");
        // A port is bound and at once released, so nothing is listening on it and requests to it
        // fail.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // yiliao.server is switched to the dead port before the tab is opened; the saved value
        // goes back in finally, together with the handler.
        System.setProperty("yiliao.server", "http://127.0.0.1:" + closed.getLocalPort());
        try {
            c.get().findViewById(R.id.mMain_rb2).performClick();
            // The screen is destroyed right after the tab's requests start, and settle then lets
            // their failures arrive while it is gone.
            c.pause().stop().destroy();
            UiHarness.settle();
        } finally {
            System.setProperty("yiliao.server", server);
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Null means no throwable reached the handler while the failures were handled.
        assertNull(crash[0]);
    }

    /** Deals, brands, category icons and tabs with their goods; "+" fills the cart badge; the menu opens orders and addresses. */
    @Test
    public void mallShowsDealsBrandsCategoriesBadgeAndMenu() {
        UiHarness.login(UiHarness.newPhone());
        Main_Activity main = mall();
        ShopUi.until(main, "维生素C咀嚼片");
        String s = UiHarness.screen(main);
        assertTrue(s, s.contains("蒙脱石散") && s.contains("¥ 9.9") && s.contains("养生堂") && s.contains("皮肤用药"));
        assertTrue(s, s.contains("推荐") && s.contains("眼科用药") && s.contains("小儿氨酚黄那敏颗粒"));
        final View mall = mallView(main);
        // The "+" button appears only once the goods list has bound its rows, so it is polled for
        // rather than read at once.
        UiHarness.waitFor(() -> mall.findViewById(R.id.b_addNumber) != null);
        mall.findViewById(R.id.b_addNumber).performClick();
        ShopUi.untilBadge(main, "1");

        ((ViewPager) mall.findViewById(R.id.nHospital_fvp)).setCurrentItem(4);
        // The goods pager's page at index 4 lists 珍珠明目滴眼液 among its goods.
        ShopUi.until(main, "珍珠明目滴眼液");

        Toolbar bar = mall.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item's handler as a tap would.
        bar.getMenu().performIdentifierAction(R.id.toolbar_r_1, 0);
        // getNextStartedActivity removes the intent it returns, so the second check below sees
        // only the screen the second item started.
        assertEquals(CommodityOrde_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        bar.getMenu().performIdentifierAction(R.id.toolbar_r_3, 0);
        assertEquals(ShAdressGl_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the mall: a category icon opens 按症找药 on it; a subcategory lists its goods. */
    @Test
    public void categoryIconListsSubcategoryGoods() {
        Main_Activity main = mall();
        ShopUi.until(main, "肠胃用药");
        ShopUi.tap(main, "肠胃用药");
        AnZhengZhaoYao_Activity azzy = ShopUi.next(main, AnZhengZhaoYao_Activity.class);
        ShopUi.until(azzy, "止泻");
        ShopUi.tap(azzy, "止泻");
        DetailList_Activity list = ShopUi.next(azzy, DetailList_Activity.class);
        ShopUi.until(list, "蒙脱石散");
        // The list's screen begins with the subcategory name 止泻.
        assertTrue(UiHarness.screen(list).startsWith("止泻"));
    }

    /** The search lists the goods whose name matches, a row opens the product; nothing found says so. */
    @Test
    public void searchFindsGoodsOrSaysNone() {
        Main_Activity main = mall();
        mallView(main).findViewById(R.id.nHome_search).performClick();
        Hospital_Search_Activity search = ShopUi.next(main, Hospital_Search_Activity.class);
        UiHarness.type(search, R.id.mSearch_int, "滴眼液");
        ShopUi.click(search, R.id.mSearch_sousuo);
        ShopUi.until(search, "珍珠明目滴眼液");
        String s = UiHarness.screen(search);
        // Only goods whose names match 滴眼液 are listed: both eye drops, not 蒙脱石散.
        assertTrue(s, s.contains("玻璃酸钠滴眼液") && !s.contains("蒙脱石散"));
        ShopUi.tap(search, "玻璃酸钠滴眼液");
        ShopUi.until(ShopUi.next(search, Detail_Activity.class), "玻璃酸钠滴眼液");

        // The same search screen is reused for a query with no match.
        UiHarness.type(search, R.id.mSearch_int, "不存在的药");
        ShopUi.click(search, R.id.mSearch_sousuo);
        assertEquals("没有找到这件商品", ShadowToast.getTextOfLatestToast());
    }

    /** A product page shows its info, prescription notice, related goods and the 详情 tab; a related product opens its page. */
    @Test
    public void productPageShowsInfoRelatedGoodsAndDetails() {
        Main_Activity main = mall();
        ShopUi.until(main, "玻璃酸钠滴眼液");
        ShopUi.tap(main, "玻璃酸钠滴眼液");
        Detail_Activity d = ShopUi.next(main, Detail_Activity.class);
        ShopUi.until(d, "用于干眼症");
        String s = UiHarness.screen(d);
        assertTrue(s, s.contains("¥") && s.contains("月销") && s.contains("海岸健康药房") && s.contains("珍珠明目滴眼液"));
        assertTrue(s, s.contains("爱丽") && s.contains("处方药"));

        ShopUi.click(d, R.id.nCfysm);
        // The notice shows in a PopupWindow, so it is found through the application's latest popup
        // rather than the dialogs.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        // queding, the notice's confirm button, closes the popup.
        notice.getContentView().findViewById(R.id.queding).performClick();
        assertFalse(notice.isShowing());

        ShopUi.tap(d, "珍珠明目滴眼液");
        // The related product opens a new product page started from this one.
        Detail_Activity related = ShopUi.next(d, Detail_Activity.class);
        ShopUi.until(related, "缓解视疲劳");

        ShopUi.click(d, R.id.nDetailO_enter); // 进店: the product's store and its goods
        PharmacyList_Activity store = ShopUi.next(d, PharmacyList_Activity.class);
        ShopUi.until(store, "小儿氨酚黄那敏颗粒");
        s = UiHarness.screen(store);
        // The store screen starts with the store's name and shows its address.
        assertTrue(s, s.startsWith("海岸健康药房") && s.contains("青岛市市南区山东路12号"));
    }
}
