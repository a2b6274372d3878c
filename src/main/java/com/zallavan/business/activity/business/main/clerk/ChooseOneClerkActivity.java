/*
 * Shows a paged list of first-level clerks and returns the one the user taps. init creates the
 * API, configures both refresh layouts and loads page 1. initData fetches a page into mDatas, and
 * the handler then chooses between the list and the empty view and creates or refreshes the
 * adapter over that same list. Pull gestures and a bus refresh event all go back through initData.
 * A tap reports the clerk both as an activity result with code CHOOSE_ONE and as a CHOOSE_ONECLERK
 * bus event, then closes the screen.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.ChoseOneNewAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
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
 * 选择一级店员
 */
public class ChooseOneClerkActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_choose_one)
    ListView mListView;

    private ChoseOneNewAdpter mChoseOneAdpter;
    private MarketingApi marketingApi;
    /**
     * The page last requested. A pull-up raises it before fetching, and a failed later page lowers
     * it again.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private List<GetAssetsListDto> mDatas = new ArrayList<>();
    /**
     * Both success and failure end here, so the screen is updated in one place. The adapter is
     * built on the first message over mDatas itself, so later messages only need
     * notifyDataSetChanged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // With no rows, the list layout is hidden and the empty layout is shown. That layout
            // still allows pull-down, because init gives it the TOP direction.
            if (mDatas.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (mChoseOneAdpter == null) {
                mChoseOneAdpter = new ChoseOneNewAdpter(context, mDatas, R.layout.layout_chose_one_item_new);
                mListView.setAdapter(mChoseOneAdpter);
            } else {
                mChoseOneAdpter.notifyDataSetChanged();
            }
        }
    };
    public static final int CHOOSE_ONE = 30583;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.choose_one_clerk;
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


    /*
     * 得到一级店员
     * */
    private void initData(int pageNumber) {
        showLoadingDialog();
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        marketingApi.getAssetsList(Hawk.get("user_token", ""), pageNum, 1, null, null)
                .enqueue(new PageCallBack<List<GetAssetsListDto>>() {
                    @Override
                    public void success(List<GetAssetsListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // On the last page, pull-up is switched off. For example, curPage 3 of
                        // totalPage 3 leaves only pull-down, while page 2 of 3 keeps both
                        // directions.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the rows, so a reload never duplicates them; later pages
                        // append to what is already shown.
                        if (pageNum == 1) {
                            mDatas.clear();
                            mDatas.addAll(response);
                        } else {
                            mDatas.addAll(response);
                        }
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        // Undoes the pull-up increment so that the next pull asks for the same
                        // page again. Page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    @OnItemClick(R.id.lv_choose_one)
    public void onItemClick(int position) {
        // The tapped row is marked checked after the adapter's initChecked call, and the list is
        // redrawn before the screen closes.
        mChoseOneAdpter.initChecked();
        mChoseOneAdpter.getData().get(position).setCheck(true);
        mChoseOneAdpter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("clerkName", mChoseOneAdpter.getData().get(position).getNickname());
        intent.putExtra("userId", mChoseOneAdpter.getData().get(position).getId());
        // The caller reads clerkName and userId only when resultCode equals CHOOSE_ONE. The bus
        // event carries just the id, for screens that listen for it instead.
        setResult(CHOOSE_ONE, intent);
        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.CHOOSE_ONECLERK, mChoseOneAdpter.getData().get(position).getId()));
        finish();
    }

    @Override
    public void onPullDownToRefresh() {
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Advanced before the call because initData resets pageNum only for page 1; for any other
        // page it fetches whatever pageNum already holds.
        pageNum++;
        initData(pageNum);
    }

    @OnClick(R.id.add_shop_clerk)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_shop_clerk:
                startActivity(null, BecOneClerkActivity.class);

                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Other event codes are left to the superclass; this one reloads the list from page 1.
        if (event.getEventCode() == EventBusConstants.CHOOSE_SHOPCLERK_REFRESH) {
            initData(1);

        }
    }
}
