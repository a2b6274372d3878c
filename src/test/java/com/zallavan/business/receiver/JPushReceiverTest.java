/*
 * Hands JPushReceiver.onReceive hand-built intents and checks what it produces. These are the
 * order events posted on the default EventBus and the activity started when a notification is
 * opened.
 */
package com.zallavan.business.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zallavan.business.activity.auth.SplashActivity;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送内容的拆分：只有新订单推送交出订单号；没有内容的通知打开启动页时不带推送 extras。
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private final List<Object> orders = new ArrayList<>();

    /**
     * Only the data of ORDER_COMEING events is kept, so other events on the bus do not disturb the
     * check.
     */
    @Subscribe
    public void onEvent(MessageEvent<?> event) {
        if (event.getEventCode() == EventBusConstants.ORDER_COMEING) {
            orders.add(event.getData());
        }
    }

    @Test
    public void onlyOrderPushesHandOnTheirOrderId() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        try {
            // Only the third message is expected to yield an order id, the part before its comma.
            for (String message : new String[]{"9001,4", "9002", "9003,2"}) {
                new JPushReceiver().onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                        .putExtra(JPushInterface.EXTRA_MESSAGE, message));
            }
        } finally {
            // Unregistering in finally keeps this instance off the shared bus even if onReceive
            // throws.
            EventBus.getDefault().unregister(this);
        }
        // No looper is idled, so the event must arrive during onReceive.
        assertEquals(List.of("9003"), orders);
    }

    @Test
    public void openedWithoutMessageStartsSplashWithoutExtras() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries no EXTRA_MESSAGE, so the started intent must lack EXTRA_BUNDLE.
        new JPushReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED));
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(open.hasExtra(AppConstants.EXTRA_BUNDLE));
    }
}
