/*
 * Shows a paged commission-detail list for one item id, taken from the Bundle, loaded through
 * MarketingApi.getCommissionDetailList. init wires both refresh layouts and loads page 1. A
 * pull-down reloads page 1 and a pull-up requests the next page. Each callback updates mDatas and
 * pageNum, then posts to mHandler. mHandler picks the list or the empty view and creates or
 * refreshes the adapter.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.TwoClerkComDetailsAdapter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetCommissionDetailListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class TwoComDetailsActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_twocommssion_list)
    ListView mCommssionLv;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    /**
     * Sent with every request. It stays 0 when no Bundle is given, because onGetBundle only reads
     * it from a non-null Bundle.
     */
    private int mItemId;
    private MarketingApi marketingApi = null;
    private TwoClerkComDetailsAdapter mTwoClerkComDetailsAdapter;
    private List<GetCommissionDetailListDto> mDatas = new ArrayList<>();
    /**
     * Key the caller must use; TwoClerkListActivity puts "itemId", which matches.
     */
    public static final String ITEMID="itemId";
    /**
     * Runs after both success and failure. It dismisses the loading dialog and swaps to emptyView
     * when mDatas is empty. The adapter is built once over mDatas and refreshed in place after
     * that.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (mDatas.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (mTwoClerkComDetailsAdapter== null) {
                mTwoClerkComDetailsAdapter = new TwoClerkComDetailsAdapter(context,mDatas,R.layout.two_commssion_details_item);
                mCommssionLv.setAdapter(mTwoClerkComDetailsAdapter);
            } else {
                mTwoClerkComDetailsAdapter.notifyDataSetChanged();
            }
        }
    };
    private int pageNum = 1;
    private int pageMax = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if(bundle!=null){
            mItemId = bundle.getInt(ITEMID);
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_two_commission_details;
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
        initData(1);
    }

    private void initData(int pageNumber) {
        showLoadingDialog();
        // Only page 1 resets pageNum, because a pull-up has already incremented it before this
        // call.
        if(pageNumber==1){
            pageNum= pageNumber;
        }
        marketingApi.getCommissionDetailList(Hawk.get("user_token",""),mItemId,pageNum).enqueue(new PageCallBack<List<GetCommissionDetailListDto>>() {
            @Override
            public void success(List<GetCommissionDetailListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Reaching the last page, for example 2 of 2, limits the layout to TOP so no
                // further pull-up is offered.
                if(curPage>=totalPage){
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                }else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the list, so a reload drops old rows; later pages are appended.
                if(pageNum==1){
                    mDatas.clear();
                    mDatas.addAll(response);
                }else {
                    mDatas.addAll(response);
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // A failed pull-up gives its page back, so the next pull-up asks for the same page
                // again; page 1 is never lowered.
                if(pageNum>1){
                    pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHandler.sendEmptyMessage(0);
            }
        });

    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Incremented before the request; fail rolls it back if the load does not succeed.
        pageNum++;
        initData(pageNum);
    }
}
