/*
 * Shows a shop's traffic in text fields: page views, visitors, and goods and shop visits. A line
 * chart shows daily page-view and visitor counts for a chosen range ending at a chosen date. init
 * sets up the chart and its marker, and onResume fetches the totals through shopDatas and the
 * chart series through browseform. The range buttons and the date-picker callback fetch the series
 * again. The fields day and mDate carry the last chosen range and date between these calls, and
 * pvList and uvList keep the latest series so the marker can read values by point index.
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
import com.zallavan.business.dto.operatemanagercenter.GetVisitFormsDto;
import com.zallavan.business.dto.operatemanagercenter.GetVisitInformationCountDto;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览量
 * 1.浏览量
 */

public class BrowseVolumeFragment extends BasicFragment implements WheelTimePickerIter {

    @InjectView(R.id.tv_goods_browse)
    TextView goodsBrowse;
    @InjectView(R.id.tv_shop_browse)
    TextView shopBrowse;
    @InjectView(R.id.browse_uv)
    TextView mUV;
    @InjectView(R.id.browse_pv)
    TextView mPV;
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
    @InjectView(R.id.tv_goods_browse_count)
    TextView tv_goods_browse_count;


    private WheelTimePickerDialog wheelTimePickerDialog;
    /**
     * Date picked in the wheel dialog, in dash-separated form; it stays null until a date is
     * picked, and until then the range buttons fall back to mCurrentDate.
     */
    private String mDate;
    private String mCurrentDate;
    /**
     * Range in days sent with every chart request; only the three range buttons change it, so a
     * date from the picker keeps the last chosen range.
     */
    private int day = 7;
    private boolean isAddUV;
    private boolean isAddPV;

    private LineDataSet pVDataSet;
    private LineDataSet uVDataSet;

    /**
     * Data sets handed to LineData; cleared at the start of every successful response, so the
     * chart shows only the sets from the latest request.
     */
    ArrayList<ILineDataSet> allDataSets = new ArrayList<ILineDataSet>();

    private ArrayList<Entry> pVEntry = new ArrayList<>();
    private ArrayList<Entry> uVEntry = new ArrayList<>();

    /**
     * Replaced by the lists in each chart response; MMarkerView reads them by point index, so they
     * must stay in the same order as the entries built from them.
     */
    List<Float> pvList = new ArrayList<Float>();
    List<Float> uvList = new ArrayList<Float>();

    @Override
    protected int getViewId() {
        return R.layout.fragment_browse_volume;
    }

    @Override
    protected void init() {
        //设置当前时间
        mCurrentDate = DateUtil.parseToDate(System.currentTimeMillis());
        // Shows the first four characters of the formatted current time as the year, so
        // parseToDate's output must begin with the year.
        tv_year.setText(mCurrentDate.substring(0,4) + "年");

        //图表设置
        mChart.getDescription().setEnabled(false);
        // Both y axes are hidden and dragging and scaling are off, so the chart always shows the
        // whole series at once.
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setNoDataText("没有数据");

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With x labels off, the marker is the only way to read a point's values.
        xAxis.setDrawLabels(false);
        xAxis.setAvoidFirstLastClipping(true);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.setDrawGridLines(false);


        //点击图表店时显示的内容
        MMarkerView mv = new MMarkerView(context, R.layout.chart_view_broswer);
        // Lets the marker keep itself inside the chart's bounds when drawn near an edge.
        mv.setChartView(mChart); // For bounds control
        mChart.setMarker(mv);

        //设置动画效果
        mChart.animateY(3000);
    }

