/*
 * Binds TaskTypeActivity's list and title views by id, requiring both to exist in the layout. List
 * item clicks are forwarded to onItemClick with only the clicked position. reset clears the two
 * fields.
 */
package com.zallavan.business.activity.business.main.marketing.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class TaskTypeActivity$$ViewInjector<T extends TaskTypeActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_choose_task_type, "field 'lv_choose_task_type' and method 'onItemClick'");
        target.lv_choose_task_type = finder.castView(view, R.id.lv_choose_task_type, "field 'lv_choose_task_type'");
        ((AdapterView<?>) view).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                // Of the four listener arguments, only p2, the position, is passed on; the parent,
                // row view and row id are dropped.
                @Override public void onItemClick(
                        AdapterView<?> p0,
                        View p1,
                        int p2,
                        long p3
                ) {
                    target.onItemClick(p2);
                }
            });
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activity_title'");
        target.activity_title = finder.castView(view, R.id.activity_title, "field 'activity_title'");
    }

    @Override public void reset(T target) {
        target.lv_choose_task_type = null;
        target.activity_title = null;
    }
}
