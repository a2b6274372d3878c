/*
 * Shows a paged list of daily order summaries filtered by a chosen start and end date, and prints
 * a selected row either as a JSON line layout or as plain text, depending on the POS type. Tapping
 * a date view opens a wheel picker whose callback stores the formatted date. The search tap,
 * pull-down and the one-time lazy load request page 1, and pull-up requests the next page. Network
 * callbacks update the shared list and pageNum, then post a message so the handler toggles between
 * the list and the empty view and creates or refreshes the adapter. init must run before lazyLoad
 * can fetch anything.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.adapter.PrintFormDetailAdpter;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.dto.operatemanagercenter.GetOrderFormsListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.WheelTimePickerDialog;
import com.zallavan.business.widget.wheel.WheelTimePickerIter;
import com.library.activity.BaseLazyLoadFragment;
import com.library.utils.DateUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.dallanex.payplugin.handle.PrintUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrintFormDataNormalFragment extends BaseLazyLoadFragment implements WheelTimePickerIter, RefreshLayout.OnRefreshListener, PrintFormDetailAdpter.Option {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_print_form_detail)
    ListView lv_print_form_detail;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private PrintFormDetailAdpter printFormDetailAdpter;
    /**
     * Holds USE_TIME_START or USE_TIME_END so OnSelectDate knows which field a picked date belongs
     * to; it stays 0 until a date view is tapped.
     */
    private int pickTimeType;//点击的类型时间，开始时间还是结束时间
    private static final int USE_TIME_START = 103;
    private static final int USE_TIME_END = 104;
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    private WheelTimePickerDialog wheelTimePickerDialog;
    /**
     * Both stay null until a date is picked and are passed unchanged to the request, so the first
     * load sends no date bounds.
     */
    private String startTime;
    private String endTime;

    /**
     * isPrepared is set only by init once the views are bound, and mHasLoadedOnce is set by
     * initData, so lazyLoad fetches at most once per fragment instance.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;

    /**
     * One-based page counter shared by the pull-up handler and both network callbacks.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * The adapter receives this same list, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the ListView.
     */
    private List<GetOrderFormsListDto> orderListBeanList = new ArrayList<>();

    /**
     * The callbacks only send an empty message 0, whose content is ignored; all view updates after
     * a request happen here, on the looper of the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();

            // With no rows, the list is hidden and the empty view is shown. Because the empty view
            // allows only pull-down, the user can retry from there.
            if (orderListBeanList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // The adapter is created on the first result and only notified afterwards, so the list
            // keeps its adapter across pages.
            if (printFormDetailAdpter == null) {
                printFormDetailAdpter = new PrintFormDetailAdpter(getActivity(), orderListBeanList, R.layout.item_print_form_detail, PrintFormDataNormalFragment.this);
                lv_print_form_detail.setAdapter(printFormDetailAdpter);
            } else {
                printFormDetailAdpter.notifyDataSetChanged();
            }

        }
    };

    @Override
    protected int getViewId() {
        return R.layout.fragment_print_form_data_normal;
    }

    @Override
    protected void init() {
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    private void initData() {
        // Set before the request starts, so a second lazyLoad call while it is pending does not
        // fetch again.
        mHasLoadedOnce = true;
        currentOrderDetail(1);
    }

    @OnClick({R.id.tv_search, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                currentOrderDetail(1);
                break;
            case R.id.tv_start_time:
                pickTimeType = USE_TIME_START;
                // A new picker dialog is built on each tap; pickTimeType, set just above, decides
                // where its result goes.
                wheelTimePickerDialog = new WheelTimePickerDialog(getActivity(), "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.tv_end_time:
                pickTimeType = USE_TIME_END;
                wheelTimePickerDialog = new WheelTimePickerDialog(getActivity(), "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            default:
                break;
        }
    }

    private void currentOrderDetail(int pageNumber) {
        showLoadingDialog();
        // Only page 1 is stored. Any other argument is ignored, and the request uses pageNum as
        // already incremented by onPullUpToRefresh.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        Http.http.createApi(OperateManageApi.class).getOrderFormsList(Hawk.get("user_token", ""), startTime, endTime, pageNum).enqueue(new PageCallBack<List<GetOrderFormsListDto>>() {
            @Override
            public void success(List<GetOrderFormsListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                // For example, curPage 3 of totalPage 3 leaves only pull-down so no further pages
                // are requested, while page 1 of 3 re-enables pull-up.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the whole list, as after a new search or a pull-down; later
                // pages are appended.
                if (pageNum == 1) {
                    orderListBeanList.clear();
                    orderListBeanList.addAll(response);
                } else {
                    orderListBeanList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // This undoes the increment from pull-up so the next pull-up asks for the same
                // page again. For example, if page 3 fails, pageNum returns to 2, and the next
                // pull-up requests 3.
                if (pageNum > 1) {
                    pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // The message is still posted on failure so the loading dialog is dismissed and
                // the list or empty view is shown again.
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void onPullDownToRefresh() {
        currentOrderDetail(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The counter is advanced before the request; the fail callback steps it back if that page
        // cannot be loaded.
        pageNum++;
        currentOrderDetail(pageNum);
    }

    @Override
    public void OnSelectDate(String selectDate) {
        // Turns the picker's year, month and day characters into hyphens, for example "Y年M月D日"
        // becomes "Y-M-D", keeping whatever digit padding the picker produced.
        String time = selectDate.toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        // If no date view was tapped first, pickTimeType matches neither constant and the picked
        // date is dropped.
        if (pickTimeType == USE_TIME_START) {
            tv_start_time.setText(time);
            startTime = time;
        } else if (pickTimeType == USE_TIME_END) {
            tv_end_time.setText(time);
            endTime = time;
        }
    }

    @Override
    public void printForm(int position) {
        // The old-POS check wins if both checks are true; if neither is true, nothing is printed.
        if (CommomUtil.isOldPos()) {
            // This cast requires the hosting activity to be PrintFormDetailActivity; any other
            // host throws ClassCastException on this path.
            PrintFormDetailActivity activity = (PrintFormDetailActivity) getActivity();
            activity.print(printOtherPayContent(position));
        } else if (CommomUtil.isNewPos()) {
            // On the new POS, the receipt is plain text with one field per newline-separated line,
            // sent through the static merInfoCon.
            GetOrderFormsListDto orderListBean = orderListBeanList.get(position);
            StringBuffer sb = new StringBuffer();
            sb.append("\n");
            sb.append("全民摆摊签购单");
            sb.append("\n");
            sb.append("日期时间（TIME）:" + DateUtil.parseToString(orderListBean.getCreatedTime(), "yyyy-MM-dd"));
            sb.append("\n");
            sb.append("今日营业额:  ￥" + orderListBean.getTotalPrice());
            sb.append("\n");
            sb.append("支付宝支付:  ￥" + orderListBean.getAlipayTotalPrice());
            sb.append("\n");
            sb.append("微信支付:  ￥" + orderListBean.getWeixinPayTotalPrice());
            sb.append("\n");
            sb.append("银联支付:  ￥" + orderListBean.getUnionpayTotalPrice());
            sb.append("\n");
            sb.append("现金支付:  ￥" + orderListBean.getCashTotalPrice());
            sb.append("\n");
            sb.append("钱包支付:  ￥" + orderListBean.getWalletTotalPrice());
            sb.append("\n");
            sb.append("人工调价(优惠):  ￥" + orderListBean.getDiscountFeeTotalPrice());
            sb.append("\n");
            sb.append("红包金额:  ￥" + orderListBean.getHongbaoComeInTotalPrice());
            sb.append("\n");
            sb.append("优惠券金额:  ￥" + orderListBean.getCouponsComeInTotalPrice());
            sb.append("\n");
            sb.append("今日销量:  " + orderListBean.getNumTotal());
            sb.append("\n");
            sb.append("交易所有费用:  ￥" + orderListBean.getExchangeCostTotalPrice());
            sb.append("\n");
            sb.append("今日收益:  ￥" + orderListBean.getPaymentTotalPrice());
            sb.append("\n");
            sb.append("如有需要，请致电400 000 0000");
            sb.append("\n");
            sb.append("www.merchant.example");
            sb.append("\n");
            sb.append("******持卡人存根******");
            sb.append("\n");
            // If merInfoCon has not been set, the built text is discarded without any message to
            // the user.
            if (MainActivity.merInfoCon != null) {
                MainActivity.merInfoCon.sendPrintMessage(sb.toString());
            }
        }
    }

    /**
     * Builds the same receipt fields as the plain-text branch, as PrintUtils line entries in a
     * JSON array stored under the key "spos". The numeric arguments are passed straight through to
     * PrintUtils.
     */
    private JSONObject printOtherPayContent(int position) {
        GetOrderFormsListDto orderListBean = orderListBeanList.get(position);

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        try {
            array.put(PrintUtils.setfreeLine("2"));
            array.put(PrintUtils.setStringContent("全民摆摊", 2, 4));
            array.put(PrintUtils.setfreeLine("2"));
            array.put(PrintUtils.setStringContent("日期时间（TIME）:" + DateUtil.parseToString(orderListBean.getCreatedTime(), "yyyy-MM-dd"), 1, 2));
            array.put(PrintUtils.setStringContent("今日营业额:  ￥" + orderListBean.getTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("支付宝支付:  ￥" + orderListBean.getAlipayTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("微信支付:  ￥" + orderListBean.getWeixinPayTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("银联支付:  ￥" + orderListBean.getUnionpayTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("现金支付:  ￥" + orderListBean.getCashTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("钱包支付:  ￥" + orderListBean.getWalletTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("人工调价(优惠):  ￥" + orderListBean.getDiscountFeeTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("红包金额:  ￥" + orderListBean.getHongbaoComeInTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("优惠券金额:  ￥" + orderListBean.getCouponsComeInTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("今日销量:  " + orderListBean.getNumTotal(), 1, 2));
            array.put(PrintUtils.setStringContent("交易所有费用:  ￥" + orderListBean.getExchangeCostTotalPrice(), 1, 2));
            array.put(PrintUtils.setStringContent("今日收益:  ￥" + orderListBean.getPaymentTotalPrice(), 1, 2));
            array.put(PrintUtils.setfreeLine("2"));
            array.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            array.put(PrintUtils.setfreeLine("2"));
            array.put(PrintUtils.setStringContent("如有需要，请致电400 000 0000", 2, 2));
            array.put(PrintUtils.setStringContent("www.merchant.example", 2, 2));
            array.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            array.put(PrintUtils.setfreeLine("3"));
            object.put("spos", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
