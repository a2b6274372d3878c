/*
 * Edits a second-level assistant's nickname and mobile number. Both DTOs arrive in the bundle and
 * fill the form; on confirm the trimmed inputs are checked for emptiness and sent along with the
 * assistant's id and account. After a successful save the screen posts
 * BUSSINESS_ASSISTANT_TWO_CHANGE on the default EventBus, which the detail screen listens for so
 * it can reload, and then closes.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.zallavan.business.dto.marketing.GetAssetsTwoDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class AssistantTwoLevelEditActivity extends BaseActivity {

    @InjectView(R.id.tv_one_level_name)
    TextView tv_one_level_name;

    @InjectView(R.id.tv_number)
    TextView tv_number;

    @InjectView(R.id.et_name)
    EditText et_name;

    @InjectView(R.id.et_password)
    EditText et_password;

    @InjectView(R.id.et_phone)
    EditText et_phone;

    /**
     * These hold the trimmed input captured when confirm is tapped; assetsOneUpdate reads them, so
     * click must set them before calling it.
     */
    private String nickname;
    private String mobile;
    private MarketingApi marketingApi = null;
    private GetAssetsTwoDetailsDto assistantDetail;
    private GetAssetsListDto getAssetsListDto;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Both extras are required, because initData calls methods on them without a null check.
        assistantDetail = (GetAssetsTwoDetailsDto) bundle.getSerializable("assistantDetail");
        getAssetsListDto = (GetAssetsListDto) bundle.getSerializable("getAssetsListDto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_assistant_two_level_edit;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        initData();
    }

    private void initData() {
        tv_one_level_name.setText(assistantDetail.getOneLevelName());
        tv_number.setText(getAssetsListDto.getUserAccount());
        et_name.setText(getAssetsListDto.getNickname());
        et_phone.setText(getAssetsListDto.getMobile());
    }

    @OnClick({R.id.tv_confirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Trimming means a field containing only spaces reaches the emptiness check as an
                // empty string.
                nickname = et_name.getText().toString().trim();
                mobile = et_phone.getText().toString().trim();
                if (!StringUtil.isEmpty(nickname) && !StringUtil.isEmpty(mobile)){
                    assetsOneUpdate();
                }else {
                    showMessage("请填写完整信息");
                }
                break;
        }
    }

    private void assetsOneUpdate() {

        //提交修改后的昵称和手机号
        marketingApi.assetsOneUpdate(Hawk.get("user_token",""),
                getAssetsListDto.getId(),
                getAssetsListDto.getUserAccount(),
                nickname,
                mobile,
                null,
                null
        ).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("编辑成功");
                // Posted before finish so that subscribers such as the detail screen can reload
                // their data.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_TWO_CHANGE));
                finish();
            }

            @Override
            public void fail(int errorCode) {
                // On failure the screen stays open with the user's input, so confirm can be tapped
                // again.
                dismissLoadingDialog();
            }
        });


    }

}
