/*
 * Runs CaptureActivity under Robolectric, feeds its camera one synthetic preview frame holding a
 * QR code, and checks that the activity finishes with RESULT_OK and the encoded text in the
 * "result" extra. The frame is sized from CameraManager's chosen resolution and delivered through
 * the preview callback of the camera read from CameraManager's private field. The test then polls
 * the main looper until the decode result, produced on another thread, has finished the activity.
 */
package com.library.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.library.zxing.camera.CameraManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/**
 * 扫码界面：相机送来一帧含二维码的预览数据后，以RESULT_OK返回extra "result"
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void previewFrameWithQrCodeReturnsResult() throws Exception {
        ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        CaptureActivity activity = controller.get();
        // 预览界面就绪：打开相机、开始预览并请求一帧
        SurfaceView surfaceView = findSurfaceView(activity);
        activity.surfaceCreated(surfaceView.getHolder());

        // The frame uses the resolution CameraManager picked, so its byte count matches what the
        // decoder reads.
        Point size = CameraManager.get().getCameraResolution();
        byte[] frame = qrFrame("6901234567892", size.x, size.y);
        // Fires the preview callback the activity registered, as though the camera had just
        // delivered this frame.
        shadowOf(camera()).invokePreviewCallback(frame);

        // 解码在解码线程进行，结果回到主线程
        ShadowActivity shadowActivity = shadowOf(activity);
        // Polls for up to 10 seconds, idling the main looper every 20 ms so the result posted back
        // from the decode thread gets handled.
        long deadline = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Confirms the loop ended because the activity finished, not because of the timeout.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowActivity.getResultCode());
        Intent data = shadowActivity.getResultIntent();
        assertEquals("6901234567892", data.getStringExtra("result"));
        // Takes the activity through the rest of its lifecycle before the test ends.
        controller.pause().stop().destroy();
    }

    /** 一帧YUV预览数据：亮度部分为白底上的二维码 */
    private static byte[] qrFrame(String text, int width, int height) throws Exception {
        // The code takes three quarters of the shorter edge and is centred; for 640x480 that gives
        // a side of 360, left 140 and top 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // YUV 4:2:0 size: width*height luminance bytes followed by half as many chroma bytes, so
        // 640x480 needs 460800.
        byte[] frame = new byte[width * height * 3 / 2];
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean black = x >= left && x < left + side && y >= top && y < top + side
                        && matrix.get(x - left, y - top);
                // Only luminance is written: QR modules become 0 and everything else 255, while
                // the chroma bytes stay 0.
                frame[y * width + x] = (byte) (black ? 0 : 255);
            }
        }
        return frame;
    }

    private static SurfaceView findSurfaceView(Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity
                .findViewById(android.R.id.content)).getChildAt(0);
        // Relies on the layout putting the SurfaceView first inside the content view's root.
        return (SurfaceView) root.getChildAt(0);
    }

    /** CameraManager打开的相机（设备本身，测试中由Robolectric模拟） */
    private static Camera camera() throws Exception {
        // The field is private, so reflection reads it from the shared CameraManager the activity
        // opened.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(CameraManager.get());
    }
}
