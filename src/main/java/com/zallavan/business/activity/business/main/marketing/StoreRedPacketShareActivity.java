/*
 * Shows the store's visitors as a paged, pull-to-refresh list so the user can tick some of them
 * and share the red packet passed in the bundle with them. init builds the APIs and loads page 1,
 * and pull gestures call initData. Its callbacks update pageNum and shopUserList and then post to
 * mHandler, the one place that hides the loading dialog, switches between the list and the empty
 * view and refreshes the adapter. Selection state lives on the visitor DTOs themselves and is read
 * back when the share button builds the id list.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.ShopUserShareAdapter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetHongBaoListDto;
import com.zallavan.business.dto.shopmanage.GetShopVisitorListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包分享Activity
 */
public class StoreRedPacketShareActivity extends BaseActivity implements ShopUserShareAdapter.Option, RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_shop_user)
    ListView mListView;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.iv_select_all)
    ImageView iv_select_all;

    /**
     * Toggled by the select-all icon only; ticking rows one by one does not change it.
     */
    private boolean isSelectAll;
    /**
     * Page currently requested: pulling up increments it before the request, and a failed request
     * steps it back.
     */
    private int pageNum = 1; // 页数
    private int pageMax = 10;
    private GetHongBaoListDto redPacket;

    private ShopManageApi shopManageApi;
    private MarketingApi marketingApi = null;

    private ShopUserShareAdapter mShopUserAdapter; // 红包分享适配器
    private List<GetShopVisitorListDto> shopUserList = new ArrayList<GetShopVisitorListDto>(); // 商店访客列表集合

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The red packet's id is sent with the share request, so the caller must supply it under
        // the "redPacket" key.
        redPacket = (GetHongBaoListDto) bundle.getSerializable("redPacket");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_store_redpacket_share;
    }

    @Override
    protected void init() {
        shopManageApi = Http.http.createApi(ShopManageApi.class);
        marketingApi = Http.http.createApi(MarketingApi.class);

        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        // The empty view shares this listener but only allows pull-down, so from an empty screen
        // the user can reload page 1 but not request a next page.
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        initData(1);
    }

    @OnClick({R.id.iv_select_all, R.id.tv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_select_all: // 全选
                isSelectAll = !isSelectAll;
                for (GetShopVisitorListDto shopUserDto : shopUserList) {
                    shopUserDto.setSelect(isSelectAll);
                }
                iv_select_all.setImageResource(isSelectAll ? R.drawable.checked : R.drawable.unchecked);
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.tv_share: // 分享
                // Builds a comma-separated id string: selected ids 5 and 9 give ",5,9", and the
                // leading comma is then dropped to leave "5,9".
                String userIds = "";
                if (shopUserList.size() > 0) {
                    for (GetShopVisitorListDto shopUserDto : shopUserList) {
                        if (shopUserDto.isSelect()) {
                            userIds = userIds + "," + shopUserDto.getId();
                        }
                    }
                    if (userIds.startsWith(",")) {
                        userIds = userIds.substring(1, userIds.length());
                    }

                    // An empty string after the loop means nothing was ticked, which gets the same
                    // prompt as an empty list.
                    if (userIds.length() > 0) {
                        hongBaoShareToUser(userIds);
                    } else
                        showMessage("请选择要分享的用户");
                } else
                    showMessage("请选择要分享的用户");
                break;
        }
    }

    /**
     * 获取商店访客列表数据
     *
     * @param pageNumber 页数
     */
    private void initData(int pageNumber) {
        showLoadingDialog();

        // Only page 1 resets pageNum; any other argument is ignored and the pageNum already
        // incremented by onPullUpToRefresh is requested.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }

        shopManageApi.getShopVisitorList(Hawk.<String>get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetShopVisitorListDto>>() {
            @Override
            public void success(List<GetShopVisitorListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                // On the last page, e.g. curPage 3 of totalPage 3, pull-up is switched off;
                // otherwise it is re-enabled.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }

                // Page 1 replaces the list so a pull-down refresh drops stale rows; later pages
                // are appended.
                if (pageNum == 1) {
                    shopUserList.clear();
                    shopUserList.addAll(response);
                } else {
                    shopUserList.addAll(response);
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Stepping back keeps the next pull-up aimed at the page that failed, e.g. a
                // failed page 3 leaves pageNum 2 and the next pull-up asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 红包分享
     *
     * @param userIds 用户ID
     */
    private void hongBaoShareToUser(String userIds) {
        showLoadingDialog();

        marketingApi.hongBaoShareToUser(Hawk.<String>get("user_token", ""), userIds, redPacket.getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("红包分享成功");
                // Closing the screen on success returns to the caller; on failure the screen stays
                // open with the selection intact.
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void select(int position) {
        // Called from the adapter when a row is tapped; flips that visitor's flag in place, where
        // the share button later reads it.
        shopUserList.get(position).setSelect(!shopUserList.get(position).isSelect());
        mHandler.sendEmptyMessage(0);
    }

    /**
     * Created on the main thread with the activity, so messages from the network callbacks and
     * click handlers are handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();

            if (shopUserList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is created once around shopUserList itself, so later changes to the list
            // only need notifyDataSetChanged.
            if (null == mShopUserAdapter) {
                mShopUserAdapter = new ShopUserShareAdapter(context, shopUserList, R.layout.layout_shop_user_share_item, StoreRedPacketShareActivity.this);
                mListView.setAdapter(mShopUserAdapter);
            } else {
                mShopUserAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Incremented before initData so the next page is requested; fail rolls it back.
        pageNum++;
        initData(pageNum);
    }
}
