/*
 * Collects a password. show() opens the dialog with an empty field, either button closes it and
 * then calls the optional Callback, and the caller reads the entry through getPassword().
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
 * 支付弹窗
 */
public class PayDialog extends Dialog {


    @InjectView(R.id.password_et)
    EditText passwordEt;

    private Callback callback;


    public PayDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pay);
        ButterKnife.inject(this);
    }

    @OnClick({R.id.commit, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // commit() runs after dismiss(), yet the typed text stays in the field until the
                // next show(), so the callback can still read it with getPassword().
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

    @Override
    public void show() {
        super.show();
        // The field is cleared on every show, so a password typed in an earlier opening never
        // reappears.
        passwordEt.setText("");
    }

    public void setPasswordHint(String str) {
        passwordEt.setHint(str);
    }

    public String getPassword() {
        // Leading and trailing spaces are removed before the text is returned.
        return passwordEt.getText().toString().trim();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void commit();

        void cancel();
    }
}
