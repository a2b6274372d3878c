/*
 * Binds the comment text, the picture grid and the no-data panel of the evaluation layout into an
 * EvaluateActivity. reset clears all three references.
 */
package com.zallavan.business.activity.business.main.order;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class EvaluateActivity$$ViewInjector<T extends EvaluateActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent from the layout, so
        // renaming an id must be matched here.
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = (View) finder.findRequiredView(source, R.id.gv_evaluate, "field 'gv_evaluate'");
        target.gv_evaluate = (GridView) finder.castView(view, R.id.gv_evaluate, "field 'gv_evaluate'");
        // No click listeners are bound, so this screen only displays data.
        view = (View) finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
        target.rl_nodata = (RelativeLayout) finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
    }

    @Override
    public void reset(T target) {
        target.tv_content = null;
        target.gv_evaluate = null;
        target.rl_nodata = null;
    }
}
