/*
 * Binds the title, the two refresh layouts and the list of an AssistantPercentageDetailActivity by
 * id through ButterKnife, and reset clears those four fields. Each view is required, so a layout
 * that lacks any of these ids fails during inject.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class AssistantPercentageDetailActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AssistantPercentageDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        view = finder.findRequiredView(source, R.id.lv_assistant_percentage, "field 'lv_assistant_percentage'");
        target.lv_assistant_percentage = finder.castView(view, R.id.lv_assistant_percentage, "field 'lv_assistant_percentage'");
        // The empty_view id is cast to the activity's emptyView field, a RefreshLayout, so the
        // layout must use that type for this id.
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    }

    @Override public void reset(T target) {
        target.tv_title = null;
        target.refresh = null;
        target.lv_assistant_percentage = null;
        target.emptyView = null;
    }
}
