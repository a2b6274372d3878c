/*
 * Wraps the Hyphenate chat SDK in a lazily created singleton. init builds the SDK options and,
 * only if EaseUI initialises, registers a user-profile provider, fixed notification settings, a
 * notifier and connection and message listeners; destroy removes the two listeners. Display names
 * and avatars come from hxUserMap, filled from Hawk storage by the init...HxUserCache methods or
 * updateHxUserMap and emptied when logout reaches the SDK, and a lookup miss fires the optional
 * not-found callback. Received messages post a refresh event on EventBus and go to the notifier,
 * while login and logout skip the SDK when its logged-in state already matches and report through
 * Callback.
 */
package com.zallavan.business.utils;

import android.content.Context;
import android.content.Intent;

import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.hawk.Hawk;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 环信初始化
 */

public class EaseUtil {

    private static final String TAG = "EaseUtil";
    /**
     * Created on the first getInstance call, which is synchronized so concurrent first calls share
     * one object; nothing here ever sets it back to null.
     */
    private static EaseUtil instance = null;
    private EaseUI easeUI;
    /**
     * Never reassigned, so it serves as its own lock; every read and write of it in this class
     * synchronizes on it. Keys are chat user ids.
     */
    private HashMap<String, EaseUser> hxUserMap = new HashMap<>();//环信用户信息
    /**
     * Set by init and read later by the notifier and the launch intent, so init must run before
     * any notification is built.
     */
    private Context context;
    private UserNotFoundCallback notFoundCallback;

    /**
     * 私有构造
     */
    private EaseUtil() {
    }

    /**
     * 单例模式
     * @return
     */
    public synchronized static EaseUtil getInstance(){
        if (instance == null) {
            instance = new EaseUtil();
        }
        return instance;
    }

    /**
     * 初始化
     * @param context
     */
    public void init(Context context) {
        this.context = context;

        //初始化环信UI
        EMOptions options = initChatOptions();
        // When EaseUI init returns false nothing below runs: easeUI stays null and no provider,
        // notifier or listener is registered.
        if(EaseUI.getInstance().init(context, options)){
            //初始化success后做的动作
            easeUI = EaseUI.getInstance();
            //设置UI配置
            setEaseUIProviders();
            //设置UI相关信息
            setSetting();
            //设置通知
            setNotifier();
            //添加网络监听
            addConnectionListener();
            //添加消息监听
            addMessageListener();
        }
    }

    /**
     * 销毁
     */
    public void destroy() {
        //移除网络监听
        removeConnectionListener();
        //移除消息监听
        removeMessageListener();
    }

    /**
     * 初始化环信SDK的可选项
     * 提供了选项，UI`的provide不需要在这里设置
     * @return
     */
    private EMOptions initChatOptions(){
        EMOptions options = new EMOptions();
        //设置是否自动同意加为好友，设为false后就是需要同意加为好友，需要先同意才可进行聊天
        options.setAcceptInvitationAlways(false);
        //设置需要已读回执
        options.setRequireAck(true);
        //设置需要送达回执
        options.setRequireDeliveryAck(true);
        return options;
    }

