/*
 * Shows a shop's QR code with a shortened shop name as the title, and offers download and share
 * actions. onGetBundle stores the name, then init sets the title and calls getShopQrcode, whose
 * success callback stores the share fields and draws the QR bitmap. click reads those fields:
 * until the request succeeds shareUrl is empty, so share taps do nothing. When
 * CommomUtil.isNewPos() is true, both actions show a dialog with a QR code of the target URL.
 * Otherwise download opens the URL in a viewer, and share opens a sheet for QQ, QZone, WeChat or
 * WeChat Moments, with results reported through shareListener.
 */
package com.zallavan.business.activity.business.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zallavan.business.R;
import com.zallavan.business.api.HomeApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.home.GetShopQRCodeDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.QRCodeUtil;
import com.library.utils.StringUtil;

import java.util.HashMap;

public class QRCodeActivity extends BaseActivity {
    /**
     * Set by onGetBundle and never null after it, because init calls length() on it.
     */
    private String shopName;
    private ImageView iv_qrcode;
    private ImageView iv_invite_cancel;
    /**
     * shareUrl, shareTitle, image and content are only written by the success callback of
     * getShopQrcode; the share handlers read them when tapped, not when the sheet is built.
     */
    private String shareUrl;
    private String shareTitle;
    private String image;
    private String content;
    /**
     * Replaced on each showShareDialog call, and every handler in the sheet dismisses whichever
     * dialog is current.
     */
    private AlertDialog ShareDialog;
    private LinearLayout ll_qq_space;
    private LinearLayout ll_wechat_circle;
    private LinearLayout ll_wechat;
    private LinearLayout ll_qq;
    private LinearLayout ll_user;
    private TextView tv_cancel;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.qr_code)
    ImageView qrCode;
    /**
     * Replaced on each showPosShareDialog call; the cancel icon dismisses the current one.
     */
    private AlertDialog inviteDialog;

    @Override
    protected void onGetBundle(Bundle mBundle) {
        // With a bundle, a missing key yields "", and with no bundle shopName is also "", since
        // init() reads its length.
        if (mBundle != null) {
            shopName = mBundle.getString("shopName", "");
        } else {
            shopName = "";
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_qr_code;
    }

    @Override
    protected void init() {
        // Names of up to 8 characters are shown whole. Longer ones keep their first 8 characters
        // plus "...", e.g. "ABCDEFGHIJ" becomes "ABCDEFGH...".
        if (shopName.length() <= 8) {
            title.setText(shopName);
        } else {
            title.setText(shopName.substring(0, 8) + "...");
        }
        getShopQrcode();
    }

    @OnClick({R.id.iv_download, R.id.iv_share})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_download:
                // On a new POS device the download page is shown as a scannable QR code rather
                // than opened on the device.
                if (CommomUtil.isNewPos()) {
                    showPosShareDialog("http://show.example/download/index");
                } else {
                    // A VIEW intent with an http URI is resolved by the system to an app that can
                    // display web pages.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("http://show.example/download/index");
                    intent.setData(content_url);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                // A null or empty shareUrl means the QR request has not succeeded yet, so the tap
                // is ignored.
                if (!StringUtil.isEmpty(shareUrl)) {
                    if (CommomUtil.isNewPos()) {
                        showPosShareDialog(shareUrl);
                    } else {
                        showShareDialog(shareUrl);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getShopQrcode() {
        // The loading dialog is dismissed in both success and fail, so it never stays open after
        // the request ends.
        showLoadingDialog();
        // The user token is read from Hawk under "user_token", with "" if none is stored.
        Http.http.createApi(HomeApi.class).getShopQrcode(Hawk.get("user_token", "")).enqueue(new CallBack<GetShopQRCodeDto>() {
            @Override
            public void success(GetShopQRCodeDto response) {
                shareUrl = response.getShareUrl();
                shareTitle = response.getTitle();
                image = response.getImage();
                content = response.getContent();
                // The QR encodes the same share URL. Width and height both come from the px350dp
                // dimension, cast to int, which drops any fractional pixel.
                qrCode.setImageBitmap(QRCodeUtil.initQrCode(response.getShareUrl(), (int) getResources().getDimension(R.dimen.px350dp), (int) getResources().getDimension(R.dimen.px350dp)));
                dismissLoadingDialog();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    private void showShareDialog(final String sharUrl) {
        // The layout is inflated with no parent because it is set as the window content only after
        // the dialog is shown.
        LinearLayout ShareDialogLayout = (LinearLayout) LayoutInflater.from(QRCodeActivity.this).inflate(R.layout.dialog_bussiness_red_packet_share, null);
        ll_qq = (LinearLayout) ShareDialogLayout.findViewById(R.id.ll_qq);
        ll_wechat = (LinearLayout) ShareDialogLayout.findViewById(R.id.ll_wechat);
        ll_wechat_circle = (LinearLayout) ShareDialogLayout.findViewById(R.id.ll_wechat_circle);
        ll_qq_space = (LinearLayout) ShareDialogLayout.findViewById(R.id.ll_qq_space);
        ll_user = (LinearLayout) ShareDialogLayout.findViewById(R.id.ll_user);
        tv_cancel = (TextView) ShareDialogLayout.findViewById(R.id.tv_cancel);
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform handler dismisses the sheet first, then builds a webpage share
                // from the stored fields. QQ and QZone take the link through setTitleUrl, while
                // both WeChat handlers use setUrl.
                ShareDialog.dismiss();
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareTitle);
                sp.setText(content);
                sp.setImageUrl(image);
                sp.setTitleUrl(sharUrl);
                Platform pf = ShareSDK.getPlatform(QQ.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        ll_qq_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                QZone.ShareParams sp = new QZone.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareTitle);
                sp.setText(content);
                sp.setImageUrl(image);
                sp.setTitleUrl(sharUrl);
                Platform pf = ShareSDK.getPlatform(QZone.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareTitle);
                sp.setText(content);
                sp.setImageUrl(image);
                sp.setUrl(sharUrl);
                Platform pf = ShareSDK.getPlatform(Wechat.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(shareTitle);
                sp.setText(content);
                sp.setImageUrl(image);
                sp.setUrl(sharUrl);
                Platform pf = ShareSDK.getPlatform(WechatMoments.NAME);
                pf.setPlatformActionListener(shareListener);
                pf.share(sp);
            }
        });
        // This row only closes the sheet and shares nothing.
        ll_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.dismiss();
            }
        });


        // The content view and layout params are applied after show(), once the dialog's window is
        // in use. The params pin the sheet to the bottom at full width and content height.
        ShareDialog = new AlertDialog.Builder(QRCodeActivity.this, R.style.MyDialogTheme).create();
        ShareDialog.show();
        Window ShareDialogLayoutWindow = ShareDialog.getWindow();
        ShareDialogLayoutWindow.setContentView(ShareDialogLayout);
        // Touches outside do not close the sheet; it closes only through its rows or the cancel
        // text.
        ShareDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams wlp = ShareDialogLayoutWindow.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ShareDialogLayoutWindow.setAttributes(wlp);
    }

    private void showPosShareDialog(final String sharUrl) {
        // Used for both download and share on POS devices, and shows the given URL as a 120dp QR
        // code converted to pixels.
        LinearLayout ShareDialogLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pos_shop_qrcode, null);
        iv_qrcode = (ImageView) ShareDialogLayout.findViewById(R.id.iv_qrcode);
        iv_invite_cancel = (ImageView) ShareDialogLayout.findViewById(R.id.iv_cancel);
        iv_qrcode.setImageBitmap(QRCodeUtil.initQrCode(sharUrl, Dp2PxUtil.dip2px(context, 120.0F), Dp2PxUtil.dip2px(context, 120.0F)));
        iv_invite_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inviteDialog.dismiss();
            }
        });
        inviteDialog = new AlertDialog.Builder(context, R.style.MyDialogTheme).create();
        inviteDialog.show();
        Window ShareDialogLayoutWindow = inviteDialog.getWindow();
        ShareDialogLayoutWindow.setContentView(ShareDialogLayout);
        // Unlike the share sheet, an outside touch closes this dialog, and it fills the full
        // height.
        inviteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = ShareDialogLayoutWindow.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        ShareDialogLayoutWindow.setAttributes(wlp);
    }

    /**
     * One listener is shared by all four platforms; each outcome is reported to the user through
     * showMessage.
     */
    private PlatformActionListener shareListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            showMessage("分享成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Concatenating with "" gives the throwable's toString, which starts with its class
            // name. Matching "WechatClientNotExistException" therefore separates a missing WeChat
            // app from other failures.
            String string = throwable + "";
            if (string.contains("WechatClientNotExistException")) {
                showMessage("未安装微信客户端");
            } else {
                showMessage("分享失败");
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            showMessage("取消分享");
        }
    };
}
