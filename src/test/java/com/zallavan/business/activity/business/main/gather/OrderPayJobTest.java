/*
 * Pays one order in each way the pay dialog offers, with the terminal chosen by the model string
 * set in CommomUtil.device_model before the order screen is built. Every test taps the pay button
 * and an option in the dialog, then checks what followed: requests recorded by BackendServer, the
 * latest toast, lines printed through AppHost.payService or AppHost.cashierService, and the
 * activity the order started. One model prints through payService itself, another hands payment to
 * an external cashier for a result, and one with no terminal shows an unsupported toast. The
 * customer-scan case sleeps in real time so that the screen's 3-second timer can poll once.
 */
package com.zallavan.business.activity.business.main.gather;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * Take payment for an order in each way the pay dialog offers, wait for a customer-scan
 * payment, payment success, scan the customer's payment code. The card terminal answers as
 * with no card presented; the terminal's cashier app answers as not paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // The ringer is set to silent on the hosted AudioManager after AppHost.start and before
        // any payment screen opens.
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * The order on the given terminal, with the pay dialog's option tapped.
     */
    private static OrderDetailActivity pay(OrderDetailActivity order, int option) {
        // The option is looked up in ShadowDialog.getLatestDialog, so this tap must be the last
        // thing to open a dialog before the lookup.
        click(order, R.id.tv_pay_money);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppHost.idle(0);
        return order;
    }

    private static OrderDetailActivity order(String deviceModel) {
        // device_model is a static field, so it carries over between tests unless it is set again;
        // every test here sets it through this method before the screen exists.
        CommomUtil.device_model = deviceModel;
        return OrderDetailJobTest.order();
    }

    /**
     * The order with six 红富士苹果 500g, four added on the order screen: 6 × 12.80 and 78.80 in all.
     */
    private static OrderDetailActivity orderOfSixApples(String deviceModel) {
        OrderDetailActivity order = order(deviceModel);
        // The first tap enters edit mode and the last one leaves it; the four add taps on row 0
        // raise the apples from 2, as the cash test prints them, to 6.
        click(order, R.id.rl_edit_done);
        for (int i = 0; i < 4; i++) {
            OrderDetailJobTest.tapRow(order, 0, R.id.iv_add);
        }
        click(order, R.id.rl_edit_done);
        return order;
    }

    static String decodeQr(ImageView view) throws Exception {
        // The cast fails if the view holds anything but a BitmapDrawable, and QRCodeReader throws
        // if no QR code is found, so the test fails rather than comparing null.
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // The pixels are copied row by row with a stride equal to the width, which is the layout
        // RGBLuminanceSource expects.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /**
     * Lets the screen's 3-second timer poll the payment state once.
     */
    static void awaitPoll() throws InterruptedException {
        // The 300 ms past the 3-second period is margin, so that one tick is due before idle lets
        // its work run.
        Thread.sleep(3300);
        AppHost.idle(0);
    }

    @Test
    public void cashIsRecordedPrintedOnOldPosAndEndsOnSuccess() {
        OrderDetailActivity order = order("P2000");
        // The assistant number is typed before paying, so it is sent as userAccount to
        // checkAssest, as assetsAccount to payBefore and as userAccount to cashPayment.
        AppHost.type(order, R.id.et_assistant_number, "13900000002");
        pay(order, R.id.iv_pay_money);
        assertEquals("13900000002", BackendServer.lastRequest("business/api/money/checkAssest").get("userAccount"));
        BackendServer.Request before = BackendServer.lastRequest("business/api/money/payBefore");
        assertEquals("C1612170001", before.get("bn"));
        assertEquals("4", before.get("payType"));
        assertEquals("13900000002", before.get("assetsAccount"));
        assertEquals("13900000002", BackendServer.lastRequest("business/api/money/cashPayment").get("userAccount"));

        List<String> lines = AppHost.payService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("交易类型（TRANS TYPE）:现金支付"));
        assertTrue(lines.contains("订单编号: C1612170001"));
        // Two apples at 12.80 make 25.60, and one water at 2.00 brings the amount actually
        // received to 27.60.
        assertTrue(lines.contains("商品名称:红富士苹果 500g  数量:2  单价:12.80"));
        assertTrue(lines.contains("商品名称:农夫山泉饮用天然水 550ml  数量:1  单价:2.00"));
        assertTrue(lines.contains("实收款:  ￥27.60"));

        // Success both opens PaySuccessActivity and finishes the order screen.
        Activity success = AppHost.next(order);
        assertEquals(PaySuccessActivity.class, success.getClass());
        assertTrue(AppHost.texts(success.getWindow().getDecorView()).contains("收款成功"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void cardOnOldPosIsNotPaidWithoutACard() {
        OrderDetailActivity order = order("P2000");
        pay(order, R.id.iv_pay_union_swing);
        BackendServer.Request before = BackendServer.lastRequest("business/api/money/payBefore");
        assertEquals("3", before.get("payType"));
        // No assistant number was typed, so assetsAccount goes as an empty string.
        assertEquals("", before.get("assetsAccount"));
        // With no card presented, the terminal's prompt is toasted, the dialog closes, and nothing
        // is recorded, printed or opened.
        assertEquals("请刷卡或将银行卡放到POS机的感应区", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(BackendServer.lastRequest("business/api/money/unionpayPayment"));
        assertTrue(AppHost.payService.getPrintedLines().isEmpty());
        assertNull(AppHost.next(order));
        assertFalse(order.isFinishing());
    }

    @Test
    public void cardAndUnionScanNeedATerminal() {
        OrderDetailActivity order = order("Pixel");
        pay(order, R.id.iv_pay_union_swing);
        // payBefore is still sent with payType 3 before the model is found to lack the feature.
        assertEquals("3", BackendServer.lastRequest("business/api/money/payBefore").get("payType"));
        assertEquals("该机型不支持此功能", ShadowToast.getTextOfLatestToast());
        // The toast is reset so that the next assertion proves the scan option raised its own
        // toast and not the card one's.
        ShadowToast.reset();
        pay(order, R.id.iv_pay_union_scan);
        assertEquals("该机型不支持此功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void newPosCashierIsAskedAndNotPaid() {
        OrderDetailActivity order = order("i9000S");
        pay(order, R.id.iv_pay_alipay);
        // getNextStartedActivityForResult removes the intent it returns, so each later call sees
        // the next option's request.
        ShadowActivity.IntentForResult alipay = shadowOf(order).getNextStartedActivityForResult();
        assertEquals("cn.alvivan.poscashier", alipay.intent.getAction());
        assertEquals(OrderDetailActivity.REQ_CODE, alipay.requestCode);
        // The amount goes as the string 27.60, the same total as the cash test.
        assertEquals("27.60", alipay.intent.getStringExtra("amount"));
        assertEquals("1004", alipay.intent.getStringExtra("paytype"));
        // A cancelled result ends the payment as failed.
        shadowOf(order).receiveResult(alipay.intent, Activity.RESULT_CANCELED, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        pay(order, R.id.iv_pay_union_swing);
        assertEquals("3", BackendServer.lastRequest("business/api/money/payBefore").get("payType"));
        assertEquals("1006", shadowOf(order).getNextStartedActivityForResult().intent.getStringExtra("paytype"));
        pay(order, R.id.iv_pay_union_scan);
        Intent unionScan = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals("1010", unionScan.getStringExtra("paytype"));
        ShadowToast.reset();
        // Even a RESULT_OK result fails when its success extra is false; no unionpayPayment
        // request is sent and the cashier prints nothing.
        shadowOf(order).receiveResult(unionScan, Activity.RESULT_OK, new Intent().putExtra("success", "false"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/money/unionpayPayment"));
        assertTrue(AppHost.cashierService.getPrintedLines().isEmpty());
    }

    @Test
    public void wechatCodeIsScannedPaidAndPrintedOnNewPos() {
        OrderDetailActivity order = orderOfSixApples("i9000S");
        pay(order, R.id.iv_pay_wechat);
        // peek leaves the started intent queued, so AppHost.next can still open the scanner from
        // it below.
        ShadowActivity.IntentForResult request = shadowOf(order).peekNextStartedActivityForResult();
        assertEquals(OrderDetailActivity.REQUEST_SCAN_PRODUCT, request.requestCode);
        AliWechatPayScanActivity scanner = AppHost.next(order);
        assertTrue(AppHost.texts(scanner.getWindow().getDecorView()).contains("扫描支付"));
        assertEquals(View.GONE, scanner.getmButton().getVisibility());
        // Handing a decoded QR result to the scanner stands for a scan and makes the scanner
        // finish with the code in its result.
        scanner.handleDecode(new Result("134567890123456789", null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are delivered back to the order under the scan
        // request code.
        shadowOf(order).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppHost.idle(0);

        BackendServer.Request paid = BackendServer.lastRequest("business/api/money/scanPayment");
        assertEquals("C1612170001", paid.get("bn"));
        assertEquals("1", paid.get("payType"));
        assertEquals("134567890123456789", paid.get("code"));
        List<String> lines = AppHost.cashierService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("交易类型（TRANS TYPE）:微信支付"));
        // Six apples at 12.80 print as 76.8, with one decimal, while the totals print with two.
        assertTrue(lines.contains("商品名称:红富士苹果 500g  数量:6  单价:12.80  共: ￥76.8"));
        assertTrue(lines.containsAll(List.of("总价:  ￥78.80", "人工调价:  ￥0.00", "实收款:  ￥78.80")));
        assertEquals(PaySuccessActivity.class, AppHost.next(order).getClass());
    }

    @Test
    public void customerScanIsPolledUntilPaid() throws Exception {
        OrderDetailActivity order = orderOfSixApples("i9000S");
        pay(order, R.id.iv_pay_bytime);
        Intent opened = shadowOf(order).getNextStartedActivity();
        // type 1 is later carried in the QR text as type=1.
        assertEquals(1, opened.getIntExtra("type", -1));
        // The screen is built from the same intent the order started, and setup takes it through
        // create, start and resume.
        ActivityController<ByTimePayActivity> controller = Robolectric.buildActivity(ByTimePayActivity.class, opened).setup();
        ByTimePayActivity qr = controller.get();
        try {
            assertEquals("78.80", OrderDetailJobTest.text(qr.getWindow().getDecorView(), R.id.tv_money));
            assertEquals("?bn=C1612170001&type=1&urlType=1", decodeQr(qr.findViewById(R.id.iv_qrcode)));
            AppHost.idle(0);
            // No state request is sent before the first 3-second tick.
            assertNull(BackendServer.lastRequest("business/api/custom/bytimePayState"));

            awaitPoll();
            // The first poll sends the order's bn, and the backend's answer leads to printing and
            // then to success.
            assertEquals("C1612170001", BackendServer.lastRequest("business/api/custom/bytimePayState").get("bn"));
            List<String> lines = AppHost.cashierService.getPrintedLines();
            assertTrue(lines.toString(), lines.contains("交易类型（TRANS TYPE）: Bytime扫码支付"));
            assertTrue(lines.contains("商品名称:红富士苹果 500g  数量:6  单价:12.80  共: ￥76.8"));
            assertTrue(lines.contains("商品名称:农夫山泉饮用天然水 550ml  数量:1  单价:2.00  共: ￥2.0"));
            assertTrue(lines.containsAll(List.of("总价:  ￥78.80", "人工调价:  ￥0.00", "实收款:  ￥78.80")));
            assertEquals(PaySuccessActivity.class, AppHost.next(qr).getClass());
            assertTrue(qr.isFinishing());
            assertTrue(order.isFinishing());
        } finally {
            // The screen is taken through pause, stop and destroy even when an assertion above
            // fails.
            controller.pause().stop().destroy();
        }
    }
}
