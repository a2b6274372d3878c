/*
 * Shows one second-level assistant. The header fields come from the GetAssetsListDto passed in the
 * bundle, and the remaining fields come from a details request made in init. The fetched details
 * are kept in assistantDetail and passed, together with the list entry, to the edit screen; the
 * edit button does nothing until that request has succeeded. The activity subscribes to EventBus
 * and fetches the details again when BUSSINESS_ASSISTANT_TWO_CHANGE arrives, which the edit screen
 * posts after a successful save. Delete first asks for confirmation in a dialog.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.zallavan.business.dto.marketing.GetAssetsTwoDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.GlideUtil;

public class AssistantTwoLevelDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_icon)
    ImageView iv_icon;

    @InjectView(R.id.tv_name)
    TextView tv_name;

    @InjectView(R.id.tv_number)
    TextView tv_number;

    @InjectView(R.id.tv_one_level_name)
    TextView tv_one_level_name;

    @InjectView(R.id.tv_total_percentage_money)
    TextView tv_total_percentage_money;

    @InjectView(R.id.tv_able_percentage_money)
    TextView tv_able_percentage_money;

    private IOSAlertDialog deleteDialog;

    private MarketingApi marketingApi = null;
    /**
     * Read from the "assistant" extra; it must be present, because init goes straight to
     * getAssetsDetails, which calls getId on it.
     */
    private GetAssetsListDto getAssetsListDto;
    /**
     * Null until the first details response arrives; the edit button checks it before opening the
     * editor.
     */
    private GetAssetsTwoDetailsDto assistantDetail;

    @Override
    protected void onGetBundle(Bundle bundle) {
        getAssetsListDto = (GetAssetsListDto) bundle.getSerializable("assistant");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_assistant_two_level_detail;
    }

    @Override
    protected void init() {
        // Must be created before getAssetsDetails, which uses it right away.
        marketingApi = Http.http.createApi(MarketingApi.class);
        getAssetsDetails();
    }

    private void getAssetsDetails() {
        showLoadingDialog();
        // The token is read from Hawk on every call and falls back to an empty string when none is
        // stored.
        marketingApi.getAssetsTwoDetails(Hawk.get("user_token",""),getAssetsListDto.getId(),1).
                enqueue(new CallBack<GetAssetsTwoDetailsDto>() {
                    @Override
                    public void success(GetAssetsTwoDetailsDto response) {
                        dismissLoadingDialog();
                        assistantDetail = response;
                        initData(response);
                    }

                    @Override
                    public void fail(int errorCode) {
                        // On failure only the loading dialog is closed; the views and
                        // assistantDetail keep their previous values.
                        dismissLoadingDialog();
                    }
                });
    }

    private void initData(GetAssetsTwoDetailsDto assistant) {
        // Avatar, nickname and account are taken from the list entry, not from the response, so
        // they do not change on a reload.
        GlideUtil.loadPicture(getAssetsListDto.getAvatar(),iv_icon,R.mipmap.default_icon,R.mipmap.default_icon);
        tv_name.setText(getAssetsListDto.getNickname());
        tv_number.setText(getAssetsListDto.getUserAccount());
        tv_one_level_name.setText(assistant.getOneLevelName());
        // Amounts get a yen sign and a space in front, so a value of 12.5 shows as "￥ 12.5".
        tv_total_percentage_money.setText("￥ " + assistant.getCanPrice());
        tv_able_percentage_money.setText("￥ " + assistant.getCanPrice());
    }

    @OnClick({R.id.tv_percentage_detail, R.id.tv_delete, R.id.tv_edit})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_percentage_detail:
                Bundle bundle = new Bundle();
                bundle.putInt("assistantId",getAssetsListDto.getId());
                bundle.putString("assistantName",getAssetsListDto.getNickname());
                bundle.putBoolean("isOneLevel",false);
                startActivity(bundle,AssistantPercentageDetailActivity.class);
                break;

            case R.id.tv_delete:
                // Only the positive button leads to assetsOneDelete; the negative button's
                // listener has an empty body.
                deleteDialog = new IOSAlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("确定删除")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                assetsOneDelete();
                            }
                        });
                deleteDialog.show();

                break;

            case R.id.tv_edit:
                // Prevents opening the editor before the details have loaded, because the edit
                // screen reads assistantDetail as soon as it starts.
                if (assistantDetail != null){
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("getAssetsListDto",getAssetsListDto);
                    bundle1.putSerializable("assistantDetail",assistantDetail);
                    startActivity(bundle1,AssistantTwoLevelEditActivity.class);
                }

                break;

        }
    }

    private void assetsOneDelete() {
        showLoadingDialog();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only BUSSINESS_ASSISTANT_TWO_CHANGE is acted on here; every event still reaches the
        // superclass first.
        switch (event.getEventCode()){
            case EventBusConstants.BUSSINESS_ASSISTANT_TWO_CHANGE:
                getAssetsDetails();
                break;
        }

    }
}
