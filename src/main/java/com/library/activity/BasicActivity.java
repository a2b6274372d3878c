/*
 * Base for every screen. onCreate runs setContentView(getViewId()), view injection, optional
 * EventBus registration, onGetBundle and then init, in that order, and registers the activity with
 * AppManager; onDestroy undoes each step. The class also lazily holds one loading dialog and
 * offers helpers for navigation, results and system image cropping. EventBus MessageEvents are
 * delivered on the main thread to onEventComing when a subclass opts in.
 */
package com.library.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.library.dto.MessageEvent;
import com.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：
 * setContentView(getViewId()) → ButterKnife.inject(this) → onGetBundle(extras) → init()
 */
public abstract class BasicActivity extends FragmentActivity implements View.OnClickListener {
    /** 裁剪图片的请求码 */
    public static final int REQUEST_CROP_PHOTO = 3001;

    /** 当前界面本身 */
    protected BasicActivity context;

    /**
     * Created on the first showLoadingDialog and reused after that, so at most one loading dialog
     * exists per screen.
     */
    private ProgressDialog loadingDialog;

    /**
     * 布局id
     */
    protected abstract int getViewId();

    /**
     * 接收跳转时传入的参数，可能为null
     */
    protected abstract void onGetBundle(Bundle bundle);

    /**
     * 初始化，此时控件已绑定、参数已接收
     */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets subclasses and fragments use the activity as a Context or through BasicActivity
        // methods.
        context = this;
        // Paired with removeActivity in onDestroy, so AppManager knows every BasicActivity that is
        // still alive.
        AppManager.get().addActivity(this);
        setContentView(getViewId());
        // Injection must follow setContentView, because the views being bound only exist after the
        // layout is inflated.
        ButterKnife.inject(this);
        // Registering before onGetBundle and init lets events arrive as soon as setup starts;
        // onEventMainThread is the subscriber method EventBus finds here.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        // getExtras is null when the Intent carries no extras, so onGetBundle must handle null.
        onGetBundle(getIntent().getExtras());
        init();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed first.
        dismissLoadingDialog();
        // isBindEventBusHere must return the same value it returned in onCreate, or this call
        // would not match the registration.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 是否接收EventBus事件，默认不接收
     */
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * EventBus事件统一在主线程转给onEventComing
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Null events are ignored, so onEventComing always receives a non-null event.
        if (event != null) {
            onEventComing(event);
        }
    }

    /**
     * 收到事件，子类按事件码处理
     */
    protected void onEventComing(MessageEvent event) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 短提示
     */
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // The dialog is not cancelable, so only dismissLoadingDialog or onDestroy can close it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
        }
        // Calling this while the dialog is already showing does nothing.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 关闭加载框，没有显示时什么也不做
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 跳转界面，extras可为null
     */
    public void startActivity(Bundle extras, Class<?> target) {
        // This overload takes the extras first, so it does not clash with
        // Activity.startActivity(Intent, Bundle).
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * 跳转界面并等待结果
     */
    public void startForResult(Bundle extras, int requestCode, Class<?> target) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 返回RESULT_OK及数据并关闭
     */
    public void finishResult(Intent data) {
        // The result code is always RESULT_OK; data may be null.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 直接关闭界面
     */
    public void finishSimple() {
        // Calls Activity.finish directly and skips any finish override in a subclass.
        super.finish();
    }

    /**
     * 调用系统裁剪图片，结果在onActivityResult中以请求码3001返回
     *
     * @param source    原图
     * @param outputUri 裁剪后保存的位置，如"file:///"+路径
     */
    protected void cropPhoto(Uri source, String outputUri) {
        // Uses the system crop action; the result arrives in onActivityResult with request code
        // 3001.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        // Forces a 1:1 crop box and scales the output to 480 by 480 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        // The image is not returned in the Intent; with return-data false it is written to
        // outputUri instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(outputUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Grants the crop app read access to the source URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }
}
