/*
 * Shows a searchable, paged list of shop assistants, loaded lazily the first time the tab is
 * visible. Every load goes through getAssetsList. Its callback updates the shared list and
 * pageNum, then posts to handler, which switches between the list and the empty view and creates
 * or refreshes the adapter. Search, pull-down, the add/change events and a changed text on pull-up
 * restart at page 1, while an unchanged text on pull-up fetches the next page.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.adapter.BusinessAssistantOneLevelAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.activity.BaseLazyLoadFragment;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业员管理
 */
public class AssistantManageOneLevelFragment extends BaseLazyLoadFragment implements BusinessAssistantOneLevelAdpter.Option, RefreshLayout.OnRefreshListener {

    private boolean isPrepared;
    /**
     * Becomes true only after a successful response, so a failed first load lets lazyLoad try
     * again the next time the tab is shown.
     */
    private boolean mHasLoadedOnce;

    @InjectView(R.id.refresh) RefreshLayout refresh;
    @InjectView(R.id.lv_one_level) ListView lv_one_level;

    private MarketingApi marketingApi = null;
    /**
     * Page currently requested, starting at 1; pull-up moves it forward and a failure moves it
     * back by one.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Search text last sent. getAssetsList turns an empty value into null, so after any request it
     * is either null or non-empty text.
     */
    private String name = "";
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.et_name)
    EditText et_name;
    private List<GetAssetsListDto> assistantOneLevelList = new ArrayList<>();
    private BusinessAssistantOneLevelAdpter businessAssistantOneLevelAdpter;
    /**
     * Runs after every response, success or failure, since both callbacks send message 0 here.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message message) {
            super.handleMessage(message);
            refresh.setRefreshing(false);
            emptyView.setRefreshing(false);
            dismissLoadingDialog();
            // An empty list hides the list layout and shows emptyView, which allows only
            // pull-down, so the user can still retry without a list to drag.
            if (assistantOneLevelList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is built once over assistantOneLevelList itself; later loads change that
            // list in place and only notify.
            if (businessAssistantOneLevelAdpter == null) {
                businessAssistantOneLevelAdpter = new BusinessAssistantOneLevelAdpter(getActivity(), assistantOneLevelList, R.layout.item_bussiness_assistant_one_level, AssistantManageOneLevelFragment.this);
                lv_one_level.setAdapter(businessAssistantOneLevelAdpter);
            } else {
                businessAssistantOneLevelAdpter.notifyDataSetChanged();
            }
        }
    };


    @Override
    protected int getViewId() {
        return R.layout.fragment_business_assistant_manage_one_level;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initData();
        }
    }

    private void initData() {
        name = et_name.getText().toString().trim();
        getAssetsList(1);
    }

    private void getAssetsList(int page) {
        showLoadingDialog();
        // Only page 1 resets pageNum. For later pages onPullUpToRefresh has already incremented
        // pageNum, and that field, not the argument, is what gets sent.
        if (page == 1) pageNum = page;

        if (StringUtil.isEmpty(name)) {
            name = null;
        }
        marketingApi.getAssetsList(Hawk.get("user_token", ""),pageNum,1,null,name).enqueue(new PageCallBack<List<GetAssetsListDto>>() {
            @Override
            public void success(List<GetAssetsListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHasLoadedOnce = true;
                // On the last page pull-up is switched off: curPage 3 of totalPage 3 leaves only
                // pull-down, while curPage 2 of 3 keeps both directions.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the list and later pages append to it, so a refresh never keeps
                // rows from an earlier search.
                if (pageNum == 1) {
                    assistantOneLevelList.clear();
                    assistantOneLevelList.addAll(response);
                }else {
                    assistantOneLevelList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int status) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Undo the increment made by onPullUpToRefresh: failing on page 3 drops pageNum to
                // 2, so the next pull-up asks for page 3 again.
                if (pageNum > 1) pageNum--;
                handler.sendEmptyMessage(0);
            }
        });
    }

    @OnClick({ R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                name = et_name.getText().toString().trim();
                getAssetsList(1);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_ONE_ADD || event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_ONE_CHANGE) {
            // 搜索框
            name = et_name.getText().toString().trim();
            getAssetsList(1);
        }
    }
    /**
     * 下拉，刷新数据
     */
    @Override
    public void onPullDownToRefresh() {
        name = et_name.getText().toString().trim();
        getAssetsList(1);
    }

    /**
     * 上拉，加载更多
     */
    @Override
    public void onPullUpToRefresh() {
        // Empty text becomes null the same way getAssetsList normalizes name, so an empty box is
        // compared like with like against the stored name.
        String text = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            text = null;
        }
        // A changed search text starts a new list from page 1 instead of appending to the old one.
        if (!CheckUtil.checkEquels(text, name)) {
            name = text;
            getAssetsList(1);
            return;
        }
        // Same text: fetch the next page, for example pageNum 1 becomes 2, and the callback
        // appends those rows.
        pageNum++;
        getAssetsList(pageNum);
    }

    /**
     * 聊天
     *
     * @param position
     */
    @Override
    public void news(int position) {
        // position indexes the shared list; the chat opens with that row's IM id and nickname and
        // user type ONECLERK.
        ChatActivity.open(context, assistantOneLevelList.get(position).getIM(), UserType.ONECLERK,
                assistantOneLevelList.get(position).getNickname());
    }

    /**
     * 查看
     *
     * @param position
     */
    @Override
    public void see(int position) {
        Bundle b = new Bundle();
        // The detail screen receives the row's id under the key id.
        b.putInt("id", assistantOneLevelList.get(position).getId());
        startActivity(b, AssistantOneLevelDetailActivity.class);
    }
}
