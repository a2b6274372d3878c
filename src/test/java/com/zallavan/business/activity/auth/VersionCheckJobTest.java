/*
 * Exercises the update prompt on LoginActivity and on the home screen that login leads to. It
 * lowers the installed versionCode through Robolectric's package manager shadow. The check request
 * is read back from BackendServer. Each action is followed by AppHost.idle(0) before dialogs,
 * toasts or downloads are read.
 */
package com.zallavan.business.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import com.zallavan.business.AppHost;
import com.zallavan.business.activity.business.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Version check and update prompt: on the login screen and on the home tab. The stand-in
 * serves VERSION 1, the manifest's versionCode; an older install is one with versionCode 0.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Writes the versionCode straight into the package info the shadow keeps for this app, so the
     * app reads it as its installed version. The tests use 0, which is older than the version 1
     * the server serves.
     */
    private static void installedVersion(int versionCode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
    }

    @Test
    public void olderInstallIsPromptedOnLoginAndHome() {
        installedVersion(0);
        Robolectric.buildActivity(LoginActivity.class).setup();
        AppHost.idle(0);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("发现新版本，是否立即更新？", shadowOf(prompt).getMessage().toString());
        // The check request from the login screen carries device "2" and, before login, no token
        // is asserted.
        assertEquals("2", BackendServer.lastRequest("business/api/common/check").get("device"));

        // Accepting the prompt shows the downloading toast and enqueues a download with
        // Robolectric's DownloadManager. The query below reads its URI back.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(0);
        assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor download = downloads.query(new DownloadManager.Query());
        assertTrue(download.moveToFirst());
        // The expected APK address is built from BackendServer.url(), so the assertion holds
        // whatever address the server runs at.
        assertEquals(BackendServer.url() + "files/apk/merchant-1.apk",
                download.getString(download.getColumnIndex(DownloadManager.COLUMN_URI)));

        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        AppHost.idle(0);
        assertEquals(MainActivity.class, main.getClass());
        AlertDialog homePrompt = ShadowAlertDialog.getLatestAlertDialog();
        // assertNotSame shows that the home screen raised a dialog of its own rather than reusing
        // the one left from the login screen. The token shows this check was sent after login.
        assertNotSame(prompt, homePrompt);
        assertTrue(homePrompt.isShowing());
        assertEquals("token-merchant-13800000001", BackendServer.lastRequest("business/api/common/check").get("token"));
    }

    @Test
    public void currentInstallIsNotPrompted() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        AppHost.idle(0);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
