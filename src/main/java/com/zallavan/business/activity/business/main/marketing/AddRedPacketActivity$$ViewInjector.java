/*
 * Binds the activity's layout views to its fields and sends clicks to its single click handler.
 * inject finds each required view by id in source, casts it to the field's widget type and stores
 * it on target, then attaches a debouncing listener to four views that all forward to
 * target.click. reset clears the seven field references afterwards; the click listeners stay
 * attached to their views.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zallavan.business.R;

public class AddRedPacketActivity$$ViewInjector<T extends AddRedPacketActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so a layout missing any of these ids stops injection at that point rather than
        // leaving a field null.
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
        // castView checks the found view against the field's type, so a widget type changed in the
        // layout must also be changed here and on the activity field.
        target.tv_start_time = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
        target.tv_end_time = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
        target.tv_money = (TextView) finder.castView(view, R.id.tv_money, "field 'tv_money'");
        view = finder.findRequiredView(source, R.id.tv_redpacket_total_money, "field 'tv_redpacket_total_money'");
        target.tv_redpacket_total_money = (TextView) finder.castView(view, R.id.tv_redpacket_total_money, "field 'tv_redpacket_total_money'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
        target.et_name = (EditText) finder.castView(view, R.id.et_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.et_count, "field 'et_count'");
        target.et_count = (EditText) finder.castView(view, R.id.et_count, "field 'et_count'");
        view = finder.findRequiredView(source, R.id.et_description, "field 'et_description'");
        target.et_description = (EditText) finder.castView(view, R.id.et_description, "field 'et_description'");
        // The four clickable views share one handler, and the activity tells them apart by
        // switching on the view id. Adding a clickable view therefore needs both a listener here
        // and a case in that switch.
        view = finder.findRequiredView(source, R.id.ll_start_time, "method 'click'");
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap on confirm calls click only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_end_time, "method 'click'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_chose_money, "method 'click'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'click'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
    }

    /**
     * Sets only the view fields to null; the listeners added in inject are not removed here.
     */
    @Override public void reset(T target) {
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_money = null;
        target.tv_redpacket_total_money = null;
        target.et_name = null;
        target.et_count = null;
        target.et_description = null;
    }
}
