// Stand-in for the chat SDK's EMOptions: the options handed to the chat service at start.
package com.hyphenate.chat;

/**
 * 聊天服务的可选项
 */
public class EMOptions {

    private boolean acceptInvitationAlways = true;
    private boolean requireAck;
    private boolean requireDeliveryAck;

    /**
     * Whether friend invitations are accepted without asking. This stand-in has no contacts, so
     * the value is only kept.
     */
    public void setAcceptInvitationAlways(boolean acceptInvitationAlways) {
        this.acceptInvitationAlways = acceptInvitationAlways;
    }

    /**
     * Whether read acks are wanted. Nobody reads on the far side here, so none arrive.
     */
    public void setRequireAck(boolean requireAck) {
        this.requireAck = requireAck;
    }

    /**
     * Whether the message listeners hear about each sent message once it is taken
     * (onMessageDeliveryAckReceived).
     */
    public void setRequireDeliveryAck(boolean requireDeliveryAck) {
        this.requireDeliveryAck = requireDeliveryAck;
    }

    boolean getRequireDeliveryAck() {
        return requireDeliveryAck;
    }
}
