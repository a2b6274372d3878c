/*
 * Lists pending assistant applications page by page, with a name search, and lets the user approve
 * or reject each one after a confirmation dialog. init sets up the refresh layouts and calls
 * lazyLoad, and getApplyList fills assistantVerifyList before handler redraws the screen.
 * Approving a row whose parentId is 0 first opens ChooseOneClerkActivity. The chosen id then
 * arrives as an event bus message, is written into the row, and approve is called again, this time
 * sending the request. index and choosingParent carry that state across the picker round trip.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.clerk.ChooseOneClerkActivity;
import com.zallavan.business.adapter.BusinessAssistantVerifyAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetAssetsTwoApplyListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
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
 * 等待审核
 */
public class AssistantManageVerifyingFragment extends BaseLazyLoadFragment implements BusinessAssistantVerifyAdpter.Option, RefreshLayout.OnRefreshListener {
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_assistant_verify)
    ListView lv_assistant_verify;
    /**
     * Shown instead of the list when it is empty. It allows only pull-down, so a reload is still
     * possible.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.et_name)
    EditText et_name;

    /**
     * Rebuilt on every page-1 redraw and only notified for later pages; see handler.
     */
    private BusinessAssistantVerifyAdpter businessAssistantVerifyAdpter;

    private IOSAlertDialog refuseDialog;
    private IOSAlertDialog passDialog;

    private MarketingApi marketingApi = null;

    /**
     * The page last requested. Page-1 requests reset it, pull-up raises it, and a failed later
     * page lowers it.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Position of the row being approved, so the event handler can find that row again after the
     * picker returns.
     */
    private int index;
    /**
     * Set while the picker runs for this screen: the picker posts 500013 on every pick, also for
     * the other screens that open it.
     */
    private boolean choosingParent;

    /**
     * Sent as it is, including an empty string, and never set to null here.
     */
    private String name = "";

    /**
     * Set at the end of init, so lazyLoad never runs before the views are bound.
     */
    private boolean isPrepared;
    /**
     * Set by the first successful load. After that, lazyLoad does nothing.
     */
    private boolean mHasLoadedOnce;

    @Override
    protected int getViewId() {
        return R.layout.fragment_business_assistant_manage_verifying;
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
        getApplyList(1);
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索

                name = et_name.getText().toString().trim();
                getApplyList(1);
                break;

        }
    }

    /**
     * Replaced on page 1 and appended to on later pages. Positions passed to pass, refuse and the
     * picker flow index into it.
     */
    private List<GetAssetsTwoApplyListDto> assistantVerifyList = new ArrayList<>();

    private void getApplyList(int pageNumber) {
        showLoadingDialog();
        // Only page 1 resets pageNum. Later pages rely on the caller having raised it already.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        marketingApi.getAssetsTwoApplyList(Hawk.get("user_token", ""), pageNum, name).enqueue(new PageCallBack<List<GetAssetsTwoApplyListDto>>() {
            @Override
            public void success(List<GetAssetsTwoApplyListDto> response, int curPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                mHasLoadedOnce = true;
                // On the last page, pull-up is turned off. For example, curPage 2 of 2 leaves only
                // pull-down.
                if (curPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                if (pageNum == 1) {
                    assistantVerifyList.clear();
                    assistantVerifyList.addAll(response);
                } else {
                    assistantVerifyList.addAll(response);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // Undoes a pull-up's increment so the next pull-up asks for the same page again.
                // For example, page 4 fails and pageNum returns to 3.
                if (pageNum > 1) {
                    pageNum -= 1;
                }
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void refuse(final int position) {//拒绝
        // Nothing is sent until the positive button is pressed. The negative button's listener
        // does nothing.
        refuseDialog = new IOSAlertDialog(getActivity()).builder().setTitle("提示")
                .setMsg("确定拒绝")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        reject(position);
                    }
                });
        refuseDialog.show();
    }

    @Override
    public void pass(final int position) {//通过
        // Approval starts only from the positive button.
        passDialog = new IOSAlertDialog(getActivity()).builder().setTitle("提示")
                .setMsg("确定通过")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        approve(position);
                    }
                });
        passDialog.show();
    }

    private void approve(int position) {
        index = position;
        // With parentId 0, no request is sent yet. The picker opens instead, and the request is
        // made on the second call, after onEventComing stores the chosen id.
        if(assistantVerifyList.get(position).getParentId() == 0){
            Intent intent = new Intent();
            intent.setClass(context, ChooseOneClerkActivity.class);
            // Set just before the picker starts, so onEventComing accepts only the pick made for
            // this screen.
            choosingParent = true;
            startActivityForResult(intent, 0x7777);
        }else{
            showLoadingDialog();
            // Sends the application id with the parent id, which is either the row's own or the
            // one just picked.
            marketingApi.approveAssetsApply(Hawk.get("user_token", ""), assistantVerifyList.get(position).getId(), assistantVerifyList.get(position).getParentId()).enqueue(new CallBack<Object>() {
                @Override
                public void success(Object response) {
                    dismissLoadingDialog();
                    showMessage("操作成功");
                    // Reloads from page 1 so the list reflects the server after the change.
                    getApplyList(1);
                }

                @Override
                public void fail(int code) {
                    // On failure only the loading dialog is closed. The list stays as it was, so
                    // the user can try again.
                    dismissLoadingDialog();
                }
            });
        }
    }

    private void reject(int position) {
        showLoadingDialog();
        // Rejecting needs no parent, so it always sends at once.
        marketingApi.rejectAssetsApply(Hawk.get("user_token", ""), assistantVerifyList.get(position).getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                getApplyList(1);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Both conditions are needed, because the picker may post this code for other screens. The
        // flag is cleared first so a repeated event cannot approve twice.
        if (event.getEventCode() == EventBusConstants.CHOOSE_ONECLERK && choosingParent){ //选择上级
            choosingParent = false;
            // The event data must be an Integer. Any other type throws ClassCastException, and
            // null fails on unboxing.
            int parentId = (Integer) event.getData();
            // Storing the parent in the row makes the next approve call take the request branch,
            // unless the picked id is itself 0.
            assistantVerifyList.get(index).setParentId(Integer.valueOf(parentId+""));
            approve(index);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker has closed, with a pick (already handled through 500013) or without.
        choosingParent = false;
    }

    /**
     * 刷新数据
     */
    @Override
    public void onPullDownToRefresh() {
        name = et_name.getText().toString().trim();
        getApplyList(1);
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onPullUpToRefresh() {
        String text = et_name.getText().toString().trim();
        // name is never null here, because it only ever holds "" or trimmed text, so plain equals
        // is enough.
        if (!text.equals(name)) {
            name = text;
            getApplyList(1);
            return;
        }
        // Raised before the request. The failure path lowers it again.
        pageNum += 1;
        getApplyList(pageNum);
    }

    /**
     * 处理UI
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (assistantVerifyList.size() == 0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // pageNum is read when the message runs, so it matches the latest request. Page 1, or
            // a missing adapter, builds a new adapter over assistantVerifyList, while later pages
            // only notify the existing one.
            if (businessAssistantVerifyAdpter != null && pageNum != 1) {
                businessAssistantVerifyAdpter.notifyDataSetChanged();
            } else {
                businessAssistantVerifyAdpter = new BusinessAssistantVerifyAdpter(getActivity(), assistantVerifyList, R.layout.item_bussiness_assistant_verify, AssistantManageVerifyingFragment.this);
                lv_assistant_verify.setAdapter(businessAssistantVerifyAdpter);
            }
        }
    };

}
