/*
 * Checks that values put into Hawk survive a fresh Hawk.init on the same application. Each test
 * stores values under fixed keys, calls reopen, and then reads them back. The values cover a
 * string, an Integer, a Boolean, an enum constant, string lists (one of them empty) and a HashMap
 * of EaseUser objects whose fields must come back intact.
 */
package com.zallavan.business.hawk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.hyphenate.easeui.domain.EaseUser;
import com.library.utils.UserType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 存入 Hawk 的各类值重新初始化后原样取回
 */
@RunWith(RobolectricTestRunner.class)
public class HawkTest {

    @Before
    public void setUp() {
        Hawk.init(RuntimeEnvironment.getApplication());
    }

    /** 重新初始化，值只能从 SharedPreferences 读回 */
    private static void reopen() {
        Hawk.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plainValuesRoundTrip() {
        Hawk.put("user_token", "令牌-1");
        Hawk.put("switch_branch", 1);
        Hawk.put("is_login", true);
        Hawk.put("USER_TYPE", UserType.ONECLERK);
        reopen();
        assertEquals("令牌-1", Hawk.get("user_token"));
        assertEquals(Integer.valueOf(1), Hawk.get("switch_branch"));
        assertEquals(Boolean.TRUE, Hawk.get("is_login", false));
        // assertSame holds because an enum constant is a single instance. The default CONSUMER
        // differs from the stored ONECLERK, so a pass means the stored value was read.
        assertSame(UserType.ONECLERK, Hawk.get("USER_TYPE", UserType.CONSUMER));
    }

    @Test
    public void listOfStringsRoundTrip() {
        Hawk.put("order_coming_list", new ArrayList<>(Arrays.asList("1001", "1002")));
        Hawk.put("recent_visit_city", new ArrayList<String>());
        reopen();
        List<String> orders = Hawk.get("order_coming_list");
        assertEquals(Arrays.asList("1001", "1002"), orders);
        // Calling size shows the empty list comes back as a list; a null here would throw.
        assertEquals(0, ((List<?>) Hawk.get("recent_visit_city")).size());
    }

    @Test
    public void mapOfChatUsersRoundTrip() {
        EaseUser user = new EaseUser("hx_1");
        user.setNick("张三");
        user.setAvatar("http://img/1.png");
        HashMap<String, EaseUser> users = new HashMap<>();
        users.put("hx_1", user);
        Hawk.put("bss_hx_user_info", users);
        reopen();
        // Assigning restored.get to an EaseUser variable would throw ClassCastException if the map
        // values came back as another type.
        HashMap<String, EaseUser> restored = Hawk.get("bss_hx_user_info", new HashMap<String, EaseUser>());
        EaseUser back = restored.get("hx_1");
        assertEquals("张三", back.getNick());
        assertEquals("http://img/1.png", back.getAvatar());
    }
}
