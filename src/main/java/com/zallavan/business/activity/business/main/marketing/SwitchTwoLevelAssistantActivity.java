/*
 * Lets the user pick a clerk in the store as the new parent of the current assistant and confirm
 * the change. The choose row opens ChooseOneClerkActivity, and onActivityResult stores the picked
 * name and id. The confirm button then sends thisId and that id to the server; on success it
 * notifies listeners through EventBus and closes.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.clerk.ChooseOneClerkActivity;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 一级助理切换业务员
 */
public class SwitchTwoLevelAssistantActivity extends BaseActivity {
    @InjectView(R.id.tv_one_level_number)
    TextView tv_one_level_number;
    private int thisId;//当前的id
    private String mClerkOneName; //一级助理名称
    /**
     * Stays null until a clerk has been picked, which is what the confirm button checks.
     */
    private Integer otherParentId; //助理又一级id

    private MarketingApi marketingApi;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getInt yields 0 when the caller put no "thisId" in the bundle.
        thisId = bundle.getInt("thisId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_switch_two_level_assistant;

    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);

    }

    @OnClick({R.id.rl_chose, R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chose://跳转到选择店铺内营业员的Activity
                Intent intent = new Intent(this, ChooseOneClerkActivity.class);
                // The chosen clerk comes back through onActivityResult.
                startActivityForResult(intent, 30583);
                break;
            case R.id.btn_confirm://确认切换

                if (otherParentId != null) {
                    changeOtherAssets();
                } else {
                    showMessage("请选择店内营业员");
                }

                break;
        }
    }

    /**
     * 改变资产上级
     */
    private void changeOtherAssets() {
        showLoadingDialog();
        marketingApi.changeOtherAssets(Hawk.<String>get("user_token", ""), thisId, otherParentId).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                // Subscribers listening for this event constant can reload their assistant lists
                // after the change.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_TWO_ADD));
                finish();
            }


            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 30583 is taken; any other result leaves the previous choice as it
        // was.
        if (resultCode == 30583) {
            mClerkOneName = data.getStringExtra("clerkName");
            if (mClerkOneName != null) {
                tv_one_level_number.setText(mClerkOneName);
            }
            // A missing "userId" extra gives 0, which is non-null, so confirm would then send 0.
            otherParentId = data.getIntExtra("userId", 0);//返回的id
        }
    }
}
