/*
 * Drives the group-buy screens end to end under Robolectric. Each test logs in and reaches the
 * marketing hub through PromoScreens.hub, then taps the group-buy tile and works through the list,
 * add, edit, chooser and rules screens. Results are checked in three ways: the requests
 * BackendServer recorded, the latest toast, and the views of laid-out list rows. Row helpers from
 * PromoScreens measure the list before reading a row, so row positions match what the screen would
 * show.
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

/**
 * Group-buy list, add or edit a group buy, group-buy rules: the hub's group-buy tile.
 */
@RunWith(RobolectricTestRunner.class)
public class FightPurchaseJobTest {

    /**
     * Path of the group-buy list request. lastRequest(LIST) is read for the token, search name and
     * page, and a reference saved before an action is compared with assertNotSame to show that the
     * list asked the server again.
     */
    private static final String LIST = "business/api/market/getGoList";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from login through hub() and not from a
        // screen left by another test.
        AppHost.start();
    }

    @Test
    public void listIsSearchedAndARunningGroupBuyTakenOffSale() {
        Activity list = open(hub(), R.id.ll_purchase);
        assertEquals(FightPurchaseActivity.class, list.getClass());
        // The list request carries the token tied to merchant 13800000001, the account hub() logs
        // in with.
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest(LIST).get("token"));
        List<String> texts = AppHost.texts(row(list, R.id.lv_fight_purchase, 0));
        assertTrue(texts.toString(), texts.contains("商品名称:  红富士苹果 5斤装"));
        // Shares are written sold份/total份, here 3 sold of 43.
        assertTrue(texts.contains("3份/43份"));
        assertTrue(AppHost.texts(row(list, R.id.lv_fight_purchase, 1)).contains("商品名称:  有机小番茄 250g"));

        AppHost.type(list, R.id.et_name, "苹果");
        AppHost.click(list, R.id.tv_search);
        // The search sends the typed text as the name parameter, and the answer leaves a single
        // row.
        assertEquals("苹果", BackendServer.lastRequest(LIST).get("name"));
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_fight_purchase)).getAdapter().getCount());

        // After the search, row 0 is group buy 501. Its off-sale button opens a confirm dialog,
        // and press taps the confirm button before goDown is sent and the list reloads.
        tap(list, R.id.lv_fight_purchase, 0, R.id.iv_offsale);
        press("确定");
        assertEquals("501", BackendServer.lastRequest("business/api/market/goDown").get("id"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The reloaded row is off sale.
        assertEquals(View.VISIBLE, row(list, R.id.lv_fight_purchase, 0).findViewById(R.id.tv_offsale).getVisibility());
        assertEquals(View.GONE, row(list, R.id.lv_fight_purchase, 0).findViewById(R.id.iv_offsale).getVisibility());
    }

    @Test
    public void groupBuyIsAddedWithAPickedGoodAndARefusedOneResubmitted() {
        Activity list = open(hub(), R.id.ll_purchase);
        Activity add = open(list, R.id.tv_add);
        assertEquals(AddFightPurchaseActivity.class, add.getClass());
        AppHost.click(add, R.id.tv_confirm);
        // An empty form is refused with a toast at confirm.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        Activity chooser = open(add, R.id.ll_chose_good);
        assertEquals(FightPurchaseChoseGoodActivity.class, chooser.getClass());
        assertTrue(AppHost.texts(row(chooser, R.id.lv_chose_good, 1)).contains("商品价格: ￥7.20"));
        ListView goods = chooser.findViewById(R.id.lv_chose_good);
        // Clicking chooser row 0 picks the first good, finishes the chooser and fills the form,
        // including a default count derived from the good's price.
        goods.performItemClick(row(chooser, R.id.lv_chose_good, 0), 0, 0);
        AppHost.idle(0);
        assertTrue(chooser.isFinishing());
        assertEquals("红富士苹果 5斤装", text(add, R.id.tv_good));
        // 39.90 × 1.1 = 43.89, cut to a whole number.
        assertEquals("43", text(add, R.id.et_count));
        AppHost.type(add, R.id.et_count, "44");
        AppHost.click(add, R.id.tv_confirm);
        // 44 is above 43.89, the 110% cap on a 39.90 good, so it is refused; 40 is below the cap
        // and passes.
        assertEquals("不能大于该商品价格的110%", ShadowToast.getTextOfLatestToast());
        AppHost.type(add, R.id.et_count, "40");
        // Saved so assertNotSame can show that saving made the list load again.
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        AppHost.click(add, R.id.tv_confirm);
        BackendServer.Request saved = BackendServer.lastRequest("business/api/market/saveGo");
        // The first pick sends the good's sku id, 8801, as skuId.
        assertEquals("8801", saved.get("skuId"));
        assertEquals("40", saved.get("num"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertNotSame(shown, BackendServer.lastRequest(LIST));

        // The new group buy is the first row now.
        assertEquals(4, ((ListView) list.findViewById(R.id.lv_fight_purchase)).getAdapter().getCount());
        assertEquals("0份/40份", rowText(list, R.id.lv_fight_purchase, 0, R.id.tv_count));
        assertEquals(View.VISIBLE, row(list, R.id.lv_fight_purchase, 0).findViewById(R.id.tv_verifying).getVisibility());
        assertTrue(rowText(list, R.id.lv_fight_purchase, 0, R.id.tv_time).startsWith(PromoScreens.today()));
        // Row 2 is group buy 502. Its reverify button opens the edit form with goStatus 0, and the
        // form loads the group buy through getGoEdit.
        tap(list, R.id.lv_fight_purchase, 2, R.id.iv_reverify);
        Activity edit = AppHost.next(list);
        AppHost.idle(0);
        assertEquals(0, edit.getIntent().getIntExtra("goStatus", -1));
        assertEquals("502", BackendServer.lastRequest("business/api/market/getGoEdit").get("id"));
        assertEquals("有机小番茄 250g", text(edit, R.id.tv_good));
        assertEquals("7", text(edit, R.id.et_count));
        AppHost.type(edit, R.id.et_count, "6");
        AppHost.click(edit, R.id.tv_confirm);
        BackendServer.Request updated = BackendServer.lastRequest("business/api/market/goUpdate");
        assertEquals("502", updated.get("id"));
        assertEquals("8802", updated.get("skuId"));
        assertEquals("6", updated.get("num"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // After the reload, row 2 shows the edited count: none sold of 6.
        assertEquals("0份/6份", rowText(list, R.id.lv_fight_purchase, 2, R.id.tv_count));

        // Another goods picked in the edit form goes by its item_id; the list and the form show it.
        tap(list, R.id.lv_fight_purchase, 2, R.id.iv_reverify);
        edit = AppHost.next(list);
        AppHost.idle(0);
        assertEquals("6", text(edit, R.id.et_count));
        chooser = open(edit, R.id.ll_chose_good);
        goods = chooser.findViewById(R.id.lv_chose_good);
        goods.performItemClick(row(chooser, R.id.lv_chose_good, 0), 0, 0);
        AppHost.idle(0);
        AppHost.click(edit, R.id.tv_confirm);
        assertEquals("701", BackendServer.lastRequest("business/api/market/goUpdate").get("skuId"));
        assertEquals("商品名称:  红富士苹果 5斤装", rowText(list, R.id.lv_fight_purchase, 2, R.id.tv_name));
        tap(list, R.id.lv_fight_purchase, 2, R.id.iv_reverify);
        edit = AppHost.next(list);
        AppHost.idle(0);
        assertEquals("红富士苹果 5斤装", text(edit, R.id.tv_good));
    }

    @Test
    public void rulesShowTheFiveTiers() {
        // Nested open calls: hub, then the group-buy list, then its instruction icon, which opens
        // the rules screen and sends getGoExplain.
        Activity rules = open(open(hub(), R.id.ll_purchase), R.id.iv_instruction);
        assertEquals(FightPurchaseExplainActivity.class, rules.getClass());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/market/getGoExplain").get("token"));
        // Each field id ends with its tier number; these check tier 1, tier 5 and one field of
        // tier 4.
        assertEquals("500", text(rules, R.id.tv_order_money1));
        assertEquals("10", text(rules, R.id.tv_count5));
        assertEquals("3000", text(rules, R.id.tv_single_activity_money4));
        assertEquals("80000", text(rules, R.id.tv_total_activity_money5));
    }

    /**
     * The list knows it has every group buy once the page answered is the last one, so a pull-up
     * asks for no further page.
     */
    @Test
    public void pullUpOnTheLastPageAsksForNoMore() {
        Activity list = open(hub(), R.id.ll_purchase);
        // Lays out and reads the first page's rows before the drag, so the pull-up starts on a
        // shown list.
        row(list, R.id.lv_fight_purchase, 0);
        PromoScreens.pullUp(list.findViewById(R.id.refresh));
        // The page stays 1 because the first answer was the last page, so the pull-up sent no
        // request for page 2.
        assertEquals("1", BackendServer.lastRequest(LIST).get("page"));
    }
}
