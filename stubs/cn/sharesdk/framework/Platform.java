/*
 * Stand-in for ShareSDK's Platform: one social platform to share to. No account is signed in here
 * and no client app is installed, so share() never completes: a platform that needs the WeChat
 * client reports onError with a WechatClientNotExistException, the others report onCancel (the
 * sign-in they would need is not made). The report reaches the listener on the main thread after
 * the current work.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public abstract class Platform {

    /**
     * Share type of a web page (title, text, picture and link).
     */
    public static final int SHARE_WEBPAGE = 4;
    /**
     * The action number listeners receive for a share.
     */
    private static final int ACTION_SHARE = 9;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean needsWechatClient;
    private PlatformActionListener listener;

    protected Platform(boolean needsWechatClient) {
        this.needsWechatClient = needsWechatClient;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        final PlatformActionListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (needsWechatClient) {
                    target.onError(Platform.this, ACTION_SHARE, new WechatClientNotExistException());
                } else {
                    target.onCancel(Platform.this, ACTION_SHARE);
                }
            }
        });
    }

    /**
     * What to share; each platform's ShareParams extends it. Nothing is sent here, so the values
     * are not kept.
     */
    public static class ShareParams {

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setImageData(Bitmap imageData) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }
    }
}
