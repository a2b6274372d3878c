/*
 * Tests the shop goods screen, whose two fragment lists, onLineInstance and offShelfInstance, are
 * switched through viewPager. Row actions open a popup menu that menu() taps by position. Each
 * action is checked through the parameters of BackendServer's last request for its endpoint, the
 * toast, and the list contents afterwards. The static helpers are package-visible, so
 * GoodsWizardJobTest reuses goods, row, menu, offShelfTab and requestedSince.
 */
package com.zallavan.business.activity.business.main.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.dto.productmanager.GetShopGoodsSalesListDto;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.widget.recyclerview.QuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Goods on sale and off shelf, off sale and back, batch shelving and delete,
 * delete one off-shelf item, sort order, share: the goods screen that the shop
 * management's "店铺商品" opens from the home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProductManageJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Home tab, then 店铺管理, then 店铺商品.
     */
    static ProductManageActivity goods() {
        // The path is home, then iv_dpgl to shop management, then ll_shop_good to the goods
        // screen.
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        main.findViewById(R.id.iv_dpgl).performClick();
        Activity admin = AppHost.next(main);
        AppHost.click(admin, R.id.ll_shop_good);
        ProductManageActivity goods = AppHost.next(admin);
        // Lets both list requests finish, so a test can read either list's requests and rows at
        // once.
        AppHost.idle(0);
        return goods;
    }

    static View row(ProductListFragment list, int position) {
        // Reads a laid-out child view, so the index matches the adapter position only while the
        // list shows its first rows.
        return list.recyclerView.getChildAt(position);
    }

    /**
     * Taps the entry at the position of the row menu or the add menu that is shown.
     */
    static void menu(int position) {
        // Reads the most recent popup the application shadow recorded; the menu content must hold
        // a recycler_view, and positions count from 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(R.id.recycler_view);
        items.getChildAt(position).performClick();
        AppHost.idle(0);
    }

    /**
     * Whether the stand-in received a request to the path after the first count requests.
     */
    static boolean requestedSince(int count, String path) {
        // Compares positions in the request log. With count 10, a last request at index 12 gives
        // true and one at index 7 gives false; a path that is not in the log gives -1 and so
        // false.
        return BackendServer.requests().indexOf(BackendServer.lastRequest(path)) >= count;
    }

    /**
     * Taps the last view that shows the text: a confirm dialog's button comes after its message.
     */
    static void tap(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Matching is by contained text, so a message holding the word also matches; the button
        // comes later in the view tree, so the last match is taken.
        views.get(views.size() - 1).performClick();
        AppHost.idle(0);
    }

    /**
     * The goods names that a list holds, in order.
     */
    @SuppressWarnings("unchecked")
    static List<String> names(ProductListFragment list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that are not laid out count too;
        // the cast is unchecked, hence the suppression.
        for (GetShopGoodsSalesListDto goods : ((QuickAdapter<GetShopGoodsSalesListDto>) list.recyclerView.getAdapter()).getData()) {
            names.add(goods.getTitle());
        }
        return names;
    }

    static void offShelfTab(ProductManageActivity goods) {
        // Page 1 of the pager is the off-shelf list; idling lets it load.
        goods.viewPager.setCurrentItem(1);
        AppHost.idle(0);
    }

    @Test
    public void bothListsShowTheirGoods() {
        ProductManageActivity goods = goods();
        assertEquals("1", BackendServer.lastRequest("business/api/goods/getShopGoodsSalesList").get("page"));
        assertEquals("token-merchant-13800000001",
                BackendServer.lastRequest("business/api/goods/getShopGoodsStopSalesList").get("token"));
        List<String> onSale = AppHost.texts(goods.onLineInstance.recyclerView);
        assertTrue(onSale.toString(), onSale.contains("红富士苹果 500g"));
        assertTrue(onSale.contains("条形码：6920000000012"));
        assertTrue(onSale.contains("有机小番茄 250g"));
        assertTrue(onSale.contains("条形码：多规格码"));
        assertTrue(onSale.contains("商品分类：时令蔬菜"));
        // Row 1 has a stock of 1 and shows it in color_red.
        TextView lowStock = row(goods.onLineInstance, 1).findViewById(R.id.stock);
        assertEquals("1", lowStock.getText().toString());
        assertEquals(goods.getResources().getColor(R.color.color_red), lowStock.getCurrentTextColor());

        offShelfTab(goods);
        List<String> offShelf = AppHost.texts(goods.offShelfInstance.recyclerView);
        assertTrue(offShelf.toString(), offShelf.contains("赣南脐橙 1kg"));
        assertTrue(offShelf.contains("黄心土豆 1kg"));
        // The add icon is visible on the off-shelf tab.
        assertEquals(View.VISIBLE, goods.findViewById(R.id.img_nav_add).getVisibility());
    }

    @Test
    public void oneItemGoesOffSaleAndBackOn() {
        ProductManageActivity goods = goods();
        // On an on-sale row, off_the_shelf opens the row menu; entry 0 takes goods 2101 off sale
        // with isOnsale 0.
        row(goods.onLineInstance, 0).findViewById(R.id.off_the_shelf).performClick();
        menu(0);
        BackendServer.Request off = BackendServer.lastRequest("business/api/goods/setShopGoodsStopSales");
        assertEquals("2101", off.get("ids"));
        assertEquals("0", off.get("isOnsale"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // The on-sale list drops from two items to one locally.
        assertEquals(1, goods.onLineInstance.recyclerView.getAdapter().getItemCount());
        assertFalse(AppHost.texts(goods.onLineInstance.recyclerView).contains("红富士苹果 500g"));

        offShelfTab(goods);
        // The item taken off sale now leads the off-shelf list.
        assertEquals(List.of("红富士苹果 500g", "赣南脐橙 1kg", "黄心土豆 1kg"), names(goods.offShelfInstance));
        int reloads = BackendServer.requests().size();
        // On an off-shelf row, menu entry 1 puts it back on sale; row 1 is goods 2103.
        row(goods.offShelfInstance, 1).findViewById(R.id.re_shelves).performClick();
        menu(1);
        off = BackendServer.lastRequest("business/api/goods/setShopGoodsStopSales");
        assertEquals("2103", off.get("ids"));
        assertEquals("1", off.get("isOnsale"));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, goods.offShelfInstance.recyclerView.getAdapter().getItemCount());
        // the on-sale list reloads to show the item put back
        assertTrue(requestedSince(reloads, "business/api/goods/getShopGoodsSalesList"));
        // After the reload, the on-sale list holds the remaining item followed by the one put
        // back.
        assertEquals(List.of("有机小番茄 250g", "赣南脐橙 1kg"), names(goods.onLineInstance));
    }

    @Test
    public void batchOffSaleAndBatchDelete() {
        ProductManageActivity goods = goods();
        // nav_add switches the screen into batch selection and changes its own text.
        AppHost.click(goods, R.id.nav_add);
        assertEquals("完成", ((TextView) goods.findViewById(R.id.nav_add)).getText().toString());
        AppHost.click(goods, R.id.many_the_shelf);
        // A batch action with nothing selected only shows a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        AppHost.click(goods, R.id.nav_add);
        // Selecting all sends both on-sale ids joined with a comma, 2101,2102.
        AppHost.click(goods, R.id.all_select_btn);
        assertEquals("取消", ((TextView) goods.findViewById(R.id.all_select_btn)).getText().toString());
        AppHost.click(goods, R.id.many_the_shelf);
        assertEquals("2101,2102", BackendServer.lastRequest("business/api/goods/setShopGoodsStopSales").get("ids"));
        assertEquals("0", BackendServer.lastRequest("business/api/goods/setShopGoodsStopSales").get("isOnsale"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // After the batch, the bottom tool bar hides and the on-sale list is empty.
        assertEquals(View.GONE, goods.findViewById(R.id.bottom_tool).getVisibility());
        assertEquals(0, goods.onLineInstance.recyclerView.getAdapter().getItemCount());

        offShelfTab(goods);
        // On the off-shelf tab the add menu's entry 1 turns on batch mode and shows bottom_tool.
        goods.findViewById(R.id.img_nav_add).performClick();
        menu(1);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.bottom_tool).getVisibility());
        // Tapping row 1 selects goods 2102, which is then the only id deleted.
        row(goods.offShelfInstance, 1).performClick();
        AppHost.click(goods, R.id.many_delete);
        assertEquals("2102", BackendServer.lastRequest("business/api/goods/setShopGoodsDelete").get("ids"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // With 2102 gone, the other three keep their order.
        assertEquals(List.of("红富士苹果 500g", "赣南脐橙 1kg", "黄心土豆 1kg"), names(goods.offShelfInstance));
    }

    @Test
    public void oneOffShelfItemIsDeletedAfterConfirming() {
        ProductManageActivity goods = goods();
        offShelfTab(goods);
        row(goods.offShelfInstance, 0).findViewById(R.id.re_shelves).performClick();
        // Entry 2 of an off-shelf row menu is delete, which asks for confirmation before sending
        // anything.
        menu(2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确定删除"));
        tap(confirm.getWindow().getDecorView(), "确定");
        assertEquals("2103", BackendServer.lastRequest("business/api/goods/setShopGoodsDelete").get("ids"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting 2103 leaves one row, and the remaining goods moves up to position 0.
        assertEquals(1, goods.offShelfInstance.recyclerView.getAdapter().getItemCount());
        assertEquals("黄心土豆 1kg", ((TextView) row(goods.offShelfInstance, 0)
                .findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void sortOrderMustBeAPositiveNumber() {
        ProductManageActivity goods = goods();
        // Entry 1 of an on-sale row menu opens the sort dialog for that row's goods, 2102.
        row(goods.onLineInstance, 1).findViewById(R.id.off_the_shelf).performClick();
        menu(1);
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.btn_sort).performClick();
        // An empty value and then 0 are each rejected with a toast; only 5 passes.
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        ((EditText) sort.findViewById(R.id.et_sort)).setText("0");
        sort.findViewById(R.id.btn_sort).performClick();
        assertEquals("请输入大于0的数", ShadowToast.getTextOfLatestToast());
        ((EditText) sort.findViewById(R.id.et_sort)).setText("5");
        int before = BackendServer.requests().size();
        sort.findViewById(R.id.btn_sort).performClick();
        AppHost.idle(0);
        BackendServer.Request set = BackendServer.lastRequest("business/api/goods/setShopGoodsSort");
        assertEquals("2102", set.get("id"));
        assertEquals("5", set.get("order_sort"));
        // Once the sort is saved, the dialog closes and both lists reload.
        assertFalse(sort.isShowing());
        // both lists reload
        assertTrue(requestedSince(before, "business/api/goods/getShopGoodsSalesList"));
        assertTrue(requestedSince(before, "business/api/goods/getShopGoodsStopSalesList"));
    }

    @Test
    public void sharingReportsTheOutcome() {
        ProductManageActivity goods = goods();
        row(goods.onLineInstance, 0).findViewById(R.id.off_the_shelf).performClick();
        menu(2);
        // Entry 2 shares the goods, which first fetches its QR code by id.
        assertEquals("2101", BackendServer.lastRequest("business/api/goods/getGoodsQrcode").get("id"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        AppHost.idle(0);
        // WeChat reports that no client is installed, and QQ reports a cancelled share, each as a
        // toast.
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        row(goods.onLineInstance, 0).findViewById(R.id.off_the_shelf).performClick();
        menu(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        AppHost.idle(0);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPosSharesTheGoodsAsAnOnScreenCode() throws Exception {
        // With i9000S the share dialog shows the code on screen in iv_qrcode.
        CommomUtil.device_model = "i9000S";
        ProductManageActivity goods = goods();
        row(goods.onLineInstance, 0).findViewById(R.id.off_the_shelf).performClick();
        menu(2);
        Bitmap code = ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode))
                .getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects before ZXing decodes the URL.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(BackendServer.url() + "files/goods/2101.html", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());
    }
}
