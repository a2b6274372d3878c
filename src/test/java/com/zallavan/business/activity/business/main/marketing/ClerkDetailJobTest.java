/*
 * Opens clerk details and the screens linked from them, and checks both the id sent in the last
 * BackendServer request and the texts shown. Clerks.oneLevelDetail opens the detail of an in-store
 * clerk by list position, Clerks.manage opens the manage screen on a tab, Clerks.tapRow taps a
 * view inside a list row, and Clerks.open returns the activity the given one started. Logging in
 * as a clerk stores the clerk's token, type and account in Hawk, finishes the marketing screens,
 * and opens the main screen for that clerk.
 */
package com.zallavan.business.activity.business.main.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.library.utils.UserType;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.BackendServer;

/**
 * An in-store clerk's detail and logging in as that clerk, a
 * clerk-number account's detail, the lower-level team, and the commission records.
 */
@RunWith(RobolectricTestRunner.class)
public class ClerkDetailJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void inStoreClerkDetailShowsTotalsAndClerkNumberAccounts() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        // Position 0 is the clerk with id 2001.
        assertEquals("2001", BackendServer.lastRequest("business/api/market/getAssetsDetails").get("id"));
        assertEquals("wxy001", AppHost.text(detail, R.id.tv_number));
        // Money shows as the sign, a space, then the amount.
        assertEquals("￥ 1280.50", AppHost.text(detail, R.id.tv_total_percentage_money));
        assertEquals("￥ 320.00", AppHost.text(detail, R.id.tv_able_discount_money));
        assertEquals("15%", AppHost.text(detail, R.id.tv_percentage_money));
        ListView list = detail.findViewById(R.id.lv_assistant_two_level);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(Clerks.rowTexts(list, 0).containsAll(List.of("名称: 赵小明", "工号: zxm101")));
        assertTrue(Clerks.rowTexts(list, 1).contains("名称: 钱多多"));

        // Row 1 is the account with id 3002, which is sent as leveloneId and whose name titles the
        // team list.
        Clerks.tapRow(list, 1, R.id.tv_check_lower_level);
        TwoClerkLowerLevelActivity team = Clerks.open(detail);
        assertEquals("3002", BackendServer.lastRequest("business/api/market/assetsTeamList").get("leveloneId"));
        assertEquals("钱多多的下级列表", AppHost.text(team, R.id.tv_title));
        ListView members = team.findViewById(R.id.lv_twoclerk_manage);
        assertEquals(2, members.getAdapter().getCount());
        assertTrue(Clerks.rowTexts(members, 0).containsAll(List.of("名称: 吴小东", "工号: wxd201")));
        assertTrue(Clerks.rowTexts(members, 1).contains("名称: 郑小北"));
        // Row 1 of the team is the account with id 5002.
        Clerks.tapRow(members, 1, R.id.iv_see);
        AssistantTwoLevelDetailActivity member = Clerks.open(team);
        assertEquals("5002", BackendServer.lastRequest("business/api/market/getAssetsTwoDetails").get("id"));
        assertEquals("郑小北", AppHost.text(member, R.id.tv_name));
    }

    @Test
    public void commissionRecordsShowTheClerksShare() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        AppHost.click(detail, R.id.tv_percentage_detail);
        AssistantPercentageDetailActivity records = Clerks.open(detail);
        // The commission list is asked for by assets_user_id, here the in-store clerk 2001.
        assertEquals("2001", BackendServer.lastRequest("business/api/market/getCommissionDetailList").get("assets_user_id"));
        assertEquals("王小丫", AppHost.text(records, R.id.tv_title));
        ListView list = records.findViewById(R.id.lv_assistant_percentage);
        assertEquals(2, list.getAdapter().getCount());
        List<String> first = Clerks.rowTexts(list, 0);
        // Each row shows the order number, date, amount and the clerk's share; 6.40 on 128.00 is
        // 5%.
        assertTrue(first.toString(), first.containsAll(List.of("201612150001", "2026-12-15", "￥128.00", "￥6.40")));
        assertTrue(Clerks.rowTexts(list, 1).contains("201612160002"));

        // A clerk-number account's records, from its row: its own share.
        Clerks.tapRow(detail.findViewById(R.id.lv_assistant_two_level), 0, R.id.tv_percentage_detail);
        records = Clerks.open(detail);
        assertEquals("3001", BackendServer.lastRequest("business/api/market/getCommissionDetailList").get("assets_user_id"));
        assertTrue(Clerks.rowTexts(records.findViewById(R.id.lv_assistant_percentage), 0).contains("￥2.56"));
    }

    @Test
    public void clerkNumberAccountDetailShowsItsParentAndRecords() {
        // Tab 1 of the manage screen lists clerk-number accounts.
        AssistantManageActivity manage = Clerks.manage(1);
        Clerks.tapRow(manage.findViewById(R.id.lv_two_level), 0, R.id.iv_see);
        AssistantTwoLevelDetailActivity detail = Clerks.open(manage);
        assertEquals("3001", BackendServer.lastRequest("business/api/market/getAssetsTwoDetails").get("id"));
        assertEquals("赵小明", AppHost.text(detail, R.id.tv_name));
        assertEquals("zxm101", AppHost.text(detail, R.id.tv_number));
        // The detail names the parent in-store clerk, 王小丫, id 2001.
        assertEquals("王小丫", AppHost.text(detail, R.id.tv_one_level_name));
        assertEquals("￥ 86.40", AppHost.text(detail, R.id.tv_able_percentage_money));
        AppHost.click(detail, R.id.tv_percentage_detail);
        AssistantPercentageDetailActivity records = Clerks.open(detail);
        assertEquals("赵小明", AppHost.text(records, R.id.tv_title));
        assertEquals("3001", BackendServer.lastRequest("business/api/market/getCommissionDetailList").get("assets_user_id"));
    }

    @Test
    public void merchantLogsInAsTheInStoreClerk() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        // The login button shows for this clerk, whose account wxy001 is not a phone number.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_withdraw).getVisibility());
        AppHost.click(detail, R.id.tv_withdraw);
        // The account is sent as mobile to loginByMobile.
        assertEquals("wxy001", BackendServer.lastRequest("business/api/shop/loginByMobile").get("mobile"));
        assertEquals("token-clerk-13900000011", Hawk.get("user_token"));
        assertEquals(UserType.ONECLERK, Hawk.get("USER_TYPE"));
        assertEquals("wxy001", Hawk.get("login_account"));
        // The detail, the marketing main screen and the manage screen all finish, reached through
        // their static instance fields.
        assertTrue(detail.isFinishing());
        assertTrue(MarketingManagerMainActivity.instance.isFinishing());
        assertTrue(AssistantManageActivity.instance.isFinishing());
        Activity main = Clerks.open(detail);
        assertTrue(main instanceof MainActivity);
        // The new main screen asks for shopIndex with the clerk's token, not the merchant's.
        assertEquals("token-clerk-13900000011", BackendServer.lastRequest("business/api/shop/shopIndex").get("token"));
        // The clerk's main screen shows the finance entry and hides the shop-market entry.
        assertEquals(View.VISIBLE, main.findViewById(R.id.clerk_finace_colleague).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_shop_market).getVisibility());
    }

    /**
     * A clerk whose account is a phone number has no login; a 29% share shows as 29, not 28.
     */
    @Test
    public void phoneAccountClerkHasNoLoginAndItsExactShare() {
        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(1);
        assertEquals("13900000022", AppHost.text(detail, R.id.tv_number));
        assertEquals("29%", AppHost.text(detail, R.id.tv_percentage_money));
        // The login button is hidden here, and this clerk has no clerk-number accounts.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_withdraw).getVisibility());
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv_assistant_two_level)).getAdapter().getCount());
        AppHost.click(detail, R.id.tv_edit);
        assertEquals("29", AppHost.text(Clerks.open(detail), R.id.et_percentage_money));
    }
}
