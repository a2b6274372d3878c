/*
 * Stand-in for ShareSDK's QQ platform (QQ). See Platform for how share() answers here.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(false);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
