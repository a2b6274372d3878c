/*
 * Lets the user pick a courier company from a paged server list and returns its name to the
 * caller. init sets up refreshing in both directions and the adapter, then loads page 1. Pulling
 * down reloads page 1, and pulling up advances pageNum and loads the next page. Each success
 * replaces or extends the accumulated list and turns off pull-up once the last page is reached.
 * Tapping a row finishes with the company name under "Express".
 */
package com.zallavan.business.activity.business.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.ordermanager.GetLogisticsCorporationListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递公司选择
 */
public class ExpressActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.list)
    RecyclerView mList;


    /**
     * Shared by the pull handlers and the callbacks. It always holds the page most recently
     * requested.
     */
    private int pageNum = 1;//页码
    /**
     * Holds every page loaded so far. The adapter is refilled from it after each response.
     */
    private List<GetLogisticsCorporationListDto> getLogisticsCorporationListDtoList = new ArrayList<>();
    private QuickAdapter<GetLogisticsCorporationListDto> adapter = null;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_express_list;
    }

    @Override
    protected void init() {
        RefreshLayoutSet.set(refresh);
        // BOTH enables pull-down refresh and pull-up loading until a response shows the last page.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        adapter  = new QuickAdapter<GetLogisticsCorporationListDto>(context, R.layout.item_express) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetLogisticsCorporationListDto item) {
                helper.setText(R.id.express_name, item.getCorp_name());
            }
        };
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider in the colorrules color between rows.
        mList.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colorrules), 1, 0, 0));
        adapter.setOnItemClickListener(itemClickListener);
        logiCorpList(1);   //展示物流列表
    }

    private OnItemClickListener<GetLogisticsCorporationListDto> itemClickListener = new OnItemClickListener<GetLogisticsCorporationListDto>() {
        @Override
        public void onItemClick(View view, int position, GetLogisticsCorporationListDto item) {
            Intent intent = new Intent();
            intent.putExtra("Express", item.getCorp_name());
            // Hands the company name back to the caller. DeliverGoodActivity reads it from the
            // "Express" extra.
            finishResult(intent);
        }

        @Override
        public void onItemLongClick(View view, int position, GetLogisticsCorporationListDto item) {

        }
    };

    /**
     * 获取物流列表
     * @param pageNumber 页码
     */
    private void logiCorpList(int pageNumber) {
        showLoadingDialog();
        // Only a page-1 request resets pageNum. For later pages the request uses the pageNum
        // already advanced by onPullUpToRefresh, and the argument is not used.
        if (pageNumber==1){
            pageNum = pageNumber;
        }
        Http.http.createApi(OrderManagerApi.class).getLogisticsCorporationList(Hawk.get("user_token", ""),pageNum).
                enqueue(new PageCallBack<List<GetLogisticsCorporationListDto>>() {
                    @Override
                    public void success(List<GetLogisticsCorporationListDto> response, int curPage, int totalPage) {
                        dismissLoadingDialog();
                        refresh.setRefreshing(false);
                        // With curPage 3 of totalPage 3, only pull-down stays enabled. With page 2
                        // of 3, pull-up returns.
                        if (curPage>=totalPage){
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        }else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the list, so a pull-down never duplicates rows. Later
                        // pages are appended after earlier ones.
                        if (pageNum==1){
                            getLogisticsCorporationListDtoList.clear();
                            getLogisticsCorporationListDtoList.addAll(response);
                        }else {
                            getLogisticsCorporationListDtoList.addAll(response);
                        }
                        // The adapter is given the whole accumulated list, not just the new page.
                        adapter.replaceAll(getLogisticsCorporationListDtoList);
                    }

                    @Override
                    public void fail(int code) {
                        dismissLoadingDialog();
                        // A failure stops the refresh indicator and steps a later page back so it is
                        // requested again; the list stays as it was.
                        refresh.setRefreshing(false);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }
    @Override
    public void onPullDownToRefresh() {
        logiCorpList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The page advances before the request. From page 2, page 3 is requested, and if that
        // fails the counter drops back to 2.
        pageNum++;
        logiCorpList(pageNum);
    }
}
