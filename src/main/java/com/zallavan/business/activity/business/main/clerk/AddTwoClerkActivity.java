/*
 * Screen for adding a second-level clerk, run in one of two modes chosen by the int under TYPE_KEY
 * in the launching bundle. onGetBundle stores the mode before init, which hides the first-level
 * picker when the mode is TYPE_ONE_ADD and shows it otherwise, and sets the protocol image's tag
 * to false. The user requests an SMS code, toggles the protocol tag and, in picker mode, picks a
 * first-level clerk whose name and id come back through onActivityResult. The register button
 * validates the form and sends addLevelTwo with a parent id taken either from the stored login
 * user id or from the picked clerk, closing the screen on success.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zallavan.business.utils.GetBtnCodeUtil;
import com.library.utils.CheckUtil;

/**
 * Description:添加二级店员
 */
public class AddTwoClerkActivity extends BaseActivity {

    /**
     * Mode value compared with the bundle int in init and OnClick; any other value, including the
     * 0 that getInt returns when the key is absent, selects picker mode.
     */
    public static int TYPE_ONE_ADD = 0x321123;
    public static String TYPE_KEY = "type_one_add";

    private int type;
    /**
     * User id of the first-level clerk chosen in picker mode; it stays 0 until a pick returns and
     * is used as the parent id by bussinessadd.
     */
    private int mId;

    @InjectView(R.id.clerk_name_et)
    EditText mClerkName;             //昵称
    @InjectView(R.id.btn_getcode)
    Button mGetCode;                 //获取验证码
    @InjectView(R.id.phone_et)
    EditText mPhoneEt;             //手机号eit
    @InjectView(R.id.iv_choose)
    ImageView mProtocolRadio;        //隐私协议的radioButton
    @InjectView(R.id.tv_chose_name)
    TextView mOneClerkName;
    @InjectView(R.id.psw_et)
    EditText mPassWorld;            //密码
    @InjectView(R.id.tv_getcode)
    EditText mGetCodeTv;            //验证码
    @InjectView(R.id.ll_chose_one)
    RelativeLayout mChoseLayout;

    private GetBtnCodeUtil mBtnCodeUtil;
    /**
     * Name of the chosen first-level clerk; bussinessadd refuses to submit while it is empty, so
     * in picker mode a pick is required.
     */
    private String mClerkOneName;
    /**
     * Holds the last encoded phone between calls, so if encoding fails the request carries the
     * previous value, or null on first use.
     */
    private String signature;


