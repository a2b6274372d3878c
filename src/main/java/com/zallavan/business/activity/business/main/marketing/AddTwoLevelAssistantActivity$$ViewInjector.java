/*
 * Binds the second-level assistant registration form's views to fields on the activity and wires
 * two views to its OnClick method. rl_two_level is both a field and a click target, so its view is
 * looked up once and reused for the cast and for the listener, while protocol_tv only gets a
 * listener. reset clears the eight field references and leaves the listeners in place.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class AddTwoLevelAssistantActivity$$ViewInjector<T extends AddTwoLevelAssistantActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPhoneEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_et, "field 'mPhoneEt'"), R.id.phone_et, "field 'mPhoneEt'");
        target.mGetCode = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_getcode, "field 'mGetCode'"), R.id.btn_getcode, "field 'mGetCode'");
        // The protocol toggle is bound as a plain ImageView; the activity keeps its checked state
        // in the view's tag.
        target.mProtocolRadio = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_choose, "field 'mProtocolRadio'"), R.id.iv_choose, "field 'mProtocolRadio'");
        target.mClerkName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.clerk_name_et, "field 'mClerkName'"), R.id.clerk_name_et, "field 'mClerkName'");
        target.mPassWorld = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.psw_et, "field 'mPassWorld'"), R.id.psw_et, "field 'mPassWorld'");
        // The verification-code input is bound as an EditText to match the field's type, and
        // castView fails if the layout uses another widget type.
        target.mGetCodeTv = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_getcode, "field 'mGetCodeTv'"), R.id.tv_getcode, "field 'mGetCodeTv'");
        // One lookup serves both the field and the listener, and the description names both uses
        // so that an error for a missing view mentions each.
        View view = (View) finder.findRequiredView(source, R.id.rl_two_level, "field 'rl_two_level' and method 'OnClick'");
        target.rl_two_level = (LinearLayout) finder.castView(view, R.id.rl_two_level, "field 'rl_two_level'");
        // Debounced like the protocol link, so a double tap does not open the chooser twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners go through the same OnClick, which switches on the view id.
                target.OnClick(p0);
            }
        });
        target.tv_belong_one_level_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_belong_one_level_name, "field 'tv_belong_one_level_name'"), R.id.tv_belong_one_level_name, "field 'tv_belong_one_level_name'");
        ((View) finder.findRequiredView(source, R.id.protocol_tv, "method 'OnClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mPhoneEt = null;
        target.mGetCode = null;
        target.mProtocolRadio = null;
        target.mClerkName = null;
        target.mPassWorld = null;
        target.mGetCodeTv = null;
        target.rl_two_level = null;
        target.tv_belong_one_level_name = null;
    }
}
