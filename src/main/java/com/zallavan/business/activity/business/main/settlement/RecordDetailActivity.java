/*
 * Displays one charge record as either a transfer-in or a transfer-out detail. The two static
 * launchers store a direction flag and the serialized record in a Bundle, and onGetBundle copies
 * them into mType and mRecord. init then fills one shared set of TextViews differently per
 * direction, so the from and to rows swap meaning between the two cases.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.settlementmanager.GetChargeRecordListDto;
import com.zallavan.business.hawk.Hawk;
import com.library.utils.StringUtil;

public class RecordDetailActivity extends BaseActivity {

    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.status)
    TextView status;
    @InjectView(R.id.fromOne)
    TextView fromOne;
    @InjectView(R.id.fromTwo)
    TextView fromTwo;
    @InjectView(R.id.toOne)
    TextView toOne;
    @InjectView(R.id.toTwo)
    TextView toTwo;
    @InjectView(R.id.time)
    TextView time;
    @InjectView(R.id.examine_layout)
    LinearLayout examineLayout;
    private int mType;
    private GetChargeRecordListDto mRecord;

    /**
     * TURN_IN and TURN_OUT need to be distinct and different from 0, since 0 is what getInt
     * returns when the key is missing.
     */
    private static final String TURN_TYPE = "turn_type";
    private static final int TURN_IN = 0X11;
    private static final int TURN_OUT = 0X12;

    /**
     * 转入记录
     */
    public static void turnInRecord(BaseActivity context, GetChargeRecordListDto record) {
        Bundle bundle = new Bundle();
        bundle.putInt(TURN_TYPE, TURN_IN);
        bundle.putSerializable("record", record);
        context.startActivity(bundle, RecordDetailActivity.class);
    }

    /**
     * 转出记录
     */
    public static void turnOutRecord(BaseActivity context, GetChargeRecordListDto record) {
        Bundle bundle = new Bundle();
        bundle.putInt(TURN_TYPE, TURN_OUT);
        bundle.putSerializable("record", record);
        context.startActivity(bundle, RecordDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // Without TURN_TYPE in the bundle, mType stays 0 and matches neither branch in init,
            // so the layout keeps its default texts.
            mType = bundle.getInt(TURN_TYPE);
            mRecord = (GetChargeRecordListDto) bundle.getSerializable("record");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected void init() {
        // Both branches read mRecord, so a launcher must have supplied the record before init
        // runs.
        if (mType == TURN_IN) {
            activityTitle.setText(getString(R.string.turn_into_record_detail));
            status.setText(StringUtil.toString(mRecord.getBizInfo()));
            status.setVisibility(View.VISIBLE);
            fromOne.setText(StringUtil.toString("微信账号"));
            // The stored login mobile, defaulting to an empty string, is passed through
            // phone2Unknown before display.
            fromTwo.setText(StringUtil.phone2Unknown(Hawk.get("login_mobile", "")));
            toOne.setText(StringUtil.toString("转入金额"));
            toTwo.setText(StringUtil.toString("￥" + mRecord.getAmount()));
            toTwo.setTextColor(getResources().getColor(R.color.colormoney));
            time.setText(StringUtil.toString("创建时间：" + mRecord.getCreateTime()));
            time.setVisibility(View.VISIBLE);
            // Only the transfer-in branch sets visibility for time and examineLayout; the
            // transfer-out branch leaves them as the layout defines them.
            examineLayout.setVisibility(View.GONE);
        } else if (mType == TURN_OUT) {
            activityTitle.setText(getString(R.string.turn_out_record_detail));
            // Here the amount moves to the from row and the account to the to row, the reverse of
            // the transfer-in arrangement.
            status.setVisibility(View.GONE);
            fromOne.setText(StringUtil.toString("转出金额"));
            fromTwo.setText(StringUtil.toString("￥" + mRecord.getAmount()));
            fromTwo.setTextColor(getResources().getColor(R.color.colormoney));
            toOne.setText(StringUtil.toString("微信账号"));
            toTwo.setText(StringUtil.phone2Unknown(Hawk.get("login_mobile", "")));
        }
    }

}
