/*
 * Fills and submits the clerk forms: registering an in-store clerk or a clerk-number account,
 * editing either kind, and moving an account to another parent. fill types the name, phone and
 * password, asks for a code, then types the code BackendServer issued for that phone. Tests submit
 * with pieces missing to see each validation toast in turn, then check the fields of the last
 * addLevelOne, addLevelTwo, assetsOneUpdate or changeOtherAssets request. A successful add or move
 * toasts and finishes the form.
 */
package com.zallavan.business.activity.business.main.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Register a clerk, edit an in-store clerk or a clerk-number
 * account, add a clerk-number account under an in-store clerk, and move one to another parent.
 */
@RunWith(RobolectricTestRunner.class)
public class ClerkFormJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Takes android.app.Activity so that both registration forms can share it.
     */
    private static void fill(android.app.Activity form, String name, String phone) {
        AppHost.type(form, R.id.clerk_name_et, name);
        AppHost.type(form, R.id.phone_et, phone);
        AppHost.type(form, R.id.psw_et, "abc123");
        // The code is requested first because BackendServer.validateCode reads the code issued for
        // that phone; tv_getcode is the field the code is typed into.
        AppHost.click(form, R.id.btn_getcode);
        AppHost.type(form, R.id.tv_getcode, BackendServer.validateCode(phone));
    }

    @Test
    public void inStoreClerkIsRegisteredWithPercentageAndDiscount() {
        // Tab 0 opens the form for an in-store clerk.
        AssistantManageActivity manage = Clerks.manage(0);
        AppHost.click(manage, R.id.iv_add);
        AddAssistantActivity add = Clerks.open(manage);
        assertEquals("店内营业员", AppHost.text(add, R.id.tv_chose_level));
        fill(add, "陈小六", "13900000401");
        // From this form the code request sends userType 2.
        assertEquals("2", BackendServer.lastRequest("business/api/common/getValidateCode").get("userType"));
        // The checks run in order: a missing percentage is reported first, then the unticked
        // agreement.
        Clerks.tap(add, "完成");
        assertEquals("请输入提成比例", ShadowToast.getTextOfLatestToast());
        AppHost.type(add, R.id.percentage_et, "10");
        AppHost.type(add, R.id.discout_et, "200");
        Clerks.tap(add, "完成");
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        AppHost.click(add, R.id.iv_choose);
        Clerks.tap(add, "完成");

        BackendServer.Request request = BackendServer.lastRequest("business/api/market/addLevelOne");
        assertEquals("13900000401", request.get("user_account"));
        assertEquals("陈小六", request.get("nickname"));
        // The typed 10 and 200 go out as 10.0 and 200.0, parsed as numbers.
        assertEquals("10.0", request.get("second_commission_percent"));
        assertEquals("200.0", request.get("discount_max"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The new clerk, first in the list, has earned no commission yet.
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        assertEquals("13900000401", AppHost.text(detail, R.id.tv_number));
        assertEquals("￥ 0", AppHost.text(detail, R.id.tv_total_percentage_money));
    }

    @Test
    public void clerkWithAWrongCodeIsNotRegistered() {
        AssistantManageActivity manage = Clerks.manage(0);
        AppHost.click(manage, R.id.iv_add);
        AddAssistantActivity add = Clerks.open(manage);
        fill(add, "陈小六", "13900000401");
        String code = AppHost.text(add, R.id.tv_getcode);
        // A code unlike the real one is typed: 111111 if the real one is 000000, otherwise 000000.
        AppHost.type(add, R.id.tv_getcode, "000000".equals(code) ? "111111" : "000000");
        AppHost.type(add, R.id.percentage_et, "10");
        AppHost.type(add, R.id.discout_et, "200");
        AppHost.click(add, R.id.iv_choose);
        Clerks.tap(add, "完成");
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The list, asked for again, has no new clerk.
        manage.findViewById(R.id.view_pager).findViewById(R.id.tv_search).performClick();
        AppHost.idle(0);
        assertEquals(2, ((ListView) manage.findViewById(R.id.lv_one_level)).getAdapter().getCount());
    }

    @Test
    public void clerkNumberAccountIsRegisteredUnderThePickedParent() {
        AssistantManageActivity manage = Clerks.manage(1);
        AppHost.click(manage, R.id.iv_add);
        AddAssistantActivity add = Clerks.open(manage);
        assertEquals("营业员工号", AppHost.text(add, R.id.tv_chose_level));
        fill(add, "林小七", "13900000402");
        // This form sends userType 3, unlike the in-store form's 2.
        assertEquals("3", BackendServer.lastRequest("business/api/common/getValidateCode").get("userType"));
        AppHost.click(add, R.id.iv_choose);
        Clerks.tap(add, "完成");
        // A clerk-number account needs a parent, so submitting without one only toasts.
        assertEquals("请选择所属店内营业员", ShadowToast.getTextOfLatestToast());
        AppHost.click(add, R.id.rl_two_level);
        // Picking row 1 sets parent_id 2002.
        Clerks.pick(add, 1);
        Clerks.tap(add, "完成");

        BackendServer.Request request = BackendServer.lastRequest("business/api/market/addLevelTwo");
        assertEquals("13900000402", request.get("user_account"));
        assertEquals("2002", request.get("parent_id"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration here sends no approval request.
        assertNull(BackendServer.lastRequest("business/api/market/approveAssetsApply"));
    }

    /**
     * The parent is the in-store clerk whose detail opened the form, or the one picked instead.
     */
    @Test
    public void clerkNumberAccountIsAddedUnderAnInStoreClerk() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        AppHost.click(detail, R.id.rl_add_two_level);
        AddTwoLevelAssistantActivity add = Clerks.open(detail);
        assertEquals("王小丫", AppHost.text(add, R.id.tv_belong_one_level_name));
        AppHost.type(add, R.id.clerk_name_et, "何小八");
        // A seven-digit number is rejected before any code is asked for.
        AppHost.type(add, R.id.phone_et, "1390000");
        AppHost.click(add, R.id.btn_getcode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        fill(add, "何小八", "13900000403");
        BackendServer.Request code = BackendServer.lastRequest("business/api/common/getValidateCode");
        // From the detail's form the code request sends type 0 and userType 2, even though the
        // account being made is a clerk-number account.
        assertEquals("0", code.get("type"));
        assertEquals("2", code.get("userType"));
        AppHost.click(add, R.id.iv_choose);
        Clerks.tap(add, "完成");
        // With no pick, the parent is the clerk whose detail opened the form, 2001.
        assertEquals("2001", BackendServer.lastRequest("business/api/market/addLevelTwo").get("parent_id"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        AppHost.click(detail, R.id.rl_add_two_level);
        add = Clerks.open(detail);
        AppHost.click(add, R.id.rl_two_level);
        // Picking row 1 replaces the preset parent with 李建国, id 2002.
        Clerks.pick(add, 1);
        assertEquals("李建国", AppHost.text(add, R.id.tv_belong_one_level_name));
        fill(add, "何小九", "13900000404");
        AppHost.click(add, R.id.iv_choose);
        Clerks.tap(add, "完成");
        assertEquals("2002", BackendServer.lastRequest("business/api/market/addLevelTwo").get("parent_id"));
    }

    @Test
    public void inStoreClerkIsEdited() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        AppHost.click(detail, R.id.tv_edit);
        AssistantOneLevelEditActivity edit = Clerks.open(detail);
        assertEquals("王小丫", AppHost.text(edit, R.id.et_name));
        // The form loads the current 15 percent shown on the detail.
        assertEquals("15", AppHost.text(edit, R.id.et_percentage_money));
        AppHost.type(edit, R.id.et_name, "");
        AppHost.click(edit, R.id.tv_confirm);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        // The phone and both numbers are set too, and an empty name is rejected.
        AppHost.type(edit, R.id.et_name, "王小丫二");
        AppHost.type(edit, R.id.et_phone, "13900000011");
        AppHost.type(edit, R.id.et_percentage_money, "20");
        AppHost.type(edit, R.id.et_discount_money, "300");
        AppHost.click(edit, R.id.tv_confirm);

        BackendServer.Request request = BackendServer.lastRequest("business/api/market/assetsOneUpdate");
        assertEquals("2001", request.get("id"));
        assertEquals("王小丫二", request.get("nickname"));
        assertEquals("13900000011", request.get("mobile"));
        // Edited numbers are sent as typed, 20 and 300, without the .0 that registration adds.
        assertEquals("20", request.get("second_commission_percent"));
        assertEquals("300", request.get("discount_max"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clerkNumberAccountIsEditedFromItsRowAndItsDetail() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        ListView list = detail.findViewById(R.id.lv_assistant_two_level);
        // Row 1 is the account with id 3002, shown under its parent 王小丫.
        Clerks.tapRow(list, 1, R.id.tv_edit);
        AssistantTwoLevelEditActivity edit = Clerks.open(detail);
        assertEquals("王小丫", AppHost.text(edit, R.id.tv_one_level_name));
        assertEquals("qdd102", AppHost.text(edit, R.id.tv_number));
        AppHost.type(edit, R.id.et_phone, "");
        AppHost.click(edit, R.id.tv_confirm);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        AppHost.type(edit, R.id.et_phone, "13900000112");
        AppHost.click(edit, R.id.tv_confirm);
        // Clerk-number accounts are saved through the same assetsOneUpdate call as in-store
        // clerks, but without second_commission_percent.
        BackendServer.Request request = BackendServer.lastRequest("business/api/market/assetsOneUpdate");
        assertEquals("3002", request.get("id"));
        assertEquals("13900000112", request.get("mobile"));
        assertNull(request.get("second_commission_percent"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());

        AssistantManageActivity manage = Clerks.manage(1);
        // The same edit form is reached from the manage tab's detail; row 0 there is id 3001.
        Clerks.tapRow(manage.findViewById(R.id.lv_two_level), 0, R.id.iv_see);
        AssistantTwoLevelDetailActivity two = Clerks.open(manage);
        AppHost.click(two, R.id.tv_edit);
        edit = Clerks.open(two);
        AppHost.type(edit, R.id.et_name, "赵小明二");
        AppHost.click(edit, R.id.tv_confirm);
        assertEquals("3001", BackendServer.lastRequest("business/api/market/assetsOneUpdate").get("id"));
        assertEquals("赵小明二", BackendServer.lastRequest("business/api/market/assetsOneUpdate").get("nickname"));
    }

    @Test
    public void clerkNumberAccountMovesToAnotherParent() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        ListView list = detail.findViewById(R.id.lv_assistant_two_level);
        // Row 0, id 3001, is the account being moved.
        Clerks.tapRow(list, 0, R.id.tv_switch_to);
        SwitchTwoLevelAssistantActivity move = Clerks.open(detail);
        AppHost.click(move, R.id.btn_confirm);
        // Confirming before a parent is picked only toasts.
        assertEquals("请选择店内营业员", ShadowToast.getTextOfLatestToast());
        AppHost.click(move, R.id.rl_chose);
        Clerks.pick(move, 1);
        // The picked parent's name shows in the number field.
        assertEquals("李建国", AppHost.text(move, R.id.tv_one_level_number));
        AppHost.click(move, R.id.btn_confirm);
        BackendServer.Request request = BackendServer.lastRequest("business/api/market/changeOtherAssets");
        // The move sends the account's id and the new parent_id 2002.
        assertEquals("3001", request.get("id"));
        assertEquals("2002", request.get("parent_id"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(move.isFinishing());
    }
}
