/*
 * Shows a merchant's sales summary and a line chart of revenue and sales for a chosen period. init
 * sets up the API client, the year label and the chart's look. onResume then loads the summary
 * counts through shopOperating and the chart through browseform. The range buttons store 7, 30 or
 * 90 in day and reload, and the calendar dialog reports a picked date back through OnSelectDate;
 * both paths reuse browseform. browseform keeps the returned lists in pvList and uvList, which
 * MMarkerView reads to label the touched point.
 */
package com.zallavan.business.activity.business.main.financial;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.dto.operatemanagercenter.GetSellFormsDto;
import com.zallavan.business.dto.operatemanagercenter.GetSellInformationCountDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.ToastUtils;
import com.zallavan.business.widget.WheelTimePickerDialog;
import com.zallavan.business.widget.wheel.WheelTimePickerIter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.library.activity.BasicFragment;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleVolumetFragment extends BasicFragment implements WheelTimePickerIter {


    @InjectView(R.id.deal_count)
    TextView dealCount;
    @InjectView(R.id.fans_count)
    TextView fansCount;
    @InjectView(R.id.city_server_rating)
    TextView cityServerRating;
    @InjectView(R.id.city_credit_rating)
    TextView cityCreditRating;
    @InjectView(R.id.tv_twoclerk_count)
    TextView twoClerkCount;
    @InjectView(R.id.tv_sale_volume)
    TextView saleVolume;

    @InjectView(R.id.chart)
    LineChart mChart;
    @InjectView(R.id.one_day)
    TextView one_day;
    @InjectView(R.id.one_month)
    TextView one_month;
    @InjectView(R.id.three_month)
    TextView three_month;
    @InjectView(R.id.tv_year)
    TextView tv_year;

    private OperateManageApi operateManageApi;

    private WheelTimePickerDialog wheelTimePickerDialog;
    /**
     * Period length sent with every chart request. It starts at 7 and is changed only by the range
     * buttons.
     */
    private int day = 7;
    private boolean isAddUV;
    private boolean isAddPV;
    private LineDataSet pVDataSet;
    private LineDataSet uVDataSet;
    /**
     * Cleared and refilled on each chart response, then wrapped in a new LineData, so it holds at
     * most the revenue and sales sets.
     */
    ArrayList<ILineDataSet> allDataSets = new ArrayList<>();
    private ArrayList<Entry> pVEntry = new ArrayList<>();
    private ArrayList<Entry> uVEntry = new ArrayList<>();
    /**
     * Replaced by each chart response and read by MMarkerView.refreshContent to label touched
     * points.
     */
    List<Float> pvList = new ArrayList<>();
    List<Float> uvList = new ArrayList<>();
    /**
     * Today's date as formatted by DateUtil, used while no date has been picked. Its first four
     * characters are shown as the year.
     */
    private String mCurrentDate;
    private String mDate;

    @Override
    protected int getViewId() {
        return R.layout.fragment_management_salevolume;
    }

    @Override
    protected void init() {
        operateManageApi = Http.http.createApi(OperateManageApi.class);
        mCurrentDate = DateUtil.parseToDate(System.currentTimeMillis());
        tv_year.setText(mCurrentDate.substring(0, 4) + "年");
        mChart.getDescription().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setNoDataText("没有数据");
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴显示在底部
        xAxis.setDrawLabels(false);//不显示X轴标注
        xAxis.setAvoidFirstLastClipping(true);//图表将避免第一个和最后一个标签条目被减掉在图表或屏幕的边缘

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawGridLines(false);//不显示在Y轴显示网格线
        // The marker is inflated from its own layout and linked to this chart before it is
        // installed as the popup for a touched point.
        MMarkerView mv = new MMarkerView(context, R.layout.chart_view_sale);
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        mChart.animateY(3000);


    }

    @OnClick({R.id.one_day, R.id.one_month, R.id.three_month, R.id.calendar, R.id.account_detail, R.id.print_report_form, R.id.browse_twoclerk_list, R.id.clerk_sale_volume, R.id.tv_sale_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_day:
                day = 7;
                one_day.setTextColor(getResources().getColor(R.color.white));
                one_day.setBackgroundResource(R.drawable.shape_textview_white_radius_border_white);
                one_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                three_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                three_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                if (mDate == null) {
                    browseform(7, mCurrentDate);
                } else {
                    browseform(7, mDate);
                }
                break;
            case R.id.one_month:
                day = 30;
                one_month.setTextColor(getResources().getColor(R.color.white));
                one_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_white);
                one_day.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_day.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                three_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                three_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                if (mDate == null) {
                    browseform(30, mCurrentDate);
                } else {
                    browseform(30, mDate);
                }
                break;
            case R.id.three_month:
                day = 90;
                three_month.setTextColor(getResources().getColor(R.color.white));
                three_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_white);
                one_day.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_day.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                one_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                if (mDate == null) {
                    browseform(90, mCurrentDate);
                } else {
                    browseform(90, mDate);
                }
                break;
            case R.id.calendar:
                // A new dialog is built on each tap, with this fragment as the callback that
                // receives the chosen date.
                wheelTimePickerDialog = new WheelTimePickerDialog(context, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.account_detail:
                //点击了账户明细
                startActivity(null, UserAccountDetailActiviy.class);
                break;
            case R.id.print_report_form:
                //点击了 打印账单
                startActivity(null, PrintFormDetailActivity.class);
                break;
            case R.id.browse_twoclerk_list:
                //浏览二手币明细
                startActivity(null, TwoClerkListActivity.class);
                break;
            case R.id.clerk_sale_volume:
                startActivity(null, ClerkSaleVolActivity.class);
                break;
            case R.id.tv_sale_details:
                startActivity(null, SaleDetailsActivity.class);
                break;
        }
    }

    /**
     * Requests chart data for date using the period held in day, and redraws the chart on success.
     * The loading dialog is shown here and closed in either callback.
     */
    private void browseform(int type, String date) {
        showLoadingDialog();
        Http.http.createApi(OperateManageApi.class).getSellForms(Hawk.get("user_token", ""), day, date).enqueue(new CallBack<GetSellFormsDto>() {
            @Override
            public void success(GetSellFormsDto response) {
                dismissLoadingDialog();
                LogUtil.d("response:" + response.toString());
                // Clears the shared lists before refilling them, so a shorter response, such as 7
                // points after 90, leaves no stale entries from the previous load.
                allDataSets.clear();
                pVEntry.clear();
                uVEntry.clear();

                // Each value becomes an Entry whose x is its list index, so a 7-value list gives x
                // values 0 through 6. MMarkerView relies on this to map an entry back to its list
                // position.
                pvList = response.getRevenueList();
                for (int i = 0; i < pvList.size(); i++) {
                    pVEntry.add(new Entry(i, pvList.get(i)));
                }
                uvList = response.getSalesList();
                for (int i = 0; i < uvList.size(); i++) {
                    uVEntry.add(new Entry(i, uvList.get(i)));
                }
                mChart.getXAxis().setLabelCount(pvList.size());
                if (!isAddPV) {
                    pVDataSet = new LineDataSet(pVEntry, "营收");
                    pVDataSet.setColor(Color.YELLOW);
                    allDataSets.add(pVDataSet);
                }
                if (!isAddUV) {
                    uVDataSet = new LineDataSet(uVEntry, "销量");
                    uVDataSet.setColor(Color.RED);
                    allDataSets.add(uVDataSet);
                }
                LineData lineData = new LineData(allDataSets);
                mChart.setData(lineData);
                mChart.invalidate();

            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //  获取 销售量明细
        shopOperating();
        browseform(7, mCurrentDate);
    }

    /**
     * 获取 销售量明细
     */
    private void shopOperating() {
        // Fills the six header text views. The loading dialog is handled through context rather
        // than the fragment's own helpers, and a failure only closes it, leaving earlier text in
        // place.
        context.showLoadingDialog();
        operateManageApi.getSellInformationCount(Hawk.get("user_token", "")).enqueue(new CallBack<GetSellInformationCountDto>() {


            @Override
            public void success(GetSellInformationCountDto response) {
                context.dismissLoadingDialog();
                // Scores get a 分 suffix before StringUtil.toString; the totals become text through
                // string concatenation.
                cityCreditRating.setText(StringUtil.toString(response.getCreditScore() + "分"));
                fansCount.setText(StringUtil.toString(response.getFollowerCount()));
                cityServerRating.setText(StringUtil.toString(response.getServiceScore() + "分"));
                dealCount.setText(response.getTotalAmount()+"");
                twoClerkCount.setText(response.getAssertsTwoTotal()+"");
                saleVolume.setText(response.getSaleTotal()+"");

            }

            @Override
            public void fail(int code) {
                context.dismissLoadingDialog();

            }
        });

    }

    @Override
    public void OnSelectDate(String selectDate) {
        String time = selectDate.toString().trim();
        tv_year.setText(time.substring(0, 4) + "年");
        // For example, Y年M月D日 becomes Y-M-D: 年 and 月 turn into hyphens and 日 is dropped.
        time = time.replace("年", "-").replace("月", "-").replace("日", "");
        mDate = time;
        browseform(7, mDate);

    }

    /**
     * Popup drawn over a touched chart point, showing the revenue and sales values at that point's
     * index.
     */
    class MMarkerView extends MarkerView {

        private TextView tv_uv, tv_pv, tv_time;
        /**
         * Field initializers run after the MarkerView constructor has inflated the layout, so this
         * lookup can find the view.
         */
        private LinearLayout ll_content = (LinearLayout) findViewById(R.id.ll_content);

        public MMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tv_time = (TextView) findViewById(R.id.tv_time);
            tv_uv = (TextView) findViewById(R.id.tv_uv);
            tv_pv = (TextView) findViewById(R.id.tv_pv);
            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            int x = (int) e.getX();
            // The test size >= x + 1 means x is a valid index. With 7 values, x = 6 is shown and x
            // = 7 is skipped, leaving the previous text.
            if (pvList.size() >= x + 1) {
                if (tv_uv != null) {
                    tv_uv.setText("￥" + String.valueOf(pvList.get(x)));
                }
            }
            if (uvList.size() >= x + 1) {
                if (tv_pv != null) {
                    tv_pv.setText("" + String.valueOf(uvList.get(x)));
                }
            }
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
            }

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
