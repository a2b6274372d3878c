// Stand-in for the chat UI kit's EaseUI: starts the chat service and holds the app's providers and the notifier.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * 聊天界面库入口
 */
public class EaseUI {

    private static EaseUI instance;

    private boolean initialized;
    private EaseUserProfileProvider userProfileProvider;
    private EaseSettingsProvider settingsProvider;
    private final EaseNotifier notifier = new EaseNotifier();

    private EaseUI() {
    }

    public synchronized static EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Starts the chat service with options. True the first time; false when already started
     * (nothing is done then).
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (initialized) {
            return false;
        }
        EMClient.getInstance().init(options);
        initialized = true;
        return true;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProfileProvider) {
        this.userProfileProvider = userProfileProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProfileProvider;
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    /**
     * 用户资料提供者
     */
    public interface EaseUserProfileProvider {
        /**
         * The profile of username, or null when unknown.
         */
        EaseUser getUser(String username);
    }

    /**
     * 消息提醒设置提供者
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        /**
         * Whether voice plays on the speaker; this stand-in has no voice messages.
         */
        boolean isSpeakerOpened();
    }
}
