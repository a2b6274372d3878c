/*
 * Collects a seckill activity's name, price, per-user limit, quantity, date range, time slot and
 * product, checks them and submits them through MarketingApi.saveSeckill. Values arrive from three
 * places: the time-picker dialog calls OnSelectDate, the slot dialog calls onSelectItem, and the
 * chosen product arrives as an EventBus event in onEventComing, which also prefills the name and a
 * price at 80% of the product's price. pickTimeType is set just before a picker opens and decides
 * which date view OnSelectDate writes. On success the screen posts a change event and finishes.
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
import com.zallavan.business.dto.marketing.GetSeckillGoodsListDto;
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

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the listener for both its dialogs, so their results come back through onSelectItem and
 * OnSelectDate.
 */
public class AddSecKillActivity extends BaseActivity implements WheelSingleDialogIter, WheelTimePickerIter {


    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_price)
    EditText et_price;
    @InjectView(R.id.et_limit_count)
    EditText et_limit_count;
    @InjectView(R.id.et_count)
    EditText et_count;

    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    @InjectView(R.id.tv_time_sheet)
    TextView tv_time_sheet;
    @InjectView(R.id.tv_good)
    TextView tv_good;

    private MarketingApi marketingApi;
    private GetSeckillGoodsListDto secKillGoodDto;

    private WheelTimePickerDialog wheelTimePickerDialog;
    /**
     * Tags stored in pickTimeType; they only need to differ from each other and from the default
     * 0.
     */
    private static final int USE_TIME_START = 103;
    private static final int USE_TIME_END = 104;
    private int pickTimeType;
    /**
     * Index into timeSheets of the chosen slot, sent unchanged to saveSeckill; if the slot dialog
     * is never used it stays 0, the first slot, since the slot text view is not part of the
     * confirm check.
     */
    private int timeSlot;
    private String start;
    private String end;
    /**
     * Order matters: onSelectItem maps a selection back to its position here, and that position is
     * the slot value submitted.
     */
    private String[] timeSheets = new String[]{
            "10点场（10:00~14:00）", "14点场（14:00~18:00）", "18点场（18:00~0:00）", "0点场（0:00~2:00）"
    };
    private WheelSingleDialog wheelSingleDialog;

    private String activityName;
    private String activityPrice;
    private String limitQuantity;
    private String activityQuantity;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_add_seckill;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        // Only the start date is prefilled, with today's date; confirm stays blocked until the
        // end-date view also has text.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        tv_start_time.setText(formater.format(new Date()));
    }


    @OnClick({R.id.tv_confirm, R.id.ll_chose_good, R.id.ll_start_time, R.id.ll_end_time, R.id.ll_time_sheet})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_good:
                // No extras are passed; the chosen product comes back through the
                // BUSSINESS_SECKILL_GOOD_CHANGE event, not through an activity result.
                startActivity(null, SecKillChoseGoodActivity.class);
                break;
            case R.id.ll_start_time:
                pickTimeType = USE_TIME_START;
                // A new picker is built on each tap, while the slot dialog below is created once
                // and reused.
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.ll_end_time:
                pickTimeType = USE_TIME_END;
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", this);
                wheelTimePickerDialog.showDialog();
                break;
            case R.id.tv_confirm:
                activityName = et_name.getText().toString().trim();
                activityPrice = et_price.getText().toString().trim();
                limitQuantity = et_limit_count.getText().toString().trim();
                activityQuantity = et_count.getText().toString().trim();
                start = tv_start_time.getText().toString().trim();
                end = tv_end_time.getText().toString().trim();

                // Only presence is checked here, including that a product has been chosen; the
                // counts are parsed as integers in the next step.
                if (StringUtil.isEmpty(activityName)
                        || StringUtil.isEmpty(activityPrice)
                        || StringUtil.isEmpty(limitQuantity)
                        || StringUtil.isEmpty(activityQuantity)
                        || StringUtil.isEmpty(start)
                        || StringUtil.isEmpty(end)
                        || secKillGoodDto == null
                        ) {
                    showMessage("请完善信息");
                    break;
                }

                // A limit of 5 against a quantity of 3 is rejected, while equal values such as 3
                // and 3 pass.
                if (Integer.parseInt(limitQuantity) > Integer.parseInt(activityQuantity)) {
                    showMessage("限购数量不能大于秒杀数量");
                    break;
                }

                seckillAdd();


                break;
            case R.id.ll_time_sheet:
                // Created on the first tap and reused for every later one.
                if (wheelSingleDialog == null) {
                    wheelSingleDialog = new WheelSingleDialog(this, "选择", timeSheets, this);
                }
                wheelSingleDialog.showDialog();
                break;
        }
    }

    private void seckillAdd() {
        // The loading dialog is dismissed in both callbacks; fail shows no message of its own.
        showLoadingDialog();
        // Sends the product's item id and record id as two separate values, the dates exactly as
        // the text views show them, and the slot index.
        marketingApi.saveSeckill(Hawk.get("user_token", ""), activityName, secKillGoodDto.getItem_id(), secKillGoodDto.getId(), activityPrice, limitQuantity, activityQuantity, start, end, timeSlot)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("添加成功");
                        // Posts the seckill change code so subscribers to it can react before this
                        // screen closes.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_SECKILL_CHANGE));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }

    // 选择秒杀场次回调
    @Override
    public void onSelectItem(String item) {
        tv_time_sheet.setText(item);
        // Compares the item with each fixed label; if it matches none, timeSlot keeps its previous
        // value while the text view still shows the item.
        for (int i = 0; i < timeSheets.length; i++) {
            if (item.equals(timeSheets[i])) {
                timeSlot = i;
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this screen into event delivery, which the product selection depends
        // on.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BUSSINESS_SECKILL_GOOD_CHANGE) {
            secKillGoodDto = (GetSeckillGoodsListDto) event.getData();
            tv_good.setText(secKillGoodDto.getTitle());
            et_name.setText(secKillGoodDto.getTitle());
            // The suggested price is 80% of the product price, rounded half-up to two decimals:
            // 12.345 × 0.8 = 9.876, shown as 9.88; the user can still edit it.
            et_price.setText(secKillGoodDto.getPrice().multiply(new BigDecimal("0.8")).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        }
    }

    // 选择日子
    @Override
    public void OnSelectDate(String selectDate) {
        // Turns the picker's year and month markers into dashes and drops the day marker, giving a
        // dash-separated date string.
        String time = selectDate.toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        // If pickTimeType holds neither tag, the picked date is discarded.
        if (pickTimeType == USE_TIME_START) {
            tv_start_time.setText(time);
        } else if (pickTimeType == USE_TIME_END) {
            tv_end_time.setText(time);
        }
    }

}
