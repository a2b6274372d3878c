/*
 * Hosts a two-tab message screen in which a chat conversation list and a system message list share
 * one container. init creates both children once per instance and shows the chat list. onClick
 * restyles both labels and swaps the child through replaceFragment, which reuses any child already
 * registered under that tag. Tapping a chat row opens the chat screen for that conversation's
 * user.
 */
package com.zallavan.business.activity.business.msg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.activity.chat.ConversationListFragment;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.library.activity.BasicFragment;

/**
 * 商家我的消息
 * 1.聊天消息
 * 2.系统消息
 */
public class MessageFragment extends BasicFragment implements EaseConversationListFragment.EaseConversationListItemClickListener {

    private static final String CONVERSATION_TAG = "conversation_tag";

    private static final String SYSTEM_MSG_TAG = "system_msg_tag";

    /**
     * Kept on the instance, so a repeated init reuses this child, and its click listener is set
     * only when it is first created.
     */
    private ConversationListFragment conversationListFragment;

    private SystemMsgFragment systemMsgFragment;

    @InjectView(R.id.toggle_chat_label)
    TextView toggleChatLabel;
    @InjectView(R.id.toggle_system_label)
    TextView toggleSystemLabel;
    @InjectView(R.id.toggle_bg)
    LinearLayout toggleBg;

    @Override
    protected int getViewId() {
        return R.layout.fragment_message_business_layout;
    }

    @Override
    protected void init() {
        if (conversationListFragment == null) {
            conversationListFragment = new ConversationListFragment();
            conversationListFragment.setConversationListItemClickListener(this);
        }

        if (systemMsgFragment == null) {
            systemMsgFragment = new SystemMsgFragment();
        }

        replaceFragment(conversationListFragment, CONVERSATION_TAG);
    }


    @Override
    public void onListItemClicked(EMConversation conversation) {
        // The conversation's user name picks the chat partner, and the last argument is passed
        // empty.
        ChatActivity.open(context,conversation.getUserName(),"");
    }

    @OnClick({R.id.toggle_chat_label, R.id.toggle_system_label})
    public void onClick(View v) {
        // Each branch gives its own label orange text and the selected background and gives the
        // other label the unselected look, so the two labels always show opposite states before
        // the child is swapped.
        switch (v.getId()) {
            case R.id.toggle_chat_label:
                toggleChatLabel.setTextColor(getResources().getColor(R.color.orange_main));
                toggleSystemLabel.setTextColor(getResources().getColor(R.color.colorwhite));
                toggleChatLabel.setBackgroundResource(R.mipmap.message_left_s);
                toggleSystemLabel.setBackgroundResource(R.mipmap.message_right_n);
                replaceFragment(conversationListFragment, CONVERSATION_TAG);
                break;
            case R.id.toggle_system_label:
                toggleChatLabel.setTextColor(getResources().getColor(R.color.colorwhite));
                toggleSystemLabel.setTextColor(getResources().getColor(R.color.orange_main));
                toggleChatLabel.setBackgroundResource(R.mipmap.message_left_n);
                toggleSystemLabel.setBackgroundResource(R.mipmap.message_right_s);
                replaceFragment(systemMsgFragment, SYSTEM_MSG_TAG);
                break;
        }
    }

    /**
     * A fragment already found under tag is reused with no back-stack entry. Otherwise f is put in
     * and the transaction is added to the back stack under the same tag. For example, the first
     * switch to system messages adds systemMsgFragment plus a back-stack entry.
     */
    private void replaceFragment(Fragment f, String tag) {
        boolean isAdd = true;
        Fragment tempFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (tempFragment == null) {
            tempFragment = f;
            isAdd = false;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, tempFragment, tag);
        if (!isAdd) {
            transaction.addToBackStack(tag);
        }
        // The swap is committed even after the host state was saved, though that change may then
        // not be restored.
        transaction.commitAllowingStateLoss();
    }
}
