/*
 * Stand-in for ShareSDK's WechatMoments platform (微信朋友圈). See Platform for how share() answers here.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(true);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
