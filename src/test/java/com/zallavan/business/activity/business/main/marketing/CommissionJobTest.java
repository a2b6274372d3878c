/*
 * Tests the clerk manager's commission tab and the screens it opens: per-product commission
 * amounts, the store-wide custom percentage, and the category pickers for a new commission entry.
 * Each test reaches tab 3 through Clerks.manage and edits fields through AppHost. The latest toast
 * shows which validation fired and in what order, and BackendServer's last request shows what was
 * saved. The local press helper sends real key events, so the fields' key handling applies as it
 * would to typing.
 */
package com.zallavan.business.activity.business.main.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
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
 * The per-product commission list (the clerk manager's fourth
 * tab), the commission amounts of a product, the custom percentage, and a new commission category.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissionJobTest {

    /**
     * Runs before each test, so every test logs in and navigates from the start.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void productCommissionAmountsAreSetByAmountOrPercentage() {
        AssistantManageActivity manage = Clerks.manage(3);
        // Opening tab 3 asks for page 1 of the commission settings.
        assertEquals("1", BackendServer.lastRequest("business/api/market/getSetingList").get("page"));
        ListView list = manage.findViewById(R.id.lv_assistant_percentage);
        // The custom percentage header, then the products.
        assertEquals(3, list.getAdapter().getCount());
        // Product rows start at position 1 because position 0 is the custom-percentage header.
        assertTrue(Clerks.rowTexts(list, 1).contains("红富士苹果 500g"));
        assertTrue(Clerks.rowTexts(list, 2).contains("有机小番茄 250g"));

        Clerks.tapRow(list, 1, R.id.tv_set);
        SetAssistantPercentageMoneyActivity set = Clerks.open(manage);
        // The screen opens with the product price, the current level-1 amount and the percentage.
        assertEquals("12.80", AppHost.text(set, R.id.tv_good_money));
        assertEquals("1.00", AppHost.text(set, R.id.et_one_level_percentage_money));
        assertEquals("10", AppHost.text(set, R.id.et_good_percentage));
        AppHost.type(set, R.id.et_one_level_percentage_money, "");
        AppHost.click(set, R.id.btn_confirm);
        // An empty level-1 amount is caught before any comparison with the price.
        assertEquals("店内营业员提成金额不能为空", ShadowToast.getTextOfLatestToast());
        AppHost.type(set, R.id.et_one_level_percentage_money, "20");
        AppHost.click(set, R.id.btn_confirm);
        // 20 is above the price 12.80, so it is refused.
        assertEquals("店内营业员提成金额不能大于产品价格", ShadowToast.getTextOfLatestToast());
        AppHost.type(set, R.id.et_good_percentage, "5");
        // Typing 5 as the percentage recomputes the level-1 amount: 12.80 × 5 / 100 = 0.64, shown
        // with three decimals as 0.640.
        assertEquals("0.640", AppHost.text(set, R.id.et_one_level_percentage_money));
        // The level-2 amount is typed by hand and is sent exactly as typed, 0.3, with no
        // reformatting.
        AppHost.type(set, R.id.et_two_level_percentage_money, "0.3");
        AppHost.click(set, R.id.btn_confirm);

        BackendServer.Request request = BackendServer.lastRequest("business/api/market/updateSetingGoods");
        // The product's item id goes as good_item_id, and both amounts go as the strings the
        // fields show.
        assertEquals("7001", request.get("good_item_id"));
        assertEquals("0.640", request.get("one_price"));
        assertEquals("0.3", request.get("two_price"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the screen.
        assertTrue(set.isFinishing());
    }

    @Test
    public void customPercentageIsShownAndSaved() {
        AssistantManageActivity manage = Clerks.manage(3);
        ListView list = manage.findViewById(R.id.lv_assistant_percentage);
        // Unlike Clerks.tapRow, this clicks the view the list has laid out at position 0, the
        // custom-percentage header.
        list.getChildAt(0).findViewById(R.id.tv_set).performClick();
        SetAssistantPercentageCustomGatherMoneyActivity custom = Clerks.open(manage);
        assertEquals("12", AppHost.text(custom, R.id.et_good_percentage));
        AppHost.type(custom, R.id.et_good_percentage, "");
        AppHost.click(custom, R.id.btn_confirm);
        // An empty percentage is checked before the upper bound.
        assertEquals("请填写提成比例", ShadowToast.getTextOfLatestToast());
        AppHost.type(custom, R.id.et_good_percentage, "60");
        AppHost.click(custom, R.id.btn_confirm);
        // 60 is over the limit of 50 and is refused.
        assertEquals("提成比例不能大于50", ShadowToast.getTextOfLatestToast());
        AppHost.type(custom, R.id.et_good_percentage, "20");
        AppHost.click(custom, R.id.btn_confirm);
        // 20 passes both checks and is sent as percentage.
        assertEquals("20", BackendServer.lastRequest("business/api/custom/setCustomPercentage").get("percentage"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(custom.isFinishing());
    }

    /**
     * The large category is picked from the shop's business types; the small-category list and
     * the submit have no call in the first commit.
     */
    @Test
    public void newCategoryTakesTheLargeCategoryFirst() {
        AssistantManageActivity manage = Clerks.manage(3);
        // The add button sits inside the pager's page, so it is found under view_pager.
        manage.findViewById(R.id.view_pager).findViewById(R.id.tv_add).performClick();
        AppHost.idle(0);
        AddAssistantPercentageActivity add = Clerks.open(manage);
        AppHost.click(add, R.id.btn_confirm);
        // Confirming an empty form first asks for the small category.
        assertEquals("请选择小类", ShadowToast.getTextOfLatestToast());
        AppHost.click(add, R.id.rl_chose_two_level_type);
        // Opening the small-category picker before a large category is chosen is refused with this
        // toast.
        assertEquals("请选择大类", ShadowToast.getTextOfLatestToast());

        AppHost.click(add, R.id.rl_chose_one_level_type);
        AssistantPercentageOneLevelTypeActivity large = Clerks.open(add);
        ListView list = large.findViewById(R.id.list);
        // The large-category picker lists two business types, each row carrying only its name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(List.of("生鲜果蔬"), Clerks.rowTexts(list, 0));
        list.performItemClick(Clerks.row(list, 1), 1, 1);
        AppHost.idle(0);
        // The picker's result is handed back by hand, as Clerks.pick does, and it fills the
        // large-category label.
        shadowOf(add).receiveResult(large.getIntent(), shadowOf(large).getResultCode(), shadowOf(large).getResultIntent());
        assertEquals("休闲零食", AppHost.text(add, R.id.tv_one_level_type));

        AppHost.click(add, R.id.rl_chose_two_level_type);
        AssistantPercentageTwoLevelTypeActivity small = Clerks.open(add);
        // The small-category screen gets the chosen type's id as catId; 4 belongs to row 1, while
        // the default 0 would mean no id was passed.
        assertEquals(4, small.getIntent().getIntExtra("catId", 0));
    }

    /**
     * A percentage above 50 shows as 50, and both amounts are 50% of the price.
     */
    @Test
    public void amountsFollowThePercentageShown() {
        AssistantManageActivity manage = Clerks.manage(3);
        Clerks.tapRow(manage.findViewById(R.id.lv_assistant_percentage), 1, R.id.tv_set);
        SetAssistantPercentageMoneyActivity set = Clerks.open(manage);
        AppHost.type(set, R.id.et_good_percentage, "60");
        // 60 is cut back to 50 in the field itself.
        assertEquals("50", AppHost.text(set, R.id.et_good_percentage));
        // Both amounts follow the shown 50: 12.80 × 50 / 100 = 6.40, shown as 6.400.
        assertEquals("6.400", AppHost.text(set, R.id.et_one_level_percentage_money));
        assertEquals("6.400", AppHost.text(set, R.id.et_two_level_percentage_money));
        // The point is not taken: 3 0 . 5 makes 305, which shows as 50.
        press(set, R.id.et_good_percentage, "30.5");
        // Because the field stays at 50, the amounts stay at 6.400.
        assertEquals("50", AppHost.text(set, R.id.et_good_percentage));
        assertEquals("6.400", AppHost.text(set, R.id.et_one_level_percentage_money));
        AppHost.click(set, R.id.btn_confirm);
        BackendServer.Request request = BackendServer.lastRequest("business/api/market/updateSetingGoods");
        // The save sends the amounts as shown, both 6.400.
        assertEquals("6.400", request.get("one_price"));
        assertEquals("6.400", request.get("two_price"));
    }

    /**
     * Types the keys into the field as the keyboard does.
     */
    private static void press(Activity activity, int id, String keys) {
        // The field is cleared first so the keys build a fresh value.
        AppHost.type(activity, id, "");
        // The virtual keyboard map turns each character into key events and the field's key
        // handling receives them, so a character it does not accept, such as the point, is
        // dropped.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(keys.toCharArray())) {
            activity.findViewById(id).dispatchKeyEvent(key);
        }
    }

    /**
     * The custom percentage and the in-store clerk's percentage are whole numbers: the point is
     * not taken.
     */
    @Test
    public void percentagesTakeWholeNumbersOnly() {
        AssistantManageActivity manage = Clerks.manage(3);
        ListView list = manage.findViewById(R.id.lv_assistant_percentage);
        list.getChildAt(0).findViewById(R.id.tv_set).performClick();
        SetAssistantPercentageCustomGatherMoneyActivity custom = Clerks.open(manage);
        press(custom, R.id.et_good_percentage, "12.5");
        // 12.5 becomes 125 with the point dropped.
        assertEquals("125", AppHost.text(custom, R.id.et_good_percentage));
        AppHost.click(custom, R.id.btn_confirm);
        // The resulting 125 then fails the limit of 50.
        assertEquals("提成比例不能大于50", ShadowToast.getTextOfLatestToast());

        AssistantOneLevelDetailActivity detail = Clerks.oneLevelDetail(0);
        AppHost.click(detail, R.id.tv_edit);
        AssistantOneLevelEditActivity edit = Clerks.open(detail);
        press(edit, R.id.et_percentage_money, "12.5");
        // The in-store clerk's edit screen drops the point the same way.
        assertEquals("125", AppHost.text(edit, R.id.et_percentage_money));
        AppHost.click(edit, R.id.tv_confirm);
        // This screen has its own wording for the same limit of 50.
        assertEquals("提成比例不能高于50%", ShadowToast.getTextOfLatestToast());
    }
}
