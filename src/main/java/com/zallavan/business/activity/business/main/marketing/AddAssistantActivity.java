/*
 * Registers a new shop assistant under one of two types: an in-store clerk with a commission and a
 * discount limit, or a staff account attached to an existing in-store clerk. init picks the
 * starting type from the bundle's index, and later the type dialog changes it. The label text in
 * tv_chose_level is the state that every later step compares against. onGetCodeClick requests an
 * SMS code and starts the countdown. onOkClick validates all inputs in a fixed order and then
 * sends the registration request for the chosen type; on success that request posts an EventBus
 * event and closes the screen.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.auth.WebViewBusActivity;
import com.zallavan.business.activity.business.main.clerk.ChooseOneClerkActivity;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.api.HtmlApi;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.Des3Util;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.GetBtnCodeUtil;
import com.zallavan.business.utils.NumberUtil;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName: AddAssistantActivity
 */
public class AddAssistantActivity extends BaseActivity {
    @InjectView(R.id.phone_et)
    EditText mPhoneEt;
    @InjectView(R.id.btn_getcode)
    Button mGetCode;
    @InjectView(R.id.iv_choose)
    ImageView mProtocolRadio;

    @InjectView(R.id.clerk_name_et)
    EditText mClerkName;
    @InjectView(R.id.psw_et)
    EditText mPassWorld;
    @InjectView(R.id.percentage_et)
    EditText mPercentage;
    @InjectView(R.id.discout_et)
    EditText mDiscount;
    @InjectView(R.id.tv_getcode)
    EditText mGetCodeTv;

    @InjectView(R.id.ll_one_level)
    LinearLayout ll_one_level;

    @InjectView(R.id.rl_two_level)
    RelativeLayout rl_two_level;

    @InjectView(R.id.tv_chose_level)
    TextView tv_chose_level;

    @InjectView(R.id.tv_belong_one_level_name)
    TextView tv_belong_one_level_name;

    private GetBtnCodeUtil mBtnCodeUtil;
    private AlertDialog choseLevelDialog;
    private TextView tv_one_level;
    private TextView tv_two_level;
    private TextView tv_cancel;


    /**
     * Mirrors the type choice: 1 for the in-store type and 2 for the second type, set together
     * with isOneLevel wherever the label changes.
     */
    private int judeType = 1;

    private String phone;//手机号
    private String signature;
    private String vcode;//验证码

    private String nickname;//姓名
    private String password;
    private String secondCommissionPercent;
    private String discountMax;
    private String mClerkOneName;
    private String userAccount;

