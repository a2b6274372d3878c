/*
 * Shows a paged list of shop visitors fetched through ShopManageApi. init sets up two
 * pull-to-refresh layouts, one around the list and one for the empty state, both reporting to this
 * activity, and then loads page 1. Each request callback updates the shared list and pageNum, then
 * posts a message to mHandler. The handler dismisses the loading dialog, shows either the list or
 * the empty view, and creates or refreshes the adapter. Pull-down reloads page 1, while pull-up
 * advances pageNum and appends the next page.
 */
package com.zallavan.business.activity.business.main.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.ShopUserAdapter;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.GetShopVisitorListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class ShopUserManageActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_shop_user)
    ListView mListView;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private ShopManageApi shopManageApi;
    /**
     * Page currently requested. It is reset to 1 on reload, incremented on pull-up and rolled back
     * if that request fails.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * This list object is given to the adapter when the adapter is created, and later pages are
     * merged into it in place.
     */
    private List<GetShopVisitorListDto> shopUserList = new ArrayList<GetShopVisitorListDto>();
    private ShopUserAdapter mShopUserAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_user;
    }

    @Override
    protected void init() {
        shopManageApi = Http.http.createApi(ShopManageApi.class);

        // The list layout allows both directions, but emptyView only allows pull-down because
        // there is nothing to page.
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        initData(1);
    }

    private void initData(int pageNumber) {
        showLoadingDialog();
        // Only page 1 overwrites pageNum. For any other page, onPullUpToRefresh has already
        // incremented it, so the argument matters only for this check.
        if (pageNumber == 1) {
            this.pageNum = pageNumber;
        }
        shopManageApi.getShopVisitorList(Hawk.get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetShopVisitorListDto>>() {
                    @Override
                    public void success(List<GetShopVisitorListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);

                        // On the last page pull-up is turned off. For example, curPage 3 of
                        // totalPage 3 leaves only TOP, while curPage 1 of 3 keeps BOTH.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }

                        // Page 1 replaces the contents so a refresh drops stale rows, and later
                        // pages append.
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
                        // Undoes the pull-up increment so the next pull-up asks for the same page
                        // again. For example, a failed page 3 sets pageNum back to 2.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, and both
     * callbacks route their UI updates through here.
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
            // The adapter is built on the first result and reused afterwards.
            if (mShopUserAdapter == null) {
                mShopUserAdapter = new ShopUserAdapter(context, shopUserList, R.layout.layout_shop_user_item);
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
        this.pageNum++;
        initData(pageNum);
    }
}
