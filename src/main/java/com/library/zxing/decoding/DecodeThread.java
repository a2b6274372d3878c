/*
 * Owns the background thread that decodes frames. The constructor builds the ZXing decode hints:
 * possible formats and an optional character set. run gives the thread a looper and creates a
 * DecodeHandler on it, and getHandler blocks callers until that handler exists. The public
 * constants are the message codes shared by CaptureActivityHandler and DecodeHandler.
 */
package com.library.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 解码线程：在自己的Looper上解码预览帧，结果发给界面的Handler
 */
public final class DecodeThread extends Thread {
    /** 发给解码线程：obj为帧数据，arg1、arg2为宽高 */
    public static final int DECODE = 0x5101;
    /** 发给解码线程：结束 */
    public static final int QUIT = 0x5102;
    /** 发给界面：解码成功，obj为com.google.zxing.Result */
    public static final int DECODE_SUCCEEDED = 0x5103;
    /** 发给界面：这一帧没有识别出条码 */
    public static final int DECODE_FAILED = 0x5104;
    /** 发给界面：对焦完成 */
    public static final int AUTO_FOCUS = 0x5105;

    private final Handler resultHandler;
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    /**
     * Counted down once in run, right after handler is assigned. This makes that write visible to
     * any thread waiting in getHandler.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    /**
     * @param decodeFormats 要识别的格式，null时为常见的一维码、二维码和DataMatrix
     * @param characterSet  二维码内容的编码，可为null
     */
    public DecodeThread(Handler resultHandler, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.resultHandler = resultHandler;
        // A null or empty vector falls back to the fixed set below. EnumSet.copyOf would throw on
        // an empty plain collection.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.ITF,
                    BarcodeFormat.CODABAR));
        } else {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.copyOf(decodeFormats));
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    /**
     * 解码线程的Handler，线程启动后可用
     */
    public Handler getHandler() {
        try {
            // If the wait is interrupted, the flag is restored and handler may still be null when
            // returned.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(resultHandler, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
