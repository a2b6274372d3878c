/*
 * Opens a QR scanning screen based on CaptureActivity for a result. open() starts it with
 * startActivityForResult, so the caller receives the outcome under its requestCode. onCreate
 * changes the title and hides the view returned by getmButton.
 */
package com.zallavan.business.activity.business.main.gather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.library.zxing.CaptureActivity;

/**
 * 二维码扫描
 */

public class AliWechatPayScanActivity extends CaptureActivity {
    private CaptureActivity activity;

    public static void open(Activity context, int requestCode) {
        Intent intent = new Intent(context, AliWechatPayScanActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        getActivity_set_title().setText("扫描支付");
        getmButton().setVisibility(View.GONE);
    }

}
