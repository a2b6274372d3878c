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

import server.BackendServer;

/**
 * J5 review and edit the order lines, J6 apply a manual discount: the order that the add-goods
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
     * The order of one scanned item, opened by the add-goods screen's done button.
     */
    static OrderDetailActivity order() {
        AddGoodActivity add = AddGoodJobTest.addGoods();
        AddGoodJobTest.scan(add, "6920000000012");
        click(add, R.id.tv_scan_done);
        OrderDetailActivity order = AppHost.next(add);
        AppHost.idle(0);
        return order;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row's view, as the list shows the row now.
     */
    private static void tapRow(OrderDetailActivity order, int position, int id) {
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
        dialog.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(view -> !label.equals(((TextView) view).getText().toString()));
        views.get(0).performClick();
        AppHost.idle(0);
    }

    private static String line(JSONObject edit) throws JSONException {
        return edit.getString("stuId") + " " + edit.getString("itemId") + " " + edit.getString("num");
    }

    @Test
    public void linesAreEditedSavedAndDeleted() throws JSONException {
        OrderDetailActivity order = order();
        assertEquals("C1612170001", BackendServer.lastRequest("business/api/money/getOrederItemList").get("bn"));
        assertEquals("订单编号: C1612170001", text(order.getWindow().getDecorView(), R.id.tv_order_number));
        assertEquals("￥27.60", text(order.getWindow().getDecorView(), R.id.tv_order_total_money));
        assertEquals("￥0.00", text(order.getWindow().getDecorView(), R.id.tv_order_adjust_money));
        assertEquals("3", text(order.getWindow().getDecorView(), R.id.tv_goods_count));
        ListView lines = order.findViewById(R.id.lv_order);
        assertEquals(2, lines.getAdapter().getCount());
        assertTrue(AppHost.texts(lines.getAdapter().getView(1, null, lines)).contains("商品名称: 农夫山泉饮用天然水 550ml"));

        click(order, R.id.rl_edit_done);
        assertEquals("完成", text(order.getWindow().getDecorView(), R.id.tv_edit_done));
        tapRow(order, 0, R.id.iv_subtract);
        assertEquals("1", rowCount(order, 0));
        tapRow(order, 0, R.id.iv_subtract);
        assertEquals("1", rowCount(order, 0));
        tapRow(order, 1, R.id.iv_add);
        assertEquals("2", rowCount(order, 1));
        click(order, R.id.rl_edit_done);
        BackendServer.Request edit = BackendServer.lastRequest("business/api/money/orderEdit");
        assertEquals("C1612170001", edit.get("bn"));
        JSONArray lineEdits = new JSONArray(edit.get("str"));
        assertEquals("5001 2101 1", line(lineEdits.getJSONObject(0)));
        assertEquals("5002 3001 2", line(lineEdits.getJSONObject(1)));
        assertEquals("订单编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", text(order.getWindow().getDecorView(), R.id.tv_edit_done));

        click(order, R.id.rl_edit_done);
        tapRow(order, 1, R.id.tv_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(confirm.getWindow().getDecorView()).contains("确定删除"));
        tap(confirm, "确定");
        BackendServer.Request delete = BackendServer.lastRequest("business/api/money/itemDelete");
        assertEquals("5002", delete.get("skuId"));
        assertEquals("C1612170001", delete.get("bn"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void discountIsCappedAtHalfTheTotal() {
        OrderDetailActivity order = order();
        click(order, R.id.rl_edit_done);
        click(order, R.id.tv_apply_adjust_price);
        assertEquals("请先保存订单编辑", ShadowToast.getTextOfLatestToast());
        click(order, R.id.rl_edit_done);

        AppHost.type(order, R.id.et_assistant_number, "13900000009");
        click(order, R.id.tv_apply_adjust_price);
        assertEquals("13900000009", BackendServer.lastRequest("business/api/money/checkAssest").get("userAccount"));
        assertEquals("不存在该用户", ShadowToast.getTextOfLatestToast());
        AppHost.type(order, R.id.et_assistant_number, "13900000001");
        click(order, R.id.tv_apply_adjust_price);
        Dialog adjust = ShadowDialog.getLatestDialog();
        assertTrue(adjust.isShowing());
        EditText amount = adjust.findViewById(R.id.et_adjust_money);
        assertEquals("￥27.60", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));

        amount.setText("13.81");
        assertEquals("优惠额度不能超过订单金额的50%", ShadowToast.getTextOfLatestToast());
        assertEquals("￥27.60", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        AppHost.idle(0);
        assertTrue(adjust.isShowing());
        amount.setText("13.80");
        assertEquals("￥13.80", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));
        amount.setText("");
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        assertEquals("请输入优惠额度", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/money/applyDiscount"));

        amount.setText("5.5");
        BackendServer.Request shown = BackendServer.lastRequest("business/api/money/getOrederItemList");
        assertEquals("￥22.10", text(adjust.getWindow().getDecorView(), R.id.tv_after_adjust_money));
        adjust.findViewById(R.id.tv_adjust_money_confirm).performClick();
        AppHost.idle(0);
        assertFalse(adjust.isShowing());
        BackendServer.Request discount = BackendServer.lastRequest("business/api/money/applyDiscount");
        assertEquals("C1612170001", discount.get("bn"));
        assertEquals("5.5", discount.get("discountFee"));
        assertEquals("13900000001", discount.get("userAccount"));
        assertEquals("申请优惠成功", ShadowToast.getTextOfLatestToast());
        assertNotSame(shown, BackendServer.lastRequest("business/api/money/getOrederItemList"));
    }
}
