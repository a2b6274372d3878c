/*
 * Lets a merchant fill in a coupon with name, quantity, face value, minimum spend, validity dates
 * and description, then submit it to the marketing API. init prefills today's date as the start
 * date and keeps the total field equal to face value times quantity, recomputed whenever either
 * one changes. Face values come from a server list shown in a wheel picker. Dates come from a
 * wheel time picker, and pickTimeType decides whether the result goes to the start field or the
 * end field. Confirming validates every field and asks the user to accept that the total will be
 * deducted from the account balance before saving. Success posts a coupon-change event and closes
 * the screen, while an insufficient balance offers a recharge.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.settlement.TurnInActivity;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetCouponMoneyListDto;
import com.zallavan.business.dto.marketing.SaveCouponDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.WheelSingleDialog;
import com.zallavan.business.widget.WheelTimePickerDialog;
import com.zallavan.business.widget.wheel.WheelSingleDialogIter;
import com.zallavan.business.widget.wheel.WheelTimePickerIter;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加优惠券
 */
public class AddCouponActivity extends BaseActivity implements WheelSingleDialogIter, WheelTimePickerIter {
    @InjectView(R.id.tv_use_start_time)
    TextView tv_use_start_time;
    @InjectView(R.id.tv_use_end_time)
    TextView tv_use_end_time;
    @InjectView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_send_count)
    EditText et_send_count;
    @InjectView(R.id.tv_coupon_total_money)
    TextView tv_coupon_total_money;
    @InjectView(R.id.et_condition_money)
    EditText et_condition_money;
    @InjectView(R.id.et_coupon_description)
    EditText et_coupon_description;

    /**
     * 选取times的方式
     */
    private int pickTimeType;
    /**
     * These are the values stored in pickTimeType so that OnSelectDate knows which field the
     * picked date belongs to.
     */
    private static final int USE_TIME_START = 103;
    private static final int USE_TIME_END = 104;
    private WheelTimePickerDialog wheelTimePickerDialog;
    private WheelSingleDialog wheelSingleDialog;
    private MarketingApi marketingApi;
    /**
     * Holds the server's face values as strings. It is filled on the first successful fetch that
     * finds it empty, and the single-choice dialog is built from it.
     */
    private String[] couponMoneys;

    //添加优惠券的必要信息
    private String couponName;
    /**
     * Form values read when confirm is tapped; couponAdd sends these rather than reading the views
     * again.
     */
    private String sendCount;
    private String couponMoney;
    private String conditionMoney;
    private String useStartTime;
    private String useEndTime;
    private String description;
    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_add_coupon;
    }

    @Override
    protected void init() {
        // The API must exist before any click, because couponMoney and couponAdd both call it.
        marketingApi = Http.http.createApi(MarketingApi.class);
        //设置当前时间为开始时间
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        // The start date defaults to today in yyyy-MM-dd form, the same hyphenated shape that
        // OnSelectDate writes.
        tv_use_start_time.setText(formater.format(new Date()));
        et_send_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String singleMoney = tv_coupon_money.getText().toString().trim();
                String count = s.toString();
                if (!StringUtil.isEmpty(singleMoney) && !StringUtil.isEmpty(count)) {
                    tv_coupon_total_money.setText("" + Double.parseDouble(singleMoney) * Double.parseDouble(count));
                }else {
                    tv_coupon_total_money.setText("0.0");
                }
            }
        });
    }

    @OnClick({R.id.ll_use_start_time, R.id.ll_use_end_time, R.id.ll_chose_money, R.id.tv_confirm})
    public void click(View view) {

        // All four clickable views share this handler through the view injector, and their ids
        // tell them apart.
        switch (view.getId()) {
            case R.id.tv_confirm:
                couponName = et_name.getText().toString().trim();
                sendCount = et_send_count.getText().toString().trim();
                couponMoney = tv_coupon_money.getText().toString().trim();
                conditionMoney = et_condition_money.getText().toString().trim();
                useStartTime = tv_use_start_time.getText().toString().trim();
                useEndTime = tv_use_end_time.getText().toString().trim();
                description = et_coupon_description.getText().toString().trim();
                // Every field must be non-empty after trimming; otherwise only the prompt to
                // complete the information is shown.
                if (!StringUtil.isEmpty(couponName) &&
                        !StringUtil.isEmpty(sendCount) &&
                        !StringUtil.isEmpty(couponMoney) &&
                        !StringUtil.isEmpty(conditionMoney) &&
                        !StringUtil.isEmpty(useStartTime) &&
                        !StringUtil.isEmpty(useEndTime) &&
                        !StringUtil.isEmpty(description)) {
                    // The minimum spend may equal the coupon value but not fall below it. With
                    // value 10, a minimum of 8 is rejected and a minimum of 10 goes on to the
                    // confirm dialog.
                    if(Double.valueOf(conditionMoney)<Double.valueOf(couponMoney)){
                        showMessage("条件金额不能小于优惠金额");
                    }else {
                        couponAdd();
                    }

                } else {
                    showMessage("请完善信息");
                }
                break;

            case R.id.ll_chose_money:
                couponMoney();
                break;
            case R.id.ll_use_start_time:
                // The type is set before the dialog opens because OnSelectDate, called back later,
                // has no other way to know which field to fill. A new picker is built on every
                // tap.
                pickTimeType = USE_TIME_START;
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.ll_use_end_time:
                pickTimeType = USE_TIME_END;
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            default:
                break;
        }
    }

    private void couponMoney() {
        showLoadingDialog();
        // The list is requested on every tap, but it is copied only while couponMoneys is null or
        // empty. After that the cached array is shown.
        marketingApi.getCouponMoneyList(Hawk.get("user_token", ""), 1)
                .enqueue(new CallBack<List<GetCouponMoneyListDto>>() {
                    @Override
                    public void success(List<GetCouponMoneyListDto> couponMoneyDtoList) {
                        dismissLoadingDialog();
                        if (couponMoneys == null || couponMoneys.length == 0) {
                            couponMoneys = new String[couponMoneyDtoList.size()];
                            for (int i = 0; i < couponMoneyDtoList.size(); i++) {
                                couponMoneys[i] = couponMoneyDtoList.get(i).getCouponValue() + "";
                            }
                            // The dialog is created only once, so later taps reuse it with the
                            // array it was first given.
                            if (wheelSingleDialog == null) {
                                wheelSingleDialog = new WheelSingleDialog(AddCouponActivity.this, "选择", couponMoneys, AddCouponActivity.this);
                            }
                            wheelSingleDialog.showDialog();
                        } else {
                            if (wheelSingleDialog == null) {
                                wheelSingleDialog = new WheelSingleDialog(AddCouponActivity.this, "选择", couponMoneys, AddCouponActivity.this);
                            }
                            wheelSingleDialog.showDialog();
                        }
                    }

                    @Override
                    public void fail(int code) {
                        // On failure only the loading dialog closes, and no picker is shown.
                        dismissLoadingDialog();
                    }
                });
    }

    private void couponAdd() {
        // The amount quoted here is the total field's current text, which is face value times
        // quantity as last computed.
        new IOSAlertDialog(this).builder().setTitle("提示").setMsg("优惠券发放总金额为" + tv_coupon_total_money.getText().toString().trim() + ",将在您的账号余额扣取")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                // Sends the values captured in click together with the token read from Hawk.
                // Nothing is saved until the user taps the positive button.
                marketingApi.saveCoupon(Hawk.get("user_token", ""), couponName, sendCount, couponMoney, conditionMoney, useStartTime, useEndTime, description)
                        .enqueue(new CallBack<SaveCouponDto>() {
                            @Override
                            public void success(SaveCouponDto response) {
                                dismissLoadingDialog();
                                // An isEnough of 0 keeps this screen open and offers a recharge,
                                // passing the total's text to TurnInActivity.rechargeBalance.
                                if (response.getIsEnough()==0) {
                                    new IOSAlertDialog(AddCouponActivity.this).builder().setTitle("提示").setMsg("账号余额不足请充值")
                                            .setNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            TurnInActivity.rechargeBalance(AddCouponActivity.this,tv_coupon_total_money.getText().toString().trim());
                                        }
                                    }).show();
                                } else {
                                    showMessage("添加成功");
                                    // Posting the coupon-change event before finish lets any
                                    // subscriber to that code react to the new coupon.
                                    EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_COUPON_CHANGE));
                                    finish();
                                }
                            }

                            @Override
                            public void fail(int code) {
                                dismissLoadingDialog();
                            }
                        });
            }
        }).show();
    }


    @Override
    public void onSelectItem(String item) {
        tv_coupon_money.setText(item);
        String singleMoney = tv_coupon_money.getText().toString().trim();
        String count = et_send_count.getText().toString();
        if (!StringUtil.isEmpty(singleMoney) && !StringUtil.isEmpty(count)) {
            tv_coupon_total_money.setText("" + Double.parseDouble(singleMoney) * Double.parseDouble(count));
        }else {
            tv_coupon_total_money.setText("0.0");
        }
    }

    @Override
    public void OnSelectDate(String selectDate) {
        // The picker's string carries Chinese year, month and day markers. The first two markers
        // become hyphens and the day marker is dropped, which gives a hyphen-separated
        // year-month-day.
        String time = selectDate.toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        // 103 and 104 match USE_TIME_START and USE_TIME_END; any other value leaves both fields
        // unchanged.
        if (pickTimeType == 103) {
            tv_use_start_time.setText(time);
        } else if (pickTimeType == 104) {
            tv_use_end_time.setText(time);
        }
    }
}
