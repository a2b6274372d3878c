/*
 * Checks the home screen's tab frame. Each radio button swaps the fragment in
 * fragment_container_rl, and a second back press finishes the activity. An opened push goes
 * through SplashActivity to a home screen whose tab follows the push's type. The fragment shown is
 * read from the support FragmentManager by container id.
 */
package com.zallavan.business.activity.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;

import cn.jpush.android.api.JPushInterface;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.zallavan.business.activity.auth.SplashActivity;
import com.zallavan.business.activity.business.main.MainBusinessFragment;
import com.zallavan.business.activity.business.main.order.OrderManageFragment;
import com.zallavan.business.activity.business.msg.MessageFragment;
import com.zallavan.business.activity.business.user.UserCenterFragment;
import com.zallavan.business.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * Tab frame: the four tabs of the home screen, the tab a push opens, back twice to exit.
 */
@RunWith(RobolectricTestRunner.class)
public class TabFrameJobTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Returns whichever fragment currently sits in the container, or null if none has been added.
     */
    private static Fragment shown(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.fragment_container_rl);
    }

    /**
     * AppHost.idle is not called between the tap and the read, so the tests expect the fragment to
     * be swapped by the time the click returns.
     */
    private static Fragment tap(Activity main, int tab) {
        AppHost.click(main, tab);
        return shown(main);
    }

    @Test
    public void tabsSwapTheirScreensAndBackTwiceExits() {
        Activity main = AppHost.next(AppHost.login("13800000001", "abc123"));
        assertTrue(shown(main) instanceof MainBusinessFragment);
        assertTrue(tap(main, R.id.order_rb) instanceof OrderManageFragment);
        // Opening the orders tab loads the list, which shows up as a recorded getGoodsOrderList
        // request.
        assertNotNull(BackendServer.lastRequest("business/api/order/getGoodsOrderList"));
        assertTrue(tap(main, R.id.msg_rb) instanceof MessageFragment);
        assertTrue(tap(main, R.id.mine_rb) instanceof UserCenterFragment);
        assertTrue(tap(main, R.id.main_rb) instanceof MainBusinessFragment);
        assertTrue(AppHost.texts(main.getWindow().getDecorView()).contains("鲜果优选生活超市"));

        // The first back press only toasts press_again_to_exit and keeps the activity running. The
        // immediate second press finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The home screen that opening a push notification of the given type leads to.
     */
    private static Activity openPush(Activity running, String message) {
        // Delivers a notification-opened push and expects SplashActivity next. It then idles 1000
        // ms so the splash delay passes before reading the home screen the splash opens.
        JPushInterface.deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, message);
        AppHost.idle(0);
        Activity splash = AppHost.next(running);
        assertEquals(SplashActivity.class, splash.getClass());
        AppHost.idle(1000);
        Activity main = AppHost.next(splash);
        AppHost.idle(0);
        return main;
    }

    @Test
    public void openedPushChoosesTheTab() {
        // The login flag and token are put in Hawk before launching, so the launch reaches the
        // home screen without a login.
        Hawk.put("is_login", true);
        Hawk.put("user_token", "token-merchant-13800000001");
        Activity main = AppHost.launch();

        // The number after the comma picks the tab: 2 opens orders, 4 opens messages and 5 stays
        // on the home tab. Every push is opened from the same first home screen.
        Activity orders = openPush(main, "1001,2");
        assertTrue(((RadioButton) orders.findViewById(R.id.order_rb)).isChecked());
        assertTrue(shown(orders) instanceof OrderManageFragment);
        Activity messages = openPush(main, "1001,4");
        assertTrue(((RadioButton) messages.findViewById(R.id.msg_rb)).isChecked());
        assertTrue(shown(messages) instanceof MessageFragment);
        assertTrue(shown(openPush(main, "1001,5")) instanceof MainBusinessFragment);
    }
}
