/*
 * Adapts CaptureActivityHandler to AddGoodActivity. An anonymous Host forwards results and
 * viewfinder redraws to the activity, and the base class does all of the frame, decode and focus
 * work.
 */
package com.zallavan.business.activity.business.main.gather.decoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.library.zxing.decoding.CaptureActivityHandler;
import com.zallavan.business.activity.business.main.gather.AddGoodActivity;

import java.util.Vector;

/**
 * 扫码加商品界面的Handler：库里扫描界面的Handler，识别结果和取景框交给AddGoodActivity；
 * 成功后停在那里，界面调用restartPreviewAndDecode()才扫下一个
 */
public final class AddGoodsActivityHandler extends CaptureActivityHandler {

    public AddGoodsActivityHandler(final AddGoodActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        // The Host is built inline because the super call must come first. It captures only the
        // final activity parameter.
        super(new Host() {
            @Override
            public void handleDecode(Result result, Bitmap barcode) {
                activity.handleDecode(result, barcode);
            }

            @Override
            public void drawViewfinder() {
                activity.drawViewfinder();
            }
        }, decodeFormats, characterSet);
    }
}
