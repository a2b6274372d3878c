// Stand-in for the chat SDK's EMMessageListener: told about received messages and about acks of sent ones.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 消息监听
 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageReadAckReceived(List<EMMessage> messages);

    /**
     * Sent messages once the chat service has taken them (only when the options ask for
     * delivery acks).
     */
    void onMessageDeliveryAckReceived(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