    @Override
    protected void onGetBundle(Bundle bundle) {
        // A null bundle leaves type at 0, which is picker mode.
        if (bundle != null) {
            type = bundle.getInt(TYPE_KEY);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_two_clerk;
    }

    @Override
    protected void init() {
        if (type == TYPE_ONE_ADD) {
            mChoseLayout.setVisibility(View.GONE);

        } else {
            mChoseLayout.setVisibility(View.VISIBLE);
        }
        // The helper drives the code button's countdown; it is started only after the SMS request
        // succeeds.
        mBtnCodeUtil = new GetBtnCodeUtil(mGetCode, "#fa6e1a");
        // Starting the tag at false lets the submit methods cast it straight to boolean.
        mProtocolRadio.setTag(false);
    }

    //选择所属一级店员
    @Override
    @OnClick({R.id.ll_chose_one})
    public void onClick(View view) {
        Intent intent = new Intent(this, ChooseOneClerkActivity.class);
        // 0x7777 is the request code; onActivityResult compares the same number against the result
        // code.
        startActivityForResult(intent, 0x7777);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 0x7777 is handled; any other result leaves the stored name and id
        // as they were.
        if (resultCode == 0x7777) {
            mClerkOneName = data.getStringExtra("clerkName");
            // A missing name leaves the label unchanged, but the id is still read, falling back to
            // 0.
            if (mClerkOneName != null) {
                mOneClerkName.setText(mClerkOneName);
            }
            mId = data.getIntExtra("userId", 0);
        }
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
            // msgType 1 and the final argument 3 are passed to the code request;
            // BecOneClerkActivity sends 2 in that last position.
            Integer msgType = 1;
            try {
                signature = Des3Util.encode(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Http.http.createApi(CommonApi.class)
                    .msg(phone, msgType, signature, 3)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            // The countdown begins only on success; on failure nothing happens and
                            // the button stays usable.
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
        // A missing tag counts as unchecked, so the first tap checks the box.
        boolean flag = (tag == null ? false : (boolean) tag);
        if (flag) {
            mProtocolRadio.setTag(false);
            mProtocolRadio.setImageResource(R.drawable.unchecked);
        } else {
            mProtocolRadio.setTag(true);
            mProtocolRadio.setImageResource(R.drawable.checked);
        }
    }

    @OnClick({R.id.protocol_tv, R.id.register_two_btn})
    public void OnClick(View view) {
        // Both the protocol text and the register button route here through the injector, and the
        // view id picks the branch.
        switch (view.getId()) {
            case R.id.protocol_tv:
                WebViewBusActivity.open(context, "协议", HtmlApi.ARTICLE_1_2, 10);
                break;
            case R.id.register_two_btn:

                // The mode from the bundle picks the submit path; both call the same addLevelTwo
                // endpoint and differ only in the parent id and in whether a pick is required.
                if (type == TYPE_ONE_ADD) {
                    oneclerkAdd();
                } else {
                    bussinessadd();
                }
                break;
        }


    }

    /**
     * 一级店员下的二级店员增加
     */

    private void oneclerkAdd() {
        // Values are trimmed before the checks and before sending, so surrounding spaces never
        // reach the server.
        String name = mClerkName.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String password = mPassWorld.getText().toString().trim();
        String code = mGetCodeTv.getText().toString().trim();
        boolean protocol = (boolean) mProtocolRadio.getTag();

        // Checks run in order and stop at the first failure, showing one message; for example, a
        // valid phone with a 5-character password shows only the password message.
        if (CheckUtil.isNull(name)) {
            showMessage("请输入姓名");
        } else if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
        } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
        } else if (!CheckUtil.isVerificationCode(code, 6)) {
            showMessage("验证码格式错误");
        } else if (!protocol) {
            showMessage("请勾选协议");
        } else {
            // The parent id is the logged-in user's id read from Hawk storage.
            int parentId = (Integer) Hawk.get("login_user_id");

            showLoadingDialog();
            Http.http.createApi(MarketingApi.class)
                    .addLevelTwo(Hawk.get("user_token", ""), phone, password, name, parentId, code)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            // On success the dialog closes, a message shows and the screen
                            // finishes; on failure only the dialog closes, so the form stays
                            // filled for another try.
                            context.dismissLoadingDialog();
                            showMessage("注册成功");
                            finish();
                        }

                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });

        }


    }

    //二级店员增加
    private void bussinessadd() {
        String name = mClerkName.getText().toString().trim();
        String phone = mPhoneEt.getText().toString().trim();
        String password = mPassWorld.getText().toString().trim();
        String code = mGetCodeTv.getText().toString().trim();
        // Same flow as oneclerkAdd, except the parent id is mId and the chosen-clerk check sits
        // between the password and code checks.
        boolean protocol = (boolean) mProtocolRadio.getTag();
        if (CheckUtil.isNull(name)) {
            showMessage("请输入姓名");
        } else if (CheckUtil.isNull(phone)) {
            showMessage("请输入手机号码");
        } else if (!CheckUtil.isMobileCorrect(phone)) {
            showMessage("请输入正确的手机号码");
        } else if (!CheckUtil.isAlphanumericRange(password, 6, 16)) {
            showMessage("密码限制6到16位，不能包含特殊字符");
        } else if (CheckUtil.isNull(mClerkOneName)) {
            showMessage("请选择所属一级");
        } else if (!CheckUtil.isVerificationCode(code, 6)) {
            showMessage("验证码格式错误");
        } else if (!protocol) {
            showMessage("请勾选协议");
        } else {

            showLoadingDialog();
            Http.http.createApi(MarketingApi.class)
                    .addLevelTwo(Hawk.get("user_token", ""), phone, password, name, mId, code)
                    .enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            context.dismissLoadingDialog();
                            showMessage("注册成功");
                            finish();
                        }

                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });
        }


    }
}
