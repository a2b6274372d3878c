/*
 * Shows the merchant's FightPurchase items as a paged list that can be filtered by a name typed
 * into et_name. init creates the API client, sets up both refresh layouts and requests page 1.
 * getGoList calls the server, and its callbacks change the shared fightPurchaseList and pageNum
 * and then post to handler. On the activity's thread, handler ends the loading state, switches
 * between the list and the empty view, and rebuilds or refreshes the adapter. Pull-down, search, a
 * change event and a successful take-down reload from page 1, while pull-up requests the next
 * page.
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
import com.zallavan.business.adapter.BusinessFightPurchaseAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetGoListDto;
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

/**
 * 拼购
 */

public class FightPurchaseActivity extends BaseActivity implements BusinessFightPurchaseAdpter.Option, RefreshLayout.OnRefreshListener {

    /**
     * The four views below are filled in by FightPurchaseActivity$$ViewInjector and nulled by its
     * reset.
     */
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_fight_purchase)
    ListView lv_fight_purchase;
    @InjectView(R.id.et_name)
    EditText et_name;
    /**
     * A second RefreshLayout that is shown instead of the list when there are no rows, so a
     * pull-down still works on an empty screen.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private BusinessFightPurchaseAdpter businessFightPurchaseAdpter;
    private MarketingApi marketingApi = null;

    /**
     * Current search filter. It is null rather than blank when the box is empty, and it is sent
     * with every list request.
     */
    private String name;
    /**
     * Page last requested, starting at 1. getGoList resets it to 1 for a reload, and
     * onPullUpToRefresh increments it before requesting.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Backing list shared with the adapter. Rows are replaced or appended in this same object so
     * the adapter sees the changes.
     */
    private List<GetGoListDto> fightPurchaseList = new ArrayList<>();

    /**
     * Built during field initialisation on the activity's thread, so handleMessage runs there. The
     * message itself is ignored and only signals a redraw.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            // Chooses the visible layout from the current row count; for example, a page-1 reload
            // that returns zero rows shows emptyView.
            if (fightPurchaseList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // Page 1 rebinds the list with a new adapter. Later pages only notify the existing
            // adapter about the appended rows.
            if (businessFightPurchaseAdpter == null || pageNum == 1) {
                businessFightPurchaseAdpter = new BusinessFightPurchaseAdpter(FightPurchaseActivity.this, fightPurchaseList, R.layout.item_bussiness_fight_purchase, FightPurchaseActivity.this);
                lv_fight_purchase.setAdapter(businessFightPurchaseAdpter);
            } else {
                businessFightPurchaseAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_fight_purchase;
    }

    @Override
    protected void init() {
        // The API client must exist before getGoList runs, so it is created first.
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // BOTH allows pull-up paging until a response reports the last page, while emptyView only
        // allows pull-down.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        getGoList(1);
    }

    /**
     * 获取得到拼购商品列表
     */
    private void getGoList(int pageNumber) {
        // The loading dialog is closed by handler, and both callbacks post to it.
        showLoadingDialog();
        // Only a page number of 1 is written into pageNum. For any other value, the method uses
        // pageNum as it stands, which onPullUpToRefresh has already incremented.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        // Captures this call's page so the callbacks can compare it with pageNum, which a later
        // call may have changed meanwhile.
        final int requestPage = pageNum;
        marketingApi.getGoList(Hawk.get("user_token", ""), pageNum, name).enqueue(new PageCallBack<List<GetGoListDto>>() {
            @Override
            public void success(List<GetGoListDto> response, int code, int pagenum) {
                refresh.setRefreshing(false);
                // A response for a page other than the current one is outdated and is not applied.
                if (requestPage != pageNum) {
                    // Still posts to handler so the loading dialog closes and the view state is
                    // redrawn.
                    handler.sendEmptyMessage(0);
                    return;
                }
                // When code reaches or passes pagenum, pull-up is turned off. For example, code 3
                // with pagenum 3 leaves only pull-down, while code 2 with pagenum 3 keeps both
                // directions.
                if (code >= pagenum) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Uses the page that was requested: page 1 replaces the rows, any other page
                // appends them.
                if (requestPage == 1) {
                    fightPurchaseList.clear();
                    fightPurchaseList.addAll(response);
                } else {
                    fightPurchaseList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                // Undoes the increment made by onPullUpToRefresh so a retry asks for the same
                // page. For example, a failed page 3 returns pageNum to 2 and the next pull-up
                // requests 3 again. Page-1 calls and outdated calls leave pageNum alone.
                if (requestPage != 1 && pageNum == requestPage) {
                    pageNum--;
                }
                handler.sendEmptyMessage(0);
            }
        });

    }


    @Override
    @OnClick({R.id.tv_add, R.id.iv_instruction, R.id.tv_search, R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both add views open AddFightPurchaseActivity with goStatus -1 and a null
            // fightPurchase. reverify opens the same screen with goStatus 0 and a goId.
            case R.id.iv_add:
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                bundle.putInt("goStatus", -1);
                bundle.putSerializable("fightPurchase", null);
                startActivity(bundle, AddFightPurchaseActivity.class);
                break;
            case R.id.iv_instruction:
                startActivity(null, FightPurchaseExplainActivity.class);
                break;
            case R.id.tv_search:
                // The trimmed text becomes the filter, and blank text becomes null, matching the
                // other reload paths. A later pull-up then sees no change and pages normally.
                name = et_name.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    name = null;
                }
                getGoList(1);
                break;
        }
    }

    private IOSAlertDialog instructionDialog;


    /*弹出拼购规则*/
    private void showInstruction() {
        if (null == instructionDialog) {
            instructionDialog = new IOSAlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("例如：上传一个产品的价格100元，系统默认增加该产品的价格百分之十，即为110元，通过拼购审核通过后，就可以在商家首页显示并且进行销售。平台将抽取产品总额的百分之十做为平台使用费。")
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

    private IOSAlertDialog offSaleDialog;

    @Override
    public void offsale(final int position) {
        // A new dialog is built on each call and replaces offSaleDialog. Only the positive button
        // acts, calling goDown with the tapped position.
        offSaleDialog = new IOSAlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("如果下架，该拼购活动所得金额将全部退回给用户")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goDown(position);
                    }
                });
        offSaleDialog.show();
    }

    /**
     * 下架操作
     *
     * @param position
     */
    private void goDown(int position) {
        showLoadingDialog();
        // position indexes fightPurchaseList as it stands when the confirmation is tapped, so it
        // relies on the list not having changed since the adapter reported that position.
        marketingApi.goDown(Hawk.get("user_token", ""), fightPurchaseList.get(position).getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                // name is kept rather than reread from et_name, so the reload after a take-down
                // uses the last applied filter.
                if (StringUtil.isEmpty(name)) {
                    name = null;
                }
                getGoList(1);
            }

            @Override
            public void fail(int code) {
                // On failure only the dialog closes, and the list is not reloaded.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void reverify(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("goStatus", 0);
        // The id is read from the row at position in the current fightPurchaseList.
        bundle.putInt("goId", fightPurchaseList.get(position).getId());
        startActivity(bundle, AddFightPurchaseActivity.class);
    }

    @Override
    public void edit(int position) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Reacts only to BUSSINESS_FIGHT_PURCHASE_CHANGE. It rereads the search box and reloads
        // from page 1, like a search.
        if (event.getEventCode() == EventBusConstants.BUSSINESS_FIGHT_PURCHASE_CHANGE) {
            name = et_name.getText().toString().trim();
            if (StringUtil.isEmpty(name)) {
                name = null;
            }
            getGoList(1);
        }
    }

    @Override
    public void onPullDownToRefresh() {
        // Both refresh and emptyView use this activity as their listener, so a pull-down on either
        // one comes here.
        name = et_name.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            name = null;
        }
        getGoList(1);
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
            getGoList(1);
            return;
        }
        // When the filter is unchanged, the counter moves forward before the call, for example
        // from 2 to 3, and getGoList uses that value. If the call fails, fail moves it back.
        pageNum++;
        getGoList(pageNum);
    }
}