    /**
     * Read from the launch bundle. Only the value 1 starts the screen on the second type; any
     * other value, including a missing key read as 0, starts on the in-store type.
     */
    private int index;
    /**
     * User id of the in-store clerk returned by ChooseOneClerkActivity, sent as the parent in
     * addLevelTwo; it stays 0 until such a result arrives.
     */
    private int parentId;
    /**
     * Decides which protocol page protocol_tv opens.
     */
    private boolean isOneLevel;//是否是店内营业员

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            index = bundle.getInt("index");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_assistant;
    }


    @Override
    protected void init() {
        // The countdown helper drives the get-code button; it is started only after the code
        // request succeeds.
        mBtnCodeUtil = new GetBtnCodeUtil(mGetCode, "#fa6e1a");
        // The tag holds the protocol checkbox state as a Boolean. It must be set here because
        // onOkClick unboxes it directly.
        mProtocolRadio.setTag(false);
        if (index == 1) {
            tv_chose_level.setText("营业员工号");
            ll_one_level.setVisibility(View.GONE);
            rl_two_level.setVisibility(View.VISIBLE);
            judeType = 2;
            isOneLevel = false;
        } else {
            tv_chose_level.setText("店内营业员");
            ll_one_level.setVisibility(View.VISIBLE);
            rl_two_level.setVisibility(View.GONE);
            judeType = 1;
            isOneLevel = true;
        }
        // Limits the commission field to the range 0 to 50, the same ceiling onOkClick checks
        // again with BigDecimal.
        NumberUtil.setEditTextRange(mPercentage, 0, 50);
    }

    /**
     * Validates the phone number first; an empty or malformed number only shows a message and
     * sends nothing.
     */
    public void onGetCodeClick(View view) {
        phone = mPhoneEt.getText().toString();

        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
        } else {
            Integer msgType = 1;
            try {
                // The signature sent with the request is the DES3 encoding of the phone number. If
                // encoding throws, the stack trace is printed and signature keeps its previous
                // value, which is null on the first call.
                signature = Des3Util.encode(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // userType is derived from the label: the in-store label gives 2, the staff label
            // gives 3, and any other text, such as an empty label, leaves 1.
            int userType = 1;
            if ("店内营业员".equals(tv_chose_level.getText().toString().trim())) {
                userType = 2;
            } else if ("营业员工号".equals(tv_chose_level.getText().toString().trim())) {
                userType = 3;
            }
            Http.http.createApi(CommonApi.class)
                    .msg(phone, msgType, signature, userType)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            // The countdown starts only on success, so a failed request leaves the
                            // button usable at once.
                            mBtnCodeUtil.start();
                        }

                        @Override
                        public void fail(int code) {

                        }
                    });
        }
    }

    /**
     * Toggles the checkbox. A missing tag counts as unchecked, so the first tap marks it checked
     * and swaps in the checked image.
     */
    public void onProtocolClick(View view) {
        Object object = mProtocolRadio.getTag();
        boolean select = object == null ? false : (boolean) object;
        if (select) {
            mProtocolRadio.setTag(false);
            mProtocolRadio.setImageResource(R.drawable.unchecked);
        } else {
            mProtocolRadio.setTag(true);
            mProtocolRadio.setImageResource(R.drawable.checked);
        }

    }

    public void onAccountOkClick(View view) {
        WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1, 1);
    }

    /**
     * Handles the three views bound in the injector, choosing the action by view id.
     */
    @OnClick({R.id.ll_chose_level, R.id.rl_two_level, R.id.protocol_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_level:
                showChoseLevelDialog();
                break;
            case R.id.rl_two_level:
                Intent intent = new Intent(this, ChooseOneClerkActivity.class);
                // 30583 is the request code. onActivityResult compares the same number against the
                // result code.
                startActivityForResult(intent, 30583);
                break;
            case R.id.protocol_tv:
                // The protocol page and its type argument follow isOneLevel: ARTICLE_1_1 with 9
                // for the in-store type, ARTICLE_1_2 with 10 otherwise.
                if (isOneLevel) {
                    //协议
                    WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1_1, 9);
                } else {
                    //协议
                    WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1_2, 10);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose result code is 30583 is read. The clerk name is shown only when that
        // extra is present, while parentId falls back to 0 when the userId extra is absent.
        if (resultCode == 30583) {
            mClerkOneName = data.getStringExtra("clerkName");
            if (mClerkOneName != null) {
                tv_belong_one_level_name.setText(mClerkOneName);
            }
            parentId = data.getIntExtra("userId", 0);
        }
    }

    /**
     * Reads every field first, then checks them in this order: type label, name, phone, password,
     * type-specific fields, verification code, protocol. The first failure shows its message and
     * returns, so nothing is sent.
     */
    public void onOkClick(View view) {
        nickname = mClerkName.getText().toString().trim();
        phone = mPhoneEt.getText().toString().trim();
        password = mPassWorld.getText().toString().trim();
        secondCommissionPercent = mPercentage.getText().toString().trim();
        discountMax = mDiscount.getText().toString().trim();
        vcode = mGetCodeTv.getText().toString().trim();
        boolean protocol = (boolean) mProtocolRadio.getTag();
        if (StringUtil.isEmpty(tv_chose_level.getText().toString().trim())) {
            showMessage("请选择营业员类型");
            return;
        }
        if (CheckUtil.isNull(nickname)) {
            showMessage("请输入姓名");
            return;
        }
        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
            return;
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
            return;
        }
        // The password must be 6 to 16 alphanumeric characters.
        if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
            return;
        }

        if ("店内营业员".equals(tv_chose_level.getText().toString().trim())) {
            if (CheckUtil.isNull(secondCommissionPercent)) {
                showMessage("请输入提成比例");
                return;
            }
            // compareTo returns 1 only when the value exceeds 50. So "50" passes and "50.5" is
            // rejected.
            if (new BigDecimal(secondCommissionPercent).compareTo(new BigDecimal("50")) == 1) {
                showMessage("提成比例不能高于50%");
                return;
            }
            if (CheckUtil.isNull(discountMax)) {
                showMessage("请输入折扣限额");
                return;
            }
        } else if ("营业员工号".equals(tv_chose_level.getText().toString().trim())) {
            // The staff type needs an owning in-store clerk, whose name is shown only after a
            // picker result that carried a clerk name.
            if (StringUtil.isEmpty(tv_belong_one_level_name.getText().toString().trim()) || "".equals(tv_belong_one_level_name.getText().toString().trim())) {
                showMessage("请选择所属店内营业员");
                return;
            }
        }
        // The code must pass isVerificationCode with length 6.
        if (!CheckUtil.isVerificationCode(vcode, 6)) {
            showMessage("验证码格式错误");
            return;
        }
        if (!protocol) {
            showMessage("请勾选协议");
            return;
        }
        // Dispatch checks the label again; a label matching neither type sends no request.
        if ("店内营业员".equals(tv_chose_level.getText().toString().trim())) {
            registerOneClerk();
        } else if ("营业员工号".equals(tv_chose_level.getText().toString().trim())) {
            registerTwoClerk();
        }
    }

    //注册1级店员
    private void registerOneClerk() {
        showLoadingDialog();
        // Sends the stored token, or an empty string when none is saved, with the validated
        // fields. The commission string goes through Double.valueOf, and the discount limit goes
        // through Double into BigDecimal, so both strings must parse as numbers; the earlier
        // checks only ensure they are non-empty.
        Http.http.createApi(MarketingApi.class).addLevelOne(Hawk.get("user_token", ""), phone, password, nickname, Double.valueOf(secondCommissionPercent), BigDecimal.valueOf(Double.valueOf(discountMax).doubleValue()), vcode).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                context.dismissLoadingDialog();
                showMessage("注册成功");
                // The posted event tells other screens that an in-store clerk was added, before
                // this screen closes.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_ONE_ADD));//通知数据源改变
                AddAssistantActivity.this.finish();
            }

            @Override
            public void fail(int code) {
                // On failure only the loading dialog is closed; the form keeps its values so the
                // user can retry.
                AddAssistantActivity.this.dismissLoadingDialog();
            }
        });
    }

    //注册2级店员
    private void registerTwoClerk() {
        showLoadingDialog();
        // Staff registration sends parentId from the picker result in place of commission and
        // discount.
        Http.http.createApi(MarketingApi.class).addLevelTwo(Hawk.get("user_token", ""), phone, password, nickname, parentId, vcode).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                AddAssistantActivity.this.dismissLoadingDialog();
                showMessage("注册成功");
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_TWO_ADD));//通知数据源改变
                AddAssistantActivity.this.finish();
            }

            @Override
            public void fail(int code) {
                AddAssistantActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * 选择营业员等级
     */
    private void showChoseLevelDialog() {
        // The dialog is built once and reused; later calls only show it again with the same
        // listeners.
        if (choseLevelDialog == null) {
            LinearLayout payDialogLayout = (LinearLayout) LayoutInflater
                    .from(this).inflate(R.layout.dialog_assistant_chose_level,
                            null);
            tv_one_level = (TextView) payDialogLayout.findViewById(R.id.tv_one_level);
            tv_two_level = (TextView) payDialogLayout.findViewById(R.id.tv_two_level);
            tv_cancel = (TextView) payDialogLayout.findViewById(R.id.tv_cancel);
            tv_one_level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each choice updates the label, the visible section, judeType and isOneLevel
                    // together, the same values init sets, so later label checks and the protocol
                    // choice agree.
                    choseLevelDialog.dismiss();
                    tv_chose_level.setText("店内营业员");
                    ll_one_level.setVisibility(View.VISIBLE);
                    rl_two_level.setVisibility(View.GONE);
                    judeType = 1;
                    isOneLevel = true;
                }
            });
            tv_two_level.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseLevelDialog.dismiss();
                    tv_chose_level.setText("营业员工号");
                    ll_one_level.setVisibility(View.GONE);
                    rl_two_level.setVisibility(View.VISIBLE);
                    judeType = 2;
                    isOneLevel = false;
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choseLevelDialog.dismiss();
                }
            });
            choseLevelDialog = new AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            // show is called before the window's setContentView so that the custom layout replaces
            // the content the AlertDialog installs when it is first shown.
            choseLevelDialog.show();
            Window payDialogLayoutWindow = choseLevelDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            // Touches outside the dialog do not dismiss it; the cancel row closes it.
            choseLevelDialog.setCanceledOnTouchOutside(false);

            // The window attributes pin the dialog to the bottom of the screen at full width and
            // content height.
            WindowManager.LayoutParams wlp = payDialogLayoutWindow.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            payDialogLayoutWindow.setAttributes(wlp);
        } else {
            choseLevelDialog.show();
        }

    }
}
