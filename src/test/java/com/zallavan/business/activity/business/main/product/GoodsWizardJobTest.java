/*
 * Walks the goods wizard under Robolectric. Scanning an unknown barcode opens the category screen,
 * and each step's next_step is first clicked with fields missing so its toast can be checked. The
 * fields are then filled and AppHost.next takes the following step. A photo enters through a faked
 * picker result and a faked crop result whose output file the test writes itself; the upload is
 * checked through BackendServer.uploadedFile. The final manuallyAddGoods request collects values
 * from every step. Editing off-shelf goods jumps from step two to step five and ends in
 * editorShopGoodsDetails and a reload of the off-shelf list.
 */
package com.zallavan.business.activity.business.main.product;

import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.goods;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.menu;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.offShelfTab;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.requestedSince;
import static com.zallavan.business.activity.business.main.product.ProductManageJobTest.row;
import static com.zallavan.business.activity.business.main.product.StockJobTest.answer;
import static com.zallavan.business.activity.business.main.product.StockJobTest.pickTemplate;
import static com.zallavan.business.activity.business.main.product.StockJobTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.BackendServer;

/**
 * New goods through the wizard (category, images through the picker, crop and upload,
 * specs, prices, delivery) after a scan finds no goods, and editing off-shelf goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsWizardJobTest {

    /**
     * AppHost.start runs first so the server URL read below is available.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // The upload SDK reaches its storage host through the stand-in, as the README's run does.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(URI.create(BackendServer.url()).getPort()));
    }

    @After
    public void tearDown() {
        // System properties outlive the test, so both are cleared to keep later tests from routing
        // their HTTP through this proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Unlike AppHost.type, this takes a view, so it can fill fields inside one SKU row.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /**
     * findViewsWithText matches text case-insensitively by containment, and the first match is
     * clicked; if nothing shows the text, get(0) throws.
     */
    private static void tick(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }

    /**
     * Adds a photo: the picker answers with a picture, the crop app writes its output.
     */
    private static void addPhoto(Activity stepTwo) throws Exception {
        // The parent folder may not exist in the test file system, so it is created before
        // writing.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "orange.png");
        picture.getParentFile().mkdirs();
        // A blank 640×640 PNG gives the picker result a real file to point at.
        ImageIO.write(new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB), "png", picture);
        stepTwo.findViewById(R.id.add).performClick();
        // Tapping add must start the image picker; the test answers it with select_result holding
        // the single path.
        Intent picker = shadowOf(stepTwo).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        shadowOf(stepTwo).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        // The picker result makes the screen start a crop intent. No crop app runs, so the test
        // writes a 480×480 JPEG to the intent's EXTRA_OUTPUT path itself and then returns
        // RESULT_OK.
        Intent crop = shadowOf(stepTwo).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        shadowOf(stepTwo).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // Gives the crop result handling and the upload time to run before the next step is
        // checked.
        AppHost.idle(0);
    }

    @Test
    public void unknownBarcodeIsAddedAsNewGoodsWithTwoSpecs() throws Exception {
        ProductManageActivity goods = goods();
        // scan() from StockJobTest returns the screen opened after the lookup fails, here the
        // category screen.
        Activity category = scan(goods, "6970000000000");
        assertEquals("不存在该商品,请手动添加", ShadowToast.getTextOfLatestToast());
        assertEquals(ProductTypeActivity.class, category.getClass());
        AppHost.idle(0);
        assertEquals("3",
                BackendServer.lastRequest("business/api/goods/getCategoryCatByOfChildrenList").get("categoryId"));
        RecyclerView items = category.findViewById(R.id.item_recycler_view);
        assertTrue(AppHost.texts(category.findViewById(R.id.group_recycler_view)).contains("休闲零食"));
        // next_step with no subcategory picked only shows a toast.
        AppHost.click(category, R.id.next_step);
        assertEquals("请先选择商品分类", ShadowToast.getTextOfLatestToast());
        items.getChildAt(0).performClick();
        // Another group shows its own subcategories, none of them picked.
        RecyclerView groups = category.findViewById(R.id.group_recycler_view);
        // Switching to another group after picking in the first leaves nothing picked there, so
        // next_step starts no activity.
        groups.getChildAt(1).performClick();
        AppHost.idle(0);
        AppHost.click(category, R.id.next_step);
        assertNull(shadowOf(category).peekNextStartedActivity());
        // Going back to group 0 and picking again is what allows the wizard to move on.
        groups.getChildAt(0).performClick();
        AppHost.idle(0);
        items.getChildAt(0).performClick();
        AppHost.click(category, R.id.next_step);

        Activity stepTwo = AppHost.next(category);
        assertEquals(ProductStepTwoActivity.class, stepTwo.getClass());
        // Step two checks the image first, then the name, then the description, one toast per
        // click.
        AppHost.click(stepTwo, R.id.next_step);
        assertEquals("请至少添加一张商品图片", ShadowToast.getTextOfLatestToast());
        addPhoto(stepTwo);
        AppHost.type(stepTwo, R.id.product_name, "赣南脐橙");
        AppHost.click(stepTwo, R.id.next_step);
        assertEquals("请输入商品描述", ShadowToast.getTextOfLatestToast());
        AppHost.type(stepTwo, R.id.product_describe, "当季现摘");
        AppHost.click(stepTwo, R.id.next_step);

        Activity stepThree = AppHost.next(stepTwo);
        AppHost.idle(0);
        // The props are fetched for category 301, the item picked in group 0.
        assertEquals("301", BackendServer.lastRequest("business/api/goods/getGoodsPropList").get("categoryId"));
        assertTrue(AppHost.texts(stepThree.findViewById(R.id.prop_layout)).contains("山东烟台"));
        // Ticking two weights yields two SKU rows in step four.
        tick(stepThree, "500g");
        tick(stepThree, "1kg");
        AppHost.click(stepThree, R.id.next_step);

        Activity stepFour = AppHost.next(stepThree);
        ViewGroup skus = stepFour.findViewById(R.id.item_layout);
        assertEquals(2, skus.getChildCount());
        // The scanned barcode is carried through to step four.
        assertEquals("6970000000000", text(stepFour, R.id.barcode_str));
        AppHost.click(stepFour, R.id.next_step);
        // Validation walks the SKU rows in order and stops at the first row's missing original
        // price.
        assertEquals("请正确填写 重量-500g 的原价", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            type(skus.getChildAt(i), R.id.origin_price_str, "16");
            // Row 0 gets 9.90 and row 1 gets 18.80; the later request's price is 9.90, the first
            // row's value.
            type(skus.getChildAt(i), R.id.platform_price_str, i == 0 ? "9.90" : "18.80");
            type(skus.getChildAt(i), R.id.stock_price_str, "6");
            type(skus.getChildAt(i), R.id.stock_str, "30");
        }
        AppHost.click(stepFour, R.id.next_step);

        Activity stepFive = AppHost.next(stepFour);
        assertEquals(View.GONE, stepFive.findViewById(R.id.ll_module_default).getVisibility());
        AppHost.click(stepFive, R.id.complete);
        // The commission check runs before the delivery check, and that one before the template
        // check.
        assertEquals("店内营业员提成金额不能为0", ShadowToast.getTextOfLatestToast());
        AppHost.type(stepFive, R.id.et_one_level_percentage_money, "0.5");
        AppHost.type(stepFive, R.id.et_two_level_percentage_money, "0.3");
        AppHost.click(stepFive, R.id.complete);
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        AppHost.click(stepFive, R.id.send_type);
        Activity delivery = AppHost.next(stepFive);
        // answer() from StockJobTest hands the delivery screen's choice back to step five.
        AppHost.click(delivery, R.id.type_one);
        AppHost.click(delivery, R.id.confirm);
        answer(stepFive, delivery);
        AppHost.click(stepFive, R.id.complete);
        assertEquals("请选择运费模板", ShadowToast.getTextOfLatestToast());
        pickTemplate(stepFive);
        AppHost.click(stepFive, R.id.complete);
        // Waits with 500 passed to AppHost.idle rather than 0 before the success toast and the
        // request are read.
        AppHost.idle(500);

        assertEquals("添加商品成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request add = BackendServer.lastRequest("business/api/goods/manuallyAddGoods");
        assertEquals("赣南脐橙", add.get("title"));
        assertEquals("301", add.get("cat_id"));
        assertEquals("9.90", add.get("price"));
        assertEquals("30", add.get("store"));
        assertEquals("0.5", add.get("onePrice"));
        // 502 is the template chosen through pickTemplate.
        assertEquals("502", add.get("delivery_tmpl_id"));
        assertEquals("0", add.get("is_onsale"));
        assertTrue(add.get("spec_desc"), add.get("spec_desc").contains("\"propName\":\"重量\""));
        assertTrue(add.get("sku_desc"), add.get("sku_desc").contains("6970000000000"));
        String image = add.get("default_image");
        // default_image and list_image are the same URL, and the part after the host is the key
        // under which BackendServer stored the upload.
        assertEquals(image, add.get("list_image"));
        assertTrue(image, image.startsWith("http://images.shop.example/"));
        assertNotNull(BackendServer.uploadedFile(image.substring("http://images.shop.example/".length())));
        // Completing the wizard finishes step five, step two and the category screen.
        assertTrue(stepFive.isFinishing());
        assertTrue(stepTwo.isFinishing());
        assertTrue(category.isFinishing());
        // Listed on sale on reopening, with no sales yet and today's date.
        List<String> listed = AppHost.texts(row(goods().onLineInstance, 0));
        assertTrue(listed.toString(), listed.contains("赣南脐橙"));
        assertTrue(listed.contains("销量：0"));
        assertTrue(listed.contains("商品分类：新鲜水果"));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(listed.stream().anyMatch(shown -> shown.startsWith(today)));
    }

    @Test
    public void offShelfGoodsAreEditedWithoutSpecs() {
        ProductManageActivity goods = goods();
        offShelfTab(goods);
        // On an off-shelf row, re_shelves opens the row menu, and entry 0 starts editing goods
        // 2104.
        row(goods.offShelfInstance, 1).findViewById(R.id.re_shelves).performClick();
        menu(0);
        Activity stepTwo = AppHost.next(goods);
        AppHost.idle(0);
        assertEquals("2104", BackendServer.lastRequest("business/api/goods/editorShopGoods").get("id"));
        assertEquals("编辑商品", text(stepTwo, R.id.activity_title));
        assertEquals("黄心土豆 1kg", text(stepTwo, R.id.product_name));
        assertEquals("内蒙古黄心土豆，软糯香甜", text(stepTwo, R.id.product_describe));
        AppHost.click(stepTwo, R.id.next_step);

        // When editing, next_step on step two goes straight to step five, skipping specs and
        // prices.
        Activity stepFive = AppHost.next(stepTwo);
        assertEquals(ProductStepFiveActivity.class, stepFive.getClass());
        assertEquals("20", text(stepFive, R.id.stock));
        assertEquals("6920000000043", text(stepFive, R.id.barcode));
        assertEquals("送货上门 快递邮寄", text(stepFive, R.id.send_type));
        assertEquals("按件计费", text(stepFive, R.id.mail_model));
        // An empty stock field blocks completion with a toast.
        AppHost.type(stepFive, R.id.stock, "");
        AppHost.click(stepFive, R.id.complete);
        assertEquals("请输入库存数", ShadowToast.getTextOfLatestToast());
        AppHost.type(stepFive, R.id.stock, "25");
        // The request count is taken before completing so requestedSince can prove a reload
        // happened afterwards.
        int before = BackendServer.requests().size();
        AppHost.click(stepFive, R.id.complete);

        assertEquals("修改商品成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request edit = BackendServer.lastRequest("business/api/goods/editorShopGoodsDetails");
        assertEquals("2104", edit.get("id"));
        assertEquals("25", edit.get("store"));
        // The price of 4.50 comes from the loaded goods, since this test never edits it.
        assertEquals("4.50", edit.get("price"));
        assertEquals("502", edit.get("delivery_tmpl_id"));
        assertEquals("0", edit.get("can_ziti"));
        assertEquals(BackendServer.url() + "files/goods/2104.png", edit.get("list_image"));
        assertTrue(stepTwo.isFinishing());
        // The off-shelf list reloads, and row 1 then shows the new stock of 25.
        assertTrue(requestedSince(before, "business/api/goods/getShopGoodsStopSalesList"));
        assertEquals("25", ((TextView) row(goods.offShelfInstance, 1).findViewById(R.id.stock)).getText().toString());
    }
}
