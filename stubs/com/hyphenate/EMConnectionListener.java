// Stand-in for the chat SDK's EMConnectionListener: told when the chat connection comes up or goes down.
package com.hyphenate;

/**
 * 聊天连接状态的监听
 */
public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
