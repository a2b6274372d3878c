/*
 * Shows a paged account-detail list from OperateManageApi.getAccountDetailsList, optionally
 * filtered by an order id typed into et_order_id. init wires both refresh layouts and loads page
 * 1. Search and pull-down reload page 1; pull-up fetches the next page. Every request reads the
 * current text of the filter field. The callback updates shopAssetsLogListBeanList and the list or
 * empty view, then posts to handler to refresh the adapter.
 */
package com.zallavan.business.activity.business.main.financial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.UserAccountetailAdpter;
import com.zallavan.business.api.OperateManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.operatemanagercenter.GetAccountDetailsListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class UserAccountDetailActiviy extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_user_account_detail)
    ListView lv_user_account_detail;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.et_order_id)
    EditText et_order_id;
    /**
     * Filter sent with each request; blank or whitespace-only input becomes an empty string.
     */
    private String orderIdFilter;
    private OperateManageApi operateManageApi=null;
    private UserAccountetailAdpter userAccountetailAdpter;
    private int pageNum = 1;
    private int pageMax = 10;
    private List<GetAccountDetailsListDto> shopAssetsLogListBeanList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_user_account_detail;
    }

    @Override
    protected void init() {
        operateManageApi= Http.http.createApi(OperateManageApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        shopExchangeLogList(1);
    }
    /**
     * A search always restarts at page 1, so the new filter's results replace the old rows.
     */
    @OnClick({R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                shopExchangeLogList(1);
                break;
            default:
                break;
        }
    }

    private void shopExchangeLogList(int pageNumber) {
        showLoadingDialog();
        // The field is read again on every call, including pull-up. Editing the text and then
        // pulling up fetches the next page under the new filter while keeping the old rows.
        if(StringUtil.isEmpty(et_order_id.getText().toString().trim())){
            orderIdFilter ="";
        }else {
            orderIdFilter =et_order_id.getText().toString().trim();
        }
        // Only page 1 resets pageNum, because onPullUpToRefresh has already incremented it for
        // later pages.
        if(pageNumber==1){
            pageNum= pageNumber;
        }
        operateManageApi.getAccountDetailsList(Hawk.get("user_token",""),orderIdFilter,pageNum).enqueue(new PageCallBack<List<GetAccountDetailsListDto>>() {
            @Override
            public void success(List<GetAccountDetailsListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // On the last page, for example 5 of 5, the layout is limited to TOP so no more
                // pages are requested.
                if(curPage>=totalPage){
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                }else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the list and decides which view is shown. An empty first page
                // shows emptyView; appended pages leave the current view as it is.
                if(pageNum==1){
                    shopAssetsLogListBeanList.clear();
                    shopAssetsLogListBeanList.addAll(response);
                    if(response.size()==0){
                        refresh.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        refresh.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }else {
                    shopAssetsLogListBeanList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // A failed pull-up steps pageNum back, so the next pull-up retries the same page.
                // Visibility is not changed on failure.
                if (pageNum > 1) {
                    pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                handler.sendEmptyMessage(0);
            }
        });

    }

    @Override
    public void onPullDownToRefresh() {
        shopExchangeLogList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        shopExchangeLogList(pageNum);
    }

    /**
     * Dismisses the loading dialog after both success and failure. It creates the adapter over the
     * shared list on the first result and afterwards only notifies it, because the list is changed
     * in place.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (userAccountetailAdpter == null) {
                userAccountetailAdpter = new UserAccountetailAdpter(UserAccountDetailActiviy.this, shopAssetsLogListBeanList, R.layout.item_user_account_detail);
                lv_user_account_detail.setAdapter(userAccountetailAdpter);
            } else {
                userAccountetailAdpter.notifyDataSetChanged();
            }
        }
    };
}
