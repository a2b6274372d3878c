/*
 * Shows the conversation list without title bar or search bar and fills in user names the cache
 * lacks. While the fragment is resumed, it listens on EventBus for a refresh event and gives
 * EaseUtil a callback for user ids with no cached profile; onPause removes both. Each missing id
 * is fetched from the server at most once at a time, and the reply is written to the EaseUtil
 * cache before the list is refreshed.
 */
package com.zallavan.business.activity.chat;

import android.view.View;

import com.zallavan.business.api.CommonApi;
import com.zallavan.business.dto.home.UserGetHxUserInfoDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.ToastUtils;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends EaseConversationListFragment {

    /**
     * Ids whose profile request is still in flight, so repeated not-found reports for the same id
     * do not start duplicate requests.
     */
    private List<String> requestList = new ArrayList<>();

    @Override
    protected void initView() {
        hideTitleBar();
        super.initView();
        searchBar.setVisibility(View.GONE);
    }

    @Override
    protected void setUpView() {
        // Clearing first stops entries from an earlier setup from staying in the list when the
        // base class fills it again.
        conversationList.clear();
        super.setUpView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getEventCode() == EventBusConstants.COM_HX_MSG_REFRESH) refresh();
    }

    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        EaseUtil.getInstance().setNotFoundCallback(new EaseUtil.UserNotFoundCallback() {
            @Override
            public void notFound(final String userId) {
                // An id enters the list before its request starts and leaves it only on success.
                if (!requestList.contains(userId)) {
                    requestList.add(userId);
                    UserGetHxUserInfo(userId);
                }
            }
        });
        super.onResume();
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);

        EaseUtil.getInstance().removeNotFoundCallback();
        super.onPause();
    }

    private void UserGetHxUserInfo(final String hxId) {
        Http.http.createApi(CommonApi.class).UserGetHxUserInfo(Hawk.get("user_token", ""), hxId)
                .enqueue(new CallBack<UserGetHxUserInfoDto>() {
            @Override
            public void success(UserGetHxUserInfoDto response) {
                // An empty server nickname is replaced by "***" plus characters 8 to 11 of the id,
                // so the id must have at least 11 characters.
                if (StringUtil.isEmpty(response.getNickname())) {
                    // 更新用户缓存信息
                    EaseUtil.getInstance().updateHxUserMap(2, hxId, response.getAvatar(), "***"+hxId.substring(7, 11));
                } else {
                    // 更新用户缓存信息
                    EaseUtil.getInstance().updateHxUserMap(2, hxId, response.getAvatar(), response.getNickname());
                }
                refresh();
                // Removing the id on success lets a later not-found report for the same id start a
                // new request.
                requestList.remove(hxId);
            }

            @Override
            public void fail(int code) {
                // On failure the id stays in requestList, so this fragment does not request it
                // again; the cache gets a masked name and an empty avatar, and the list is not
                // refreshed here.
                ToastUtils.showToast(getActivity(), code);
                // 更新用户缓存信息
                EaseUtil.getInstance().updateHxUserMap(2,hxId,"","***"+hxId.substring(7, 11));
            }
        });
    }
}
