/*
 * Stand-in for ShareSDK's QZone platform (QQ空间). See Platform for how share() answers here.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(false);
    }

    public static class ShareParams extends Platform.ShareParams {
    }
}
