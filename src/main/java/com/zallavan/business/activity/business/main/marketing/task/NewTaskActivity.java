/*
 * Builds and submits a marketing task form. The user picks a task type, an existing product or
 * activity, dates, a day limit and a visibility group, and types a name, sales target, reward,
 * participant count and description. Choices come back three ways: onActivityResult for the type
 * and visibility screens, the wheel dialog callbacks for dates and the day limit, and event-bus
 * messages in onEventComing for the picked product or activity. Each path writes a TextView and,
 * for some choices, a field such as mTaskType or mTaskObjectType. Two text watchers keep the total
 * payout equal to reward times participants. On apply, mType selects reviewTask or newTask;
 * newTask validates, confirms the total, calls saveGoodTask, and then either offers a recharge or
 * posts a list refresh and finishes.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.settlement.TurnInActivity;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.business.TaskDto;
import com.zallavan.business.dto.marketing.GetGoListOfTaskDto;
import com.zallavan.business.dto.marketing.GetGoodsListOfTaskDto;
import com.zallavan.business.dto.marketing.SaveGoodTaskDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.Constant;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.WheelSingleDialog;
import com.zallavan.business.widget.WheelTimePickerDialog;
import com.zallavan.business.widget.wheel.WheelSingleDialogIter;
import com.zallavan.business.widget.wheel.WheelTimePickerIter;
import com.library.dto.MessageEvent;
import com.library.utils.BigDecimalUtil;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：新增任务
 */
public class NewTaskActivity extends BaseActivity implements WheelTimePickerIter , WheelSingleDialogIter{

    //选中的项目类型
    private String mTaskTypeName;
    /**
     * Labels "1" to "30", filled in init and offered by the single-item wheel as the task day
     * limit.
     */
    private String[] days;
    //弹出型dialog(时间选择器)
    private WheelTimePickerDialog wheelTimePickerDialog;
    //弹出型dialog(单项选择器)
    private WheelSingleDialog wheelSingleDialog;
    /**
     * Built on the first showInstruction call and reused afterwards.
     */
    private IOSAlertDialog instructionDialog;
    /**
     * 0 when the start-time row opened the date wheel, 1 for the end-time row. OnSelectDate reads
     * it to know which field the picked date belongs to.
     */
    private int type_choose_time; //选择的开始时间/结束时间
    /**
     * Product and activity chosen in the chooser screen. They are set in onEventComing and cleared
     * whenever the type row or the chooser row is tapped. newTask sends each id, or null when
     * unset.
     */
    private GetGoodsListOfTaskDto mProductData;
    private GetGoListOfTaskDto mActivityData;
    private TaskDto mTaskDto ; //任务详情的参数
    /**
     * mTaskType is 1, 2 or 3 for the three task types and starts at 1. mTaskObjectType is 1, 2 or
     * 3 for the visibility group and stays null until a group is picked.
     */
    private Integer mTaskType = 1, mTaskObjectType; //任务的类型 , 可见对象
    private long mTaskId;
    /**
     * Compared with Constant.TASK_REVIEW_TYPE_VALUE to choose review mode over new-task mode. It
     * stays 0 when no bundle arrives.
     */
    private int mType;

    //收到消息后刷新任务审核显示
    private Handler mHandler = new Handler() {
        // Any message redraws the form from mTaskDto, so mTaskDto must be non-null before a
        // message is sent.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initView();
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
        // getLong and getInt return 0 for absent keys.
        if (bundle != null){
            mTaskId = bundle.getLong("task_review_id");
            mType = bundle.getInt("task_review_type_key");
        }
    }

