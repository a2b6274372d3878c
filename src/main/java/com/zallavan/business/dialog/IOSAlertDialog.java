package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;

/**
 * Centred alert in the iOS style: a title, a message, and one or two buttons side by side
 * (negative on the left, positive on the right). builder() must be called first, as with the
 * other alert dialogs here; every setter returns the dialog so calls can be chained. A button
 * runs its listener, then closes the dialog. A button shows only once it is set, and
 * setNegativeShow(false) hides the negative one.
 */
public class IOSAlertDialog {

    private static final int COLOR_LINE = Color.parseColor("#E0E0E0");

    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View btnLine;

    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private boolean negativeShow = true;

    public IOSAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog's views. The dialog is 80% of the screen width.
     */
    public IOSAlertDialog builder() {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        container.setBackground(background);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setPadding(dp(16), dp(18), dp(16), 0);
        tvTitle.setVisibility(View.GONE);
        container.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvMsg = new TextView(context);
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(Color.parseColor("#666666"));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvMsg.setLineSpacing(dp(3), 1f);
        tvMsg.setPadding(dp(16), dp(12), dp(16), dp(18));
        tvMsg.setVisibility(View.GONE);
        container.addView(tvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        container.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = newButton(Color.parseColor("#666666"));
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(44), 1f));
        btnLine = new View(context);
        btnLine.setBackgroundColor(COLOR_LINE);
        buttons.addView(btnLine, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        btnPos = newButton(Color.parseColor("#FF7F24"));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(44), 1f));
        container.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        dialog.setContentView(container, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public IOSAlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * May also be called on a dialog already shown, to change the message before showing it again.
     */
    public IOSAlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public IOSAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        showPosBtn = true;
        setButton(btnPos, text, listener);
        return this;
    }

    public IOSAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        showNegBtn = true;
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * false hides the negative button even when it is set.
     */
    public IOSAlertDialog setNegativeShow(boolean show) {
        negativeShow = show;
        return this;
    }

    public void show() {
        boolean neg = showNegBtn && negativeShow;
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(neg ? View.VISIBLE : View.GONE);
        btnLine.setVisibility(showPosBtn && neg ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * The button runs the listener, then closes the dialog.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    private TextView newButton(int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
