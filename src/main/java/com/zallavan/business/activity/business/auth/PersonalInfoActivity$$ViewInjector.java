/*
 * Binds the title, action and three title/image pairs of a PersonalInfoActivity layout to its
 * fields. It also sends taps on the action view, the three images and the three hint views to the
 * activity's single onClick, which tells them apart by view id. reset clears only the eight
 * fields; the hint views are never stored in fields.
 */
package com.zallavan.business.activity.business.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zallavan.business.R;

public class PersonalInfoActivity$$ViewInjector<T extends PersonalInfoActivity> implements ButterKnife.Injector<T>  {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    // The action view is both stored and made clickable, since onClick uses it to move to the next
    // step.
    view = finder.findRequiredView(source, R.id.action, "field 'action' and method 'onClick'");
    target.action = finder.castView(view, R.id.action, "field 'action'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_one_title, "field 'pictureOneTitle'");
    target.pictureOneTitle = finder.castView(view, R.id.picture_one_title, "field 'pictureOneTitle'");
    // Each picture image is bound as a field, so onActivityResult can show the chosen photo in it,
    // and as a click target that opens the picker.
    view = finder.findRequiredView(source, R.id.picture_one_image, "field 'pictureOneImage' and method 'onClick'");
    target.pictureOneImage = finder.castView(view, R.id.picture_one_image, "field 'pictureOneImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_two_title, "field 'pictureTwoTitle'");
    target.pictureTwoTitle = finder.castView(view, R.id.picture_two_title, "field 'pictureTwoTitle'");
    view = finder.findRequiredView(source, R.id.picture_two_image, "field 'pictureTwoImage' and method 'onClick'");
    target.pictureTwoImage = finder.castView(view, R.id.picture_two_image, "field 'pictureTwoImage'");
    // Tapping the second image or its hint runs the same onClick, whose switch routes both ids to
    // the same branch.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_three_title, "field 'pictureThreeTitle'");
    target.pictureThreeTitle = finder.castView(view, R.id.picture_three_title, "field 'pictureThreeTitle'");
    view = finder.findRequiredView(source, R.id.picture_three_image, "field 'pictureThreeImage' and method 'onClick'");
    target.pictureThreeImage = finder.castView(view, R.id.picture_three_image, "field 'pictureThreeImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Hint views are looked up only to attach the listener, so reset has no field to clear for
    // them.
    view = finder.findRequiredView(source, R.id.picture_one_hint, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_two_hint, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.picture_three_hint, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    // Only the eight stored fields are nulled; the listeners on the views stay attached.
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
