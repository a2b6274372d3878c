/*
 * Checks the message tab of the merchant's home under Robolectric. Before each test, setUp starts
 * the app host, logs in merchant 13800000001 and sends two chat messages through EMClient, so two
 * conversations already exist. Tests read the text of the whole home window and the request
 * parameters BackendServer recorded. pullUp stands for a swipe up that asks for the next page of
 * system messages.
 */
package com.zallavan.business.activity.business.msg;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.library.dto.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import server.BackendServer;

/**
 * Messages: the message tab of the merchant's home, its conversations and its system
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    /**
     * Endpoint path used to look up the page each system-message load asked for.
     */
    private static final String SYSTEM_MSG = "business/api/msg/getSystemMessageList";

    /**
     * The merchant's home from setUp, which the tests and shown() read.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        main = AppHost.next(AppHost.login("13800000001", "abc123"));
        // The two chats are sent before the tab is opened; the first test expects both to be
        // listed when the tab is first opened.
        chat("13900000011", "您好，请问苹果还有货吗？");
        chat("13900000022", "明天上午送到店里");
    }

    /**
     * A conversation as the chat stand-in keeps it: the merchant's chat account sends text to userId.
     */
    private static void chat(String userId, String text) {
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, userId));
    }

    private List<String> shown() {
        return AppHost.texts(main.getWindow().getDecorView());
    }

    /**
     * A finger drawn from the bottom of the view upwards.
     */
    private static void pullUp(View view) {
        // All four events share one down time and are 10 ms apart at x=100. The finger moves from
        // y=300 to y=20, a 280px drag upward (20px in the first move, 260px in the second), and
        // the gesture ends with ACTION_UP.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 280, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 20, 0));
        AppHost.idle(0);
    }

    @Test
    public void messageTabShowsConversationsAndPagedSystemMessages() {
        click(main, R.id.msg_rb);
        assertTrue(shown().containsAll(Arrays.asList("王小丫", "您好，请问苹果还有货吗？", "李建国", "明天上午送到店里")));

        click(main, R.id.toggle_system_label);
        assertTrue(shown().containsAll(Arrays.asList("新订单提醒", "结算到账通知", "2026-12-16")));
        assertEquals("1", BackendServer.lastRequest(SYSTEM_MSG).get("page"));

        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The list is moved to position 9 before the pull; page 2 then brings the item count to
        // 12.
        list.scrollToPosition(9);
        AppHost.idle(0);
        pullUp(main.findViewById(R.id.refresh));
        assertEquals("2", BackendServer.lastRequest(SYSTEM_MSG).get("page"));
        assertEquals(12, list.getAdapter().getItemCount());

        // Page 2 is the last: pulling up again asks for nothing more.
        int asked = BackendServer.requests().size();
        pullUp(main.findViewById(R.id.refresh));
        assertEquals(asked, BackendServer.requests().size());
    }

    @Test
    public void newConversationShowsOnRefreshEventWithMaskedNameWhenNicknameIsEmpty() {
        click(main, R.id.msg_rb);
        // A message sent while the tab is open is not listed until the refresh event.
        chat("13900000033", "收到货了");
        assertFalse(shown().contains("收到货了"));

        // Posting a MessageEvent with this code reloads the conversation list.
        EventBus.getDefault().post(new MessageEvent<>(300000));
        AppHost.idle(0);
        // With an empty nickname the conversation shows "***" plus the last four digits of the
        // chat id, and the user's details are asked for by that hxId.
        assertTrue(shown().containsAll(Arrays.asList("***0033", "收到货了")));
        assertEquals("13900000033", BackendServer.lastRequest("business/api/market/UserGetHxUserInfo").get("hxId"));
    }
}
