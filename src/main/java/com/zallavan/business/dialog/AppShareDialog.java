package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zallavan.business.R;

/**
 * Bottom sheet for sharing to one of four platforms, on the app's share layout. Tapping a
 * platform closes the sheet and passes its share type to the callback: 17 QQ, 18 QQ空间,
 * 19 微信, 20 朋友圈. Cancel, or a tap outside, only closes it.
 */
public class AppShareDialog extends Dialog implements View.OnClickListener {

    private static final int SHARE_QQ = 17;
    private static final int SHARE_QZONE = 18;
    private static final int SHARE_WECHAT = 19;
    private static final int SHARE_WECHAT_MOMENTS = 20;

    private Callback callback;

    public AppShareDialog(Context context) {
        super(context, R.style.MyDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bussiness_red_packet_share, null);
        view.findViewById(R.id.ll_qq).setOnClickListener(this);
        view.findViewById(R.id.ll_qq_space).setOnClickListener(this);
        view.findViewById(R.id.ll_wechat).setOnClickListener(this);
        view.findViewById(R.id.ll_wechat_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // The layout's fifth target has no share type here.
        view.findViewById(R.id.ll_user).setVisibility(View.GONE);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces the callback; the next tap on a platform goes to this one.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        int shareType;
        if (id == R.id.ll_qq) {
            shareType = SHARE_QQ;
        } else if (id == R.id.ll_qq_space) {
            shareType = SHARE_QZONE;
        } else if (id == R.id.ll_wechat) {
            shareType = SHARE_WECHAT;
        } else if (id == R.id.ll_wechat_circle) {
            shareType = SHARE_WECHAT_MOMENTS;
        } else {
            return;
        }
        callback.share(shareType);
    }

    public interface Callback {
        /**
         * @param shareType 17 QQ, 18 QQ空间, 19 微信, 20 朋友圈
         */
        void share(int shareType);
    }
}
