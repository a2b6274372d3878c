/*
 * Lists clerk sales page by page with pull-to-refresh. initData requests one page with the stored
 * token. Its callbacks replace or append to mDatas and post to mHandler, which switches between
 * the list and the empty view and binds or refreshes the adapter. Pull-down reloads page 1 and
 * pull-up advances pageNum; once the last page has arrived, only pull-down stays enabled.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.ClerkSaleVolAdapter;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.operatemanagercenter.GetAssetsSalesListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 店员销量
 */
public class ClerkSaleVolActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.clerk_salevol_lv)
    ListView mSaleVolLv;
    /**
     * A second refresh layout shown in place of the list when there are no rows, so an empty
     * screen can still be pulled down to reload.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private ClerkSaleVolAdapter mClerkSaleVolAdapter;
    private OperateManageApi operateManageApi;

    private List<GetAssetsSalesListDto> mDatas = new ArrayList<GetAssetsSalesListDto>();
    private int pageNum = 1;
    private int pageMax = 10;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_clerk_sales_volume;
    }

    /**
     * Built with the activity, so it is bound to the main thread's looper; each request outcome,
     * success or failure, ends in handleMessage there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();

            if(mDatas.size() == 0){
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // The adapter is made once around mDatas and afterwards only notified, so mDatas must
            // be changed in place, never reassigned.
            if(mClerkSaleVolAdapter==null){
                mClerkSaleVolAdapter = new ClerkSaleVolAdapter(context,mDatas,R.layout.clerk_sale_volume_item);
                mSaleVolLv.setAdapter(mClerkSaleVolAdapter);
            }else{
                mClerkSaleVolAdapter.notifyDataSetChanged();
            }

        }
    };
    //初始化数据
    private void initData(int pageNumber){
        showLoadingDialog();
        // Only a request for page 1 resets pageNum; for any other argument the current pageNum,
        // already advanced by onPullUpToRefresh, is sent.
        if(pageNumber == 1){
            pageNum = pageNumber;
        }
        operateManageApi.getAssetsSalesList(
                Hawk.get("user_token", ""),
                pageNum
        ).enqueue(new PageCallBack<List<GetAssetsSalesListDto>>(){

            @Override
            public void success(List<GetAssetsSalesListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // On the last page, for example curPage 3 of 3, only pull-down stays enabled.
                if(curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                if(pageNum == 1){
                    mDatas.clear();
                    mDatas.addAll(response);
                }else{
                    mDatas.addAll(response);
                }
                mHandler.sendEmptyMessage(0);
            }
            @Override
            public void fail(int code) {
                // Undoes the advance from onPullUpToRefresh: after a failed pull from page 2 to 3,
                // the next pull asks for page 3 again.
                if(pageNum > 1){
                    pageNum -= 1;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHandler.sendEmptyMessage(0);
            }
        });
    }


    @Override
    protected void init() {

        operateManageApi = Http.http.createApi(OperateManageApi.class);

        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        //空布局
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        initData(1);

    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Advances before requesting. A failed request steps pageNum back.
        pageNum += 1;
        initData(pageNum);
    }
}
