/*
 * Lets the user view and edit a distribution setting, made of a condition type, a value that
 * depends on that type, and a profit percentage, and saves it through MarketingApi. init loads the
 * type labels, builds the popup that switches type, and then calls getDistribution, which fills
 * the form from the stored setting. Taps open the popup, save, or launch ChoseGoodActivity, whose
 * picked good comes back as an event that is accepted only while choosingGood is set. The popup,
 * the fetch and that event all write type, value and gatherGoodDto, and setDistribution reads
 * these fields before posting.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.gather.ChoseGoodActivity;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.gather.GetGoodListDto;
import com.zallavan.business.dto.marketing.GetDistributionDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.ToastUtils;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

public class TwocClerkConditionSettingActivity extends BaseActivity {

    @InjectView(R.id.ll_condition_type)
    LinearLayout ll_condition_type;
    @InjectView(R.id.ll_percentage)
    LinearLayout ll_percentage;
    @InjectView(R.id.ll_money)
    LinearLayout ll_money;
    @InjectView(R.id.ll_good)
    LinearLayout ll_good;
    @InjectView(R.id.tv_condition_type)
    TextView tv_condition_type;
    @InjectView(R.id.et_percentage)
    EditText et_percentage;
    @InjectView(R.id.et_money)
    EditText et_money;
    @InjectView(R.id.tv_good)
    TextView tv_good;

    private ListPopupWindow listPopupWindow;

    /**
     * Labels whose index equals the type code (0, 1, 2), as used both by the popup position and by
     * conditionTypes[getType()] in the fetch.
     */
    private String[] conditionTypes;

    /**
     * Sent with type: "0" for type 0, the money text for type 1, and the good id for type 2.
     */
    private String value = "0";
    private Integer type = 0;
    private Integer profitCommission;
    /**
     * The good chosen for type 2; it is null for the other types, and save is refused while type
     * is 2 and this is null.
     */
    private GetGoodListDto gatherGoodDto;
    /**
     * True while the good picker this screen opened is up; a 500001 posted for another screen is
     * ignored.
     */
    private boolean choosingGood;


    @Override
    protected int getViewId() {
        return R.layout.activity_twoclerk_condition_setting;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    /**
     * Loads the current setting with the stored user token and mirrors it into both the widgets
     * and the fields, so saving without any edits re-sends the same setting.
     */
    private void getDistribution() {
        showLoadingDialog();
        Http.http.createApi(MarketingApi.class).getDistribution(
                Hawk.get("user_token", ""))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        // A null body keeps the defaults, type 0 and value "0", and pre-fills a
                        // percentage of 10.
                        if (response == null) {
                            et_percentage.setText("10");
                            profitCommission = 10;
                        } else {
                            GetDistributionDto getDistributionDto = JsonUtil.fromJson(JsonUtil.toJson(response), GetDistributionDto.class);
                            tv_condition_type.setText(conditionTypes[getDistributionDto.getType()]);
                            et_percentage.setText("" + getDistributionDto.getProfitCommission());
                            // Both optional rows are hidden first, and only the row for the loaded
                            // type is shown again.
                            ll_money.setVisibility(View.GONE);
                            ll_good.setVisibility(View.GONE);
                            profitCommission = getDistributionDto.getProfitCommission();
                            if (getDistributionDto.getType() == 0) {
                                type = 0;
                                value = "0";
                                gatherGoodDto = null;
                            } else if (getDistributionDto.getType() == 1) {
                                ll_money.setVisibility(View.VISIBLE);
                                et_money.setText(getDistributionDto.getValue());
                                type = 1;
                                value = getDistributionDto.getValue();
                                gatherGoodDto = null;
                            } else {
                                // Any type other than 0 or 1 is treated as a good: value holds the
                                // good id, which is rebuilt into a GetGoodListDto with its id and
                                // title so the user can save without picking again.
                                ll_good.setVisibility(View.VISIBLE);
                                type = 2;
                                value = "" + getDistributionDto.getValue();
                                gatherGoodDto = new GetGoodListDto();
                                gatherGoodDto.setId(Integer.parseInt(getDistributionDto.getValue()));
                                gatherGoodDto.setTitle(getDistributionDto.getTitle());
                                tv_good.setText(getDistributionDto.getTitle());
                            }

                        }
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    @Override
    protected void init() {
        // This must run before getDistribution, because the fetch callback indexes conditionTypes.
        conditionTypes = getResources().getStringArray(R.array.two_clerk_condition_type);
        tv_condition_type.setText(conditionTypes[0]);
        listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, conditionTypes));
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_condition_type.setText(conditionTypes[position]);
                ll_money.setVisibility(View.GONE);
                ll_good.setVisibility(View.GONE);
                // The list position is used directly as the type code.
                if (position == 0) {
                    type = 0;
                    value = "0";
                    gatherGoodDto = null;
                } else if (position == 1) {
                    ll_money.setVisibility(View.VISIBLE);
                    type = 1;
                    value = et_money.getText().toString().trim();
                    gatherGoodDto = null;
                } else {
                    ll_good.setVisibility(View.VISIBLE);
                    type = 2;
                }
                listPopupWindow.dismiss();
            }
        });
        listPopupWindow.setAnchorView(ll_condition_type);
        getDistribution();
    }

    @Override
    @OnClick({R.id.tv_save, R.id.ll_good, R.id.ll_condition_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_condition_type:
                listPopupWindow.show();
                break;
            case R.id.tv_save:
                setDistribution();
                break;
            case R.id.ll_good:
                // This is set before launching the picker so that onEventComing accepts the result
                // for this screen.
                choosingGood = true;
                startActivity(null,ChoseGoodActivity.class);
                break;
        }
    }


    /**
     * The checks run in order: the percentage must be filled, then the field for the type, then
     * value is derived, then the percentage must not exceed 100; the request is sent only if every
     * check passes.
     */
    private void setDistribution() {
        if (StringUtil.isEmpty(et_percentage.getText().toString().trim())) {
            showMessage("请填写完整信息");
            return;
        }
        if (type == 1) {
            if (StringUtil.isEmpty(et_money.getText().toString().trim())) {
                showMessage("请填写完整信息");
                return;
            }
        } else if (type == 2) {
            if (gatherGoodDto == null) {
                showMessage("请填写完整信息");
                return;
            }
        }

        if (type == 1) {
            value = et_money.getText().toString().trim();
            // This is a plain string comparison, so only the exact text "0" is refused here.
            if ("0".equals(value)) {
                showMessage("固定销售额不能为0");
                return;
            }
        } else if (type == 2) {
            // value is taken from the picked good's id at save time, not when the good was chosen.
            value = "" + gatherGoodDto.getId();
        }

        profitCommission = Integer.parseInt(et_percentage.getText().toString().trim());
        // For example, 120 is refused and 100 is accepted.
        if (profitCommission > 100) {
            showMessage("抽取利润百分比不能大于100%");
            return;
        }

        showLoadingDialog();
        Http.http.createApi(MarketingApi.class).setDistribution(
                Hawk.get("user_token", ""), value, type, profitCommission)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("设置成功");
                        // The screen closes only when the save succeeds; on failure it stays open
                        // and shows a toast for the error code.
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, code);
                    }
                });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // 500001: a good was picked in ChoseGoodActivity
        if (event.getEventCode() == EventBusConstants.BUSSINESS_GATHER_CHOSE_GOOD && choosingGood) {
            // The flag is cleared so that a later pick made for another screen does not overwrite
            // this one; the stored dto supplies the good's id when saving and its title for
            // display.
            choosingGood = false;
            gatherGoodDto = (GetGoodListDto) event.getData();
            tv_good.setText(gatherGoodDto.getTitle());
        }
    }
}