    /**
     * These fields are assigned from the layout by NewTaskActivity$$ViewInjector and nulled again
     * by its reset.
     */
    @InjectView(R.id.tv_end_time)
    TextView tv_end_time;
    @InjectView(R.id.tv_start_time)
    TextView tv_start_time;
    @InjectView(R.id.tv_task_type)
    TextView tv_task_type; //任务类型
    @InjectView(R.id.tv_cansee_obeject)
    TextView tv_cansee_obeject; //可见对象
    /**
     * The text doubles as selection state. The placeholder strings set in OnClick and
     * onActivityResult are what the validators compare against to detect that nothing was chosen.
     */
    @InjectView(R.id.choose_already_product_tv)
    TextView choose_already_product_tv; //选择已有商品/活动
    @InjectView(R.id.rl_choose_alreadys)
    LinearLayout rl_choose_alreadys;
    @InjectView(R.id.tv_task_name)
    EditText tv_task_name; //任务名称
    @InjectView(R.id.target_num)
    EditText target_num; //销售目标
    @InjectView(R.id.tv_task_reward)
    EditText tv_task_reward; //任务赏金
    @InjectView(R.id.tv_task_joinpeople)
    EditText tv_task_joinpeople; //参与人数
    /**
     * Filled by the day-limit wheel, or automatically with the date interval in OnSelectDate.
     */
    @InjectView(R.id.tv_time_limit)
    TextView tv_time_limit; //时间限制
    @InjectView(R.id.tv_task_total_money)
    TextView tv_task_total_money; //发放的总金额
    @InjectView(R.id.task_describe)
    EditText task_describe; //任务描述
    @Override
    protected int getViewId() {
        return R.layout.activity_newtask_bus;
    }

