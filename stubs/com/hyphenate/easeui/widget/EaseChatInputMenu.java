// Stand-in for the chat UI kit's EaseChatInputMenu: the input line of the chat screen with its extend menu of buttons below.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * 聊天输入菜单：上面是输入栏，下面是扩展菜单（点“+”显示/隐藏）。
 */
public class EaseChatInputMenu extends LinearLayout {

    private final FrameLayout primaryMenuContainer;
    private final LinearLayout extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenuContainer = new FrameLayout(context);
        addView(primaryMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        extendMenu = new LinearLayout(context);
        extendMenu.setOrientation(HORIZONTAL);
        extendMenu.setVisibility(GONE);
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setCustomPrimaryMenu(new EaseChatPrimaryMenu(context));
    }

    /**
     * Shows menu as the input line instead of the current one.
     */
    public void setCustomPrimaryMenu(EaseChatPrimaryMenu menu) {
        primaryMenuContainer.removeAllViews();
        primaryMenuContainer.addView(menu, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        menu.setPrimaryMenuListener(new EaseChatPrimaryMenu.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onToggleExtendClicked() {
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /**
     * Adds a button to the extend menu; a tap hides the menu and reports itemId.
     *
     * @param nameRes     string resource of the label
     * @param drawableRes drawable resource of the icon above the label
     */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId) {
        Context context = getContext();
        TextView item = new TextView(context);
        item.setText(nameRes);
        item.setGravity(Gravity.CENTER);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        int padding = EaseCommonUtils.dp(context, 12);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                extendMenu.setVisibility(GONE);
                if (listener != null) {
                    listener.onExtendMenuItemClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * 输入菜单的事件
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onExtendMenuItemClick(int itemId, View view);
    }
}
