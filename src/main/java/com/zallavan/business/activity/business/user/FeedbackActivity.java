/*
 * Collects free-text feedback and sends it with the stored user token and login mobile number. On
 * success it thanks the user and closes the screen. On failure it only hides the loading dialog,
 * so the typed text stays for another try.
 */
package com.zallavan.business.activity.business.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.HomeApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.library.utils.CheckUtil;

public class FeedbackActivity extends BaseActivity {


    @InjectView(R.id.feedbackEd)
    EditText feedbackEd;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_feedback;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action:
                // Leading and trailing spaces are trimmed before both the check and the send. If
                // CheckUtil.isNull accepts the result, a prompt is shown and no request is made.
                String feedbackStr = feedbackEd.getText().toString().trim();
                if (CheckUtil.isNull(feedbackStr)) {
                    showMessage("请输入您想反馈的内容");
                    return;
                }
                feedback(feedbackStr);
                break;
        }
    }

    private void feedback(String content) {
        showLoadingDialog();
        // Keys missing from Hawk storage fall back to the given defaults, so the request is still
        // sent without a stored login.
        Http.http.createApi(HomeApi.class)
                .submitFeedback(Hawk.get("user_token", ""),content, Hawk.get("login_mobile", ""))
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        showMessage("感谢您的宝贵意见");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                    }
                });
    }
}
