/*
 * Drives one screen for both merchant registration and password reset, chosen by an int extra read
 * in onGetBundle. init sets the title and button text for the chosen mode, shows or hides the
 * protocol and recommender rows, and attaches validation listeners. The get-code button validates
 * the phone number and requests a verification code through CommonApi.msg. The OK button validates
 * phone, password and code, then calls AuthApi.registerAccount or resetPassword. Registration also
 * needs the protocol box ticked, which is tracked in the ImageView tag. On success it stores the
 * token under user_token, posts a MessageEvent and moves to RegisterActivity.
 */
package com.zallavan.business.activity.business.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.zallavan.business.api.AuthApi;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.api.HtmlApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.home.RegisterAccountDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.Des3Util;
import com.zallavan.business.utils.GetCodeUtil;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Class Note:
 * 注册、忘记密码页面，只是根据传过来的参数显示相应的UI不一致
 */

public class AccountActivity extends BaseActivity {

    /**
     * Mode values placed in the extras by toRegister and toModifyPassword. onClick compares
     * against the literals 17 and 18 directly, so changing these constants means changing those
     * comparisons too.
     */
    private static final int TYPE_REGISTER = 17;
    private static final int TYPE_MODIFY_PASSWORD = 18;

    private static final String KEY_TYPE = "key_type";

    @InjectView(R.id.activity_title)
    TextView mActivityTitle;


    @InjectView(R.id.phone_number)
    EditText phoneNumber;


    @InjectView(R.id.password)
    EditText password;

    @InjectView(R.id.code_et)
    EditText codeEt;


    @InjectView(R.id.get_code_tv)
    TextView mGetCodeText;

    @InjectView(R.id.ok_btn)
    Button mOkBtn;

    @InjectView(R.id.protocol_radio)
    ImageView mProtocolRadio;

    @InjectView(R.id.protocol_layout)
    LinearLayout mProtocolLayout;

    @InjectView(R.id.ll_recommend)
    LinearLayout mRecommend;

    @InjectView(R.id.recommender)
    EditText mRecommendTv;       //推荐人

    /**
     * Recommender text sent with registration; it is set to null when the field is blank, so a
     * blank field is sent as null.
     */
    private String userno;   //推荐人

    /**
     * Stays 0 when the extra is absent; init then shows the forget-password layout, while
     * onClick's OK branch matches neither 17 nor 18 and does nothing.
     */
    private int mType;

    private GetCodeUtil mCodeUtil;

    private String signature;

    private int state;

