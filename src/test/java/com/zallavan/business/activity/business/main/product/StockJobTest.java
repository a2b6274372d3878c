/*
 * Drives the goods screen's stock flows under Robolectric: the stock change log, restocking an
 * off-shelf item, the freight template picker, and stock-in by scanned barcode. Helpers imported
 * from ProductManageJobTest open the goods screen and its off-shelf tab, reach a row and choose a
 * menu entry. BackendServer keeps requests per endpoint, and each check reads the latest one.
 * answer and pickTemplate carry a picker's result back to the screen that launched it, and both
 * the restock and the scanned stock-in tests reuse them. scan walks the add menu to the barcode
 * scanner and feeds it a code.
 */
package com.zallavan.business.activity.business.main.product;

import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.goods;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.menu;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.offShelfTab;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.row;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * Stock change log, restock with delivery options, freight template and spec,
 * stock in by scanning a barcode: reached from the goods screen's off-shelf rows and its add
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StockJobTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins from a freshly started app host, so each one logs in and reloads the
        // goods screen itself.
        AppHost.start();
    }

    /**
     * Hands the picker's result back to the screen that started it, as the system would.
     */
    static void answer(Activity caller, Activity picker) {
        // A picker must have finished itself before its result is handed back; if this check
        // passes, the picker has called setResult and finish.
        assertTrue(picker.isFinishing());
        // Robolectric matches the picker's starting intent to the caller's pending
        // startActivityForResult request, and delivers the recorded result code and data to that
        // request's onActivityResult.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // Runs the work that onActivityResult posted, so the caller's views show the picked value
        // before the caller asserts on them.
        AppHost.idle(0);
    }

    /**
     * Picks the second freight template.
     */
    static void pickTemplate(Activity caller) {
        AppHost.click(caller, R.id.mail_model);
        Activity templates = AppHost.next(caller);
        assertEquals(FreightTemplateActivity.class, templates.getClass());
        // The template list asks for page 1 on opening.
        assertEquals("1", BackendServer.lastRequest("business/api/goods/getPostageList").get("page"));
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        assertEquals(List.of("全国包邮模板", "按件计费"), AppHost.texts(list));
        // Index 1 picks the second template, "按件计费". In the restock and stock-in tests the
        // submitted delivery_tmpl_id is then "502".
        list.getChildAt(1).performClick();
        answer(caller, templates);
        assertEquals("按件计费", text(caller, R.id.mail_model));
    }

    @Test
    public void stockLogShowsTheItemAndDeletesAnOldPrice() {
        ProductManageActivity goods = goods();
        offShelfTab(goods);
        // On an off-shelf row, the re_shelves button opens a menu. Entry 3 of that menu leads to
        // the stock change log for the row's goods (id 2103).
        row(goods.offShelfInstance, 0).findViewById(R.id.re_shelves).performClick();
        menu(3);
        Activity log = AppHost.next(goods);
        AppHost.idle(0);
        assertEquals(InventoryDetailsActivity.class, log.getClass());
        BackendServer.Request details = BackendServer.lastRequest("business/api/goods/getShopGoodsDetails");
        assertEquals("2103", details.get("id"));
        assertEquals("1", details.get("page"));
        RecyclerView rows = log.findViewById(R.id.recycler_view);
        // The log holds four rows here: stock, purchase, and an old price with its sold figure and
        // date range at index 2. A fourth row follows.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertTrue(AppHost.texts(rows.getChildAt(0)).contains("库存："));
        assertTrue(AppHost.texts(rows.getChildAt(1)).contains("进货："));
        List<String> oldPrice = AppHost.texts(rows.getChildAt(2));
        assertTrue(oldPrice.toString(), oldPrice.contains("已售："));
        assertTrue(oldPrice.contains("2016-11-01至2016-11-20"));

        // Deleting the old-price row asks for confirmation first, and the request goes out only
        // after "确定" is tapped. It sends the log entry's id, 7002, and the adapter drops from 4
        // rows to 3.
        rows.getChildAt(2).findViewById(R.id.delete).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("7002", BackendServer.lastRequest("business/api/goods/setSkuLogDeleteDelete").get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void restockPicksSpecDeliveryAndTemplate() {
        ProductManageActivity goods = goods();
        offShelfTab(goods);
        // shop_edit opens the restock screen. That screen loads the item's current SKU (id 5103)
        // with price 13.50 and the delivery modes already set.
        row(goods.offShelfInstance, 0).findViewById(R.id.shop_edit).performClick();
        PurchaseActivity purchase = AppHost.next(goods);
        AppHost.idle(0);
        assertEquals("5103", BackendServer.lastRequest("business/api/goods/getShopGoodsComeInfo").get("id"));
        assertEquals("进货", text(purchase, R.id.activity_title));
        assertEquals("赣南脐橙 1kg", text(purchase, R.id.tv_product_name));
        assertEquals("13.50", text(purchase, R.id.sale_price));
        assertEquals("送货上门 自取", text(purchase, R.id.send_type).trim());
        // Validation runs in a fixed order: spec first, then quantity, then freight template. Each
        // press of next_step shows only the first rule that fails.
        AppHost.click(purchase, R.id.next_step);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());

        AppHost.click(purchase, R.id.ll_chose_spec);
        Activity specs = AppHost.next(purchase);
        AppHost.idle(0);
        assertEquals(ChooseSpecActivity.class, specs.getClass());
        // The spec list is loaded by goods id (2103), not by the SKU id the restock screen opened
        // with.
        assertEquals("2103", BackendServer.lastRequest("business/api/goods/getShopGoodsSkuList").get("id"));
        ListView specList = specs.findViewById(R.id.lv_choose_one);
        assertEquals(2, specList.getAdapter().getCount());
        shadowOf(specList).performItemClick(1);
        answer(purchase, specs);
        assertEquals("2.5kg礼盒", text(purchase, R.id.tv_chose_name));
        // Picking spec 1 reloads the restock data for that SKU (5105), and the price changes from
        // 13.50 to 30.00.
        assertEquals("5105", BackendServer.lastRequest("business/api/goods/getShopGoodsComeInfo").get("id"));
        assertEquals("30.00", text(purchase, R.id.sale_price));

        AppHost.click(purchase, R.id.next_step);
        assertEquals("请输入进货量", ShadowToast.getTextOfLatestToast());
        AppHost.type(purchase, R.id.stock, "12");

        AppHost.click(purchase, R.id.send_type);
        Activity delivery = AppHost.next(purchase);
        assertEquals(DeliveryTypeActivity.class, delivery.getClass());
        assertEquals("快递", text(delivery, R.id.type_one));
        assertEquals("自提", text(delivery, R.id.type_three));
        // After type_one and type_three are clicked and confirmed, the label reads "快递邮寄 自取".
        // Express plus pickup is what later yields can_ziti 1 and free_post 0.
        AppHost.click(delivery, R.id.type_one);
        AppHost.click(delivery, R.id.type_three);
        AppHost.click(delivery, R.id.confirm);
        answer(purchase, delivery);
        assertEquals("快递邮寄 自取", text(purchase, R.id.send_type).trim());
        AppHost.click(purchase, R.id.next_step);
        // With express chosen, a freight template is required before the restock can be submitted.
        assertEquals("请选择运费模板", ShadowToast.getTextOfLatestToast());

        pickTemplate(purchase);
        AppHost.click(purchase, R.id.next_step);
        assertEquals("进货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(purchase.isFinishing());
        BackendServer.Request come = BackendServer.lastRequest("business/api/goods/setShopGoodsComeInfo");
        assertEquals("5105", come.get("id"));
        assertEquals("12", come.get("store"));
        assertEquals("30.00", come.get("price"));
        // No commission is typed in this test. The one_price of 1.00 comes from the data the
        // screen loaded.
        assertEquals("1.00", come.get("one_price"));
        assertEquals("1", come.get("can_ziti"));
        assertEquals("0", come.get("free_post"));
        assertEquals("502", come.get("delivery_tmpl_id"));
    }

    @Test
    public void templatePickerHandsOverToTheShopsTemplateEditor() {
        // Barcode 6901234567892 matches platform goods, so the platform stock-in screen opens.
        Activity stockIn = scan(goods(), "6901234567892");
        AppHost.click(stockIn, R.id.mail_model);
        Activity templates = AppHost.next(stockIn);
        AppHost.click(templates, R.id.add_freight_module);
        // The add button starts the shop package's template editor. That class shares its simple
        // name with the picker, so the test compares fully qualified names. The request code 8755
        // travels as an extra, and the picker finishes itself.
        Intent editor = shadowOf(templates).getNextStartedActivity();
        assertEquals(com.zallavan.business.activity.business.main.shop.FreightTemplateActivity.class.getName(),
                editor.getComponent().getClassName());
        assertEquals(8755, editor.getIntExtra("requestcode", 0));
        assertTrue(templates.isFinishing());
    }

    /**
     * The goods screen's add menu, "新增商品", answered by the scanner with the barcode.
     */
    static Activity scan(ProductManageActivity goods, String barcode) {
        // The add button is clicked with the off-shelf tab showing. Entry 0 of the menu it opens,
        // "新增商品", starts the QR scanner for a result.
        offShelfTab(goods);
        goods.findViewById(R.id.img_nav_add).performClick();
        menu(0);
        Intent request = shadowOf(goods).getNextStartedActivity();
        assertEquals(QRCaptureActivity.class.getName(), request.getComponent().getClassName());
        // The barcode goes back in the "result" extra with RESULT_OK. The goods screen then looks
        // the code up before it opens a stock-in screen.
        shadowOf(goods).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("result", barcode));
        AppHost.idle(0);
        // The lookup must already have been sent with this barcode before next returns the
        // stock-in screen.
        assertEquals(barcode, BackendServer.lastRequest("business/api/goods/getGoodsDetailOfScan").get("barcode"));
        return AppHost.next(goods);
    }

    @Test
    public void platformGoodsAreStockedInWithCommissionsAndTemplate() {
        Activity stockIn = scan(goods(), "6901234567892");
        assertEquals(PurchaseScanActivity.class, stockIn.getClass());
        List<String> shown = AppHost.texts(stockIn.getWindow().getDecorView());
        // Platform goods arrive with their spec (550ml) and a market price (2.50) already filled
        // in, so no spec prompt is shown.
        assertTrue(shown.toString(), shown.contains("550ml"));
        assertFalse(shown.contains("点击选择"));
        assertEquals("2.50", text(stockIn, R.id.mk_price));
        // The order of checks is: quantity, in-store commission, a second commission no larger
        // than the sale price, then delivery. Each step below satisfies exactly one of them.
        AppHost.click(stockIn, R.id.next_step);
        assertEquals("请输入进货量", ShadowToast.getTextOfLatestToast());
        AppHost.type(stockIn, R.id.stock, "48");
        AppHost.click(stockIn, R.id.next_step);
        assertEquals("请输入店内营业员提成金额", ShadowToast.getTextOfLatestToast());
        AppHost.type(stockIn, R.id.et_one_level_percentage_money, "0.3");
        AppHost.type(stockIn, R.id.et_two_level_percentage_money, "3");
        AppHost.click(stockIn, R.id.next_step);
        // A second-level commission of 3 is rejected against the 2.50 price. Lowering it to 0.2
        // passes.
        assertEquals("营业员工号提成金额不能大于销售价格", ShadowToast.getTextOfLatestToast());
        AppHost.type(stockIn, R.id.et_two_level_percentage_money, "0.2");
        AppHost.click(stockIn, R.id.next_step);
        assertEquals("请选择运费方式", ShadowToast.getTextOfLatestToast());

        pickTemplate(stockIn);
        AppHost.click(stockIn, R.id.next_step);
        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        assertTrue(stockIn.isFinishing());
        BackendServer.Request add = BackendServer.lastRequest("business/api/goods/scanCodeAddGoods");
        assertEquals("3001", add.get("id"));
        // Platform goods are submitted with identification 0 and the looked-up id 3001. Shop goods
        // use 1 and itemId.
        assertEquals("0", add.get("identification"));
        assertEquals("48", add.get("store"));
        assertEquals("0.3", add.get("onePrice"));
        assertEquals("1", add.get("can_ziti"));
        assertEquals("502", add.get("delivery_tmpl_id"));
        // On reopening it is listed first, with no sales and no category of another goods.
        List<String> listed = AppHost.texts(row(goods().onLineInstance, 0));
        assertTrue(listed.toString(), listed.contains("农夫山泉饮用天然水 550ml"));
        assertTrue(listed.contains("销量：0"));
        assertTrue(listed.contains("商品分类："));
    }

    @Test
    public void shopGoodsNeedAMarketPriceAndNoCommission() {
        Activity stockIn = scan(goods(), "6920000000012");
        // For shop-own goods (barcode 6920000000012) the commission section is hidden. onePrice is
        // therefore sent as 0.
        assertEquals(View.GONE, stockIn.findViewById(R.id.ll_pecentage_money).getVisibility());
        AppHost.type(stockIn, R.id.stock, "20");
        // Clearing the prefilled market price makes it required: the screen refuses to submit and
        // stays open.
        AppHost.type(stockIn, R.id.mk_price, "");
        AppHost.click(stockIn, R.id.next_step);
        assertEquals("请输入市场价", ShadowToast.getTextOfLatestToast());
        assertFalse(stockIn.isFinishing());
        AppHost.type(stockIn, R.id.mk_price, "16");
        AppHost.click(stockIn, R.id.next_step);
        BackendServer.Request add = BackendServer.lastRequest("business/api/goods/scanCodeAddGoods");
        assertEquals("2101", add.get("itemId"));
        assertEquals("1", add.get("identification"));
        // This submission picks no template, and the request carries free_post 1.
        assertEquals("16", add.get("mkt_price"));
        assertEquals("0", add.get("onePrice"));
        assertEquals("1", add.get("free_post"));
    }
}
