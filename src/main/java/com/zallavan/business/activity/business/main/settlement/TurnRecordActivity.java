/*
 * Shows a paged list of transfer-in or transfer-out records, chosen by an int that the two static
 * starters place in the launch bundle under "turn_type". init creates the API, configures the
 * refresh layout and the row adapter, sets the title for the type and loads page 1. Pull-down
 * reloads page 1, and pull-up asks for the next page through the same type branch. Both loaders
 * share pageNumber and the adapter: page 1 replaces the list, later pages append to it, and
 * pull-up is switched off once the server's current page reaches its total.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.settlementmanager.GetChargeRecordListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicActivity;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

public class TurnRecordActivity extends BaseActivity {

    /**
     * Bundle key that carries the record type from the starters to onGetBundle.
     */
    private static final String TURN_TYPE = "turn_type";

    /**
     * Type codes compared in init, the refresh listener and row clicks; a row click treats any
     * value other than TURN_IN as transfer-out.
     */
    private static final int TURN_IN = 17;
    private static final int TURN_OUT = 18;


    public static void turnInRecord(BasicActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt(TURN_TYPE, TURN_IN);
        context.startActivity(bundle, TurnRecordActivity.class);
    }

    public static void turnOutRecord(BasicActivity context) {
        Bundle bundle = new Bundle();
        bundle.putInt(TURN_TYPE, TURN_OUT);
        context.startActivity(bundle, TurnRecordActivity.class);
    }

    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    /**
     * Stays 0 when no bundle arrives, and then init sets no title and loads nothing, and pull
     * gestures do nothing.
     */
    private int mType;
    private final int pageMax = 10;
    /**
     * Last page requested; pull-up pre-increments it, a failed later page steps it back, and a
     * request for page 1 resets it.
     */
    private int pageNumber = 1;
    private QuickAdapter<GetChargeRecordListDto> recordAdapter;
    private SettleMentManageApi settleMentManageApi;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            mType = bundle.getInt(TURN_TYPE);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_turn_record;
    }

    @Override
    protected void init() {
        // The API is created before the first load below, because both loaders call it.
        settleMentManageApi = Http.http.createApi(SettleMentManageApi.class);
        RefreshLayoutSet.set(refresh);
        // Starts with both gestures enabled; each successful load narrows this to pull-down only
        // on the last page.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(onRefreshListener);
        recordAdapter = new QuickAdapter<GetChargeRecordListDto>(context, R.layout.item_turn_record_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetChargeRecordListDto item) {
                // A row shows the amount prefixed with "￥", the creation time formatted as
                // yyyy-MM-dd, and bizInfo as its status.
                helper.setText(R.id.money, StringUtil.toString("￥" + item.getAmount()))
                        .setText(R.id.date, DateUtil.parseToString(item.getCreateTime(), "yyyy-MM-dd"))
                        .setText(R.id.status, item.getBizInfo());
            }

            @Override
            public void onClick(View v) {
                if (mType == TURN_IN) {
                    // The clicked view's tag is read as an Integer and used as the index into the
                    // adapter's items.
                    RecordDetailActivity.turnInRecord(TurnRecordActivity.this, getItem((Integer) v.getTag()));
                } else {
                    RecordDetailActivity.turnOutRecord(TurnRecordActivity.this, getItem((Integer) v.getTag()));
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9), 1, 0, 0));
        recyclerView.setAdapter(recordAdapter);
        if (mType == TURN_IN) {
            activityTitle.setText(getString(R.string.turn_into_record));
            paymentList(1);
        } else if (mType == TURN_OUT) {
            activityTitle.setText(getString(R.string.turn_out_record));
            withdrawList(1);
        }
    }

    private RefreshLayout.OnRefreshListener onRefreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh() {
            if (mType == TURN_IN) {
                paymentList(1);
            } else if (mType == TURN_OUT) {
                withdrawList(1);
            }
        }

        @Override
        public void onPullUpToRefresh() {
            if (mType == TURN_IN) {
                // Pre-increment advances the counter before the request is sent, e.g. from 1 it
                // stores 2 and asks for page 2.
                paymentList(++pageNumber);
            } else if (mType == TURN_OUT) {
                withdrawList(++pageNumber);
            }
        }
    };


    private void paymentList(final int pageNum) {
        // A page-1 request resets the counter, so after pages 1 to 3 a pull-down makes the next
        // pull-up ask for page 2 again.
        if (pageNum == 1) {
            pageNumber = pageNum;
        }
        showLoadingDialog();
        // The user token is read from Hawk under "user_token", defaulting to an empty string.
        settleMentManageApi.getChargeRecordList(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetChargeRecordListDto>>() {
            @Override
            public void success(List<GetChargeRecordListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                dismissLoadingDialog();
                // For curPage 3 of totalPage 3, only pull-down remains; for 2 of 3, pull-up stays
                // available for page 3.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the shown rows, while later pages are appended after them.
                if (pageNum == 1) {
                    recordAdapter.replaceAll(response);
                } else {
                    recordAdapter.addAll(response);
                }
            }

            // A failure stops the spinner and dialog and steps the page counter back so the same
            // page is asked for again; the list keeps what it already shows.
            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                dismissLoadingDialog();
                // The counter is stepped back only if it still equals the failed page, so a
                // counter that has moved on is left alone; e.g. failing page 3 with the counter at
                // 3 sets it to 2, and the next pull-up asks for 3 again.
                if (pageNum > 1 && pageNumber == pageNum) {
                    pageNumber = pageNum - 1;
                }
            }
        });

    }
 /**
  * Mirrors paymentList step for step but fetches from getTransferRecordList, whose rows use the
  * same DTO and adapter.
  */
 private void withdrawList(final int pageNum) {
        if (pageNum == 1) {
            pageNumber = pageNum;
        }
        showLoadingDialog();
        settleMentManageApi.getTransferRecordList(Hawk.get("user_token", ""), pageNum).enqueue(new PageCallBack<List<GetChargeRecordListDto>>() {
            @Override
            public void success(List<GetChargeRecordListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                dismissLoadingDialog();
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    recordAdapter.replaceAll(response);
                } else {
                    recordAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                dismissLoadingDialog();
                // Same guard as in paymentList: only the page that failed is undone.
                if (pageNum > 1 && pageNumber == pageNum) {
                    pageNumber = pageNum - 1;
                }
            }
        });
    }
}
