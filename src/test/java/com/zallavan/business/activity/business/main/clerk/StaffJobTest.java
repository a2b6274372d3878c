/*
 * Exercises the merchant's staff screens reached from a home tile. They cover registering
 * one-level and two-level clerks, picking a one-level clerk, the join QR code, reviewing two-level
 * applications and the two-level commission condition. Each test starts at hub, which logs the
 * merchant in and opens the staff hub. The test then opens screens with AppHost.open and checks
 * toasts and the last request BackendServer logged per endpoint. The one-level picker answers by
 * activity result, which Robolectric does not deliver by itself, so pick copies the picker's
 * result code and intent back to the opener. Several tests check that a pick made for one screen
 * is not taken up by another screen still open.
 */
package com.zallavan.business.activity.business.main.clerk;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.clickText;
import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.gather.ChoseGoodActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The merchant's staff: the home tile iv_cwyyy opens BecClerkActivity, whose rows open
 * the one-level form, the two-level form with its one-level picker, the join QR, the review of
 * two-level applications and the two-level commission condition.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The merchant's staff hub, opened from the home tile.
     */
    private static Activity hub() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        // isShown fails if the tile or any of its parents is hidden, so the tile must be really
        // visible to this account before it is tapped.
        assertTrue(main.findViewById(R.id.iv_cwyyy).isShown());
        click(main, R.id.iv_cwyyy);
        Activity hub = AppHost.next(main);
        assertEquals(BecClerkActivity.class, hub.getClass());
        return hub;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the one-level picker from the given view, taps its row and hands the result back as
     * the system would. Returns the picker.
     */
    private static Activity pick(Activity from, int opener, int row) {
        Activity picker = open(from, opener);
        assertEquals(ChooseOneClerkActivity.class, picker.getClass());
        // Tapping a row is expected to finish the picker with its result already set.
        tapRow(picker.findViewById(R.id.lv_choose_one), row);
        assertTrue(picker.isFinishing());
        // The opener's started-for-result record gives back the very intent it used, so
        // receiveResult delivers the answer under the matching request code.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        // Forwards exactly what the picker set, so a wrong result code or a missing extra shows up
        // in the opener.
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.idle(0);
        return picker;
    }

    private static void tapRow(ListView list, int row) {
        // Passes the visible child at that index with the index as both position and id;
        // getChildAt only sees laid-out rows, so the row must be on screen.
        list.performItemClick(list.getChildAt(row), row, row);
        AppHost.idle(0);
    }

    /**
     * Taps the row of the list popup that the screen shows last.
     */
    static void choose(Activity activity, int row) {
        // Only the popup the app showed last is read, so choose has to follow directly after the
        // tap that opened it.
        View content = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is either the list itself or a group whose first child is the list.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        list.performItemClick(list.getChildAt(row), row, row);
        AppHost.idle(0);
    }

    private static String decode(ImageView view) throws Exception {
        // The QR image must be held as a BitmapDrawable; its pixels are copied into one int per
        // pixel for the decoder.
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader reads the
        // text; decode throws when no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    @Test
    public void registerOneLevelClerk() {
        Activity form = open(hub(), R.id.tv_add_one_clerk);
        assertEquals(BecOneClerkActivity.class, form.getClass());
        // Asking for a code before a phone number is typed must end in the toast alone.
        click(form, R.id.btn_getcode);
        assertEquals("请输入手机号码", toast());
        type(form, R.id.phone_et, "13900000051");
        click(form, R.id.btn_getcode);
        AppHost.idle(0);
        BackendServer.Request code = BackendServer.lastRequest("business/api/common/getValidateCode");
        assertEquals("13900000051", code.get("mobile"));
        // The one-level form sends type 1 and userType 2; the two-level form below sends userType
        // 3 for the same request.
        assertEquals("1", code.get("type"));
        assertEquals("2", code.get("userType"));

        type(form, R.id.clerk_name_et, "吴五");
        type(form, R.id.psw_et, "abc123");
        // The finish button is found by its label, not by an id.
        clickText(form.getWindow().getDecorView(), "完成");
        assertEquals("请输入提成比例", toast());
        type(form, R.id.percentage_et, "12");
        type(form, R.id.discout_et, "20");
        // The code the backend issued for this phone is read back so the form is filled the way a
        // user would fill it.
        String sms = BackendServer.validateCode("13900000051");
        type(form, R.id.tv_getcode, sms);
        clickText(form.getWindow().getDecorView(), "完成");
        assertEquals("请勾选协议", toast());
        // With commission and code filled but the agreement not ticked, the form still sends
        // nothing.
        assertNull(BackendServer.lastRequest("business/api/market/addLevelOne"));
        click(form, R.id.iv_choose);
        clickText(form.getWindow().getDecorView(), "完成");
        AppHost.idle(0);
        assertEquals("注册成功", toast());
        assertTrue(form.isFinishing());
        BackendServer.Request add = BackendServer.lastRequest("business/api/market/addLevelOne");
        assertEquals("13900000051", add.get("user_account"));
        assertEquals("吴五", add.get("nickname"));
        // The typed 12 and 20 arrive in decimal form as 12.0 and 20.0.
        assertEquals("12.0", add.get("second_commission_percent"));
        assertEquals("20.0", add.get("discount_max"));
        assertEquals(sms, add.get("code"));
    }

    @Test
    public void pickOneLevelClerk() {
        Activity form = open(hub(), R.id.tv_add_two_clerk);
        // The two-level form shows its one-level chooser from the start.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_chose_one).getVisibility());
        // Row 1 is the second listed clerk; the picker returns its id in the userId extra, and its
        // name must then fill the form.
        Activity picker = pick(form, R.id.ll_chose_one, 1);
        assertTrue(AppHost.texts(picker.findViewById(R.id.lv_choose_one)).containsAll(
                java.util.Arrays.asList("姓名：王小丫", "姓名：李建国")));
        BackendServer.Request list = BackendServer.lastRequest("business/api/market/getAssetsList");
        // The picker's list request asks for level 1 clerks, first page.
        assertEquals("1", list.get("level"));
        assertEquals("1", list.get("page"));
        assertEquals(ChooseOneClerkActivity.CHOOSE_ONE, shadowOf(picker).getResultCode());
        assertEquals(2002, shadowOf(picker).getResultIntent().getIntExtra("userId", 0));
        assertEquals("李建国", ((TextView) form.findViewById(R.id.tv_chose_name)).getText().toString());
    }

    /**
     * A one-level clerk registered from the picker's own button is listed when the picker reloads.
     */
    @Test
    public void clerkRegisteredFromPickerReloadsIt() {
        // The picker is opened from the two-level form, and its own add button then opens the
        // one-level form on top of it.
        Activity picker = open(open(hub(), R.id.tv_add_two_clerk), R.id.ll_chose_one);
        BackendServer.Request first = BackendServer.lastRequest("business/api/market/getAssetsList");
        Activity form = open(picker, R.id.add_shop_clerk);
        assertEquals(BecOneClerkActivity.class, form.getClass());
        type(form, R.id.phone_et, "13900000054");
        click(form, R.id.btn_getcode);
        AppHost.idle(0);
        type(form, R.id.clerk_name_et, "褚八");
        type(form, R.id.psw_et, "abc123");
        type(form, R.id.percentage_et, "10");
        type(form, R.id.discout_et, "5");
        type(form, R.id.tv_getcode, BackendServer.validateCode("13900000054"));
        click(form, R.id.iv_choose);
        clickText(form.getWindow().getDecorView(), "完成");
        AppHost.idle(0);
        assertEquals("注册成功", toast());
        BackendServer.Request again = BackendServer.lastRequest("business/api/market/getAssetsList");
        // Identity rather than equality: a new request object shows the picker loaded again after
        // the form finished, starting over at page 1.
        assertTrue(first != again);
        assertEquals("1", again.get("page"));
    }

    @Test
    public void registerTwoLevelClerkUnderPickedOne() {
        Activity form = open(hub(), R.id.tv_add_two_clerk);
        type(form, R.id.phone_et, "13900000052");
        click(form, R.id.btn_getcode);
        AppHost.idle(0);
        assertEquals("3", BackendServer.lastRequest("business/api/common/getValidateCode").get("userType"));
        String sms = BackendServer.validateCode("13900000052");
        type(form, R.id.clerk_name_et, "郑六");
        type(form, R.id.psw_et, "abc123");
        type(form, R.id.tv_getcode, sms);
        click(form, R.id.iv_choose);
        click(form, R.id.register_two_btn);
        // Everything but the parent is filled, so the missing one-level choice is the only thing
        // reported and no add request goes out.
        assertEquals("请选择所属一级", toast());
        assertNull(BackendServer.lastRequest("business/api/market/addLevelTwo"));

        pick(form, R.id.ll_chose_one, 0);
        click(form, R.id.register_two_btn);
        AppHost.idle(0);
        assertEquals("注册成功", toast());
        assertTrue(form.isFinishing());
        BackendServer.Request add = BackendServer.lastRequest("business/api/market/addLevelTwo");
        assertEquals("13900000052", add.get("user_account"));
        assertEquals("郑六", add.get("nickname"));
        // The clerk picked in row 0 becomes parent_id, the id the QR and review tests also expect
        // for that row.
        assertEquals("2001", add.get("parent_id"));
        assertEquals(sms, add.get("code"));
    }

    @Test
    public void joinQrCodeOfPickedOneLevelClerk() throws Exception {
        Activity scan = open(hub(), R.id.tv_scan_join);
        assertEquals(ScanQrJoinActivity.class, scan.getClass());
        // Picking a clerk on this screen requests the QR for that clerk's id and shows the clerk's
        // name.
        pick(scan, R.id.choice_one_clerk, 0);
        assertEquals("2001", BackendServer.lastRequest("business/api/market/getEmployeesQrcodeByShop").get("id"));
        assertEquals("王小丫", ((TextView) scan.findViewById(R.id.scan_join_shopname)).getText().toString());
        ImageView code = scan.findViewById(R.id.iv_qrcode);
        assertEquals(View.VISIBLE, code.getVisibility());
        // The decoded text must be the full join page URL under the backend's files path.
        assertEquals(BackendServer.url() + "files/clerk/join-13900000011.html", decode(code));
    }

    private static void answer(Activity review, int row, int button) {
        // Each answer taps a button inside a list row, then confirms the dialog it raises by its
        // label; the idles let each step finish before the next.
        ListView list = review.findViewById(R.id.lv_two_examine);
        list.getChildAt(row).findViewById(button).performClick();
        AppHost.idle(0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.idle(0);
    }

    @Test
    public void reviewTwoLevelApplications() {
        Activity review = open(hub(), R.id.tv_two_examine);
        assertEquals(TwoExamineActivity.class, review.getClass());
        assertTrue(AppHost.texts(review.findViewById(R.id.lv_two_examine)).containsAll(
                java.util.Arrays.asList("孙小美", "周大福", "13900000201")));

        // The first applicant has a one-level clerk: approved at once.
        answer(review, 0, R.id.ok_btn);
        BackendServer.Request approve = BackendServer.lastRequest("business/api/market/approveAssetsApply");
        // Approval sends both the application id and the one-level clerk it is placed under.
        assertEquals("4001", approve.get("assetsId"));
        assertEquals("2001", approve.get("parentId"));
        assertEquals("操作成功", toast());

        // The answered one has left the list. The next has none: one is picked first, then it is approved under it.
        answer(review, 0, R.id.ok_btn);
        // The review screen starts the picker itself, and a row tap there is enough to send the
        // approval: unlike pick, no result is forwarded by the test.
        Activity picker = AppHost.next(review);
        AppHost.idle(0);
        assertEquals(ChooseOneClerkActivity.class, picker.getClass());
        tapRow(picker.findViewById(R.id.lv_choose_one), 1);
        approve = BackendServer.lastRequest("business/api/market/approveAssetsApply");
        assertEquals("4002", approve.get("assetsId"));
        assertEquals("2002", approve.get("parentId"));

        // Each answered row leaves the list, so row 0 is now the third applicant, whose refusal
        // goes to the reject endpoint.
        answer(review, 0, R.id.refuse_btn);
        assertEquals("4003", BackendServer.lastRequest("business/api/market/rejectAssetsApply").get("assetsId"));
        assertEquals("操作成功", toast());

        type(review, R.id.et_name, "孙");
        click(review, R.id.tv_search);
        AppHost.idle(0);
        // The search sends the typed text as the title parameter.
        assertEquals("孙", BackendServer.lastRequest("business/api/market/getAssetsTwoApplyList").get("title"));
    }

    /**
     * A one-level clerk picked for the join QR approves no application that the review screen,
     * still open, happened to remember.
     */
    @Test
    public void pickForAnotherScreenApprovesNothing() {
        // The review screen stays open underneath while the scan screen picks a clerk; that pick
        // must reach only the QR request.
        Activity hub = hub();
        Activity review = open(hub, R.id.tv_two_examine);
        assertEquals(TwoExamineActivity.class, review.getClass());
        pick(open(hub, R.id.tv_scan_join), R.id.choice_one_clerk, 1);
        assertEquals("2002", BackendServer.lastRequest("business/api/market/getEmployeesQrcodeByShop").get("id"));
        assertNull(BackendServer.lastRequest("business/api/market/approveAssetsApply"));
    }

    @Test
    public void twoLevelCommissionCondition() {
        Activity setting = open(hub(), R.id.tv_condition_setting);
        assertEquals(TwocClerkConditionSettingActivity.class, setting.getClass());
        // The saved condition is loaded when the screen opens, here the amount-based type, so its
        // amount row is shown.
        assertEquals("消费满金额", ((TextView) setting.findViewById(R.id.tv_condition_type)).getText().toString());
        assertEquals("20", ((TextView) setting.findViewById(R.id.et_percentage)).getText().toString());
        assertEquals("500", ((TextView) setting.findViewById(R.id.et_money)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_money).getVisibility());
        // An amount of zero is refused with a toast.
        type(setting, R.id.et_money, "0");
        click(setting, R.id.tv_save);
        assertEquals("固定销售额不能为0", toast());

        click(setting, R.id.ll_condition_type);
        // The type comes from a list popup; row 2 switches to the goods-based type, which shows
        // the good row.
        choose(setting, 2);
        assertEquals("购买指定商品", ((TextView) setting.findViewById(R.id.tv_condition_type)).getText().toString());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_good).getVisibility());
        click(setting, R.id.tv_save);
        // With no good picked yet, saving reports only that the data is incomplete.
        assertEquals("请填写完整信息", toast());

        Activity goods = open(setting, R.id.ll_good);
        assertEquals(ChoseGoodActivity.class, goods.getClass());
        // The good picker hands its choice back to the setting screen without the test forwarding
        // any result.
        tapRow(goods.findViewById(R.id.lv_chose_good), 1);
        assertEquals("农夫山泉饮用天然水 550ml", ((TextView) setting.findViewById(R.id.tv_good)).getText().toString());
        // The profit percentage is capped at 100, so 101 is refused while 30 goes through.
        type(setting, R.id.et_percentage, "101");
        click(setting, R.id.tv_save);
        assertEquals("抽取利润百分比不能大于100%", toast());
        type(setting, R.id.et_percentage, "30");
        click(setting, R.id.tv_save);
        AppHost.idle(0);
        assertEquals("设置成功", toast());
        assertTrue(setting.isFinishing());
        BackendServer.Request set = BackendServer.lastRequest("business/api/market/setDistribution");
        // For the goods type the good's id is sent as value, with type 2 and the percentage as
        // profitCommission.
        assertEquals("3001", set.get("value"));
        assertEquals("2", set.get("type"));
        assertEquals("30", set.get("profitCommission"));
    }

    @Test
    public void savedConditionIsShownAgain() {
        Activity hub = hub();
        Activity setting = open(hub, R.id.tv_condition_setting);
        type(setting, R.id.et_money, "800");
        type(setting, R.id.et_percentage, "25");
        click(setting, R.id.tv_save);
        AppHost.idle(0);
        assertEquals("设置成功", toast());
        // A fresh screen must show the values just saved instead of the first ones.
        setting = open(hub, R.id.tv_condition_setting);
        assertEquals("800", ((TextView) setting.findViewById(R.id.et_money)).getText().toString());
        assertEquals("25", ((TextView) setting.findViewById(R.id.et_percentage)).getText().toString());
    }

    /**
     * A good picked in the good picker that another screen opened leaves the condition as it was.
     */
    @Test
    public void goodPickedForAnotherScreenIsNotTaken() {
        Activity setting = open(hub(), R.id.tv_condition_setting);
        // This good picker is built alone, not started by the setting screen, so its pick must not
        // change the open condition.
        Activity goods = Robolectric.buildActivity(ChoseGoodActivity.class).setup().get();
        AppHost.idle(0);
        tapRow(goods.findViewById(R.id.lv_chose_good), 0);
        assertTrue(goods.isFinishing());
        assertEquals("", ((TextView) setting.findViewById(R.id.tv_good)).getText().toString());
    }
}
