/*
 * Screen for adding a first-level clerk with a commission percentage and a discount limit. init
 * sets up the code-button countdown, starts the protocol tag at false and applies a 0 to 50 range
 * to the percentage field; the user requests an SMS code, toggles the protocol image, and may open
 * one of two agreement pages. onOkClick validates every field in order and sends addLevelOne; on
 * success it posts a CHOOSE_SHOPCLERK_REFRESH event on the default EventBus so subscribers can
 * reload, then closes.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.zallavan.business.utils.NumberUtil;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:添加一级店员
 */
public class BecOneClerkActivity extends BaseActivity {

    @InjectView(R.id.clerk_name_et)
    EditText mClerkName;             //昵称
    @InjectView(R.id.btn_getcode)
    Button mGetCode;                 //获取验证码
    @InjectView(R.id.phone_et)
    EditText mPhoneEt;             //手机号eit
    @InjectView(R.id.iv_choose)
    ImageView mProtocolRadio;        //隐私协议的radioButton
    @InjectView(R.id.psw_et)
    EditText mPassWorld;            //密码
    @InjectView(R.id.percentage_et)
    EditText mPercentage;           //提成比例
    @InjectView(R.id.discout_et)
    EditText mDiscount;             //折扣限额
    @InjectView(R.id.tv_getcode)
    EditText mGetCodeTv;            //验证码


    private GetBtnCodeUtil mBtnCodeUtil;
    private String signature;


    /**
     * No bundle values are read, so the override is empty.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_one_clerk;
    }

    @Override
    protected void init() {
        mBtnCodeUtil = new GetBtnCodeUtil(mGetCode, "#fa6e1a");
        mProtocolRadio.setTag(false);
        // These bounds match the 50 ceiling that onOkClick checks again before sending.
        NumberUtil.setEditTextRange(mPercentage,0,50);
    }

    /**
     * 获取验证码的点击事件
     */
    public void onGetCodeClick(View view) {
        String phone = mPhoneEt.getText().toString();
        if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
        } else {

            // msgType 1 and the final 2 are passed to the code request; AddTwoClerkActivity passes
            // 3 there.
            Integer msgType = 1;
            try {
                // If encoding throws, signature keeps its previous value, null on first use, and
                // the request still goes out.
                signature = Des3Util.encode(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Http.http.createApi(CommonApi.class)
                    .msg(phone, msgType, signature, 2)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            // The countdown starts only after the server accepts the request.
                            mBtnCodeUtil.start();

                        }

                        @Override
                        public void fail(int code) {

                        }


                    });
        }

    }

    /**
     * 协议的点击事件
     */
    public void onProtocolClick(View v) {
        Object tag = mProtocolRadio.getTag();
        // A null tag counts as unchecked, so the first tap checks the box.
        boolean flag = (tag == null ? false : (boolean) tag);
        if (flag) {
            mProtocolRadio.setTag(false);
            mProtocolRadio.setImageResource(R.drawable.unchecked);
        } else {
            mProtocolRadio.setTag(true);
            mProtocolRadio.setImageResource(R.drawable.checked);
        }
    }

    /**
     * 协议跳转
     */
    public void onAccountOkClick(View view) {
        // Opens ARTICLE_1 with 1, while OnClick opens ARTICLE_1_1 with 9; both use the same title.
        WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1, 1);
    }

    @OnClick(R.id.protocol_tv)
    public void OnClick(View view) {
        WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1_1, 9);
    }

    /**
     * 完成按钮点击
     */
    public void onOkClick(View view) {
        String name = mClerkName.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String password = mPassWorld.getText().toString().trim();
        String percent = mPercentage.getText().toString().trim();
        String discount = mDiscount.getText().toString().trim();
        String code = mGetCodeTv.getText().toString().trim();
        // The cast relies on init having set the tag to a Boolean.
        boolean protocol = (boolean) mProtocolRadio.getTag();
        if (CheckUtil.isNull(name)) {
            showMessage("请输入姓名");
        } else if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
        } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
        } else if (CheckUtil.isNull(percent)) {
            showMessage("请输入提成比例");
        } else if (new BigDecimal(percent).compareTo(new BigDecimal("50")) == 1) {
            showMessage("提成比例不能高于50%");
        } else if (CheckUtil.isNull(discount)) {
            showMessage("请输入折扣限额");
        } else if (!CheckUtil.isVerificationCode(code, 6)) {
            showMessage("验证码格式错误");
        } else if (!protocol) {
            showMessage("请勾选协议");
        } else {

            showLoadingDialog();
            Http.http.createApi(MarketingApi.class)
                    .addLevelOne(Hawk.get("user_token", ""), phone, password, name, Double.valueOf(percent), BigDecimal.valueOf(Double.valueOf(discount)), code)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            context.dismissLoadingDialog();
                            showMessage("注册成功");
                            // The refresh event is posted only on success and before the screen
                            // closes.
                            EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.CHOOSE_SHOPCLERK_REFRESH));
                            finish();
                        }

                        @Override
                        public void fail(int code) {
                            // On failure only the dialog closes, leaving the form filled for
                            // another attempt.
                            dismissLoadingDialog();
                        }
                    });

        }

    }
}
