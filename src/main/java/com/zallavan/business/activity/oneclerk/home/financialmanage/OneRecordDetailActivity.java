/*
 * Shows one turn-out record. turnOutRecord packs the record, its id and the TURN_OUT type into a
 * bundle and starts this activity. onGetBundle unpacks them and also reads the clerk info cached
 * in Hawk. init then fills the title, status, amount, destination and creation time from the
 * record and the stored login mobile.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetEmployeesWithdrawalListDto;
import com.zallavan.business.dto.oneclerk.OneClerkInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.library.utils.StringUtil;

/**
 * Description: 记录详情
 *
 */

public class OneRecordDetailActivity extends BaseActivity {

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
    @InjectView(R.id.examine_auditstatus)
    TextView examineAuditstatusTv;
    @InjectView(R.id.examine_auditstatus_time)
    TextView examineAuditstatusTime;
    @InjectView(R.id.viewthree)
    View viewThree;
    @InjectView(R.id.viewtwo)
    View viewTwo;
    @InjectView(R.id.viewone)
    View viewOne;
    @InjectView(R.id.rl_estimate)
    RelativeLayout estimateTime;
    @InjectView(R.id.estimate_time_tv)
    TextView estimateTimeTV;
    @InjectView(R.id.icon_adudit)
    ImageView icon_adudit;

    /**
     * TURN_TYPE is the bundle key for the record type. Within this class, only turnOutRecord
     * writes a type, and it always writes TURN_OUT.
     */
    private static final String TURN_TYPE = "turn_type";
    private static final int TURN_IN = 17;
    private static final int TURN_OUT = 18;

    /**
     * Read from Hawk under "one_clerk_info" on every onGetBundle call, whether or not a bundle
     * arrived.
     */
    private OneClerkInfoDto mInfo;
    private GetEmployeesWithdrawalListDto mRecord;

    /**
     * Record id from "turnout_id_one". getInt yields 0 when the key is absent.
     */
    private int mId;
    /**
     * When the bundle or its type key is missing, this stays 0, which matches neither 17 nor 18,
     * so init fills nothing.
     */
    private int mType;

    /**
     * Opens the detail screen for a turn-out record. The id travels under "turnout_id_one" and
     * the record under "record", the keys onGetBundle reads.
     */
    public static void turnOutRecord(BaseActivity context, GetEmployeesWithdrawalListDto record) {
        Bundle bundle = new Bundle();
        bundle.putInt("turnout_id_one", record.getId());
        bundle.putSerializable("record", record);
        bundle.putInt(TURN_TYPE, TURN_OUT);
        context.startActivity(bundle, OneRecordDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt(TURN_TYPE);
            mId = bundle.getInt("turnout_id_one");
            mRecord = (GetEmployeesWithdrawalListDto) bundle.getSerializable("record");
        }
       // This line sits outside the null check, so the Hawk read happens even without a bundle.
       mInfo = Hawk.get("one_clerk_info");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_record_detail;
    }
    @Override
    protected void init() {
        // Only the turn-out type sets the title and the record.
        if (mType==TURN_OUT){
            activityTitle.setText(getString(R.string.turn_out_record_detail));
            status.setText(StringUtil.toString(mRecord.getBizInfo()));
            fromOne.setText(StringUtil.toString("转出金额"));
            // The amount is shown exactly as getAmount returns it, with only a ￥ prefix and no
            // number formatting.
            fromTwo.setText(StringUtil.toString("￥" + mRecord.getAmount()));
            toOne.setText(StringUtil.toString("微信账号"));
            // The destination comes from the stored login mobile passed through
            // StringUtil.phone2Unknown, not from the record. Hawk returns an empty default when
            // nothing is stored.
            toTwo.setText(StringUtil.phone2Unknown(Hawk.get("login_mobile", "")));
            time.setText(StringUtil.toString("创建时间：" + mRecord.getCreateTime()));
        }
    }
}
