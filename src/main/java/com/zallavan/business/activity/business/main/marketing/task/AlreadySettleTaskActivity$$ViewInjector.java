/*
 * Binds the task activity's views and click handlers by resource id. inject looks up each required
 * view in the source through the finder, casts it and stores it in the matching field of the
 * target. For three of the views it also attaches a listener that forwards to the target's
 * OnItemClick or onClick. reset clears those fields again, so inject must run before the target
 * uses any of them.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class AlreadySettleTaskActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.task.AlreadySettleTaskActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent, so every id looked up
        // here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.lv_taskschedule, "field 'lv_taskschedule' and method 'OnItemClick'");
        target.lv_taskschedule = finder.castView(view, R.id.lv_taskschedule, "field 'lv_taskschedule'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // Only the position is forwarded and the parent, row view and row id are
                        // dropped, so the target indexes its own list by position.
                        target.OnItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.tv_condition, "field 'tv_condition'");
        target.tv_condition = finder.castView(view, R.id.tv_condition, "field 'tv_condition'");
        view = finder.findRequiredView(source, R.id.iv_condition, "field 'iv_condition'");
        target.iv_condition = finder.castView(view, R.id.iv_condition, "field 'iv_condition'");
        view = finder.findRequiredView(source, R.id.ll_condition, "field 'll_condition' and method 'onClick'");
        target.ll_condition = finder.castView(view, R.id.ll_condition, "field 'll_condition'");
        // doClick receives the clicked view, and the target's onClick tells ll_condition and
        // tv_search apart by its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        // tv_search is looked up only to attach its click listener; no field stores it, so reset
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the stored view fields are nulled here; the listeners attached in inject stay on the
     * views.
     */
    @Override public void reset(T target) {
        target.lv_taskschedule = null;
        target.refresh = null;
        target.et_name = null;
        target.tv_condition = null;
        target.iv_condition = null;
        target.ll_condition = null;
        target.emptyView = null;
    }
}
