/*
 * Shows a five-row table of explanation entries fetched from the server. init builds the
 * MarketingApi client and then calls goExplain, which shows a loading dialog and sends an
 * asynchronous request carrying the stored user token. On success the dialog is dismissed and
 * initData writes each entry's deposit, count, single maximum and total maximum into twenty text
 * views. On failure only the dialog is dismissed, so the table keeps its layout text.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetGoExplainDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;

import java.util.List;

public class FightPurchaseExplainActivity extends BaseActivity {
    /**
     * Deposit column: the digit suffix is the row, filled from list index suffix minus one, so
     * tv_order_money3 shows entry 2.
     */
    @InjectView(R.id.tv_order_money1)
    TextView tv_order_money1;
    @InjectView(R.id.tv_order_money2)
    TextView tv_order_money2;
    @InjectView(R.id.tv_order_money3)
    TextView tv_order_money3;
    @InjectView(R.id.tv_order_money4)
    TextView tv_order_money4;
    @InjectView(R.id.tv_order_money5)
    TextView tv_order_money5;
    /**
     * Count column, indexed the same way as the deposit column.
     */
    @InjectView(R.id.tv_count1)
    TextView tv_count1;
    @InjectView(R.id.tv_count2)
    TextView tv_count2;
    @InjectView(R.id.tv_count3)
    TextView tv_count3;
    @InjectView(R.id.tv_count4)
    TextView tv_count4;
    @InjectView(R.id.tv_count5)
    TextView tv_count5;
    /**
     * Per-activity maximum column, indexed the same way as the deposit column.
     */
    @InjectView(R.id.tv_single_activity_money1)
    TextView tv_single_activity_money1;
    @InjectView(R.id.tv_single_activity_money2)
    TextView tv_single_activity_money2;
    @InjectView(R.id.tv_single_activity_money3)
    TextView tv_single_activity_money3;
    @InjectView(R.id.tv_single_activity_money4)
    TextView tv_single_activity_money4;
    @InjectView(R.id.tv_single_activity_money5)
    TextView tv_single_activity_money5;
    /**
     * Total maximum column, indexed the same way as the deposit column.
     */
    @InjectView(R.id.tv_total_activity_money1)
    TextView tv_total_activity_money1;
    @InjectView(R.id.tv_total_activity_money2)
    TextView tv_total_activity_money2;
    @InjectView(R.id.tv_total_activity_money3)
    TextView tv_total_activity_money3;
    @InjectView(R.id.tv_total_activity_money4)
    TextView tv_total_activity_money4;
    @InjectView(R.id.tv_total_activity_money5)
    TextView tv_total_activity_money5;

    /**
     * Stays null until init assigns it, so goExplain relies on init having created the client
     * first.
     */
    private MarketingApi marketingApi = null;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_fight_purchase_explain;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        // Runs only after the client is assigned on the line above, because goExplain calls it
        // straight away.
        goExplain();
    }

    //获取团购说明
    private void goExplain(){
        showLoadingDialog();
        // The token is read from Hawk under "user_token" and defaults to an empty string when
        // nothing is stored. enqueue returns at once and the result arrives later through one of
        // the two callbacks.
        marketingApi.getGoExplain(Hawk.get("user_token","")).enqueue(new CallBack<List<GetGoExplainDto>>() {
            @Override
            public void success(List<GetGoExplainDto> response) {
                dismissLoadingDialog();
                initData(response);
            }
            @Override
            public void fail(int code) {
                // The error code is not used, so nothing tells the user why the table stays
                // unfilled.
                dismissLoadingDialog();
            }
        });
    }
    //初始化数据
    private void initData(List<GetGoExplainDto> getGoExplainDtoList){
        // Expects at least five entries: indexes 0 to 4 are read, one per table row, and any
        // entries after the fifth are not shown.
        tv_order_money1.setText(getGoExplainDtoList.get(0).getDeposit());
        tv_order_money2.setText(getGoExplainDtoList.get(1).getDeposit());
        tv_order_money3.setText(getGoExplainDtoList.get(2).getDeposit());
        tv_order_money4.setText(getGoExplainDtoList.get(3).getDeposit());
        tv_order_money5.setText(getGoExplainDtoList.get(4).getDeposit());
        tv_count1.setText(getGoExplainDtoList.get(0).getGoCount());
        tv_count2.setText(getGoExplainDtoList.get(1).getGoCount());
        tv_count3.setText(getGoExplainDtoList.get(2).getGoCount());
        tv_count4.setText(getGoExplainDtoList.get(3).getGoCount());
        tv_count5.setText(getGoExplainDtoList.get(4).getGoCount());
        tv_single_activity_money1.setText(getGoExplainDtoList.get(0).getSingleMaxAmount());
        tv_single_activity_money2.setText(getGoExplainDtoList.get(1).getSingleMaxAmount());
        tv_single_activity_money3.setText(getGoExplainDtoList.get(2).getSingleMaxAmount());
        tv_single_activity_money4.setText(getGoExplainDtoList.get(3).getSingleMaxAmount());
        tv_single_activity_money5.setText(getGoExplainDtoList.get(4).getSingleMaxAmount());
        tv_total_activity_money1.setText(getGoExplainDtoList.get(0).getTotalMaxAmount());
        tv_total_activity_money2.setText(getGoExplainDtoList.get(1).getTotalMaxAmount());
        tv_total_activity_money3.setText(getGoExplainDtoList.get(2).getTotalMaxAmount());
        tv_total_activity_money4.setText(getGoExplainDtoList.get(3).getTotalMaxAmount());
        tv_total_activity_money5.setText(getGoExplainDtoList.get(4).getTotalMaxAmount());
    }
}
