// Stand-in for the chat SDK's EMMessage: one chat message with its body, sender, receiver and attributes.
package com.hyphenate.chat;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 聊天消息
 */
public class EMMessage {

    public enum Type {
        TXT, IMAGE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    /**
     * Only single chats are known here.
     */
    public enum ChatType {
        Chat
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final EMMessageBody body;
    private final Direct direct;
    private final String from;
    private final String to;
    private final Map<String, Boolean> attributes = new HashMap<>();

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.direct = Direct.SEND;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
    }

    /**
     * A text message from the logged-in user to username.
     */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /**
     * A picture message from the logged-in user to username.
     */
    public static EMMessage createImageSendMessage(File file, String username) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(file), username);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    /**
     * The attribute set under key, or defaultValue when none was set.
     */
    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Boolean value = attributes.get(key);
        return value != null ? value : defaultValue;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public ChatType getChatType() {
        return ChatType.Chat;
    }
}
