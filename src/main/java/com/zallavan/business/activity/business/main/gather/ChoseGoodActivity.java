/*
 * Shows a paged list of goods loaded through GatherApi with the stored user_token and hands back
 * the one the user taps. init wires both refresh layouts to this activity and loads page 1;
 * pull-down reloads page 1 and pull-up asks for the next page. The request callback updates
 * gatherGoodList and pageNum, then posts to handler. The handler stops the spinners, swaps between
 * the list and the empty view, and attaches or refreshes the adapter.
 */
package com.zallavan.business.activity.business.main.gather;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BusinessChoseGoodAdpter;
import com.zallavan.business.api.GatherApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.gather.GetGoodListDto;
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
 * 收款选择商品
 */
public class ChoseGoodActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {
    @InjectView(R.id.lv_chose_good)
    ListView lv_chose_good;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private BusinessChoseGoodAdpter choseGoodAdpter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_chose_good;
    }

    /**
     * Static handle to the open screen, cleared in onDestroy only while it still points at this
     * instance, so an older instance's teardown cannot wipe a newer one.
     */
    public static ChoseGoodActivity instance;

    private GatherApi gatherApi = null;

    @Override
    protected void init() {
        instance = this;
        gatherApi = Http.http.createApi(GatherApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        // The empty view only allows pull-down, as there is nothing to page through.
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        getItemList(1);
    }

    /**
     * pageNum is the page being or last requested, starting at 1.
     */
    private int pageNum = 1, pageMax = 10;
    private List<GetGoodListDto> gatherGoodList = new ArrayList<>();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (gatherGoodList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // Page 1 (first load or pull-down) builds a fresh adapter over gatherGoodList. Later
            // pages only notify the existing adapter, since the callback has already appended to
            // that same list.
            if (choseGoodAdpter != null && pageNum != 1) {
                choseGoodAdpter.notifyDataSetChanged();
            } else {
                choseGoodAdpter = new BusinessChoseGoodAdpter(ChoseGoodActivity.this, gatherGoodList, R.layout.item_bussiness_add_good_chose_good);
                lv_chose_good.setAdapter(choseGoodAdpter);
            }
        }
    };

    private void getItemList(int pageNo) {
        showLoadingDialog();
        // Only page 1 is written here; for later pages onPullUpToRefresh has already advanced
        // pageNum, and the request always sends pageNum.
        if (pageNo == 1) {
            pageNum = pageNo;
        }
        gatherApi.getGoodList(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetGoodListDto>>() {
            @Override
            public void success(List<GetGoodListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // Pull-up is turned off on the last page: with curPage 3 and totalPage 3 only
                // pull-down remains, while on page 2 of 3 both directions stay on.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    gatherGoodList.clear();
                    gatherGoodList.addAll(response);
                } else {
                    gatherGoodList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }


            @Override
            public void fail(int code) {
                // A failed pull-up rolls pageNum back, so if page 3 fails pageNum returns to 2 and
                // the next pull-up asks for page 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                handler.sendEmptyMessage(0);
            }
        });
    }

    @OnItemClick(R.id.lv_chose_good)
    public void onItemClick(int position) {
        // The position indexes gatherGoodList directly, which works because the adapter shows that
        // same list.
        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_GATHER_CHOSE_GOOD, gatherGoodList.get(position)));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onPullDownToRefresh() {
        getItemList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        getItemList(pageNum);
    }
}
