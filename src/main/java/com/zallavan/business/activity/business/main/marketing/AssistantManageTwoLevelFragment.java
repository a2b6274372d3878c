/*
 * Shows a paged list of GetAssetsListDto rows that can be searched by name, and sends row actions
 * to the lower-level, chat and detail screens. init sets up both refresh layouts and calls
 * lazyLoad, which fetches page 1 once the fragment is prepared and visible and nothing has loaded
 * yet. Every reload goes through getAssetsList. Its callback replaces or extends
 * assistantTwoLevelList and then messages handler, which switches between the list and the empty
 * view and creates or refreshes the adapter. pageNum and name are shared by the pull, search and
 * event paths, so each path refreshes name from the search box before requesting.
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
import com.zallavan.business.adapter.BusinessAssistantOneTwoLevelAdpter;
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
 * 二级小店员
 */
public class AssistantManageTwoLevelFragment extends BaseLazyLoadFragment implements BusinessAssistantOneTwoLevelAdpter.Option, RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_two_level)
    ListView lv_two_level;
    /**
     * Shown in place of the list when there are no rows. It allows only pull-down, so an empty
     * screen can still be reloaded.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.et_name)
    EditText et_name;

    /**
     * Created on the first handler message and only notified after that. assistantTwoLevelList is
     * cleared and refilled but never reassigned, so the list passed in at creation stays the live
     * list.
     */
    private BusinessAssistantOneTwoLevelAdpter businessAssistantOneLevelAdpter;

    private MarketingApi marketingApi = null;

    /**
     * The page last requested. Any page-1 request resets it to 1, pull-up raises it, and a failed
     * later page lowers it again.
     */
    private int pageNum = 1; // 页码
    private int pageMax = 10;//每页数量

    /**
     * Becomes null before a request whenever it is empty, so it can hold null as well as text.
     */
    private String name = "";

    private List<GetAssetsListDto> assistantTwoLevelList = new ArrayList<>();

    /**
     * Set at the end of init, so lazyLoad never runs before the views are bound.
     */
    private boolean isPrepared;
    /**
     * Set by the first successful load. After that, lazyLoad does nothing, and reloads come only
     * from pulls, search and events.
     */
    private boolean mHasLoadedOnce;

    @Override
    protected int getViewId() {

        return R.layout.fragment_business_assistant_manage_two_level;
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

    private void getAssetsList(final int pageNumber) {
        showLoadingDialog();
        // Only page 1 resets pageNum. For later pages the caller has already raised pageNum, and
        // the request always uses pageNum, not the argument.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }

        if (StringUtil.isEmpty(name)) {
            name = null;
        }

        // pageNum is read again inside the callback, so it reflects the latest request when the
        // response arrives.
        marketingApi.getAssetsList(Hawk.get("user_token", ""), pageNum, 2, null, name).enqueue(new PageCallBack<List<GetAssetsListDto>>() {
            @Override
            public void success(List<GetAssetsListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHasLoadedOnce = true;
                // On the last page, pull-up is turned off so no empty page is requested. For
                // example, curPage 3 of 3 leaves only pull-down.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }

                // Page 1 replaces the rows (after a refresh, search or event), and later pages
                // append to them.
                if (pageNum == 1) {
                    assistantTwoLevelList.clear();
                    assistantTwoLevelList.addAll(response);
                } else {
                    assistantTwoLevelList.addAll(response);
                }

                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // Undoes the pull-up increment so the next pull-up retries the same page. For
                // example, page 3 fails, pageNum returns to 2, and the next pull-up asks for 3
                // again. A failed page-1 request keeps pageNum at 1.
                if (pageNumber > 1 && pageNum > 1) {
                    pageNum -= 1;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                handler.sendEmptyMessage(0);
            }
        });
    }


    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_search: //搜索

                name = et_name.getText().toString().trim();
                getAssetsList(1);
                break;

        }
    }

    @Override
    public void checkLowerLevel(int position) { //查看下级
        Bundle bundle = new Bundle();
        bundle.putString("nickName", assistantTwoLevelList.get(position).getNickname());
        bundle.putString("assetsId", assistantTwoLevelList.get(position).getId() + "");
        startActivity(bundle, TwoClerkLowerLevelActivity.class);
    }

    @Override
    public void news(int position) {//消息

        ChatActivity.open(context, assistantTwoLevelList.get(position).getIM(), UserType.TWOCLERK, assistantTwoLevelList.get(position).getNickname());
    }

    @Override
    public void see(int position) //查看详情
    {
        Bundle bundle = new Bundle();
        // The whole row object is put in the bundle, which is why GetAssetsListDto must be
        // Serializable.
        bundle.putSerializable("assistant", assistantTwoLevelList.get(position));
        startActivity(bundle, AssistantTwoLevelDetailActivity.class);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Adding or changing an assistant elsewhere reloads from page 1 with the current search
        // text.
        if (event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_TWO_ADD || event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_TWO_CHANGE) {
            name = et_name.getText().toString().trim();
            getAssetsList(1);
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onPullUpToRefresh() {
        String text = et_name.getText().toString().trim();
        // An empty box becomes null to match what getAssetsList stores for an empty name. Without
        // this, an empty box would never equal the stored null, and every pull-up would restart at
        // page 1.
        if (StringUtil.isEmpty(text)) {
            text = null;
        }
        // A changed search text starts a new list from page 1 instead of appending to the old one.
        if (!CheckUtil.checkEquels(text, name)) {
            name = text;
            getAssetsList(1);
            return;
        }
        // Raised before the request. The failure path lowers it again.
        this.pageNum += 1;
        getAssetsList(pageNum);
    }


    /**
     * 刷新数据
     */
    @Override
    public void onPullDownToRefresh() {
        name = et_name.getText().toString().trim();
        getAssetsList(1);
    }


    /**
     * Both success and failure end here. A failed first load with no rows therefore shows the
     * empty view, which can be pulled down to retry.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (assistantTwoLevelList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (businessAssistantOneLevelAdpter == null) {
                businessAssistantOneLevelAdpter = new BusinessAssistantOneTwoLevelAdpter(getActivity(), assistantTwoLevelList, R.layout.item_bussiness_assistant_one_two_level, AssistantManageTwoLevelFragment.this);
                lv_two_level.setAdapter(businessAssistantOneLevelAdpter);
            } else {
                businessAssistantOneLevelAdpter.notifyDataSetChanged();
            }


        }
    };


}
