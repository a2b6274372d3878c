// Stand-in for the chat UI kit's EaseChatMessageList: the scrolling list of the messages of one conversation.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表。自己发的消息靠右，收到的靠左；提供者给出类型的消息用提供者的行显示。
 */
public class EaseChatMessageList extends FrameLayout {

    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private List<EMMessage> messages = new ArrayList<>();
    private EMConversation conversation;
    private EaseCustomChatRowProvider customChatRowProvider;
    private MessageListItemClickListener itemClickListener;
    private boolean showUserNick;

    public EaseChatMessageList(Context context) {
        super(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setBackgroundColor(Color.TRANSPARENT);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the messages of conversation; provider may be null.
     */
    public void init(EMConversation conversation, EaseCustomChatRowProvider provider,
                     MessageListItemClickListener itemClickListener) {
        this.conversation = conversation;
        this.customChatRowProvider = provider;
        this.itemClickListener = itemClickListener;
        listView.setAdapter(adapter);
        refresh();
    }

    /**
     * Whether the rows show the sender's name above the message.
     */
    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads the messages of the conversation and scrolls to the newest.
     */
    public void refresh() {
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Type 0 is the default row, the provider's types follow from 1.
            return 1 + (customChatRowProvider != null ? customChatRowProvider.getCustomChatRowTypeCount() : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Provider types are used as they are here, whereas the kit places them after its own
            // row types, since text, image, voice, location, file and video messages each have
            // their own send and receive rows there.
            return customChatRowProvider != null ? customChatRowProvider.getCustomChatRowType(getItem(position)) : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            if (getItemViewType(position) > 0) {
                EaseChatRow row = convertView != null ? (EaseChatRow) convertView
                        : customChatRowProvider.getCustomChatRow(message, position, this);
                row.setUpView(message, itemClickListener);
                return row;
            }
            DefaultRow row = convertView != null ? (DefaultRow) convertView : new DefaultRow(getContext());
            row.setUpView(message);
            return row;
        }
    }

    /**
     * The row of a text or picture message without a custom row: the sender's name (when shown)
     * above the text or the picture.
     */
    private class DefaultRow extends LinearLayout {

        private final TextView nickView;
        private final TextView textView;
        private final ImageView imageView;
        private EMMessage message;

        DefaultRow(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = EaseCommonUtils.dp(context, 8);
            setPadding(padding, padding, padding, padding);

            nickView = new TextView(context);
            nickView.setTextColor(Color.GRAY);
            nickView.setTextSize(12);
            addView(nickView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            textView = new TextView(context);
            textView.setTextColor(Color.BLACK);
            textView.setPadding(padding, padding, padding, padding);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            int size = EaseCommonUtils.dp(context, 120);
            imageView.setMaxWidth(size);
            imageView.setMaxHeight(size);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            OnClickListener bubbleClick = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleClick(message);
                    }
                }
            };
            OnLongClickListener bubbleLongClick = new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    return true;
                }
            };
            textView.setOnClickListener(bubbleClick);
            textView.setOnLongClickListener(bubbleLongClick);
            imageView.setOnClickListener(bubbleClick);
            imageView.setOnLongClickListener(bubbleLongClick);
            nickView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserNameClick(message.getFrom());
                    }
                }
            });
            nickView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserNameLongClick(message.getFrom());
                    }
                    return true;
                }
            });
        }

        void setUpView(EMMessage message) {
            this.message = message;
            // Each message that is not a picture is shown here as its getMessageDigest text, with
            // no avatar or send status, unlike the kit, whose rows show an avatar and a status or
            // resend mark for sent messages.
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            setGravity(sent ? Gravity.END : Gravity.START);
            nickView.setVisibility(showUserNick ? VISIBLE : GONE);
            nickView.setText(EaseUserUtils.getDisplayName(message.getFrom()));
            if (message.getType() == EMMessage.Type.IMAGE) {
                textView.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                Glide.with(getContext()).load(((EMImageMessageBody) message.getBody()).getLocalFile()).into(imageView);
            } else {
                imageView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
                textView.setBackgroundColor(sent ? 0xFFB2E281 : Color.WHITE);
            }
        }
    }

    /**
     * 消息行的点击事件
     */
    public interface MessageListItemClickListener {
        /**
         * True when the click was handled (a custom row then skips its own onBubbleClick).
         */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserNameClick(String username);

        void onUserNameLongClick(String username);
    }
}
