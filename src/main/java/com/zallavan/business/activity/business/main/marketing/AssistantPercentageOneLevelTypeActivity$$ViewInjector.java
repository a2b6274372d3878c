/*
 * Binds the refresh layouts, title and list of an AssistantPercentageOneLevelTypeActivity by id
 * through ButterKnife, and reset clears those four fields. Besides storing the list, inject
 * attaches an item click listener to it that forwards taps to the activity. Every view is
 * required, so a missing id fails during inject.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class AssistantPercentageOneLevelTypeActivity$$ViewInjector<T extends com.zallavan.business.activity.business.main.marketing.AssistantPercentageOneLevelTypeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
        // The list is both stored in a field and given the item listener, so its description names
        // both uses.
        view = finder.findRequiredView(source, R.id.list, "field 'list' and method 'onItemClick'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // Only the clicked position reaches the activity; the parent, the row view
                        // and the row id are dropped. onItemClick must therefore index
                        // assistantPercentageList with that position.
                        target.onItemClick(p2);
                    }
                });
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    /**
     * The item listener stays on the list; only the field references are cleared.
     */
    @Override public void reset(T target) {
        target.refresh = null;
        target.list = null;
        target.emptyView = null;
        target.tv_title = null;
    }
}
