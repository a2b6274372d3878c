// Stand-in for the chat SDK's EMMessageBody: the content of a message (text or image).
package com.hyphenate.chat;

/**
 * 消息内容
 */
public abstract class EMMessageBody {
}
