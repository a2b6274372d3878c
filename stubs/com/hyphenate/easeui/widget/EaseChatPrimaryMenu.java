// Stand-in for the chat UI kit's primary input line (the type EaseChatInputMenu.setCustomPrimaryMenu takes): a text box, a "+" button and a send button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * 聊天输入栏：输入框、“+”（打开/收起扩展菜单）和“发送”按钮。
 * 自定义的输入栏继承本类，可以改动这几个控件，或自己建控件再调用sendText()和toggleExtendMenu()。
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    protected EditText editText;
    protected Button extendButton;
    protected Button sendButton;

    private EaseChatPrimaryMenuListener listener;

    /**
     * Builds only a text box, a "+" button and a send button; the kit's own primary menu also has
     * voice-recording and emoji controls, which this stub lacks.
     */
    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = EaseCommonUtils.dp(context, 4);
        setPadding(padding, padding, padding, padding);

        editText = new EditText(context);
        editText.setMaxLines(4);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        extendButton = new Button(context);
        extendButton.setText("+");
        extendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExtendMenu();
            }
        });
        addView(extendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.trim().length() > 0) {
                    editText.setText("");
                    sendText(content);
                }
            }
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Set by the input menu that shows this line.
     */
    public void setPrimaryMenuListener(EaseChatPrimaryMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Sends content as a text message of the chat.
     */
    protected void sendText(String content) {
        if (listener != null) {
            listener.onSendBtnClicked(content);
        }
    }

    /**
     * Shows or hides the extend menu (pictures, camera...).
     */
    protected void toggleExtendMenu() {
        if (listener != null) {
            listener.onToggleExtendClicked();
        }
    }

    /**
     * 输入栏的事件
     */
    public interface EaseChatPrimaryMenuListener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();
    }
}
