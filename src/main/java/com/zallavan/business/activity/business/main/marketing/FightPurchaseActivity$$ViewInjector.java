/*
 * Binds the views of FightPurchaseActivity's screen to its fields and sends clicks on four views
 * to the activity's single onClick method. inject looks up each view by id in the given source
 * with findRequiredView, casts it to the field's type and assigns it. reset nulls those four
 * fields again. Each click listener is a ButterKnife DebouncingOnClickListener, which drops rapid
 * repeated clicks before they reach the activity.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;
import com.library.widget.refreshlayout.RefreshLayout;

public class FightPurchaseActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.FightPurchaseActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails instead of returning null when an id is missing, so the layout must
     * contain every id listed here. The description strings only appear in that failure's message.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.<RefreshLayout>castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_fight_purchase, "field 'lv_fight_purchase'");
        target.lv_fight_purchase = finder.<ListView>castView(view, R.id.lv_fight_purchase, "field 'lv_fight_purchase'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = finder.<EditText>castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.<RefreshLayout>castView(view, R.id.empty_view, "field 'emptyView'");
        // The four clickable views are looked up but not stored. Each listener holds the target
        // and passes the clicked view on, so onClick can switch on its id.
        view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_instruction, "method 'onClick'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears only the injected fields; the click listeners set in inject stay attached to their
     * views.
     */
    public void reset(T target) {
        target.refresh = null;
        target.lv_fight_purchase = null;
        target.et_name = null;
        target.emptyView = null;
    }
}
