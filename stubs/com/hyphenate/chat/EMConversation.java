// Stand-in for the chat SDK's EMConversation: the messages exchanged with one user, kept in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 与一个用户的会话
 */
public class EMConversation {

    private final String userName;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unreadMsgCount;

    EMConversation(String userName) {
        this.userName = userName;
    }

    /**
     * The id of the other user.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Adds the message at the end of this conversation only; nothing is sent.
     */
    public synchronized void appendMessage(EMMessage message) {
        messages.add(message);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            unreadMsgCount++;
        }
    }

    /**
     * Drops the message with this id; an unknown id changes nothing.
     */
    public synchronized void removeMessage(String msgId) {
        Iterator<EMMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getMsgId().equals(msgId)) {
                iterator.remove();
            }
        }
    }

    /**
     * A copy of the messages, oldest first.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * The newest message, or null for an empty conversation.
     */
    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * Received messages appended since the conversation was last opened.
     */
    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }
}