    /**
     * 设置getxxxProvider方法
     */
    private void setEaseUIProviders() {
        //设置用户信息提供者
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            // EaseUI resolves display users through this provider, so the answer comes straight
            // from hxUserMap via getUserInfo.
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    /**
     * 获取用户信息
     * @param username
     * @return
     */
    private EaseUser getUserInfo(String username) {
        EaseUser user = null;
        // A name CheckUtil.isNull rejects returns null at once and never reaches the not-found
        // callback.
        if (CheckUtil.isNull(username)) {
            return user;
        }
        //获取用户信息
        synchronized (hxUserMap) {
            user = hxUserMap.get(username);
        }
        // A miss calls notFoundCallback synchronously on the caller's thread and still returns
        // null; nothing is cached for the name, so every later lookup of it fires the callback
        // again.
        if (user == null) {
            if (notFoundCallback != null) {
                notFoundCallback.notFound(username);
            }
        }
        return user;
    }

    /**
     * 设置hxSettingsProvider
     */
    private void setSetting() {
        //设置setting相关信息
        easeUI.setSettingsProvider(new EaseUI.EaseSettingsProvider() {
            // Every message may raise a notification, but with sound, vibration and speaker all
            // off.
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                return true;
            }
            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return false;
            }
            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return false;
            }
            @Override
            public boolean isSpeakerOpened() {
                return false;
            }
        });
    }

    /**
     * 设置通知栏样式
     */
    private void setNotifier() {
        // The chained call relies on getNotifier().init(context) returning the notifier, on which
        // the provider is then set.
        easeUI.getNotifier().init(context).setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {
            @Override
            public String getDisplayedText(EMMessage message) {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = EaseCommonUtils.getMessageDigest(message, context);
                // Only text messages get the bracket cleanup; other types keep the digest as
                // produced.
                if(message.getType() == EMMessage.Type.TXT){
                    // Replaces every bracketed token of two or three characters, e.g. "hi[ok]"
                    // becomes "hi[表情]", while "[smile]" is left as is.
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // Prefixes the ticker with the cached nick, or with the raw sender id on a cache
                // miss, which also fires the not-found callback.
                EaseUser user = getUserInfo(message.getFrom());
                if (user != null) {
                    return user.getNick() + ": " + ticker;
                } else {
                    return message.getFrom() + ": " + ticker;
                }
            }

            @Override
            public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                // Only messageNum is used; fromUsersNum is ignored, so three messages from two
                // senders read as "您有3条未读消息".
                return "您有" + messageNum + "条未读消息";
            }

            @Override
            public String getTitle(EMMessage message) {
                //可以有系统提供的默认信息个体根据用户的信息自己设置
                return null;
            }

            @Override
            public int getSmallIcon(EMMessage message) {
                return 0;
            }

            @Override
            public Intent getLaunchIntent(EMMessage message) {
                // you can set what activity you want display when user click the notification
                Intent intent = new Intent(context, ChatActivity.class);
                EMMessage.ChatType chatType = message.getChatType();
                // Only one-to-one chats carry the sender as key_user_id; other chat types open
                // ChatActivity with no extra.
                if (chatType == EMMessage.ChatType.Chat) { // single chat message
                    intent.putExtra("key_user_id", message.getFrom());
                }
                return intent;
            }
        });
    }

    /**
     * 获取当前登录用户的环信ID
     * @return
     */
    public String getCurrentUser(){
        return EMClient.getInstance().getCurrentUser();
    }

    /**
     * 更新用户信息
     * @param userType 用户类型
     * @param userId 用户id
     * @param userAvatar 用户头像
     * @param userNick 用户昵称
     */
    public void updateHxUserMap(int userType, String userId, String userAvatar, String userNick) {
        // Type 1 uses its own key while types 2, 3 and 4 share bss_hx_user_info, so updates for
        // any of those three land in the same stored map.
        String hxUserInfoKey = "";
        if (userType == 1) {
            hxUserInfoKey = "hx_user_info";
        } else if (userType == 2) {
            hxUserInfoKey = "bss_hx_user_info";
        } else if (userType == 3) {
            hxUserInfoKey = "bss_hx_user_info";
        } else if (userType == 4) {
            hxUserInfoKey = "bss_hx_user_info";
        }
        // Starts from the persisted map for that key, not the in-memory one, so entries loaded
        // earlier from a different key are not carried over.
        HashMap<String, EaseUser> localHxUserMap = Hawk.get(hxUserInfoKey, new HashMap());
        //设置用户信息
        EaseUser easeUser = new EaseUser(userId);
        easeUser.setAvatar(userAvatar);
        easeUser.setNick(userNick);
        localHxUserMap.put(userId, easeUser);
        // Replacing the in-memory map with the whole stored map makes the cache mirror this key's
        // store, which is then written back with the new entry.
        setHxUserMap(localHxUserMap);
        //存储到本地
        Hawk.put(hxUserInfoKey, localHxUserMap);
    }

    /**
     * 初始化本地用户信息缓存
     */
    public void initCusHxUserCache() {
        // The four public init methods pass types 1 to 4; the last three load the same key and so
        // give identical caches.
        initHxUserCache(1);
    }

    /**
     * 初始化本地用户信息缓存
     */
    public void initBssHxUserCache() {
        initHxUserCache(2);
    }

    /**
     * 初始化本地用户信息缓存
     */
    public void initOneClerkHxUserCache() {
        initHxUserCache(3);
    }

    /**
     * 初始化本地用户信息缓存
     */
    public void initTwoClerkHxUserCache() {
        initHxUserCache(4);
    }

    /**
     * 初始化本地用户信息缓存
     */
    private void initHxUserCache(int type) {
        String hxUserInfoKey = "";
        if (type == 1) {
            hxUserInfoKey = "hx_user_info";
        } else if (type == 2) {
            hxUserInfoKey = "bss_hx_user_info";
        } else if (type == 3) {
            hxUserInfoKey = "bss_hx_user_info";
        } else if (type == 4) {
            hxUserInfoKey = "bss_hx_user_info";
        }
        // Loads the persisted map for the key, with an empty HashMap as the default here, and
        // replaces the cache with it.
        HashMap<String, EaseUser> localHxUserMap = Hawk.get(hxUserInfoKey, new HashMap());
        setHxUserMap(localHxUserMap);
    }

    /**
     * 设置用户信息
     * @param localHxUserMap 本地用户信息
     */
    private void setHxUserMap(HashMap<String, EaseUser> localHxUserMap) {
        if (localHxUserMap != null) {
            synchronized (hxUserMap) {
                // Clearing and refilling inside one lock means getUserInfo never sees a
                // half-filled map.
                hxUserMap.clear();
                hxUserMap.putAll(localHxUserMap);
            }
        }
    }

    /**
     * Both callbacks are empty; the listener is kept in a field so removeConnectionListener passes
     * the same instance that was added.
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
        }
        @Override
        public void onDisconnected(int error) {
        }
    };

    /**
     * Kept in a field for the same reason; only onMessageReceived acts, while the read, delivery,
     * command and change callbacks do nothing.
     */
    private EMMessageListener messageListener = new EMMessageListener() {
        // Posts one refresh event per received batch, before any of its messages reaches the
        // notifier.
        @Override
        public void onMessageReceived(List<EMMessage> messageList) {
            // 刷新消息
            EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.COM_HX_MSG_REFRESH));
            // notify new message
            for (EMMessage message : messageList) {
                // Goes through EaseUI.getInstance() rather than the easeUI field, handing each
                // message to the notifier separately.
                EaseUI.getInstance().getNotifier().onNewMsg(message);
            }
        }
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }
        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }
        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * 添加网络监听
     */
    private void addConnectionListener() {
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 移除网络监听
     */
    private void removeConnectionListener() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * 注册消息监听
     */
    private void addMessageListener(){
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 移除消息监听
     */
    private void removeMessageListener() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /**
     * 获取未读消息数
     * @return
     */
    public int getUnreadMessageCount() {
        return EMClient.getInstance().chatManager().getUnreadMsgsCount();
    }

    /**
     * 退出账号
     * @param callback
     */
    public void logout(final Callback callback) {
        // Without a previous login the SDK is not called and success is reported at once; the user
        // cache is left as it is.
        if (!EMClient.getInstance().isLoggedInBefore()) {
            LogUtil.e(TAG, "logout isn't LoggedInBefore");
            if (callback != null) {
                callback.success();
            }
        } else {
            // The cache is cleared before the SDK call, so it is empty even if logout then reports
            // an error.
            synchronized (hxUserMap) {
                hxUserMap.clear();
            }
            EMClient.getInstance().logout(false, new EMCallBack() {

                @Override
                public void onSuccess() {
                    LogUtil.e(TAG, "logout onSuccess");
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String error) {
                    LogUtil.e(TAG, "logout onError");
                    if (callback != null) {
                        callback.error(code, error);
                    }

                }
            });
        }
    }

    /**
     * 登陆账号
     * @param hxAccount
     * @param hxPassword
     * @param callback
     */
    public void login(String hxAccount, String hxPassword, final Callback callback) {
        // An existing login counts as success without an SDK call, and hxAccount and hxPassword
        // are not compared with it.
        if (EMClient.getInstance().isLoggedInBefore()) {
            //已经登录过
            LogUtil.e(TAG, "login isLoggedInBefore");
            if (callback != null) {
                callback.success();
            }
        } else {
            EMClient.getInstance().login(hxAccount,hxPassword,new EMCallBack() {
                
                @Override
                public void onSuccess() {
                    LogUtil.e(TAG, "login onSuccess");
                    if (callback != null) {
                        callback.success();
                    }
                }
                
                @Override
                public void onProgress(int progress, String status) {
                    
                }
                
                @Override
                public void onError(int code, String message) {
                    LogUtil.e(TAG, "login onError");
                    if (callback != null) {
                        callback.error(code, message);
                    }
                }
            });
        }
    }

    /**
     * 设置用户不存在的回调
     * @param callback
     */
    public void setNotFoundCallback(UserNotFoundCallback callback) {
        notFoundCallback = callback;
    }

    /**
     * 移除用户不存在的回调
     */
    public void removeNotFoundCallback() {
        notFoundCallback = null;
    }

    /**
     * 回调
     */
    public interface Callback {
        /**
         * Callers get success, or error with the SDK's code and message; success is also reported
         * when login or logout has nothing to do.
         */
        void success();
        void error(int code, String message);
    }

    /**
     * 根据用户ID获取用户信息的回调
     */
    public interface UserNotFoundCallback {
        void notFound(String userId);
    }


}
