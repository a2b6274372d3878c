/*
 * Binds TaskScheduleActivity to its layout. inject looks up seven views by resource id and stores
 * them in the activity's fields. It also wires five clickable views to the activity's single
 * onClick, which tells them apart by view id. reset clears those seven fields so the activity
 * holds no view references after unbinding; the click listeners stay on the views.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class TaskScheduleActivity$$ViewInjector<T extends TaskScheduleActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: if the layout lacks an id, ButterKnife throws, and the
        // description string names the missing field or method. Renaming an id in the layout means
        // changing it here too.
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        // castView casts to the declared field type, so the view with this id must be a
        // RefreshLayout.
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_taskschedule, "field 'lv_taskschedule'");
        target.lv_taskschedule = finder.castView(view, R.id.lv_taskschedule, "field 'lv_taskschedule'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_condition, "field 'tv_condition'");
        target.tv_condition = finder.castView(view, R.id.tv_condition, "field 'tv_condition'");
        view = finder.findRequiredView(source, R.id.iv_condition, "field 'iv_condition'");
        target.iv_condition = finder.castView(view, R.id.iv_condition, "field 'iv_condition'");
        // ll_condition is both stored and made clickable, so the same looked-up view gets the
        // field assignment and then the listener.
        view = finder.findRequiredView(source, R.id.ll_condition, "field 'll_condition' and method 'onClick'");
        target.ll_condition = finder.castView(view, R.id.ll_condition, "field 'll_condition'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        // rl_add, tv_search, rl_instruction and tv_add are click-only: no field holds them, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.rl_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_instruction, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.refresh = null;
        target.lv_taskschedule = null;
        target.et_name = null;
        target.tv_condition = null;
        target.iv_condition = null;
        target.ll_condition = null;
        target.emptyView = null;
    }
}
