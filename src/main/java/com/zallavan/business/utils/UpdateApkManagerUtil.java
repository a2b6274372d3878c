/*
 * Asks the user whether to update, then has DownloadManager fetch the apk into the app's external
 * Downloads folder as update.apk. Once that download completes, it opens the file with the system
 * installer. The steps are chained: the positive button calls downloadApk, which enqueues the
 * request and registers a one-shot receiver that calls installApk.
 */
package com.zallavan.business.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

/**
 * 版本更新：提示用户，下载新版本 apk 后交给系统安装
 */
public class UpdateApkManagerUtil {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    private final String apkUrl;

    public UpdateApkManagerUtil(Context context, String apkUrl) {
        this.context = context;
        this.apkUrl = apkUrl;
    }

    /**
     * 弹出更新提示
     */
    public void showNoticeDialog() {
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage("发现新版本，是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        downloadApk();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 交给系统下载，下载完成后安装
     */
    private void downloadApk() {
        // Everything below uses the application context, because the receiver outlives the dialog
        // and the Context it was shown from.
        final Context appContext = context.getApplicationContext();
        final DownloadManager downloadManager =
                (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle("版本更新")
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        // The returned id is how the receiver picks this download out of every completion
        // broadcast.
        final long downloadId = downloadManager.enqueue(request);
        Toast.makeText(appContext, "正在下载新版本", Toast.LENGTH_SHORT).show();

        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Broadcasts for other downloads, or without an id (default -1), are ignored, and
                // the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistering before anything else means a second broadcast for the same id
                // cannot trigger another install.
                appContext.unregisterReceiver(this);
                Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
                // A null Uri means DownloadManager has no successfully downloaded file for this
                // id.
                if (apkUri == null) {
                    Toast.makeText(appContext, "新版本下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                installApk(appContext, apkUri);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static void installApk(Context appContext, Uri apkUri) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apkUri, APK_MIME_TYPE);
        // NEW_TASK is needed to start an activity from a non-Activity Context, and the read grant
        // lets the installer open the content Uri.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        appContext.startActivity(install);
    }
}
