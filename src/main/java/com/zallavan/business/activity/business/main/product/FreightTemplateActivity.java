/*
 * Shows a paged list of postage templates fetched from ShopManageApi and returns the tapped one,
 * serialized to JSON, as the activity result. init wires two refresh layouts and the adapter, then
 * loads page 1; pull-down and matching event-bus codes reload page 1, and pull-up appends the next
 * page. pageNum and freightlists are shared between the request and its callbacks, and the success
 * callback decides which layout is visible and whether pull-up stays enabled. The add view opens
 * the shop-package FreightTemplateActivity and closes this one.
 */
package com.zallavan.business.activity.business.main.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.ShopManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 选择运费模板
 */
public class FreightTemplateActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    /**
     * Page last requested; pull-up bumps it before the call and a failed call rolls it back.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Rows accumulated across pages; the adapter is always given this whole list.
     */
    private List<GetPostageListDto> freightlists = new ArrayList<>();

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    @InjectView(R.id.refresh)
    RefreshLayout refresh;

    private QuickAdapter<GetPostageListDto> freightTemplateAdapter;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_freight_template;
    }

    @Override
    protected void init() {
        // refresh holds the list and can pull both ways, while emptyView is shown instead when
        // there are no rows and only allows pull-down; either one can trigger a reload.
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        freightTemplateAdapter = new QuickAdapter<GetPostageListDto>(context, R.layout.item_freight_template) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetPostageListDto item) {
                helper.setText(R.id.content, item.getName());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9), 1, 0, 0));
        recyclerView.setAdapter(freightTemplateAdapter);
        freightTemplateAdapter.setOnItemClickListener(onItemClickListener);

        getDeliveryTmpl(1);
    }

    /**
     * Only page == 1 is read: it resets pageNum, while any other value is ignored and the already
     * incremented pageNum is sent. For example, pull-up from page 2 sets pageNum to 3 and requests
     * page 3.
     */
    private void getDeliveryTmpl(int page) {
        showLoadingDialog();
        if (page == 1) {
            pageNum = page;
        }
        Http.http.createApi(ShopManageApi.class)
                .getPostageList(Hawk.get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetPostageListDto>>() {
                    @Override
                    public void success(List<GetPostageListDto> response, int curPage, int totalPage) {
                        dismissLoadingDialog();
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // On the last page pull-up is disabled by narrowing the direction to TOP;
                        // for example, curPage 3 of totalPage 3 leaves only pull-down.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }
                        // Page 1 replaces the list so a reload does not duplicate rows, and later
                        // pages are appended.
                        if (pageNum == 1) {
                            freightlists.clear();
                            freightlists.addAll(response);
                        } else {
                            freightlists.addAll(response);
                        }

                        if (freightlists.size() == 0) {
                            refresh.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            refresh.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        freightTemplateAdapter.replaceAll(freightlists);
                    }

                    @Override
                    public void fail(int error) {
                        // Undoes the pull-up increment so the next pull-up asks for the same page
                        // again; page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        dismissLoadingDialog();
                    }
                });
    }

    @OnClick(R.id.add_freight_module)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.add_freight_module:
                // The fully qualified name is needed because this class has the same simple name.
                com.zallavan.business.activity.business.main.shop.FreightTemplateActivity.open(context, 8755, null);
                finish();
                break;
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener<GetPostageListDto>() {
        @Override
        public void onItemClick(View view, int position, GetPostageListDto item) {
            // The caller receives the chosen template as a JSON string under the DeliveryTmplDto
            // extra and must parse it back.
            Intent intent = new Intent();
            intent.putExtra("DeliveryTmplDto", JsonUtil.toJson(item));
            finishResult(intent);
        }

        @Override
        public void onItemLongClick(View view, int position, GetPostageListDto item) {

        }
    };

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Any of these three event codes reloads from page 1, which discards any appended pages.
        if (event.getEventCode() == 500001
                || event.getEventCode() == EventBusConstants.EDIT_FREIGHT
                || event.getEventCode() == EventBusConstants.DELETE_FREIGHT) {
            getDeliveryTmpl(1);
        }
    }

    @Override
    public void onPullDownToRefresh() {
        getDeliveryTmpl(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The increment happens here, before the request; getDeliveryTmpl relies on it because it
        // ignores any argument other than 1.
        pageNum++;
        getDeliveryTmpl(pageNum);
    }
}
