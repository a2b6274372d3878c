/*
 * Builds and shows a one-wheel picker dialog, then hands back one string. showDialog inflates the
 * layout, fills the wheel from items and wires cancel and done to this object's onClick. onClick
 * reads the wheel's current index into items, passes that string to the iter, then dismisses.
 * showDialog must run before any click, since the dialog and wheel exist only after it.
 */
package com.zallavan.business.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.widget.wheel.WheelSingleDialogIter;
import com.zallavan.business.widget.wheel.WheelView;
import com.zallavan.business.widget.wheel.adapters.ArrayWheelAdapter;

/**
 * Bottom dialog with one wheel over the given items. Done reports the item on the wheel to the
 * iter and closes; cancel only closes.
 */
public class WheelSingleDialog implements View.OnClickListener {

    private final Activity activity;
    private final String title;
    private final String[] items;
    private final WheelSingleDialogIter wheelSingleDialogIter;

    /**
     * Both stay null until showDialog runs; onClick dereferences them.
     */
    private AlertDialog dialog;
    private WheelView wheelView;

    public WheelSingleDialog(Activity activity, String title, String[] items, WheelSingleDialogIter wheelSingleDialogIter) {
        this.activity = activity;
        this.title = title;
        this.items = items;
        this.wheelSingleDialogIter = wheelSingleDialogIter;
    }

    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wheel_single, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_done).setOnClickListener(this);
        wheelView = (WheelView) view.findViewById(R.id.wv_single);
        // Five rows, an odd count, keeps the current item in the wheel's middle row.
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(activity, items));

        dialog = new AlertDialog.Builder(activity, R.style.WheelDialogTheme).create();
        dialog.setView(view);
        dialog.show();
        // Pinned to the bottom edge at the full screen width, as WheelTimePickerDialog does.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The display width in pixels; on a 1080-pixel-wide display the dialog gets lp.width 1080.
        lp.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // With an empty items array there is nothing to index, so done only dismisses; the wheel's
        // index would still be 0 and items[0] would throw.
        if (view.getId() == R.id.tv_done && items.length > 0) {
            wheelSingleDialogIter.onSelectItem(items[wheelView.getCurrentItem()]);
        }
        dialog.dismiss();
    }
}
