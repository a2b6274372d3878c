/*
 * Runs on the decode thread's looper. Each DECODE message carries one preview frame, which the
 * camera manager turns into a luminance source; it is then binarized and passed to a ZXing
 * MultiFormatReader that was given the thread's hints. Exactly one reply per frame, success with
 * the Result or failure, goes back to the UI-side handler, and QUIT stops the looper.
 */
package com.library.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.library.zxing.camera.CameraManager;

import java.util.Map;

/**
 * 解码线程上的Handler：解码一帧，成功或失败都通知界面的Handler
 */
final class DecodeHandler extends Handler {
    private final Handler resultHandler;
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(Handler resultHandler, Map<DecodeHintType, Object> hints) {
        this.resultHandler = resultHandler;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DecodeThread.DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case DecodeThread.QUIT:
                Looper looper = Looper.myLooper();
                if (looper != null) {
                    looper.quit();
                }
                break;
            default:
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, width, height)));
            // A ReaderException means no barcode was found in this frame, so result stays null and
            // a failure is reported.
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // 这一帧没有条码
        } finally {
            // Runs whether or not decoding threw, so reader state from this frame does not carry
            // over to the next one.
            reader.reset();
        }
        if (result != null) {
            Message.obtain(resultHandler, DecodeThread.DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(resultHandler, DecodeThread.DECODE_FAILED).sendToTarget();
        }
    }
}
