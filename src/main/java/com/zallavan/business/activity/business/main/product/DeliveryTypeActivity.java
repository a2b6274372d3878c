/*
 * Lets the user tick any combination of three delivery options and returns their states in a
 * result intent. Tapping an option row flips its checkbox, and confirm packs all three booleans
 * under the MAIL, FREE_DELIVER and ZI_QU keys before handing the intent to finishResult.
 */
package com.zallavan.business.activity.business.main.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;

public class DeliveryTypeActivity extends BaseActivity {

    @InjectView(R.id.type_one_check)
    CheckBox typeOneCheck;
    @InjectView(R.id.type_two_check)
    CheckBox typeTwoCheck;
    @InjectView(R.id.type_three_check)
    CheckBox typeThreeCheck;

    /**
     * These keys are public so the code that reads the result can look up the same extra names.
     */
    public static final String MAIL = "MAIL";
    public static final String FREE_DELIVER = "FREE_DELIVER";
    public static final String ZI_QU = "ZI_QU";

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_delivery_type;
    }

    @Override
    protected void init() {

    }

    @Override
    @OnClick({R.id.type_one, R.id.type_two, R.id.type_three, R.id.confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            // The ternary is a plain toggle: an unchecked box becomes checked and a checked one
            // becomes unchecked.
            case R.id.type_one:
                typeOneCheck.setChecked(typeOneCheck.isChecked() ? false : true);
                break;
            case R.id.type_two:
                typeTwoCheck.setChecked(typeTwoCheck.isChecked() ? false : true);
                break;
            case R.id.type_three:
                typeThreeCheck.setChecked(typeThreeCheck.isChecked() ? false : true);
                break;
            // Nothing forces a choice, so with all boxes unchecked the intent still carries three
            // false extras.
            case R.id.confirm:
                Intent intent = new Intent();
                intent.putExtra(MAIL, typeOneCheck.isChecked());
                intent.putExtra(FREE_DELIVER, typeTwoCheck.isChecked());
                intent.putExtra(ZI_QU, typeThreeCheck.isChecked());
                finishResult(intent);
                break;
        }
    }
}
