/*
 * Lists, edits, discounts and prints the order that the add-goods screen opens. order scans two
 * apples and one water through AddGoodJobTest's helpers, which makes order C1612170001. The other
 * helpers build row views from the list adapter, tap views in a row or a dialog, and flatten
 * orderEdit entries. rl_edit_done is a toggle: one click enters edit mode and the next sends
 * orderEdit and leaves it. A discount is refused while edit mode is open, so tests close it before
 * applying one.
 */
package com.zallavan.business.activity.business.main.gather;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.utils.CommomUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/**
 * Review and edit the order lines, apply a manual discount: the order that the add-goods
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * The order of two scanned apples and a water, opened by the add-goods screen's done button.
     */
    static OrderDetailActivity order() {
        // The same apple barcode is scanned twice, so the order holds two lines, apples with count
        // 2 and one water.
        AddGoodActivity add = AddGoodJobTest.addGoods();
        AddGoodJobTest.scan(add, "6920000000012");
        AddGoodJobTest.scan(add, "6920000000012");
        AddGoodJobTest.scan(add, "6901234567892");
        click(add, R.id.tv_scan_done);
        OrderDetailActivity order = AppHost.next(add);
        AppHost.idle(0);
        return order;
    }

    static String text(View parent, int id) {
        // Works for EditText too, since it extends TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row's view, as the list shows the row now.
     */
    static void tapRow(OrderDetailActivity order, int position, int id) {
        // The row is built fresh from the adapter with no recycled view, so the tap reaches a view
        // that shows the current data. The idle lets the update that the tap causes run before the
        // next assertion.
        ListView lines = order.findViewById(R.id.lv_order);
        lines.getAdapter().getView(position, null, lines).findViewById(id).performClick();
        AppHost.idle(0);
    }

    private static String rowCount(OrderDetailActivity order, int position) {
        ListView lines = order.findViewById(R.id.lv_order);
        return text(lines.getAdapter().getView(position, null, lines), R.id.et_good_count);
    }

    static void tap(Dialog dialog, String label) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches substrings without regard to case. The filter keeps only exact
        // labels before the first is tapped, and an index error is thrown if none match.
        dialog.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(view -> !label.equals(((TextView) view).getText().toString()));
        views.get(0).performClick();
        AppHost.idle(0);
    }

    private static String line(JSONObject edit) throws JSONException {
        // Flattens one orderEdit entry, for example to "3002 2101 1".
        return edit.getString("stuId") + " " + edit.getString("itemId") + " " + edit.getString("num");
    }

    /**
     * Each row of the order screen: name, price and count.
     */
    private static List<String> rows(OrderDetailActivity order) {
        ListView lines = order.findViewById(R.id.lv_order);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            View row = lines.getAdapter().getView(i, null, lines);
            // Joins name, price and count, for example "商品名称: 农夫山泉饮用天然水 550ml 价格: ￥:2.00 x2".
            rows.add(text(row, R.id.tv_good_name) + " " + text(row, R.id.tv_good_price) + " x" + text(row, R.id.et_good_count));
        }
        return rows;
    }

    /**
     * Goods scanned, found by a typed barcode and picked from the shop list make the order; a
     * raised count, a deleted line and a discount change it, and the cash receipt prints it.
     */
    @Test
    public void orderHoldsWhatIsAddedAndChangedAndTheReceiptPrintsIt() {
        // With the P2000 model the receipt prints to payService.
        CommomUtil.device_model = "P2000";
        AddGoodActivity add = AddGoodJobTest.addGoods();
        // Two waters by scan, an apple by typed search (its first hit) and a tomato from the shop
        // list (third row) make up the order.
        AddGoodJobTest.scan(add, "6901234567892");
        AddGoodJobTest.scan(add, "6901234567892");
        click(add, R.id.tv_by_hand);
        AppHost.type(add, R.id.et_good_code, "6920");
        AppHost.idle(0);
        ListView found = add.findViewById(R.id.lv_goood_code);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        AppHost.idle(0);
        click(add, R.id.ll_chose_good);
        ChoseGoodActivity chose = AppHost.next(add);
        AppHost.idle(0);
        ListView goods = chose.findViewById(R.id.lv_chose_good);
        goods.performItemClick(goods.getAdapter().getView(2, null, goods), 2, 2);
        AppHost.idle(0);
        click(add, R.id.tv_hand_done);
        OrderDetailActivity order = AppHost.next(add);
        AppHost.idle(0);
        View screen = order.getWindow().getDecorView();
        assertEquals(Arrays.asList("商品名称: 农夫山泉饮用天然水 550ml 价格: ￥:2.00 x2", "商品名称: 红富士苹果 500g 价格: ￥:12.80 x1",
                "商品名称: 有机小番茄 250g 价格: ￥:7.20 x1"), rows(order));
        // 4 units cost 2 × 2.00 + 12.80 + 7.20 = 24.00.
        assertEquals("4", text(screen, R.id.tv_goods_count));
        assertEquals("￥24.00", text(screen, R.id.tv_order_total_money));

        click(order, R.id.rl_edit_done);
        // Three taps on the apple row raise its count from 1 to 4. The total becomes 2 × 2.00 + 4
        // × 12.80 + 7.20 = 62.40, over 7 units.
        tapRow(order, 1, R.id.iv_add);
        tapRow(order, 1, R.id.iv_add);
        tapRow(order, 1, R.id.iv_add);
        click(order, R.id.rl_edit_done);
        assertEquals("商品名称: 红富士苹果 500g 价格: ￥:12.80 x4", rows(order).get(1));
        assertEquals("7", text(screen, R.id.tv_goods_count));
        assertEquals("￥62.40", text(screen, R.id.tv_order_total_money));
        click(order, R.id.rl_edit_done);
        // Deleting the water line needs the confirm tap in the dialog.
        tapRow(order, 0, R.id.tv_delete);
        tap(ShadowDialog.getLatestDialog(), "确定");
        click(order, R.id.rl_edit_done);
        click(order, R.id.tv_apply_adjust_price);
        Dialog adjust = ShadowDialog.getLatestDialog();
        ((EditText) adjust.findViewById(R.id.et_adjust_money)).setText("8.25");
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        AppHost.idle(0);
        assertEquals(Arrays.asList("商品名称: 红富士苹果 500g 价格: ￥:12.80 x4", "商品名称: 有机小番茄 250g 价格: ￥:7.20 x1"), rows(order));
        assertEquals("5", text(screen, R.id.tv_goods_count));
        // Goods come to 4 × 12.80 + 7.20 = 58.40, and 58.40 − 8.25 = 50.15 over 5 units.
        assertEquals("￥50.15", text(screen, R.id.tv_order_total_money));
        assertEquals("￥8.25", text(screen, R.id.tv_order_adjust_money));

        click(order, R.id.tv_pay_money);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pay_money).performClick();
        AppHost.idle(0);
        List<String> printed = AppHost.payService.getPrintedLines();
        // The receipt lines read from the order-number line on: items, goods total, discount, then
        // amount paid.
        int from = printed.indexOf("订单编号: C1612170001");
        assertEquals(printed.toString(), Arrays.asList("商品名称:红富士苹果 500g  数量:4  单价:12.80", "商品名称:有机小番茄 250g  数量:1  单价:7.20",
                "总价:  ￥58.40", "人工调价:  ￥8.25", "实收款:  ￥50.15"), printed.subList(from + 1, from + 6));
    }

    @Test
    public void linesAreEditedSavedAndDeleted() throws JSONException {
        OrderDetailActivity order = order();
        assertEquals("C1612170001", BackendServer.lastRequest("business/api/money/getOrederItemList").get("bn"));
        assertEquals("订单编号: C1612170001", text(order.getWindow().getDecorView(), R.id.tv_order_number));
        // With the water at 2.00, the two apples make 25.60, and all 3 units come to 27.60; no
        // discount yet.
        assertEquals("￥27.60", text(order.getWindow().getDecorView(), R.id.tv_order_total_money));
        assertEquals("￥0.00", text(order.getWindow().getDecorView(), R.id.tv_order_adjust_money));
        assertEquals("3", text(order.getWindow().getDecorView(), R.id.tv_goods_count));
        ListView lines = order.findViewById(R.id.lv_order);
        assertEquals(2, lines.getAdapter().getCount());
        assertTrue(AppHost.texts(lines.getAdapter().getView(1, null, lines)).contains("商品名称: 农夫山泉饮用天然水 550ml"));

        click(order, R.id.rl_edit_done);
        assertEquals("完成", text(order.getWindow().getDecorView(), R.id.tv_edit_done));
        // The apple count drops from 2 to 1, and a second tap keeps it at 1: a line never goes
        // below one.
        tapRow(order, 0, R.id.iv_subtract);
        assertEquals("1", rowCount(order, 0));
        tapRow(order, 0, R.id.iv_subtract);
        assertEquals("1", rowCount(order, 0));
        tapRow(order, 1, R.id.iv_add);
        assertEquals("2", rowCount(order, 1));
        click(order, R.id.rl_edit_done);
        BackendServer.Request edit = BackendServer.lastRequest("business/api/money/orderEdit");
        assertEquals("C1612170001", edit.get("bn"));
        // str is a JSON array of one edit per line in row order: apples with stuId 3002, itemId
        // 2101, now 1, and water with stuId 3001, itemId 0, now 2.
        JSONArray lineEdits = new JSONArray(edit.get("str"));
        assertEquals("3002 2101 1", line(lineEdits.getJSONObject(0)));
        assertEquals("3001 0 2", line(lineEdits.getJSONObject(1)));
        assertEquals("订单编辑成功", ShadowToast.getTextOfLatestToast());
        // Saving turns the done label back to the edit label.
        assertEquals("编辑", text(order.getWindow().getDecorView(), R.id.tv_edit_done));

        click(order, R.id.rl_edit_done);
        // Deleting the water line sends its id 3001 as skuId, the same value orderEdit sent as
        // stuId.
        tapRow(order, 1, R.id.tv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确定删除"));
        tap(confirm, "确定");
        BackendServer.Request delete = BackendServer.lastRequest("business/api/money/itemDelete");
        assertEquals("3001", delete.get("skuId"));
        assertEquals("C1612170001", delete.get("bn"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discountIsCappedAtHalfTheTotal() {
        OrderDetailActivity order = order();
        // Apply while edit mode is open only asks to save first, and the next click closes edit
        // mode.
        click(order, R.id.rl_edit_done);
        click(order, R.id.tv_apply_adjust_price);
        assertEquals("请先保存订单编辑", ShadowToast.getTextOfLatestToast());
        click(order, R.id.rl_edit_done);

        // An assistant number the backend does not know is checked with checkAssest and refused
        // with a toast before any dialog.
        AppHost.type(order, R.id.et_assistant_number, "13900000009");
        click(order, R.id.tv_apply_adjust_price);
        assertEquals("13900000009", BackendServer.lastRequest("business/api/money/checkAssest").get("userAccount"));
        assertEquals("不存在该用户", ShadowToast.getTextOfLatestToast());
        AppHost.type(order, R.id.et_assistant_number, "13900000001");
        click(order, R.id.tv_apply_adjust_price);
        Dialog adjust = ShadowDialog.getLatestDialog();
        assertTrue(adjust.isShowing());
        EditText amount = adjust.findViewById(R.id.et_adjust_money);
        // Before an amount is typed, the preview shows the full total.
        assertEquals("￥27.60", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));

        // Half of 27.60 is 13.80, so 13.81 is refused as it is typed: a toast, an unchanged
        // preview, and a confirm that leaves the dialog open.
        amount.setText("13.81");
        assertEquals("优惠额度不能超过订单金额的50%", ShadowToast.getTextOfLatestToast());
        assertEquals("￥27.60", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        AppHost.idle(0);
        assertTrue(adjust.isShowing());
        // Exactly half is allowed: 27.60 − 13.80 = 13.80.
        amount.setText("13.80");
        assertEquals("￥13.80", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));
        // An empty amount is refused at confirm, and no applyDiscount request is sent.
        amount.setText("");
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        assertEquals("请输入优惠额度", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/money/applyDiscount"));

        amount.setText("5.5");
        // Taken before confirm, so the last check can show that the lines were loaded again after
        // the discount.
        BackendServer.Request shown = BackendServer.lastRequest("business/api/money/getOrederItemList");
        // 27.60 − 5.5 = 22.10.
        assertEquals("￥22.10", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        AppHost.idle(0);
        assertFalse(adjust.isShowing());
        BackendServer.Request discount = BackendServer.lastRequest("business/api/money/applyDiscount");
        assertEquals("C1612170001", discount.get("bn"));
        // The amount is sent as typed, 5.5 and not 5.50, together with the checked assistant's
        // account.
        assertEquals("5.5", discount.get("discountFee"));
        assertEquals("13900000001", discount.get("userAccount"));
        assertEquals("申请优惠成功", ShadowToast.getTextOfLatestToast());
        assertNotSame(shown, BackendServer.lastRequest("business/api/money/getOrederItemList"));
    }
}
