/*
 * Lists second-level clerk applications, filtered by name, and lets the user approve or reject
 * each one. initData loads a page into allTwoClerkList, and the handler redraws the list or the
 * empty view. OnOk and OnCancel confirm in a dialog before okDailog or reject calls the API and
 * reloads page 1. Approving a row whose parentId is 0 first opens ChooseOneClerkActivity. The
 * chosen id returns as a bus event, is written into that row, and okDailog runs again to send the
 * approval.
 */
package com.zallavan.business.activity.business.main.clerk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.TwoExamineAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetAssetsTwoApplyListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.listview.OnItemTwoChoiceListener;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级店员审核
 */
public class TwoExamineActivity extends BaseActivity implements OnItemTwoChoiceListener, RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_two_examine)
    ListView mListView;
    @InjectView(R.id.et_name)
    EditText et_name;

    private TwoExamineAdpter mTwoExamineAdpter;
    private MarketingApi marketingApi;
    private IOSAlertDialog passDialog;
    private IOSAlertDialog refuseDialog;
    private int pageNum = 1;//页码
    private int pageMax = 10;
    /**
     * Name filter sent with every page request. Search stores the trimmed text as it is, while the
     * pull gestures turn blank text into null.
     */
    private String name = "";
    private List<GetAssetsTwoApplyListDto> allTwoClerkList = new ArrayList<>();
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    /**
     * The single point where load results reach the screen. It toggles between the list and the
     * empty view, and creates the adapter once over allTwoClerkList; after that,
     * notifyDataSetChanged is enough because the list object stays the same.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (allTwoClerkList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (mTwoExamineAdpter == null) {
                mTwoExamineAdpter = new TwoExamineAdpter(context, allTwoClerkList, R.layout.layout_twoexamine_item, TwoExamineActivity.this);
                mListView.setAdapter(mTwoExamineAdpter);
            } else {
                mTwoExamineAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.becclerk_two_examine;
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
    获取店员列表
     */
    private void initData(int pageNumber) {
        showLoadingDialog();
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        // Captured so that fail can tell whether pageNum has moved since this request was sent.
        final int requestedPage = pageNum;
        marketingApi.getAssetsTwoApplyList(Hawk.get("user_token", ""), pageNum, name).enqueue(new PageCallBack<List<GetAssetsTwoApplyListDto>>() {
            @Override
            public void success(List<GetAssetsTwoApplyListDto> response, int curPage, int totalPagee) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // The last page switches off pull-up. For example, curPage 2 of 2 leaves only TOP,
                // while 1 of 2 keeps BOTH.
                if (curPage >= totalPagee) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the rows, so reloads after an approve, a reject or a search do
                // not duplicate them.
                if (pageNum == 1) {
                    allTwoClerkList.clear();
                    allTwoClerkList.addAll(response);
                } else {
                    allTwoClerkList.addAll(response);
                }
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // Rolls back a failed pull-up only if no newer load has changed pageNum. For
                // example, if a request for page 3 fails while pageNum is still 3, it drops to 2;
                // if a page-1 reload has set it to 1 in the meantime, it stays at 1.
                if (requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void OnOk(View view, final int position, long id) {
        passDialog = new IOSAlertDialog(context).builder().setTitle("提示").setMsg("确定通过").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okDailog(position);
            }
        });
        passDialog.show();
    }

    /**
     * The row being approved, kept so that the bus event can finish the approval for the same row
     * after the picker closes.
     */
    private int index;
    /**
     * True while the picker this screen opened is up; a 500013 posted for another screen is ignored.
     */
    private boolean picking;

    private void okDailog(int position) {
        index = position;
        // With parentId 0, the approval waits for a first-level clerk to be picked. The second
        // pass through here, after onEventComing has set the parentId, takes the else branch.
        if (allTwoClerkList.get(position).getParentId() == 0) {
            Intent intent = new Intent();
            intent.setClass(context, ChooseOneClerkActivity.class);
            // The picker's choice is handled through the bus event in onEventComing; this class
            // defines no onActivityResult.
            picking = true;
            startActivityForResult(intent, ChooseOneClerkActivity.CHOOSE_ONE);
        } else {
            showLoadingDialog();
            Http.http.createApi(MarketingApi.class).approveAssetsApply(Hawk.get("user_token", ""), allTwoClerkList.get(position).getId(), allTwoClerkList.get(position).getParentId()).enqueue(new CallBack<Object>() {
                @Override
                public void success(Object response) {
                    dismissLoadingDialog();
                    showMessage("操作成功");
                    // Reloading page 1 drops the handled application, and the handler closes the
                    // loading dialog that initData shows.
                    initData(1);

                }

                @Override
                public void fail(int code) {
                    dismissLoadingDialog();
                }
            });
        }
    }

    @Override
    public void OnCancel(View view, final int position, long id) {
        refuseDialog = new IOSAlertDialog(context).builder().setTitle("提示").setMsg("确定拒绝").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reject(position);
            }
        });
        refuseDialog.show();
    }

    /**
     * 拒绝申请
     *
     * @param position
     */
    private void reject(int position) {
        context.showLoadingDialog();
        marketingApi.rejectAssetsApply(Hawk.get("user_token", ""), allTwoClerkList.get(position).getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                // On success the dialog is left to the page-1 reload, whose handler dismisses it;
                // only fail closes it here.
                showMessage("操作成功");
                initData(1);
            }

            @Override
            public void fail(int code) {
                context.dismissLoadingDialog();
            }
        });
    }


    @Override
    @OnClick(R.id.tv_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                name = et_name.getText().toString().trim();
                initData(1);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh() {
        name = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            name = null;
        }
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        name = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            name = null;
        }
        // Incremented before the call because initData fetches pageNum unchanged for any page
        // other than 1.
        pageNum++;
        initData(pageNum);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // The flag is cleared before okDailog so that each pick leads to one approval, even if the
        // same event code arrives again.
        if (event.getEventCode() == EventBusConstants.CHOOSE_ONECLERK && picking) {
            picking = false;
            // The parentId is set on the remembered row, so okDailog now takes the approval branch
            // for it.
            int parentId = (int) event.getData();
            allTwoClerkList.get(index).setParentId(Integer.valueOf("" + parentId));
            okDailog(index);
        }
    }
}
