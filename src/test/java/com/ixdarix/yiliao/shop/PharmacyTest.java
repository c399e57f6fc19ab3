/*
 * Drives the home screen's pharmacy entry end to end under Robolectric. ShopUi does the clicking,
 * follows each started intent into the next activity, and runs the main looper until the expected
 * text appears. Each test first calls pharmacy, which stores a device location in Hawk before the
 * main screen is built, so the location decides which store the pharmacy screen shows as nearest.
 * Assertions read the whole screen's text through UiHarness.screen and compare the positions of
 * names to check their order. The class runs on a 1600dp-tall screen, and the nearby-stores test
 * switches to a 640dp one where scrolling the list loads its next page.
 */
package com.ixdarix.yiliao.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.DetailList_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.home.activity.AnZhengZhaoYao2_Activity;
import com.ixdarix.yiliao.ui.home.activity.Nearby_Activity;
import com.ixdarix.yiliao.ui.home.activity.PharmacyList_Activity;
import com.ixdarix.yiliao.ui.home.activity.Pharmacy_Activity;
import com.ixdarix.yiliao.ui.login.activity.LogIn_Activity;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the home screen's 在线药房: the pharmacy, nearby stores, a store's goods, medicine by category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PharmacyTest {

    /** Home 在线药房, with the device at the given place (stored as Main_Activity stores a fix: latitude under 经度). */
    static Pharmacy_Activity pharmacy(String lat, String lon, String shows) {
        // The location has to be in Hawk before ShopUi.main builds the main screen; the last test
        // passes null for both values to run with no fix.
        Hawk.put("经度", lat);
        Hawk.put("纬度", lon);
        Main_Activity main = ShopUi.main();
        main.findViewById(R.id.nHome_pharmacy).performClick();
        // ShopUi.next fails unless the click started exactly this activity, then builds that
        // activity from the started intent so its extras reach it.
        Pharmacy_Activity ph = ShopUi.next(main, Pharmacy_Activity.class);
        // Each caller names the text that proves its screen's answer has been drawn.
        ShopUi.until(ph, shows);
        return ph;
    }

    /** The nearest store to the device, the brand goods and the category grid; a brand product opens its page. */
    @Test
    public void pharmacyShowsNearestStoreBrandGoodsAndCategories() {
        // At these coordinates the test expects 海岸健康药房 as the nearest store; other tests use other
        // places to get a different store first.
        Pharmacy_Activity ph = pharmacy("36.07", "120.38", "海岸健康药房");
        // Brand goods can arrive after the store, so a second wait comes before the screen is read
        // once.
        ShopUi.until(ph, "芬必得");
        String s = UiHarness.screen(ph);
        assertTrue(s, s.contains("青岛市市南区山东路12号") && s.contains("4.0"));
        assertTrue(s, s.contains("附近药店") && s.contains("感冒发烧") && s.contains("儿童用药"));
        assertTrue(s, s.contains("布洛芬缓释胶囊") && s.contains("¥ 18.0"));
        // tap climbs from the text's view to the first ancestor with a click listener, or clicks
        // the row when the view sits in an AdapterView.
        ShopUi.tap(ph, "布洛芬缓释胶囊");
        ShopUi.until(ShopUi.next(ph, Detail_Activity.class), "布洛芬缓释胶囊");
    }

    /** The 附近药店 cell lists the stores nearest first, the next page comes on scrolling; a store opens its goods. */
    @Test
    @Config(qualifiers = "h640dp")
    public void nearbyStoresPageAsTheListScrolls() {
        Pharmacy_Activity ph = pharmacy("36.6665", "117.0220", "附近药店");
        ShopUi.tap(ph, "附近药店");
        Nearby_Activity near = ShopUi.next(ph, Nearby_Activity.class);
        ShopUi.until(near, "百姓大药房（泉城路店）");
        RecyclerView rv = near.findViewById(R.id.mNearby_rc);
        // The first page holds ten stores.
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling far past the end brings the last row into view, and the wait then polls until
        // the adapter holds 13 rows: ten plus three from the second page.
        rv.scrollBy(0, 100000);
        UiHarness.waitFor(() -> {
            ShopUi.settle();
            return rv.getAdapter().getItemCount() == 13;
        });
        // The 13th row (index 12) is scrolled into view so its text is laid out and visible to
        // UiHarness.screen.
        rv.scrollToPosition(12);
        ShopUi.until(near, "崂山健康药房");
        ShopUi.tap(near, "海岸健康药房");
        PharmacyList_Activity store = ShopUi.next(near, PharmacyList_Activity.class);
        ShopUi.until(store, "玻璃酸钠滴眼液");
        String s = UiHarness.screen(store);
        // The store page's text begins with the store's name, and its goods include 小儿氨酚黄那敏颗粒 as
        // well as the one waited for.
        assertTrue(s, s.startsWith("海岸健康药房") && s.contains("青岛市市南区山东路12号") && s.contains("小儿氨酚黄那敏颗粒"));
    }

    /** The nearest store's goods by filter, its info page, "+" asks for login, then adds. */
    @Test
    public void storeGoodsByFilterInfoPageAndAdd() {
        Pharmacy_Activity ph = pharmacy("36.6588", "117.0931", "康泰大药房（经十路店）");
        // The nearest-store entry opens that store's goods list.
        ShopUi.click(ph, R.id.mPharmacy_zjyf);
        PharmacyList_Activity store = ShopUi.next(ph, PharmacyList_Activity.class);
        ShopUi.until(store, "奥美拉唑肠溶胶囊");
        String s = UiHarness.screen(store);
        // In the default order, 珍珠明目滴眼液 comes before 布洛芬缓释胶囊.
        assertTrue(s, s.indexOf("珍珠明目滴眼液") < s.indexOf("布洛芬缓释胶囊"));
        // Each filter tab replaces the list. This one keeps 奥美拉唑肠溶胶囊 and drops 布洛芬缓释胶囊, and the
        // next two each drop a product the previous tab showed.
        ShopUi.click(store, R.id.tv_two);
        s = UiHarness.screen(store);
        assertTrue(s, s.contains("奥美拉唑肠溶胶囊") && !s.contains("布洛芬缓释胶囊"));
        ShopUi.click(store, R.id.tv_four);
        s = UiHarness.screen(store);
        assertTrue(s, !s.contains("奥美拉唑肠溶胶囊") && s.contains("珍珠明目滴眼液"));
        ShopUi.click(store, R.id.tv_three);
        s = UiHarness.screen(store);
        assertTrue(s, s.contains("复方氨酚烷胺片") && !s.contains("珍珠明目滴眼液"));

        ShopUi.click(store, R.id.tv_yaodianxiangqing);
        // The info intent is checked but not launched; taking it off the queue also leaves the
        // login intent as the next one ShopUi.next finds.
        Intent info = shadowOf(store).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), info.getComponent().getClassName());
        // The store's id picks the page in the url, and the toolbar title comes in an extra.
        assertTrue(info.getStringExtra("url").endsWith("drugstoreId=1"));
        assertEquals("康泰大药房（经十路店）", info.getStringExtra("toolbar_tv"));

        // With no one logged in, "+" starts the login screen instead of adding.
        store.findViewById(R.id.iv_add).performClick();
        ShopUi.next(store, LogIn_Activity.class);
        UiHarness.login(UiHarness.newPhone());
        // The same store screen, not rebuilt, is clicked again after UiHarness.login, and the cart
        // badge count confirms the add.
        store.findViewById(R.id.iv_add).performClick();
        ShopUi.untilBadge(store, "1");
    }

    /** For a user who refused the location: the nearest store has no distance, and still opens. */
    @Test
    public void withoutALocationFixTheNearestStoreOpens() {
        // With null coordinates the nearest store's name must still show and its goods must still
        // load.
        Pharmacy_Activity ph = pharmacy(null, null, "康泰大药房（经十路店）");
        ShopUi.click(ph, R.id.mPharmacy_zjyf);
        PharmacyList_Activity store = ShopUi.next(ph, PharmacyList_Activity.class);
        ShopUi.until(store, "奥美拉唑肠溶胶囊");
        assertTrue(UiHarness.screen(store).startsWith("康泰大药房（经十路店）"));
    }

    /** From the pharmacy: a category cell opens 按症找药 on it; a subcategory lists its goods, sorted by price and sales. */
    @Test
    public void categoryCellListsSubcategoryGoodsSorted() {
        Pharmacy_Activity ph = pharmacy("36.6588", "117.0931", "眼科用药");
        ShopUi.tap(ph, "眼科用药");
        AnZhengZhaoYao2_Activity azzy = ShopUi.next(ph, AnZhengZhaoYao2_Activity.class);
        ShopUi.until(azzy, "眼药水");
        // The screen opened from this cell lists only its own subcategories; 退烧 belongs to another
        // category.
        assertFalse(UiHarness.screen(azzy).contains("退烧"));
        ShopUi.tap(azzy, "眼药水");
        DetailList_Activity list = ShopUi.next(azzy, DetailList_Activity.class);
        ShopUi.until(list, "珍珠明目滴眼液");
        String s = UiHarness.screen(list);
        assertTrue(s, s.startsWith("眼药水") && s.contains("玻璃酸钠滴眼液"));
        // A first click on the third tab puts 玻璃酸钠滴眼液 ahead, and a second click on the same tab
        // reverses the order.
        ShopUi.click(list, R.id.ll_tab_3);
        s = UiHarness.screen(list);
        assertTrue(s, s.indexOf("玻璃酸钠滴眼液") < s.indexOf("珍珠明目滴眼液"));
        ShopUi.click(list, R.id.ll_tab_3);
        s = UiHarness.screen(list);
        assertTrue(s, s.indexOf("珍珠明目滴眼液") < s.indexOf("玻璃酸钠滴眼液"));
        // The second tab puts 珍珠明目滴眼液 first.
        ShopUi.click(list, R.id.tv_tab_2);
        s = UiHarness.screen(list);
        assertTrue(s, s.indexOf("珍珠明目滴眼液") < s.indexOf("玻璃酸钠滴眼液"));
    }
}
