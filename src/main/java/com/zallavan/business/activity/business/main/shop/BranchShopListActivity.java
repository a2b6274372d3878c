/*
 * Shows a paged list of branch shops fetched from the shop API, with pull-down reloading page one
 * and pull-up appending the next page. init wires both the list's refresh layout and the empty
 * placeholder to this listener, then loads page one. initData queues a request, and its callback
 * merges the page into storeListDtoList and posts to mHandler. The handler switches between list
 * and placeholder and builds or refreshes the adapter. pageNum is the shared paging state: pull-up
 * raises it before the request, a reload sets it back to 1, and a failure rolls it back; item taps
 * and the add button open AddBranchShopActivity.
 */
package com.zallavan.business.activity.business.main.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BranchShopListAdapter;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.StoreListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class BranchShopListActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{

    @InjectView(R.id.refresh)
    RefreshLayout refresh;

    @InjectView(R.id.lv_branch_shop_list)
    ListView mListView;

    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private ShopManageApi shopManageApi;

    /**
     * Page most recently requested. initData reads it for every page after the first, so it must
     * already be advanced when a pull-up calls initData.
     */
    private int pageNum = 1;
    private int pageMax = 10;

    private BranchShopListAdapter branchShopListAdapter;
    /**
     * Cleared and appended in place, never reassigned. The handler builds the adapter from this
     * object once and afterwards only calls notifyDataSetChanged.
     */
    private List<StoreListDto> storeListDtoList = new ArrayList<>();

    /**
     * Created with no looper argument, so the handler uses the looper of the thread that builds
     * the activity, and the view updates posted from the network callbacks run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // With no rows, the list's layout is hidden and the pull-down-only placeholder is
            // shown, so the user can still retry from an empty screen.
            if (storeListDtoList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is built on the first result only; every later result just notifies it.
            if(branchShopListAdapter == null) {
                branchShopListAdapter = new BranchShopListAdapter(context, storeListDtoList, R.layout.layout_branch_shop_list_item);
                mListView.setAdapter(branchShopListAdapter);
            }else{
                branchShopListAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle savedInstanceState){}

    @Override
    protected int getViewId(){
        return R.layout.activity_branch_shop_list;
    }

    @Override
    protected void init(){
        shopManageApi = Http.http.createApi(ShopManageApi.class);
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
        // The argument matters only when it is 1. For any other value the request uses the current
        // pageNum. For example, pageNum 3 becomes 4 in onPullUpToRefresh, and page 4 is requested.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        shopManageApi
                .storeList(
                        Hawk.<String>get("user_token", ""),
                        0,
                        pageNum
                        )
                .enqueue(new PageCallBack<List<StoreListDto>>(){
                    @Override
                    public void success(List<StoreListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Once the last page arrives, pull-up is switched off. With curPage 2 and
                        // totalPage 2 the direction becomes TOP only, and it goes back to BOTH
                        // after a reload that reports more pages.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // pageNum is read when the response arrives, so page one replaces the list
                        // and any later page is appended after the rows already shown.
                        if(pageNum == 1){
                            storeListDtoList.clear();
                            storeListDtoList.addAll(response);
                        } else{
                            storeListDtoList.addAll(response);
                        }
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        // Undoes the increment from the pull-up so the same page is asked for
                        // again. For example, a failed page 3 sets pageNum to 2, and the next
                        // pull-up requests 3 once more; the value never drops below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Still posts, so the loading dialog is dismissed and the list or
                        // placeholder is shown after an error.
                        mHandler.sendEmptyMessage(0);
                    }
                });

    }

    /**
     * Opens the edit form with status 2 plus the id and shopBranch of the tapped entry, read from
     * storeListDtoList at that position.
     */
    @OnItemClick(R.id.lv_branch_shop_list)
    public void onItemClick(int position){
        Bundle bundle = new Bundle();
        bundle.putInt("status",2);
        bundle.putInt("id",storeListDtoList.get(position).getId());
        bundle.putInt("shopBranch",storeListDtoList.get(position).getShopBranch());
        startActivity(bundle, AddBranchShopActivity.class);
    }

    @OnClick({R.id.iv_add})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // login_account must hold a decimal number, since Long.parseLong throws
                // NumberFormatException otherwise. The expression is string concatenation, not
                // addition: "1380" with 3 branches gives "13803", and leading zeros are lost, so
                // "0138" gives "1383".
                String account = Hawk.get("login_account");
                Bundle bundle = new Bundle();
                bundle.putInt("status",1);
                // Branch account: login account followed by the current branch count
                bundle.putString("account", "" + Long.parseLong(account) + storeListDtoList.size());
                startActivity(bundle, AddBranchShopActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Advances the page before the request. The fail callback steps it back if the load does
        // not succeed.
        pageNum++;
        initData(pageNum);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // After the base handling, only BRANCH_SHOP_CHANGE triggers a reload from page one. All
        // other event codes are ignored here.
        if (event.getEventCode() == EventBusConstants.BRANCH_SHOP_CHANGE) {
            initData(1);
        }
    }
}
