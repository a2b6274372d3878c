/*
 * Drives the seckill screens under Robolectric: the list with its instruction dialog, search,
 * on-sale and delete actions, and the create form with its goods chooser and time-slot wheel. Each
 * test logs in through PromoScreens.hub and taps the seckill tile. Results are read from the
 * requests BackendServer recorded, the latest toast or dialog, and laid-out list rows. Each save
 * or delete is followed by a list reload, detected by comparing lastRequest(LIST) before and
 * after.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import server.BackendServer;

/**
 * Seckill list, create a seckill with the goods picker: the hub's seckill tile.
 */
@RunWith(RobolectricTestRunner.class)
public class SecKillJobTest {

    /**
     * Path of the seckill list request, read for the token, the search title and reload checks.
     */
    private static final String LIST = "business/api/market/getSeckillList";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from login and not from a screen left by
        // another test.
        AppHost.start();
    }

    @Test
    public void listIsSearchedAndSeckillsDeletedOrPutOnSale() {
        Activity list = open(hub(), R.id.ll_seckill);
        assertEquals(SecKillActivity.class, list.getClass());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest(LIST).get("token"));
        List<String> texts = AppHost.texts(row(list, R.id.lv_seckill, 0));
        assertTrue(texts.toString(), texts.contains("苹果限时秒杀"));
        assertTrue(texts.contains("￥31.90"));
        assertTrue(texts.contains("4份/50份"));
        // Each row names its time slot; rows 0 and 1 show the 10 o'clock and 18 o'clock slots.
        assertTrue(texts.contains("10点场（10:00~14:00）"));
        assertTrue(AppHost.texts(row(list, R.id.lv_seckill, 1)).contains("18点场（18:00~0:00）"));

        AppHost.click(list, R.id.iv_instruction);
        // The instruction icon shows a dialog whose second text starts with the single-product
        // rule; press closes it before the search.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("单产品活动"));
        press("确定");

        AppHost.type(list, R.id.et_name, "番茄");
        AppHost.click(list, R.id.tv_search);
        // The seckill search sends the typed name as title, while the group-buy list sends it as
        // name.
        assertEquals("番茄", BackendServer.lastRequest(LIST).get("title"));
        ListView rows = list.findViewById(R.id.lv_seckill);
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(AppHost.texts(row(list, R.id.lv_seckill, 0)).contains("番茄秒杀"));

        // After the search, row 0 is seckill 602, not on sale. Its on-sale button sends
        // seckilChangeStatus after confirmation, and the list reloads.
        tap(list, R.id.lv_seckill, 0, R.id.iv_onsale);
        press("确定");
        assertEquals("602", BackendServer.lastRequest("business/api/market/seckilChangeStatus").get("id"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // On sale now: the reloaded row offers to take it off sale.
        assertEquals(View.VISIBLE, row(list, R.id.lv_seckill, 0).findViewById(R.id.iv_offsale).getVisibility());

        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        tap(list, R.id.lv_seckill, 0, R.id.iv_delete);
        // Cancel closes the dialog with no seckilDelete request recorded. Confirming next time
        // sends it, and the list reloads empty.
        press("取消");
        assertEquals(null, BackendServer.lastRequest("business/api/market/seckilDelete"));
        tap(list, R.id.lv_seckill, 0, R.id.iv_delete);
        press("确定");
        assertEquals("602", BackendServer.lastRequest("business/api/market/seckilDelete").get("id"));
        assertNotSame(shown, BackendServer.lastRequest(LIST));
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void seckillIsCreatedForAPickedGood() {
        Activity list = open(hub(), R.id.ll_seckill);
        Activity add = open(list, R.id.tv_add);
        assertEquals(AddSecKillActivity.class, add.getClass());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The form starts with today as the start time, and that same value is later sent as
        // start_time.
        assertEquals(today, text(add, R.id.tv_start_time));
        AppHost.click(add, R.id.tv_confirm);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        Activity chooser = open(add, R.id.ll_chose_good);
        assertEquals(SecKillChoseGoodActivity.class, chooser.getClass());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/market/getSeckillGoodsList").get("token"));
        assertTrue(AppHost.texts(row(chooser, R.id.lv_chose_good, 0)).contains("商品名称: 红富士苹果 5斤装"));
        ListView goods = chooser.findViewById(R.id.lv_chose_good);
        // Picking chooser row 1 fills both the good and the activity name with the tomato good,
        // and sets the price to 80% of its 7.20.
        goods.performItemClick(row(chooser, R.id.lv_chose_good, 1), 1, 1);
        AppHost.idle(0);
        assertEquals("有机小番茄 250g", text(add, R.id.tv_good));
        assertEquals("有机小番茄 250g", text(add, R.id.et_name));
        // 7.20 × 0.8
        assertEquals("5.76", text(add, R.id.et_price));

        AppHost.click(add, R.id.ll_time_sheet);
        // Wheel item 2 is the 18 o'clock slot, and that index is what is sent as time_slot.
        PromoScreens.pickItem(2);
        assertEquals("18点场（18:00~0:00）", text(add, R.id.tv_time_sheet));
        AppHost.type(add, R.id.et_limit_count, "5");
        AppHost.type(add, R.id.et_count, "3");
        AppHost.click(add, R.id.tv_confirm);
        // Refused because the end time has not been picked.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        AppHost.click(add, R.id.ll_end_time);
        String end = PromoScreens.pickNextYear();
        assertEquals(end, text(add, R.id.tv_end_time));
        AppHost.click(add, R.id.tv_confirm);
        // A purchase limit of 5 above a seckill count of 3 is refused; raising the count to 30
        // lets the save through.
        assertEquals("限购数量不能大于秒杀数量", ShadowToast.getTextOfLatestToast());

        AppHost.type(add, R.id.et_count, "30");
        BackendServer.Request shown = BackendServer.lastRequest(LIST);
        AppHost.click(add, R.id.tv_confirm);
        BackendServer.Request saved = BackendServer.lastRequest("business/api/market/saveSeckill");
        assertEquals("有机小番茄 250g", saved.get("activity_name"));
        // Both the good's item id, 702, and its sku id, 8802, are sent.
        assertEquals("702", saved.get("item_id"));
        assertEquals("8802", saved.get("sku_id"));
        assertEquals("5.76", saved.get("activity_price"));
        assertEquals("5", saved.get("limit_quantity"));
        assertEquals("30", saved.get("activity_quantity"));
        assertEquals(today, saved.get("start_time"));
        assertEquals(end, saved.get("end_time"));
        assertEquals("2", saved.get("time_slot"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertNotSame(shown, BackendServer.lastRequest(LIST));
        // None of the new seckill is sold yet; it was created today and is put on sale from the list.
        assertEquals(View.VISIBLE, row(list, R.id.lv_seckill, 0).findViewById(R.id.iv_onsale).getVisibility());
        assertEquals(View.GONE, row(list, R.id.lv_seckill, 0).findViewById(R.id.iv_offsale).getVisibility());
        assertEquals("0份/30份", rowText(list, R.id.lv_seckill, 0, R.id.tv_count));
        assertTrue(rowText(list, R.id.lv_seckill, 0, R.id.tv_create_time).startsWith(today));
    }
}
