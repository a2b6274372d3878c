/*
 * Shows a paged list of commission records for one assistant, whose id, name and level arrive in
 * the launch bundle. getCommissionDetail fetches one page, and pulls on either refresh layout
 * decide which page that is. The shared pageNum field tracks the page the next reply belongs to.
 * Each reply updates assistantPercentageList in place and then posts to handler, which creates the
 * adapter once and afterwards only notifies it. After a successful first page, only one of refresh
 * and emptyView is visible, depending on whether the reply was empty.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.AssistantPercentageAdpter;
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

public class AssistantPercentageDetailActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{

    private MarketingApi marketingApi = null;
    /**
     * Current page, starting at 1. It is raised before a pull-up load and lowered again if that
     * load fails.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private int assistantId;
    private String assistantName;
    private boolean isOneLevel;

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_assistant_percentage)
    ListView lv_assistant_percentage;

    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private List<GetCommissionDetailListDto> assistantPercentageList = new ArrayList<>();
    private AssistantPercentageAdpter assistantPercentageAdpter;

    /**
     * Handler bound to the looper of the thread that creates the activity. Creating the adapter
     * here means the first reply, even an empty or failed one, attaches it. isOneLevel reaches the
     * adapter only at creation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (assistantPercentageAdpter == null) {
                assistantPercentageAdpter = new AssistantPercentageAdpter(AssistantPercentageDetailActivity.this, assistantPercentageList, R.layout.item_assistant_percentage, isOneLevel);
                lv_assistant_percentage.setAdapter(assistantPercentageAdpter);
            } else {
                assistantPercentageAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {
        assistantId = bundle.getInt("assistantId");
        assistantName = bundle.getString("assistantName");
        isOneLevel = bundle.getBoolean("isOneLevel");
        // tv_title must already be bound when this runs.
        tv_title.setText(assistantName + "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_assistant_percentage;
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

        getCommissionDetail(1);
    }

    /**
     * A pageNumber of 1 resets pageNum. Any other value is ignored, and the current pageNum,
     * already advanced by onPullUpToRefresh, is used.
     */
    private void getCommissionDetail(int pageNumber) {

        showLoadingDialog();
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }

        marketingApi.getCommissionDetailList(Hawk.get("user_token",""), assistantId, pageNum)
                .enqueue(new PageCallBack<List<GetCommissionDetailListDto>>() {
                    @Override
                    public void success(List<GetCommissionDetailListDto> response, int curPage, int totalPage) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);

                        // On the last page, for example curPage 3 of 3, pull-up is turned off so
                        // only pull-down remains. Otherwise both directions are allowed.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }

                        // pageNum, not curPage, decides whether to replace or append: page 1
                        // replaces the list and later pages extend it.
                        if (pageNum == 1) {
                            assistantPercentageList.clear();
                            assistantPercentageList.addAll(response);

                            if (response.size() == 0) {
                                refresh.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            } else {
                                refresh.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        } else {
                            assistantPercentageList.addAll(response);
                        }
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void fail(int code) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Undo the pull-up increment so a retry asks for the same page. For
                        // example, a failed load of page 3 sets pageNum back to 2, and the next
                        // pull-up requests 3 again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The handler still runs, so the loading dialog closes and the adapter is
                        // created if it does not exist yet.
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    @Override
    public void onPullDownToRefresh() {
        getCommissionDetail(1);
    }

    /**
     * The page is advanced before fetching. For example, after page 2 has loaded, a pull-up
     * requests page 3.
     */
    @Override
    public void onPullUpToRefresh() {
        pageNum++;
        getCommissionDetail(pageNum);
    }
}
