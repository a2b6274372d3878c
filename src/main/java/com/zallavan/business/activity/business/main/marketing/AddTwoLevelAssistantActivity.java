/*
 * Registers a second-level assistant under a chosen first-level assistant. The parent defaults to
 * the assistant passed in the bundle and can be replaced by picking one in ChooseOneClerkActivity,
 * whose result updates both the shown name and parentId. A verification code is requested with a
 * signature that Des3Util builds from the phone number, and a successful request starts the button
 * countdown. onOkClick checks the form in a fixed order and reports only the first rule that
 * fails, then registerTwoClerk submits the form and posts an add event on success.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.auth.WebViewBusActivity;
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
import com.zallavan.business.activity.business.main.clerk.ChooseOneClerkActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class AddTwoLevelAssistantActivity extends BaseActivity {

    @InjectView(R.id.phone_et)
    EditText mPhoneEt;
    @InjectView(R.id.btn_getcode)
    Button mGetCode;
    @InjectView(R.id.iv_choose)
    ImageView mProtocolRadio; //协议选择按钮
    @InjectView(R.id.clerk_name_et)
    EditText mClerkName;    //二级昵称
    @InjectView(R.id.psw_et)
    EditText mPassWorld;    //密码
    @InjectView(R.id.tv_getcode)
    EditText mGetCodeTv;   //手机验证码

    @InjectView(R.id.tv_belong_one_level_name)
    TextView tv_belong_one_level_name;    // 所属一级

    @InjectView(R.id.rl_two_level)
    LinearLayout rl_two_level;

    private GetBtnCodeUtil mBtnCodeUtil; //倒计时

    private String phone;   //电话
    private String signature;
    private String vcode;    //输入的验证码
    private String mClerkOneName;   //一级助理名字
    private String nickname;    //姓名
    private String password; //   密码

    private int assistantId;
    private String assistantName;

    // 所属一级上级信息
    private int parentId;


    @Override
    protected void onGetBundle(Bundle bundle) {
        // When a key is absent, getInt yields 0 and getString yields null, so the parent would
        // then be 0 with an empty label.
        assistantId = bundle.getInt("assistantId");
        assistantName = bundle.getString("assistantName");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_two_level_assistant;
    }

    @Override
    protected void init() {
        // init also seeds the protocol tag with false; onOkClick unboxes that tag as a boolean, so
        // the tag must be set before any confirm.
        mBtnCodeUtil = new GetBtnCodeUtil(mGetCode, "#fa6e1a");
        //默认为false
        mProtocolRadio.setTag(false);
        tv_belong_one_level_name.setText(assistantName);

        // The bundle's assistant is the default parent, and onActivityResult may overwrite it.
        parentId = assistantId;
    }

    /**
     * 获取验证码
     */
    public void onGetCodeClick(View view) {
        phone = mPhoneEt.getText().toString();
        // The phone is read untrimmed here, unlike in onOkClick, so surrounding spaces reach the
        // format check.
        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
            return;
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
            return;
        }

        Integer msgType = 0;
        // If encoding throws, the stack trace is printed, signature keeps its earlier value (null
        // on first use) and the request is still sent.
        try {
            signature = Des3Util.encode(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Http.http.createApi(CommonApi.class)
                .msg(phone, msgType, signature, 2)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        // The countdown starts only after the server accepts the request; a
                        // failure leaves the button as it was.
                        mBtnCodeUtil.start();
                    }

                    @Override
                    public void fail(int code) {

                    }
                });
    }


    /**
     * 协议选择按钮
     */
    public void onProtocolClick(View view) {
        Object object = mProtocolRadio.getTag();
        boolean select;
        // A missing tag counts as unchecked, so the first tap checks the box.
        if (object == null) {
            select = false;
        } else {
            select = (Boolean) object;
        }
        if (select) {
            mProtocolRadio.setTag(false);
            mProtocolRadio.setImageResource(R.drawable.unchecked);
        } else {
            mProtocolRadio.setTag(true);
            mProtocolRadio.setImageResource(R.drawable.checked);
        }
    }

    /**
     * 用户协议
     */
    public void onAccountOkClick(View view) {
        // Opens the same page as the protocol_tv branch of OnClick.
        WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1_2, 10);
    }

    @OnClick({R.id.rl_two_level, R.id.protocol_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_two_level:
                // The chooser is started with 30583 as the request code, and onActivityResult
                // compares resultCode against that same number, so the chooser has to finish with
                // 30583 as its result code.
                startActivityForResult(new Intent(this, ChooseOneClerkActivity.class), 30583);
                break;
            case R.id.protocol_tv:
                WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1_2, 10);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only that result code updates the parent; a missing userId extra sets parentId to 0.
        if (resultCode == 30583) {
            mClerkOneName = data.getStringExtra("clerkName");
            // A null name leaves the previous label on screen, while parentId below is still
            // replaced.
            if (mClerkOneName != null) {
                tv_belong_one_level_name.setText(mClerkOneName);
            }

            parentId = data.getIntExtra("userId", 0);
        }
    }


    /**
     * 确定
     */
    public void onOkClick(View view) {
        nickname = mClerkName.getText().toString().trim();
        phone = mPhoneEt.getText().toString().trim();
        password = mPassWorld.getText().toString().trim();
        vcode = mGetCodeTv.getText().toString().trim();


        // Unboxes the tag seeded in init; the order of the checks below decides which message the
        // user sees first.
        boolean protocol = (boolean) mProtocolRadio.getTag();
        if (CheckUtil.isNull(nickname)) {
            showMessage("请输入姓名");
            return;
        } else if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
            return;
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
            return;
        } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
            return;
        } else if (StringUtil.isEmpty(tv_belong_one_level_name.getText().toString().trim()) || "".equals(tv_belong_one_level_name.getText().toString().trim())) {
            showMessage("请选择所属一级");
            return;
        } else if (!CheckUtil.isVerificationCode(vcode, 6)) {
            showMessage("验证码格式错误");
            return;
        } else if (!protocol) {
            showMessage("请勾选协议");
            return;
        } else {
            registerTwoClerk();
        }


    }

    // 注册二级助理
    private void registerTwoClerk() {
        showLoadingDialog();

        // parentId is either the bundle's assistantId or the chooser's userId, and vcode is sent
        // for the server to verify.
        Http.http.createApi(MarketingApi.class).addLevelTwo(Hawk.get("user_token", ""), phone, password, nickname, parentId, vcode)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        context.dismissLoadingDialog();
                        showMessage("注册成功");
                        // Posts the assistant-added code so subscribers to it can react before
                        // this screen closes.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_ASSISTANT_TWO_ADD));
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure only the loading dialog is closed, with no message shown.
                        dismissLoadingDialog();
                    }
                });
    }

}
