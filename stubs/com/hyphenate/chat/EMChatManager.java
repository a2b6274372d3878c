// Stand-in for the chat SDK's EMChatManager: keeps the conversations in memory and tells the listeners about sent messages.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会话与消息的管理（只在内存中，没有服务器，不会收到别人的消息）
 */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Unread received messages over all conversations.
     */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * The conversation with username, made empty when there is none yet.
     */
    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    /**
     * All conversations, in the order they were started.
     */
    public synchronized List<EMConversation> getAllConversations() {
        return new ArrayList<>(conversations.values());
    }

    /**
     * Stores the message in the conversation with its receiver, then, when the options ask for
     * delivery acks, hands it to each message listener on the calling thread.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).appendMessage(message);
        if (client.getOptions().getRequireDeliveryAck()) {
            List<EMMessage> sent = Collections.singletonList(message);
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageDeliveryAckReceived(sent);
            }
        }
    }

    /**
     * Forgets all conversations (on logout).
     */
    synchronized void clear() {
        conversations.clear();
    }
}
