/*
 * Checks the coupon screens behind the hub's coupon tile: the list and its delete, the create
 * form, and the description edit. The create form includes an amount picker, an end-date picker
 * and a dialog that confirms the balance deduction. Tests use PromoScreens helpers to open the
 * hub, read and tap rows, pick items and press dialog buttons, then compare each saved request's
 * fields with what the form showed. After a save or update, a different list request object shows
 * the list was asked for again.
 */
package com.zallavan.business.activity.business.main.marketing;

import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.hub;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.press;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.row;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.rowText;
import static com.zallavan.business.activity.business.main.marketing.PromoScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * Coupon list, create a coupon, edit its description: the hub's coupon tile.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

    /**
     * The list endpoint; its last request is kept before a save so that a reload can be told apart
     * by identity.
     */
    private static final String LIST = "business/api/market/getCouponList";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Opens the coupon list from a fresh hub and fails at once if the tile leads to another
     * screen.
     */
    private static Activity list() {
        Activity list = open(hub(), R.id.ll_coupon);
        assertEquals(CouponActivity.class, list.getClass());
        return list;
    }

    @Test
    public void listShowsCouponsAndOneIsDeleted() {
        Activity list = list();
        assertEquals("1", BackendServer.lastRequest(LIST).get("page"));
        List<String> texts = AppHost.texts(row(list, R.id.lv_coupon, 0));
        // Row 0 shows name, code, condition amount with the currency sign, validity range and the
        // description after a label with two spaces.
        assertTrue(texts.toString(), texts.contains("满50减5"));
        assertTrue(texts.contains("CP301"));
        assertTrue(texts.contains("￥50"));
        assertTrue(texts.contains("2026-12-01至2026-12-31"));
        assertTrue(texts.contains("优惠券描述:  满50元可用"));
        assertTrue(AppHost.texts(row(list, R.id.lv_coupon, 1)).contains("满100减15"));

        AppHost.click(list, R.id.iv_instruction);
        // The second text of the instruction dialog is the explanation; the dialog is dismissed
        // before the next tap.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("商家可选择优惠卷"));
        press("确定");

        tap(list, R.id.lv_coupon, 1, R.id.iv_delete);
        press("确定");
        assertEquals("302", BackendServer.lastRequest("business/api/market/couponDelete").get("id"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Deleting row 1 asks for confirmation, sends that coupon's id, and leaves one row in the
        // adapter.
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_coupon)).getAdapter().getCount());
    }

    @Test
    public void couponIsCreatedWhenTheConditionCoversTheDiscount() {
        Activity list = list();
        Activity add = open(list, R.id.tv_add);
        assertEquals(AddCouponActivity.class, add.getClass());
        AppHost.click(add, R.id.tv_confirm);
        // An empty form fails with one general message before any single field is checked.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        AppHost.type(add, R.id.et_name, "满30减10");
        AppHost.type(add, R.id.et_send_count, "20");
        AppHost.click(add, R.id.ll_chose_money);
        assertEquals("1", BackendServer.lastRequest("business/api/market/getCouponMoneyList").get("page"));
        // The amount picker loads page 1; picking item 1 sets a discount of 10.
        PromoScreens.pickItem(1);
        assertEquals("10", text(add, R.id.tv_coupon_money));
        // The total is discount times count: 10 × 20 = 200.0, shown in double format.
        assertEquals("200.0", text(add, R.id.tv_coupon_total_money));
        AppHost.click(add, R.id.ll_use_end_time);
        // The picked end date string is kept to compare with the saved request.
        String end = PromoScreens.pickNextYear();
        AppHost.type(add, R.id.et_coupon_description, "满30元可用");
        AppHost.type(add, R.id.et_condition_money, "8");
        AppHost.click(add, R.id.tv_confirm);
        // A condition of 8 is below the discount of 10, so it is refused.
        assertEquals("条件金额不能小于优惠金额", ShadowToast.getTextOfLatestToast());

        AppHost.type(add, R.id.et_condition_money, "30");
        AppHost.click(add, R.id.tv_confirm);
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("优惠券发放总金额为200.0,将在您的账号余额扣取"));
        // Taken before confirming so the reload after saving shows up as a new request object.
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        press("确定");
        BackendServer.Request saved = BackendServer.lastRequest("business/api/market/saveCoupon");
        assertEquals("满30减10", saved.get("coupon_name"));
        assertEquals("20", saved.get("circulation"));
        assertEquals("10", saved.get("deduct_money"));
        assertEquals("30", saved.get("limit_money"));
        // The start time is whatever the form fills in by default, so it is read back from the
        // screen rather than fixed.
        assertEquals(text(add, R.id.tv_use_start_time), saved.get("canuse_start_time"));
        assertEquals(end, saved.get("canuse_end_time"));
        assertEquals("满30元可用", saved.get("coupon_desc"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Saving finishes the form and the list asks for its data again.
        assertNotSame(shown, BackendServer.lastRequest(LIST));
    }

    @Test
    public void descriptionIsEdited() {
        Activity list = list();
        tap(list, R.id.lv_coupon, 0, R.id.iv_edit);
        // Same as Clerks.open: take the started screen, then idle so its coupon answer is in.
        Activity edit = AppHost.next(list);
        AppHost.idle(0);
        assertEquals(EditCouponActivity.class, edit.getClass());
        // The edit screen loads the tapped coupon by id itself.
        assertEquals("301", BackendServer.lastRequest("business/api/market/couponEdit").get("id"));
        assertEquals("满50元可用", text(edit, R.id.et_coupon_description));
        AppHost.type(edit, R.id.et_coupon_description, "");
        AppHost.click(edit, R.id.tv_confirm);
        // An empty description is refused.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        AppHost.type(edit, R.id.et_coupon_description, "满50元可用，生鲜除外");
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        AppHost.click(edit, R.id.tv_confirm);
        BackendServer.Request updated = BackendServer.lastRequest("business/api/market/couponUpdate");
        assertEquals("301", updated.get("id"));
        assertEquals("满50元可用，生鲜除外", updated.get("coupon_desc"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The update sends the id and the new text, and the list then reloads.
        assertNotSame(shown, BackendServer.lastRequest(LIST));
        // Row 0 is rebuilt from the reloaded data and shows the new description.
        assertTrue(AppHost.texts(row(list, R.id.lv_coupon, 0)).contains("优惠券描述:  满50元可用，生鲜除外"));
    }

    @Test
    public void editFormShowsTheTappedCoupon() {
        Activity list = list();
        tap(list, R.id.lv_coupon, 1, R.id.iv_edit);
        Activity edit = AppHost.next(list);
        AppHost.idle(0);
        // Tapping row 1 must open coupon 302, not the first coupon, which guards the position
        // passed on.
        assertEquals("302", BackendServer.lastRequest("business/api/market/couponEdit").get("id"));
        assertEquals("满100元可用", text(edit, R.id.et_coupon_description));
    }

    @Test
    public void savedCouponShowsInTheReloadedList() {
        Activity list = list();
        Activity add = open(list, R.id.tv_add);
        AppHost.type(add, R.id.et_name, "满30减10");
        AppHost.type(add, R.id.et_send_count, "20");
        AppHost.click(add, R.id.ll_chose_money);
        PromoScreens.pickItem(1);
        AppHost.click(add, R.id.ll_use_end_time);
        PromoScreens.pickNextYear();
        AppHost.type(add, R.id.et_coupon_description, "满30元可用");
        AppHost.type(add, R.id.et_condition_money, "30");
        AppHost.click(add, R.id.tv_confirm);
        press("确定");
        // The saved coupon joins the two already shown, at the top of the list.
        assertEquals(3, ((ListView) list.findViewById(R.id.lv_coupon)).getAdapter().getCount());
        List<String> texts = AppHost.texts(row(list, R.id.lv_coupon, 0));
        assertTrue(texts.toString(), texts.contains("满30减10"));
        assertTrue(texts.contains("￥10"));
        assertTrue(texts.contains("￥30"));
        assertTrue(texts.contains("优惠券描述:  满30元可用"));
        // A new coupon has no history: nothing used or received, created today, under review.
        assertEquals(View.VISIBLE, row(list, R.id.lv_coupon, 0).findViewById(R.id.tv_verifying).getVisibility());
        assertEquals("0", rowText(list, R.id.lv_coupon, 0, R.id.tv_used));
        assertEquals("0", rowText(list, R.id.lv_coupon, 0, R.id.tv_receive_count));
        // Only the date at the start is compared, so the time of day that follows does not matter.
        assertTrue(rowText(list, R.id.lv_coupon, 0, R.id.tv_red_packet_time).startsWith(PromoScreens.today()));
    }
}
