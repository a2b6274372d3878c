/*
 * Checks the operations reports reached from the merchant's home screen through the financial
 * screen. These are the sales and traffic overviews, the goods ranking with its per-row menu, the
 * ledger search, statement printing on two device models, and the clerk commission and sales
 * lists. The management helper performs the navigation most tests start from. Assertions read both
 * the visible text and the last request BackendServer logged per endpoint. Printing lands in
 * AppHost.payService or AppHost.cashierService depending on CommomUtil.device_model, which each
 * printing test sets before opening the screen. The ranking test also follows two goods taken off
 * sale into the off-sale tab of the shop goods screen.
 */
package com.zallavan.business.activity.business.main.financial;

import static com.zallavan.business.AppHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.dto.productmanager.GetShopGoodsSalesListDto;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * Operations reports: the home tile 财务管理, then 经营管理 with its sales and traffic tabs,
 * and the reports each tab opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsJobTest {

    /**
     * Common prefix of the report endpoints whose last requests the tests look up.
     */
    private static final String REPORT = "business/api/report/";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * The merchant logs in, taps 财务管理 on the home tab, then 经营管理.
     */
    private static Activity management() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        AppHost.click(main, R.id.iv_cwgl);
        Activity financial = AppHost.next(main);
        assertEquals(FinancialManageActivity.class, financial.getClass());
        AppHost.click(financial, R.id.tv_management);
        Activity management = AppHost.next(financial);
        // Idles once more so the management screen's figures have arrived before the caller reads
        // them.
        AppHost.idle(0);
        return management;
    }

    private static List<String> texts(Activity activity) {
        return AppHost.texts(activity.getWindow().getDecorView());
    }

    private static int rows(Activity activity, int list) {
        // Counts adapter rows, not views on screen, so rows that are not laid out count as well.
        return ((ListView) activity.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void salesOverviewShowsFiguresAndChartPerPeriodAndDate() {
        Activity management = management();
        assertEquals(ManagementActivity.class, management.getClass());
        // getRootView climbs to the window root, so the chart is found wherever the tabs place it.
        View sales = management.findViewById(R.id.deal_count).getRootView();
        List<String> shown = texts(management);
        assertTrue(shown.toString(), shown.contains("12860.50"));
        assertTrue(shown.contains("4.8分"));
        assertTrue(shown.contains("4.6分"));
        assertTrue(shown.contains("356"));
        // The first sales request covers 7 days from today, with the date formatted by
        // parseToDate.
        String today = DateUtil.parseToDate(System.currentTimeMillis());
        assertEquals(today, BackendServer.lastRequest(REPORT + "getSellForms").get("startTime"));
        assertEquals("7", BackendServer.lastRequest(REPORT + "getSellForms").get("day"));
        List<ILineDataSet> lines = ((LineChart) sales.findViewById(R.id.chart)).getData().getDataSets();
        assertEquals("营收", lines.get(0).getLabel());
        // The second revenue point must be 1130, and the sales line must hold three points.
        assertEquals(1130.0f, lines.get(0).getEntryForIndex(1).getY(), 0.001f);
        assertEquals("销量", lines.get(1).getLabel());
        assertEquals(3, lines.get(1).getEntryCount());

        // Switching to three months sends the request again with 90 days.
        AppHost.click(management, R.id.three_month);
        assertEquals("90", BackendServer.lastRequest(REPORT + "getSellForms").get("day"));
        AppHost.click(management, R.id.calendar);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        AppHost.idle(0);
        // The picked day (today, as the wheel opens) keeps the period of three months.
        BackendServer.Request picked = BackendServer.lastRequest(REPORT + "getSellForms");
        assertEquals("90", picked.get("day"));
        // The picked date is sent with the pattern yyyy-M-d, so month and day carry no leading
        // zero.
        assertEquals(DateUtil.parseToString(System.currentTimeMillis(), "yyyy-M-d"), picked.get("startTime"));
    }

    @Test
    public void trafficOverviewAndGoodsRankingWithOffShelf() {
        Activity management = management();
        List<String> shown = texts(management);
        assertTrue(shown.toString(), shown.contains("815"));
        assertTrue(shown.contains("740"));
        assertTrue(shown.contains("1720"));
        // The traffic request carries the logged-in merchant's token.
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest(REPORT + "getVisitForms").get("token"));

        Activity rank = open(management, R.id.rl_goods_browse);
        assertEquals(RankofGoodAcivity.class, rank.getClass());
        // The shop's goods on sale: by views 有机小番茄 (860) first, by sales 红富士苹果 (128).
        shown = texts(rank);
        assertTrue(shown.toString(), shown.contains("浏览量：860"));
        assertTrue(shown.contains("销量：128"));
        // The ranking loads from page 1.
        assertEquals("1", BackendServer.lastRequest(REPORT + "getGoodsSellList").get("page"));

        // The browse rank's first good: a sort number, then sharing it (QQ is not signed in).
        Fragment browseRank = ((FragmentActivity) rank).getSupportFragmentManager().getFragments().get(0);
        RecyclerView browse = browseRank.getView().findViewById(R.id.recycler_view);
        // Kept so that identity can show the sort made the browse list load again.
        BackendServer.Request listed = BackendServer.lastRequest(REPORT + "getGoodsViewList");
        menu(browse, 0, 1);
        android.app.Dialog sort = ShadowDialog.getLatestDialog();
        ((EditText) sort.findViewById(R.id.et_sort)).setText("0");
        sort.findViewById(R.id.btn_sort).performClick();
        // Zero is refused, since the sort number must be above 0.
        assertEquals("请输入大于0的数", ShadowToast.getTextOfLatestToast());
        ((EditText) sort.findViewById(R.id.et_sort)).setText("3");
        sort.findViewById(R.id.btn_sort).performClick();
        AppHost.idle(0);
        BackendServer.Request sorted = BackendServer.lastRequest("business/api/goods/setShopGoodsSort");
        assertEquals("2102", sorted.get("id"));
        assertEquals("3", sorted.get("order_sort"));
        // assertNotSame proves a new list request followed the sort.
        assertNotSame(listed, BackendServer.lastRequest(REPORT + "getGoodsViewList"));
        menu(browse, 0, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_qq).performClick();
        AppHost.idle(0);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());

        // 下架 from either rank takes the goods off sale: 有机小番茄 from the browse rank, which
        // leaves the sale rank too, then 红富士苹果 from the sale rank.
        Fragment saleRank = ((FragmentActivity) rank).getSupportFragmentManager().getFragments().get(1);
        RecyclerView sale = saleRank.getView().findViewById(R.id.recycler_view);
        // Both goods start in the sale rank.
        assertEquals(2, sale.getAdapter().getItemCount());
        menu(browse, 0, 0);
        BackendServer.Request off = BackendServer.lastRequest("business/api/goods/setShopGoodsStopSales");
        assertEquals("2102", off.get("ids"));
        assertEquals("0", off.get("isOnsale"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Taking a good off sale from one rank removes it from both lists at once, leaving one row
        // in each.
        assertEquals(1, browse.getAdapter().getItemCount());
        assertEquals(1, sale.getAdapter().getItemCount());
        menu(sale, 0, 0);
        off = BackendServer.lastRequest("business/api/goods/setShopGoodsStopSales");
        assertEquals("2101", off.get("ids"));
        assertEquals("0", off.get("isOnsale"));
        // After the second good both lists are empty, and a freshly opened ranking shows neither
        // of them.
        assertEquals(0, sale.getAdapter().getItemCount());
        assertEquals(0, browse.getAdapter().getItemCount());
        shown = texts(open(management, R.id.rl_goods_browse));
        assertFalse(shown.toString(), shown.contains("红富士苹果 500g"));
        assertFalse(shown.contains("有机小番茄 250g"));

        // Both are in 店铺商品's off-sale list.
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        // A fresh login returns to the main screen; the shop tile, then the shop goods row, open
        // the goods tabs, where the second page holds goods off sale.
        AppHost.click(main, R.id.iv_dpgl);
        Activity goods = open(AppHost.next(main), R.id.ll_shop_good);
        ((ViewPager) goods.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppHost.idle(0);
        // The second fragment is taken as the off-sale page, in the order the pager added its
        // pages.
        RecyclerView offSale = ((FragmentActivity) goods).getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter data, not from views, so rows off screen count too.
        for (Object one : ((QuickAdapter<?>) offSale.getAdapter()).getData()) {
            titles.add(((GetShopGoodsSalesListDto) one).getTitle());
        }
        assertTrue(titles.toString(), titles.containsAll(List.of("红富士苹果 500g", "有机小番茄 250g")));
    }

    /**
     * Opens the menu of a goods row and picks an item (0 下架, 1 排序, 2 分享).
     */
    private static void menu(RecyclerView list, int row, int item) {
        // Each row's off_the_shelf view opens the same menu popup, whatever item is picked
        // afterwards.
        list.getChildAt(row).findViewById(R.id.off_the_shelf).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.recycler_view);
        // The popup's list is measured and laid out by hand at 400 by 400 so that getChildAt has
        // item views to click.
        items.measure(0, 0);
        items.layout(0, 0, 400, 400);
        items.getChildAt(item).performClick();
        AppHost.idle(0);
    }

    @Test
    public void ledgerSearchesByOrderNumber() {
        Activity ledger = open(management(), R.id.account_detail);
        assertEquals(UserAccountDetailActiviy.class, ledger.getClass());
        // Without a search the order number bn is sent empty.
        assertEquals("", BackendServer.lastRequest(REPORT + "getAccountDetailsList").get("bn"));
        assertEquals(2, rows(ledger, R.id.lv_user_account_detail));
        List<String> shown = texts(ledger);
        assertTrue(shown.toString(), shown.contains("201612160001"));
        assertTrue(shown.contains("42.34"));
        assertTrue(shown.contains("支付宝"));

        AppHost.type(ledger, R.id.et_order_id, "201612160002");
        AppHost.click(ledger, R.id.tv_search);
        assertEquals("201612160002", BackendServer.lastRequest(REPORT + "getAccountDetailsList").get("bn"));
        // Searching by order number leaves only the matching statement.
        assertEquals(1, rows(ledger, R.id.lv_user_account_detail));
        assertTrue(texts(ledger).contains("201612160002"));
        assertFalse(texts(ledger).contains("201612160001"));
    }

    @Test
    public void dailyStatementsPrintOnTheOldPos() {
        // device_model is a static field and outlives the test, so each printing test sets it
        // first; this value routes printing to payService.
        CommomUtil.device_model = "P2000";
        Activity print = open(management(), R.id.print_report_form);
        assertEquals(PrintFormDetailActivity.class, print.getClass());
        assertEquals(2, rows(print, R.id.lv_print_form_detail));
        BackendServer.Request first = BackendServer.lastRequest(REPORT + "getOrderFormsList");
        // The first load sends no start time.
        assertEquals(null, first.get("startTime"));

        AppHost.click(print, R.id.tv_print_form);
        List<String> lines = AppHost.payService.getPrintedLines();
        // The printed lines give the totals with a yen sign and two decimals.
        assertTrue(lines.toString(), lines.contains("今日营业额:  ￥1280.50"));
        assertTrue(lines.contains("今日收益:  ￥1236.00"));

        // From today on: both statements are of earlier days.
        AppHost.click(print, R.id.tv_start_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        AppHost.click(print, R.id.tv_search);
        assertEquals(DateUtil.parseToString(System.currentTimeMillis(), "yyyy-M-d"),
                BackendServer.lastRequest(REPORT + "getOrderFormsList").get("startTime"));
        assertEquals(0, rows(print, R.id.lv_print_form_detail));

        // The tv_fightpurse tab loads its own statement list from page 1 in the second fragment.
        AppHost.click(print, R.id.tv_fightpurse);
        assertEquals("1", BackendServer.lastRequest(REPORT + "getGoFormsList").get("page"));
        View fight = ((FragmentActivity) print).getSupportFragmentManager().getFragments().get(1).getView();
        ListView statements = fight.findViewById(R.id.lv_print_form_detail);
        assertEquals(2, statements.getAdapter().getCount());
        // Printing from one row sends only that statement's lines.
        statements.getChildAt(0).findViewById(R.id.tv_print_form).performClick();
        AppHost.idle(0);
        lines = AppHost.payService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("今日销量:  9"));
        // Today's income is the day's takings, not the count of sales.
        assertTrue(lines.contains("今日收益:  ￥340.00"));
    }

    @Test
    public void fightPurseStatementPrintsAsTextOnTheNewPos() {
        // This model value routes printing to cashierService instead of payService.
        CommomUtil.device_model = "i9000S";
        Activity print = open(management(), R.id.print_report_form);
        AppHost.click(print, R.id.tv_fightpurse);
        ListView statements = ((FragmentActivity) print).getSupportFragmentManager().getFragments().get(1)
                .getView().findViewById(R.id.lv_print_form_detail);
        // The amount shown in the row is the one printed as income below.
        assertTrue(AppHost.texts(statements).contains("340.00"));
        statements.getChildAt(0).findViewById(R.id.tv_print_form).performClick();
        AppHost.idle(0);
        List<String> lines = AppHost.cashierService.getPrintedLines();
        assertTrue(lines.toString(), lines.contains("今日营业额:  ￥356.00"));
        assertTrue(lines.contains("今日收益:  ￥340.00"));
    }

    @Test
    public void clerksCommissionSalesByClerkAndSalesDetail() {
        Activity management = management();
        Activity clerks = open(management, R.id.browse_twoclerk_list);
        assertEquals(2, rows(clerks, R.id.lv_twoclerk_list));
        assertTrue(texts(clerks).contains("姓名：李小梅"));
        ListView list = clerks.findViewById(R.id.lv_twoclerk_list);
        // The second clerk's look button opens that clerk's commission details.
        list.getChildAt(1).findViewById(R.id.tv_look).performClick();
        Activity commission = AppHost.next(clerks);
        AppHost.idle(0);
        assertEquals(TwoComDetailsActivity.class, commission.getClass());
        // The commission list is requested for the second clerk's user id.
        assertEquals("3102", BackendServer.lastRequest("business/api/market/getCommissionDetailList").get("assets_user_id"));
        assertEquals(2, rows(commission, R.id.lv_twocommssion_list));
        assertTrue(texts(commission).toString(), texts(commission).contains("订单编号：201612150001"));

        Activity sales = open(management, R.id.clerk_sale_volume);
        assertEquals(2, rows(sales, R.id.clerk_salevol_lv));
        assertTrue(texts(sales).contains("订单归属：张一(店内营业员)"));
        // Clerk sales load from page 1.
        assertEquals("1", BackendServer.lastRequest(REPORT + "getAssetsSalesList").get("page"));

        Activity detail = open(management, R.id.tv_sale_details);
        assertEquals(2, rows(detail, R.id.sale_details_lv));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("有机小番茄 250g"));
        assertTrue(shown.contains("单价:￥17.00"));
        // Detail rows show the unit price and the line total.
        assertTrue(shown.contains("￥47.60"));
        assertEquals("1", BackendServer.lastRequest(REPORT + "getSellDetailList").get("page"));
    }
}
