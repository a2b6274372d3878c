/*
 * Adds only a launcher to the library CaptureActivity, which does the scanning; open starts it
 * with startActivityForResult, so the scan comes back to the calling Activity.
 */
package com.zallavan.business.activity.business.main.product;

import android.app.Activity;
import android.content.Intent;

import com.library.zxing.CaptureActivity;

/**
 * 商品条码扫描（扫码入库、扫码新增商品）：识别结果以RESULT_OK返回，条码在extra "result"中；
 * 下方"手动添加"按钮发出的广播由MainActivity接收，转到新增商品
 */
public class QRCaptureActivity extends CaptureActivity {

    /**
     * 结果回到调用方的onActivityResult，请求码为requestCode
     */
    public static void open(Activity context, int requestCode) {
        Intent intent = new Intent(context, QRCaptureActivity.class);
        context.startActivityForResult(intent, requestCode);
    }
}
