/*
 * Binds the record-detail screen's sixteen views into OneRecordDetailActivity's fields. These are
 * the title, status and time texts, two from/to label pairs, the audit layout with its status and
 * time texts, three plain View references, the estimate layout and its text, and an audit icon. No
 * click listeners are set. reset nulls all sixteen references.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class OneRecordDetailActivity$$ViewInjector<T extends OneRecordDetailActivity>
        implements ButterKnife.Injector<T> {
    /**
     * Each lookup fails if the id is absent, so activity_record_detail must contain every id
     * listed here, even though OneRecordDetailActivity.init uses only some of them.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description in each call names the target field in the error raised when a
        // view is missing. castView raises the same kind of error when a view is not of the
        // declared class.
        View view;
        view = (View) finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = (TextView) finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = (View) finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = (TextView) finder.castView(view, R.id.status, "field 'status'");
        view = (View) finder.findRequiredView(source, R.id.fromOne, "field 'fromOne'");
        target.fromOne = (TextView) finder.castView(view, R.id.fromOne, "field 'fromOne'");
        view = (View) finder.findRequiredView(source, R.id.fromTwo, "field 'fromTwo'");
        target.fromTwo = (TextView) finder.castView(view, R.id.fromTwo, "field 'fromTwo'");
        view = (View) finder.findRequiredView(source, R.id.toOne, "field 'toOne'");
        target.toOne = (TextView) finder.castView(view, R.id.toOne, "field 'toOne'");
        view = (View) finder.findRequiredView(source, R.id.toTwo, "field 'toTwo'");
        target.toTwo = (TextView) finder.castView(view, R.id.toTwo, "field 'toTwo'");
        view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
        // examineLayout, examineAuditstatusTv and examineAuditstatusTime are bound here, but the
        // activity's init writes to none of them. They keep whatever the layout defines.
        view = (View) finder.findRequiredView(source, R.id.examine_layout, "field 'examineLayout'");
        target.examineLayout = (LinearLayout) finder.castView(view, R.id.examine_layout, "field 'examineLayout'");
        view = (View) finder.findRequiredView(source, R.id.examine_auditstatus, "field 'examineAuditstatusTv'");
        target.examineAuditstatusTv = (TextView) finder.castView(view, R.id.examine_auditstatus, "field 'examineAuditstatusTv'");
        view = (View) finder.findRequiredView(source, R.id.examine_auditstatus_time, "field 'examineAuditstatusTime'");
        target.examineAuditstatusTime = (TextView) finder.castView(view, R.id.examine_auditstatus_time, "field 'examineAuditstatusTime'");
        view = (View) finder.findRequiredView(source, R.id.viewthree, "field 'viewThree'");
        // viewThree, viewTwo and viewOne are declared as plain View, so they are assigned directly
        // with no castView check.
        target.viewThree = view;
        view = (View) finder.findRequiredView(source, R.id.viewtwo, "field 'viewTwo'");
        target.viewTwo = view;
        view = (View) finder.findRequiredView(source, R.id.viewone, "field 'viewOne'");
        target.viewOne = view;
        // The field estimateTime receives the RelativeLayout rl_estimate, and the text inside it
        // goes to estimateTimeTV.
        view = (View) finder.findRequiredView(source, R.id.rl_estimate, "field 'estimateTime'");
        target.estimateTime = (RelativeLayout) finder.castView(view, R.id.rl_estimate, "field 'estimateTime'");
        view = (View) finder.findRequiredView(source, R.id.estimate_time_tv, "field 'estimateTimeTV'");
        target.estimateTimeTV = (TextView) finder.castView(view, R.id.estimate_time_tv, "field 'estimateTimeTV'");
        view = (View) finder.findRequiredView(source, R.id.icon_adudit, "field 'icon_adudit'");
        target.icon_adudit = (ImageView) finder.castView(view, R.id.icon_adudit, "field 'icon_adudit'");
    }

    /**
     * After this call the activity holds no references to these views. The views themselves are
     * not changed.
     */
    public void reset(T target) {
        target.activityTitle = null;
        target.status = null;
        target.fromOne = null;
        target.fromTwo = null;
        target.toOne = null;
        target.toTwo = null;
        target.time = null;
        target.examineLayout = null;
        target.examineAuditstatusTv = null;
        target.examineAuditstatusTime = null;
        target.viewThree = null;
        target.viewTwo = null;
        target.viewOne = null;
        target.estimateTime = null;
        target.estimateTimeTV = null;
        target.icon_adudit = null;
    }
}
