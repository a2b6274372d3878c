/*
 * Lists paged report rows for a chosen time range and prints a receipt for any row. init
 * configures the two pull-to-refresh layouts and starts the first load. currentOrderDetail fetches
 * a page, its callbacks fill or extend orderListBeanList, and then they post to handler. handler
 * switches between the list and the empty view and refreshes the adapter. Picked dates are only
 * stored and take effect on the next search or pull-down. printForm chooses between two print
 * paths using CommomUtil.isOldPos and isNewPos.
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
import com.zallavan.business.adapter.PrintFormFightpurseDetailAdpter;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.dto.operatemanagercenter.GetGoFormsListDto;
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

/*
* 打印钱包小票
* */
public class PrintFormDataFightPurseFragment extends BaseLazyLoadFragment implements WheelTimePickerIter, RefreshLayout.OnRefreshListener, PrintFormFightpurseDetailAdpter.Option {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_print_form_detail)
    ListView lv_print_form_detail;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    /**
     * pageNum is the 1-based page last requested. A fresh load resets it to 1, pull-up raises it,
     * and a failed later page lowers it again.
     */
    private int pageNum = 1, pageMax = 10;
    /**
     * Rows are cleared and refilled in place, never replaced, because the adapter is built with
     * this same list object.
     */
    private List<GetGoFormsListDto> orderListBeanList = new ArrayList<>();
    private PrintFormFightpurseDetailAdpter printFormFightpurseDetailAdpter;
    private WheelTimePickerDialog wheelTimePickerDialog;
    private String startTime, endTime;//开始时间 结束时间
    /**
     * Set at the end of init, after the layouts are configured, so a lazyLoad call before that
     * does nothing.
     */
    private boolean isPrepared;
    /**
     * 标志位，标志数据已经加载过一次。
     */
    private boolean mHasLoadedOnce;
    /**
     * Tags telling OnSelectDate which field a picked date belongs to. The values only need to
     * differ.
     */
    private static final int USE_TIME_START = 103;
    private static final int USE_TIME_END = 104;
    private int pickTimeType;

    @Override
    protected int getViewId() {
        return R.layout.fragment_print_form_data_fightpurse;
    }

    @Override
    protected void init() {
        // Both layouts share one listener. The list can be pulled either way, but the empty view
        // allows only pull-down, since it has nothing to page.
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
        // Returns early until init has prepared the views and again after the first load, so the
        // initial fetch happens at most once.
        if (!isPrepared || mHasLoadedOnce) {
            return;
        }
        initData();
    }

    private void initData() {
        mHasLoadedOnce = true;
        currentOrderDetail(1);
    }

    @OnClick({R.id.tv_search, R.id.tv_start_time, R.id.tv_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Search restarts from page 1 with whatever start and end times are currently
                // stored. Both are still null until picked.
                currentOrderDetail(1);
                break;
            case R.id.tv_start_time:
                // The tag is set before the dialog appears so the later OnSelectDate callback
                // writes to the right field.
                pickTimeType = USE_TIME_START;
                wheelTimePickerDialog = new WheelTimePickerDialog(getActivity(), "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.tv_end_time:
                pickTimeType = USE_TIME_END;
                wheelTimePickerDialog = new WheelTimePickerDialog(getActivity(), "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
        }
    }


    /*
    * 获取订单报表列表
    * */
    private void currentOrderDetail(int listNumber) {
        showLoadingDialog();
        // Passing 1 resets paging for a fresh list. Any other value is ignored and pageNum is used
        // as the caller left it. For example, onPullUpToRefresh raises it from 2 to 3, so page 3
        // is fetched.
        if (listNumber == 1) {
            pageNum = listNumber;
        }
        Http.http.createApi(OperateManageApi.class)
                .getGoFormsList(Hawk.get("user_token", ""), startTime, endTime, pageNum)
                .enqueue(new PageCallBack<List<GetGoFormsListDto>>() {
                    @Override
                    public void success(List<GetGoFormsListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // On the last page, for example curPage 3 of totalPage 3, pull-up is
                        // turned off and only pull-down remains. Otherwise both directions are
                        // enabled again.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }

                        // The check reads pageNum when the response arrives: page 1 replaces the
                        // rows, and later pages are appended.
                        if (pageNum == 1) {
                            orderListBeanList.clear();
                            orderListBeanList.addAll(response);
                        } else {
                            orderListBeanList.addAll(response);
                        }
                        // The empty-view toggle, the dismissal of the loading dialog and the
                        // adapter refresh all happen in handler, for both success and failure.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int errorCode) {
                        // A failed later page rolls the counter back. If page 3 fails, pageNum
                        // returns to 2 and the next pull-up asks for page 3 again. Page 1 is never
                        // lowered.
                        if (pageNum > 1) {
                            pageNum = pageNum - 1;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    /*
    * 刷新下拉
    * */
    @Override
    public void onPullDownToRefresh() {
        currentOrderDetail(1);
    }


    /*
    * 刷新上拉
    * */
    @Override
    public void onPullUpToRefresh() {
        pageNum = pageNum + 1;
        currentOrderDetail(pageNum);
    }


    @Override
    public void OnSelectDate(String selectDate) {
        // The picker's text uses Chinese year, month and day markers. Year and month become
        // hyphens and the day marker is dropped, so Y年M月D日 becomes Y-M-D.
        String time = selectDate.toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        if (pickTimeType == USE_TIME_START) {
            tv_start_time.setText(time);
            startTime = time;
        } else if (pickTimeType == USE_TIME_END) {
            tv_end_time.setText(time);
            endTime = time;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // An empty list, from an empty response or a failed first load, hides the list and
            // shows the pull-down-only empty view.
            if (orderListBeanList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is created on the first result and reused afterwards.
            // notifyDataSetChanged is enough because the callbacks change the same list object the
            // adapter was given.
            if (printFormFightpurseDetailAdpter == null) {
                printFormFightpurseDetailAdpter = new PrintFormFightpurseDetailAdpter(getActivity(), orderListBeanList, R.layout.item_print_form_detail, PrintFormDataFightPurseFragment.this);
                lv_print_form_detail.setAdapter(printFormFightpurseDetailAdpter);
            } else {
                printFormFightpurseDetailAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void printForm(int position) {
        // If neither check holds, nothing is printed.
        if (CommomUtil.isOldPos()) {
            // This path passes the JSON receipt to the hosting activity, which must be a
            // PrintFormDetailActivity for the cast to succeed.
            PrintFormDetailActivity activity = (PrintFormDetailActivity) getActivity();
            activity.print(printOtherPayContent(position));
        } else if (CommomUtil.isNewPos()) {
            // This path builds the same figures as plain text, one newline-separated line each.
            GetGoFormsListDto orderListBean = orderListBeanList.get(position);
            StringBuffer sb = new StringBuffer();
            sb.append("\n");
            sb.append("全民摆摊签购单");
            sb.append("\n");
            sb.append("日期时间（TIME）:" + DateUtil.parseToString(orderListBean.getCreatedTime(), "yyyy-MM-dd"));
            sb.append("\n");
            sb.append("今日营业额:  ￥" + orderListBean.getTotalPrice());
            sb.append("\n");
            sb.append("支付宝支付:  ￥" + orderListBean.getAliPayTotalPrice());
            sb.append("\n");
            sb.append("微信支付:  ￥" + orderListBean.getWeixinPayTotalPrice());
            sb.append("\n");
            sb.append("钱包支付:  ￥" + orderListBean.getWalletTotalPrice());
            sb.append("\n");
            sb.append("今日销量:  " + orderListBean.getNumTotal());
            sb.append("\n");
            sb.append("交易所有费用:  ￥" + orderListBean.getExchangeCostTotalPrice());
            sb.append("\n");
            sb.append("今日收益:  ￥" + orderListBean.getSumTotalPrice());
            sb.append("\n");
            sb.append("如有需要，请致电400 000 0000");
            sb.append("\n");
            sb.append("www.shop.example");
            sb.append("\n");
            sb.append("******持卡人存根******");
            sb.append("\n");
            // Without a merInfoCon connection the text is built but never sent.
            if (MainActivity.merInfoCon == null) {
                return;
            }
            MainActivity.merInfoCon.sendPrintMessage(sb.toString());
        }
    }

    /**
     * Builds the print job as a JSONArray of PrintUtils text and blank-line entries stored under
     * the spos key. On JSONException the trace is printed and the object is still returned.
     * Because spos is put last, that object then has no spos entry.
     */
    private JSONObject printOtherPayContent(int position) {
        GetGoFormsListDto orderListBean = orderListBeanList.get(position);
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("全民摆摊", 2, 4));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("日期时间（TIME）:" + DateUtil.parseToString(orderListBean.getCreatedTime(), "yyyy-MM-dd"), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("今日营业额:  ￥" + orderListBean.getTotalPrice(), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("支付宝支付:  ￥" + orderListBean.getAliPayTotalPrice(), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("微信支付:  ￥" + orderListBean.getWeixinPayTotalPrice(), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("钱包支付:  ￥" + orderListBean.getWalletTotalPrice(), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("今日销量:  " + orderListBean.getNumTotal(), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("交易所有费用:  ￥" + orderListBean.getExchangeCostTotalPrice(), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("今日收益:  ￥" + orderListBean.getSumTotalPrice(), 1, 2));

            jsonArray.put(PrintUtils.setfreeLine("2"));   //setfreeLine("2") 打印2行空格
            jsonArray.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));

            jsonArray.put(PrintUtils.setStringContent("如有需要，请致电400 000 0000", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("www.shop.example", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            jsonArray.put(PrintUtils.setfreeLine("3"));  //setfreeLine("3") 打印3行空格
            jsonObject.put("spos", jsonArray);  // 具体打印内容
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
