/*
 * Drives the add-goods screen through its three ways of adding goods: camera scan, typed barcode
 * and the shop list. Each test logs in through AppHost and taps the cashier tile. It then feeds
 * barcodes, typed text or list clicks, and reads back from BackendServer the parameters of each
 * request the screen sent. The first scan sends no order number and every later add sends the one
 * the backend returned. addGoods and scan are shared with OrderDetailJobTest, which builds its
 * orders through them. The network-error test stops the backend's HTTP server and restarts it on
 * the same port before the next test.
 */
package com.zallavan.business.activity.business.main.gather;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.view.View;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.sun.net.httpserver.HttpServer;
import com.google.zxing.Result;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.List;

import server.BackendServer;

/**
 * Scan goods into a cashier order, add goods by typed barcode, pick goods from the shop
 * list, open the built order: the cashier tile of the home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AddGoodJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // The terminal is on silent: the scan vibrates and plays no beep.
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * The add-goods screen, opened by the cashier tile of the merchant's home tab.
     */
    static AddGoodActivity addGoods() {
        // Logs in and takes the activity started after login, which holds the cashier tile iv_sk;
        // the next started activity is cast to AddGoodActivity by the generic AppHost.next.
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        click(main, R.id.iv_sk);
        AddGoodActivity add = AppHost.next(main);
        // Idles once before returning, so callers assert against the screen after its startup work
        // has run.
        AppHost.idle(0);
        return add;
    }

    /**
     * The camera's decoder hands the screen a barcode.
     */
    static void scan(AddGoodActivity add, String barcode) {
        // Calls the decode callback directly instead of running a camera; the Result carries only
        // the text and the EAN-13 format, and the second argument is null.
        add.handleDecode(new Result(barcode, null, null, BarcodeFormat.EAN_13), null);
        AppHost.idle(0);
    }

    private static List<String> dialogTexts() {
        // Reads every text in the newest dialog's window; after a scan that dialog holds the
        // success or failure prompt.
        return AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void scannedGoodsGoOntoOneOrderThatOpens() {
        AddGoodActivity add = addGoods();
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_by_scan).getVisibility());
        click(add, R.id.tv_scan_done);
        // Done with nothing added only shows this toast; no order screen is started.
        assertEquals("请添加商品", ShadowToast.getTextOfLatestToast());

        // An empty decode fails on the device: the toast shows and no scanCodeAddItems request is
        // sent.
        scan(add, "");
        assertEquals("扫描失败!", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/money/scanCodeAddItems"));

        scan(add, "6920000000012");
        BackendServer.Request first = BackendServer.lastRequest("business/api/money/scanCodeAddItems");
        assertEquals("6920000000012", first.get("barcode"));
        // The first scan has no order yet, so bn is absent; the backend's reply creates
        // C1612170001, which the next scan sends as bn.
        assertNull(first.get("bn"));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("添加成功，再次扫描"));
        scan(add, "6901234567892");
        assertEquals("C1612170001", BackendServer.lastRequest("business/api/money/scanCodeAddItems").get("bn"));
        // A barcode the backend does not know gives both a toast and the failure prompt in the
        // dialog.
        scan(add, "6970000000000");
        assertEquals("不存在该商品,请手动添加", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogTexts().contains("添加失败，再次扫描"));

        // Done now opens the order by its number and finishes the add screen, so back does not
        // return to it.
        click(add, R.id.tv_scan_done);
        OrderDetailActivity order = AppHost.next(add);
        assertEquals("C1612170001", order.getIntent().getStringExtra("orderId"));
        assertTrue(add.isFinishing());
    }

    /**
     * Without the camera the cashier tile asks for it; once it is allowed, the add-goods screen
     * opens, not the stock-in scan.
     */
    @Test
    public void cashierTileOpensAddGoodsOnceTheCameraIsAllowed() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Denying before the tap makes the tile ask for the camera instead of opening a screen.
        app.denyPermissions(Manifest.permission.CAMERA);
        click(main, R.id.iv_sk);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        app.grantPermissions(Manifest.permission.CAMERA);
        // The grant is replayed with the activity's own request code, since a callback with any
        // other code would not be matched to this tile.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(AddGoodActivity.class, AppHost.next(main).getClass());
    }

    @Test
    public void typedBarcodeFindsGoodsAndTheChosenOneIsAdded() {
        AddGoodActivity add = addGoods();
        click(add, R.id.tv_by_hand);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_good).getVisibility());
        // Confirm with an empty code field is refused by a toast before any search.
        click(add, R.id.btn_good_code_confirm);
        assertEquals("商品条形码不能为空", ShadowToast.getTextOfLatestToast());

        // Typing alone starts the search: getGoodListByBarcode is sent with page 1 and no confirm
        // press.
        AppHost.type(add, R.id.et_good_code, "692000000");
        AppHost.idle(0);
        BackendServer.Request search = BackendServer.lastRequest("business/api/money/getGoodListByBarcode");
        assertEquals("692000000", search.get("barcode"));
        assertEquals("1", search.get("page"));
        assertEquals(View.VISIBLE, add.findViewById(R.id.sv_good_code).getVisibility());
        ListView found = add.findViewById(R.id.lv_goood_code);
        assertEquals(3, found.getAdapter().getCount());
        // The adapter builds the third row with no recycled view, so its texts come from the
        // adapter's data.
        View third = found.getAdapter().getView(2, null, found);
        assertTrue(AppHost.texts(third).contains("条形码:  6920000000029"));
        // More asks for page 2, and the list stays at 3 rows after that reply.
        click(add, R.id.tv_get_more);
        assertEquals("2", BackendServer.lastRequest("business/api/money/getGoodListByBarcode").get("page"));
        assertEquals(3, found.getAdapter().getCount());

        // Tapping a found row adds it by barcode with no bn, as no order exists yet. The order
        // lines are then reloaded by the returned order number, and the code field is cleared for
        // the next search.
        found.performItemClick(third, 2, 2);
        AppHost.idle(0);
        BackendServer.Request added = BackendServer.lastRequest("business/api/money/manualAddItems");
        assertEquals("6920000000029", added.get("barcode"));
        assertNull(added.get("bn"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("C1612170001", BackendServer.lastRequest("business/api/money/getOrederItemList").get("bn"));
        ListView lines = add.findViewById(R.id.lv_good);
        assertEquals(1, lines.getAdapter().getCount());
        assertTrue(AppHost.texts(lines.getAdapter().getView(0, null, lines)).contains("商品名称: 红富士苹果 1kg"));
        assertEquals("", ((android.widget.EditText) add.findViewById(R.id.et_good_code)).getText().toString());

        // Hand-mode done opens the order exactly like scan-mode done.
        click(add, R.id.tv_hand_done);
        assertEquals("C1612170001", AppHost.next(add).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void goodsPickedFromTheShopListAreAdded() {
        AddGoodActivity add = addGoods();
        click(add, R.id.tv_by_hand);
        // The chooser loads page 1 of the shop's goods when it starts.
        click(add, R.id.ll_chose_good);
        ChoseGoodActivity chose = AppHost.next(add);
        AppHost.idle(0);
        assertEquals("1", BackendServer.lastRequest("business/api/money/getGoodList").get("page"));
        ListView goods = chose.findViewById(R.id.lv_chose_good);
        assertEquals(4, goods.getAdapter().getCount());
        View water = goods.getAdapter().getView(1, null, goods);
        assertTrue(AppHost.texts(water).contains("商品名称:  农夫山泉饮用天然水 550ml"));

        // Picking a row adds it by its barcode and finishes the chooser, while the add screen
        // stays open to show the new line.
        goods.performItemClick(water, 1, 1);
        AppHost.idle(0);
        assertTrue(chose.isFinishing());
        assertEquals("6901234567892", BackendServer.lastRequest("business/api/money/manualAddItems").get("barcode"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        ListView lines = add.findViewById(R.id.lv_good);
        assertEquals(1, lines.getAdapter().getCount());
        assertTrue(AppHost.texts(lines.getAdapter().getView(0, null, lines)).contains("商品名称: 农夫山泉饮用天然水 550ml"));
        assertFalse(add.isFinishing());
    }

    /**
     * The backend cannot be reached while the shop list loads: its spinner goes and the empty view
     * shows.
     */
    @Test
    public void shopListStopsLoadingOnANetworkError() throws Exception {
        AddGoodActivity add = addGoods();
        // The running HttpServer sits in a private static field, read by reflection and stopped at
        // once, so the next request cannot connect.
        Field running = BackendServer.class.getDeclaredField("server");
        running.setAccessible(true);
        ((HttpServer) running.get(null)).stop(0);
        try {
            click(add, R.id.tv_by_hand);
            click(add, R.id.ll_chose_good);
            ChoseGoodActivity chose = AppHost.next(add);
            // After idling, the failure must show the network toast, close the loading dialog and
            // leave the empty view visible.
            AppHost.idle(500);
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(View.VISIBLE, chose.findViewById(R.id.empty_view).getVisibility());
        } finally {
            // Restarted on the port taken from the old URL, so the address other tests use stays
            // valid even when an assertion above fails.
            BackendServer.start(URI.create(BackendServer.url()).getPort());
        }
    }
}
