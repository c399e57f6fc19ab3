/*
 * Robolectric tests of the discover tab, driven as a user would drive it, on a main screen built
 * by MainNavigationTest.openMain and with the tap, row, texts and currentPage helpers from
 * HomeTest. openDiscover switches to the third tab and hands back the root view of the visible
 * Find_Fragment, which both tests start from. The first test checks the activities, doctor and
 * article tabs, and the screens their rows open. The second runs the article search in
 * FindSearch_Activity for a query with matches and for one with none.
 */
package com.ixdarix.yiliao;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.find.activity.FindSearch_Activity;
import com.ixdarix.yiliao.ui.find.fragment.Find_Fragment;
import com.ixdarix.yiliao.ui.gongyong.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixdarix.yiliao.HomeTest.currentPage;
import static com.ixdarix.yiliao.HomeTest.opens;
import static com.ixdarix.yiliao.HomeTest.row;
import static com.ixdarix.yiliao.HomeTest.tap;
import static com.ixdarix.yiliao.HomeTest.texts;
import static com.ixdarix.yiliao.HomeTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The discover tab and the article search. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    static View openDiscover(Main_Activity main) {
        // The third bottom button is the discover tab. Settling afterwards lets the fragment
        // switch finish before shown() inspects the fragment manager.
        tap(main, main.findViewById(R.id.mMain_rb3));
        UiHarness.settle();
        // shown asserts that only one fragment in the content area is visible. The cast fails with
        // a ClassCastException if a tab other than discover is showing.
        Find_Fragment find = (Find_Fragment) MainNavigationTest.shown(main);
        return find.getView();
    }

    @Test
    public void discoverShowsActivitiesDoctorsAndArticleTabsThatOpenTheirPages() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        View discover = openDiscover(main);
        String shown = texts(discover);
        // Each text is checked with contains on the joined screen text, so the order and the
        // separators do not matter here.
        for (String s : new String[]{"中医养生讲座本周六开讲", "儿童口腔健康月活动报名开始", "义诊进社区：眼科专家免费筛查", "王建国"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        View tabs = discover.findViewById(R.id.tabLayout);
        // texts joins the labels with " | ", so this checks the exact order and count of the four
        // tabs.
        assertEquals("推荐 | 健康资讯 | 养生保健 | 医院活动", texts(tabs));

        // row picks the list child that contains the doctor's name, and tap returns the intent
        // that the click started.
        Intent doctor = tap(main, row(discover.findViewById(R.id.nFind_mytj), "王建国"));
        opens(doctor, WebViewActivity.class);
        assertEquals("王建国", doctor.getStringExtra("toolbar_tv"));
        // The trailing "&" keeps this exact: "did=10&" or "did=11&" does not contain "did=1&".
        assertTrue(doctor.getStringExtra("url").contains("did=1&"));

        tap(main, withText(tabs, "养生保健"));
        // Settling lets the pager move to the tapped tab and lets that page fill its list before
        // the page is read.
        UiHarness.settle();
        // The current pager page is a Fragment whose root view is the article list itself.
        RecyclerView articles = (RecyclerView) currentPage((ViewPager) discover.findViewById(R.id.nFind_fvp)).getView();
        String page = texts(articles);
        assertTrue(page, page.contains("早餐怎么吃更健康？营养师给出建议"));
        assertTrue(page, page.startsWith("久坐办公族的护眼小妙招"));
        assertFalse(page, page.contains("中医养生讲座本周六开讲"));
        Intent article = tap(main, row(articles, "早餐怎么吃更健康？营养师给出建议"));
        opens(article, WebViewActivity.class);
        assertTrue(article.getStringExtra("url").endsWith("tid=3&Sources=3&from=app"));
    }

    @Test
    public void articleSearchListsMatchesOrSaysNothingFound() throws Exception {
        Main_Activity main = MainNavigationTest.openMain();
        Intent open = tap(main, openDiscover(main).findViewById(R.id.nHome_search));
        opens(open, FindSearch_Activity.class);
        // Robolectric only records started intents, so the test builds the search screen itself
        // from the recorded intent.
        FindSearch_Activity search = Robolectric.buildActivity(FindSearch_Activity.class, open).setup().get();
        RecyclerView results = search.findViewById(R.id.mSearch_rv);

        UiHarness.type(search, R.id.mSearch_int, "健康");
        tap(search, search.findViewById(R.id.mSearch_sousuo));
        // Results arrive asynchronously. Two laid-out children means both matching articles are on
        // screen.
        UiHarness.waitFor(() -> results.getChildCount() == 2);
        assertEquals("儿童口腔健康月活动报名开始 | 早餐怎么吃更健康？营养师给出建议", texts(results));
        // Child 0 is the first listed title, the children's-teeth activity, and its url must carry
        // tid=6.
        Intent article = tap(search, results.getChildAt(0));
        opens(article, WebViewActivity.class);
        assertTrue(article.getStringExtra("url").endsWith("tid=6&Sources=3&from=app"));

        UiHarness.type(search, R.id.mSearch_int, "没有这篇文章");
        tap(search, search.findViewById(R.id.mSearch_sousuo));
        // A query that matches nothing produces a toast instead of rows.
        UiHarness.waitFor(() -> "抱歉，没有找到相关的信息".equals(ShadowToast.getTextOfLatestToast()));
    }
}
