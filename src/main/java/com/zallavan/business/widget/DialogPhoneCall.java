/*
 * A dialog that shows a phone number and, when its call button is pressed, starts a direct call to
 * that number; cancel just dismisses it. setPhone stores the number used by the call button and
 * shows it in the text view, and returns the dialog so calls can be chained. Call it before the
 * button is pressed, because the click builds the URI from the stored field.
 */
package com.zallavan.business.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallavan.business.R;

public class DialogPhoneCall extends Dialog {

    private TextView mCancel = null;
    private TextView mPhoneContent = null;
    private LinearLayout mCallBtn = null;

    private String phone = null;

    public DialogPhoneCall(Context context) {
        super(context, R.style.MainDialog);
        // The layout must be set before the findViewById lookups below, since they search it.
        setContentView(R.layout.dialog_phone_call);

        mCancel = (TextView) findViewById(R.id.cancel_btn);
        mPhoneContent = (TextView) findViewById(R.id.phone_content);
        mCallBtn = (LinearLayout) findViewById(R.id.call_btn);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogPhoneCall.this.dismiss();
            }
        });

        mCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                //Action
                intent.setAction(Intent.ACTION_CALL);
                //data
                intent.setData(Uri.parse("tel:" + phone));
                // Uses the dialog's context and leaves the dialog open after the call activity
                // starts.
                getContext().startActivity(intent);
            }
        });
    }

    public DialogPhoneCall setPhone(String phone) {
        this.phone = phone;
        mPhoneContent.setText(String.format("%s", phone));
        return this;
    }
}
