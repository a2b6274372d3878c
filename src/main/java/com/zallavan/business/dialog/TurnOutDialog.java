/*
 * Builds a withdrawal-type picker in code: a rounded white vertical list with a grey title, four
 * choice rows and an orange cancel row, each row preceded by a thin divider. The constructor pairs
 * LABELS with TYPES by index. A tap on a choice row dismisses the dialog and then passes that
 * row's type to the Callback given to setCallback. The content is 80% of the display width and
 * wraps its height.
 */
package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.settlement.TurnOutActivity;

/**
 * Asks which kind of withdrawal to make. Each choice closes the dialog and passes its type, one
 * of TurnOutActivity's TYPE_* codes, to the callback; cancel only closes.
 */
public class TurnOutDialog extends Dialog {

    /**
     * Row captions in display order. Entry i is shown for TYPES[i], so both arrays must keep the
     * same length and order.
     */
    private static final String[] LABELS = {"公户提现余额", "私户提现余额", "公户提现保证金", "私户提现保证金"};
    /**
     * Codes passed to the callback, matched to LABELS by index. The loop runs to LABELS.length, so
     * a shorter array here would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] TYPES = {TurnOutActivity.TYPE_PUBLIC_BALANCE, TurnOutActivity.TYPE_PRIVATE_BALANCE,
            TurnOutActivity.TYPE_PUBLIC_GUARANTEE, TurnOutActivity.TYPE_PRIVATE_GUARANTEE};

    /**
     * A choice row calls this without a null check, so it must be set before the user can tap a
     * choice.
     */
    private Callback callback;

    public TurnOutDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        container.setBackground(background);

        TextView title = newRow("选择提现类型", Color.parseColor("#999999"));
        container.addView(title);
        for (int i = 0; i < LABELS.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own row's type.
            final int type = TYPES[i];
            addLine(container);
            TextView row = newRow(LABELS[i], Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses first, so the dialog is already closing whatever the callback then
                    // does.
                    dismiss();
                    callback.callback(type);
                }
            });
            container.addView(row);
        }
        // This divider separates the last choice from cancel. With the one before each choice,
        // that makes five dividers.
        addLine(container);
        TextView cancel = newRow("取消", Color.parseColor("#FF7F24"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        container.addView(cancel);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width in pixels, truncated to int: a 1080 px wide display gives 864.
        int width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        setContentView(container, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private TextView newRow(String text, int textColor) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return row;
    }

    private void addLine(LinearLayout container) {
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        // Height is 1 raw pixel, not 1 dp, so the divider stays one pixel thin at any density.
        container.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * Converts dp to pixels using the screen density and rounds the result. At density 3, dp(48)
     * gives 144 and dp(10) gives 30.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    public interface Callback {
        /**
         * @param type one of TurnOutActivity.TYPE_PUBLIC_BALANCE, TYPE_PRIVATE_BALANCE,
         *             TYPE_PUBLIC_GUARANTEE, TYPE_PRIVATE_GUARANTEE
         */
        void callback(int type);
    }
}
