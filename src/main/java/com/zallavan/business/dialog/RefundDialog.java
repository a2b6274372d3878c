/*
 * Collects a reason for rejecting a refund; whether commit closes the dialog is left to the
 * Callback.
 */
package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;

/**
 * 商家拒绝退款的时候的弹窗
 */
public class RefundDialog extends Dialog {

    @InjectView(R.id.reject_reason)
    EditText rejectReason;

    private Callback callback;


    public RefundDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_refund);
        setCanceledOnTouchOutside(true);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.commit, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // The dialog closes on commit only when a callback exists and returns true for the
                // trimmed text; when it returns false, the dialog stays open with the text kept so
                // the user can edit it.
                if (callback != null &&
                        callback.commit(rejectReason.getText().toString().trim())) {
                    dismiss();
                }
                break;
            case R.id.cancel:
                // Cancel closes the dialog without calling the callback.
                dismiss();
                break;
        }
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        boolean commit(String rejectReason);
    }
}
