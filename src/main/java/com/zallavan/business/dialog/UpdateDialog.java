package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;

/**
 * 更新dialog
 */
public class UpdateDialog extends Dialog {


    @InjectView(R.id.current_version)
    TextView currentVersion;

    @InjectView(R.id.update_version)
    TextView updateVersion;

    @InjectView(R.id.contentTv)
    TextView contentTv;

    private Callback callback;

    private boolean buttonDismissed;


    public UpdateDialog(Context context) {
        super(context, R.style.Dialog);
        // Without setForce, an outside tap closes the dialog and no callback is called.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_update);
        ButterKnife.inject(this);
    }

    /**
     * 设置当前版本号
     *
     * @param s
     */
    public void setCurrentVersion(String s) {
        currentVersion.setText(s);
    }


    /**
     * 设置需要更新后的版本号
     *
     * @param s
     */
    public void setUpdateVersion(String s) {
        updateVersion.setText(s);
    }

    /**
     * 设置更新内容
     *
     * @param content
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }


    @Override
    protected void onStart() {
        super.onStart();
        buttonDismissed = false;
    }

    @OnClick({R.id.commit, R.id.cancel})
    public void onClick(View view) {
        buttonDismissed = true;
        switch (view.getId()) {
            case R.id.commit:
                // In forced mode the dismiss listener also runs after this, but it skips the
                // callback for a button dismissal.
                dismiss();
                if (callback != null) {
                    callback.commit();
                }
                break;
            case R.id.cancel:
                dismiss();
                if (callback != null) {
                    callback.cancel();
                }
                break;
        }
    }

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (!buttonDismissed && callback != null) {
                callback.cancel();
            }
        }
    };

    /**
     * 强制更新
     */
    public void setForce() {
        // Forced mode only disables outside-touch cancelling; the back key still closes the
        // dialog. Every dismissal after this, except by the buttons, calls cancel() through the
        // listener.
        setCanceledOnTouchOutside(false);
        setOnDismissListener(onDismissListener);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void commit();

        void cancel();
    }
}
