/*
 * Edits the memo of one FightPurchaseDto.ContentBean passed in the bundle. onGetBundle stores the
 * object, init puts its memo into the text field, and confirm trims the input, rejects it if
 * empty, then calls editCoupon, which shows the loading dialog.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.business.FightPurchaseDto;
import com.library.utils.StringUtil;

public class EditFightPurchaseActivity extends BaseActivity {
    @InjectView(R.id.et_description)
    EditText et_description;

    private FightPurchaseDto.ContentBean fightPurchase;
    private String description;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Cast from the Serializable stored under "fightPurchase"; init reads it right away to
        // fill the field.
        fightPurchase = (FightPurchaseDto.ContentBean) bundle.getSerializable("fightPurchase");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_edit_fight_purchase;
    }

    @Override
    protected void init() {
        et_description.setText(fightPurchase.getMemo());
    }

    @Override
    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Trimming first makes input that is only spaces count as empty.
                description = et_description.getText().toString().trim();
                if (StringUtil.isEmpty(description)) {
                    showMessage("请输入内容");
                    return;
                }
                editCoupon();
                break;
        }
    }

    private void editCoupon() {
        showLoadingDialog();
    }
}
