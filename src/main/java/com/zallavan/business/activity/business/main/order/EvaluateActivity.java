/*
 * Shows the buyer's comment text and pictures for one order. open passes the order id, and init
 * either closes on an invalid id or requests the comments. The success callback sets the text,
 * splits the comma-separated picture string into picList and signals the handler. The handler then
 * chooses between the grid and the no-data panel and creates the grid adapter or refreshes it.
 */
package com.zallavan.business.activity.business.main.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BusinessEvaluateAdpter;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.ordermanager.GetGoodsCommentsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity {
    /**
     * Uses a plain Intent, so any Context can open the screen. The order id goes under "orderId".
     */
    public static void open(Context context, int orderId) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        Bundle b = new Bundle();
        b.putInt("orderId", orderId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @InjectView(R.id.tv_content)
    TextView tv_content;

    @InjectView(R.id.gv_evaluate)
    GridView gv_evaluate;

    @InjectView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    private int orderId;//订单id
    /**
     * Filled by the network callback and handed to the adapter by the handler, so the grid shows
     * its contents.
     */
    List<String> picList = new ArrayList<>();
    private BusinessEvaluateAdpter businessEvaluateAdpter;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            orderId = bundle.getInt("orderId", -1);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_evaluate;
    }

    @Override
    protected void init() {
        // -1 is the default onGetBundle uses when "orderId" is missing. The screen then shows a
        // message and closes without a request.
        if (orderId == -1) {
            showMessage("无效订单");
            finish();
        } else {
            orderEvaluate(orderId);
        }
    }

    /**
     * Each message re-evaluates picList. Zero entries shows the no-data panel, and one or more
     * shows the grid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (picList.size() == 0) {
                gv_evaluate.setVisibility(View.GONE);
                rl_nodata.setVisibility(View.VISIBLE);
            } else {
                gv_evaluate.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
            }
            // The adapter is built on the first message only. Later messages just notify it, so
            // the grid is not given a new adapter each time.
            if (businessEvaluateAdpter == null) {
                businessEvaluateAdpter = new BusinessEvaluateAdpter(EvaluateActivity.this, picList, R.layout.item_bus_evaluate);
                gv_evaluate.setAdapter(businessEvaluateAdpter);
            } else {
                businessEvaluateAdpter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 订单评价
     *
     * @param orderId 订单id
     */
    private void orderEvaluate(int orderId) {
        showLoadingDialog();
        OrderManagerApi api = Http.http.createApi(OrderManagerApi.class);
        api.getGoodsComments(Hawk.get("user_token", ""), orderId).enqueue(new CallBack<GetGoodsCommentsDto>() {
            @Override
            public void success(GetGoodsCommentsDto response) {
                dismissLoadingDialog();
                tv_content.setText(response.getContent());
                String ratePic = response.getRatePic();
                // Pictures arrive as one comma-separated string, so "a.jpg,b.jpg" yields two
                // entries in picList.
                if (!StringUtil.isEmpty(ratePic)) {
                    String[] split = ratePic.split(",");
                    for (int i = 0; i < split.length; i++) {
                        picList.add(split[i]);
                    }
                    handler.sendEmptyMessage(0);
                }

            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                // Signalling on failure lets the handler show the no-data panel, since picList is
                // still empty.
                handler.sendEmptyMessage(0);
            }
        });

    }
}
