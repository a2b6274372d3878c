/*
 * Scanner screen that builds its views in code and opens the shared camera once the preview
 * surface exists. The camera opens from onResume if the surface is already there, or from
 * surfaceCreated otherwise. A CaptureActivityHandler then runs scanning and calls handleDecode
 * with a result. onPause stops the handler and releases the camera, so each resume opens it again.
 * The static instance field points at the live screen.
 */
package com.library.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.library.utils.Dp2PxUtil;
import com.library.zxing.camera.CameraManager;
import com.library.zxing.decoding.CaptureActivityHandler;
import com.library.zxing.decoding.InactivityTimer;
import com.library.zxing.view.ViewfinderView;

import java.io.IOException;

/**
 * 扫码界面：相机预览加取景框。识别成功后以RESULT_OK返回，文字在extra "result"中。
 * 下方按钮发送本地广播"startActivity"（由打开扫码的界面接收）。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, CaptureActivityHandler.Host {
    /** 识别结果在返回Intent中的键 */
    public static final String EXTRA_RESULT = "result";
    /** 下方按钮发送的本地广播 */
    public static final String ACTION_BUTTON = "startActivity";

    /** 当前打开的扫码界面 */
    public static CaptureActivity instance;

    /**
     * Created after the camera opens; null while paused or when opening failed.
     */
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private TextView titleView;
    private Button mButton;
    /**
     * Records whether the preview surface exists. surfaceCreated can arrive before or after
     * onResume, and the camera needs the surface to show a preview.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only cleared in onDestroy, and only if it still points to this screen.
        instance = this;
        setContentView(buildContentView());
        // Must run before any CameraManager.get(); only the first init creates the singleton.
        CameraManager.init(getApplication());
        inactivityTimer = new InactivityTimer(this);
    }

    /**
     * 预览、取景框、标题栏和下方按钮
     */
    private View buildContentView() {
        FrameLayout root = new FrameLayout(this);
        surfaceView = new SurfaceView(this);
        // Children stack in the order they are added: the preview at the bottom, then the
        // viewfinder overlay, then the title bar and button on top.
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewfinderView = new ViewfinderView(this);
        root.addView(viewfinderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int barHeight = Dp2PxUtil.dip2px(this, 48);
        FrameLayout titleBar = new FrameLayout(this);
        // Semi-transparent black, so the preview stays visible under the title bar.
        titleBar.setBackgroundColor(0x99000000);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(16);
        back.setGravity(Gravity.CENTER);
        back.setPadding(Dp2PxUtil.dip2px(this, 15), 0, Dp2PxUtil.dip2px(this, 15), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        titleView = new TextView(this);
        titleView.setText("扫一扫");
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleBar.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(titleBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight,
                Gravity.TOP));

        mButton = new Button(this);
        mButton.setText("手动添加");
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a local broadcast that stays within this app; the screen keeps running
                // afterwards.
                LocalBroadcastManager.getInstance(CaptureActivity.this).sendBroadcast(new Intent(ACTION_BUTTON));
            }
        });
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Places the button 48dp above the bottom edge.
        buttonParams.bottomMargin = Dp2PxUtil.dip2px(this, 48);
        root.addView(mButton, buttonParams);
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface already exists, the camera opens immediately; otherwise it waits for
        // surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // The handler is stopped and dropped, so initCamera creates a new one on the next
            // resume.
            handler.quitSynchronously();
            handler = null;
        }
        // Releases the camera; the next resume opens it again.
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        // inactivityTimer was created in onCreate, so it is non-null here.
        inactivityTimer.shutdown();
        // Another scanner screen may already have replaced instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Camera.open throws a RuntimeException when it cannot connect, for example without
            // permission or while the camera is in use.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法打开相机，请检查相机权限", Toast.LENGTH_SHORT).show();
            // No handler is created, so nothing is scanned until the next resume.
            return;
        }
        // An existing handler is reused.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, null, null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated callback from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this, the next onResume waits for surfaceCreated again.
        hasSurface = false;
    }

    /**
     * 识别到条码：返回文字并关闭；文字为空时提示并继续扫描
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        String text = result.getText();
        // Empty text counts as a failure; preview and decoding restart, so scanning continues.
        if (text == null || text.length() == 0) {
            Toast.makeText(this, "扫描失败!", Toast.LENGTH_SHORT).show();
            if (handler != null) {
                handler.restartPreviewAndDecode();
            }
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT, text);
        // The calling screen reads the text under EXTRA_RESULT in its activity result.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 标题
     */
    public TextView getActivity_set_title() {
        // Lets other code, for example through instance, change the title while the screen is
        // open.
        return titleView;
    }

    /**
     * 下方按钮
     */
    public View getmButton() {
        return mButton;
    }
}
