/*
 * Drives AccountActivity for registering and resetting a password, opened from a real
 * LoginActivity through its register and modify-password buttons. Codes are requested from
 * BackendServer, read back with BackendServer.validateCode and typed in. The requests recorded
 * under CODE and the account endpoints show what the form sent. The statically imported click,
 * text and type from AppHost fill and read the form.
 */
package com.zallavan.business.activity.business.auth;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.text;
import static com.zallavan.business.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.auth.LoginActivity;
import com.zallavan.business.activity.auth.WebViewBusActivity;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.BackendServer;

/**
 * Register an account, reset the password: AccountActivity, opened from the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

    /**
     * Request key for the verification code. lastRequest on it returns null when no code was asked
     * for.
     */
    private static final String CODE = "business/api/common/getValidateCode";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Taps the given login-screen button and returns the screen that the tap opened.
     */
    private static Activity fromLogin(Activity login, int button) {
        login.findViewById(button).performClick();
        return AppHost.next(login);
    }

    /**
     * Types the phone number and taps "get code"; the stand-in's code is typed in.
     */
    private static void askCode(Activity account, String mobile) {
        type(account, R.id.phone_number, mobile);
        click(account, R.id.get_code_tv);
        type(account, R.id.code_et, BackendServer.validateCode(mobile));
    }

    @Test
    public void registerWithCodeAndAgreement() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity account = fromLogin(login, R.id.register_btn);
        assertEquals("注册", text(account, R.id.activity_title));

        askCode(account, "13900000001");
        // Registering asks for the code with type "1", while resetting uses "2". Registering also
        // sends userType "1".
        assertEquals("1", BackendServer.lastRequest(CODE).get("type"));
        assertEquals("1", BackendServer.lastRequest(CODE).get("userType"));
        // Once a code is sent, the get-code label is expected to change to text ending in "S".
        assertTrue(text(account, R.id.get_code_tv).endsWith("S"));
        type(account, R.id.password, "pass123");
        type(account, R.id.recommender, "13800000001");
        click(account, R.id.ok_btn);
        // While the agreement is unticked, tapping OK only toasts a request to tick it, and no
        // registerAccount request is sent.
        assertEquals("请勾选商家合作协议", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastRequest("business/api/common/registerAccount"));

        ArrayList<View> link = new ArrayList<>();
        account.getWindow().getDecorView().findViewsWithText(link, "《商家合作协议》", View.FIND_VIEWS_WITH_TEXT);
        // The agreement link is found by its text. It opens WebViewBusActivity with type 6.
        link.get(0).performClick();
        Intent article = shadowOf(account).getNextStartedActivity();
        assertEquals(WebViewBusActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(6, article.getIntExtra("type", 0));
        account.findViewById(R.id.protocol_radio).performClick();
        click(account, R.id.ok_btn);
        BackendServer.Request request = BackendServer.lastRequest("business/api/common/registerAccount");
        assertEquals("pass123", request.get("password"));
        // The recommender's number is sent as "userno", next to the password.
        assertEquals("13800000001", request.get("userno"));
        assertTrue(Hawk.get("user_token", "").startsWith("token-"));
        // After registering, the token is saved, the login screen's phone field holds the new
        // number, RegisterActivity opens next and the account screen finishes.
        assertEquals("13900000001", text(login, R.id.phone_et));
        assertEquals(RegisterActivity.class, AppHost.next(account).getClass());
        assertTrue(account.isFinishing());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        Activity account = fromLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                R.id.modify_password_btn);
        assertEquals("忘记密码", text(account, R.id.activity_title));

        askCode(account, "13800000001");
        assertEquals("2", BackendServer.lastRequest(CODE).get("type"));
        type(account, R.id.password, "newpass1");
        // The correct code is kept from the field so that a two-digit code can be tried first.
        // "12" is refused with the code-format toast.
        String code = text(account, R.id.code_et);
        type(account, R.id.code_et, "12");
        click(account, R.id.ok_btn);
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());

        type(account, R.id.code_et, code);
        click(account, R.id.ok_btn);
        assertEquals("重置密码成功，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(account.isFinishing());
        assertEquals("newpass1", BackendServer.lastRequest("business/api/common/ResetPasswordAccount").get("password"));
        // Logging in with the new password reaches MainActivity, which shows the server took the
        // reset.
        assertEquals(MainActivity.class, AppHost.next(AppHost.login("13800000001", "newpass1")).getClass());
    }

    @Test
    public void phoneIsCheckedBeforeAnyCodeIsAsked() {
        Activity account = fromLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(),
                R.id.register_btn);
        // With an empty phone field, tapping get-code only toasts a request for the number.
        click(account, R.id.get_code_tv);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // The wrong-number toast is expected right after typing "12345678901", before get-code is
        // tapped again. After that tap, CODE still has no request.
        type(account, R.id.phone_number, "12345678901");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        click(account, R.id.get_code_tv);
        assertNull(BackendServer.lastRequest(CODE));
    }
}
