/*
 * Robolectric tests of the home tab, plus the small helpers the other test classes import: tap
 * clicks a view and returns the intent it started, opens checks that intent's target, and texts,
 * withText and row read and locate visible text. Each test starts from MainNavigationTest.openMain
 * and then taps through the dashboard, the news tabs, hospital and doctor search, the city picker
 * and the entry pages. The tests build each opened screen themselves from the recorded intent.
 * Because loading is asynchronous, they wait on a condition through UiHarness before reading
 * lists.
 */
package com.ixdarix.yiliao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.Location_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.Detail_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.Reportquery_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;
import com.ixdarix.yiliao.ui.home.activity.Appointment_Activity;
import com.ixdarix.yiliao.ui.home.activity.HomeSearch_Activity;
import com.ixdarix.yiliao.ui.home.activity.Hospitallisting_Activity;
import com.ixdarix.yiliao.ui.home.activity.Pharmacy_Activity;
import com.ixdarix.yiliao.ui.shop.fragment.ShoppingMall_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab, its news tabs, hospital/doctor search, city choice, the entry pages . */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Taps a view as a user does; returns the screen it opened, if any. The looper runs after the
     * tap: ButterKnife lets the next tap through only then.
     */
    static Intent tap(Activity from, View v) {
        // performClick returns true only when a click listener handled the tap, so tapping a view
        // that has no listener fails right here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so the next call sees only later
        // starts. It returns null when the tap opened nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    static void opens(Intent intent, Class<?> screen) {
        // A null intent, or one without a component, fails here with a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    static String texts(View v) {
        return String.join(" | ", UiHarness.texts(v));
    }

    static View withText(View root, String text) {
        return UiHarness.withText(root, text);
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // A RecyclerView's children are only its laid-out rows, so a row scrolled off screen is
        // not found. Tests scroll before searching.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every visible text, to show what the list held instead.
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The page of a tab pager the user is looking at. */
    static Fragment currentPage(ViewPager pager) {
        // The adapter is asked for the item at the pager's current position, which is cast to a
        // Fragment.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    static void waitForRows(final RecyclerView list, final int rows) {
        // The check runs on the adapter's item count, not on views. The null check covers the time
        // before the list gets an adapter.
        UiHarness.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Idling after the count matches lets the list lay out the new rows before the caller
        // reads its children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardFillsAndEachTapOpensItsScreen() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        String home = UiHarness.screen(main);
        for (String shown : new String[]{"王建国", "主任医师", "泉城第一人民医院", "心血管内科", "高血压", "维生素C咀嚼片",
                "早餐怎么吃更健康？营养师给出建议"}) {
            assertTrue(shown + " in " + home, home.contains(shown));
        }

        // The first child of the doctor list is the first doctor, expected to be 王建国 with id 1 in
        // both the extra and the url.
        Intent doctor = tap(main, ((RecyclerView) main.findViewById(R.id.nHome_rv)).getChildAt(0));
        opens(doctor, WebViewActivity.class);
        assertEquals(1, doctor.getIntExtra("doctor_id", 0));
        assertTrue(doctor.getStringExtra("url").contains("did=1&"));

        Intent hospital = tap(main, ((RecyclerView) main.findViewById(R.id.nHome_rv2)).getChildAt(0));
        opens(hospital, Hospitallisting_Activity.class);
        assertEquals(1, hospital.getIntExtra("hid", 0));
        assertEquals("泉城第一人民医院", hospital.getStringExtra("title"));

        // The medicine row is found by its name, and its detail screen must get id 5.
        Intent medicine = tap(main, row(main.findViewById(R.id.nHome_healthy), "维生素C咀嚼片"));
        opens(medicine, Detail_Activity.class);
        assertEquals(5, medicine.getIntExtra("id", 0));

        ViewFlipper headlines = main.findViewById(R.id.nHome_viewFlipper);
        Intent headline = tap(main, withText(headlines, "久坐办公族的护眼小妙招"));
        opens(headline, WebViewActivity.class);
        assertTrue(headline.getStringExtra("url").endsWith("tid=4&Sources=3&from=app"));

        // The booking intent must carry the label 地区 as locationTv.
        Intent booking = tap(main, main.findViewById(R.id.nHome_appointment));
        opens(booking, Appointment_Activity.class);
        assertEquals("地区", booking.getStringExtra("locationTv"));
        opens(tap(main, main.findViewById(R.id.nHome_pharmacy)), Pharmacy_Activity.class);
        // Three parallel arrays are indexed together. For i = 0, a tap on nHome_card must open the
        // web page titled 鲁医通卡预约办理, whose url is the fixed prefix, then "Login/Cardlogin", then
        // ".html?from=app&Sources=3".
        int[] pages = {R.id.nHome_card, R.id.iv_srys, R.id.iv_bxfw, R.id.nHome_medical, R.id.home_top3, R.id.home_top4};
        String[] titles = {"鲁医通卡预约办理", "私人医生", "保险服务", "健康体检", "慢病管理", "症状自检"};
        String[] urls = {"Login/Cardlogin", "Tabs/privatedoctor", "Tabs/insurance", "Tabs/checkup", "Tabs/chronic", "Tabs/symptom"};
        for (int i = 0; i < pages.length; i++) {
            Intent page = tap(main, main.findViewById(pages[i]));
            opens(page, WebViewActivity.class);
            assertEquals(titles[i], page.getStringExtra("toolbar_tv"));
            assertEquals("https://www.healthapp.example/h5/views/" + urls[i] + ".html?from=app&Sources=3", page.getStringExtra("url"));
        }
    }

    @Test
    public void eachNewsTabShowsItsOwnTypePagedAndOpensTheArticle() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        ViewPager pager = main.findViewById(R.id.nHome_vp2);
        View tabs = main.findViewById(R.id.tabLayout);
        assertEquals("推荐 | 健康资讯 | 养生保健 | 医院活动", texts(tabs));

        tap(main, withText(tabs, "健康资讯"));
        UiHarness.settle();
        String news = texts(currentPage(pager).getView());
        // The health-news tab must begin with its own newest article and leave out a
        // hospital-activity title.
        assertTrue(news, news.startsWith("体检报告里的这些指标要重点关注"));
        assertFalse(news, news.contains("中医养生讲座本周六开讲"));

        tap(main, withText(tabs, "推荐"));
        RecyclerView all = (RecyclerView) currentPage(pager).getView();
        // The recommended tab's first load holds 10 articles.
        waitForRows(all, 10);
        // Scrolling far past the end reaches the bottom of the list, which asks for the next page.
        all.scrollBy(0, 100000);
        // Advancing the looper clock by 1100 ms runs anything posted with a delay of up to that
        // length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After the second load the list has 12 items, so the next page added 2.
        waitForRows(all, 12);
        // A second scroll brings the new last rows into layout, because row only sees attached
        // children.
        all.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();

        Intent article = tap(main, row(all, "社区卫生服务中心开放日"));
        opens(article, WebViewActivity.class);
        assertTrue(article.getStringExtra("url").endsWith("tid=12&Sources=3&from=app"));
    }

    @Test
    public void searchShowsHotHospitalsResultsAndNoResultView() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        Intent open = tap(main, main.findViewById(R.id.nHome_search));
        opens(open, HomeSearch_Activity.class);
        HomeSearch_Activity search = Robolectric.buildActivity(HomeSearch_Activity.class, open).setup().get();
        final ViewGroup hot = search.findViewById(R.id.mSearch_flow);
        // The hot-hospital tags load asynchronously, so the test waits until at least one is
        // added.
        UiHarness.waitFor(() -> hot.getChildCount() > 0);
        // A hot tag opens the hospital list screen for that hospital, here with hid 2.
        Intent tag = tap(search, withText(hot, "齐鲁明目眼科医院"));
        opens(tag, Hospitallisting_Activity.class);
        assertEquals(2, tag.getIntExtra("hid", 0));

        RecyclerView results = search.findViewById(R.id.mSearch_rv);
        UiHarness.type(search, R.id.mSearch_int, "眼科");
        tap(search, search.findViewById(R.id.mSearch_sousuo));
        // More than one result is needed: row 0 is a hospital and row 1 is a doctor.
        UiHarness.waitFor(() -> results.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("齐鲁明目眼科医院", texts(results.getChildAt(0)));
        Intent hospital = tap(search, results.getChildAt(0));
        opens(hospital, Hospitallisting_Activity.class);
        assertEquals(2, hospital.getIntExtra("hid", 0));
        Intent doctor = tap(search, results.getChildAt(1));
        opens(doctor, WebViewActivity.class);
        // The doctor's page gets the row's exact text as doctorname.
        assertEquals(texts(results.getChildAt(1)), doctor.getStringExtra("doctorname"));

        // ll_center_bg is the view shown when a search finds nothing.
        View none = search.findViewById(R.id.ll_center_bg);
        UiHarness.type(search, R.id.mSearch_int, "没有这家医院");
        tap(search, search.findViewById(R.id.mSearch_sousuo));
        UiHarness.waitFor(() -> none.getVisibility() == View.VISIBLE);

        UiHarness.type(search, R.id.mSearch_int, "青岛");
        tap(search, search.findViewById(R.id.mSearch_sousuo));
        // After a query with results, the no-result view must be hidden again.
        UiHarness.waitFor(() -> none.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two hospitals match this city name, in this order.
        assertEquals("青岛海滨中医医院 | 青岛微笑口腔医院", texts(results));
    }

    @Test
    public void chosenCityReachesTheBookingScreen() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        Intent open = tap(main, main.findViewById(R.id.nHome_appointment));
        Appointment_Activity booking = Robolectric.buildActivity(Appointment_Activity.class, open).setup().get();
        UiHarness.settle();
        // base2_right both shows the current city and opens the city picker.
        Intent pick = tap(booking, booking.findViewById(R.id.base2_right));
        opens(pick, Location_Activity.class);
        Location_Activity cities = Robolectric.buildActivity(Location_Activity.class, pick).setup().get();
        final RecyclerView list = cities.findViewById(R.id.mLocation_city);
        UiHarness.waitFor(() -> list.getChildCount() > 0);
        // The picker shows the province and then two cities, in this order.
        assertTrue(UiHarness.screen(cities).contains("山东省 | 济南市 | 青岛市"));

        // Choosing a city must close the picker.
        tap(cities, row(list, "青岛市"));
        assertTrue(cities.isFinishing());
        // The test passes no result back to the booking screen, yet its label must already show
        // the chosen city.
        assertEquals("青岛", ((TextView) booking.findViewById(R.id.base2_right)).getText().toString());
        UiHarness.waitFor(() -> UiHarness.screen(booking).contains("青岛海滨中医医院"));
        // The hospital list now follows the city, so a hospital shown before the change is gone.
        assertFalse(UiHarness.screen(booking).contains("泉城第一人民医院"));

        // The chosen city stays: the booking screen opened again and the mall tab show it.
        Appointment_Activity again = Robolectric.buildActivity(Appointment_Activity.class,
                tap(main, main.findViewById(R.id.nHome_appointment))).setup().get();
        // A newly built booking screen shows the same city, so the choice persists beyond the
        // first screen.
        assertEquals("青岛", ((TextView) again.findViewById(R.id.base2_right)).getText().toString());
        tap(main, main.findViewById(R.id.mMain_rb2));
        // get() throws NoSuchElementException if the mall fragment was never added.
        Fragment mall = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShoppingMall_Fragment).findFirst().get();
        assertEquals("青岛", ((TextView) mall.getView().findViewById(R.id.nHome_location_tv)).getText().toString());
    }

    @Test
    public void entryPagesShowTheTitleTheyWereOpenedWith() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        // Three parallel arrays: all three entries open Reportquery_Activity, and only the title
        // taken from the intent differs.
        int[] entries = {R.id.home_top, R.id.home_top2, R.id.nHome_reportquery};
        String[] titles = {"健康数据", "报告检查", "在线问诊"};
        for (int i = 0; i < entries.length; i++) {
            Intent open = tap(main, main.findViewById(entries[i]));
            opens(open, Reportquery_Activity.class);
            Reportquery_Activity page = Robolectric.buildActivity(Reportquery_Activity.class, open).setup().get();
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.base2_title)).getText().toString());
        }
    }
}
