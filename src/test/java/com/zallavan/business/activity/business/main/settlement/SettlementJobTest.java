/*
 * Drives the settlement screens under Robolectric, reaching them from a logged-in merchant through
 * the finance tile. Each test follows a top-up, withdrawal, record, account or balance flow and
 * reads BackendServer's latest request per endpoint to check what was sent. Private helpers handle
 * the parts of these screens that plain view clicks don't cover: laying out a RecyclerView before
 * clicking a row, filling the pay-password dialog, tapping a button by its exact text, choosing
 * from the account-type popup, and carrying a bank pick back to the add-account screen. Some flows
 * finish on the server's answer, so a test can check that a rejected charge leaves its screen
 * open.
 */
package com.zallavan.business.activity.business.main.settlement;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.gather.AliWechatPayScanActivity;
import com.zallavan.business.utils.CommomUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.BackendServer;

/**
 * Settlement: the settlement centre that the finance tile's hub opens, top-up (never paid by
 * scanned code or card; from the balance into the deposit), withdrawal to a picked account, the
 * records and their detail, the withdrawal accounts, and the balance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementJobTest {

    /**
     * Every finance endpoint in these tests shares this path prefix.
     */
    private static final String REPORT = "business/api/report/";

    @Before
    public void setUp() throws Exception {
        // A fresh app host per test. Each test calls center() again, so login and the financial
        // info load happen every time.
        AppHost.start();
    }

    /**
     * Home tab → finance tile → settlement centre, the merchant logged in.
     */
    private static Activity center() {
        // Logs in as merchant 13800000001. The token the backend issues for that login,
        // token-merchant-13800000001, is what later requests must carry.
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        click(main, R.id.iv_cwgl);
        Activity finance = AppHost.next(main);
        click(finance, R.id.tv_settlement_center);
        Activity center = AppHost.next(finance);
        AppHost.idle(0);
        return center;
    }

    /**
     * Taps the view of the settlement centre and opens the screen it starts.
     */

    private static List<String> texts(Activity activity) {
        // Collects the texts shown anywhere in the activity's window, so a test can check many
        // labels at once without view ids.
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static void row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView only binds rows once it is measured and laid out. Without this step
        // findViewHolderForAdapterPosition gives null and the click fails. The 2000-pixel height
        // leaves room for every row these tests use.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle(0);
    }

    /**
     * Types the password into the app's pay dialog and commits it.
     */
    private static void pay(String password) {
        // The pay dialog is whichever dialog was shown last, so this must run right after the tap
        // that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password_et)).setText(password);
        dialog.findViewById(R.id.commit).performClick();
        AppHost.idle(0);
    }

    private static void toIn(Activity turnIn) {
        // "确认转入" is the top-up screen's submit button, found by its text.
        tap(turnIn.getWindow().getDecorView(), "确认转入");
    }

    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. The
        // equals check then keeps only exact matches, so a longer label holding "添加" is not
        // clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
            }
        }
        AppHost.idle(0);
    }

    /**
     * Picks the account type at the given position in the add-account screen's type list.
     */
    private static void accountType(Activity add, int position) {
        add.findViewById(R.id.account_type_label).performClick();
        AppHost.idle(0);
        // The type list appears in a PopupWindow rather than the activity's own layout, so it is
        // reached through the application shadow's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a container whose first child is
        // the list.
        ListView types = (ListView) (popup instanceof ListView ? popup : ((ViewGroup) popup).getChildAt(0));
        // The click passes no item view and uses the position as the item id.
        types.performItemClick(null, position, position);
    }

    /**
     * Taps the given bank field of the add-account screen and picks the bank in the given row.
     */
    private static void chooseBank(Activity add, int fieldId, int position) {
        click(add, fieldId);
        // Peeking leaves the started intent in place for AppHost.next. The intent is also kept so
        // the result can be matched to the add screen's request later.
        Intent choose = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity banks = AppHost.next(add);
        AppHost.idle(0);
        row(banks, R.id.list, position);
        // The bank chooser set its result when the row was clicked, and that result is delivered
        // to the field that started it.
        shadowOf(add).receiveResult(choose, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    @Test
    public void overviewShowsBalanceAndDeposit() {
        Activity center = center();
        assertEquals(SettlementCenterActivity.class, center.getClass());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest(REPORT + "getShopFinancialInfo").get("token"));
        // The centre shows the balance as month_sell (￥1280.50) and the deposit as platform_goal
        // (￥500.00), both with two decimals.
        assertEquals("￥1280.50", text(center, R.id.month_sell));
        assertEquals("￥500.00", text(center, R.id.platform_goal));
    }

    @Test
    public void topUpByScannedCodeIsNotPaid() {
        Activity turnIn = open(center(), R.id.turn_into);
        assertEquals(View.VISIBLE, turnIn.findViewById(R.id.balance_layout).getVisibility());
        // The top-up screen shows the same balance with one decimal: 1280.5.
        assertEquals("￥1280.5", text(turnIn, R.id.balance_text));
        toIn(turnIn);
        // Top-up validation order: payment method, then amount present, then at most two decimals.
        // For example, 12.345 fails the last check.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(turnIn, R.id.wechat_btn);
        toIn(turnIn);
        assertEquals("请输入转入金额", ShadowToast.getTextOfLatestToast());
        type(turnIn, R.id.money_in, "12.345");
        toIn(turnIn);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

        type(turnIn, R.id.money_in, "50");
        toIn(turnIn);
        // With the WeChat button chosen, submitting starts the code scanner instead of the pay
        // dialog.
        Intent scan = shadowOf(turnIn).getNextStartedActivity();
        assertEquals(AliWechatPayScanActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(turnIn).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result", "134567890123456789"));
        AppHost.idle(0);
        BackendServer.Request charge = BackendServer.lastRequest(REPORT + "setShopCharge");
        assertEquals("50", charge.get("price"));
        assertEquals("134567890123456789", charge.get("code"));
        assertEquals("1", charge.get("bizType"));
        // A scanned-code charge is sent with bizType 1 and payType 1. The server answers "订单不能支付",
        // so the screen stays open and starts nothing else.
        assertEquals("1", charge.get("payType"));
        assertEquals("订单不能支付", ShadowToast.getTextOfLatestToast());
        assertFalse(turnIn.isFinishing());
        assertNull(shadowOf(turnIn).getNextStartedActivity());
    }

    @Test
    public void depositPaidFromBalanceShowsThePaidAmount() {
        Activity turnIn = open(center(), R.id.turn_into);
        click(turnIn, R.id.balance_btn);
        type(turnIn, R.id.money_in, "200");
        toIn(turnIn);
        pay("12ab56");
        // Password 12ab56 is rejected on the device for not being six digits. No charge request
        // goes out, and the test taps submit again to reopen the dialog.
        assertEquals("支付密码格式为6位数字", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest(REPORT + "setShopCharge"));

        toIn(turnIn);
        pay("123456");
        BackendServer.Request charge = BackendServer.lastRequest(REPORT + "setShopCharge");
        assertEquals("200", charge.get("price"));
        assertEquals("123456", charge.get("password"));
        assertEquals("1", charge.get("bizType"));
        // Balance payments use payType 4. On success the paid screen opens and the top-up screen
        // finishes.
        assertEquals("4", charge.get("payType"));
        Activity paid = AppHost.next(turnIn);
        assertEquals(PaySuccessActivity.class, paid.getClass());
        // The paid amount reads 200.0 although 200 was typed.
        assertEquals("你已成功支付200.0元", text(paid, R.id.pay_money));
        assertTrue(turnIn.isFinishing());
    }

    @Test
    public void balanceCannotPayMoreThanItHolds() {
        Activity turnIn = open(center(), R.id.turn_into);
        click(turnIn, R.id.balance_btn);
        type(turnIn, R.id.money_in, "2000");
        toIn(turnIn);
        pay("123456");
        // 2000 exceeds the 1280.5 balance, but the request is still sent. The "钱包余额不足" refusal
        // comes from the server's answer, and the screen stays open.
        assertEquals("4", BackendServer.lastRequest(REPORT + "setShopCharge").get("payType"));
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(turnIn.isFinishing());
        assertNull(shadowOf(turnIn).getNextStartedActivity());
    }

    @Test
    public void cardTopUpIsNotPaidOnEitherTerminal() {
        // The static device model chooses the card path. P2000 only asks for a card swipe and
        // sends no charge.
        CommomUtil.device_model = "P2000";
        Activity turnIn = open(center(), R.id.turn_into_balance);
        // Opened from the balance top-up entry, the screen hides the balance option.
        assertEquals(View.GONE, turnIn.findViewById(R.id.balance_layout).getVisibility());
        click(turnIn, R.id.union_pay_btn);
        type(turnIn, R.id.money_in, "30");
        toIn(turnIn);
        assertEquals("请刷卡或将银行卡放到POS机的感应区", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest(REPORT + "setShopCharge"));

        CommomUtil.device_model = "i9000S";
        turnIn = open(center(), R.id.turn_into_balance);
        click(turnIn, R.id.union_pay_btn);
        type(turnIn, R.id.money_in, "30");
        toIn(turnIn);
        ShadowActivity.IntentForResult cashier = shadowOf(turnIn).getNextStartedActivityForResult();
        // The i9000S model hands payment to a cashier app via an intent action, with the amount as
        // a string extra. A cancelled result sends no charge.
        assertEquals("cn.alvivan.poscashier", cashier.intent.getAction());
        assertEquals("30", cashier.intent.getStringExtra("amount"));
        shadowOf(turnIn).receiveResult(cashier.intent, Activity.RESULT_CANCELED, null);
        AppHost.idle(0);
        assertNull(BackendServer.lastRequest(REPORT + "setShopCharge"));

        // Any other model, here "Phone", is told that UnionPay is unsupported.
        CommomUtil.device_model = "Phone";
        turnIn = open(center(), R.id.turn_into_balance);
        click(turnIn, R.id.union_pay_btn);
        type(turnIn, R.id.money_in, "30");
        toIn(turnIn);
        assertEquals("该机型不支持银联支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawToPickedAccountByTheHour() {
        Activity turnOut = open(center(), R.id.turn_out_balance);
        // The hint states the maximum as the balance with one decimal, 1280.5.
        assertEquals("本次最多转出1280.5元", ((EditText) turnOut.findViewById(R.id.out_edit)).getHint().toString());
        assertEquals("13800000001", text(turnOut, R.id.user_phone));
        click(turnOut, R.id.commit);
        assertEquals("请选择提现账号", ShadowToast.getTextOfLatestToast());

        click(turnOut, R.id.account_layout);
        Intent pick = shadowOf(turnOut).peekNextStartedActivityForResult().intent;
        Activity accounts = AppHost.next(turnOut);
        AppHost.idle(0);
        assertEquals(AccountManageActivity.class, accounts.getClass());
        assertTrue(texts(accounts).containsAll(List.of("中国工商银行", "王小明 6222020200001234567", "支付宝", "王小明 xiaoming@example.com")));
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // The account row's inner containerView takes the click, not the row itself. The click
        // sets RESULT_OK with the chosen account, and accountId 31 is later sent.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerView).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        shadowOf(turnOut).receiveResult(pick, Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
        assertEquals("中国工商银行", text(turnOut, R.id.title));
        assertEquals("王小明 6222020200001234567", text(turnOut, R.id.content));

        type(turnOut, R.id.out_edit, "50");
        // The fee label follows the amount as it is typed. For 50 it reads 2.00.
        assertEquals("手续费2.00元", text(turnOut, R.id.fee));
        click(turnOut, R.id.commit);
        // Withdrawal checks the verification code before the minimum amount. The code is therefore
        // fetched (type 2) and typed before 50 can fail the 100.0 minimum.
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        click(turnOut, R.id.btn_getcode);
        assertEquals("2", BackendServer.lastRequest("business/api/common/getValidateCode").get("type"));
        String code = BackendServer.validateCode("13800000001");
        type(turnOut, R.id.tv_getcode, code);
        click(turnOut, R.id.commit);
        assertEquals("您的提现金额小于最低提现金额100.0，请重新输入", ShadowToast.getTextOfLatestToast());

        type(turnOut, R.id.out_edit, "300");
        // hours_layout picks the arrival option that is sent as arrivalConf 0. Its toast promises
        // arrival before 24:00 the next day.
        click(turnOut, R.id.hours_layout);
        click(turnOut, R.id.commit);
        pay("ab#123");
        // The withdrawal password rule (6 to 16 characters, no special characters) is checked on
        // the device. ab#123 sends no transfer, and submit is pressed again to reopen the dialog.
        assertEquals("密码限制6到16位，不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest(REPORT + "setShopTransfer"));
        click(turnOut, R.id.commit);
        pay("abc123");
        BackendServer.Request transfer = BackendServer.lastRequest(REPORT + "setShopTransfer");
        assertEquals("300", transfer.get("price"));
        assertEquals("31", transfer.get("accountId"));
        // A balance withdrawal is bizType 0. The phone number and the fetched code go with it.
        assertEquals("0", transfer.get("bizType"));
        assertEquals("13800000001", transfer.get("mobile"));
        assertEquals(code, transfer.get("code"));
        assertEquals("0", transfer.get("arrivalConf"));
        assertEquals("提现成功，将会在次日24时前到账", ShadowToast.getTextOfLatestToast());
        assertTrue(turnOut.isFinishing());
    }

    @Test
    public void depositWithdrawalIsLimitedToTheDepositWithoutFee() {
        Activity turnOut = open(center(), R.id.turn_out);
        assertEquals("本次最多转出500.0元", ((EditText) turnOut.findViewById(R.id.out_edit)).getHint().toString());
        type(turnOut, R.id.out_edit, "600");
        // On the deposit's transfer-out screen, typing 600 is clipped to the 500 deposit. This
        // screen charges no fee.
        assertEquals("500", text(turnOut, R.id.out_edit));
        assertEquals("手续费0.00元", text(turnOut, R.id.fee));
    }

    @Test
    public void recordsListAndOpenTheirDetail() {
        Activity center = center();
        Activity in = open(center, R.id.turn_into_record_layout);
        // Each record list loads page 1 on opening. Row 0 of the transfer-in list opens its
        // detail, which masks the phone as 138****0001.
        assertEquals("1", BackendServer.lastRequest(REPORT + "getChargeRecordList").get("page"));
        assertTrue(texts(in).containsAll(List.of("转入记录", "￥200.00", "2016-12-15", "保证金充值", "￥88.50", "2016-12-12")));
        row(in, R.id.recycler_view, 0);
        Activity inDetail = AppHost.next(in);
        assertEquals(RecordDetailActivity.class, inDetail.getClass());
        assertTrue(texts(inDetail).toString(), texts(inDetail).containsAll(List.of("转入详情", "保证金充值", "138****0001", "转入金额", "￥200.00", "创建时间：2016-12-15 10:20:30")));

        Activity out = open(center, R.id.turn_out_record_layout);
        assertEquals("1", BackendServer.lastRequest(REPORT + "getTransferRecordList").get("page"));
        assertTrue(texts(out).containsAll(List.of("转出记录", "￥300.00", "提现成功", "￥150.00", "审核中")));
        // Row 1 of the transfer-out list is the ￥150.00 entry with status "审核中".
        row(out, R.id.recycler_view, 1);
        assertTrue(texts(AppHost.next(out)).containsAll(List.of("转出详情", "￥150.00", "138****0001")));
    }

    @Test
    public void accountsAreListedDeletedAndAdded() {
        Activity accounts = open(center(), R.id.turn_out_account_manage_layout);
        assertEquals(AccountManageActivity.class, accounts.getClass());
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Deleting row 1 sends account id 32 after the dialog's "确定". The list shrinks from 2 to
        // 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        AppHost.idle(0);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("32", BackendServer.lastRequest(REPORT + "deleteTransferAccount").get("id"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        Activity add = open(accounts, R.id.tv_add);
        assertEquals(AddAccountActivity.class, add.getClass());
        tap(add.getWindow().getDecorView(), "添加");
        // Add-account validation order for a bank card: holder name, then the chosen bank.
        assertEquals("请输入持卡人名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.bank_card_name, "李四");
        type(add, R.id.bank_card_id, "6228480000001111");
        tap(add.getWindow().getDecorView(), "添加");
        assertEquals("请选择卡类型", ShadowToast.getTextOfLatestToast());

        chooseBank(add, R.id.bank_card_type, 1);
        // Row 1 of the bank list is "中国农业银行".
        assertEquals("中国农业银行", text(add, R.id.bank_card_type));
        // A corporate-account pick in between leaves the bank card's bank as shown.
        accountType(add, 3);
        chooseBank(add, R.id.card_type, 0);
        accountType(add, 1);
        // Kept so a list reload after success can be detected. A new request object means the
        // account list was fetched again.
        BackendServer.Request loaded = BackendServer.lastRequest(REPORT + "getTransferAccountList");
        tap(add.getWindow().getDecorView(), "添加");
        BackendServer.Request added = BackendServer.lastRequest(REPORT + "setTransferAccount");
        assertEquals("1", added.get("accountType"));
        // For a bank card, content is a JSON string holding the card number, a bank code and the
        // holder's name.
        assertEquals("{\"cardNo\":\"6228480000001111\",\"cardType\":\"103\",\"name\":\"李四\"}", added.get("content"));
        assertEquals("添加账号成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertNotSame(loaded, BackendServer.lastRequest(REPORT + "getTransferAccountList"));
    }

    @Test
    public void publicAccountUploadsTheLicenceFirst() throws Exception {
        Activity add = open(open(center(), R.id.turn_out_account_manage_layout), R.id.tv_add);
        accountType(add, 3);
        // Account type 3 shows the corporate fields. Unlike a bank card, it requires an
        // account-opening licence image.
        assertEquals(View.VISIBLE, add.findViewById(R.id.public_account_layout).getVisibility());
        type(add, R.id.company_name, "小明商贸有限公司");
        type(add, R.id.card_number, "11001234567890");
        chooseBank(add, R.id.card_type, 0);
        tap(add.getWindow().getDecorView(), "添加");
        assertEquals("请选择开户许可证", ShadowToast.getTextOfLatestToast());

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File licence = new File(dir, "licence.png");
        // Writes a real 64×64 PNG into the pictures folder so the picked path points to a readable
        // file.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", licence);
        click(add, R.id.add_image);
        Intent picker = shadowOf(add).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(licence.getAbsolutePath());
        // The image picker answers with the selected paths in a string list extra named
        // "select_result".
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The JDK's http.proxyHost and http.proxyPort properties send plain-HTTP uploads through
        // the local backend. Clearing them in finally keeps later tests from going through the
        // proxy.
        System.setProperty("http.proxyPort", "" + URI.create(BackendServer.url()).getPort());
        try {
            tap(add.getWindow().getDecorView(), "添加");
            // Waits up to 2000 ms so the upload and the account request that follows it can
            // complete.
            AppHost.idle(2000);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        BackendServer.Request added = BackendServer.lastRequest(REPORT + "setTransferAccount");
        assertEquals("3", added.get("accountType"));
        JSONObject content = new JSONObject(added.get("content"));
        assertEquals("小明商贸有限公司", content.getString("name"));
        // Unlike the bank-card case's code 103, a corporate account's cardType carries the bank's
        // name.
        assertEquals("中国工商银行", content.getString("cardType"));
        String licenceUrl = content.getString("license");
        assertTrue(licenceUrl, licenceUrl.startsWith("http://images.example/"));
        assertEquals(licence.length(), BackendServer.uploadedFile(licenceUrl.substring(22)).length);
        assertEquals("添加账号成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void balanceScreenShowsTheBalanceAndOpensTransfers() {
        Activity balance = open(center(), R.id.month_sell);
        assertEquals(BalanceActivity.class, balance.getClass());
        assertEquals("￥1280.50", text(balance, R.id.total_money));
        // Opening the balance screen leaves its latest dialog closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity turnIn = open(balance, R.id.balance_in);
        assertEquals(TurnInActivity.class, turnIn.getClass());
        // The balance screen starts the shared transfer screens with type 17 for transfer in and
        // type 68 for transfer out.
        assertEquals(17, turnIn.getIntent().getExtras().getInt("type"));
        Activity turnOut = open(balance, R.id.balance_out);
        assertEquals(TurnOutActivity.class, turnOut.getClass());
        assertEquals(68, turnOut.getIntent().getExtras().getInt("type"));
    }
}
