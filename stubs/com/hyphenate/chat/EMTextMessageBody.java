// Stand-in for the chat SDK's EMTextMessageBody: the content of a text message.
package com.hyphenate.chat;

/**
 * 文本消息内容
 */
public class EMTextMessageBody extends EMMessageBody {

    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
