/*
 * Wraps a platform Dialog around a layout with two clickable text views and offers chained,
 * builder-style setup. A caller constructs it and then calls builder() to inflate the layout and
 * create the dialog. builder() must come before setCancelable, the button setters or show, because
 * they all use the dialog and views it assigns; called earlier, they throw a NullPointerException.
 * Each click handler runs the caller's listener and then dismisses the dialog.
 */
package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;

public class ByTimeFullMissionAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_container;
    private TextView tv_my_mission;
    private TextView tv_up_mission;

    private Display display;

    public ByTimeFullMissionAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ByTimeFullMissionAlertDialog builder() {
        // Inflating with a null parent drops the root's XML layout params, which is why the
        // container's params are set explicitly once the dialog has its content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_by_time_full_mission, null);

        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        tv_up_mission = (TextView) view.findViewById(R.id.tv_up_mission);
        tv_my_mission = (TextView) view.findViewById(R.id.tv_my_mission);

        // Each call to builder() creates a new Dialog and new view references, so listeners
        // attached earlier stay on the replaced views.
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        ll_container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public ByTimeFullMissionAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ByTimeFullMissionAlertDialog setPositiveButton(final View.OnClickListener listener) {
        tv_up_mission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(); a null listener passed to the setter throws
                // here on click, and the dialog stays open.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public ByTimeFullMissionAlertDialog setNegativeButton(final View.OnClickListener listener) {
        tv_my_mission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

}
