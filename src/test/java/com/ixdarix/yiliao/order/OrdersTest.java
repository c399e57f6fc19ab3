/*
 * Robolectric tests of the order list and the screens it opens, run against the test backend. Each
 * test first shapes the server through Shop (a fresh user, orders, status changes, a balance
 * payment) and then builds the screens. A tab's page is found through the fragment manager and its
 * list by nTab_rv, and rows are read only after Shop.row has laid the list out. Row texts are
 * joined with " | ", so one string check covers a row's labels and buttons in order, and server
 * state is read back through serverOrder.
 */
package com.ixdarix.yiliao.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.UiHarness;
import com.ixdarix.yiliao.ui.Main_Activity;
import com.ixdarix.yiliao.ui.activity.CommodityConfig_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.Comment_Activity;
import com.ixdarix.yiliao.ui.activity.detail.activity.PayPleaceOrder_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.CommodityOrde_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.activity.DingdanXiangqing4_Activity;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_Five_Fragment;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_One_Fragment;
import com.ixdarix.yiliao.ui.activity.dingdan.fragment.Tab_Two_Fragment;
import com.ixdarix.yiliao.ui.activity.shopcart.ShopCart_Activity;
import com.ixdarix.yiliao.ui.gongyong.activity.PayFailure_Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.ixdarix.yiliao.order.Shop.click;
import static com.ixdarix.yiliao.order.Shop.text;
import static com.ixdarix.yiliao.order.Shop.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** 我的订单 on the given tab, as the Mine tab's order rows open it. */
    static CommodityOrde_Activity orders(int tab) {
        // The tab index travels as the int extra "tab"; in these tests 0 opens 全部
        // (Tab_One_Fragment) and 1 opens 待付款 (Tab_Two_Fragment).
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommodityOrde_Activity.class).putExtra("tab", tab);
        CommodityOrde_Activity a = Robolectric.buildActivity(CommodityOrde_Activity.class, i).setup().get();
        // Settled before returning, so callers read the tab's list straight away, as the tests
        // below do without waiting.
        UiHarness.settle();
        return a;
    }

    /**
     * Returns the view of the first attached fragment that is an instance of tab; isInstance also
     * matches subclasses.
     */
    static View page(CommodityOrde_Activity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing here names the missing tab, rather than letting a null view fail later in
        // findViewById.
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    static RecyclerView list(CommodityOrde_Activity a, Class<? extends Fragment> tab) {
        // The lookup starts from the tab's own view, so it stays within that tab even when other
        // tabs' pages holding the same id are attached.
        return page(a, tab).findViewById(R.id.nTab_rv);
    }

    /**
     * The joined texts read like "共3件商品 已付款： | ¥59.70", the form the assertions match against.
     */
    static String row(RecyclerView list, int i) {
        return String.join(" | ", UiHarness.texts(Shop.row(list, i)));
    }

    /** Mine -> 全部订单: ten orders a page, the next page on pulling up; the tabs filter by status. */
    @Test
    public void ordersByStatusWithPaging() {
        // Twelve orders in all: eleven single pieces of goods 4, then three pieces of goods 5 set
        // to status 6, the status a confirmed cancel leaves (see payOrCancelPendingOrders).
        int uid = Shop.newUser();
        for (int i = 0; i < 11; i++) {
            Shop.order(uid, 4, 1);
        }
        Shop.post("mobile/cart/statuskey", "number", Shop.order(uid, 5, 3), "status", 6);
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        click(main, R.id.mMain_rb4);
        click(main, R.id.nMine_dd_one);
        CommodityOrde_Activity orders = Shop.next(main, CommodityOrde_Activity.class);
        RecyclerView all = list(orders, Tab_One_Fragment.class);
        assertEquals(10, all.getAdapter().getItemCount());
        ((SmartRefreshLayout) page(orders, Tab_One_Fragment.class).findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more appends the last two, 10 + 2 = 12; the count is polled because the page
        // arrives after autoLoadMore returns.
        UiHarness.waitFor(() -> all.getAdapter().getItemCount() == 12);
        // Rows run newest first: the cancelled order was made last, so it heads the list and the
        // unpaid goods-4 orders follow.
        assertTrue(row(all, 0), row(all, 0).contains("已取消"));
        assertTrue(row(all, 1), row(all, 1).contains("待付款"));

        click(Shop.find(orders.findViewById(R.id.tablyout), "已取消"));
        RecyclerView cancelled = list(orders, Tab_Five_Fragment.class);
        assertEquals(1, cancelled.getAdapter().getItemCount());
        // Three pieces for ¥59.70 means ¥19.90 each for goods 5; the cancelled tab holds only that
        // order.
        assertTrue(row(cancelled, 0), row(cancelled, 0).contains("共3件商品 已付款： | ¥59.70"));
    }

    /** An order paid from the balance on the server: the store ships it (已发货). */
    static String paidOrder(int uid) {
        Shop.setPayPassword(uid, "135790");
        // 100 yuan covers one piece of goods 2, which the cashier shows as 18.0 in
        // payOrCancelPendingOrders.
        Shop.fund(uid, 100);
        String code = Shop.order(uid, 2, 1);
        // Payment is made on the server, not through the cashier screen, so callers start from an
        // order that is already shipped.
        Shop.post("mobile/order/pay_balance", "order_code", code, "type", 1);
        return code;
    }

    /** 待付款 -> a goods row -> 订单详情 with the address, goods, total, number and the time left to pay. */
    @Test
    public void orderDetails() {
        int uid = Shop.newUser();
        String code = Shop.order(uid, 1, 2);
        CommodityOrde_Activity orders = orders(1);
        RecyclerView unpaid = list(orders, Tab_Two_Fragment.class);
        // Each order row holds its own nested goods list under rv; a tap on a goods row, not on
        // the order row, opens the details.
        RecyclerView goods = Shop.row(unpaid, 0).findViewById(R.id.rv);
        click(Shop.row(goods, 0));
        DingdanXiangqing4_Activity details = Shop.next(orders, DingdanXiangqing4_Activity.class);
        String shown = UiHarness.screen(details);
        assertTrue(shown, shown.startsWith("订单详情 | 待付款 | "));
        assertTrue(shown, shown.contains("张三 | " + Shop.phone + " | 山东省 济南市 历下区 经十路1号 | 康泰大药房（经十路店） | 复方氨酚烷胺片 | ¥12.50 | X2"));
        assertTrue(shown, shown.contains("商品金额： | ¥25.00 | 实付款： | ¥25.00 | 订单编号： | " + code));
        assertTrue(shown, shown.endsWith("取消订单 | 付款"));
        // Advancing the main looper by one second runs the tasks due in that time, after which the
        // time-left field must read as two two-digit groups.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(text(details, R.id.tv_addtime), text(details, R.id.tv_addtime).matches("\\d\\d:\\d\\d"));
    }

    /** A cancelled order's 删除订单, its dialog cancelled, leaves the order and the cart as they are. */
    @Test
    public void cancellingTheDeleteDialogChangesNothing() {
        int uid = Shop.newUser();
        String code = Shop.order(uid, 1, 1);
        Shop.post("mobile/cart/statuskey", "number", code, "status", 6);
        CommodityOrde_Activity orders = orders(0);
        RecyclerView goods = Shop.row(list(orders, Tab_One_Fragment.class), 0).findViewById(R.id.rv);
        click(Shop.row(goods, 0));
        DingdanXiangqing4_Activity details = Shop.next(orders, DingdanXiangqing4_Activity.class);
        click(details, R.id.tv_delete);
        Shop.answer(DialogInterface.BUTTON_NEGATIVE);
        // No screen was started after the dialog was dismissed with its negative button.
        assertNull(Shop.nextName(details));
        assertEquals(0, Shop.post("mobile/cart/cartlist", "uid", uid).get("code").getAsInt());
        // The order keeps status 6, so it was not deleted; after a real delete order_restart
        // answers code 0, as receiveReviewBuyAgainAndDelete shows.
        assertEquals(6, Shop.serverOrder(code).get("status").getAsInt());
    }

    /** 全部: 付款 opens the cashier for that order; 取消订单, confirmed, cancels the other. */
    @Test
    public void payOrCancelPendingOrders() {
        int uid = Shop.newUser();
        String first = Shop.order(uid, 1, 1);
        String second = Shop.order(uid, 2, 1);
        CommodityOrde_Activity orders = orders(0);
        RecyclerView all = list(orders, Tab_One_Fragment.class);
        // Row 0 is the newer second order (goods 2), so its 付款 must open the cashier with that
        // order's code and total 18.0.
        click(Shop.row(all, 0).findViewById(R.id.tv_pay));
        PayPleaceOrder_Activity cashier = Shop.next(orders, PayPleaceOrder_Activity.class);
        assertEquals(second, cashier.getIntent().getStringExtra("out_trade_no"));
        assertEquals("18.0", text(cashier, R.id.tv_total));

        // Row 1 is the first order; tv_delete2 is the cancel button of an unpaid row, unlike
        // tv_delete, which deletes a completed one.
        click(Shop.row(all, 1).findViewById(R.id.tv_delete2));
        assertTrue(Shop.dialogText().contains("确定取消该订单吗？"));
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("订单已取消", toast());
        // The cancelled row leaves the list at once, without a refresh, while the server keeps the
        // order with status 6.
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals(6, Shop.serverOrder(first).get("status").getAsInt());
    }

    /** 确认收货 on a shipped order; then, completed: 评价, 再次购买 (to the cart), 删除订单. */
    @Test
    public void receiveReviewBuyAgainAndDelete() {
        int uid = Shop.newUser();
        String code = paidOrder(uid);
        CommodityOrde_Activity orders = orders(0);
        RecyclerView all = list(orders, Tab_One_Fragment.class);
        assertTrue(row(all, 0), row(all, 0).contains("已发货") && row(all, 0).endsWith("确认收货"));
        click(Shop.row(all, 0).findViewById(R.id.tv_confirm2));
        assertTrue(Shop.dialogText().contains("确定已收到货品？"));
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("确认收货成功", toast());
        // Status 5 is what confirming receipt leaves; the refreshed row below shows it as 已完成.
        assertEquals(5, Shop.serverOrder(code).get("status").getAsInt());

        ((SmartRefreshLayout) page(orders, Tab_One_Fragment.class).findViewById(R.id.refreshLayout)).autoRefresh();
        // The row is reloaded through a pull-to-refresh before its new buttons are checked; the
        // count is polled because the answer comes after autoRefresh returns.
        UiHarness.waitFor(() -> all.getAdapter().getItemCount() == 1);
        assertTrue(row(all, 0), row(all, 0).contains("已完成") && row(all, 0).endsWith("删除订单 | 评价 | 再次购买"));
        click(Shop.row(all, 0).findViewById(R.id.tv_pinglun));
        Comment_Activity review = Shop.next(orders, Comment_Activity.class);
        assertEquals("商品评论", review.getTitle().toString());

        // tv_confirm on a completed row is 再次购买: it opens the cart, and the server's cart then
        // holds one entry.
        click(Shop.row(all, 0).findViewById(R.id.tv_confirm));
        Shop.next(orders, ShopCart_Activity.class);
        assertEquals(1, Shop.post("mobile/cart/cartlist", "uid", uid).getAsJsonArray("data").size());

        click(Shop.row(all, 0).findViewById(R.id.tv_delete));
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertEquals(0, all.getAdapter().getItemCount());
        assertEquals(0, Shop.serverOrder(code).get("code").getAsInt());
    }

    /** A row bound to a completed order and then, reused, to an unpaid one shows only that order's buttons. */
    @Test
    public void reusedOrderRowsShowOnlyTheirOwnButtons() {
        int uid = Shop.newUser();
        // The completed order (status 5) is made first and the unpaid one after, so position 1
        // holds the completed order and position 0 the unpaid one.
        Shop.post("mobile/cart/statuskey", "number", paidOrder(uid), "status", 5);
        Shop.order(uid, 1, 1);
        RecyclerView all = list(orders(0), Tab_One_Fragment.class);
        assertTrue(row(all, 1), row(all, 1).endsWith("删除订单 | 评价 | 再次购买"));
        // Each holder is then bound to the other's position; the test passes only if every bind
        // shows just the bound order's buttons, not those left from the holder's previous order.
        RecyclerView.ViewHolder completed = all.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder unpaid = all.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) all.getAdapter()).onBindViewHolder(completed, 0);
        ((RecyclerView.Adapter) all.getAdapter()).onBindViewHolder(unpaid, 1);
        String shown = String.join(" | ", UiHarness.texts(completed.itemView));
        assertTrue(shown, shown.endsWith("取消订单 | 付款"));
        shown = String.join(" | ", UiHarness.texts(unpaid.itemView));
        assertTrue(shown, shown.endsWith("删除订单 | 评价 | 再次购买"));
    }

    /** 订单确认's 取消订单 and 去支付, and 支付失败's 返回首页, as far as their code goes. */
    @Test
    public void orderConfirmationAndPayFailure() {
        // No user or order is set up here; the server is obtained before the screens are built.
        UiHarness.server();
        CommodityConfig_Activity confirm = Robolectric.buildActivity(CommodityConfig_Activity.class).setup().get();
        click(confirm, R.id.ll_qxdd);
        assertTrue(Shop.dialogText().contains("确定取消订单吗？"));
        Shop.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("退出成功", toast());
        click(confirm, R.id.btn_go_to_pay);
        // nextName compares only the short class name, so the intent's extras are not checked.
        assertEquals("PayPleaceOrder_Activity", Shop.nextName(confirm));

        PayFailure_Activity failed = Robolectric.buildActivity(PayFailure_Activity.class).setup().get();
        assertTrue(UiHarness.screen(failed).startsWith("支付失败"));
        click(failed, R.id.tv_black);
        assertEquals("Main_Activity", Shop.nextName(failed));
        assertTrue(failed.isFinishing());
    }
}
