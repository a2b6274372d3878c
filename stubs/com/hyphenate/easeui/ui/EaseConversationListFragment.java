// Stand-in for the chat UI kit's EaseConversationListFragment: the list of chats (newest first) with a search line, built in code.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表：有消息的会话，最新的在前；每行显示对方名称、未读数和最后一条消息。
 */
public class EaseConversationListFragment extends EaseBaseFragment {

    /**
     * The conversations with messages, newest first (setUpView and refresh fill it).
     */
    protected List<EMConversation> conversationList = new ArrayList<>();
    /**
     * Filters the shown conversations by name.
     */
    protected EditText searchBar;

    private ListView listView;
    private final List<EMConversation> shownList = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private EaseConversationListItemClickListener listItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = newTitleBar(context);
        titleBar.setText("会话");
        root.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        searchBar = new EditText(context);
        searchBar.setHint("搜索");
        searchBar.setSingleLine();
        root.addView(searchBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    protected void initView() {
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showConversations();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(shownList.get(position));
                }
            }
        });
    }

    @Override
    protected void setUpView() {
        conversationList.addAll(loadConversationList());
        listView.setAdapter(adapter);
        showConversations();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Reloads the conversations and shows them.
     */
    public void refresh() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        showConversations();
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    /**
     * The conversations that have messages, the newest last message first.
     */
    private List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        return list;
    }

    /**
     * Shows the conversations whose name contains the search text (all when it is empty).
     */
    private void showConversations() {
        String query = searchBar.getText().toString().trim();
        shownList.clear();
        for (EMConversation conversation : conversationList) {
            if (query.isEmpty() || EaseUserUtils.getDisplayName(conversation.getUserName()).contains(query)) {
                shownList.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return shownList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return shownList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                int padding = EaseCommonUtils.dp(context, 12);
                row.setPadding(padding, padding, padding, padding);
                TextView name = new TextView(context);
                name.setTextColor(Color.BLACK);
                name.setTextSize(16);
                row.addView(name);
                TextView digest = new TextView(context);
                digest.setTextColor(Color.GRAY);
                digest.setSingleLine();
                row.addView(digest);
            }
            EMConversation conversation = getItem(position);
            // Every conversation is named after its user here, group chats too, whereas the kit
            // shows a group's own name for a group chat.
            String name = EaseUserUtils.getDisplayName(conversation.getUserName());
            int unread = conversation.getUnreadMsgCount();
            ((TextView) row.getChildAt(0)).setText(unread > 0 ? name + " (" + unread + ")" : name);
            ((TextView) row.getChildAt(1)).setText(
                    EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), context));
            return row;
        }
    }

    /**
     * 会话列表项点击回调
     */
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }
}
