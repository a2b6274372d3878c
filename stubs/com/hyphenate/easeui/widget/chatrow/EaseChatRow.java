// Stand-in for the chat UI kit's EaseChatRow: the base of a custom message row; the subclass inflates and fills its own views.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatMessageList;

/**
 * 自定义消息行的基类。构造时调用onInflatView()和onFindViewById()；每次显示一条消息时调用onSetUpView()。
 * 点击整行先交给聊天页面的监听，监听没有处理时调用onBubbleClick()。
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    /**
     * The message shown now.
     */
    protected EMMessage message;
    /**
     * The adapter of the message list holding this row.
     */
    protected BaseAdapter adapter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.adapter = adapter;
        onInflatView();
        onFindViewById();
    }

    /**
     * Shows message in this row; clicks go to itemClickListener first.
     */
    public void setUpView(EMMessage message, final EaseChatMessageList.MessageListItemClickListener itemClickListener) {
        this.message = message;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onBubbleLongClick(EaseChatRow.this.message);
                }
                return true;
            }
        });
        onSetUpView();
    }

    /**
     * Inflates the row's layout into this row.
     */
    protected abstract void onInflatView();

    protected abstract void onFindViewById();

    /**
     * Called when the state of the shown message changes. The in-memory chat manager of this
     * stand-in completes a send before the row is shown, so nothing calls it here.
     */
    protected abstract void onUpdateView();

    /**
     * Fills the views from message.
     */
    protected abstract void onSetUpView();

    /**
     * A click on the row that the chat screen's listener did not handle.
     */
    protected abstract void onBubbleClick();
}
