/*
 * Stand-in for ShareSDK's AuthorizeAdapter: the hook an app names in the SDK's configuration to
 * restyle the sign-in page. The stand-in platforms never open a sign-in page (no account is signed
 * in here), so onCreate() is never called and there are no page views to hand out.
 */
package cn.sharesdk.framework.authorize;

import android.view.View;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {

    /**
     * Called once the sign-in page's views exist.
     */
    public void onCreate() {
    }

    public void hideShareSDKLogo() {
    }

    public void disablePopUpAnimation() {
    }

    public TitleLayout getTitleLayout() {
        return null;
    }

    public View getBodyView() {
        return null;
    }
}
