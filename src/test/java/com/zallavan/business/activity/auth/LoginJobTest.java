package com.zallavan.business.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.activity.business.auth.AuditingActivity;
import com.zallavan.business.activity.business.auth.RegisterActivity;
import com.zallavan.business.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * J1 start and routing, J3 login: from SplashActivity, as the launcher opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    private Activity splashToNext() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.idle(1000);
        return AppHost.next(splash);
    }

    private Activity login(String mobile, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        AppHost.idle(0);
        return login;
    }

    @Test
    public void startRoutesByLoginState() {
        assertEquals(LoginActivity.class, splashToNext().getClass());
        Hawk.put("is_login", true);
        Hawk.put("is_login_CLERK", true);
        Activity main = splashToNext();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(19, main.getIntent().getExtras().getInt("store_clerk"));
    }

    @Test
    public void merchantAndClerkLogInToTheirHome() {
        Activity main = AppHost.next(login("13800000001", "abc123"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(17, main.getIntent().getExtras().getInt("store_clerk"));
        assertEquals("abc123", BackendServer.lastRequest("business/api/common/loginAccount").get("password"));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("鲜果优选生活超市"));

        Activity clerkMain = AppHost.next(login("13800000002", "abc123"));
        assertEquals(19, clerkMain.getIntent().getExtras().getInt("store_clerk"));
    }

    @Test
    public void wrongOrShortPasswordIsRefused() {
        Activity login = login("13800000001", "abc");
        assertEquals("密码限制6到16位，不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        assertEquals(null, BackendServer.lastRequest("business/api/common/loginAccount"));

        login = login("13800000001", "wrong1");
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.next(login));
    }

    @Test
    public void auditStatesOpenTheirScreens() {
        assertEquals(AuditingActivity.class, AppHost.next(login("13800000003", "abc123")).getClass());
        Activity refused = AppHost.next(login("13800000004", "abc123"));
        assertEquals(AuditingActivity.class, refused.getClass());
        assertEquals(RegisterActivity.class, AppHost.next(login("13800000006", "abc123")).getClass());
        assertEquals("请先填写审核资料", ShadowToast.getTextOfLatestToast());
    }
}
