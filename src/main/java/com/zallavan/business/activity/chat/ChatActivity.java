/*
 * Opens a one-to-one chat with the user id passed in the launching Intent, together with an
 * optional goods JSON and nickname. The extras are read into fields, then init sets a title, adds
 * a ChatFragment to R.id.fragment_container, fetches the partner's profile from the server and,
 * 500 ms later, hands the goods JSON to the fragment as a local message. The title may change
 * three times: first the nickname or a masked id, then the cached EaseUser nick, then the server
 * reply. onDestroy cancels the delayed task and removes the local goods message.
 */
package com.zallavan.business.activity.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.CommonApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.home.UserGetHxUserInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EaseUtil;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;

public class ChatActivity extends BaseActivity{

    @InjectView(R.id.title)
    TextView title;

    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_GOOD_JSON = "key_good_json";
    public static final int DELAY_APPEND_MESSAGE = 500;
    private String userId = "";
    private String goodJson = "";
    private String nickName = "";
    private ChatFragment chatFragment;
    private Handler handler;

    public static void testBss(Activity context) {
        open(context, "138000000001", "");
    }

    public static void testCus(Activity context) {
        open(context, "138000000000", "");
    }

    public static void open(Activity context, String userId, String nickName) {
        open(context, userId, "", nickName);
    }

    public static void open(Activity context, String userId, UserType type, String nickName) {
        open(context, userId, "", nickName);
    }

    /**
     * All open overloads end here; goodJson is later passed to the fragment only when
     * CheckUtil.isNull reports it as set, so an empty value means no goods card.
     */
    public static void open(Activity context, String userId, String goodJson, String nickName) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        bundle.putString(KEY_GOOD_JSON, goodJson);
        bundle.putString("nickName", nickName);
        intent.putExtras(bundle);
        intent.setClass(context, ChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Missing extras fall back to empty strings, so these fields stay non-null.
        if (bundle != null) {
            userId = bundle.getString(KEY_USER_ID, "");
            goodJson = bundle.getString(KEY_GOOD_JSON, "");
            nickName = bundle.getString("nickName", "");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init() {
        // Without a nickname the title becomes "***" plus the 8th to 11th characters of the id
        // (substring(7, 11)), so userId must have at least 11 characters or substring throws.
        if (StringUtil.isEmpty(nickName)){
            nickName = "***" + userId.substring(7, 11);
        }
        title.setText(nickName);
        EaseUser easeUser = EaseUserUtils.getUserInfo(userId);
        if (easeUser != null) {
            if (!StringUtil.isEmpty(easeUser.getNick())) {
                title.setText(easeUser.getNick());
            }
        }
        chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        // single chat
        args.putInt("chatType", 1);
        args.putString("userId", userId);
        chatFragment.setArguments(args);
        // The transaction is committed asynchronously, so the fragment's conversation and list may
        // not exist yet; the goods card is therefore appended through the delayed task below
        // rather than directly.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, chatFragment).commit();
        UserGetHxUserInfo(userId);
        appendMessage2List();
    }

    @Override
    protected void onDestroy() {
        // Clearing pending callbacks keeps the delayed append from running after the screen is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        removeMessageFromList();
        super.onDestroy();
    }

    private void UserGetHxUserInfo(final String hxId) {
        Http.http.createApi(CommonApi.class).UserGetHxUserInfo(Hawk.get("user_token", ""), hxId)
                .enqueue(new CallBack<UserGetHxUserInfoDto>() {
            @Override
            public void success(UserGetHxUserInfoDto response) {
                // An empty server nickname falls back to the nickName field from init, so the
                // title and the user cache show the same name; otherwise the server name wins over
                // the cached nick shown earlier.
                if (StringUtil.isEmpty(response.getNickname())) {
                    title.setText(nickName);
                    // 更新用户缓存信息
                    EaseUtil.getInstance().updateHxUserMap(2,hxId,response.getAvatar(),nickName);
                }else {
                    title.setText(response.getNickname());
                    // 更新用户缓存信息
                    EaseUtil.getInstance().updateHxUserMap(2,hxId,response.getAvatar(),response.getNickname());
                }
            }

            @Override
            public void fail(int code) {
                // On failure the cache still gets an entry, with an empty avatar and the local
                // nickname.
                title.setText(nickName);
                // 更新用户缓存信息
                EaseUtil.getInstance().updateHxUserMap(2,hxId,"",nickName);
            }
        });
    }

    private void appendMessage2List() {
        handler = new Handler();
        // The handler is kept in a field so onDestroy can cancel this task if the screen closes
        // within the 500 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!CheckUtil.isNull(goodJson)) {
                    chatFragment.appendMessage(goodJson);
                }
            }
        }, DELAY_APPEND_MESSAGE);
    }

    private void removeMessageFromList() {
        chatFragment.removeMessage();
    }
}
