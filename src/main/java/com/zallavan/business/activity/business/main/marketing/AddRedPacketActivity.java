/*
 * Screen for creating a red packet: the user picks a start and end day, picks a per-packet amount
 * from a server list, types name, count and description, and confirms. init sets the start day to
 * today and keeps the total label equal to amount times count as the count changes, and
 * onSelectItem repeats that sum when the amount changes. On confirm the six inputs are copied into
 * fields and checked for emptiness, then shown in a confirmation dialog whose positive button
 * sends them to the save API. The time callbacks rely on pickTimeType being set before a time
 * dialog opens.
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
import com.zallavan.business.dto.marketing.GetHongBaoMoneyListDto;
import com.zallavan.business.dto.marketing.SaveHongBaoDto;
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
 * 新增红包
 */
public class AddRedPacketActivity extends BaseActivity implements WheelSingleDialogIter, WheelTimePickerIter {


    /**
     * Values for pickTimeType that tell OnSelectDate which label gets the picked day; any other
     * value leaves both labels unchanged.
     */
    private static final int USE_TIME_START = 103;
    private static final int USE_TIME_END = 104;
    private WheelSingleDialog wheelSingleDialog;
    /**
     * Amount choices built from the server list in hongBaoMoney; while this holds entries, later
     * responses are not read.
     */
    private String[] moneys;
    private WheelTimePickerDialog wheelTimePickerDialog;
    private int pickTimeType;
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    @InjectView(R.id.tv_money)
    TextView tv_money;
    @InjectView(R.id.tv_redpacket_total_money)
    TextView tv_redpacket_total_money;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_count)
    EditText et_count;
    @InjectView(R.id.et_description)
    EditText et_description;
    /**
     * Trimmed copies of the inputs taken when confirm is pressed; the positive button of the
     * confirmation dialog reads these later.
     */
    private String name;
    private String count;
    private String money;
    private String startTime;
    private String endTime;
    private String description;
    private MarketingApi marketingApi;

    @Override
    protected void onGetBundle(Bundle data) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_add_red_packet;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        //设置默认时间为当前时间
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        tv_start_time.setText(formater.format(new Date()));
        et_count.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable as) {
                String money = tv_money.getText().toString().trim();
                String s = as.toString();
                if (StringUtil.isEmpty(money) || StringUtil.isEmpty(s)) {
                    tv_redpacket_total_money.setText("0.0");
                    return;
                }
                tv_redpacket_total_money.setText(Double.parseDouble(money) * Double.parseDouble(s) + "");
            }

        });
    }


    @OnClick({2131624310, 2131624312, 2131624280, 2131624183})
    public void click(View v) {
        // The ids compared here belong to the four views that the view injector gives listeners;
        // any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.ll_chose_money:
                //选择红包金额
                hongBaoMoney();
                break;
            case R.id.ll_start_time:
                // pickTimeType must be set before the dialog opens, because OnSelectDate reads it
                // to choose the label; each pick builds a new dialog.
                pickTimeType = USE_TIME_START;
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.ll_end_time:
                pickTimeType = USE_TIME_END;
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.tv_confirm:
                //新增红包
                name = et_name.getText().toString().trim();
                count = et_count.getText().toString().trim();
                money = tv_money.getText().toString().trim();
                startTime = tv_start_time.getText().toString().trim();
                endTime = tv_end_time.getText().toString().trim();
                description = et_description.getText().toString().trim();
                if (StringUtil.isEmpty(name) || StringUtil.isEmpty(count) || StringUtil.isEmpty(money) || StringUtil.isEmpty(startTime) ||
                        StringUtil.isEmpty(endTime) || StringUtil.isEmpty(description)) {
                    showMessage("请完善信息");
                    return;
                }
                hongBaoAdd();
                break;
        }
    }

    /**
     * Fetches the amount list each time the amount row is tapped, using the stored token, or an
     * empty string when none is saved. On success, if moneys already has entries, the cached
     * dialog is shown and the response is ignored. Otherwise moneys is rebuilt from each item's
     * hongbaoValue as text and a new dialog is built over it. A failure only closes the loading
     * dialog.
     */
    private void hongBaoMoney() {
        showLoadingDialog();
        marketingApi.getHongBaoMoneyList(Hawk.get("user_token", ""), 1).enqueue(new CallBack<List<GetHongBaoMoneyListDto>>() {
            @Override
            public void success(final List<GetHongBaoMoneyListDto> hongbaoMoneyDtoList) {
                dismissLoadingDialog();
                if (moneys != null && moneys.length != 0) {
                    if (wheelSingleDialog == null) {
                        wheelSingleDialog = new WheelSingleDialog(AddRedPacketActivity.this, "选择", moneys, AddRedPacketActivity.this);
                    }
                    wheelSingleDialog.showDialog();
                } else {
                    moneys = new String[hongbaoMoneyDtoList.size()];
                    for (int i = 0; i < hongbaoMoneyDtoList.size(); i++) {
                        moneys[i] = (hongbaoMoneyDtoList.get(i).getHongbaoValue() + "");
                    }
                    if (wheelSingleDialog == null || moneys.length != 0) {
                        wheelSingleDialog = new WheelSingleDialog(AddRedPacketActivity.this, "选择", moneys, AddRedPacketActivity.this);
                    }
                    wheelSingleDialog.showDialog();
                }

            }


            @Override
            public void fail(int errorCode) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Asks for confirmation, showing the current total label as the sum to be taken from the
     * balance; cancel does nothing. Confirm sends the stored fields to saveHongBao. An isEnough of
     * 0 opens a second dialog whose confirm starts the recharge screen with the same total. Any
     * other value reports success, posts BUSSINESS_RED_PACKET_CHANGE on the default event bus and
     * closes this screen.
     */
    private void hongBaoAdd() {
        new IOSAlertDialog(this).builder().setTitle("提示").setMsg("红包发放总金额为"+ tv_redpacket_total_money.getText().toString().trim()+",将在您的账号余额扣取")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                marketingApi.saveHongBao(Hawk.get("user_token", ""), name, count, money, startTime, endTime, description).enqueue(new CallBack<SaveHongBaoDto>() {
                    @Override
                    public void success(SaveHongBaoDto response) {
                        dismissLoadingDialog();
                        if (response.getIsEnough() == 0) {
                            //余额不足
                            new IOSAlertDialog(AddRedPacketActivity.this).builder().setTitle("提示").setMsg("账号余额不足请充值")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    TurnInActivity.rechargeBalance(AddRedPacketActivity.this,tv_redpacket_total_money.getText().toString().trim());
                                }
                            }).show();
                        } else {
                            showMessage("添加成功");
                            EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_RED_PACKET_CHANGE));
                            finish();
                        }
                    }

                    @Override
                    public void fail(int errorCode) {
                        dismissLoadingDialog();
                    }
                });
            }
        }).show();
    }

    @Override
    public void onSelectItem(String s) {
        tv_money.setText(s);
        String money = tv_money.getText().toString().trim();
        String string = et_count.getText().toString();
        if (StringUtil.isEmpty(money) || StringUtil.isEmpty(string)) {
            tv_redpacket_total_money.setText("0.0");
            return;
        }
        tv_redpacket_total_money.setText(Double.parseDouble(money) * Double.parseDouble(string) + "");
    }

    @Override
    public void OnSelectDate(String date) {
        // Turns the year, month and day markers into dashes, so text shaped like Y年M月D日 becomes
        // Y-M-D before it is shown.
        String s = date.toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        if (pickTimeType == USE_TIME_START) {
            tv_start_time.setText(s);
        } else if (pickTimeType == USE_TIME_END) {
            tv_end_time.setText(s);
        }
    }

    /**
     * Parses both strings with the given pattern, subtracts start from end in milliseconds and
     * integer-divides by 86,400,000, so two times 36 hours apart count as 1 day; the count is only
     * shown as a message. A parse failure is swallowed, and no message appears.
     */
    public int dateDiff(String startTime, String endTime, String format) {
        long diff;
        long day = 0;
        // 获得两个时间的毫秒时间差异
        try {
            // 按照传入的格式生成一个simpledateformate对象
            SimpleDateFormat sd = new SimpleDateFormat(format);
            long millisPerDay = 1000 * 24 * 60 * 60;// 一天的毫秒数
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
            day = diff / millisPerDay;// 计算差多少天
            showMessage("day:" + day);
        } catch (Exception e) {

        }

        return 0;
    }
}