    /**
     * A range button highlights itself, greys the other two, stores its range in day and reloads
     * the chart for the picked date or, if none, today. The calendar opens the picker, whose
     * result returns through OnSelectDate.
     */
    @OnClick({R.id.one_day, R.id.one_month, R.id.three_month, R.id.calendar, R.id.rl_goods_browse})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_day: //最近7天
                day = 7;
                //设置点击状态
                one_day.setTextColor(getResources().getColor(R.color.white));
                one_day.setBackgroundResource(R.drawable.shape_textview_white_radius_border_white);
                //设置默认状态
                one_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                three_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                three_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);

                if(mDate == null) {
                    browseform(7, mCurrentDate);
                } else {
                    browseform(7, mDate);
                }
                break;

            case R.id.one_month: //最近30天
                day = 30;
                //设置点击状态
                one_month.setTextColor(getResources().getColor(R.color.white));
                one_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_white);
                //设置默认状态
                one_day.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_day.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                three_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                three_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);

                if(mDate == null) {
                    browseform(30, mCurrentDate);
                } else {
                    browseform(30, mDate);
                }
                break;
            case R.id.three_month: //最近90天
                day = 90;
                //设置点击状态
                three_month.setTextColor(getResources().getColor(R.color.white));
                three_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_white);
                //设置默认状态
                one_day.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_day.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);
                one_month.setTextColor(getResources().getColor(R.color.color_gray_1));
                one_month.setBackgroundResource(R.drawable.shape_textview_white_radius_border_gray);

                if(mDate == null) {
                    browseform(90, mCurrentDate);
                } else {
                    browseform(90, mDate);
                }
                break;
            case R.id.calendar:
                // Passes this fragment as the WheelTimePickerIter, so the chosen date arrives in
                // OnSelectDate.
                wheelTimePickerDialog = new WheelTimePickerDialog(context,"选择时间",this);
                wheelTimePickerDialog.showDialog();

                break;
            case R.id.rl_goods_browse: //商品排名
                startActivity(null, RankofGoodAcivity.class);
                break;

        }
    }

    //浏览量（折线图）
    private void browseform(int type, String date) {
        // Requests the series ending at date with the stored user token; the number of days sent
        // is the day field. Both callbacks dismiss the loading dialog shown here.
        showLoadingDialog();
        Http.http.createApi(OperateManageApi.class)
                .getVisitForms(Hawk.get("user_token", ""), day, date)
                .enqueue(new CallBack<GetVisitFormsDto>() {

                    @Override
                    public void success(GetVisitFormsDto response) {
                        dismissLoadingDialog();
                        // Clearing sets and entries before refilling keeps a second response from
                        // adding lines or points to the first.
                        allDataSets.clear();
                        pVEntry.clear(); //每次请求之前先清除一次数据列表
                        uVEntry.clear();

                        /**
                         * 填充折线数据
                         */
                        pvList = response.getPvList();
                        // Each value becomes an entry whose x is its index, so a 7-value list
                        // gives points at x 0 through 6; the marker maps x back to the list index.
                        for (int i = 0; i < pvList.size(); i++) {
                            pVEntry.add(new Entry(i, pvList.get(i)));
                        }
                        uvList = response.getUvList();
                        for (int i = 0; i < uvList.size(); i++) {
                            uVEntry.add(new Entry(i, uvList.get(i)));
                        }
                        mChart.getXAxis().setLabelCount(pvList.size());

                        // When isAddPV is false, a new yellow page-view set is built from the
                        // entries and added; the visitor block below does the same in red.
                        if (!isAddPV) {
                            pVDataSet = new LineDataSet(pVEntry, "pv");
                            pVDataSet.setColor(Color.YELLOW);
                            allDataSets.add(pVDataSet);
                        }

                        if (!isAddUV) {
                            uVDataSet = new LineDataSet(uVEntry, "uv");
                            uVDataSet.setColor(Color.RED);
                            allDataSets.add(uVDataSet);
                        }
                        // Wrapping the sets in a new LineData and invalidating makes the chart
                        // redraw with the fresh series.
                        LineData lineData = new LineData(allDataSets);
                        mChart.setData(lineData);
                        mChart.invalidate();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                        // The failure code goes to ToastUtils for the user; the chart keeps
                        // whatever data it already had.
                        ToastUtils.showToast(context, code);
                    }
                });
    }


    @Override
    public void onResume() {
        // Every resume fetches the totals and the chart again. The chart is fetched at
        // mCurrentDate, set in init, even after a date was picked, and the range still comes from
        // day.
        super.onResume();
        shopDatas();

        browseform(7, mCurrentDate);
    }

    //获取数据
    private void shopDatas() {
        // Uses the host's loading dialog through context. On failure the dialog is dismissed and
        // the text fields keep their earlier values.
        context.showLoadingDialog();
        Http.http.createApi(OperateManageApi.class)
                .getVisitInformationCount(
                        Hawk.get("user_token", "")
                )
                .enqueue(new CallBack<GetVisitInformationCountDto>() {

                    @Override
                    public void success(GetVisitInformationCountDto response) {
                        context.dismissLoadingDialog();

                        // goodsBrowse and mPV both show the page-view count; concatenating with
                        // empty strings turns each number into text.
                        goodsBrowse.setText("" + response.getPvCount() + "");

                        tv_goods_browse_count.setText("" + response.getGoodVisitCount() + "");
                        shopBrowse.setText("" + response.getShopVisitCount() + "");
                        mPV.setText("" + response.getPvCount() + "");
                        mUV.setText("" + response.getUvCount() + "");

                    }

                    @Override
                    public void fail(int code) {
                        context.dismissLoadingDialog();
                    }
                });
    }

    //时间选择器
    @Override
    public void OnSelectDate(String selectDate) {
        //去掉首尾空格
        String time = selectDate.toString().trim();
        // Shows the picker string's first four characters as the year. Replacing 年 and 月 with
        // dashes and dropping 日 turns the picker's form into the dash-separated date that
        // browseform sends.
        tv_year.setText(time.substring(0, 4) + "年");
        time = time.replace("年", "-").replace("月", "-").replace("日", "");
        mDate = time; //给全局变量赋值
        browseform(7, mDate);

    }

    /**
     * Marker shown over a tapped chart point, filled with that point's page-view and visitor
     * counts from pvList and uvList.
     */
    class MMarkerView extends MarkerView {

        /**
         * 点击时显示uv，pv的值以及时间
         */

        private LinearLayout ll_content = (LinearLayout) findViewById(R.id.ll_content);
        /**
         * Field initializers run after the MarkerView constructor has inflated the layout passed
         * to it, so these lookups find views in chart_view_broswer.
         */
        private TextView tv_time = (TextView) findViewById(R.id.tv_time);
        private TextView tv_uv = (TextView) findViewById(R.id.tv_uv);
        private TextView tv_pv = (TextView) findViewById(R.id.tv_pv);


        public MMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // x is the list index set in browseform. The size checks skip a list whose index is
            // out of range; for x 6 with only 5 values, 5 >= 7 fails and the text is left
            // unchanged.
            int i = (int) e.getX();
            if (pvList.size()>= i+1 && tv_pv != null){
                tv_pv.setText(""+String.valueOf(pvList.get(i)));
            }

            if (uvList.size()>= i+1 && tv_uv != null){
                tv_uv.setText(""+String.valueOf(uvList.get(i)));
            }


            if (e instanceof CandleEntry) {

                CandleEntry ce = (CandleEntry) e;

            }

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Shifts the marker left by half its width and up by its full height, so a 200 by 80
            // marker sits at offset (-100, -80), centred above the point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }
}
