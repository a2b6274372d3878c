// Stand-in for the chat UI kit's EaseUserUtils: looks user profiles up through the app's profile provider.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * 用户资料工具
 */
public class EaseUserUtils {

    /**
     * The profile the app's EaseUserProfileProvider gives for username, or null when no provider
     * is set or it knows none.
     */
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider != null ? provider.getUser(username) : null;
    }

    /**
     * The nick of username's profile, or username itself when there is no nick.
     */
    public static String getDisplayName(String username) {
        EaseUser user = getUserInfo(username);
        if (user != null && user.getNick() != null && !user.getNick().isEmpty()) {
            return user.getNick();
        }
        return username;
    }
}
