/*
 * Checks where the app lands from the launcher and after a login. It drives screens through
 * AppHost and reads what the login screen sent from BackendServer's recorded requests. setUp calls
 * AppHost.start() before each test, and the routing test writes its Hawk login flags only after
 * its first launch.
 */
package com.zallavan.business.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zallavan.business.AppHost;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Start and routing, login: from SplashActivity, as the launcher opens it. The audit
 * states' screens are in AuditJobTest (0 and 2) and RegisterJobTest (not applied yet).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void startRoutesByLoginState() {
        // No login flags are written yet, so this launch is expected to reach LoginActivity. The
        // test then sets both flags and launches again.
        assertEquals(LoginActivity.class, AppHost.launch().getClass());
        Hawk.put("is_login", true);
        Hawk.put("is_login_CLERK", true);
        Activity main = AppHost.launch();
        assertEquals(MainActivity.class, main.getClass());
        // With the clerk flag set, the expected extra is 19, the same as for the clerk account
        // below; the merchant account gets 17.
        assertEquals(19, main.getIntent().getExtras().getInt("store_clerk"));
    }

    @Test
    public void merchantAndClerkLogInToTheirHome() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(17, main.getIntent().getExtras().getInt("store_clerk"));
        // The password is sent exactly as typed, so the recorded request holds "abc123".
        assertEquals("abc123", BackendServer.lastRequest("business/api/common/loginAccount").get("password"));
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("鲜果优选生活超市"));

        Activity clerkMain = AppHost.next(AppHost.login("13800000002", "abc123"));
        assertEquals(19, clerkMain.getIntent().getExtras().getInt("store_clerk"));
    }

    @Test
    public void wrongOrShortPasswordIsRefused() {
        // "abc" has three characters, below the six-character minimum the toast states. Validation
        // therefore stops before any request, and the null lastRequest shows that none was sent.
        AppHost.login("13800000001", "abc");
        assertEquals("密码限制6到16位，不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        assertEquals(null, BackendServer.lastRequest("business/api/common/loginAccount"));

        // "wrong1" passes the length rule and is sent, so this refusal toast follows the server's
        // answer, and no next screen is expected.
        Activity login = AppHost.login("13800000001", "wrong1");
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppHost.next(login));
    }
}
