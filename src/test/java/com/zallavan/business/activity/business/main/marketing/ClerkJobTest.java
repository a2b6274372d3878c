/*
 * Drives the merchant's clerk screens end to end under Robolectric. Each test goes through Clerks
 * to log in, open the marketing hub and then the clerk manager on one tab, where it reads list
 * rows and taps row buttons and dialog buttons. It then checks both what the screens show and the
 * last request BackendServer recorded for an endpoint. The row contents, ids and counts asserted
 * are the answers the backend gives for this merchant, so the row order matters.
 */
package com.zallavan.business.activity.business.main.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.chat.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * The marketing hub, the in-store clerks (level 1) and clerk-number accounts
 * (level 2) of the clerk manager, and the applications waiting for approval.
 */
@RunWith(RobolectricTestRunner.class)
public class ClerkJobTest {

    /**
     * JUnit runs this before every test method, and each test then logs in and navigates again
     * through Clerks rather than sharing screens with another test.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void hubShowsItsTilesAndOpensTheClerkManager() {
        MarketingManagerMainActivity hub = Clerks.hub();
        List<String> texts = AppHost.texts(hub.getWindow().getDecorView());
        // containsAll ignores order; the found texts are the failure message, so a missing tile
        // shows what was there instead.
        assertTrue(texts.toString(), texts.containsAll(List.of("营销管理", "营业员管理", "拼购", "秒杀", "红包", "优惠券", "任务管理")));
        AppHost.click(hub, R.id.ll_salesman);
        // Clerks.open takes the activity the tile click started and idles once, so the manager's
        // first answers are in before its texts are read.
        Activity manage = Clerks.open(hub);
        assertTrue(manage instanceof AssistantManageActivity);
        // These four tab titles are the strings Clerks.TABS taps by index 0 to 3, so this check
        // also guards that mapping.
        assertTrue(AppHost.texts(manage.getWindow().getDecorView()).containsAll(List.of("店内营业员", "营业员工号", "待审核", "提成")));
    }

    @Test
    public void inStoreClerksAreListedAndOpened() {
        // Tab 0 asks for level 1 from page 1; with no search text the title parameter is absent,
        // not empty.
        AssistantManageActivity manage = Clerks.manage(0);
        BackendServer.Request request = BackendServer.lastRequest("business/api/market/getAssetsList");
        assertEquals("1", request.get("level"));
        assertEquals("1", request.get("page"));
        assertNull(request.get("title"));
        ListView list = manage.findViewById(R.id.lv_one_level);
        // Rows are built through the adapter, so this count includes rows that would sit below the
        // fold.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(Clerks.rowTexts(list, 0).containsAll(List.of("名称: 王小丫", "工号: wxy001")));
        assertTrue(Clerks.rowTexts(list, 1).contains("名称: 李建国"));

        // The message icon of row 0 opens chat with that row's user id and nickname as extras.
        Clerks.tapRow(list, 0, R.id.iv_news);
        Activity chat = Clerks.open(manage);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("13900000011", chat.getIntent().getStringExtra(ChatActivity.KEY_USER_ID));
        assertEquals("王小丫", chat.getIntent().getStringExtra("nickName"));

        // The eye icon of row 1 opens the level-1 detail, which is requested by that row's id.
        Clerks.tapRow(list, 1, R.id.iv_see);
        AssistantOneLevelDetailActivity detail = Clerks.open(manage);
        assertEquals("2002", BackendServer.lastRequest("business/api/market/getAssetsDetails").get("id"));
        assertEquals("李建国", AppHost.text(detail, R.id.tv_name));
    }

    @Test
    public void searchListsOnlyTheClerksWhoseNameMatches() {
        AssistantManageActivity manage = Clerks.manage(0);
        AppHost.type(manage, R.id.et_name, "王");
        // The search button lives inside the pager's page, so it is looked up under view_pager;
        // the idle lets the filtered answer arrive.
        manage.findViewById(R.id.view_pager).findViewById(R.id.tv_search).performClick();
        AppHost.idle(0);
        // The typed text goes out as title, and the list shrinks to the single matching row.
        assertEquals("王", BackendServer.lastRequest("business/api/market/getAssetsList").get("title"));
        ListView list = manage.findViewById(R.id.lv_one_level);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(Clerks.rowTexts(list, 0).contains("名称: 王小丫"));
    }

    @Test
    public void clerkNumberAccountsAreListedWithTheirTeamAndDetail() {
        // Tab 1 asks for level 2 and fills its own list view, separate from the level-1 one.
        AssistantManageActivity manage = Clerks.manage(1);
        assertEquals("2", BackendServer.lastRequest("business/api/market/getAssetsList").get("level"));
        ListView list = manage.findViewById(R.id.lv_two_level);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(Clerks.rowTexts(list, 0).containsAll(List.of("名称: 赵小明", "工号: zxm101", "查看下级")));
        assertTrue(Clerks.rowTexts(list, 1).contains("名称: 钱多多"));

        // The lower-level button opens the team screen, whose title is the row's name plus a fixed
        // suffix, and asks for that row's team by its id as leveloneId.
        Clerks.tapRow(list, 1, R.id.iv_check_lower_level);
        TwoClerkLowerLevelActivity team = Clerks.open(manage);
        assertEquals("钱多多的下级列表", AppHost.text(team, R.id.tv_title));
        assertEquals("3002", BackendServer.lastRequest("business/api/market/assetsTeamList").get("leveloneId"));

        // The eye icon on this tab opens the level-2 detail through its own endpoint.
        Clerks.tapRow(list, 0, R.id.iv_see);
        AssistantTwoLevelDetailActivity detail = Clerks.open(manage);
        assertEquals("3001", BackendServer.lastRequest("business/api/market/getAssetsTwoDetails").get("id"));
        assertEquals("赵小明", AppHost.text(detail, R.id.tv_name));
    }

    @Test
    public void applicationsAreApprovedWithTheirParentOrRejected() {
        // Tab 2 lists three pending applications; row 0 shows applicant, parent clerk, phone and
        // apply time.
        AssistantManageActivity manage = Clerks.manage(2);
        ListView list = manage.findViewById(R.id.lv_assistant_verify);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(Clerks.rowTexts(list, 0).containsAll(List.of("王小丫", "孙小美", "13900000201", "2026-12-15 10:20")));
        assertTrue(Clerks.rowTexts(list, 1).contains("周大福"));

        Clerks.tapRow(list, 0, R.id.iv_pass);
        Clerks.confirm("取消");
        // Cancelling the confirm dialog sends nothing, so no approve request has been recorded
        // yet.
        assertNull(BackendServer.lastRequest("business/api/market/approveAssetsApply"));
        Clerks.tapRow(list, 0, R.id.iv_pass);
        Clerks.confirm("确定");
        // Confirming sends the application id, and because this application already has a parent,
        // that parent's id goes out with no picker shown.
        BackendServer.Request approve = BackendServer.lastRequest("business/api/market/approveAssetsApply");
        assertEquals("4001", approve.get("assetsId"));
        assertEquals("2001", approve.get("parentId"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // An answered application leaves the list.
        assertEquals(2, list.getAdapter().getCount());

        // No parent yet: the in-store clerk picked becomes the parent.
        Clerks.tapRow(list, 0, R.id.iv_pass);
        Clerks.confirm("确定");
        // Clerks.pick taps picker row 1 and hands the result back; only then does the approve
        // request go out, with that clerk's id 2002.
        Clerks.pick(manage, 1);
        approve = BackendServer.lastRequest("business/api/market/approveAssetsApply");
        assertEquals("4002", approve.get("assetsId"));
        assertEquals("2002", approve.get("parentId"));

        // After two answers the last application has moved up to row 0.
        Clerks.tapRow(list, 0, R.id.iv_refuse);
        Clerks.confirm("确定");
        assertEquals("4003", BackendServer.lastRequest("business/api/market/rejectAssetsApply").get("assetsId"));
    }

    /**
     * The picker announces every pick (event 500013); a parent picked for a new clerk approves no
     * application, even after the picker was left once without a pick.
     */
    @Test
    public void aParentPickedElsewhereApprovesNothing() {
        AssistantManageActivity manage = Clerks.manage(2);
        ListView list = manage.findViewById(R.id.lv_assistant_verify);
        Clerks.tapRow(list, 1, R.id.iv_pass);
        Clerks.confirm("确定");
        Activity picker = Clerks.open(manage);
        picker.finish();
        // Leaving the picker with RESULT_CANCELED and no data leaves that application pending,
        // with no approve request sent.
        shadowOf(manage).receiveResult(picker.getIntent(), Activity.RESULT_CANCELED, null);

        // Tab 1's add screen has a parent field that opens a picker read through the same list id.
        Clerks.tab(manage, 1);
        AppHost.click(manage, R.id.iv_add);
        AddAssistantActivity add = Clerks.open(manage);
        AppHost.click(add, R.id.rl_two_level);
        Clerks.pick(add, 0);
        assertEquals("王小丫", AppHost.text(add, R.id.tv_belong_one_level_name));
        // The pick fills the new clerk's parent label, and the earlier pending approval must not
        // consume it, so no approve request exists.
        assertNull(BackendServer.lastRequest("business/api/market/approveAssetsApply"));
    }
}
