/*
 * Stand-in for ShareSDK's Wechat platform (微信好友). See Platform for how share() answers here.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(true);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
