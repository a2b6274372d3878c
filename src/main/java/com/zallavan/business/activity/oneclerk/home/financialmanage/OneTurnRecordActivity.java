/*
 * Shows the clerk's withdrawal records as a paged list with pull-down refresh and pull-up loading.
 * init builds the adapter and requests page 1. Each pull calls getEmployeesWithdrawalList with a
 * page number, and the reply either replaces the list (page 1) or appends to it. The shared field
 * pageNumber tracks the last page requested and is rolled back when a later page fails. Two
 * refresh layouts share this listener: the list's own, and an empty-state one that only allows
 * pulling down and is shown when page 1 comes back empty.
 */
package com.zallavan.business.activity.oneclerk.home.financialmanage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.OneClerkApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.clerk.GetEmployeesWithdrawalListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

/**
 * 转账记录
 */

public class OneTurnRecordActivity extends BaseActivity implements RefreshLayout.OnRefreshListener {

    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;

    /**
     * The empty state is itself a RefreshLayout, so pulling on it can reload page 1.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private OneClerkApi oneClerkApi;

    private QuickAdapter<GetEmployeesWithdrawalListDto> recordAdapter;
    /**
     * Last page requested; it is raised before a pull-up request and lowered again if that request
     * fails.
     */
    private int pageNumber = 1;
    private final int pageMax = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_turn_record;
    }

    @Override
    protected void init() {
        oneClerkApi = Http.http.createApi(OneClerkApi.class);

        RefreshLayoutSet.set(refresh);
        // BOTH allows pull-up loading at the start; a successful reply narrows it to TOP on the
        // last page.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        recordAdapter = new QuickAdapter<GetEmployeesWithdrawalListDto>(context, R.layout.item_turn_record_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetEmployeesWithdrawalListDto item) {
                // Each row shows the amount after a yuan sign, the creation time and the status
                // text.
                helper.setText(R.id.money, StringUtil.toString("￥" + item.getAmount()))
                        .setText(R.id.date, item.getCreateTime())
                        .setText(R.id.status, item.getBizInfo());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9), 1, 0, 0));
        recordAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(recordAdapter);

        getEmployeesWithdrawalList(1);
    }

    private void getEmployeesWithdrawalList(final int pageNum) {
        // Resetting to 1 here means a pull-down after paging restarts the count, so the next
        // pull-up asks for page 2.
        if (pageNum == 1) {
            pageNumber = pageNum;
        }

        oneClerkApi.getEmployeesWithdrawalList(Hawk.get("user_token", ""), pageNum)
                .enqueue(new PageCallBack<List<GetEmployeesWithdrawalListDto>>() {
                    @Override
                    public void success(List<GetEmployeesWithdrawalListDto> response, int curPage, int totalPage) {
                        // Both spinners stop, whichever layout started the request.
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Example: curPage 3 of totalPage 3 turns off pull-up; curPage 1 of 3
                        // keeps it on.
                        if (curPage >= totalPage) {
                            refresh.setDirection(RefreshLayoutDirection.TOP);
                        } else {
                            refresh.setDirection(RefreshLayoutDirection.BOTH);
                        }

                        // Visibility switches only on page 1, because later pages only add rows.
                        if (pageNum == 1) {
                            if (response.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                            recordAdapter.replaceAll(response);
                        } else {
                            recordAdapter.addAll(response);
                        }
                    }

                    @Override
                    public void fail(int code) {
                        refresh.setRefreshing(false);
                        emptyView.setRefreshing(false);
                        // Example: pageNumber is 2, a pull-up raises it to 3, page 3 fails, so it
                        // drops back to 2 and the next pull-up retries page 3. The equality check
                        // skips the rollback when a pull-down has reset the counter in the
                        // meantime.
                        if (pageNum != 1 && pageNumber == pageNum) {
                            pageNumber--;
                        }
                    }
                });
    }

    @Override
    public void onPullDownToRefresh() {
        getEmployeesWithdrawalList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The page is raised before the request; the failure path undoes it.
        pageNumber++;
        getEmployeesWithdrawalList(pageNumber);
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener<GetEmployeesWithdrawalListDto>() {

        @Override
        public void onItemClick(final View view, final int position, final GetEmployeesWithdrawalListDto item) {
            // Tapping a row opens the detail screen for that record.
            OneRecordDetailActivity.turnOutRecord(OneTurnRecordActivity.this, item);
        }

        @Override
        public void onItemLongClick(final View view, final int position, final GetEmployeesWithdrawalListDto item) {
        }

    };
}
