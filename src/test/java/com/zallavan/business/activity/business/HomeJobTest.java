/*
 * Drives the home tab after a real login through AppHost. It covers the dashboard tiles for
 * merchant and clerk, a frozen shop's block dialog, the open/close switch, the shop QR code and
 * its share dialog, and barcode scans leading to stock-in or add-product screens. Server effects
 * are checked through BackendServer.lastRequest, and taps are followed by AppHost.idle(0) before
 * assertions. The QR image is decoded with ZXing to check its content, not only that an image is
 * shown.
 */
package com.zallavan.business.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.QRCodeActivity;
import com.zallavan.business.activity.business.main.product.ProductTypeActivity;
import com.zallavan.business.activity.business.main.product.PurchaseScanActivity;
import com.zallavan.business.activity.business.main.product.QRCaptureActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Home dashboard, open/close shop, shop QR code and share, scan-to-stock: the home
 * tab that login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Logs in with the shared password "abc123" and returns the screen the login screen opened. As
     * the tests use it, the mobile ending 01 is the merchant, 02 the clerk and 05 the frozen shop.
     */
    private static Activity home(String mobile) {
        return AppHost.next(AppHost.login(mobile, "abc123"));
    }

    /**
     * Returns the drawable resource id that Robolectric's shadow records for the view's current
     * drawable, so the switch icon can be compared with R.drawable ids.
     */
    private static int shownIcon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void merchantAndClerkHomesShowTheirTiles() {
        Activity main = home("13800000001");
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/shop/shopIndex").get("token"));
        assertEquals("鲜果优选生活超市", ((TextView) main.findViewById(R.id.title)).getText().toString());
        // Hawk.get returns an object here, so the expected id is boxed and both sides are compared
        // with equals.
        assertEquals(Integer.valueOf(1001), Hawk.get("login_user_id"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shop_market).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_switch).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.clerk_invitation_btn).getVisibility());

        // The clerk's home hides the shop-market tile and the open/close switch, and shows the
        // clerk's colleague and invitation tiles instead.
        Activity clerk = home("13800000002");
        assertEquals(View.GONE, clerk.findViewById(R.id.ll_shop_market).getVisibility());
        assertEquals(View.GONE, clerk.findViewById(R.id.iv_switch).getVisibility());
        assertEquals(View.VISIBLE, clerk.findViewById(R.id.clerk_finace_colleague).getVisibility());
        assertEquals(View.VISIBLE, clerk.findViewById(R.id.clerk_invitation_btn).getVisibility());
    }

    @Test
    public void frozenShopIsBlockedWithHotline() {
        Activity main = home("13800000005");
        Dialog frozen = ShadowDialog.getLatestDialog();
        assertTrue(frozen.isShowing());
        List<String> texts = AppHost.texts(frozen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("您的店铺已被冻结，请联系客服"));
        assertTrue(texts.contains("400-820-8820"));

        // The phone type is switched on Robolectric's TelephonyManager shadow. With
        // PHONE_TYPE_NONE the call button only toasts that the device cannot call. With GSM it
        // starts an ACTION_DIAL intent with the hotline as a tel: URI.
        TelephonyManager telephony = main.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        frozen.findViewById(R.id.tv_call).performClick();
        assertEquals("该设备不允许打电话", ShadowToast.getTextOfLatestToast());
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        frozen.findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());
    }

    @Test
    public void closingTheShopIsConfirmedOpeningIsNot() {
        Activity main = home("13800000001");
        ImageView shopSwitch = main.findViewById(R.id.iv_switch);
        // The shop starts open, which the on_shouye1 icon shows.
        assertEquals(R.drawable.on_shouye1, shownIcon(shopSwitch));
        shopSwitch.performClick();
        AppHost.idle(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确认要关闭店铺吗？"));
        // Cancelling the confirmation leaves no SetShopStatus request at all.
        confirm.findViewById(R.id.cancel).performClick();
        AppHost.idle(0);
        assertNull(BackendServer.lastRequest("business/api/shop/SetShopStatus"));

        shopSwitch.performClick();
        AppHost.idle(0);
        // Committing sends type "1", shows the success toast and switches the icon to off_shouye1.
        confirm.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
        assertEquals("1", BackendServer.lastRequest("business/api/shop/SetShopStatus").get("type"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.off_shouye1, shownIcon(shopSwitch));

        // Opening a closed shop needs no confirmation: a single tap sends type "0" and restores
        // on_shouye1.
        shopSwitch.performClick();
        AppHost.idle(0);
        assertEquals("0", BackendServer.lastRequest("business/api/shop/SetShopStatus").get("type"));
        assertEquals(R.drawable.on_shouye1, shownIcon(shopSwitch));
    }

    @Test
    public void shopQrCodeIsShownAndSharingReportsTheOutcome() throws Exception {
        Activity main = home("13800000001");
        main.findViewById(R.id.qr_code).performClick();
        Activity qr = AppHost.next(main);
        AppHost.idle(0);
        assertEquals(QRCodeActivity.class, qr.getClass());
        assertEquals("鲜果优选生活超市", ((TextView) qr.findViewById(R.id.title)).getText().toString());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/shop/getShopQrcode").get("token"));
        // The image is copied out as ARGB pixels and decoded with ZXing's QRCodeReader. The
        // expected text is the shop page for user 1001 under BackendServer.url().
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(BackendServer.url() + "files/shop/1001.html", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        // Each share tap shows a chooser dialog. Choosing WeChat toasts that the client is not
        // installed, and choosing QQ toasts that sharing was cancelled.
        qr.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        AppHost.idle(0);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        qr.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        AppHost.idle(0);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPosSharesTheShopAsAnOnScreenCode() {
        // device_model is set before login, so the share button takes the i9000S path. On that
        // path, sharing shows the code as a BitmapDrawable inside a dialog.
        CommomUtil.device_model = "i9000S";
        Activity main = home("13800000001");
        main.findViewById(R.id.qr_code).performClick();
        Activity qr = AppHost.next(main);
        AppHost.idle(0);
        qr.findViewById(R.id.iv_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((ImageView) dialog.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * Taps the stock-in tile and answers the scanner's request with the barcode.
     */
    private static void scan(Activity main, String barcode) {
        // The tile starts QRCaptureActivity for a result. The test does not run that screen; it
        // answers the same intent with RESULT_OK and a "result" extra holding the barcode.
        main.findViewById(R.id.iv_smrk).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(QRCaptureActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("result", barcode));
        AppHost.idle(0);
    }

    @Test
    public void scannedBarcodeOpensStockInOrAddScreen() {
        Activity main = home("13800000001");
        scan(main, "6901234567892");
        assertEquals("6901234567892", BackendServer.lastRequest("business/api/goods/getGoodsDetailOfScan").get("barcode"));
        Activity stockIn = AppHost.next(main);
        assertEquals(PurchaseScanActivity.class, stockIn.getClass());
        // The expected extra depends on the barcode: 624485 for the first one and 624484 for the
        // second.
        assertEquals(624485, stockIn.getIntent().getIntExtra("bussiness_or_platform", 0));
        assertTrue(AppHost.texts(stockIn.getWindow().getDecorView()).contains("农夫山泉饮用天然水 550ml"));
        scan(main, "6920000000012");
        assertEquals(624484, AppHost.next(main).getIntent().getIntExtra("bussiness_or_platform", 0));

        // For an unknown barcode the app toasts that the product does not exist. It keeps the
        // barcode in Hawk under "product_code" and opens ProductTypeActivity so the product can be
        // added by hand.
        scan(main, "6970000000000");
        assertEquals("不存在该商品,请手动添加", ShadowToast.getTextOfLatestToast());
        assertEquals("6970000000000", Hawk.get("product_code"));
        assertEquals(ProductTypeActivity.class, AppHost.next(main).getClass());
    }

    @Test
    public void manualAddOnTheScannerOpensTheAddScreen() {
        Activity main = home("13800000001");
        main.findViewById(R.id.iv_smrk).performClick();
        Activity scanner = AppHost.next(main);
        ArrayList<View> buttons = new ArrayList<>();
        // The manual-add button has no id used here, so it is found by its visible text.
        scanner.getWindow().getDecorView().findViewsWithText(buttons, "手动添加", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        AppHost.idle(0);
        assertTrue(scanner.isFinishing());
        assertEquals(ProductTypeActivity.class, AppHost.next(main).getClass());
        // Adding by hand finishes the scanner and opens ProductTypeActivity. product_code is then
        // empty, unlike the scan path, which stores the barcode.
        assertEquals("", Hawk.get("product_code"));
    }
}
