/*
 * Lists the colleagues under the current user page by page, and lets the user open a member's
 * lower level, chat with them or view their details. init builds the API and two pull layouts,
 * then loads page 1. Pull-down reloads page 1, pull-up asks for the next page, and each response
 * lands in twoClerkList. Both callbacks post message 0 to mHandler, which closes the loading
 * dialog and either creates the adapter or tells it the list changed. The adapter holds
 * twoClerkList itself, so the list is only cleared and refilled, never replaced.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.adapter.TwoClerkManageAdapter;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetColleaguesListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class TwoClerkManageActivity extends BaseActivity implements TwoClerkManageAdapter.Option, RefreshLayout.OnRefreshListener{
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_twoclerk_manage)
    ListView mTwoListV;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private TwoClerkManageAdapter mTwoClerkManageAdapter;//两级管理员适配器
    /**
     * Number of the page last asked for; onPullUpToRefresh raises it before initData sends it.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private OneClerkApi oneClerkApi;
    private List<GetColleaguesListDto> twoClerkList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_two_clerk_manage;
    }

    @Override
    protected void init() {
        oneClerkApi = Http.http.createApi(OneClerkApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        // The empty view only allows pull-down, since it has nothing to page through.
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        initData(1);
    }


    private void initData(int page) {
        showLoadingDialog();
        // Any other page number is ignored here: the request always sends pageNum, which
        // onPullUpToRefresh has already raised.
        if (page == 1) {
            pageNum = page;
        }
        oneClerkApi.getColleaguesList(Hawk.<String>get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetColleaguesListDto>>() {
            @Override
            public void success(List<GetColleaguesListDto> response, int currPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                // On the last page, for example currPage 3 of totalPage 3, pull-up is switched off
                // so no page 4 is asked for; otherwise both directions stay open.
                if (currPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the list and decides which layout shows: an empty first page
                // hides the list and shows the empty view. Later pages only append.
                if (pageNum == 1) {
                    twoClerkList.clear();
                    twoClerkList.addAll(response);
                    if (response.size() == 0) {
                        refresh.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    twoClerkList.addAll(response);
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {

                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);

                // A failure leaves the list as it is and steps pageNum back, so the same page is
                // requested again.
                if (pageNum > 1) {
                    pageNum--;
                }
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * All list updates go through here for success and failure alike, so the loading dialog is
     * closed either way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // The adapter is built once, on the first result, around twoClerkList; later results
            // only notify it.
            if (mTwoClerkManageAdapter == null) {
                mTwoClerkManageAdapter = new TwoClerkManageAdapter(context, twoClerkList, R.layout.two_clerk_manage_item, TwoClerkManageActivity.this);
                mTwoListV.setAdapter(mTwoClerkManageAdapter);
            } else {
                mTwoClerkManageAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 查看下级
     * @param position
     */
    @Override
    public void checkLowerLevel(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("nickName", twoClerkList.get(position).getNickname());
        // The id goes as a string under assetsId, the key the lower-level screen reads back for
        // its request.
        bundle.putString("assetsId", twoClerkList.get(position).getId()+"");
        startActivity(bundle, TwoClerkManagerLowerLevelActivity.class);
    }

    /**
     * 消息
     * @param position
     */
    @Override
    public void news(int position) {
        // Opens a chat with the member's IM id and nickname, marked with the two-clerk user type.
        ChatActivity.open(context, twoClerkList.get(position).getIM(), UserType.TWOCLERK,twoClerkList.get(position).getNickname());
    }

    /**
     * 查看
     * @param position
     */
    @Override
    public void see(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", twoClerkList.get(position).getId());
        if (StringUtil.isEmpty(twoClerkList.get(position).getNickname())){
            bundle.putString("two_manage_name", twoClerkList.get(position).getMobile());//无昵称时，就显示手机号
        }else {
            bundle.putString("two_manage_name", twoClerkList.get(position).getNickname());
        }
        startActivity(bundle, TwoManageDetailsActivity.class);
    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // For example, after page 2 has loaded, pull-up makes pageNum 3 and requests page 3.
        pageNum ++;
        initData(pageNum);
    }
}
