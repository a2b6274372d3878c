// Stand-in for the chat UI kit's EaseCustomChatRowProvider: lets the app show some messages with its own rows.
package com.hyphenate.easeui.widget.chatrow;

import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

/**
 * 自定义消息行的提供者。行类型从1开始编号，0表示该消息用默认的行显示。
 */
public interface EaseCustomChatRowProvider {

    /**
     * How many custom row types there are (numbered 1 to this count).
     */
    int getCustomChatRowTypeCount();

    /**
     * The custom row type of message, or 0 for the default row.
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * A new row for message, for a message whose type is not 0.
     */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
