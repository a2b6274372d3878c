/*
 * Drives the go-order screens end to end under Robolectric against BackendServer. Each test logs
 * in through AppHost and builds PanicBuyOrderActivity directly. It then reads the lists, taps row
 * buttons, and checks both the visible texts and the last request the server recorded for an
 * endpoint. The list helpers tab, row and layOut and the tracking check oneTrackingStep are
 * imported from OrderJobTest, so these tests depend on the same tab-strip, pager and list ids.
 * CommomUtil.device_model is static and is set before a screen is built; the two print tests then
 * read printed lines from different AppHost services.
 */
package com.zallavan.business.activity.business.main.order;

import static com.zallavan.business.activity.business.main.order.OrderJobTest.layOut;
import static com.zallavan.business.activity.business.main.order.OrderJobTest.oneTrackingStep;
import static com.zallavan.business.activity.business.main.order.OrderJobTest.row;
import static com.zallavan.business.activity.business.main.order.OrderJobTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * O8-O10 go-orders: the three lists, the go-order detail with its receipt, shipping with a
 * courier. Nothing in the tree opens PanicBuyOrderActivity, so the tests start it after login.
 */
@RunWith(RobolectricTestRunner.class)
public class GoOrderJobTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the login and screen build in goOrders always happen after
        // AppHost.start.
        AppHost.start();
    }

    /**
     * The go-order screen, started after login reached the home screen.
     */
    private static Activity goOrders() {
        // The activity that next returns is not kept; only the logged-in state is needed before
        // the go-order screen is built.
        AppHost.next(AppHost.login("13800000001", "abc123"));
        // setup() takes the activity through create, start and resume, so its pages exist before
        // tab() looks them up.
        Activity orders = Robolectric.buildActivity(PanicBuyOrderActivity.class).setup().get();
        // Lets queued main-thread work run before the caller reads the tabs.
        AppHost.idle(0);
        return orders;
    }

    @Test
    public void threeTabsListGoOrdersWithTheirActions() {
        Activity orders = goOrders();
        RecyclerView pending = tab(orders, 0);
        // List equality checks order too: buyer, goods name, unit price, a summary of count and
        // total, the status, then the single action button.
        assertEquals(List.of("陈静", "智能手环 第五代", "￥1.00", "共1件商品 合计：￥ 1.00", "待发货", "发货"),
                AppHost.texts(row(pending, 0)));
        // The second pending order has no delivery address, so its ship button only shows a toast
        // and opens nothing.
        row(pending, 1).findViewById(R.id.button_one).performClick();
        assertEquals("用户未填写收货地址", ShadowToast.getTextOfLatestToast());

        RecyclerView shipped = tab(orders, 1);
        assertEquals(2, shipped.getAdapter().getItemCount());
        assertTrue(AppHost.texts(row(shipped, 0)).containsAll(List.of("黄磊", "已发货", "查看物流")));
        // button_two on a shipped row opens tracking; idling first lets the tap's work finish
        // before next picks up the new screen.
        row(shipped, 0).findViewById(R.id.button_two).performClick();
        AppHost.idle(0);
        Activity tracking = AppHost.next(orders);
        // Go-order tracking sends the id under goId, whereas goods-order tracking sends orderId.
        assertEquals("2003", BackendServer.lastRequest("business/api/order/getGoShipping").get("goId"));
        assertTrue(AppHost.texts(tracking.getWindow().getDecorView()).containsAll(List.of("配送方式：中通快递", "运单编号：ZT9876543210")));

        RecyclerView done = tab(orders, 2);
        assertTrue(AppHost.texts(row(done, 0)).containsAll(List.of("郭涛", "订单完成", "查看评价")));
        assertTrue(AppHost.texts(row(done, 1)).contains("未中奖"));
        // button_one on a completed row opens the review screen, which loads comments by the
        // order's id.
        row(done, 0).findViewById(R.id.button_one).performClick();
        AppHost.idle(0);
        assertEquals(EvaluateActivity.class, AppHost.next(orders).getClass());
        assertEquals("2005", BackendServer.lastRequest("business/api/order/getGoodsComments").get("orderId"));
        // Each list request must have gone out with its own orderStatus value; passing the status
        // as the message names the missing one on failure.
        for (String status : new String[] {"1", "2", "3"}) {
            assertTrue(status, BackendServer.requests().stream().anyMatch(r -> status.equals(r.get("orderStatus"))));
        }
    }

    @Test
    public void goOrderDetailShowsTheOrderAndPrintsTheGoodsName() {
        // Set before the screen is built; with this value the printed lines are read from
        // payService.
        CommomUtil.device_model = "P2000";
        Activity orders = goOrders();
        // Tapping the row itself, not one of its buttons, opens PanicOrderDetailActivity.
        row(tab(orders, 0), 0).performClick();
        AppHost.idle(0);
        Activity detail = AppHost.next(orders);
        assertEquals(PanicOrderDetailActivity.class, detail.getClass());
        assertEquals("2001", BackendServer.lastRequest("business/api/order/getGoOrderDetails").get("orderId"));
        List<String> texts = AppHost.texts(detail.getWindow().getDecorView());
        // containsAll matches the texts as a set, so their order on screen does not matter, and
        // the message dumps every text on failure.
        assertTrue(texts.toString(), texts.containsAll(List.of("收件人：陈静", "收货地址：南京市鼓楼区中山路18号(13900000066)",
                "智能手环 第五代", "中奖号码：10000012", "购买次数：3", "微信支付", "10000011", "10000013", "发货")));
        // A pending go-order shows neither the refund section nor the shipping-time label.
        assertTrue(texts.stream().noneMatch(t -> t.equals("退款详情") || t.equals("发货商品时间")));
        // The list row showed ￥1.00 for one item, while the detail totals 3 purchases at 1.00
        // each, so ￥3.00, the same as the printed total.
        assertEquals("￥3.00", AppHost.text(detail, R.id.total_order));

        // Each printed goods line is name, quantity and unit price, separated by two spaces.
        AppHost.click(detail, R.id.rl_print_order);
        List<String> lines = AppHost.payService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("商品名称:智能手环 第五代  数量:3  单价:1.00"));
        assertTrue(lines.contains("总价:  ￥3.00"));
    }

    @Test
    public void newPosPrintsTheGoodsNameOfAGoOrder() {
        // A different model value, so this time the printed lines are read from cashierService
        // instead of payService.
        CommomUtil.device_model = "i9000S";
        Activity orders = goOrders();
        row(tab(orders, 1), 0).performClick();
        AppHost.idle(0);
        Activity detail = AppHost.next(orders);
        // On this detail, contacting the buyer ends in a toast, whereas the goods-order detail
        // opens ChatActivity.
        AppHost.click(detail, R.id.contact_buyer_layout);
        assertEquals("查询不到该买家信息", ShadowToast.getTextOfLatestToast());
        AppHost.click(detail, R.id.rl_print_order);
        List<String> lines = AppHost.cashierService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("商品名称:电动牙刷  数量:2  单价:1.00"));
    }

    @Test
    public void goOrderShipsWithCompanyAndTrackingNumber() {
        Activity orders = goOrders();
        // button_one on the first pending go-order is the ship action and opens
        // DeliverGoodActivity.
        row(tab(orders, 0), 0).findViewById(R.id.button_one).performClick();
        AppHost.idle(0);
        Activity deliver = AppHost.next(orders);
        assertEquals(DeliverGoodActivity.class, deliver.getClass());
        // Commit checks the company before the number, so an empty form reports the missing
        // company first.
        AppHost.click(deliver, R.id.commit);
        assertEquals("请填写快递公司", ShadowToast.getTextOfLatestToast());

        AppHost.click(deliver, R.id.select_mail_company);
        // Taken before next so the picker's result can be delivered back to deliver against the
        // same request intent.
        Intent pick = Shadows.shadowOf(deliver).peekNextStartedActivityForResult().intent;
        Activity express = AppHost.next(deliver);
        RecyclerView companies = (RecyclerView) express.findViewById(R.id.list);
        layOut(companies);
        row(companies, 1).performClick();
        // Robolectric does not return results by itself; receiveResult passes the picker's result
        // code and intent to deliver.
        Shadows.shadowOf(deliver).receiveResult(pick, Shadows.shadowOf(express).getResultCode(),
                Shadows.shadowOf(express).getResultIntent());
        AppHost.click(deliver, R.id.commit);
        assertEquals("请填写快递单号", ShadowToast.getTextOfLatestToast());
        // With a company chosen only the number is missing; once it is typed, the commit is sent.
        AppHost.type(deliver, R.id.mail_model, "ZT6655443322");
        AppHost.click(deliver, R.id.commit);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request shipped = BackendServer.lastRequest("business/api/order/setGoDelivery");
        assertEquals("2001", shipped.get("orderId"));
        assertEquals("中通快递", shipped.get("expressCompany"));
        assertEquals("ZT6655443322", shipped.get("expressCode"));
        // A successful shipment closes the shipping screen.
        assertTrue(deliver.isFinishing());

        // Now first among the shipped: its tracking is the company and number sent, with one step.
        Activity again = goOrders();
        // A fresh login and a newly built screen reload the lists, so the shipped tab reflects the
        // order just sent.
        row(tab(again, 1), 0).findViewById(R.id.button_two).performClick();
        AppHost.idle(0);
        Activity tracking = AppHost.next(again);
        assertEquals("2001", BackendServer.lastRequest("business/api/order/getGoShipping").get("goId"));
        // The carrier and number must be exactly those sent in setGoDelivery.
        RecyclerView steps = oneTrackingStep(tracking, "中通快递", "ZT6655443322");
        List<String> step = AppHost.texts(row(steps, 0));
        assertEquals("商家已发货", step.get(0));
        // The step time differs on every run, so only its yyyy-MM-dd HH:mm:ss shape is checked.
        assertTrue(step.get(1), step.get(1).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
