package com.zallavan.business.widget.wheel;

import android.app.Activity;
import android.view.View;

import com.zallavan.business.widget.WheelSingleDialog;

/**
 * WheelSingleDialog opened for one row of the caller's screen: done reports the chosen area
 * together with the row last given to setView.
 */
public class WheelAreaDialog {

    private final WheelSingleDialog wheelSingleDialog;
    private View row;

    public WheelAreaDialog(Activity activity, String title, String[] items, final WheelAreaDialogIter wheelAreaDialogIter) {
        wheelSingleDialog = new WheelSingleDialog(activity, title, items, new WheelSingleDialogIter() {
            @Override
            public void onSelectItem(String item) {
                wheelAreaDialogIter.onSelectItem(item, row);
            }
        });
    }

    public void showDialog() {
        wheelSingleDialog.showDialog();
    }

    /**
     * The row the choice is for; it is handed back with the chosen area.
     */
    public void setView(View row) {
        this.row = row;
    }
}
