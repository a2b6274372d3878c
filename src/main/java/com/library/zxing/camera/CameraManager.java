/*
 * Process-wide camera holder. init creates it once from the application context. openDriver opens
 * and configures the camera on first use and attaches the preview surface; closeDriver stops
 * preview and releases it. Between those, callers start preview and then request single frames and
 * focus passes. Each request arms a callback that posts one Message to the given Handler and then
 * disarms itself. configure records the preview size and orientation that buildLuminanceSource
 * uses to turn a frame into a ZXing luminance source.
 */
package com.library.zxing.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码用的相机（单例）：打开/关闭、预览、对焦，并把一帧预览数据交给解码线程
 */
public final class CameraManager {
    /** 自动对焦的间隔（毫秒） */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Null until init is called, so get() returns null before then.
     */
    private static CameraManager cameraManager;

    /**
     * Holds the application context, so the singleton does not keep an Activity alive.
     */
    private final Context context;
    private final PreviewCallback previewCallback = new PreviewCallback();
    private final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    /**
     * Null while closed; each method checks it before use.
     */
    private Camera camera;
    /** 预览帧的宽高（相机方向，通常是横向） */
    private Point cameraResolution;
    /** 界面是竖屏时，预览帧需转90度再解码 */
    private boolean portrait;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // Later init calls are ignored, and the first context is kept.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 打开相机并把预览显示到holder上
     *
     * @throws IOException 没有可用的相机或无法设置预览
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null if the device has
            // none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("没有可用的相机");
            }
            // Configures only a newly opened camera; opening again after closeDriver configures
            // again.
            configure();
        }
        // Attaches the surface on every call, including when the camera is already open.
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            if (previewing) {
                // Stops preview before release, so pending callbacks are cleared and previewing is
                // reset.
                stopPreview();
            }
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            // The previewing flag keeps start and stop from being sent to the camera twice.
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Cancels a pending frame request and clears both callbacks, so nothing is posted
            // after preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            autoFocusCallback.setHandler(null, 0);
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据以message发给handler：obj为帧数据，arg1、arg2为宽高
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // The armed handler receives only the next frame; each later frame needs another
            // request.
            previewCallback.setHandler(handler, message);
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * 对焦一次，完成后（间隔一段时间）以message通知handler
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            try {
                // autoFocus throws a RuntimeException when focusing cannot start. The handler is
                // then cleared, so no delayed message is posted.
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // 不支持对焦的相机
                autoFocusCallback.setHandler(null, 0);
            }
        }
    }

    /**
     * 预览帧的宽高
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /**
     * 由一帧预览数据（YUV，只用亮度部分）生成解码用的亮度图；竖屏时先转为竖向
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        // In landscape the frame passes through unchanged, using the whole frame as the crop.
        if (!portrait) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        // Copies only the first width×height bytes, which hold the luminance plane.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates 90° clockwise: source (x, y) goes to row x, column height-1-y of an
                // image that is height pixels wide. For width 4 and height 3, pixel (1, 0) lands
                // at index 1*3 + 2 = 5.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Width and height are swapped for the rotated image.
        return new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
    }

    /**
     * 选择最接近屏幕比例的预览尺寸、竖屏时旋转显示、打开自动对焦
     */
    private void configure() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Any orientation other than landscape, including undefined, counts as portrait.
        portrait = context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        // The screen sides are sorted by length so they can be compared with the preview width and
        // height.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);

        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                // Scores each size by the sum of its side differences. On a 1920×1080 screen,
                // 1920×1080 scores 0 and 1280×720 scores 1000; on a tie, the earlier size is kept.
                long diff = Math.abs((long) size.width - screenLong) + Math.abs((long) size.height - screenShort);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        // With no supported sizes listed, the camera's default preview size stays.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Sets auto focus only when the camera offers it; otherwise requestAutoFocus catches the
        // failure.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        if (portrait) {
            // Rotates only the on-screen preview; frame data stays in camera orientation, which is
            // why buildLuminanceSource rotates it.
            camera.setDisplayOrientation(90);
        }
        // Reads the size back after setParameters, to record the one the camera actually uses.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        // Falls back to the screen's long×short size when the camera reports no preview size.
        cameraResolution = previewSize != null ? new Point(previewSize.width, previewSize.height)
                : new Point(screenLong, screenShort);
    }

    /**
     * 把一帧预览数据转发给请求它的Handler
     */
    private final class PreviewCallback implements Camera.PreviewCallback {
        private Handler handler;
        private int message;

        void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Reads the handler once into a local variable for the checks and the post below.
            Handler target = handler;
            // Drops the frame if no request is armed or no resolution has been recorded yet.
            if (target != null && cameraResolution != null) {
                // The message carries the frame as obj, with its camera-orientation width and
                // height as arg1 and arg2.
                target.obtainMessage(message, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                // Cleared so that any later frame is not forwarded without a new request.
                handler = null;
            }
        }
    }

    /**
     * 对焦完成后，隔一段时间通知Handler再次对焦
     */
    private static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        private Handler handler;
        private int message;

        void setHandler(Handler handler, int message) {
            this.handler = handler;
            this.message = message;
        }

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Posts once per requestAutoFocus call and then disarms.
            if (handler != null) {
                Message msg = handler.obtainMessage(message, success);
                // The delayed message tells the receiver when to request the next focus pass, 1.5
                // seconds after this one finished.
                handler.sendMessageDelayed(msg, AUTO_FOCUS_INTERVAL_MS);
                handler = null;
            }
        }
    }
}
