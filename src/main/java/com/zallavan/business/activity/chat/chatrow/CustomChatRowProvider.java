/*
 * Decides which chat messages get a custom row, and builds that row. Text messages with a true
 * IS_GOOD_INFO_CALL or IS_GOOD_LINK_CALL attribute are mapped to one of four type numbers by
 * attribute and direction. getCustomChatRow then builds the matching row view. The info attribute
 * is checked first, so a message carrying both flags counts as an info call.
 */
package com.zallavan.business.activity.chat.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

public class CustomChatRowProvider implements EaseCustomChatRowProvider {

    public static final String MESSAGE_ATTR_IS_GOOD_INFO_CALL = "IS_GOOD_INFO_CALL";
    public static final int MESSAGE_TYPE_SENT_GOOD_INFO_CALL = 1;
    public static final int MESSAGE_TYPE_RECV_GOOD_INFO_CALL = 2;

    public static final String MESSAGE_ATTR_IS_GOOD_LINK_CALL = "IS_GOOD_LINK_CALL";
    public static final int MESSAGE_TYPE_SENT_GOOD_LINK_CALL = 3;
    public static final int MESSAGE_TYPE_RECV_GOOD_LINK_CALL = 4;

    /**
     * Kept so it can be handed to each row this provider builds.
     */
    private Context context;

    public CustomChatRowProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getCustomChatRowTypeCount() {
        return 4;
    }

    @Override
    public int getCustomChatRowType(EMMessage message) {
        // 0 stays the result for non-text messages and for text without either flag; for example,
        // a received text with IS_GOOD_LINK_CALL true gives 4.
        int type = 0;
        if(message.getType() == EMMessage.Type.TXT){
            if(message.getBooleanAttribute(MESSAGE_ATTR_IS_GOOD_INFO_CALL, false)){
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_GOOD_INFO_CALL : MESSAGE_TYPE_SENT_GOOD_INFO_CALL;
            } else if (message.getBooleanAttribute(MESSAGE_ATTR_IS_GOOD_LINK_CALL, false)) {
                type = message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_GOOD_LINK_CALL : MESSAGE_TYPE_SENT_GOOD_LINK_CALL;
            }
        }
        return type;
    }

    @Override
    public EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
        if(message.getType() == EMMessage.Type.TXT){
            if(message.getBooleanAttribute(CustomChatRowProvider.MESSAGE_ATTR_IS_GOOD_INFO_CALL, false)){
                return new GoodInfoChatRow(context, message, position, adapter);
            } else if(message.getBooleanAttribute(CustomChatRowProvider.MESSAGE_ATTR_IS_GOOD_LINK_CALL, false)){
                return new GoodLinkChatRow(context, message, position, adapter);
            }
        }
        // Null for any message that neither flag covers.
        return null;
    }
}
