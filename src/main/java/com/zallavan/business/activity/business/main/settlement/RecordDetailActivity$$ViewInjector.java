/*
 * Binds the eight views of the record detail layout into RecordDetailActivity's fields, one
 * findRequiredView plus castView pair per field, and nulls each of them again on reset.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class RecordDetailActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.settlement.RecordDetailActivity> implements ButterKnife.Injector<T>{
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description when the id is absent from the
        // inflated layout, so every id listed here must exist in the record detail layout.
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.fromOne, "field 'fromOne'");
        target.fromOne = finder.castView(view, R.id.fromOne, "field 'fromOne'");
        view = finder.findRequiredView(source, R.id.fromTwo, "field 'fromTwo'");
        target.fromTwo = finder.castView(view, R.id.fromTwo, "field 'fromTwo'");
        view = finder.findRequiredView(source, R.id.toOne, "field 'toOne'");
        target.toOne = finder.castView(view, R.id.toOne, "field 'toOne'");
        view = finder.findRequiredView(source, R.id.toTwo, "field 'toTwo'");
        target.toTwo = finder.castView(view, R.id.toTwo, "field 'toTwo'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // examineLayout is cast to the LinearLayout type its field declares; a different view type
        // under examine_layout would fail at this cast rather than later.
        view = finder.findRequiredView(source, R.id.examine_layout, "field 'examineLayout'");
        target.examineLayout = finder.castView(view, R.id.examine_layout, "field 'examineLayout'");
    }

    /**
     * Only the field references are cleared; the views themselves are left as they are.
     */
    @Override public void reset(T target) {
        target.activityTitle = null;
        target.status = null;
        target.fromOne = null;
        target.fromTwo = null;
        target.toOne = null;
        target.toTwo = null;
        target.time = null;
        target.examineLayout = null;
    }
}
