/*
 * Checks the settings screen reached from the login screen and from the user centre. setUp sets
 * CommomUtil.device_model to "i9000S" after starting the app host, and the tests check the entries
 * shown on that model: the login screen's setting button and the user centre's pay-app version
 * row. The main-screen row is guarded by a password dialog, which must refuse an empty or wrong
 * password and start the home launcher only on the right one.
 */
package com.zallavan.business.activity.business.user;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.utils.CommomUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * POS device settings, payment-app version: on the new POS (i9000S).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // The model is a static field, so it is set again before each test.
        CommomUtil.device_model = "i9000S";
    }

    @Test
    public void loginSettingOpensRowsAndHomeAfterPassword() {
        // The login screen is built directly rather than through AppHost.login, since no login is
        // needed to reach the settings.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View setting = login.findViewById(R.id.iv_setting);
        assertEquals(View.VISIBLE, setting.getVisibility());
        setting.performClick();
        Activity settings = AppHost.next(login);
        assertEquals(SystemSettingAcitivity.class, settings.getClass());

        click(settings, R.id.ll_setting_wifi);
        // The Wi-Fi row starts the system's Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());

        click(settings, R.id.ll_main_screen);
        // The main-screen row opens a password dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty password gives 请输入密码, and a wrong one gives 密码错误; the dialog stays open and
        // nothing is started.
        enter(dialog, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enter(dialog, "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // The right password closes the dialog and starts a HOME intent, which opens the launcher.
        enter(dialog, "049750");
        assertFalse(dialog.isShowing());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void userCentreOpensSettingsAndPayAppUpdate() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        click(main, R.id.mine_rb);

        click(main, R.id.unionpay_setting);
        assertEquals(SystemSettingAcitivity.class, AppHost.next(main).getClass());

        assertEquals(View.VISIBLE, main.findViewById(R.id.unionpay_check_pay_version).getVisibility());
        click(main, R.id.unionpay_check_pay_version);
        // The update is started for a result from the user-centre fragment.
        ShadowActivity.IntentForResult update = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.plutuspay.cashier.open.ACTION_UPDATE", update.intent.getAction());
        // the fragment's request code is in the low 16 bits
        assertEquals(1, update.requestCode & 0xffff);
    }
}
