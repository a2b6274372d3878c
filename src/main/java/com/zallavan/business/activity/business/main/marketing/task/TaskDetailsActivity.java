/*
 * Shows the details of one task. onGetBundle reads the task id and an assets id, and init requests
 * the detail using the stored user token. On success the result goes into mTaskDetailsDto, and an
 * empty message to mHandler makes initView fill the text views. initView also hides rows: a
 * missing finish time hides its row, and type 3 hides the target, sold-count and amount rows,
 * which types 1 and 2 show.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetTaskDetailDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.StringUtil;

/**
 * 任务详情
 */
public class TaskDetailsActivity extends BaseActivity {

    @InjectView(R.id.tv_task_name)
    TextView tv_task_name;
    @InjectView(R.id.tv_receive_time)
    TextView tv_receive_time;
    @InjectView(R.id.tv_task_type)
    TextView tv_task_type;
    @InjectView(R.id.ll_finish_time)
    LinearLayout ll_finish_time;
    @InjectView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @InjectView(R.id.tv_limit_time)
    TextView tv_limit_time;
    @InjectView(R.id.tv_used_time)
    TextView tv_used_time;
    @InjectView(R.id.ll_task_target)
    LinearLayout ll_task_target;
    @InjectView(R.id.tv_task_target)
    TextView tv_task_target;
    @InjectView(R.id.ll_real_sale)
    LinearLayout ll_real_sale;
    @InjectView(R.id.tv_real_sale)
    TextView tv_real_sale;
    @InjectView(R.id.ll_sale_amount)
    LinearLayout ll_sale_amount;
    @InjectView(R.id.tv_sale_amount)
    TextView tv_sale_amount;
    @InjectView(R.id.tv_reward)
    TextView tv_reward;

    //任务id
    private int mTaskId;
    /**
     * Stays 0 if the bundle lacks the key, and is sent with the task id in the detail request.
     */
    private int assetsId;

    /**
     * Stays null until the request succeeds; initView reads it and only runs from the handler
     * message sent after it is set.
     */
    private GetTaskDetailDto mTaskDetailsDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mTaskId = bundle.getInt("task_details_id");
            assetsId = bundle.getInt("task_assets_id");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_taskdetails_bus;
    }

    @Override
    protected void init() {
        initData();
    }

    private void initView() {

        // A null or empty finish time hides the whole row. The text is still set below, as "null"
        // for a null value, but it is not visible.
        if (mTaskDetailsDto.getFinishTime() == null || StringUtil.isEmpty(mTaskDetailsDto.getFinishTime())) {
            ll_finish_time.setVisibility(View.GONE);
        }
        tv_task_name.setText(mTaskDetailsDto.getTitle());
        tv_receive_time.setText(mTaskDetailsDto.getCreatedTime());
        tv_finish_time.setText(mTaskDetailsDto.getFinishTime() + "");
        // Day counts are shown with the 天 suffix, for example a limit of 7 shows as 7天.
        tv_limit_time.setText(mTaskDetailsDto.getLimitTime() + "天");
        tv_used_time.setText(mTaskDetailsDto.getDay() + "天");
        tv_reward.setText(mTaskDetailsDto.getReward() + "");
        // A type other than 1, 2 or 3 leaves the type label and the three rows as the layout
        // defines them.
        if (mTaskDetailsDto.getType() == 1) {
            tv_task_type.setText("产品销售");
            tv_task_target.setText(mTaskDetailsDto.getTotal() + "件");
            tv_real_sale.setText(mTaskDetailsDto.getNum() + "件");
            tv_sale_amount.setText(mTaskDetailsDto.getPrice() + "");
        } else if (mTaskDetailsDto.getType() == 2) {
            tv_task_type.setText("全民拼购");
            tv_task_target.setText(mTaskDetailsDto.getTotal() + "件");
            tv_real_sale.setText(mTaskDetailsDto.getNum() + "件");
            tv_sale_amount.setText(mTaskDetailsDto.getPrice() + "");
        } else if (mTaskDetailsDto.getType() == 3) {
            tv_task_type.setText("赏金互动");
            ll_task_target.setVisibility(View.GONE);
            ll_real_sale.setVisibility(View.GONE);
            ll_sale_amount.setVisibility(View.GONE);
        }

    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * activity, so handleMessage, and with it initView, runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The message's content is ignored; any message redraws the whole view from
            // mTaskDetailsDto.
            initView();
        }
    };

    private void initData() {
        showLoadingDialog();
        // A new MarketingApi is created for this single request; the token comes from Hawk, with
        // an empty string when none is stored.
        Http.http.createApi(MarketingApi.class).getTaskDetail(Hawk.get("user_token", ""), mTaskId, assetsId).enqueue(new CallBack<GetTaskDetailDto>() {
            @Override
            public void success(GetTaskDetailDto response) {
                dismissLoadingDialog();
                mTaskDetailsDto = response;
                // initView is not called here; it runs when the handler processes this empty
                // message.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // On failure only the dialog closes: mTaskDetailsDto stays null and initView never
                // runs, so the views keep their layout defaults.
                dismissLoadingDialog();
            }
        });
    }

}
