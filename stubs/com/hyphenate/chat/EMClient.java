// Stand-in for the chat SDK's EMClient: the chat account (login/logout in this process, no server) and its chat manager.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天服务入口。登录不连接服务器：任何非空的账号和密码都能登录，回调在调用线程上立即执行。
 */
public class EMClient {

    /**
     * Error code for a login with an empty account or password.
     */
    private static final int ERROR_INVALID_ACCOUNT = 101;

    private static EMClient instance;

    private EMOptions options = new EMOptions();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    private EMClient() {
    }

    public synchronized static EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Takes the options of this run (called by EaseUI.init).
     */
    public void init(EMOptions options) {
        this.options = options;
    }

    EMOptions getOptions() {
        return options;
    }

    /**
     * True while an account is logged in.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * The logged-in account, or null.
     */
    public String getCurrentUser() {
        return currentUser;
    }

    /**
     * Logs username in and tells the connection listeners it is connected. An empty username or
     * password gets onError instead.
     */
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(ERROR_INVALID_ACCOUNT, "用户名或密码不能为空");
            return;
        }
        currentUser = username;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    /**
     * Logs the account out and forgets its conversations.
     *
     * @param unbindToken whether the push token is unbound; there is no push here
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        chatManager.clear();
        callback.onSuccess();
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
