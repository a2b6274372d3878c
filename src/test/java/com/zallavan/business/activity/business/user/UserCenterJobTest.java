/*
 * Checks the "我的" tab of the home screen. Each test logs in one account through mine(), which
 * keeps the home activity in main and opens the tab; the test then taps rows and checks the
 * dialogs, toasts, started intents and requests BackendServer recorded. The tests use three
 * accounts: 13800000001, a merchant with no branches; 13800000002, a clerk; and 13800000007, whose
 * branch application has been approved.
 */
package com.zallavan.business.activity.business.user;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.activity.business.main.shop.BranchShopListActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.utils.CommomUtil;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/**
 * User centre, branch shops, feedback, articles, logout: from the "我的" tab
 * of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobTest {

    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The user centre of the account, logged in on the login screen.
     */
    private void mine(String mobile) {
        main = AppHost.next(AppHost.login(mobile, "abc123"));
        click(main, R.id.mine_rb);
    }

    private List<String> shown() {
        return AppHost.texts(main.getWindow().getDecorView());
    }

    /**
     * The resource the notification icon was made from, which tells the on icon (onx) from the off
     * icon (offx).
     */
    private int notificationIcon() {
        return shadowOf(((ImageView) main.findViewById(R.id.iv_notification)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Taps the view of the dialog shown last that reads text.
     */
    private static void tapDialog(String text) {
        // findViewsWithText matches a view whose text contains the given text, ignoring case, so
        // each match is checked again for exact equality before it is clicked. Every exact match
        // is clicked, then the host idles once.
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.equals(((TextView) view).getText().toString())) {
                view.performClick();
            }
        }
        AppHost.idle(0);
    }

    @Test
    public void userCentreShowsAccountSwitchesNotificationsAndDialsHotline() {
        mine("13800000001");
        assertTrue(shown().containsAll(Arrays.asList("13800000001", "未申请", "商服热线：400-820-8820")));
        // Notifications start on; one tap sends SetUpNotifications with type "1" and switches the
        // icon to off.
        assertEquals(R.drawable.onx, notificationIcon());

        click(main, R.id.iv_notification);
        assertEquals("1", BackendServer.lastRequest("business/api/shop/SetUpNotifications").get("type"));
        assertEquals(R.drawable.offx, notificationIcon());

        main.findViewById(R.id.phone_layout).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The hotline is dialled with ACTION_DIAL and a tel: URI of the shown number, so nothing
        // is called without the user.
        assertEquals("tel:400-820-8820", dial.getDataString());
    }

    @Test
    public void hotlineNeedsTelephony() {
        mine("13800000001");
        // Without a phone radio, the tap gives a toast and starts nothing.
        shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE))
                .setPhoneType(TelephonyManager.PHONE_TYPE_NONE);
        main.findViewById(R.id.phone_layout).performClick();
        assertEquals("该设备不允许打电话", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clerkCannotSwitchNotificationsNorApplyForBranches() {
        // The model is set as in the settings tests, where a merchant sees the pay-version row, so
        // the row is hidden here because of the clerk account.
        CommomUtil.device_model = "i9000S";
        mine("13800000002");
        assertEquals(View.GONE, main.findViewById(R.id.ll_apply_branch_shop).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.unionpay_check_pay_version).getVisibility());
        click(main, R.id.iv_notification);
        // A null last request means the clerk's tap sent nothing.
        assertNull(BackendServer.lastRequest("business/api/shop/SetUpNotifications"));
    }

    @Test
    public void merchantAppliesForBranchShops() {
        mine("13800000001");
        main.findViewById(R.id.ll_apply_branch_shop).performClick();
        // Cancelling the dialog sends no application.
        tapDialog("取消");
        assertNull(BackendServer.lastRequest("business/api/shop/ApplyOpenStores"));

        main.findViewById(R.id.ll_apply_branch_shop).performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("申请分店是针对连锁店铺的管理功能，你确定要申请吗？"));
        // Applying sends ApplyOpenStores with the merchant's token, and the status becomes 待审核.
        tapDialog("申请");
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/shop/ApplyOpenStores").get("token"));
        assertEquals("申请成功，请耐心等候", ShadowToast.getTextOfLatestToast());
        assertEquals("待审核", ((TextView) main.findViewById(R.id.tv_apply_status)).getText().toString());

        // While the application is pending, another tap only shows a toast.
        main.findViewById(R.id.ll_apply_branch_shop).performClick();
        assertEquals("您的申请正在审核，请耐心等候！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void approvedBranchesOpenTheBranchShopList() {
        mine("13800000007");
        assertTrue(shown().contains("已通过"));
        main.findViewById(R.id.ll_apply_branch_shop).performClick();
        // For approved branches the row opens the branch-shop list instead of a dialog.
        assertEquals(BranchShopListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentWithTheLoginMobile() {
        mine("13800000001");
        main.findViewById(R.id.feedback).performClick();
        Activity feedback = AppHost.next(main);
        // Empty feedback is refused with a toast before any request is sent.
        click(feedback, R.id.action);
        assertEquals("请输入您想反馈的内容", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/shop/submitFeedback"));

        AppHost.type(feedback, R.id.feedbackEd, "希望增加按周统计的营业报表");
        click(feedback, R.id.action);
        BackendServer.Request sent = BackendServer.lastRequest("business/api/shop/submitFeedback");
        assertEquals("希望增加按周统计的营业报表", sent.get("content"));
        // The mobile is taken from the login, not typed on this screen.
        assertEquals("13800000001", sent.get("mobile"));
        assertEquals("感谢您的宝贵意见", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void helpAndAboutShowTheirArticles() {
        mine("13800000001");
        main.findViewById(R.id.help_center).performClick();
        Activity help = AppHost.next(main);
        AppHost.idle(0);
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.activity_title)).getText().toString());
        // Help asks for content type "4", and the article arrives as HTML loaded with
        // loadDataWithBaseURL.
        assertEquals("4", BackendServer.lastRequest("business/api/common/getContent").get("type"));
        WebView web = help.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("如何开店"));

        // Back goes to the page before within the article first.
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory("https://m.example.com/help/1");
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(help.isFinishing());

        main.findViewById(R.id.about_us).performClick();
        Activity about = AppHost.next(main);
        AppHost.idle(0);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.activity_title)).getText().toString());
        // About us asks for content type "2".
        assertEquals("2", BackendServer.lastRequest("business/api/common/getContent").get("type"));
    }

    @Test
    public void logoutForgetsTheLoginAndReturnsToLogin() {
        mine("13800000001");
        main.findViewById(R.id.logout_btn).performClick();
        assertEquals(LoginActivity.class, AppHost.next(main).getClass());
        assertTrue(main.isFinishing());
        // Logout clears is_login, logs the chat client out, finishes home and opens the login
        // screen.
        assertNull(Hawk.get("is_login"));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }
}
