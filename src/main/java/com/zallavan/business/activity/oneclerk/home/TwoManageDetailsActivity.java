/*
 * Shows a paged list of colleague orders for one item, passed in by id and display name through
 * the bundle, in a ListView inside a pull-to-refresh layout, with a second refresh layout shown
 * instead when the first page is empty. onGetBundle fills mItemId and mName, and init wires both
 * layouts and loads page 1. After that, pull-down reloads page 1 and pull-up fetches the next
 * page. Each network result updates mDatas and the allowed pull directions, then posts to
 * mHandler, which builds the adapter on first use and afterwards only notifies it.
 */
package com.zallavan.business.activity.oneclerk.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.TwoClerkManageDetailsAdapter;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetColleaguesOrderListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class TwoManageDetailsActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {
    public static final String ITEMID = "itemId";
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_twocommssion_list)
    ListView mCommssionLv;
    @InjectView(R.id.tv_title)
    TextView mTitle;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private int assetsId;

    /**
     * Backing list handed to the adapter; it is only cleared, refilled or appended to, never
     * reassigned, so notifyDataSetChanged sees every change.
     */
    private List<GetColleaguesOrderListDto> mDatas = new ArrayList<>();


    private TwoClerkManageDetailsAdapter mTwoClerkComDetailsAdapter;
    /**
     * Page currently requested, starting at 1; pull-up raises it before the request and a failed
     * later page lowers it again.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private int mItemId;
    private OneClerkApi oneClerkApi;
    private String mName;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mItemId = bundle.getInt(ITEMID);
            mName = bundle.getString("two_manage_name");
        }
    }


    @Override
    protected int getViewId() {

        return R.layout.activity_two_commission_details;
    }

    @Override
    protected void init() {
        oneClerkApi = Http.http.createApi(OneClerkApi.class);
        RefreshLayoutSet.set(refresh);
        // Starts with both directions; the first result narrows this to TOP once the last page has
        // been reached.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        // The empty-state layout allows only pull-down, which reloads page 1 through the same
        // listener.
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        assetsId = (Integer) Hawk.get("login_user_id");
        mTitle.setText(mName);
        initData(1);

    }

    /**
     * An mNums of 1 resets paging to the first page; any other value is the page onPullUpToRefresh
     * already stored in pageNum, and only marks the call as a next-page load for the failure path.
     */
    private void initData(final int mNums) {
        showLoadingDialog();
        if (mNums == 1) {
            pageNum = mNums;
        }
        oneClerkApi.getColleaguesOrderList(Hawk.get("user_token", ""), mItemId, pageNum)
                .enqueue(new PageCallBack<List<GetColleaguesOrderListDto>>() {
                    @Override
                    public void success(List<GetColleaguesOrderListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Example: curPage 3 of totalPage 3 leaves only pull-down, so no further
                        // page can be requested; on page 2 of 3 pull-up stays enabled.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // A first page replaces the list and picks which layout to show: zero rows
                        // hide the list layout and show the empty layout, while any rows do the
                        // reverse. Later pages only append.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mDatas.addAll(response);
                            if (response.size() == 0) {
                                refresh.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                refresh.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            mDatas.addAll(response);
                        }
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        // A failed next page undoes the increment from onPullUpToRefresh, so the
                        // next pull-up retries the same page; a failed page 1 leaves pageNum at 1.
                        if (mNums > 1) {
                            pageNum--;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Still posts to the handler, so the loading dialog is closed and the
                        // adapter is created even when the first load fails.
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * created the activity. Every response path ends here to stop the spinner, close the dialog
     * and refresh the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (mTwoClerkComDetailsAdapter == null) {
                mTwoClerkComDetailsAdapter = new TwoClerkManageDetailsAdapter(context, mDatas, R.layout.two_commssion_details_item);
                mCommssionLv.setAdapter(mTwoClerkComDetailsAdapter);

            } else {
                mTwoClerkComDetailsAdapter.notifyDataSetChanged();

            }
        }
    };


    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Advances first, then requests; the failure callback rolls this back.
        pageNum++;
        initData(pageNum);
    }
}
