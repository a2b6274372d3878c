/*
 * Lists withdrawal accounts page by page and lets the user delete, add or, in select mode, pick
 * one. init wires the refresh layout, the adapter's delete confirmation and, only in select mode,
 * a row click listener, then loads page 1. accountList serves the first load, pull-down, pull-up
 * and the refresh event, and all of them share pageNumber. Requests, the add screen and the
 * refresh event code come from four protected hooks, so a subclass replaces only those.
 */
package com.zallavan.business.activity.business.main.settlement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallavan.business.R;
import com.zallavan.business.adapter.AccountAdapter;
import com.zallavan.business.api.SettleMentManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.settlementmanager.GetTransferAccountListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonResult;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

import retrofit2.Call;

/**
 * 提现账户管理：分页列出账户，左滑删除，"添加账户"打开添加界面，添加成功后重新加载。
 * 选择模式下点选一个账户即以RESULT_OK返回，extra "AccountDto"为该账户的JSON。
 * 店员的账户管理（AccountManageOneActivity）换掉接口、添加界面和刷新事件后沿用本界面。
 */
public class AccountManageActivity extends BaseActivity {

    /**
     * 为true时是选择模式
     */
    private static final String KEY_SELECT = "account_select";

    /**
     * 管理账户（查看、删除、添加）
     */
    public static void accountAdd(BasicActivity context) {
        // Passes no bundle, so the screen opens in manage mode.
        context.startActivity(null, AccountManageActivity.class);
    }

    /**
     * 选择提现账户，结果回到调用方的onActivityResult，请求码为requestCode
     */
    public static void accountSelect(BasicActivity context, int requestCode) {
        select(context, requestCode, AccountManageActivity.class);
    }

    /**
     * 以选择模式打开target
     */
    protected static void select(BasicActivity context, int requestCode, Class<?> target) {
        Bundle bundle = new Bundle();
        // onGetBundle reads this flag back.
        bundle.putBoolean(KEY_SELECT, true);
        context.startForResult(bundle, requestCode, target);
    }

    private boolean select;
    private RefreshLayout refresh;
    private AccountAdapter accountAdapter;
    /**
     * 最后请求的页数；上拉时先加一，请求第1页时重置
     */
    private int pageNumber = 1;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing bundle or a missing key both give false.
        select = bundle != null && bundle.getBoolean(KEY_SELECT);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void init() {
        // The add button reports to this activity's onClick.
        findViewById(R.id.tv_add).setOnClickListener(this);
        refresh = (RefreshLayout) findViewById(R.id.refresh);
        RefreshLayoutSet.set(refresh);
        // Both directions at first; the first response narrows this to pull-down only when it is
        // already on the last page.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                accountList(1);
            }

            @Override
            public void onPullUpToRefresh() {
                // The counter is raised before the request; if the request fails, accountList
                // rolls it back.
                accountList(++pageNumber);
            }
        });
        accountAdapter = new AccountAdapter(context);
        accountAdapter.setDeleteCallback(new AccountAdapter.DeleteCallback() {
            @Override
            public void delete(final GetTransferAccountListDto accountDto, final int position) {
                // The negative listener is empty because IOSAlertDialog dismisses itself after any
                // button listener, so cancelling just closes the dialog.
                new IOSAlertDialog(context).builder().setTitle("提示").setMsg("确定删除").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAccount(accountDto, position);
                    }
                }).show();
            }
        });
        // Only select mode sets a row click listener here, so tapping a row returns a result only
        // in select mode.
        if (select) {
            accountAdapter.setOnClickListener(new AccountAdapter.OnClickListener() {
                @Override
                public void onClick(GetTransferAccountListDto accountDto) {
                    Intent data = new Intent();
                    // The account is turned into JSON so it fits in a String extra.
                    data.putExtra("AccountDto", JsonUtil.toJson(accountDto));
                    finishResult(data);
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(accountAdapter);
        // First load; it also sets the pull directions from the returned page count.
        accountList(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Not started for a result; the list learns of a new account through the refresh event
            // instead.
            startActivity(null, getAddScreen());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opting in to the event bus is what lets onEventComing receive the refresh event sent
        // after an add.
        return true;
    }

    /**
     * 添加账户成功后从第1页重新加载
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // getRefreshEvent picks the code, so each subclass reacts only to its own add screen's
        // event.
        if (event.getEventCode() == getRefreshEvent()) {
            accountList(1);
        }
    }

    /**
     * 第1页替换列表，之后的页追加；到最后一页只保留下拉
     */
    private void accountList(final int pageNum) {
        // A page-1 request resets the counter, so a pull-up after a reload asks for page 2.
        if (pageNum == 1) {
            pageNumber = pageNum;
        }
        showLoadingDialog();
        getAccountList(pageNum).enqueue(new PageCallBack<List<GetTransferAccountListDto>>() {
            @Override
            public void success(List<GetTransferAccountListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                dismissLoadingDialog();
                // Example: curPage 3 of totalPage 3 allows only pull-down; curPage 2 of 3 brings
                // pull-up back.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Uses pageNum, the page this request asked for, not pageNumber, which may have
                // moved on before the reply arrives.
                if (pageNum == 1) {
                    accountAdapter.replaceAll(response);
                } else {
                    accountAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                dismissLoadingDialog();
                // Example: pageNumber is 2, a pull-up asks for 3 and fails, and the counter drops
                // back to 2, so the next pull-up retries page 3. If a page-1 reload has reset the
                // counter meanwhile, it no longer equals pageNum and is left as it is.
                if (pageNum > 1 && pageNumber == pageNum) {
                    pageNumber--;
                }
            }
        });
    }

    /**
     * 服务器删除成功后才移除该行
     */
    private void deleteAccount(GetTransferAccountListDto accountDto, final int position) {
        showLoadingDialog();
        getDeleteCall(accountDto.getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("删除成功");
                // Removes the row at the index captured when the swipe delete fired, without
                // reloading the list.
                accountAdapter.delete(position);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 账户列表的请求
     */
    protected Call<JsonResult<List<GetTransferAccountListDto>>> getAccountList(int page) {
        // The token comes from Hawk, or an empty string when none is stored; pages count from 1.
        return Http.http.createApi(SettleMentManageApi.class).getTransferAccountList(Hawk.get("user_token", ""), page);
    }

    /**
     * 删除账户的请求
     */
    protected Call<JsonResult<Object>> getDeleteCall(int id) {
        return Http.http.createApi(SettleMentManageApi.class).deleteTransferAccount(Hawk.get("user_token", ""), id);
    }

    /**
     * 添加账户的界面
     */
    protected Class<?> getAddScreen() {
        return AddAccountActivity.class;
    }

    /**
     * 添加界面成功后发出的事件码
     */
    protected int getRefreshEvent() {
        return EventBusConstants.BSS_ACCOUNT_REFRESH;
    }
}
