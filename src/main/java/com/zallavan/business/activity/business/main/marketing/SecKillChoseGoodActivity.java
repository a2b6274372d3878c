/*
 * Lets the user pick one goods item for a seckill from a paged list and hands it back through
 * EventBus. seckillGoodsList requests the page held in pageNum. The callback clears or extends
 * secKillGoodList and sets the pull directions, and handler then switches between the list and the
 * empty view and refreshes the adapter. Tapping a row posts that item with
 * BUSSINESS_SECKILL_GOOD_CHANGE and closes the screen.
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
import com.zallavan.business.adapter.BusinessSecKillGoodAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.marketing.GetSeckillGoodsListDto;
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

public class SecKillChoseGoodActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_chose_good)
    ListView lv_chose_good;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private MarketingApi marketingApi = null;
    private List<GetSeckillGoodsListDto> secKillGoodList = new ArrayList<>();
    private BusinessSecKillGoodAdpter businessSecKillGoodAdpter;
    private int pageNum = 1;
    private int pageMax = 10;
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (secKillGoodList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The adapter is made once. Later loads, including page 1 reloads, only notify it,
            // because the list is cleared and refilled in place.
            if (businessSecKillGoodAdpter == null) {
                businessSecKillGoodAdpter = new BusinessSecKillGoodAdpter(SecKillChoseGoodActivity.this, secKillGoodList, R.layout.item_bussiness_fight_purchase_good);
                lv_chose_good.setAdapter(businessSecKillGoodAdpter);
            } else {
                businessSecKillGoodAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_seckill_chose_good;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // Pull-up is off at the start and is turned on only when a response reports curPage below
        // totalPage.
        refresh.setDirection(RefreshLayoutDirection.TOP);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        seckillGoodsList(1);
    }

    /**
     * The selected DTO, looked up by its position in secKillGoodList, is the event payload; finish
     * follows the post, so the picker closes once the item has been sent.
     */
    @OnItemClick(R.id.lv_chose_good)
    public void onItemCLick(int position) {
        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BUSSINESS_SECKILL_GOOD_CHANGE, secKillGoodList.get(position)));
        finish();
    }

    /**
     * A value of 1 resets pageNum; any other value falls back to the field that onPullUpToRefresh
     * has already raised.
     */
    private void seckillGoodsList(int pageNum) {
        showLoadingDialog();
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        marketingApi.getSeckillGoodsList(Hawk.get("user_token", ""), this.pageNum).enqueue(new PageCallBack<List<GetSeckillGoodsListDto>>() {

            @Override
            public void success(List<GetSeckillGoodsListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Whether to replace or append is decided by pageNum as it stands when the
                // response arrives; no page number is captured with the request.
                if (SecKillChoseGoodActivity.this.pageNum == 1) {
                    secKillGoodList.clear();
                    secKillGoodList.addAll(response);
                } else {
                    secKillGoodList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // A failed later page lowers pageNum again, so the next pull-up retries it. For
                // example, page 3 fails, pageNum becomes 2, and the next pull-up asks for 3. This
                // step never takes pageNum below 1.
                if (SecKillChoseGoodActivity.this.pageNum > 1) {
                    SecKillChoseGoodActivity.this.pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void onPullDownToRefresh() {
        seckillGoodsList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // Raises pageNum before the call; the argument itself only matters when it is 1.
        pageNum++;
        seckillGoodsList(pageNum);
    }
}
