/*
 * Shows the seckill fee explanation screen. The layout supplies five rows, each with a deposit
 * amount and a count. init creates the MarketingApi client and at once requests the explanation
 * list with the stored user token, with a loading dialog shown while the call runs. On success,
 * initData copies the first five list entries into the row views in order. On failure, the dialog
 * closes and the views keep whatever text the layout gives them.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.SeckillExplainDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;

import java.util.List;

/**
 * 营销 秒杀缴费
 */
public class SecKillExplainActivity extends BaseActivity {

    /**
     * Stays null until init runs, and goExplain dereferences it, so init must come before any
     * request.
     */
    private MarketingApi marketingApi = null;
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


    @Override
    protected int getViewId() {
        // The injector looks up all ten view ids in this layout, so every id must exist here or
        // injection fails.
        return R.layout.activity_bussiness_seckill_explain;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init() {
        // Created before goExplain is called, because goExplain uses this client straight away.
        marketingApi = Http.http.createApi(MarketingApi.class);
        goExplain();
    }

    // 获取秒杀缴费说明
    private void goExplain() {
        // This dialog is closed in both callbacks, so it never stays on screen after the request
        // ends.
        showLoadingDialog();
        // The token is read from Hawk under the key "user_token", with the given default used when
        // nothing is stored.
        marketingApi.seckillExplain(Hawk.get("user_token", "")).enqueue(new CallBack<List<SeckillExplainDto>>() {
            @Override
            public void success(List<SeckillExplainDto> response) {
                dismissLoadingDialog();
                // Runs after the dialog is closed, so the screen is visible by the time the rows
                // are filled.
                initData(response);
            }

            @Override
            public void fail(int code) {
                // Only closes the dialog, and the error code is not used. The row views keep their
                // layout text.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 设置展示数据
     *
     * @param secKillExplainDto
     */
    private void initData(List<SeckillExplainDto> secKillExplainDto) {
        // Requires at least five entries, because get(4) throws on a shorter list. Index i fills
        // row i+1; for example, entry 2 fills tv_order_money3 and tv_count3. Entries after the
        // fifth are ignored.
        tv_order_money1.setText(secKillExplainDto.get(0).getDeposit());
        tv_order_money2.setText(secKillExplainDto.get(1).getDeposit());
        tv_order_money3.setText(secKillExplainDto.get(2).getDeposit());
        tv_order_money4.setText(secKillExplainDto.get(3).getDeposit());
        tv_order_money5.setText(secKillExplainDto.get(4).getDeposit());

        // Counts use the same index-to-row mapping as the deposits above, so each row shows a
        // deposit and a count taken from the same entry.
        tv_count1.setText(secKillExplainDto.get(0).getAsseckillCount());
        tv_count2.setText(secKillExplainDto.get(1).getAsseckillCount());
        tv_count3.setText(secKillExplainDto.get(2).getAsseckillCount());
        tv_count4.setText(secKillExplainDto.get(3).getAsseckillCount());
        tv_count5.setText(secKillExplainDto.get(4).getAsseckillCount());

    }

}
