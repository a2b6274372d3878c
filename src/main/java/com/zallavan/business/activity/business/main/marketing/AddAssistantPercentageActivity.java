/*
 * Lets the user choose a major category and then a minor category through two picker activities
 * before confirming. OnClick launches the pickers with CHOOSE_ONE and CHOOSE_TWO, and
 * onActivityResult stores the returned ids and names. The minor picker needs a major choice first,
 * and confirm needs a minor choice.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.library.utils.StringUtil;

public class AddAssistantPercentageActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell the two picker results apart.
     */
    public static final int CHOOSE_ONE = 101;
    public static final int CHOOSE_TWO = 102;


    @InjectView(R.id.tv_one_level_type)
    TextView tv_one_level_type;

    @InjectView(R.id.tv_two_level_type)
    TextView tv_two_level_type;


    private int oneLevelId;
    private String oneLevelName;

    private int twoLevelId;
    private String twoLevelName;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_assistant_percentage;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.rl_chose_one_level_type, R.id.rl_chose_two_level_type, R.id.btn_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_chose_one_level_type:
                Intent oneIntent = new Intent(this, AssistantPercentageOneLevelTypeActivity.class);
                startActivityForResult(oneIntent, CHOOSE_ONE);
                break;
            case R.id.rl_chose_two_level_type:
                // The minor picker opens only after a major category is chosen, and it receives
                // that category's id as catId.
                if (oneLevelName == null || StringUtil.isEmpty(oneLevelName)) {
                    showMessage("请选择大类");
                    break;
                }
                Intent twoIntent = new Intent(this, AssistantPercentageTwoLevelTypeActivity.class);
                twoIntent.putExtra("catId", oneLevelId);
                startActivityForResult(twoIntent, CHOOSE_TWO);
                break;
            case R.id.btn_confirm:
                // Confirm requires a chosen minor category.
                if (twoLevelName == null || StringUtil.isEmpty(twoLevelName)) {
                    showMessage("请选择小类");
                    break;
                }
                setingAdd();
                break;

        }

    }

    private void setingAdd() {
        showLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code; a null intent changes nothing.
        if (requestCode == CHOOSE_ONE) {
            if (data != null) {
                int newOneLevelId = data.getIntExtra("oneLevelId", 0);
                // A different major id clears the minor choice, since that choice belonged to the
                // old major. For example, changing from id 3 to 5 empties the minor label, while
                // picking 3 again keeps it; a missing id extra reads as 0.
                if (newOneLevelId != oneLevelId) {
                    twoLevelId = 0;
                    twoLevelName = null;
                    tv_two_level_type.setText("");
                }
                oneLevelId = newOneLevelId;
                oneLevelName = data.getStringExtra("oneLevelName");
                tv_one_level_type.setText(oneLevelName);
            }
        } else if (requestCode == CHOOSE_TWO) {
            if (data != null) {
                twoLevelId = data.getIntExtra("twoLevelId", 0);
                twoLevelName = data.getStringExtra("twoLevelName");
                tv_two_level_type.setText(twoLevelName);
            }
        }
    }
}
