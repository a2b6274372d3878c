/*
 * Drives the red-packet screens under Robolectric, from the hub's red-packet tile through the
 * list, share dialog, visitor screen, create form and description editor. Every test starts with
 * list(), which logs in and opens the list. Each step is checked against the request BackendServer
 * recorded for an endpoint, the latest toast or dialog, or the text of a laid-out row. Saving or
 * deleting is followed by a list reload, which the tests detect by comparing lastRequest(LIST)
 * before and after.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.dto.marketing.GetHongBaoListDto;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * Red-packet list, share a red packet, send it to shop visitors, create a red
 * packet, edit its description: the hub's red-packet tile.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    /**
     * Path of the red-packet list request; its last recorded request is read for the token and
     * search fields and for reload checks.
     */
    private static final String LIST = "business/api/market/getHongBaoList";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from login and not from a screen left by
        // another test.
        AppHost.start();
    }

    /**
     * Shared start: logs in, taps the red-packet tile and checks that the list screen came up.
     */
    private static Activity list() {
        Activity list = open(hub(), R.id.ll_red_packet);
        assertEquals(StoreRedPacketActivity.class, list.getClass());
        return list;
    }

    @Test
    public void listIsSearchedAndARedPacketDeleted() {
        Activity list = list();
        // The list request carries the token of merchant 13800000001, the account hub() logs in
        // with.
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest(LIST).get("token"));
        List<String> texts = AppHost.texts(row(list, R.id.lv_store_red_packet, 0));
        assertTrue(texts.toString(), texts.contains("新客红包"));
        assertTrue(texts.contains("HB401"));
        assertTrue(texts.contains("￥5"));
        assertTrue(texts.contains("70"));
        // The validity period is one text, start至end.
        assertTrue(texts.contains("2026-12-01至2026-12-31"));
        assertTrue(texts.contains("红包描述:  进店即可领取"));
        assertTrue(AppHost.texts(row(list, R.id.lv_store_red_packet, 1)).contains("周末红包"));

        // Both search fields are sent, et_prefix as prefix and et_name as title, and the answer
        // keeps only the weekend packet, id 402.
        AppHost.type(list, R.id.et_prefix, "HB40");
        AppHost.type(list, R.id.et_name, "周末");
        AppHost.click(list, R.id.tv_search);
        assertEquals("HB40", BackendServer.lastRequest(LIST).get("prefix"));
        assertEquals("周末", BackendServer.lastRequest(LIST).get("title"));
        ListView rows = list.findViewById(R.id.lv_store_red_packet);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(row(list, R.id.lv_store_red_packet, 0)).contains("周末红包"));

        // Deleting asks for confirmation first. After houBaoDelete the list shows no rows.
        tap(list, R.id.lv_store_red_packet, 0, R.id.iv_delete);
        press("确定");
        assertEquals("402", BackendServer.lastRequest("business/api/market/houBaoDelete").get("id"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void sharingReportsTheOutcomeAndVisitorsGetThePacket() {
        Activity list = list();
        // Sharing first requests gethouBaoShareUrl with the packet's prefix, then shows a dialog
        // of share targets.
        tap(list, R.id.lv_store_red_packet, 0, R.id.iv_share);
        assertEquals("HB401", BackendServer.lastRequest("business/api/market/gethouBaoShareUrl").get("prefix"));
        // Here the ll_wechat target ends in a toast saying its client is not installed, and ll_qq
        // ends in a cancelled-share toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        AppHost.idle(0);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(list, R.id.lv_store_red_packet, 0, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        AppHost.idle(0);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());

        tap(list, R.id.lv_store_red_packet, 0, R.id.iv_share);
        // The ll_user target opens the visitor screen for the packet, which loads the shop's
        // visitors with the merchant token.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_user).performClick();
        Activity share = AppHost.next(list);
        AppHost.idle(0);
        assertEquals(StoreRedPacketShareActivity.class, share.getClass());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/goods/getShopVisitorList").get("token"));
        assertTrue(AppHost.texts(row(share, R.id.lv_shop_user, 0)).contains("浏览次数：5"));
        assertTrue(AppHost.texts(row(share, R.id.lv_shop_user, 0)).contains("果果妈妈"));
        // Sharing with nobody ticked is refused by a toast, and no hongBaoShareToUser request is
        // recorded.
        AppHost.click(share, R.id.tv_share);
        assertEquals("请选择要分享的用户", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/market/hongBaoShareToUser"));

        // Select all, then untick row 1. The sent userIds then hold only 7001, and hongbao_id is
        // the packet's id, 401.
        AppHost.click(share, R.id.iv_select_all);
        tap(share, R.id.lv_shop_user, 1, R.id.iv_select);
        AppHost.click(share, R.id.tv_share);
        BackendServer.Request sent = BackendServer.lastRequest("business/api/market/hongBaoShareToUser");
        assertEquals("7001", sent.get("userIds"));
        assertEquals("401", sent.get("hongbao_id"));
        assertEquals("红包分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void newPosSharesThePacketAsAnOnScreenCode() {
        // With this static device model set, the share dialog shows a bitmap QR code and a
        // tv_user_share button. That button starts the visitor screen with the packet's DTO as the
        // redPacket extra.
        CommomUtil.device_model = "i9000S";
        Activity list = list();
        tap(list, R.id.lv_store_red_packet, 0, R.id.iv_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((ImageView) dialog.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        dialog.findViewById(R.id.tv_user_share).performClick();
        Activity share = AppHost.next(list);
        assertEquals(401, ((GetHongBaoListDto) share.getIntent().getSerializableExtra("redPacket")).getId());
    }

    @Test
    public void redPacketIsCreatedAfterTheTotalIsConfirmed() {
        Activity list = list();
        Activity add = open(list, R.id.tv_add);
        assertEquals(AddRedPacketActivity.class, add.getClass());
        // An empty form is refused with a toast at confirm.
        AppHost.click(add, R.id.tv_confirm);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        AppHost.type(add, R.id.et_name, "元旦红包");
        AppHost.type(add, R.id.et_count, "10");
        // Opening the amount picker requests getHongBaoMoneyList page 1; wheel item 1 is the
        // amount 10.
        AppHost.click(add, R.id.ll_chose_money);
        assertEquals("1", BackendServer.lastRequest("business/api/market/getHongBaoMoneyList").get("page"));
        PromoScreens.pickItem(1);
        assertEquals("10", text(add, R.id.tv_money));
        // The total is count × amount as a decimal: 10 × 10 = 100.0.
        assertEquals("100.0", text(add, R.id.tv_redpacket_total_money));
        AppHost.type(add, R.id.et_description, "元旦当天可用");
        // The same refusal toast was shown at the first confirm. Without this reset, the next
        // assertion would pass even if no new toast appeared.
        ShadowToast.reset();
        AppHost.click(add, R.id.tv_confirm);
        // Still refused, because the end time has not been picked.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        AppHost.click(add, R.id.ll_end_time);
        String end = PromoScreens.pickNextYear();
        AppHost.click(add, R.id.tv_confirm);
        // With every field filled, confirm shows a dialog stating the 100.0 total to be taken from
        // the account balance. press confirms it, and saveHongBao is sent.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("红包发放总金额为100.0,将在您的账号余额扣取"));
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        press("确定");
        BackendServer.Request saved = BackendServer.lastRequest("business/api/market/saveHongBao");
        assertEquals("元旦红包", saved.get("hongbao_name"));
        assertEquals("10", saved.get("circulation"));
        // deduct_money is the per-packet amount, 10, not the 100.0 total.
        assertEquals("10", saved.get("deduct_money"));
        // The start time is whatever default the form shows, so it is read back from the screen.
        assertEquals(text(add, R.id.tv_start_time), saved.get("canuse_start_time"));
        assertEquals(end, saved.get("canuse_end_time"));
        assertEquals("元旦当天可用", saved.get("hongbao_desc"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertNotSame(shown, BackendServer.lastRequest(LIST));
        // All 10 are left of the new packet, created today, under review.
        assertEquals(View.VISIBLE, row(list, R.id.lv_store_red_packet, 0).findViewById(R.id.tv_verifying).getVisibility());
        assertEquals("10", rowText(list, R.id.lv_store_red_packet, 0, R.id.tv_left_count));
        assertTrue(rowText(list, R.id.lv_store_red_packet, 0, R.id.tv_create_time).startsWith(PromoScreens.today()));
    }

    @Test
    public void descriptionIsEdited() {
        Activity list = list();
        // The edit button opens the editor, which loads packet 401 through hongBaoEdit and shows
        // its current description.
        tap(list, R.id.lv_store_red_packet, 0, R.id.iv_edit);
        Activity edit = AppHost.next(list);
        AppHost.idle(0);
        assertEquals(EditRedPacketActivity.class, edit.getClass());
        assertEquals("401", BackendServer.lastRequest("business/api/market/hongBaoEdit").get("id"));
        assertEquals("进店即可领取", text(edit, R.id.et_description));
        // A single space is refused the same way as an empty description.
        AppHost.type(edit, R.id.et_description, " ");
        AppHost.click(edit, R.id.tv_confirm);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        AppHost.type(edit, R.id.et_description, "进店即可领取，满20元可用");
        // Saved so assertNotSame can show that the update made the list load again.
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        AppHost.click(edit, R.id.tv_confirm);
        BackendServer.Request updated = BackendServer.lastRequest("business/api/market/hongBaoUpdate");
        assertEquals("401", updated.get("id"));
        assertEquals("进店即可领取，满20元可用", updated.get("hongbao_desc"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        assertNotSame(shown, BackendServer.lastRequest(LIST));
    }
}
