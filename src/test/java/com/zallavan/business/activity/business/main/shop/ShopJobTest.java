/*
 * Drives the shop-management screens end to end under Robolectric and checks both what each screen
 * shows and the parameters BackendServer recorded for the requests it sent. Each test starts the
 * app host, logs in an account through home or admin, and walks from the merchant's home to the
 * screen under test. The helpers wrap common interactions: clickRow, confirm and pick call
 * AppHost.idle(0) after acting so that posted work runs before the assertions. The branch-shop
 * entry is hidden for 13800000001 and shown for 13800000007, so the account a test uses decides
 * which paths it can reach. Requests are looked up by BackendServer.lastRequest with a GOODS or
 * SHOP prefix plus an endpoint name.
 */
package com.zallavan.business.activity.business.main.shop;

import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.activity.business.main.marketing.AssistantPercentageOneLevelTypeActivity;
import com.zallavan.business.dto.shopmanage.StoreListDto;
import com.zallavan.business.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.BackendServer;

/**
 * The shop: the home tile 店铺管理 and its screens, and the home title that switches to a
 * branch shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobTest {

    /**
     * Path prefixes that are joined with an endpoint name to find the last request BackendServer
     * received, for example GOODS + "getPostageList".
     */
    private static final String GOODS = "business/api/goods/";
    private static final String SHOP = "business/api/shop/";

    /**
     * Runs before each test, so every test starts the app host before it logs in.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Logs in with the given mobile and the password the test accounts share, and returns the
     * activity the login screen started next.
     */
    private static Activity home(String mobile) {
        return AppHost.next(AppHost.login(mobile, "abc123"));
    }

    /**
     * The merchant's home, then 店铺管理.
     */
    private static Activity admin(String mobile) {
        Activity main = home(mobile);
        // AppHost.next reads the activity started from main, so the tap on the 店铺管理 tile has to
        // come before it.
        AppHost.click(main, R.id.iv_dpgl);
        return AppHost.next(main);
    }

    /**
     * Collects text from the whole window's decor view, so assertions match text anywhere on the
     * screen rather than in one view.
     */
    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    /**
     * Clicks a row as a user tap would: the child at position is passed as the row view, and
     * position is passed as both the position and the id. getChildAt counts only rows that are
     * laid out, so position must be a row that is on screen; outside that range the row view
     * passed is null.
     */
    private static void clickRow(Activity activity, int list, int position) {
        ListView view = activity.findViewById(list);
        view.performItemClick(view.getChildAt(position), position, position);
        AppHost.idle(0);
    }

    /**
     * Taps the button with this text in the latest dialog.
     */
    private static void confirm(String button) {
        // Searches the latest dialog's tree in pre-order and clicks the first TextView whose text
        // equals button exactly; Button extends TextView, so buttons match too. If no view
        // matches, it throws AssertionError carrying the button text, which fails the test.
        for (View view : all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof TextView && button.equals(((TextView) view).getText().toString())) {
                view.performClick();
                AppHost.idle(0);
                return;
            }
        }
        throw new AssertionError(button);
    }

    /**
     * Returns view followed by all its descendants in pre-order, recursing into each child of a
     * ViewGroup; a leaf view gives a one-element list.
     */
    private static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    /**
     * Writes a 640x480 PNG into the public Pictures folder and returns the file; a file of the
     * same name is overwritten.
     */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet, and the file cannot be created without it; mkdirs just
        // returns false when the folder is already there.
        dir.mkdirs();
        File image = new File(dir, name);
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", image);
        return image;
    }

    /**
     * Answers the image picker the tap opened with a picture from the picture folder.
     */
    private static Intent pick(Activity activity, int slot, String name) throws Exception {
        // The picture is written before the tap, so the path handed back names a file that already
        // exists.
        File image = picture(name);
        AppHost.click(activity, slot);
        // getNextStartedActivity takes the intent the tap started; the class check proves the slot
        // opened the multi-image selector and not another screen.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        // Delivers RESULT_OK with a one-path list under "select_result" as the picker's answer.
        // Passing the picker's own intent lets the shadow match the result to the request the
        // activity made.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        AppHost.idle(0);
        return picker;
    }

    @Test
    public void adminHubOffersBranchShopsOnlyToABranchingMerchant() {
        Activity admin = admin("13800000001");
        assertEquals(ShopAdminAcitivity.class, admin.getClass());
        assertTrue(texts(admin).contains("店铺运费"));
        // INVISIBLE rather than GONE for the account without branches: the row is hidden but still
        // takes its space.
        assertEquals(View.INVISIBLE, admin.findViewById(R.id.ll_branch_shop).getVisibility());
        // The product screen's class is compared by simple name, so this test needs no import for
        // it.
        assertEquals("ProductManageActivity", open(admin, R.id.ll_shop_good).getClass().getSimpleName());

        admin = admin("13800000007");
        assertEquals(View.VISIBLE, admin.findViewById(R.id.ll_branch_shop).getVisibility());
    }

    @Test
    public void editShopProfileWithMapCategoryAndNewPhoto() throws Exception {
        Activity admin = admin("13800000001");
        Activity manage = open(admin, R.id.ll_shop_info);
        assertEquals(ShopManageActivity.class, manage.getClass());
        assertEquals("鲜果优选生活超市", text(manage, R.id.shop_name));
        assertEquals("生鲜果蔬", text(manage, R.id.shop_type));
        assertEquals("88886666", text(manage, R.id.shop_wifi_password));
        // An empty phone stops the save with a toast; the phone is filled in again so the final
        // save passes this check.
        AppHost.type(manage, R.id.shop_phone, "");
        AppHost.click(manage, R.id.action);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        AppHost.type(manage, R.id.shop_phone, "0755-86005678");

        // The address from the map: the device's fix, then a tap on the map.
        Activity map = open(manage, R.id.shop_address);
        assertEquals(MapActivity.class, map.getClass());
        assertEquals("广东省深圳市福田区示例大道88号", text(map, R.id.address));
        // Tapping the map picks a point, and the action button confirms it and sets the map's
        // result.
        map.findViewById(R.id.mapView).performClick();
        AppHost.idle(0);
        AppHost.click(map, R.id.action);
        // The map's result is handed to the profile screen directly: map.getIntent() is the intent
        // that started the map, and the code and data are what the map set.
        shadowOf(manage).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        AppHost.idle(0);
        // The map address is split: province, city and district go into shop_address, and the
        // street goes into shop_address_detail.
        assertEquals("广东省深圳市福田区", text(manage, R.id.shop_address));
        assertEquals("示例大道88号", text(manage, R.id.shop_address_detail));

        // The category chooser answers by event.
        Activity type = open(manage, R.id.shop_type);
        assertEquals(AssistantPercentageOneLevelTypeActivity.class, type.getClass());
        // Row 1 of the category list is chosen; no receiveResult is needed because the profile
        // screen is updated by an event.
        clickRow(type, R.id.list, 1);
        assertEquals("休闲零食", text(manage, R.id.shop_type));

        // A third photo: the picker, then the crop, which writes the file it was given.
        File picked = picture("shop.png");
        AppHost.click(manage, R.id.add);
        Intent picker = shadowOf(manage).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getAbsolutePath());
        shadowOf(manage).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // After the picker answers, the profile screen starts a crop. The test writes a 480x480
        // JPEG to the crop's EXTRA_OUTPUT path and then answers RESULT_OK, as a crop app would.
        Intent crop = shadowOf(manage).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((android.net.Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB), "jpg", cropped);
        shadowOf(manage).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Plain-HTTP connections made during the save go through a proxy at BackendServer's port
        // on this host. The properties are cleared in finally, so later code is not proxied even
        // if the save throws.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(BackendServer.url()).getPort()));
        try {
            AppHost.click(manage, R.id.action);
            AppHost.idle(2000);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(manage.isFinishing());
        // The saved profile carries the edited phone, the chosen category and the map's area code,
        // region and latitude.
        BackendServer.Request saved = BackendServer.lastRequest(GOODS + "setShopStoreDetails");
        assertEquals("0755-86005678", saved.get("mobile"));
        assertEquals("4", saved.get("cat_id"));
        assertEquals("440304", saved.get("area_id"));
        assertEquals("广东省深圳市福田区", saved.get("shop_area"));
        assertEquals("22.540503", saved.get("latitude"));
        // list_image is a comma-joined list of three URLs: the two existing photos served from
        // BackendServer, then the new photo. The new photo's key, after the image-host prefix,
        // must name an uploaded file that is not empty.
        String[] images = saved.get("list_image").split(",");
        assertEquals(3, images.length);
        assertEquals(BackendServer.url() + "files/shop/1001-2.png", images[1]);
        String key = images[2].substring("http://images.shop.example/".length());
        assertTrue(BackendServer.uploadedFile(key).length > 0);
        // Opened again, the profile is the one saved.
        Activity again = open(admin, R.id.ll_shop_info);
        assertEquals("0755-86005678", text(again, R.id.shop_phone));
        assertEquals("休闲零食", text(again, R.id.shop_type));
    }

    @Test
    public void freightTemplatesListDeleteCreateAndEdit() {
        // Two templates are listed at first; the one in row 1 is deleted below.
        Activity freight = open(admin("13800000001"), R.id.ll_shop_freight);
        assertEquals(FreightActivity.class, freight.getClass());
        ListView list = freight.findViewById(R.id.lv_freight);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(texts(freight).contains("全国包邮模板"));

        // Row 1 is built afresh from the adapter and its delete button is tapped; the listener on
        // that built view starts the delete, which waits for a confirm in a dialog.
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_delete).performClick();
        AppHost.idle(0);
        confirm("确定");
        // Confirming sends setPostageDelete with row 1's id, and the list shrinks to one row
        // without the per-piece template.
        assertEquals("502", BackendServer.lastRequest(GOODS + "setPostageDelete").get("ids"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(texts(freight).contains("按件计费"));

        // Kept so that assertNotSame can later prove the list was fetched again; requests are
        // compared as objects, not by content.
        BackendServer.Request listed = BackendServer.lastRequest(GOODS + "getPostageList");
        // A new template with one area row, whose place is left unchosen at first.
        Activity template = open(freight, R.id.freight_plus);
        assertEquals("新增运费模块", text(template, R.id.tv_freight_title));
        // The first text in the content view is the header, so it shows the title for a new
        // template.
        assertEquals("新增运费模块", AppHost.texts(template.findViewById(android.R.id.content)).get(0));
        AppHost.type(template, R.id.model_name, "江浙沪特惠");
        AppHost.type(template, R.id.product_number, "1");
        AppHost.type(template, R.id.default_start_fee, "6");
        AppHost.type(template, R.id.default_add_piece, "1");
        AppHost.type(template, R.id.default_add_fee, "2");
        // add_freight adds one area row at index 0 of ll_add_appoint_layout; its fields are set
        // through the row view so that they target this row.
        AppHost.click(template, R.id.add_freight);
        View row = ((ViewGroup) template.findViewById(R.id.ll_add_appoint_layout)).getChildAt(0);
        ((EditText) row.findViewById(R.id.appoint_start_piece)).setText("2");
        ((EditText) row.findViewById(R.id.appoint_start_fee)).setText("12");
        ((EditText) row.findViewById(R.id.appoint_add_piece)).setText("1");
        ((EditText) row.findViewById(R.id.appoint_add_fee)).setText("4.5");
        // A row without a place blocks the save with 请选择地点. Opening the area chooser and tapping
        // done without choosing accepts the dialog's default, which the row then shows as 北京市.
        AppHost.click(template, R.id.btn_confirm);
        assertEquals("请选择地点", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.rl_choose_area).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        assertEquals("北京市", ((TextView) row.findViewById(R.id.tv_choose_area)).getText().toString());
        AppHost.click(template, R.id.btn_confirm);
        assertEquals("新增运费模块成功", ShadowToast.getTextOfLatestToast());
        assertTrue(template.isFinishing());
        BackendServer.Request added = BackendServer.lastRequest(GOODS + "setPostageDetails");
        // id "0" marks a new template. feeConf is JSON text for the area rows, so the typed "4.5"
        // arrives as the number 4.5, and the area is sent as areaId.
        assertEquals("0", added.get("id"));
        assertEquals("江浙沪特惠", added.get("name"));
        assertEquals("6", added.get("startFee"));
        // The feeConf text is the assertion message, so a failure prints what was sent.
        assertTrue(added.get("feeConf"), added.get("feeConf").contains("\"areaId\":110000"));
        assertTrue(added.get("feeConf").contains("\"addFee\":4.5"));
        // The list reloads on the saved template (event 500002).
        assertNotSame(listed, BackendServer.lastRequest(GOODS + "getPostageList"));

        assertEquals(2, list.getAdapter().getCount());

        // The list was reloaded behind the template screen: the new row, as its adapter makes it.
        View made = list.getAdapter().getView(0, null, list);
        assertTrue(AppHost.texts(made).contains("江浙沪特惠"));
        // The edit button of the rebuilt row starts the edit screen, which loads the template's
        // details after idling.
        made.findViewById(R.id.btn_edit).performClick();
        Activity edit = AppHost.next(freight);
        AppHost.idle(0);
        // Not 502 again: goods 2104 still names the deleted template.
        assertEquals("503", BackendServer.lastRequest(GOODS + "getPostageDetails").get("id"));
        // The header is the edit screen's title.
        assertEquals("编辑运费模块", AppHost.texts(edit.findViewById(android.R.id.content)).get(0));
        assertEquals("江浙沪特惠", text(edit, R.id.model_name));
        assertEquals("6", text(edit, R.id.default_start_fee));
        View area = ((ViewGroup) edit.findViewById(R.id.ll_add_appoint_layout)).getChildAt(0);
        assertEquals("北京市", ((TextView) area.findViewById(R.id.tv_choose_area)).getText().toString());
        assertEquals("4.5", ((TextView) area.findViewById(R.id.appoint_add_fee)).getText().toString());
        // An empty follow-on fee blocks the update with 请填写运费.
        AppHost.type(edit, R.id.default_add_fee, "");
        AppHost.click(edit, R.id.btn_confirm);
        assertEquals("请填写运费", ShadowToast.getTextOfLatestToast());
        // "3.50" is sent as typed, trailing zero included; id 503 makes the save an update, and
        // the reloaded row shows the new follow-on fee.
        AppHost.type(edit, R.id.default_add_fee, "3.50");
        AppHost.click(edit, R.id.btn_confirm);
        assertEquals("更新运费模块成功", ShadowToast.getTextOfLatestToast());
        BackendServer.Request updated = BackendServer.lastRequest(GOODS + "setPostageDetails");
        assertEquals("503", updated.get("id"));
        assertEquals("3.50", updated.get("addFee"));
        assertTrue(updated.get("feeConf").contains("\"areaId\":110000"));
        assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).contains("续费：￥3.50"));
    }

    @Test
    public void shopVisitorsShowAnonymousOnes() {
        Activity visitors = open(admin("13800000001"), R.id.ll_shop_user);
        assertEquals(ShopUserManageActivity.class, visitors.getClass());
        // The first load asks for page 1 of visitors.
        assertEquals("1", BackendServer.lastRequest(GOODS + "getShopVisitorList").get("page"));
        List<String> shown = texts(visitors);
        // The shown texts are the failure message, so a missing nickname prints what the screen
        // had.
        assertTrue(shown.toString(), shown.contains("果果妈妈"));
        assertTrue(shown.contains("匿名访客"));
        assertTrue(shown.contains("浏览次数：5"));
    }

    @Test
    public void branchShopsListAddAndStatus() throws Exception {
        Activity branches = open(admin("13800000007"), R.id.ll_branch_shop);
        assertEquals(BranchShopListActivity.class, branches.getClass());
        // Opened from the admin screen, the list asks with state "0" and shows all three branches,
        // pending and refused ones included; the switcher below asks with "1".
        assertEquals("0", BackendServer.lastRequest(SHOP + "getStoreList").get("state"));
        assertEquals(3, ((ListView) branches.findViewById(R.id.lv_branch_shop_list)).getAdapter().getCount());
        assertTrue(texts(branches).contains("鲜果优选(福田店)"));

        // Row 1 is the pending branch. Its details are fetched by id and shown read-only: the name
        // field is disabled and the apply button is gone.
        clickRow(branches, R.id.lv_branch_shop_list, 1);
        Activity pending = AppHost.next(branches);
        AppHost.idle(0);
        assertEquals("1072", BackendServer.lastRequest(SHOP + "getStoreById").get("id"));
        assertEquals("待审核", text(pending, R.id.tv_status));
        assertEquals("周福安", text(pending, R.id.name));
        assertFalse(pending.findViewById(R.id.name).isEnabled());
        assertEquals(View.GONE, pending.findViewById(R.id.apply_btn).getVisibility());

        // Kept so the reload after the new shop is added can be told apart from the first load.
        BackendServer.Request listed = BackendServer.lastRequest(SHOP + "getStoreList");
        Activity add = open(branches, R.id.iv_add);
        // The new branch's account comes filled in.
        assertEquals("138000000073", text(add, R.id.et_account));
        AppHost.type(add, R.id.name, "林福田");
        AppHost.type(add, R.id.idcard_number, "11010519491231002X");
        AppHost.type(add, R.id.shop_name, "鲜果优选(宝安店)");
        AppHost.type(add, R.id.et_password, "abc123");
        // Applying before any image is chosen is refused with 请选择图片; each of the three slots is
        // then filled through pick.
        AppHost.click(add, R.id.apply_btn);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.picture_license_image, "licence.png");
        pick(add, R.id.picture_front_image, "front.png");
        pick(add, R.id.picture_back_hint, "back.png");
        AppHost.click(add, R.id.apply_btn);
        assertEquals("添加店铺成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        BackendServer.Request stored = BackendServer.lastRequest(SHOP + "addStores");
        assertEquals("138000000073", stored.get("account"));
        assertEquals("11010519491231002X", stored.get("carNumber"));
        // The back of the ID card is sent as a URL on BackendServer, so the image was uploaded
        // before addStores was sent.
        assertEquals(BackendServer.url() + "files/upload/3.jpg", stored.get("ownerIdcardImgB"));
        // The list reloads on the new shop (event 600001), pending at the top.
        assertNotSame(listed, BackendServer.lastRequest(SHOP + "getStoreList"));
        ListView rows = branches.findViewById(R.id.lv_branch_shop_list);
        // After the reload there are four rows, with the new branch first; the check on createTime
        // compares against today's date, formatted as yyyy-MM-dd.
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("鲜果优选(宝安店)", ((StoreListDto) rows.getAdapter().getItem(0)).getShopName());
        assertEquals(2, ((StoreListDto) rows.getAdapter().getItem(0)).getShopBranch());
        assertTrue(((StoreListDto) rows.getAdapter().getItem(0)).getCreateTime()
                .startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void refusedBranchShopIsSentAgainWithItsImages() {
        Activity branches = open(admin("13800000007"), R.id.ll_branch_shop);
        // Row 2 is the refused branch; only the password is typed again.
        clickRow(branches, R.id.lv_branch_shop_list, 2);
        Activity refused = AppHost.next(branches);
        AppHost.idle(0);
        assertEquals("审核失败", text(refused, R.id.tv_status));
        AppHost.type(refused, R.id.et_password, "abc123");
        AppHost.click(refused, R.id.apply_btn);
        assertEquals("添加店铺成功", ShadowToast.getTextOfLatestToast());
        // The second submission reuses the stored name, ID number and image URLs of the refused
        // branch.
        BackendServer.Request again = BackendServer.lastRequest(SHOP + "addStores");
        assertEquals("罗海涛", again.get("userName"));
        assertEquals("440303199003080041", again.get("carNumber"));
        assertEquals(BackendServer.url() + "files/upload/front-1073.jpg", again.get("ownerIdcardImgF"));
    }

    @Test
    public void switchShopFromTheHomeTitle() {
        Activity main = home("13800000007");
        Activity switcher = open(main, R.id.title);
        assertEquals(SwitchShopActivity.class, switcher.getClass());
        // The switcher asks for branches with state "1".
        assertEquals("1", BackendServer.lastRequest(SHOP + "getStoreList").get("state"));
        // Only the approved branch: not the pending 福田店 nor the refused 罗湖店.
        assertEquals(1, ((ListView) switcher.findViewById(R.id.lv_switch_shop)).getAdapter().getCount());
        assertFalse(texts(switcher).contains("鲜果优选(福田店)"));

        // Tapping the branch logs in as that branch's account: the new token and account are
        // stored in Hawk, switch_branch is set to 0, and both the home screen and the switcher
        // finish.
        clickRow(switcher, R.id.lv_switch_shop, 0);
        assertEquals("138000000070", BackendServer.lastRequest(SHOP + "loginStoreByMobile").get("mobile"));
        assertEquals("token-merchant-138000000070", Hawk.get("user_token"));
        assertEquals("138000000070", Hawk.get("login_account"));
        assertEquals(Integer.valueOf(0), Hawk.get("switch_branch"));
        assertTrue(main.isFinishing());
        assertTrue(switcher.isFinishing());
        // The new home is started from the switcher and idled so that it loads its data.
        Activity branch = AppHost.next(switcher);
        AppHost.idle(0);
        assertEquals(MainActivity.class, branch.getClass());
        // The branch name in the home title is cut short and ends in "...".
        assertEquals("鲜果优选(南山店...", text(branch, R.id.title));
        // The new home loads its data with the branch's token, not the merchant's.
        assertEquals("token-merchant-138000000070", BackendServer.lastRequest(SHOP + "shopIndex").get("token"));
    }
}
