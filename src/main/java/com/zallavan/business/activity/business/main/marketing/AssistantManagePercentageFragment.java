/*
 * Shows a paged, searchable list of assistant commission settings, with a fixed header that opens
 * the custom collection setting screen. Loads go through setingGoodsList, whose callback fills the
 * shared list, sets pageNum and the pull-up direction, and then posts to handler. handler rebuilds
 * the adapter on page 1 and only notifies for later pages. The first load runs lazily when the tab
 * is first visible; after a successful load, each onResume and each
 * BUSSINESS_ASSISTANT_PERCENTAGE_CHANGE event reloads page 1.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BusinessAssistantPercentageAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetSetingListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.activity.BaseLazyLoadFragment;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 营业员管理
 */
public class AssistantManagePercentageFragment extends BaseLazyLoadFragment implements BusinessAssistantPercentageAdpter.Option, RefreshLayout.OnRefreshListener {

    /**
     * Set at the end of init; lazyLoad checks it so nothing loads before the views are bound.
     */
    private boolean isPrepared;
    /**
     * True only after a successful response; it gates both the lazy first load and the reload in
     * onResume.
     */
    private boolean mHasLoadedOnce;

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_assistant_percentage)
    ListView lv_assistant_percentage;

    private MarketingApi marketingApi = null;
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Search text sent with each request. It is only ever set from the trimmed field, so it is
     * never null, which lets onPullUpToRefresh compare with plain equals.
     */
    private String name = "";
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private List<GetSetingListDto> assistantPercentageDtoList = new ArrayList<>();
    private BusinessAssistantPercentageAdpter businessAssistantPercentageAdpter;
    private IOSAlertDialog deleteDialog;
    /**
     * Runs after both success and failure; the list layout stays visible and emptyView stays
     * hidden whatever the list size.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            refresh.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // A fresh adapter is set on page 1 and on the first response. Later pages keep the
            // adapter and notify, so pageNum 2 appends rows and redraws.
            if (businessAssistantPercentageAdpter != null && pageNum != 1) {
                businessAssistantPercentageAdpter.notifyDataSetChanged();
            } else {
                businessAssistantPercentageAdpter = new BusinessAssistantPercentageAdpter(getActivity(), assistantPercentageDtoList, R.layout.item_bussiness_assistant_percentage, AssistantManagePercentageFragment.this);
                lv_assistant_percentage.setAdapter(businessAssistantPercentageAdpter);
            }
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.fragment_business_assistant_manage_percentage;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first successful load, so the initial resume does not repeat the lazy
        // load that init or lazyLoad already started.
        if (mHasLoadedOnce) {
            setingGoodsList(1);
        }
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

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            initData();
        }
    }

    private void initData() {
        // The header is inflated and added before the first request, so it sits above the first
        // adapter that handler sets.
        View view = View.inflate(getContext(), R.layout.item_bussiness_assistant_percentage_custom_gather, null);
        view.findViewById(R.id.tv_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null bundle opens the custom collection screen with no extras.
                startActivity(null, SetAssistantPercentageCustomGatherMoneyActivity.class);
            }
        });

        lv_assistant_percentage.addHeaderView(view);
        setingGoodsList(1);
    }

    @OnClick({R.id.tv_search, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                name = et_name.getText().toString().trim();
                setingGoodsList(1);
                break;
            case R.id.tv_add:
                startActivity(null, AddAssistantPercentageActivity.class);
                break;
        }
    }

    private void setingGoodsList(int page) {
        showLoadingDialog();
        // Only page 1 resets pageNum. For later pages onPullUpToRefresh has already moved pageNum,
        // and that field is what is sent.
        if (page == 1) {
            pageNum = page;
        }
        marketingApi.getSetingList(Hawk.get("user_token", ""), pageNum, name).enqueue(new PageCallBack<List<GetSetingListDto>>() {

            @Override
            public void success(List<GetSetingListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHasLoadedOnce = true;
                // The last page disables pull-up: curPage 2 of totalPage 2 leaves pull-down only,
                // while 1 of 2 keeps both directions.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    assistantPercentageDtoList.clear();
                    assistantPercentageDtoList.addAll(response);
                } else {
                    assistantPercentageDtoList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int status) {
                // Rolls back a failed next-page request: failing on page 4 sets pageNum to 3, so
                // the next pull-up retries page 4.
                if (pageNum > 1) {
                    pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 删除
     *
     * @param position
     */
    @Override
    public void delete(int position) {
        deleteDialog = new IOSAlertDialog(getActivity()).builder().setTitle("提示").setMsg("确定删除")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        deleteDialog.show();
    }

    /**
     * 设置
     *
     * @param position
     */
    @Override
    public void set(int position) {
        GetSetingListDto getSetingListDto = assistantPercentageDtoList.get(position);
        Bundle b = new Bundle();
        // The whole row object goes to the edit screen as a Serializable extra under the key
        // getSetingListDto.
        b.putSerializable("getSetingListDto", getSetingListDto);
        startActivity(b, SetAssistantPercentageMoneyActivity.class);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BUSSINESS_ASSISTANT_PERCENTAGE_CHANGE) {
            setingGoodsList(1);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh() {
        // Pull-down takes up the current text, so a filter that was edited but not yet searched
        // applies on refresh.
        name = et_name.getText().toString().trim();
        setingGoodsList(1);
    }


    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh() {
        String text = et_name.getText().toString().trim();
        // If the text changed since the last request, the list restarts from page 1 with the new
        // filter instead of appending a page from a different search.
        if (!text.equals(name)) {
            name = text;
            setingGoodsList(1);
            return;
        }
        // Unchanged text: move to the next page; the callback appends its rows.
        pageNum++;
        setingGoodsList(pageNum);

    }
}
