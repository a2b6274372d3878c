/*
 * Lets the user pick one product from a paged server list and hands it back over EventBus. init
 * creates the API client, sets up both refresh layouts and loads page 1. The callbacks of
 * getCouponList update the shared fightPurchaseGoodList and pageNum and post to handler. handler
 * closes the loading dialog, shows the list or the empty view, and creates or refreshes the
 * adapter. Tapping a row posts BUSSINESS_FIGHT_PURCHASE_GOOD_CHANGE with the chosen item and
 * closes the screen.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BusinessFightPurchaseGoodAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetProductListDto;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 选择拼购产品
 */

public class FightPurchaseChoseGoodActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_chose_good)
    ListView lv_chose_good;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private BusinessFightPurchaseGoodAdpter businessFightPurchaseGoodAdpter;
    private MarketingApi marketingApi = null;

    /**
     * Shared with the adapter. It is cleared and refilled in place so the single adapter keeps
     * seeing the current rows.
     */
    private List<GetProductListDto> fightPurchaseGoodList = new ArrayList<>();


    /**
     * Page last requested. Pull-up increments it before the request, and a failure on a later page
     * decrements it.
     */
    private int pageNum = 1;
    private int pageMax = 10;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (fightPurchaseGoodList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }

            // The adapter is created once, and every later load only notifies it, because the list
            // object it holds never changes.
            if (businessFightPurchaseGoodAdpter == null) {
                businessFightPurchaseGoodAdpter = new BusinessFightPurchaseGoodAdpter(FightPurchaseChoseGoodActivity.this, fightPurchaseGoodList, R.layout.item_bussiness_fight_purchase_good);
                lv_chose_good.setAdapter(businessFightPurchaseGoodAdpter);
            } else {
                businessFightPurchaseGoodAdpter.notifyDataSetChanged();
            }
        }
    };

    private RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh() {
            getCouponList(1);
        }

        @Override
        public void onPullUpToRefresh() {
            pageNum++;
            getCouponList(pageNum);
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_fight_purchase_chose_good;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // Starts with pull-down only, and the first successful response decides whether pull-up
        // paging is turned on.
        refresh.setDirection(RefreshLayoutDirection.TOP);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        getCouponList(1);
    }


    @OnItemClick(R.id.lv_chose_good)
    public void onItemCLick(int position) {
        // The event carries the row object itself, taken by the clicked position from
        // fightPurchaseGoodList, and then the screen closes.
        EventBus.getDefault().post(new MessageEvent(EventBusConstants.BUSSINESS_FIGHT_PURCHASE_GOOD_CHANGE, fightPurchaseGoodList.get(position)));
        finish();
    }

    /**
     * 获取产品列表
     */
    private void getCouponList(int pageNumber) {
        showLoadingDialog();
        // Only page 1 overwrites pageNum; other calls use the value the caller already stored.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        // The callbacks read pageNum when they run rather than a captured copy, so they act on
        // whatever page is current at that moment.
        marketingApi.getProductList(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetProductListDto>>() {
            @Override
            public void success(List<GetProductListDto> response, int code, int pagenum) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // For example, code 5 with pagenum 5 limits pulling to the top, while code 1 with
                // pagenum 5 allows both directions.
                if (code >= pagenum) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    fightPurchaseGoodList.clear();
                    fightPurchaseGoodList.addAll(response);
                } else {
                    fightPurchaseGoodList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // Undoes a pull-up's increment; for example, a failed page 2 returns pageNum to 1,
                // while page 1 stays at 1.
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
        getCouponList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        getCouponList(pageNum);
    }
}
