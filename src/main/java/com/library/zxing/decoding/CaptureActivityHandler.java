/*
 * Drives a barcode scan from the UI thread. The constructor starts a DecodeThread and the camera
 * preview, then asks the camera for one preview frame at a time for the decode thread. Each decode
 * outcome comes back here as a message: a failure requests the next frame, and a success goes to
 * the Host and pauses scanning until restartPreviewAndDecode is called. The state field gates
 * every new request, so frame and focus requests stop once a result arrives or quitSynchronously
 * has run.
 */
package com.library.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.library.zxing.camera.CameraManager;

import java.util.Vector;

/**
 * 扫描界面的Handler：启动预览和解码线程，解码失败时请求下一帧，成功时交给界面
 */
public class CaptureActivityHandler extends Handler {
    /**
     * 扫描界面：接收识别结果，重画取景框
     */
    public interface Host {
        void handleDecode(Result result, Bitmap barcode);

        void drawViewfinder();
    }

    /**
     * PREVIEW keeps frames and autofocus coming. SUCCESS pauses after a result. DONE is set by
     * quitSynchronously, and no method here leaves it.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final Host activity;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(Host activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet);
        decodeThread.start();
        // Set to SUCCESS before the call below so that restartPreviewAndDecode passes its check
        // and sends the first frame request.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DecodeThread.AUTO_FOCUS:
                if (state == State.PREVIEW) {
                    // Asks for focus again with the same message code, so focusing repeats while
                    // scanning and stops once the state leaves PREVIEW.
                    CameraManager.get().requestAutoFocus(this, DecodeThread.AUTO_FOCUS);
                }
                break;
            case DecodeThread.DECODE_SUCCEEDED:
                state = State.SUCCESS;
                // The bitmap argument is always null. The state stays SUCCESS, so no further frame
                // is requested until restartPreviewAndDecode is called.
                activity.handleDecode((Result) message.obj, null);
                break;
            case DecodeThread.DECODE_FAILED:
                if (state == State.PREVIEW) {
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 停止预览并结束解码线程
     */
    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        // Stops the decode thread's looper. Frames already queued ahead of QUIT are still decoded
        // first.
        Message.obtain(decodeThread.getHandler(), DecodeThread.QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops replies the decode thread posted before quitting, so a late result does not reach
        // the Host after shutdown.
        removeMessages(DecodeThread.DECODE_SUCCEEDED);
        removeMessages(DecodeThread.DECODE_FAILED);
        removeMessages(DecodeThread.AUTO_FOCUS);
    }

    /**
     * 重新开始取帧解码和对焦
     */
    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeThread.DECODE);
            CameraManager.get().requestAutoFocus(this, DecodeThread.AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }
}
