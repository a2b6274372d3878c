/*
 * Stand-in for the multi-image-selector library's MultiImageSelector: the builder that opens the
 * picker screen (MultiImageSelectorActivity) for a result. The chosen paths come back under
 * "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class MultiImageSelector {

    private int count = 9;
    private boolean showCamera = true;
    private int mode = MultiImageSelectorActivity.MODE_MULTI;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /**
     * Most images to choose in multi mode.
     */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    /**
     * Whether the first item takes a photo.
     */
    public MultiImageSelector showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    /**
     * A tap on an image returns it at once.
     */
    public MultiImageSelector single() {
        mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, count);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mode);
        return intent;
    }
}
