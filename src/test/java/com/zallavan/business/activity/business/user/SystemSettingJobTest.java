package com.zallavan.business.activity.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.utils.CommomUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J22 POS device settings, J24 payment-app version: on the new POS (i9000S).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingJobTest {

    private final String model = CommomUtil.device_model;

    @Before
    public void setUp() throws Exception {
        CommomUtil.device_model = "i9000S";
        AppHost.start();
    }

    @After
    public void tearDown() {
        CommomUtil.device_model = model;
    }

    /**
     * Taps, then lets the main thread run, which re-enables ButterKnife's debounced taps.
     */
    private static void tap(View view) {
        view.performClick();
        AppHost.idle(0);
    }

    private static void enter(Dialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.et_msg)).setText(password);
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    @Test
    public void loginSettingOpensRowsAndHomeAfterPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View setting = login.findViewById(R.id.iv_setting);
        assertEquals(View.VISIBLE, setting.getVisibility());
        setting.performClick();
        Activity settings = AppHost.next(login);
        assertEquals(SystemSettingAcitivity.class, settings.getClass());

        tap(settings.findViewById(R.id.ll_setting_wifi));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        tap(settings.findViewById(R.id.ll_main_screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        enter(dialog, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enter(dialog, "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        enter(dialog, "049750");
        assertFalse(dialog.isShowing());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void userCentreOpensSettingsAndPayAppUpdate() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_et)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        AppHost.idle(0);
        Activity main = AppHost.next(login);
        tap(main.findViewById(R.id.mine_rb));

        tap(main.findViewById(R.id.unionpay_setting));
        assertEquals(SystemSettingAcitivity.class, AppHost.next(main).getClass());

        View version = main.findViewById(R.id.unionpay_check_pay_version);
        assertEquals(View.VISIBLE, version.getVisibility());
        tap(version);
        ShadowActivity.IntentForResult update = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.plutuspay.cashier.open.ACTION_UPDATE", update.intent.getAction());
        // the fragment's request code is in the low 16 bits
        assertEquals(1, update.requestCode & 0xffff);
    }
}
