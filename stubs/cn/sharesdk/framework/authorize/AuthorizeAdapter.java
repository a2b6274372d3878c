/*
 * Stand-in for ShareSDK's AuthorizeAdapter: the hook an app names in the SDK's configuration to
 * restyle the sign-in page. The stand-in platforms never open a sign-in page (no account is signed
 * in here), so onCreate() is never called and the page's views stay unset.
 */
package cn.sharesdk.framework.authorize;

import android.view.View;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizeAdapter {

    private TitleLayout titleLayout;
    private View bodyView;
    private boolean showLogo = true;
    private boolean popUpAnimation = true;

    /**
     * Called once the sign-in page's views exist.
     */
    public void onCreate() {
    }

    public void hideShareSDKLogo() {
        showLogo = false;
    }

    public void disablePopUpAnimation() {
        popUpAnimation = false;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public View getBodyView() {
        return bodyView;
    }
}
