/*
 * Offers the same chained setup with a single action: construct it, call builder() to inflate the
 * layout and create the dialog, then configure and show it. builder() must run first, because
 * setCancelable, setPositiveButton and show all dereference the dialog and view it assigns.
 * Clicking the action view calls the caller's listener and then dismisses the dialog.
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

public class ByTimeNotClerkAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_container;
    private TextView tv_be_clerk;

    private Display display;

    public ByTimeNotClerkAlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ByTimeNotClerkAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_by_time_not_clerk, null);

        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        tv_be_clerk = (TextView) view.findViewById(R.id.tv_be_clerk);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The container gets FrameLayout params of full width and content height, replacing the
        // params lost by inflating without a parent.
        ll_container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public ByTimeNotClerkAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ByTimeNotClerkAlertDialog setPositiveButton(final View.OnClickListener listener) {
        tv_be_clerk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first; the dialog is dismissed only if it returns
                // normally.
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
