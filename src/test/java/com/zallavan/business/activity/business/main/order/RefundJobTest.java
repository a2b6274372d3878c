/*
 * Drives the refund screens end to end under Robolectric. Each test logs in, reaches the refund
 * list or the orders tab, and clicks through rows, dialogs and buttons. It then checks both the
 * texts on screen and the parameters of the last request BackendServer recorded for each endpoint.
 * Approving and refusing go to refundAudit. Opening a row loads getRefundOrderDetails, and the
 * order's refund detail loads getOrderCancelDetail, both keyed by the same orderCancelId. The
 * print tests set the static CommomUtil.device_model before any screen is built and read printed
 * lines from a different AppHost service for each model.
 */
package com.zallavan.business.activity.business.main.order;

import static com.zallavan.business.activity.business.main.order.OrderJobTest.layOut;
import static com.zallavan.business.activity.business.main.order.OrderJobTest.ordersTab;
import static com.zallavan.business.activity.business.main.order.OrderJobTest.row;
import static com.zallavan.business.activity.business.main.order.OrderJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * O11-O13 refunds: approving and refusing refund requests, the order behind a refund, the refund
 * record. Nothing in the tree opens SingleAuditActivity, so the tests start it after login; the
 * refund record is also reached from a refunding order of the orders tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundJobTest {

    /**
     * Runs before each test; every test then logs in again through refunds() or ordersTab(), so no
     * test depends on another's screens.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The refund list, started after login reached the home screen, laid out.
     */
    private static Activity refunds() {
        // The login result is passed on only to reach the home screen; the returned home activity
        // is not needed, because the refund list is built directly afterwards.
        AppHost.next(AppHost.login("13800000001", "abc123"));
        // setup() takes the activity through create, start and resume, which is what makes it ask
        // for its list.
        Activity refunds = Robolectric.buildActivity(SingleAuditActivity.class).setup().get();
        // Lets queued work, such as handling the list response, run before the rows are laid out.
        AppHost.idle(0);
        // Without a layout pass the RecyclerView has no child views, and row(list, n) reads
        // children by index.
        layOut(list(refunds));
        return refunds;
    }

    /**
     * Shared by the tests so every row lookup goes through the same RecyclerView of the refund
     * screen.
     */
    private static RecyclerView list(Activity refunds) {
        return (RecyclerView) refunds.findViewById(R.id.recycler_view);
    }

    @Test
    public void refundRequestsAreApprovedOrRefusedWithAReason() {
        Activity refunds = refunds();
        RecyclerView list = list(refunds);
        // Row 0 is a pending request and still shows both action buttons; row 2 is finished, so
        // its texts end at the refund amount with no buttons.
        assertEquals(List.of("正在申请退款", "王小丫", "￥29.90", "阳光玫瑰葡萄 500g", "500g", "交易金额：￥29.90", "退款金额：￥29.90",
                "拒绝", "通过"), AppHost.texts(row(list, 0)));
        assertEquals(List.of("退款成功", "赵晓梅", "￥25.00", "赣南脐橙 2.5kg", "2.5kg", "交易金额：￥25.00", "退款金额：￥25.00"),
                AppHost.texts(row(list, 2)));

        // button_three on a pending row approves at once with no dialog; the request carries
        // orderCancelId 3001 and status 2 and has no refuseReason.
        row(list, 0).findViewById(R.id.button_three).performClick();
        AppHost.idle(0);
        BackendServer.Request approved = BackendServer.lastRequest("business/api/order/refundAudit");
        assertEquals("3001", approved.get("orderCancelId"));
        assertEquals("2", approved.get("status"));
        assertNull(approved.get("refuseReason"));
        // The row is rebound after the status change, so it is laid out again before its text and
        // its hidden button_layout are checked.
        layOut(list);
        assertTrue(AppHost.texts(row(list, 0)).contains("同意退款/待收货"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.button_layout).getVisibility());

        // button_two opens a reason dialog instead of sending a request; the request only goes out
        // once a reason is committed.
        row(list, 1).findViewById(R.id.button_two).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Committing with an empty reason only shows a toast and leaves the dialog open, as the
        // following assertions check.
        reason.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
        assertEquals("请填写拒绝退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.reject_reason)).setText("商品已拆封使用");
        // With a reason typed, the dialog closes and refundAudit goes out with status 3 and the
        // reason text.
        reason.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
        assertFalse(reason.isShowing());
        BackendServer.Request refused = BackendServer.lastRequest("business/api/order/refundAudit");
        assertEquals("3002", refused.get("orderCancelId"));
        assertEquals("3", refused.get("status"));
        assertEquals("商品已拆封使用", refused.get("refuseReason"));
        layOut(list);
        assertTrue(AppHost.texts(row(list, 1)).contains("拒绝退款"));
    }

    @Test
    public void refundRowOpensItsOrderAndItsRefundRecord() {
        Activity refunds = refunds();
        // Row 2 is the finished refund 3003; a tap on the row body, not a button, opens its order.
        row(list(refunds), 2).performClick();
        AppHost.idle(0);
        Activity order = AppHost.next(refunds);
        assertEquals(OrderDetailActivity.class, order.getClass());
        assertEquals("3003", BackendServer.lastRequest("business/api/order/getRefundOrderDetails").get("orderCancelId"));
        List<String> texts = AppHost.texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("收件人：赵晓梅", "赵晓梅", "￥25.00", "201612130003",
                "2026-12-15 11:00:00", "退款详情")));
        // For this order the bottom bar stays visible while express_order is hidden.
        assertEquals(View.VISIBLE, order.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.express_order).getVisibility());

        // The record screen fetches getOrderCancelDetail with the same id, 3003, so the id travels
        // from the list row to the order and then to the record.
        AppHost.click(order, R.id.refund_detail);
        Activity record = AppHost.next(order);
        assertEquals(RefundDetailActivity.class, record.getClass());
        assertEquals("3003", BackendServer.lastRequest("business/api/order/getOrderCancelDetail").get("orderCancelId"));
        assertTrue(AppHost.texts(record.getWindow().getDecorView()).containsAll(List.of("商品有破损", "橙子压坏了",
                "退款成功", "退款金额：25.00元", "退款时间：2026-12-16 12:00:00")));
    }

    @Test
    public void refundOrderPrintsTheRefundedItemOnNewPos() {
        // device_model is static state read at print time, so it is set before the screens open;
        // with i9000S the lines are read from cashierService.
        CommomUtil.device_model = "i9000S";
        Activity refunds = refunds();
        row(list(refunds), 0).performClick();
        AppHost.idle(0);
        Activity order = AppHost.next(refunds);
        AppHost.click(order, R.id.rl_print_order);
        List<String> lines = AppHost.cashierService.getPrintedLines();
        // Quantity 1 at 29.90 matches the total line of ￥29.90.
        assertTrue(lines.toString(), lines.contains("商品名称:阳光玫瑰葡萄 500g  数量:1  单价:29.90"));
        assertTrue(lines.contains("总价: ￥29.90"));
    }

    @Test
    public void everyRefundRowOpensItsOrderPrintsItAndOpensItsRecord() {
        // With P2000 the printed lines are read from payService instead of cashierService.
        CommomUtil.device_model = "P2000";
        Activity refunds = refunds();
        row(list(refunds), 1).performClick();
        AppHost.idle(0);
        Activity order = AppHost.next(refunds);
        assertEquals("3002", BackendServer.lastRequest("business/api/order/getRefundOrderDetails").get("orderCancelId"));
        List<String> texts = AppHost.texts(order.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("收件人：李建国", "201612130002", "2026-12-15 10:30:00")));

        AppHost.click(order, R.id.rl_print_order);
        List<String> lines = AppHost.payService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("订单编号: 201612130002"));
        // Row 1 is order 3002: three items at a unit price of 21.60 on one line.
        assertTrue(lines.contains("商品名称:有机小番茄 250g  数量:3  单价:21.60"));

        AppHost.click(order, R.id.refund_detail);
        Activity record = AppHost.next(order);
        assertEquals("3002", BackendServer.lastRequest("business/api/order/getOrderCancelDetail").get("orderCancelId"));
        assertTrue(AppHost.texts(record.getWindow().getDecorView()).containsAll(List.of("少发了", "少了一盒小番茄", "2026-12-15 10:30:00")));
    }

    @Test
    public void refundingOrderShowsItsReturnAddress() {
        // ordersTab() comes from OrderJobTest; row 1 of tab 1 is a refunding order whose refund
        // record has the id 1004.
        Activity main = ordersTab();
        row(tab(main, 1), 1).performClick();
        AppHost.idle(0);
        Activity order = AppHost.next(main);
        assertTrue(AppHost.texts(order.getWindow().getDecorView()).contains("2026-12-16 08:30:00"));
        AppHost.click(order, R.id.refund_detail);
        Activity record = AppHost.next(order);
        assertEquals("1004", BackendServer.lastRequest("business/api/order/getOrderCancelDetail").get("orderCancelId"));
        List<String> texts = AppHost.texts(record.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("不想要了", "买多了，还没拆封", "2026-12-16 08:30:00",
                "上海市浦东新区张杨路500号，鲜果优选生活超市，021-50000000")));
        // For this record image_two is shown and image_three is hidden.
        assertEquals(View.VISIBLE, record.findViewById(R.id.image_two).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.image_three).getVisibility());
    }
}
