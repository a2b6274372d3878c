/*
 * Robolectric tests for the one-level clerk's money screens: the finance overview, then
 * withdrawal, identity check, payout accounts and withdrawal records. Which screen the withdraw
 * button opens depends on the account: 13800000002 reaches the withdrawal screen, while
 * 13800000230 and 13800000231 reach the identity check, the second after a refusal toast. Screens
 * started for a result are finished by a tap, and answer then hands their result back to the
 * screen that started them; this is how a chosen payout account or bank reaches the form.
 * Assertions read toasts, shown texts and the last request the backend stub took for each path. A
 * request that is still null proves a check stopped the flow before the network. One test
 * withdraws as 13900000011, then opens a second overview to see the lowered balance and the new
 * record.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.clickText;
import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.settlement.ChoiceInvoiceBankActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.BackendServer;

/**
 * The one-level clerk's money: the home button iv_cwgl_clerk opens the finance overview,
 * whose withdraw button leads, by the clerk's review status, to the identity check or to the
 * withdrawal with its payout accounts, and whose record button lists the withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
public class ClerkFinanceJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Logs in with the shared password and opens the overview, failing at once if another screen
     * opens.
     */
    private static Activity finance(String mobile) {
        Activity home = AppHost.next(AppHost.login(mobile, "abc123"));
        Activity finance = open(home, R.id.iv_cwgl_clerk);
        assertEquals(FinancialActivity.class, finance.getClass());
        return finance;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The withdrawal screen of the clerk whose review passed (status 1).
     */
    private static Activity turnOut() {
        // Logging in as 13800000002 leads straight to the withdrawal screen, with no identity
        // check.
        Activity turnOut = open(finance("13800000002"), R.id.btn_withdrawals);
        assertEquals(OneTurnOutActivity.class, turnOut.getClass());
        return turnOut;
    }

    /**
     * The payout accounts in select mode, opened from the withdrawal screen.
     */
    private static Activity accounts(Activity turnOut) {
        Activity accounts = open(turnOut, R.id.account_layout);
        assertEquals(AccountManageOneActivity.class, accounts.getClass());
        return accounts;
    }

    private static View row(Activity activity, int row) {
        // Takes a visible child, not an adapter position, so the row must be on screen.
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(row);
    }

    /**
     * Hands the finished screen's result to the screen that started it for one.
     */
    private static void answer(Activity from, Activity started) {
        // Takes the next intent from started for a result and delivers started's result code and
        // data to from as if started had finished.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        // Lets the receiving screen update its views from the result.
        AppHost.idle(0);
    }

    @Test
    public void clerkFinanceOverview() {
        Activity finance = finance("13800000002");
        assertEquals("陈店员", text(finance, R.id.user_name));
        assertEquals("13800000002", text(finance, R.id.user_account));
        assertEquals("￥1280.50", text(finance, R.id.withdrawals_amount));
        assertEquals("￥326.40", text(finance, R.id.royalty_amount));
        assertEquals("2", text(finance, R.id.two_clerk_count));
        assertEquals("5%", text(finance, R.id.proportion_twosales_commission));
        assertEquals("1", BackendServer.lastRequest("business/api/employees/getEmployeesFinancialList").get("page"));
        assertTrue(AppHost.texts(finance.findViewById(R.id.inner_listview)).containsAll(Arrays.asList(
                "订单编号：SO202612150001", "订单编号：SO202612160002", "提成金额(元)：￥2.90")));

        Activity turnOut = open(finance, R.id.btn_withdrawals);
        assertEquals(OneTurnOutActivity.class, turnOut.getClass());
        // The commission, not the balance, is passed as the withdrawable sum: 326.40 here.
        assertEquals("326.40", turnOut.getIntent().getStringExtra("turnout_money_one"));
        // The hint drops the trailing zero, so 326.40 shows as 326.4.
        assertEquals("本次最多转出326.4元", ((TextView) turnOut.findViewById(R.id.out_edit)).getHint().toString());
    }

    @Test
    public void identityCheckThenUnderReview() throws Exception {
        Activity finance = finance("13800000230");
        Activity check = open(finance, R.id.btn_withdrawals);
        assertEquals(OneCashVerficActivity.class, check.getClass());
        // Checks run in order: name, id number, then images. Each failure stops at its own toast.
        click(check, R.id.apply_btn);
        assertEquals("请填写姓名", toast());
        type(check, R.id.name, "陈店员");
        // A 3-digit id number is rejected.
        type(check, R.id.idcard_no, "123");
        click(check, R.id.apply_btn);
        assertEquals("请填写正确的身份证号码", toast());
        // 18 characters ending in X pass the id check.
        type(check, R.id.idcard_no, "11010519491231002X");
        click(check, R.id.apply_btn);
        assertEquals("请选择图片", toast());
        // None of the failed tries reached the server.
        assertNull(BackendServer.lastRequest("business/api/employees/applyAssetsWithDraw"));

        pick(check, R.id.picture_front_image, "front.png");
        pick(check, R.id.picture_back_hint, "back.png");
        click(check, R.id.apply_btn);
        AppHost.idle(0);
        assertEquals("您已成功提交资料，将会在3个工作日内审核完成", toast());
        assertTrue(check.isFinishing());
        BackendServer.Request apply = BackendServer.lastRequest("business/api/employees/applyAssetsWithDraw");
        assertEquals("陈店员", apply.get("nickname"));
        assertEquals("11010519491231002X", apply.get("identity"));
        assertTrue(apply.get("ownerIdcardImgF").startsWith("http"));
        assertTrue(apply.get("ownerIdcardImgB").startsWith("http"));
        // The front and back images must have uploaded to different urls.
        assertFalse(apply.get("ownerIdcardImgF").equals(apply.get("ownerIdcardImgB")));
        assertEquals("13800000230", apply.get("assetsAccount"));

        // After applying, the withdraw button only toasts that the review is pending.
        click(finance, R.id.btn_withdrawals);
        AppHost.idle(0);
        assertEquals("审核中", toast());
    }

    private static void pick(Activity check, int slot, String name) throws Exception {
        // Writes a real blank 960x1280 PNG so the screen has a readable file at the path it is
        // handed.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File image = new File(dir, name);
        ImageIO.write(new BufferedImage(960, 1280, BufferedImage.TYPE_INT_RGB), "png", image);
        check.findViewById(slot).performClick();
        Intent picker = shadowOf(check).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        // Answers the picker as the image selector would, with the path list under select_result.
        shadowOf(check).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        AppHost.idle(0);
    }

    @Test
    public void refusedApplicationIsMadeAgain() {
        Activity finance = finance("13800000231");
        Activity check = open(finance, R.id.btn_withdrawals);
        // A refused review toasts, reopens the check screen and passes the account in the intent.
        assertEquals("审核拒绝，请重新审核", toast());
        assertEquals(OneCashVerficActivity.class, check.getClass());
        assertEquals("13800000231", check.getIntent().getStringExtra("userAccount"));
    }

    @Test
    public void withdraw() {
        Activity turnOut = turnOut();
        // Opening the screen asks the server for the minimum amount with the clerk's token.
        assertEquals("token-clerk-13800000002", BackendServer.lastRequest("business/api/report/minWithdrawalAmount").get("token"));
        assertEquals("13800000002", text(turnOut, R.id.user_phone));
        click(turnOut, R.id.commit);
        // Commit checks for an account first.
        assertEquals("请选择提现账号", toast());

        Activity accounts = accounts(turnOut);
        row(accounts, 0).findViewById(R.id.containerView).performClick();
        AppHost.idle(0);
        answer(turnOut, accounts);
        // The chosen account fills the row: bank as title, then holder and card number.
        assertEquals("中国工商银行", text(turnOut, R.id.title));
        assertEquals("陈店员 6222020200112233445", text(turnOut, R.id.content));

        type(turnOut, R.id.out_edit, "5");
        click(turnOut, R.id.commit);
        // 5 is under the 100.0 minimum fetched on opening.
        assertEquals("您的提现金额小于最低提现金额100.0元，请重新输入", toast());
        type(turnOut, R.id.out_edit, "100");
        click(turnOut, R.id.commit);
        // 100 meets the minimum, so the next check, the SMS code, fails while it is empty.
        assertEquals("验证码格式错误", toast());
        click(turnOut, R.id.btn_getcode);
        AppHost.idle(0);
        BackendServer.Request sms = BackendServer.lastRequest("business/api/common/getValidateCode");
        // This code request is sent with type 2 and userType 1.
        assertEquals("2", sms.get("type"));
        assertEquals("1", sms.get("userType"));
        String code = BackendServer.validateCode("13800000002");
        type(turnOut, R.id.tv_getcode, code);
        // Chooses next-day arrival, which is sent below as arrivalConf 1.
        click(turnOut, R.id.day_layout);
        click(turnOut, R.id.commit);

        // With every check passed, commit opens a password dialog instead of sending.
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
        assertEquals("请输入密码", toast());
        // An empty password is refused before any transfer request.
        assertNull(BackendServer.lastRequest("business/api/employees/setAssetsTransfer"));
        ((TextView) pay.findViewById(R.id.password_et)).setText("abc123");
        pay.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
        assertEquals("提现成功，将会在次日24时前到账", toast());
        assertTrue(turnOut.isFinishing());
        BackendServer.Request transfer = BackendServer.lastRequest("business/api/employees/setAssetsTransfer");
        assertEquals("100", transfer.get("price"));
        assertEquals("abc123", transfer.get("password"));
        // 7001 is the first listed account, the one tapped.
        assertEquals("7001", transfer.get("accountId"));
        assertEquals("13800000002", transfer.get("mobile"));
        assertEquals(code, transfer.get("code"));
        assertEquals("1", transfer.get("arrivalConf"));
    }

    /**
     * 王小丫 (13900000011) sees her own commission orders, payout accounts and withdrawal records;
     * her withdrawal lowers her balance and adds a record, and one more than what is left is refused.
     */
    @Test
    public void clerkSeesAndWithdrawsHerOwn() {
        Activity finance = finance("13900000011");
        assertEquals("￥320.00", text(finance, R.id.royalty_amount));
        List<String> orders = AppHost.texts(finance.findViewById(R.id.inner_listview));
        assertTrue(orders.toString(), orders.containsAll(Arrays.asList("订单编号：SO202612170003", "订单编号：SO202612170004")));
        // Another clerk's order is not listed.
        assertFalse(orders.contains("订单编号：SO202612150001"));

        Activity turnOut = open(finance, R.id.btn_withdrawals);
        Activity accounts = accounts(turnOut);
        List<String> own = AppHost.texts(accounts.findViewById(R.id.recycler_view));
        assertTrue(own.toString(), own.containsAll(Arrays.asList("中国建设银行", "王小丫 6217000000000000011", "王小丫 wxy@example.com")));
        // Only her own accounts are listed, not those of 13800000002.
        assertFalse(own.contains("陈店员 6222020200112233445"));
        withdraw(turnOut, accounts, "150");
        assertEquals("提现成功，将会在次日24时前到账", toast());
        // Her first account, 7003, received the transfer.
        assertEquals("7003", BackendServer.lastRequest("business/api/employees/setAssetsTransfer").get("accountId"));

        // A fresh login and overview read the balance anew: 320.00 minus 150 gives 170.00.
        Activity again = finance("13900000011");
        assertEquals("￥170.00", text(again, R.id.royalty_amount));
        Activity records = open(again, R.id.turn_record);
        List<String> newest = AppHost.texts(row(records, 0));
        // The newest record comes first, with the amount as typed, no decimals, and still in
        // progress.
        assertTrue(newest.toString(), newest.containsAll(Arrays.asList("￥150", "处理中")));
        List<String> all = AppHost.texts(records.findViewById(R.id.recycler_view));
        assertTrue(all.toString(), all.containsAll(Arrays.asList("￥200.00", "￥60.00")));
        // Another clerk's ￥100.00 record is not shown.
        assertFalse(all.contains("￥100.00"));

        // The first overview still offers ￥320.00, but only ￥170.00 is left.
        Activity stale = open(finance, R.id.btn_withdrawals);
        // 200 is more than the 170 left, so the server refuses and the screen stays open.
        withdraw(stale, accounts(stale), "200");
        assertEquals("钱包余额不足", toast());
        assertFalse(stale.isFinishing());
    }

    /**
     * Withdraws the amount to the first payout account with the SMS code sent to 13900000011.
     */
    private static void withdraw(Activity turnOut, Activity accounts, String amount) {
        // Same steps as the withdraw test but with no arrival option chosen; callers judge the
        // outcome by toast.
        row(accounts, 0).findViewById(R.id.containerView).performClick();
        AppHost.idle(0);
        answer(turnOut, accounts);
        type(turnOut, R.id.out_edit, amount);
        click(turnOut, R.id.btn_getcode);
        type(turnOut, R.id.tv_getcode, BackendServer.validateCode("13900000011"));
        click(turnOut, R.id.commit);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((TextView) pay.findViewById(R.id.password_et)).setText("abc123");
        pay.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
    }

    /**
     * The two arrival options: each row checks its box and a second tap unchecks it.
     */
    @Test
    public void arrivalOptionsToggle() {
        Activity turnOut = turnOut();
        CheckBox hours = turnOut.findViewById(R.id.hour_check);
        CheckBox day = turnOut.findViewById(R.id.day_check);
        // Each row toggles its own box.
        click(turnOut, R.id.hour_layout);
        assertTrue(hours.isChecked());
        click(turnOut, R.id.day_layout);
        assertTrue(day.isChecked());
        click(turnOut, R.id.day_layout);
        assertFalse(day.isChecked());
        click(turnOut, R.id.hour_layout);
        assertFalse(hours.isChecked());
    }

    @Test
    public void withdrawalRecords() {
        Activity records = open(finance("13800000002"), R.id.turn_record);
        assertEquals(OneTurnRecordActivity.class, records.getClass());
        // Records are fetched from page 1.
        assertEquals("1", BackendServer.lastRequest("business/api/employees/getEmployeesWithdrawalList").get("page"));
        assertTrue(AppHost.texts(records.findViewById(R.id.recycler_view)).containsAll(Arrays.asList(
                "￥100.00", "2026-12-10 09:30", "提现成功", "￥50.00", "处理中")));
    }

    @Test
    public void withdrawalRecordDetail() {
        Activity records = open(finance("13800000002"), R.id.turn_record);
        // Row 1 is the second record; its id 6002 reaches the detail as turnout_id_one.
        row(records, 1).performClick();
        AppHost.idle(0);
        Activity detail = AppHost.next(records);
        AppHost.idle(0);
        assertEquals(OneRecordDetailActivity.class, detail.getClass());
        assertEquals(6002, detail.getIntent().getIntExtra("turnout_id_one", 0));
        assertEquals("转出详情", text(detail, R.id.activity_title));
        // No request is made, so no loading dialog is left up.
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog was made or it is closed.
        assertTrue(latest == null || !latest.isShowing());
    }

    @Test
    public void addPayoutAccount() {
        Activity accounts = accounts(turnOut());
        // Kept to compare by identity: a different request object afterwards means the list was
        // fetched again.
        BackendServer.Request listed = BackendServer.lastRequest("business/api/employees/getTransferAccountList");
        Activity add = open(accounts, R.id.tv_add);
        assertEquals(AddAccountOneActivity.class, add.getClass());
        View root = add.getWindow().getDecorView();
        // The add button is found by its text.
        clickText(root, "添加");
        assertEquals("请输入持卡人名称", toast());
        type(add, R.id.bank_card_name, "陈店员");
        type(add, R.id.bank_card_id, "6216600000000000001");
        clickText(root, "添加");
        assertEquals("请选择卡类型", toast());

        Activity banks = open(add, R.id.bank_card_type);
        assertEquals(ChoiceInvoiceBankActivity.class, banks.getClass());
        ((RecyclerView) banks.findViewById(R.id.list)).getChildAt(2).performClick();
        AppHost.idle(0);
        answer(add, banks);
        assertEquals("中国银行", text(add, R.id.bank_card_type));
        clickText(root, "添加");
        AppHost.idle(0);
        assertEquals("添加账号成功", toast());
        assertTrue(add.isFinishing());
        BackendServer.Request set = BackendServer.lastRequest("business/api/employees/setTransferAccount");
        // accountType 1, with a JSON content string holding the card number and type.
        assertEquals("1", set.get("accountType"));
        assertTrue(set.get("content"), set.get("content").contains("\"cardNo\":\"6216600000000000001\""));
        assertTrue(set.get("content").contains("\"cardType\":\"104\""));
        // The account list is asked for again.
        assertTrue(listed != BackendServer.lastRequest("business/api/employees/getTransferAccountList"));
    }

    @Test
    public void pickOrDeletePayoutAccounts() {
        Activity turnOut = turnOut();
        Activity accounts = accounts(turnOut);
        assertEquals("1", BackendServer.lastRequest("business/api/employees/getTransferAccountList").get("page"));
        assertTrue(AppHost.texts(accounts.findViewById(R.id.recycler_view)).containsAll(Arrays.asList(
                "中国工商银行", "陈店员 6222020200112233445", "支付宝", "陈店员 chen@example.com")));

        // Deletes the second account once the dialog is confirmed.
        row(accounts, 1).findViewById(R.id.delete).performClick();
        AppHost.idle(0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppHost.idle(0);
        // The deleted row's id is 7002.
        assertEquals("7002", BackendServer.lastRequest("business/api/employees/deleteTransferAccount").get("id"));
        assertEquals("删除成功", toast());
        // The list drops to one item.
        assertEquals(1, ((RecyclerView) accounts.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // In select mode a tap returns the account as JSON under AccountDto and finishes.
        row(accounts, 0).findViewById(R.id.containerView).performClick();
        AppHost.idle(0);
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        assertTrue(shadowOf(accounts).getResultIntent().getStringExtra("AccountDto").contains("\"id\":7001"));
        assertTrue(accounts.isFinishing());
    }
}
