/*
 * Displays the reject layout with its reason text field, which the injector binds; onGetBundle and
 * init do nothing, and clicks on the action view arrive in onClick.
 */
package com.zallavan.business.activity.business.main.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;

public class RejectActivity extends BaseActivity {
    @InjectView(R.id.reject_reason)
    EditText reject_reason;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bill_reject;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.action)
    @Override
    public void onClick(View v) {
        v.getId();
    }
}