    @Override
    protected void init() {
        // Index i holds i+1, so the wheel shows "1" through "30".
        days = new String[30];
        for (int i = 0; i < 30; i++) {
            days[i] = (i+1)+"";
        }

        // Review mode only shows the loading dialog here. New-task mode pre-fills today in the
        // same yyyy-MM-dd form that daysBetween parses.
        if (mType == Constant.TASK_REVIEW_TYPE_VALUE){ //任务审核
            initData();
        }else {
            //默认显示当前日期
            SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
            tv_start_time.setText(formater.format(new Date()));
        }

        // Both watchers compute the same total, so editing either field refreshes it. For example,
        // reward "2.5" and participants "4" give the product 10 from BigDecimalUtil.mul.
        tv_task_reward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String singleMoney = s.toString();
                String count = tv_task_joinpeople.getText().toString().trim();
                // An empty field gives "0.0" rather than a partial product.
                if (StringUtil.isEmpty(singleMoney) || StringUtil.isEmpty(count)) {
                    tv_task_total_money.setText("0.0");
                } else {
                    try {
                        tv_task_total_money.setText("" + BigDecimalUtil.mul(Double.parseDouble(singleMoney), Double.parseDouble(count)));
                    } catch (NumberFormatException e) {
                        tv_task_total_money.setText("0.0");
                    }
                }
            }
        });

        tv_task_joinpeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String singleMoney = tv_task_reward.getText().toString().trim();
                String count = s.toString();
                if (StringUtil.isEmpty(singleMoney) || StringUtil.isEmpty(count)) {
                    tv_task_total_money.setText("0.0");
                } else {
                    try {
                        tv_task_total_money.setText("" + BigDecimalUtil.mul(Double.parseDouble(singleMoney), Double.parseDouble(count)));
                    } catch (NumberFormatException e) {
                        tv_task_total_money.setText("0.0");
                    }
                }
            }
        });
    }

    /**
     * 初始化任务审核显示
     */
    private void initView() {
        //任务类型
        if (mTaskDto.getType() == 1){ //产品销售
            // Types 1 and 2 fill in the chosen item's name and the sales target. Type 3 hides the
            // chooser row, since that type takes no product or activity.
            tv_task_type.setText("产品销售");
            choose_already_product_tv.setText(mTaskDto.getItemName());//已有商品名称
            target_num.setText(mTaskDto.getNum() + ""); //销售目标
            mTaskType = 1;
        }else if (mTaskDto.getType() == 2){ //全民拼购
            tv_task_type.setText("全民拼购");
            choose_already_product_tv.setText(mTaskDto.getGoName());//已有活动名称
            target_num.setText(mTaskDto.getNum() + ""); //销售目标
            mTaskType = 2;
        }else if (mTaskDto.getType() == 3){ //赏金互动
            tv_task_type.setText("赏金互动");
            rl_choose_alreadys.setVisibility(View.GONE);
            mTaskType = 3;
        }

        tv_task_name.setText(mTaskDto.getTitle());//任务名称
        tv_task_reward.setText(mTaskDto.getReward() + ""); //任务赏金
        tv_task_joinpeople .setText(mTaskDto.getPeople() + ""); //参与人数
        tv_start_time.setText(DateUtil.parseToDate(mTaskDto.getStartTime())); //开始时间
        tv_end_time.setText(DateUtil.parseToDate(mTaskDto.getEndTime())); //结束时间
        tv_time_limit .setText(mTaskDto.getLimitTime()); //任务限时
        task_describe.setText(mTaskDto.getTaskDesc()); //任务描述

        // Visibility codes map to labels the same way onActivityResult maps labels back to codes,
        // so both directions must change together.
        if (mTaskDto.getObjects() == 1){
            tv_cansee_obeject.setText("全平台");
        }else if (mTaskDto.getObjects() == 3){
            tv_cansee_obeject.setText("平台营业员工号");
        }else if (mTaskDto.getObjects() == 2){
            tv_cansee_obeject.setText("本店营业员工号");
        }
    }

    /**
     * 任务审核的数据加载
     */
    private void initData() {
        // Only the loading dialog is shown; this method neither loads review data nor dismisses
        // the dialog.
        showLoadingDialog();
    }

    /**
     * One handler serves all seven rows and the apply button, wired by the injector; the view id
     * picks the branch.
     */
    @OnClick({R.id.rl_instruction, R.id.rl_task_type, R.id.rl_choose_alreadys, R.id.rl_start_time,
            R.id.rl_end_time, R.id.rl_task_limit, R.id.rl_cansee_obeject, R.id.btn_apply})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_instruction:
                showInstruction();
                break;
            case R.id.rl_task_type: //点击任务类型
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type_or_object", 1);
                Intent intent1 = new Intent(this, TaskTypeActivity.class);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, Constant.CHOOSE_TASK_TYPE);

                //清空所有可能更新的数据
                tv_cansee_obeject.setText("");
                // A new type invalidates the visibility choice and any picked product or activity,
                // so they are cleared now. mTaskType itself changes only when a result comes back
                // in onActivityResult.
                mTaskObjectType = null;
                mProductData = null;
                mActivityData = null;
                break;
            case R.id.rl_choose_alreadys: //点击选择已有商品/活动
                //清空所有可能更新的数据
                mProductData = null;
                mActivityData = null;

                // The placeholder is set before the chooser opens. Backing out without a choice
                // therefore leaves the form failing validation with the matching message. Type 3
                // adds no extra, but its row is hidden.
                Bundle bundle3 = new Bundle();
                if (mTaskType == 1){ //产品销售
                    bundle3.putInt("good_or_activity", 1); //1代表已有商品 ， 2代表已有活动
                    choose_already_product_tv.setText("选择已有商品");
                }else if (mTaskType == 2){ //全民拼购
                    bundle3.putInt("good_or_activity", 2);
                    choose_already_product_tv.setText("选择已有活动");
                }
                Intent intent3 = new Intent(this , ChooseAlreadyHasActivity.class);
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, Constant.GOOD_OR_ACTIVITY_CODE);
                break;
            case R.id.rl_start_time: //开始时间(日历)
                // A new dialog is built on each tap. type_choose_time is set right after showing
                // it and read later in OnSelectDate.
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", NewTaskActivity.this);
                wheelTimePickerDialog.showDialog();
                type_choose_time = 0;
                break;
            case R.id.rl_end_time: //结束时间(日历)
                wheelTimePickerDialog = new WheelTimePickerDialog(this, "选择时间", NewTaskActivity.this);
                wheelTimePickerDialog.showDialog();
                type_choose_time = 1;
                break;
            case R.id.rl_task_limit: //选择任务限时（天）
                wheelSingleDialog = new WheelSingleDialog(this, "选择任务限时（天）", days, this);
                wheelSingleDialog.showDialog();
                break;
            case R.id.rl_cansee_obeject: //可见对象
                // The old group is cleared before picking, so cancelling the picker leaves it
                // empty and validation then asks for a group.
                tv_cansee_obeject.setText("");
                mTaskObjectType = null;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type_or_object", 2);
                Intent intent2 = new Intent(this, TaskTypeActivity.class);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, Constant.CHOOSE_TASK_OBJECT);
                break;
            case R.id.btn_apply: //提交申请
                //任务审核或新增任务
                if (mType == Constant.TASK_REVIEW_TYPE_VALUE){
                    reviewTask();
                }else {
                    newTask();
                }
                break;
        }
    }

    private void showInstruction() {
        // The first call builds and shows the dialog; later calls show the same instance again.
        // The positive button's listener has an empty body.
        if (instructionDialog == null) {
            instructionDialog = new IOSAlertDialog(this).builder().setTitle("提示")
                    .setMsg("商家可在编辑框，选择发放的参与人数，任务的赏金，完成任务指标。" +
                            "用户完成任务后，方可结算到任务奖金，未完成的用户与未领取成功的用户，" +
                            "结算完后任务奖金T+1将返回商家账号余额。").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            instructionDialog.show();
        } else {
            instructionDialog.show();
        }
    }

    /**
     * 任务审核
     */
    private void reviewTask() {
        // Uses the same checks as newTask, except that it does not test the day limit against the
        // date interval. A form that passes only shows the loading dialog.
        String taskType = tv_task_type.getText().toString().trim();
        String taskName = tv_task_name.getText().toString().trim();//任务名称
        String chooseProAct = choose_already_product_tv.getText().toString().trim();//选择已有商品/活动
        String targetNum = target_num.getText().toString().trim();//销售目标
        String reward = tv_task_reward.getText().toString().trim(); //任务赏金
        String joinPeople = tv_task_joinpeople.getText().toString().trim(); //参与人数
        String timeLimit = tv_time_limit.getText().toString().trim(); //时间限制
        task_describe.getText().toString().trim(); //任务描述
        String startTime = tv_start_time.getText().toString().trim(); //开始时间
        String endTime = tv_end_time.getText().toString().trim(); //结束时间
        String canSeeObject = tv_cansee_obeject.getText().toString().trim(); //可见对象

        // Checks stop at the first failure, and each failure shows one message.
        if (CheckUtil.isNull(taskType)){
            showMessage("请选择任务类型");
        }else if (CheckUtil.isNull(taskName)){
            showMessage("请选择任务名称");
        }else {
            if (mTaskType == 1 || mTaskType == 2){ //产品销售/全民拼购类型
                //选择商品
                if (mTaskType == 1 && "选择已有商品".equals(chooseProAct)){
                    showMessage("请选择已有商品");
                    return;
                }
                //选择活动
                if (mTaskType == 2 && "选择已有活动".equals(chooseProAct)){
                    showMessage("请选择已有活动");
                    return;
                }
                if (CheckUtil.isNull(targetNum)){
                    showMessage("请填写销售量");
                    return;
                }
            }
            if (CheckUtil.isNull(reward)){
                showMessage("请填写任务赏金");
            }else if (CheckUtil.isNull(joinPeople)){
                showMessage("请填写参与任务的人数");
            }else if (CheckUtil.isNull(startTime)){
                showMessage("请选择开始领取时间）");
            }else if (CheckUtil.isNull(endTime)){
                showMessage("请选择结束领取时间）");
            }else if (CheckUtil.isNull(timeLimit)){
                showMessage("请填写参与任务限时（天）");
            }else if (CheckUtil.isNull(canSeeObject)){
                showMessage("请选择可以看到任务的对象");
            }else {
                showLoadingDialog();
            }
        }
    }

    //发布新任务
    private void newTask() {
        // These locals are read again later inside the confirm button's listener, where they
        // become the request arguments.
        String taskType = tv_task_type.getText().toString().trim();
        String taskName = tv_task_name.getText().toString().trim();//任务名称
        String chooseProAct = choose_already_product_tv.getText().toString().trim();//选择已有商品/活动
        String targetNum = target_num.getText().toString().trim();//销售目标
        String reward = tv_task_reward.getText().toString().trim(); //任务赏金
        String joinPeople = tv_task_joinpeople.getText().toString().trim(); //参与人数
        String timeLimit = tv_time_limit.getText().toString().trim(); //时间限制
        String taskDesc = task_describe.getText().toString().trim(); //任务描述
        String startTime = tv_start_time.getText().toString().trim(); //开始时间
        String endTime = tv_end_time.getText().toString().trim(); //结束时间
        String canSeeObject = tv_cansee_obeject.getText().toString().trim(); //可见对象

        if (CheckUtil.isNull(taskType)){
            showMessage("请选择任务类型");
        }else if (CheckUtil.isNull(taskName)){
            showMessage("请选择任务名称");
        }else {
            // Only types 1 and 2 need a chosen item and a sales target; type 3 skips straight to
            // the reward check. Placeholder text means nothing was picked.
            if (mTaskType == 1 || mTaskType == 2){ //产品销售/全民拼购类型
                //选择活动
                if (mTaskType == 2 && "选择已有活动".equals(chooseProAct)){
                    showMessage("请选择已有活动");
                    return;
                }
                //选择商品
                if (mTaskType == 1 && "选择已有商品".equals(chooseProAct)){
                    showMessage("请选择已有商品");
                    return;
                }
                if (CheckUtil.isNull(targetNum)){
                    showMessage("请填写销售量");
                    return;
                }
            }
            if (CheckUtil.isNull(reward)){
                showMessage("请填写任务赏金");
            }else if (CheckUtil.isNull(joinPeople)){
                showMessage("请填写参与任务的人数");
            }else if (CheckUtil.isNull(startTime)){
                showMessage("请选择开始领取时间）");
            }else if (CheckUtil.isNull(endTime)){
                showMessage("请选择结束领取时间）");
            }else if (CheckUtil.isNull(timeLimit)){
                showMessage("请填写参与任务限时（天）");
            }else if (Integer.valueOf(timeLimit) > daysBetween(startTime,endTime)){
                showMessage("任务限时不能大于开始时间与结束时间的间隔");
            }else if (CheckUtil.isNull(canSeeObject)){
                showMessage("请选择可以看到任务的对象");
            }else {
                // The user confirms the total shown in tv_task_total_money before any request is
                // made. Cancel leaves the form as it is.
                IOSAlertDialog dialog = new IOSAlertDialog(this).builder().setTitle("提示")
                        .setMsg("任务发放总金额为" + tv_task_total_money.getText().toString().trim() + ",将在您的账号余额扣取")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoadingDialog();
                                // new BigDecimal(reward) and Integer.valueOf(joinPeople) run while
                                // the call arguments are built. Bad numbers therefore throw before
                                // enqueue and reach the catch below, and no request is sent.
                                try {
                                // The token is read from Hawk under "user_token", with "" when
                                // absent. Product and activity ids go as null when not chosen, and
                                // mTaskType and mTaskObjectType are sent as their codes.
                                Http.http.createApi(MarketingApi.class)
                                        .saveGoodTask(Hawk.get("user_token",""),
                                                taskName,
                                                mProductData == null ? null : mProductData.getId(),
                                                mActivityData == null ? null : mActivityData.getId(),
                                                targetNum,mTaskType, new BigDecimal(reward),
                                                Integer.valueOf(joinPeople),
                                                startTime,endTime, timeLimit,mTaskObjectType,
                                                taskDesc)
                                        .enqueue(new CallBack<SaveGoodTaskDto>() {
                                            @Override
                                            public void success(SaveGoodTaskDto taskDto) {
                                                dismissLoadingDialog();
                                                // getIsEnough of 0 is treated as an insufficient
                                                // balance. The dialog offers a recharge for the
                                                // shown total, and the form stays open.
                                                if (taskDto.getIsEnough() == 0){
                                                    IOSAlertDialog dialog = new IOSAlertDialog(NewTaskActivity.this).builder().setTitle("提示")
                                                            .setMsg("账号余额不足请充值")
                                                            .setNegativeButton("取消", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {

                                                                }
                                                            }).setPositiveButton("确定", new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    TurnInActivity.rechargeBalance(NewTaskActivity.this,tv_task_total_money.getText().toString().trim());
                                                                }
                                                            });
                                                    dialog.show();
                                                }else {
                                                    showMessage("新增任务成功");
                                                    // Posting TASKLIST_REFRESH lets listeners reload the
                                                    // task list before this screen finishes.
                                                    EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.TASKLIST_REFRESH));
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void fail(int errorCode) {
                                                // Failure only hides the loading dialog; no message
                                                // is shown here.
                                                dismissLoadingDialog();
                                            }
                                        });
                                } catch (NumberFormatException e) {
                                    dismissLoadingDialog();
                                    showMessage("请输入正确的数字");
                                }

                            }
                        });
                dialog.show();
            }
        }
    }

    /**
     * 计算两个日期之间相隔的天数
     *
     * @return 相隔的天数
     */
    public static int daysBetween(String smdate, String bdate) {
        // The result stays 0 when either string fails to parse, the same as for identical dates.
        int between_days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
            // Parsing both dates in UTC keeps every day exactly 24 hours long, so daylight-saving
            // shifts cannot turn a whole-day gap into a fraction.
            sdf.setTimeZone( TimeZone.getTimeZone( "UTC" ) );
            Calendar cal = Calendar.getInstance();
            cal.setTime( sdf.parse(smdate) );
            long startMillis = cal.getTimeInMillis();
            cal.setTime( sdf.parse(bdate) );
            long endMillis = cal.getTimeInMillis();
            // This is the whole-day difference, negative when bdate is earlier. Consecutive days
            // give 86400000 / 86400000 = 1.
            long days = ( endMillis - startMillis ) / ( 1000 * 3600 * 24 );
            between_days = Integer.parseInt( String.valueOf( days ) );

        }catch(Exception e){
        }
        return between_days;
    }

    /**
     * 选择日历后返回
     * @param selectDate
     */
    @Override
    public void OnSelectDate(String selectDate) {
        // The picker's year and month markers become hyphens and the day marker is dropped, giving
        // the text daysBetween parses.
        String time = selectDate.toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        //开始时间
        if (type_choose_time == 0) {
            if (!StringUtil.isEmpty(tv_end_time.getText().toString().trim())){ //结束时间不为空
                int daysBetween = daysBetween(time,tv_end_time.getText().toString().trim());
                // At least one day must separate the dates. A same-day pair or an unparseable date
                // gives 0 and is refused. An accepted interval also overwrites tv_time_limit as
                // the default day limit.
                if (daysBetween > 0){
                    tv_time_limit.setText(daysBetween + "");
                    tv_start_time.setText(time);
                }else {
                    showMessage("开始时间不能大于结束时间");
                }
            }else { //结束时间为空
                // With no end date yet there is nothing to compare against, so the start is taken
                // as is.
                tv_start_time.setText(time);
            }
        }
        //结束时间
        else if (type_choose_time == 1){
            if (!StringUtil.isEmpty(tv_start_time.getText().toString().trim())){//开始时间不为空
                // Mirrors the start-date rule with the arguments swapped, so an end date before or
                // on the start date is refused.
                int daysBetween = daysBetween(tv_start_time.getText().toString().trim(), time);
                if (daysBetween > 0){
                    tv_time_limit.setText(daysBetween + "");
                    tv_end_time.setText(time);
                }else {
                    showMessage("结束时间不能小于开始时间");
                }
            }else { //开始时间为空
                tv_end_time.setText(time);
            }
        }
    }

    /**
     * 选择单项选择器之后返回项目名称
     * @param item
     */
    @Override
    public void onSelectItem(String item) {
        // item is one of the days labels, so the limit is always between 1 and 30 when set here.
        tv_time_limit.setText(item);
    }

    /**
     * 选择好任务类型后返回
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A null intent or a missing extra leaves the form unchanged.
        // Both requests reuse mTaskTypeName for the returned label.
        switch (requestCode) {
            //任务类型
            case Constant.CHOOSE_TASK_TYPE:
                if (data != null) {
                    mTaskTypeName = data.getStringExtra("choose_task_type_name");
                    if (mTaskTypeName != null) {
                        tv_task_type.setText(mTaskTypeName);
                        //产品销售
                        if ("产品销售".equals(mTaskTypeName)){
                            choose_already_product_tv.setText("选择已有商品");
                            mTaskType = 1;
                            rl_choose_alreadys.setVisibility(View.VISIBLE);
                            task_describe.setText("在规定时间内，分享本任务中的产品，并进行销售，即可获得提成，如果完成任务还能领取赏金和经验哦！");
                        } else if ("全民拼购".equals(mTaskTypeName)){
                            choose_already_product_tv.setText("选择已有活动");
                            mTaskType = 2;
                            rl_choose_alreadys.setVisibility(View.VISIBLE);
                            task_describe.setText("在规定时间内，分享本抽奖活动，一旦开奖，即可领取提成哦！");
                        }else if ("赏金互动".equals(mTaskTypeName)){
                            // Type 3 hides the chooser row. choose_already_product_tv keeps its
                            // old text, which the validators ignore for this type.
                            rl_choose_alreadys.setVisibility(View.GONE);
                            mTaskType = 3;
                            task_describe.setText("到指定位置商家确认！方可领取奖金哦！");
                        }
                    }
                }
                break;
            //可见对象
            case Constant.CHOOSE_TASK_OBJECT:
                if (data != null) {
                    mTaskTypeName = data.getStringExtra("choose_task_type_name");
                    if (mTaskTypeName != null) {
                        tv_cansee_obeject.setText(mTaskTypeName);
                        // Maps labels back to codes 1, 3 and 2, matching initView.
                        if ("全平台".equals(mTaskTypeName)){
                            mTaskObjectType = 1;
                        }else if ("平台营业员工号".equals(mTaskTypeName)){
                            mTaskObjectType = 3;
                        }else if("本店营业员工号".equals(mTaskTypeName)){
                            mTaskObjectType = 2;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 选择了已有商品/活动之后返回
     * @param event
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Replacing the placeholder with the product's title is what lets validation pass; the
        // text color also switches to color4a.
        if (event.getEventCode() == EventBusConstants.TASK_CHOOSE_PRODUCT){ //已有商品
            mProductData = (GetGoodsListOfTaskDto) event.getData();
            choose_already_product_tv.setText(mProductData.getTitle());
            choose_already_product_tv.setTextColor(getResources().getColor(R.color.color4a));
            LogUtil.d("mProductData:" + mProductData.getId());
        }else if (event.getEventCode() == EventBusConstants.TASK_CHOOSE_ACTIVITY){ //已有活动
            // Same handling for an activity, using its name instead of a title.
            mActivityData = (GetGoListOfTaskDto) event.getData();
            choose_already_product_tv.setTextColor(getResources().getColor(R.color.color4a));
            choose_already_product_tv.setText(mActivityData.getName());
            LogUtil.d("mActivityData:" + mActivityData.getId());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this screen into event-bus binding, which onEventComing relies on
        // for the chooser's selections.
        return true;
    }

}
