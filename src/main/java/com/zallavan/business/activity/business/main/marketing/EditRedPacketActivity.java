/*
 * Edits the description of one red packet whose id comes from the bundle under "id". init creates
 * the API and loads the current description into the field. Confirm trims the input, rejects it if
 * empty, and sends it back. A successful update posts BUSSINESS_RED_PACKET_CHANGE and closes the
 * screen.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.HongBaoEditDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class EditRedPacketActivity extends BaseActivity {

    @InjectView(R.id.et_description)
    EditText et_description;
    private MarketingApi marketingApi;

    private int hongBaoId;
    private String description;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Read from key "id"; the same id is used for both the load and the update.
        hongBaoId = bundle.getInt("id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_edit_red_packet;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        // Must come after createApi, because hongBaoEdit uses marketingApi.
        hongBaoEdit();
    }

    private void hongBaoEdit() {
        showLoadingDialog();
        // On failure only the loading dialog closes, and the field keeps its current text.
        marketingApi.hongBaoEdit(Hawk.get("user_token", ""),hongBaoId).enqueue(new CallBack<HongBaoEditDto>() {
            @Override
            public void success(HongBaoEditDto response) {
                dismissLoadingDialog();
                et_description.setText(response.getHongbaoDesc());
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    @OnClick(R.id.tv_confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Trimming first makes input that is only spaces count as empty, and the trimmed
                // value in description is what hongBaoUpdate sends.
                description = et_description.getText().toString().trim();
                if (StringUtil.isEmpty(description)) {
                    showMessage("请输入内容");
                    return;
                }
                hongBaoUpdate();
                break;
        }
    }

    private void hongBaoUpdate() {
        showLoadingDialog();
        marketingApi.hongBaoUpdate(Hawk.get("user_token", ""),hongBaoId,description).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                // Any subscriber to this code learns of the change before the screen closes. On
                // failure the screen stays open with the entered text kept.
                EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_RED_PACKET_CHANGE));
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }
}
