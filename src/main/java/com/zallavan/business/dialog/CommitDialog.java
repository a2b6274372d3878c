/*
 * Shows a title, a body text and commit and cancel buttons, and reports the choice through an
 * optional Callback. The constructor sets the layout and binds the views, so the setters may be
 * called right after construction and before show().
 */
package com.zallavan.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;

/**
 * 带取消和提交的dialog, 如果有其他样式, 自己写一个
 */
public class CommitDialog extends Dialog {


    @InjectView(R.id.titleTv)
    TextView titleTv;

    @InjectView(R.id.contentTv)
    TextView contentTv;

    @InjectView(R.id.commit)
    TextView commit;

    @InjectView(R.id.cancel)
    TextView cancel;

    private Callback callback;


    public CommitDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_commit);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // content.
        ButterKnife.inject(this);
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Only a String argument reaches this view; the inherited setTitle(CharSequence) and
        // setTitle(int) still set the window title.
        titleTv.setText(title);
    }

    /**
     * 设置展示内容
     *
     * @param content
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    /**
     * 设置cancel按钮文字颜色
     *
     * @param color
     */
    public void setCancelColor(int color) {
        cancel.setTextColor(color);
    }

    @OnClick({R.id.commit, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Both branches close the dialog before notifying, so the callback runs with the
                // dialog already dismissed; with no callback set, a click just closes it.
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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void commit();

        void cancel();
    }
}
