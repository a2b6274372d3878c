/*
 * Shows a paged list of sale records fetched with the stored user token. Pulling down on either
 * refresh layout reloads page one, and pulling up asks for the next page. Page one replaces the
 * contents of mDatas, and later pages append to it. Success and failure both end by posting to
 * mHandler, which stops the spinner, closes the loading dialog and creates or refreshes the
 * adapter.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.SaleDetailsAdapter;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.operatemanagercenter.GetSellDetailListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.utils.LogUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售明细
 */

public class SaleDetailsActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.sale_details_lv)
    ListView mSaleDetailsLv;
    private OperateManageApi operateManageApi;
    /**
     * Page being requested. initData(1) resets it to 1, onPullUpToRefresh raises it, and a failed
     * later page lowers it again.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * The single list given to the adapter, so it is changed in place rather than replaced.
     */
    private List<GetSellDetailListDto> mDatas = new ArrayList<>();
    private SaleDetailsAdapter mSaleDetailsAdapter;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_sale_details;
    }

    @Override
    protected void init() {
        operateManageApi = Http.http.createApi(OperateManageApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        // The empty view allows only pull-down, since with no records there is no next page.
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        initData(1);
    }

    private void initData(int pageNumber) {
        showLoadingDialog();
        // Only page 1 is copied into pageNum. For other values onPullUpToRefresh has already
        // raised pageNum, so the argument goes unused.
        if (pageNumber == 1) {
            this.pageNum = pageNumber;
        }
        operateManageApi.getSellDetailList(Hawk.get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetSellDetailListDto>>() {
                    @Override
                    public void success(List<GetSellDetailListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // On the last page, pull-up is turned off. For example, curPage 3 of
                        // totalPage 3 leaves only pull-down, while page 2 of 3 keeps both
                        // directions.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        if (pageNum == 1) {
                            mDatas.clear();
                            mDatas.addAll(response);
                            // An empty first page hides the list and shows the empty view. Later
                            // pages never change which of the two is shown.
                            if (response.size() == 0) {
                                refresh.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }else {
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
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Steps the counter back so the next pull-up requests the same page again.
                        // Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mHandler.sendEmptyMessage(0);
                        LogUtil.e("xxx", "错误");
                    }
                });
    }

    /**
     * The Handler binds to the looper of the thread that builds the activity, and handleMessage
     * ignores the message content.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // The adapter is built on the first response. Later responses only notify it, since
            // their rows were added to the same mDatas list.
            if(mSaleDetailsAdapter==null){
                mSaleDetailsAdapter=new SaleDetailsAdapter(context,mDatas,R.layout.sale_details_item);
                mSaleDetailsLv.setAdapter(mSaleDetailsAdapter);
            }else {
                mSaleDetailsAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        initData(pageNum);
    }
}