    /**
     * Both launchers start this screen through BaseActivity.startActivity with a bundle holding
     * only KEY_TYPE.
     */
    public static void toRegister(BaseActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, TYPE_REGISTER);
        context.startActivity(bundle, AccountActivity.class);
    }

    public static void toModifyPassword(BaseActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, TYPE_MODIFY_PASSWORD);
        context.startActivity(bundle, AccountActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt(KEY_TYPE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_account;
    }

    @Override
    protected void init() {
        // The tag is the only record of whether the protocol is accepted; seeding it with false
        // means the unboxing cast in register never sees null.
        mProtocolRadio.setTag(false);
        mCodeUtil = new GetCodeUtil(mGetCodeText, "#ffffff");

        if (mType == TYPE_REGISTER) {
            mActivityTitle.setText(getString(R.string.register));
            mOkBtn.setText(getString(R.string.register));
            mProtocolLayout.setVisibility(View.VISIBLE);
            mRecommend.setVisibility(View.VISIBLE);
            phoneNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String mobile = s.toString();
                    // The check runs only once at least 11 characters are typed, so a partial
                    // entry such as a 7-character number raises no message while the user types.
                    if (mobile != null && mobile.length() >= 11) {
                        if ("".equals(mobile) || mobile == null) {
                            showMessage("请输入手机号码");
                        } else if (!CheckUtil.isMobileCorrect(mobile)) {
                            showMessage("请输入正确的手机号码");
                        }
                    }
                }
            });
        } else {
            mActivityTitle.setText(getString(R.string.forget_password));
            mOkBtn.setText(getString(R.string.modify_password));
            password.setHint("请输入新密码");
            mProtocolLayout.setVisibility(View.GONE);
            mRecommend.setVisibility(View.GONE);
        }
        // The listener fields are initialised at construction, so they are already non-null here;
        // each runs its check when focus leaves its field.
        phoneNumber.setOnFocusChangeListener(phoneFocusListener);
        password.setOnFocusChangeListener(passwordFocusListener);
        mRecommendTv.setOnFocusChangeListener(usernoListener);
    }

    //获取验证码、确定
    @OnClick({R.id.get_code_tv, R.id.ok_btn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_tv:
                KeyBoardUtils.hideSoftKeyboard(context);
                //注册或者忘记密码
                if (mType == 17) {
                    // Type 1 asks for a registration code and 2 for a password-reset code, as the
                    // comment on the request below records. The number is trimmed before it is
                    // checked.
                    getGenCode(phoneNumber.getText().toString().trim(), 1);
                } else {
                    getGenCode(phoneNumber.getText().toString().trim(), 2);
                }
                break;
            case R.id.ok_btn:
                // An mType other than 17 or 18 leaves this button without effect.
                if (mType == 17) {
                    register(phoneNumber.getText().toString().trim(), password.getText().toString().trim(), codeEt.getText().toString().trim());
                } else if (mType == 18) {
                    resetPassword(phoneNumber.getText().toString().trim(), password.getText().toString().trim(), codeEt.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * 协议选择
     */
    public void onBizProtocolClick(View view) {
        // Flips the Boolean tag and the matching drawable; a null tag counts as unticked, so the
        // first click ticks the box.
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

    //商家协议
    public void onBizProtocolLookClick(View view) {
        // Passes content type 6, which WebViewBusActivity sends to getContent to fetch this
        // agreement's HTML.
        WebViewBusActivity.open(context, "商家合作协议", HtmlApi.ARTICLE_6, 6);
    }

    //获取验证码
    private void getGenCode(final String mobile, Integer type) {
        // The same phone checks as register and resetPassword run first; no request is sent until
        // both pass.
        if (CheckUtil.isNull(mobile)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(mobile)) {
            showMessage("请输入正确的手机号码");
        } else {

            try {
                // The encoded mobile number is sent with the code request as its signature.
                signature = Des3Util.encode(mobile);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //获取验证码
            Http.http.createApi(CommonApi.class)
                    //1.注册；2.忘记密码
                    .msg(
                            mobile,
                            type,
                            signature,
                            1
                    )
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            // mCodeUtil wraps mGetCodeText; success starts it and failure calls
                            // its onFinish.
                            mCodeUtil.start();
                        }

                        @Override
                        public void fail(int code) {
                            mCodeUtil.onFinish();
                        }
                    });
        }
    }

    //注册
    private void register(final String mobile, String password, String code) {
        // Validation stops at the first failure in this order: empty phone, phone format, 6 to 16
        // alphanumeric password, then a code checked with length 6.
        if (CheckUtil.isNull(mobile)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(mobile)) {
            showMessage("请输入正确的手机号码");
        } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
        } else if (!CheckUtil.isVerificationCode(code, 6)) {
            showMessage("验证码格式错误");
        } else {

            // By this point the tag holds a Boolean, because init seeds it and onBizProtocolClick
            // only ever writes Booleans.
            boolean protocol = (boolean) mProtocolRadio.getTag();
            if (mType == TYPE_REGISTER) {
                if (!protocol) {
                    showMessage("请勾选商家合作协议");
                    return;
                }
            }
            if (StringUtil.isEmpty(mRecommendTv.getText().toString().trim())) {
                userno = null;
            } else {
                userno = mRecommendTv.getText().toString().trim();
            }
            showLoadingDialog();
            //请求注册接口
            Http.http.createApi(AuthApi.class)
                    .registerAccount(mobile, password, code, userno)
                    .enqueue(new CallBack<RegisterAccountDto>() {
                        @Override
                        public void success(RegisterAccountDto response) {
                            dismissLoadingDialog();
                            //保存用户token
                            Hawk.put("user_token", response.getToken());
                            // Broadcasts the trimmed phone number with event code 500023 to
                            // EventBus subscribers before this screen closes.
                            MessageEvent<String> massage = new MessageEvent<>(500023, phoneNumber.getText().toString().trim());
                            EventBus.getDefault().post(massage);
                            //跳转到注册页面
                            Bundle bundle = new Bundle();
                            // RegisterActivity receives an empty bundle; finish then removes this
                            // screen so back does not return to it.
                            startActivity(bundle, RegisterActivity.class);
                            finish();
                        }

                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });
        }
    }


    //重置密码
    private void resetPassword(final String mobile, String password, String code) {
        if (CheckUtil.isNull(mobile)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(mobile)) {
            showMessage("请输入正确的手机号码");
        } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
        } else if (!CheckUtil.isVerificationCode(code, 6)) {
            showMessage("验证码格式错误");
        } else {
            // Uses the same validation chain as register but has no protocol or recommender step.
            showLoadingDialog();
            //请求修改密码接口
            Http.http.createApi(AuthApi.class)
                    .resetPassword(mobile, password, code)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            dismissLoadingDialog();
                            // On success it only shows a message and closes; no token is stored,
                            // so the user has to sign in again.
                            showMessage("重置密码成功，请重新登陆");
                            finish();
                        }

                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    private View.OnFocusChangeListener phoneFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Runs only when the field loses focus, and checks the untrimmed text with the
                // same two rules as getGenCode.
                String phone = phoneNumber.getText().toString();
                if (CheckUtil.isNull(phone)) {
                    showMessage("请输入手机号码");
                } else if (!CheckUtil.isMobileCorrect(phone)) {
                    showMessage("请输入正确的手机号码");
                }
            }
        }
    };

    private View.OnFocusChangeListener passwordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String p = password.getText().toString();
                // Checks only the raw, untrimmed length, without the alphanumeric rule that
                // register and resetPassword apply. For example, a 3-character entry and a
                // 17-character entry both trigger the message.
                if (6 > p.length() || p.length() > 16) {
                    showMessage("密码限制6到16位");
                }
            }
        }
    };

    private View.OnFocusChangeListener usernoListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String phone = mRecommendTv.getText().toString();
                // A blank recommender is allowed; any other value must pass the mobile format
                // check, which matches register treating userno as optional.
                if (!StringUtil.isEmpty(phone.trim()) && !CheckUtil.isMobileCorrect(phone)) {
                    showMessage("请输入正确的手机号码");
                }
            }
        }
    };

}
