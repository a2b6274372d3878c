package com.zallavan.business.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.jpush.android.api.JPushInterface;

import com.library.dto.MessageEvent;
import com.zallavan.business.AppHost;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EventBusConstants;

import org.greenrobot.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import server.BackendServer;

/**
 * Receipt printing: a new-order push ("orderId,2") reaches the push receiver, which hands the
 * order id to the home screen; the home screen fetches the order and prints it on the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The app started from its launcher on the given terminal, the merchant already logged in.
     */
    private static void start(String deviceModel) {
        CommomUtil.device_model = deviceModel;
        Hawk.put("is_login", true);
        Hawk.put("user_token", "token-merchant-13800000001");
        AppHost.launch();
        AppHost.idle(0);
    }

    @Test
    public void newOrderPushesArePrintedInTurnOnOldPos() {
        start("P2000");
        JPushInterface.deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "1001,2");
        JPushInterface.deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "1002,2");
        AppHost.idle(0);
        assertEquals("1002", BackendServer.lastRequest("business/api/order/getGoodsOrderDetails").get("orderId"));
        List<String> lines = AppHost.payService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("商户名称（MERCHANT NAME）:鲜果优选生活超市"));
        assertTrue(lines.contains("交易类型（TRANS TYPE）:微信支付"));
        assertTrue(lines.contains("商品名称:红富士苹果 500g  数量:2  单价:12.80"));
        assertTrue(lines.contains("所用优惠券: ￥5.00"));
        assertTrue(lines.contains("总价: ￥42.60"));
        assertTrue(lines.indexOf("订单编号: 201612160001") < lines.indexOf("订单编号: 201612160002"));
        assertTrue(lines.contains("所用红包: ￥3.00"));
        assertTrue(lines.contains("总价: ￥51.50"));
        assertTrue(((List<?>) Hawk.get("order_coming_list")).isEmpty());
    }

    /**
     * The push receiver hands on two more orders just as the first receipt is printed, before the
     * queue moves on: each is printed once.
     */
    @Test
    public void ordersArrivingAsAReceiptEndsArePrintedOnceEach() throws InterruptedException {
        start("P2000");
        JPushInterface.deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "1001,2");
        // The main thread runs one task at a time until the first receipt is printed and its
        // result is handled; the queue's next step is then still waiting.
        while (!AppHost.payService.getPrintedLines().contains("订单编号: 201612160001")) {
            if (ShadowLooper.shadowMainLooper().isIdle()) {
                Thread.sleep(10);
            } else {
                ShadowLooper.shadowMainLooper().runOneTask();
            }
        }
        while (ShadowLooper.shadowMainLooper().isIdle()) {
            Thread.sleep(10);
        }
        ShadowLooper.shadowMainLooper().runOneTask();
        EventBus.getDefault().post(new MessageEvent<String>(EventBusConstants.ORDER_COMEING, "1002"));
        EventBus.getDefault().post(new MessageEvent<String>(EventBusConstants.ORDER_COMEING, "1003"));
        AppHost.idle(0);
        List<String> lines = AppHost.payService.getPrintedLines();
        assertEquals(lines.toString(), 1, Collections.frequency(lines, "订单编号: 201612160002"));
        assertTrue(lines.contains("订单编号: 201612150003"));
    }

    @Test
    public void newPosPrintsTheReceiptAsText() {
        start("i9000S");
        JPushInterface.deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "1002,2");
        AppHost.idle(0);
        List<String> lines = AppHost.cashierService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("交易类型（TRANS TYPE）:支付宝"));
        assertTrue(lines.contains("商品名称:有机小番茄 250g  数量:3  单价:7.20"));
        assertTrue(lines.contains("总价: ￥51.50"));
    }
}
