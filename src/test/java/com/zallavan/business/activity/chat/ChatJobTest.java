/*
 * Robolectric tests that drive the chat screen end to end, opening it from the message tab's
 * conversation list or through ChatActivity.open. Each test starts the app host, logs in and
 * reaches the main screen in setUp. It then checks the chat's title, the rows it shows, and what
 * the chat client's local conversation stores. The helpers read messages back from EMClient's chat
 * manager and walk view trees to find widgets by type and text, so no ids inside the input menu or
 * message rows are needed. The backend stub's request log is compared before and after a tap to
 * see which calls that tap made.
 */
package com.zallavan.business.activity.chat;

import static com.zallavan.business.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import server.BackendServer;

/**
 * Chat: from a conversation of the message tab, and with a goods card.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

    /**
     * Goods card payload handed to the chat; the sent link's text must equal this string exactly,
     * and the shown title and price and the opened url all come from it.
     */
    private static final String GOOD_JSON = "{\"goodsDetailsDto\":{\"title\":\"有机红富士苹果 5斤装\",\"price\":39.90,"
            + "\"listImage\":[\"http://127.0.0.1/files/goods/apple.png\"]},\"url\":\"https://m.example.com/goods/3001\"}";

    /**
     * Main screen reached after login; set anew before each test.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // The screen the login screen starts next is taken as the main screen.
        main = AppHost.next(AppHost.login("13800000001", "abc123"));
    }

    private static EMConversation conversation(String userId) {
        // Looks up the local conversation with userId; the tests read its last or all messages to
        // see what was sent.
        return EMClient.getInstance().chatManager().getConversation(userId);
    }

    private static String text(EMMessage message) {
        // Casts the body to a text body, so a non-text message would throw ClassCastException;
        // every message read here is text.
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /**
     * The shown rows of the chat's message list.
     */
    private static ViewGroup rows(Activity chat) {
        // The list's first child is taken as the group holding the message rows, and every row
        // assertion depends on that layout.
        return (ViewGroup) ((ViewGroup) chat.findViewById(R.id.message_list)).getChildAt(0);
    }

    /**
     * The first view of the type (with the text, if one is given) in the tree of root.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given the candidate is cast to TextView, so type must then be a TextView
        // subclass; with null text the first view of the type wins in depth-first, child-order
        // search.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when neither root nor any descendant matches.
        return null;
    }

    @Test
    public void conversationOpensChatThatSendsText() {
        // Two conversations are seeded by sending one text to each user, so the message tab shows
        // two rows in an order the test does not rely on.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("您好", "13900000011"));
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "13900000022"));
        click(main, R.id.msg_rb);
        ListView conversations = find(main.findViewById(R.id.fragment_container), ListView.class, null);
        // Picks whichever row holds 13900000011: if position 0 belongs to the other user, row is
        // 1.
        int row = ((EMConversation) conversations.getItemAtPosition(0)).getUserName().equals("13900000011") ? 0 : 1;
        // Request count before the tap, so only requests made by opening the chat are searched
        // below.
        int asked = BackendServer.requests().size();
        conversations.performItemClick(conversations.getChildAt(row), row, row);
        Activity chat = AppHost.next(main);
        // Runs pending work so the nickname lookup can fill the title before it is read.
        AppHost.idle(0);
        assertEquals("王小丫", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // At least one request after the tap must ask about this user by hxId.
        assertTrue(BackendServer.requests().subList(asked, BackendServer.requests().size()).stream()
                .anyMatch(request -> "13900000011".equals(request.get("hxId"))));

        // The send button shows only once there is text to send.
        View inputMenu = chat.findViewById(R.id.input_menu);
        Button send = find(inputMenu, Button.class, "发送");
        assertEquals(View.GONE, send.getVisibility());
        find(inputMenu, EditText.class, null).setText("苹果今天下午到货");
        send.performClick();
        AppHost.idle(0);
        // The sent text becomes the conversation's last message in the chat client.
        assertEquals("苹果今天下午到货", text(conversation("13900000011").getLastMessage()));
        // Both the earlier seeded message and the new one appear among the rows.
        assertTrue(AppHost.texts(rows(chat)).containsAll(Arrays.asList("您好", "苹果今天下午到货")));
    }

    @Test
    public void goodsCardIsSentAsLinkThatOpensTheGoodsPage() {
        // The started intent is built into a controller kept by the test, so the chat can later be
        // paused, stopped and destroyed.
        ChatActivity.open(main, "13900000022", GOOD_JSON, "");
        ActivityController<ChatActivity> controller =
                Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Activity chat = controller.get();
        // Advances the clock by DELAY_APPEND_MESSAGE before the rows are read, so the card row has
        // been appended.
        AppHost.idle(ChatActivity.DELAY_APPEND_MESSAGE);
        assertEquals("李建国", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        // The card is only shown here: nothing is sent until it is tapped.
        assertTrue(AppHost.texts(rows(chat)).containsAll(Arrays.asList("有机红富士苹果 5斤装", "￥39.90")));

        // Row 0 is the card; tapping it sends the link.
        rows(chat).getChildAt(0).performClick();
        AppHost.idle(0);
        EMMessage link = conversation("13900000022").getLastMessage();
        // The link is marked by the IS_GOOD_LINK_CALL attribute, read as false if absent, and
        // carries the whole JSON as its text.
        assertTrue(link.getBooleanAttribute("IS_GOOD_LINK_CALL", false));
        assertEquals(GOOD_JSON, text(link));
        // Two rows now: the card and the sent link.
        assertEquals(2, rows(chat).getChildCount());

        // Tapping the link row opens the url from the JSON in a VIEW intent.
        rows(chat).getChildAt(1).performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://m.example.com/goods/3001", page.getDataString());

        // Leaving the chat drops the card and keeps the link sent.
        controller.pause().stop().destroy();
        assertEquals(1, conversation("13900000022").getAllMessages().size());
    }

    @Test
    public void userWithoutNicknameIsTitledByMaskedId() {
        ChatActivity.open(main, "13900000033", "");
        Activity chat = AppHost.next(main);
        AppHost.idle(0);
        // With no nickname the title masks the id and keeps its last four digits: 13900000033
        // gives ***0033.
        assertEquals("***0033", ((TextView) chat.findViewById(R.id.title)).getText().toString());
    }
}
