package com.zallavan.business.widget.ease;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;

import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;

/**
 * The chat screen's input line in the app's look: the send button, in the app's orange, takes
 * the place of the "+" button while there is text to send; with the box empty, "+" opens the
 * picture and camera menu.
 */
public class PrimaryMenu extends EaseChatPrimaryMenu {

    public PrimaryMenu(Context context) {
        super(context);
        editText.setHint("请输入消息");
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        GradientDrawable sendBackground = new GradientDrawable();
        sendBackground.setColor(Color.parseColor("#FF7F24"));
        sendBackground.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics()));
        sendButton.setBackground(sendBackground);
        sendButton.setTextColor(Color.WHITE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSendButton(s.length() > 0);
            }
        });
        showSendButton(false);
    }

    private void showSendButton(boolean show) {
        sendButton.setVisibility(show ? View.VISIBLE : View.GONE);
        extendButton.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
