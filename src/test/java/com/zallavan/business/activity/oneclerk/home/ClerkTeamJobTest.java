/*
 * Robolectric tests for a one-level clerk's team, each logging in as 13800000002. The
 * colleague_clerk button lists the clerk's two-level clerks, and each row can open that clerk's
 * lower level, their commission orders, or a chat. The invitation button shows a QR code and leads
 * to a hand-filled sign-up form. Screens are reached by clicking and taking the next started
 * activity. Each test checks both the text on screen and the parameters of the last request the
 * backend stub received for a path. The QR bitmap is decoded with ZXing to read the join link it
 * encodes.
 */
package com.zallavan.business.activity.oneclerk.home;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.open;
import static com.zallavan.business.AppHost.text;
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
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.clerk.AddTwoClerkActivity;
import com.zallavan.business.activity.chat.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BackendServer;

/**
 * My two-level clerks and inviting one: the one-level clerk's home buttons
 * colleague_clerk and clerk_invitation_btn.
 */
@RunWith(RobolectricTestRunner.class)
public class ClerkTeamJobTest {

    @Before
    public void setUp() throws Exception {
        // Starts the app host fresh; each test logs in itself.
        AppHost.start();
    }

    /**
     * Clicks the view with id inside one list row and returns the screen it starts. Idling before
     * next lets the click's work run; idling after lets the new screen make its requests and fill
     * its list.
     */
    private static Activity openFromRow(Activity from, ListView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        AppHost.idle(0);
        Activity next = AppHost.next(from);
        AppHost.idle(0);
        return next;
    }

    @Test
    public void myTwoLevelClerksTheirTeamsAndOrders() {
        Activity home = AppHost.next(AppHost.login("13800000002", "abc123"));
        Activity clerks = open(home, R.id.colleague_clerk);
        assertEquals(TwoClerkManageActivity.class, clerks.getClass());
        // The list is fetched from page 1.
        assertEquals("1", BackendServer.lastRequest("business/api/employees/getColleaguesList").get("page"));
        ListView list = clerks.findViewById(R.id.lv_twoclerk_manage);
        // One clerk's row shows 未设置 for the missing nickname, with the mobile still shown.
        assertTrue(AppHost.texts(list).containsAll(Arrays.asList("周四", "13900000041", "未设置", "13900000042")));

        Activity team = openFromRow(clerks, list, 0, R.id.tv_check_lower_level);
        assertEquals(TwoClerkManagerLowerLevelActivity.class, team.getClass());
        assertEquals("周四的下级列表", text(team, R.id.tv_title));
        // Row 0's clerk id, 3201, is sent as leveloneId here and as assets_user_id for the orders
        // below.
        assertEquals("3201", BackendServer.lastRequest("business/api/market/assetsTeamList").get("leveloneId"));
        assertTrue(AppHost.texts(team.findViewById(R.id.lv_twoclerk_manage)).containsAll(
                Arrays.asList("名称: 孔小南", "工号: kxn203")));

        Activity orders = openFromRow(clerks, list, 0, R.id.btn_look);
        assertEquals(TwoManageDetailsActivity.class, orders.getClass());
        assertEquals("周四", text(orders, R.id.tv_title));
        assertEquals("3201", BackendServer.lastRequest("business/api/employees/getColleaguesOrderList").get("assets_user_id"));
        assertTrue(AppHost.texts(orders.findViewById(R.id.lv_twocommssion_list)).containsAll(
                Arrays.asList("订单编号：SO202612150001", "提成金额(元)：￥0.47")));
        // A clerk without a nickname is titled with the mobile.
        assertEquals("13900000042", text(openFromRow(clerks, list, 1, R.id.btn_look), R.id.tv_title));

        // The message button starts the chat directly, so its intent is read instead of built into
        // a screen.
        list.getChildAt(0).findViewById(R.id.btn_message).performClick();
        Intent chat = shadowOf(clerks).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat user id is the clerk's mobile prefixed with clerk.
        assertEquals("clerk13900000041", chat.getStringExtra(ChatActivity.KEY_USER_ID));
    }

    @Test
    public void inviteTwoLevelClerkByQrCodeOrByHand() throws Exception {
        Activity home = AppHost.next(AppHost.login("13800000002", "abc123"));
        Activity invite = open(home, R.id.clerk_invitation_btn);
        assertEquals(TwoScanJoinActivity.class, invite.getClass());
        // The QR code is fetched with the logged-in clerk's token.
        assertEquals("token-clerk-13800000002", BackendServer.lastRequest("business/api/employees/getEmployeesQrcode").get("token"));
        Bitmap code = ((BitmapDrawable) ((ImageView) invite.findViewById(R.id.qr_code_oneclerk)).getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row so ZXing can read them as a luminance source.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // The decoded text must be the join page under the stub server's url for this clerk.
        assertEquals(BackendServer.url() + "files/clerk/join-13800000002.html", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        // By hand: the parent is the clerk who is logged in, so there is no one-level row.
        Activity form = open(invite, R.id.by_hand_btn);
        assertEquals(AddTwoClerkActivity.class, form.getClass());
        assertEquals(View.GONE, form.findViewById(R.id.ll_chose_one).getVisibility());
        type(form, R.id.clerk_name_et, "冯七");
        type(form, R.id.phone_et, "13900000053");
        click(form, R.id.btn_getcode);
        AppHost.idle(0);
        // Reads the code the stub issued for that mobile, so the test can type it as a user would.
        String sms = BackendServer.validateCode("13900000053");
        type(form, R.id.tv_getcode, sms);
        click(form, R.id.iv_choose);
        type(form, R.id.psw_et, "abc");
        // A 3-character password breaks the 6 to 16 length rule, so a toast shows and no add
        // request is made.
        click(form, R.id.register_two_btn);
        assertEquals("密码限制6到16位，不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/market/addLevelTwo"));
        type(form, R.id.psw_et, "abc123");
        click(form, R.id.register_two_btn);
        AppHost.idle(0);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Success closes the form.
        assertTrue(form.isFinishing());
        BackendServer.Request add = BackendServer.lastRequest("business/api/market/addLevelTwo");
        assertEquals("13900000053", add.get("user_account"));
        assertEquals("冯七", add.get("nickname"));
        assertEquals("abc123", add.get("password"));
        assertEquals(sms, add.get("code"));
        // parent_id 1001 is never typed into the form, so it comes from the logged-in clerk.
        assertEquals("1001", add.get("parent_id"));
    }
}
