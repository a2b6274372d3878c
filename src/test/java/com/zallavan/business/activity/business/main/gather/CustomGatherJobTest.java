/*
 * Pays a typed amount and remark with no goods on the custom cashier screen, along each payment
 * option. custom sets the static CommomUtil.device_model before login, which picks the terminal's
 * payment path. pay presses confirm and taps one option in the payment dialog. Tests then read the
 * checkAssest, beforeCustomPayment, submitCustomPayment and bytimePayState requests from
 * BackendServer. Receipts print to AppHost.cashierService on the i9000S model and to
 * AppHost.payService on the P2000 model. Options handed to the terminal's cashier app are answered
 * through receiveResult. The customer-scan option opens ByTimePayActivity, which the test builds
 * and tears down itself.
 */
package com.zallavan.business.activity.business.main.gather;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import server.BackendServer;

/**
 * Collect a custom amount (no goods), with the customer-scan wait it opens: the custom
 * cashier tile of the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomGatherJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The custom cashier screen on the given terminal, the amount and remark typed in.
     */
    private static CustomGatherActivity custom(String deviceModel, String amount) {
        // The model is a static field that outlives a test, so each test sets it again before
        // logging in.
        CommomUtil.device_model = deviceModel;
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        click(main, R.id.iv_custom_gather);
        CustomGatherActivity custom = AppHost.next(main);
        AppHost.idle(0);
        AppHost.type(custom, R.id.et_pay_money, amount);
        AppHost.type(custom, R.id.et_remark, "会员卡充值");
        return custom;
    }

    private static void pay(CustomGatherActivity custom, int option) {
        click(custom, R.id.tv_confirm);
        // option is the view id of a payment choice in the dialog that confirm opened.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppHost.idle(0);
    }

    @Test
    public void cashIsCollectedAndPrintedOnNewPos() {
        CustomGatherActivity custom = custom("i9000S", "");
        String orderNumber = OrderDetailJobTest.text(custom.getWindow().getDecorView(), R.id.tv_order_number);
        // The screen makes its own order number: O followed by 15 digits, behind the
        // five-character label.
        assertTrue(orderNumber, orderNumber.matches("订单编号：O\\d{15}"));
        Dialog shown = ShadowDialog.getLatestDialog();
        click(custom, R.id.tv_confirm);
        // With no amount, confirm opens no payment dialog, so the newest dialog is still the one
        // shown before the tap.
        assertSame(shown, ShadowDialog.getLatestDialog());
        AppHost.type(custom, R.id.et_pay_money, "2000000");
        // A typed 2000000 is cut back to 1000000.0 in the field.
        assertEquals("1000000.0", OrderDetailJobTest.text(custom.getWindow().getDecorView(), R.id.et_pay_money));

        AppHost.type(custom, R.id.et_pay_money, "58.5");
        AppHost.type(custom, R.id.et_assistant_number, "13900000002");
        // Cash first checks the assistant number with checkAssest, then sends beforeCustomPayment
        // and submitCustomPayment, both with payType 4.
        pay(custom, R.id.iv_pay_money);
        assertEquals("13900000002", BackendServer.lastRequest("business/api/money/checkAssest").get("userAccount"));
        BackendServer.Request before = BackendServer.lastRequest("business/api/custom/beforeCustomPayment");
        // The amount goes to beforeCustomPayment under the key moeny, but to submitCustomPayment
        // under money.
        assertEquals("58.5", before.get("moeny"));
        assertEquals("4", before.get("payType"));
        assertEquals("13900000002", before.get("mobile"));
        BackendServer.Request submit = BackendServer.lastRequest("business/api/custom/submitCustomPayment");
        // substring(5) drops the label from "订单编号：O…", leaving the O number the submit carries.
        assertEquals(orderNumber.substring(5), submit.get("orderNumber"));
        assertEquals("58.5", submit.get("money"));
        assertEquals("会员卡充值", submit.get("note"));
        // Cash sends an empty code.
        assertEquals("", submit.get("code"));
        assertEquals("4", submit.get("payType"));

        List<String> lines = AppHost.cashierService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("交易类型（TRANS TYPE）:现金支付"));
        assertTrue(lines.contains("实收款:  ￥58.5"));
        assertTrue(lines.contains("备注:  会员卡充值"));
        assertEquals(PaySuccessActivity.class, AppHost.next(custom).getClass());
        assertTrue(custom.isFinishing());
    }

    @Test
    public void cardOnOldPosIsNotPaidWithoutACard() {
        // Card on the P2000 reaches beforeCustomPayment with payType 3 but stops at a swipe
        // prompt, so no submit is sent and nothing is printed.
        CustomGatherActivity custom = custom("P2000", "12");
        pay(custom, R.id.iv_pay_union_swing);
        BackendServer.Request before = BackendServer.lastRequest("business/api/custom/beforeCustomPayment");
        assertEquals("3", before.get("payType"));
        assertEquals("12", before.get("moeny"));
        assertEquals("请刷卡或将银行卡放到POS机的感应区", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/custom/submitCustomPayment"));
        assertTrue(AppHost.payService.getPrintedLines().isEmpty());
    }

    @Test
    public void customerScanOfTheAmountPrintsTheRemarkOnOldPos() throws Exception {
        CustomGatherActivity custom = custom("P2000", "12");
        pay(custom, R.id.iv_pay_bytime);
        BackendServer.Request submit = BackendServer.lastRequest("business/api/custom/submitCustomPayment");
        // The customer-scan option submits with payType 6 before the customer has paid; payment is
        // then learned by polling.
        assertEquals("6", submit.get("payType"));
        Intent opened = shadowOf(custom).getNextStartedActivity();
        // The started intent is replayed into a controller, and setup runs the full start-up
        // lifecycle; the finally destroys it even if an assertion fails.
        ActivityController<ByTimePayActivity> controller = Robolectric.buildActivity(ByTimePayActivity.class, opened).setup();
        ByTimePayActivity qr = controller.get();
        try {
            assertEquals("12", OrderDetailJobTest.text(qr.getWindow().getDecorView(), R.id.tv_money));
            // The QR code encodes a query with the submitted order number as bn, type=0 and
            // urlType=1.
            assertEquals("?bn=" + submit.get("orderNumber") + "&type=0&urlType=1", OrderPayJobTest.decodeQr(qr.findViewById(R.id.iv_qrcode)));
            OrderPayJobTest.awaitPoll();
            // The poll asks bytimePayState by the same order number.
            assertEquals(submit.get("orderNumber"), BackendServer.lastRequest("business/api/custom/bytimePayState").get("bn"));
            List<String> lines = AppHost.payService.getPrintedLines();
            assertTrue(lines.toString(), lines.contains("实收款:  ￥12"));
            assertTrue(lines.contains("备注（REFERENCE）:会员卡充值"));
            assertEquals(PaySuccessActivity.class, AppHost.next(qr).getClass());
            // Later polls print no second receipt and open no second success screen.
            OrderPayJobTest.awaitPoll();
            assertEquals(1, Collections.frequency(AppHost.payService.getPrintedLines(), "实收款:  ￥12"));
            assertNull(shadowOf(qr).getNextStartedActivity());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    /**
     * The terminal's cashier app reports the union scan paid: it is submitted as a union payment,
     * not as the option tried before it.
     */
    @Test
    public void unionScanIsSubmittedAsUnionPayment() {
        CustomGatherActivity custom = custom("i9000S", "12");
        pay(custom, R.id.iv_pay_wechat);
        // The WeChat attempt is cancelled first, so the union scan that follows must be submitted
        // with its own type, not this one.
        ShadowActivity.IntentForResult scan = shadowOf(custom).getNextStartedActivityForResult();
        shadowOf(custom).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        pay(custom, R.id.iv_pay_union_scan);
        ShadowActivity.IntentForResult cashier = shadowOf(custom).getNextStartedActivityForResult();
        // The union scan hands the terminal's cashier app paytype 1010.
        assertEquals("1010", cashier.intent.getStringExtra("paytype"));
        // Success comes back as the string extra success=true with RESULT_OK.
        shadowOf(custom).receiveResult(cashier.intent, Activity.RESULT_OK, new Intent().putExtra("success", "true"));
        AppHost.idle(0);
        // A union scan is submitted as payType 3, the same type the card option sends.
        assertEquals("3", BackendServer.lastRequest("business/api/custom/submitCustomPayment").get("payType"));
        assertEquals(PaySuccessActivity.class, AppHost.next(custom).getClass());
    }

    /**
     * The terminal's cashier app reports the Alipay payment paid: the receipt names its type.
     */
    @Test
    public void alipayOnNewPosPrintsItsType() {
        CustomGatherActivity custom = custom("i9000S", "12");
        pay(custom, R.id.iv_pay_alipay);
        ShadowActivity.IntentForResult cashier = shadowOf(custom).getNextStartedActivityForResult();
        // Alipay is handed over as paytype 1004 and submitted as payType 5.
        assertEquals("1004", cashier.intent.getStringExtra("paytype"));
        shadowOf(custom).receiveResult(cashier.intent, Activity.RESULT_OK, new Intent().putExtra("success", "true"));
        AppHost.idle(0);
        assertEquals("5", BackendServer.lastRequest("business/api/custom/submitCustomPayment").get("payType"));
        List<String> lines = AppHost.cashierService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("交易类型（TRANS TYPE）:支付宝支付"));
    }
}
