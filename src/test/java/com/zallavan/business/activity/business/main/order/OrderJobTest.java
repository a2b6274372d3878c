/*
 * Tests the goods-order flows that start from the home screen's orders tab, and holds the static
 * helpers that GoOrderJobTest imports as well. A test logs in with ordersTab and then picks a list
 * with tab(). tab() taps the title, waits until rows arrive and lays the list out with layOut, so
 * row() can find a holder for each position. Actions are row buttons, or dialog buttons tapped
 * through confirm. After an action, AppHost.next yields the newly started activity and
 * BackendServer.lastRequest shows what was sent. Picker results are handed back by hand with
 * receiveResult.
 */
package com.zallavan.business.activity.business.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * O1-O7 goods orders: the orders tab of the home screen (three lists), shipping without and with
 * a courier, the order detail, tracking and the buyer's review.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The home screen after login, on its orders tab.
     */
    static Activity ordersTab() {
        // next returns the screen that login opened; the home screen is kept and switched to its
        // orders tab through order_rb.
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        AppHost.click(main, R.id.order_rb);
        return main;
    }

    /**
     * The list of the given tab (0 待处理, 1 已处理, 2 已完成) after its title was tapped.
     */
    static RecyclerView tab(Activity main, int index) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        // The tab strip's first child holds the title views, so index selects the title at the
        // same position as the pager page.
        View title = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index);
        // The tap switches the pager, and the idle after it lets the page run its pending work
        // before its view is read.
        title.performClick();
        AppHost.idle(0);
        // The page is reached through the adapter's getItem for the same index, and its
        // recycler_view is taken from that fragment's view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        // On a busy machine the stand-in may answer after the main thread went quiet.
        for (int wait = 0; wait < 50 && list.getAdapter().getItemCount() == 0; wait++) {
            AppHost.idle(100);
        }
        // Laid out only after rows arrive, because a holder exists only for rows that were laid
        // out.
        layOut(list);
        return list;
    }

    /**
     * Lays the list out on a tall screen, so that every row has its view.
     */
    static void layOut(RecyclerView list) {
        // An exact 480 by 4000 pixel box gives every row in these tests room to be laid out;
        // findViewHolderForAdapterPosition returns null for rows that were not.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    static View row(RecyclerView list, int position) {
        // If the position has no holder, findViewHolderForAdapterPosition returns null and reading
        // itemView throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The tracking screen's steps, laid out, once it shows the carrier and number sent and one step.
     */
    static RecyclerView oneTrackingStep(Activity tracking, String company, String number) {
        // Each label and value are matched as one string, joined by a full-width colon as the
        // screen shows them.
        assertTrue(AppHost.texts(tracking.getWindow().getDecorView()).containsAll(List.of("配送方式：" + company, "运单编号：" + number)));
        RecyclerView steps = (RecyclerView) tracking.findViewById(R.id.post_info_recycler_view);
        layOut(steps);
        // Exactly one step must be listed before rows are read from the returned list.
        assertEquals(1, steps.getAdapter().getItemCount());
        return steps;
    }

    /**
     * Taps the shown view with the given text in the latest dialog (the IOSAlertDialog buttons).
     */
    static void confirm(String text) {
        // Searches the latest dialog's whole view tree depth first; the first matching view whose
        // click is handled is the one tapped.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Lets the click's follow-up work, such as a request or a new screen, run before the test
        // checks its results.
        AppHost.idle(0);
    }

    private static boolean tapText(View view, String text) {
        // Only an exact text match counts. The result is performClick's, so a matching view with
        // no click listener gives false and the search goes on.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are tried in index order, and the loop stops at the first one that reports
            // a handled click.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Nothing in this subtree matched and handled the click.
        return false;
    }

    private static long requestsWith(String field, String value) {
        // Counts the recorded requests whose field equals value; calling equals on value means
        // requests that lack the field never match.
        return BackendServer.requests().stream().filter(r -> value.equals(r.get(field))).count();
    }

    @Test
    public void threeTabsListTheirOrdersAndKeepThemOnReturn() {
        Activity main = ordersTab();
        assertTrue(AppHost.texts(main.findViewById(R.id.tab_layout)).containsAll(List.of("待处理", "已处理", "已完成")));
        List<String> first = AppHost.texts(row(tab(main, 0), 0));
        // The first pending row shows both goods, a summary with item count, total and shipping
        // fee, the delivery method and the ship button.
        assertTrue(first.toString(), first.containsAll(List.of("王小丫", "红富士苹果 500g", "进口香蕉 1kg", "待发货",
                "共2件商品 合计：￥ 37.60（含运费￥ 0.00）", "配送方式：自取", "发货")));
        // The second pending row uses courier delivery, which the courier test depends on.
        assertTrue(AppHost.texts(row(tab(main, 0), 1)).contains("配送方式：快递配送"));
        RecyclerView shipped = tab(main, 1);
        assertEquals(2, shipped.getAdapter().getItemCount());
        assertTrue(AppHost.texts(row(shipped, 0)).containsAll(List.of("赵晓梅", "已发货", "查看物流")));
        // Not every shipped row offers tracking; the second one has no tracking button.
        assertTrue(AppHost.texts(row(shipped, 1)).stream().noneMatch(t -> t.equals("查看物流")));
        RecyclerView done = tab(main, 2);
        assertTrue(AppHost.texts(row(done, 0)).containsAll(List.of("周晓敏", "订单完成", "查看评论")));
        assertTrue(AppHost.texts(row(done, 1)).stream().noneMatch(t -> t.equals("查看评论")));
        // Each tab's request carried its own orderStatus; goods orders use 10, 20 and 30, where
        // go-orders use 1, 2 and 3.
        for (String status : new String[] {"10", "20", "30"}) {
            assertTrue(status, requestsWith("orderStatus", status) > 0);
        }
        // The list request carries the token issued for the merchant who logged in.
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/order/getGoodsOrderList").get("token"));

        // Back on the first tab, its list is still there.
        assertEquals(2, tab(main, 0).getAdapter().getItemCount());
        assertTrue(AppHost.texts(row(tab(main, 0), 0)).contains("王小丫"));
    }

    @Test
    public void selfPickupOrderShipsAfterConfirming() {
        Activity main = ordersTab();
        // button_two on the self-pickup row first asks for confirmation in a dialog.
        row(tab(main, 0), 0).findViewById(R.id.button_two).performClick();
        AppHost.idle(0);
        confirm("确定");
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request shipped = BackendServer.lastRequest("business/api/order/setGoodsDelivery");
        assertEquals("1001", shipped.get("orderId"));
        // Self-pickup shipping sends only the order id, with no courier fields.
        assertNull(shipped.get("expressCompany"));
        assertNull(shipped.get("expressCode"));
        // No new screen opens after a self-pickup order ships.
        assertNull(AppHost.next(main));
    }

    @Test
    public void courierOrderShipsWithCompanyAndTrackingNumber() {
        Activity main = ordersTab();
        // On the courier row the same button, once confirmed, opens PostGoodActivity instead of
        // shipping at once.
        row(tab(main, 0), 1).findViewById(R.id.button_two).performClick();
        AppHost.idle(0);
        confirm("确定");
        Activity post = AppHost.next(main);
        assertEquals(PostGoodActivity.class, post.getClass());
        AppHost.click(post, R.id.commit);
        assertEquals("请填写快递公司", ShadowToast.getTextOfLatestToast());

        AppHost.click(post, R.id.select_mail_company);
        // Taken before next so the picker's result can be delivered to post against this intent.
        Intent pick = Shadows.shadowOf(post).peekNextStartedActivityForResult().intent;
        Activity express = AppHost.next(post);
        RecyclerView companies = (RecyclerView) express.findViewById(R.id.list);
        layOut(companies);
        assertEquals(List.of("顺丰速运"), AppHost.texts(row(companies, 0)));
        assertEquals(List.of("中通快递"), AppHost.texts(row(companies, 1)));
        row(companies, 0).performClick();
        // Choosing a row finishes the picker with its result already set.
        assertTrue(express.isFinishing());
        Shadows.shadowOf(post).receiveResult(pick, Shadows.shadowOf(express).getResultCode(),
                Shadows.shadowOf(express).getResultIntent());
        // The chosen courier's name replaces the button text on the shipping screen.
        assertEquals("顺丰速运", ((TextView) post.findViewById(R.id.select_mail_company)).getText().toString());

        // A number made only of spaces is rejected just like an empty one.
        AppHost.type(post, R.id.mail_model, "  ");
        AppHost.click(post, R.id.commit);
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        AppHost.type(post, R.id.mail_model, "SF5566001122");
        AppHost.click(post, R.id.commit);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request shipped = BackendServer.lastRequest("business/api/order/setGoodsDelivery");
        assertEquals("1002", shipped.get("orderId"));
        assertEquals("顺丰速运", shipped.get("expressCompany"));
        assertEquals("SF5566001122", shipped.get("expressCode"));
        assertTrue(post.isFinishing());

        // Now first among the shipped: its tracking is the company and number sent, with one step
        // at the time of shipping, which the detail shows as 发货商品时间.
        Activity again = ordersTab();
        // button_one on a shipped goods-order row opens tracking, whereas on a go-order row it is
        // button_two.
        row(tab(again, 1), 0).findViewById(R.id.button_one).performClick();
        AppHost.idle(0);
        Activity tracking = AppHost.next(again);
        assertEquals("1002", BackendServer.lastRequest("business/api/order/getOrderShipping").get("orderId"));
        RecyclerView steps = oneTrackingStep(tracking, "顺丰速运", "SF5566001122");
        // The home activity is still usable behind tracking, so tapping the row now opens the
        // order detail.
        row(tab(again, 1), 0).performClick();
        AppHost.idle(0);
        Activity detail = AppHost.next(again);
        // The detail's shipping time is read first; the single tracking step must then show
        // exactly that time.
        String time = ((TextView) detail.findViewById(R.id.post_good_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(List.of("商家已发货", time), AppHost.texts(row(steps, 0)));
    }

    @Test
    public void orderDetailShowsTheOrderAndPrintsOnOldPos() {
        // With this model value, the printed lines are read from payService.
        CommomUtil.device_model = "P2000";
        Activity main = ordersTab();
        row(tab(main, 0), 0).performClick();
        AppHost.idle(0);
        Activity detail = AppHost.next(main);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        assertEquals("1001", BackendServer.lastRequest("business/api/order/getGoodsOrderDetails").get("orderId"));
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("收件人：王小丫", "收货地址：上海市浦东新区世纪大道100号5楼(13900000011)",
                "红富士苹果 500g", "进口香蕉 1kg", "￥0.00", "￥37.60", "201612160001", "5.00", "发货")));
        // A pending order shows neither the refund section nor the shipping-time label.
        assertTrue(texts.stream().noneMatch(t -> t.equals("退款详情") || t.equals("发货商品时间")));
        AppHost.click(detail, R.id.contact_buyer_layout);
        // The intent is only peeked, so ChatActivity is never actually launched.
        Intent chat = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat user id is the same number shown in brackets after the delivery address.
        assertEquals("13900000011", chat.getStringExtra(ChatActivity.KEY_USER_ID));
        assertEquals("鲜果优选生活超市", chat.getStringExtra("nickName"));

        AppHost.click(detail, R.id.rl_print_order);
        List<String> lines = AppHost.payService.getPrintedLines();
        // Each goods line is printed as name, quantity and unit price, separated by two spaces.
        assertTrue(lines.toString(), lines.contains("商品名称:红富士苹果 500g  数量:2  单价:12.80"));
        assertTrue(lines.contains("商品名称:进口香蕉 1kg  数量:1  单价:17.00"));
        assertTrue(lines.contains("总价:  ￥37.60"));
    }

    @Test
    public void shippedOrderShowsItsTracking() {
        Activity main = ordersTab();
        row(tab(main, 1), 0).findViewById(R.id.button_one).performClick();
        AppHost.idle(0);
        Activity tracking = AppHost.next(main);
        assertEquals(LogisticsActivity.class, tracking.getClass());
        assertEquals("1003", BackendServer.lastRequest("business/api/order/getOrderShipping").get("orderId"));
        RecyclerView steps = (RecyclerView) tracking.findViewById(R.id.post_info_recycler_view);
        // Laid out before rows are read; the step rows list the newest step first.
        layOut(steps);
        assertTrue(AppHost.texts(tracking.getWindow().getDecorView()).containsAll(List.of("配送方式：顺丰速运", "运单编号：SF1234567890")));
        // Each step row shows exactly two texts, the description and then its time.
        assertEquals(List.of("上海市浦东新区 已签收", "2026-12-16 15:20:00"), AppHost.texts(row(steps, 0)));
        assertEquals(List.of("上海转运中心 已发出", "2026-12-16 08:10:00"), AppHost.texts(row(steps, 1)));
    }

    @Test
    public void completedOrderShowsTheBuyersReview() {
        Activity main = ordersTab();
        // button_one on a completed row opens EvaluateActivity for that order.
        row(tab(main, 2), 0).findViewById(R.id.button_one).performClick();
        AppHost.idle(0);
        Activity review = AppHost.next(main);
        assertEquals(EvaluateActivity.class, review.getClass());
        assertEquals("1005", BackendServer.lastRequest("business/api/order/getGoodsComments").get("orderId"));
        assertEquals("苹果很新鲜，送货也快", ((TextView) review.findViewById(R.id.tv_content)).getText().toString());
        GridView pictures = (GridView) review.findViewById(R.id.gv_evaluate);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        // The picture grid is shown and holds the review's two images.
        assertEquals(2, pictures.getAdapter().getCount());
    }

    /**
     * The row's status is the row's own line, not one of its goods lines.
     */
    @Test
    public void rowShowsItsStatusOnItsOwnLine() {
        View row = row(tab(ordersTab(), 0), 0);
        assertTrue(AppHost.texts(row).contains("待发货"));
        // order_goods holds only the goods lines, so the status must sit outside it.
        assertFalse(AppHost.texts(row.findViewById(R.id.order_goods)).contains("待发货"));
    }
}
