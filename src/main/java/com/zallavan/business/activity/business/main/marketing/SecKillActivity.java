/*
 * Lists the merchant's seckill activities page by page and lets the user search by name, add,
 * delete, and put activities on or off sale. getSeckillGoodsList sends one page request with the
 * stored token and name filter. Its callback replaces or extends secKillList, adjusts pageNum, and
 * then posts to handler. The handler stops the spinner, switches between the list and the empty
 * view, and binds or refreshes the adapter. Pull-down, the search button and a change event all
 * restart at page 1, while pull-up moves to the next page; row actions confirm in a dialog, call
 * the API, then reload page 1.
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
import com.zallavan.business.adapter.BusinessSecKillAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetSeckillListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class SecKillActivity extends BaseActivity implements BusinessSecKillAdpter.Option, RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_seckill)
    ListView lv_seckill;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private MarketingApi marketingApi = null;
    private String name;
    private Integer status;
    private BusinessSecKillAdpter businessSecKillAdpter;
    private IOSAlertDialog instructionDialog;
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * The one list shared with the adapter; callbacks change it in place, and the handler then
     * notifies the adapter or binds a new one over it.
     */
    private List<GetSeckillListDto> secKillList = new ArrayList<>();
    private IOSAlertDialog deleteDialog;
    private IOSAlertDialog onSaleDialog;
    private IOSAlertDialog offSaleDialog;

    /**
     * Built with the no-argument constructor while the activity is created, so handleMessage runs
     * on the main thread's looper. Every callback path ends by sending message 0 here to bring the
     * screen up to date.
     */
    private android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (secKillList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // Page 1, or the first result, binds a fresh adapter over the same list. Later pages
            // only notify the existing adapter, so appended rows appear under the ones already
            // shown.
            if (businessSecKillAdpter == null || pageNum == 1) {
                businessSecKillAdpter = new BusinessSecKillAdpter(SecKillActivity.this, secKillList, R.layout.item_bussiness_seckill, SecKillActivity.this);
                lv_seckill.setAdapter(businessSecKillAdpter);
            } else {
                businessSecKillAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_seckill;
    }

    @Override
    protected void init() {
        // Both refresh layouts report to this activity. The list starts with pull-up enabled until
        // a response says no pages remain, while the empty view only supports pull-down because it
        // has nothing to page through.
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        status = null;
        getSeckillGoodsList(1);
    }

    /**
     * The argument only matters when it is 1, which resets pageNum; for any other value the
     * request uses the field, which onPullUpToRefresh has already raised. requestPage keeps the
     * page this call asked for, so the callbacks can compare it with pageNum when they run.
     */
    private void getSeckillGoodsList(int pageNum) {
        showLoadingDialog();
        if (pageNum == 1) {
            this.pageNum = pageNum;
        }
        final int requestPage = this.pageNum;
        // Sends the stored user token, the page held in pageNum, and the current name filter,
        // which is null when the search box was blank.
        marketingApi.getSeckillList(Hawk.get("user_token", ""), this.pageNum, name).enqueue(new PageCallBack<List<GetSeckillListDto>>() {

            @Override
            public void success(List<GetSeckillListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // A response for a page other than the current one is outdated and is not applied.
                if (requestPage != SecKillActivity.this.pageNum) {
                    // Example: pull-up asks for page 2, then a pull-down resets pageNum to 1
                    // before page 2 answers. Since 2 differs from 1, the rows are dropped, but the
                    // handler still updates the spinner and the views.
                    handler.sendEmptyMessage(0);
                    return;
                }
                // Example: curPage 3 of totalPage 3 leaves only pull-down, so the list stops
                // offering pull-up; any earlier page allows pulling up again.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Uses the page that was requested. Page 1 replaces the list and any other page
                // appends to it.
                if (requestPage == 1) {
                    secKillList.clear();
                    secKillList.addAll(response);
                } else {
                    secKillList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // A failed later page gives back the increment made by onPullUpToRefresh, provided
                // no other load has changed pageNum since, so the next pull-up asks for the same
                // page again. For example, page 2 fails, pageNum becomes 1, and the next pull-up
                // requests 2. A failed page 1 leaves the list as it was.
                if (requestPage != 1 && SecKillActivity.this.pageNum == requestPage) {
                    SecKillActivity.this.pageNum--;
                }
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    @OnClick({R.id.iv_add, R.id.tv_search, R.id.tv_add, R.id.iv_instruction})
    public void onClick(View view) {
        // Search trims the box text and stores blank input as null before reloading page 1. Both
        // add views open AddSecKillActivity with status -1 and a null secKill extra.
        switch (view.getId()) {
            case R.id.tv_search:
                name = et_name.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    name = null;
                }
                getSeckillGoodsList(1);
                break;
            case R.id.iv_instruction:
                showInstruction();
                break;
            case R.id.iv_add:
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                bundle.putInt("secKilStatus", -1);
                bundle.putSerializable("secKill", null);
                startActivity(bundle, AddSecKillActivity.class);
                break;
        }
    }

    private void showInstruction() {
        // The instruction dialog is built once on first use and shown again on later calls; its
        // confirm listener does nothing itself.
        if (instructionDialog == null) {
            instructionDialog = new IOSAlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("单产品活动，最高不得高于当前产品百分之八十，新增成功后，请在活动列表点击上架，就可以在商家首页显示。用户成功购买后，平台将抽取单产品销售总额的百分之五。")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            instructionDialog.show();
        } else {
            instructionDialog.show();
        }
    }

    @Override
    public void delete(int position) {
        // A new dialog is built on each call. position is read from secKillList only when the
        // confirm button runs seckilDelete, and cancel does nothing else.
        deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定删除")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seckilDelete(position);
                    }
                });
        deleteDialog.show();
    }

    @Override
    public void onsale(int position) {
        // On-sale and off-sale both end in seckilChangeStatus, which sends only the row's id, so
        // this screen does not say which way the status changes.
        onSaleDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定上架")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seckilChangeStatus(position);
                    }
                });
        onSaleDialog.show();
    }

    @Override
    public void offsale(int position) {
        offSaleDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定下架")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seckilChangeStatus(position);
                    }
                });
        offSaleDialog.show();
    }


    /**
     * On success it shows a message and reloads from page 1 with the current name filter. On
     * failure it only closes the loading dialog and leaves the list untouched.
     */
    private void seckilDelete(final int position) {
        showLoadingDialog();
        marketingApi.seckilDelete(Hawk.get("user_token", ""), secKillList.get(position).getId()).enqueue(new CallBack<Object>() {

            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                getSeckillGoodsList(1);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    private void seckilChangeStatus(final int position) {
        showLoadingDialog();
        marketingApi.seckilChangeStatus(Hawk.get("user_token", ""), secKillList.get(position).getId()).enqueue(new CallBack<Object>() {

            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                getSeckillGoodsList(1);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void reverify(int position) {
        // Opens the add screen with status 0 and no secKill extra, unlike the add buttons, which
        // pass -1 and a null record.
        Bundle bundle = new Bundle();
        bundle.putInt("secKilStatus", 0);
        startActivity(bundle, AddSecKillActivity.class);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // A BUSSINESS_SECKILL_CHANGE event reloads from page 1 with whatever the search box holds
        // now, as a pull-down does.
        if (event.getEventCode() == EventBusConstants.BUSSINESS_SECKILL_CHANGE) {
            name = et_name.getText().toString().trim();
            if (StringUtil.isEmpty(name)) {
                name = null;
            }
            getSeckillGoodsList(1);
        }
    }

    @Override
    public void onPullDownToRefresh() {
        name = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            name = null;
        }
        getSeckillGoodsList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        String text = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(text)) {
            text = null;
        }
        // A changed search text starts a new list from page 1 instead of appending to the old one.
        if (!CheckUtil.checkEquels(text, name)) {
            name = text;
            getSeckillGoodsList(1);
            return;
        }
        // pageNum moves forward before the call only when the filter is unchanged. For example, 1
        // becomes 2, page 2 is requested, and on success its rows are appended.
        pageNum++;
        getSeckillGoodsList(pageNum);
    }
}
