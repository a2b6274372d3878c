/*
 * Binds the shop-info screen's views to a ShopInfoActivity instance. inject finds each view by id
 * in the source, casts it into the matching field of the target, and attaches click listeners that
 * all forward to the target's single onClick, which switches on the view id. The three hint views
 * get only a listener and no field. reset clears the eight fields that inject set, so it belongs
 * after inject on the same target.
 */
package com.zallavan.business.activity.business.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class ShopInfoActivity$$ViewInjector<T extends ShopInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with the quoted description when an id is absent from the inflated
     * layout, so every id used here must exist in the layout the target inflates. castView assigns
     * the view as the field's declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
        target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
        view = finder.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
        target.action = finder.castView(view, R.id.action, "field 'action'");
        // The debouncing listener collapses rapid repeat taps so that one gesture does not enter
        // onClick twice. Each clickable view gets its own listener instance, but all of them call
        // the same target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.picture_one_title, "field 'pictureOneTitle'");
        target.pictureOneTitle = finder.castView(view, R.id.picture_one_title, "field 'pictureOneTitle'");
        view = finder.findRequiredView(source, R.id.picture_one_image, "field 'pictureOneImage' and method 'onClick'");
        target.pictureOneImage = finder.castView(view, R.id.picture_one_image, "field 'pictureOneImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.picture_two_title, "field 'pictureTwoTitle'");
        target.pictureTwoTitle = finder.castView(view, R.id.picture_two_title, "field 'pictureTwoTitle'");
        view = finder.findRequiredView(source, R.id.picture_two_image, "field 'pictureTwoImage' and method 'onClick'");
        target.pictureTwoImage = finder.castView(view, R.id.picture_two_image, "field 'pictureTwoImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.picture_three_title, "field 'pictureThreeTitle'");
        target.pictureThreeTitle = finder.castView(view, R.id.picture_three_title, "field 'pictureThreeTitle'");
        view = finder.findRequiredView(source, R.id.picture_three_image, "field 'pictureThreeImage' and method 'onClick'");
        target.pictureThreeImage = finder.castView(view, R.id.picture_three_image, "field 'pictureThreeImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        // The hint views are looked up only to attach a listener. onClick handles each hint in the
        // same case as its image, so tapping either one opens the same picker.
        view = finder.findRequiredView(source, R.id.picture_one_hint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.picture_two_hint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.picture_three_hint, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the stored fields are nulled. The listeners set in inject stay on the views and still
     * hold the target through their closures.
     */
    @Override public void reset(T target) {
        target.activityTitle = null;
        target.action = null;
        target.pictureOneTitle = null;
        target.pictureOneImage = null;
        target.pictureTwoTitle = null;
        target.pictureTwoImage = null;
        target.pictureThreeTitle = null;
        target.pictureThreeImage = null;
    }
}
