/*
 * Shows the merchant's coupons in a paged, pull-to-refresh list with add, instruction, edit and
 * delete actions. getCouponList requests one page, and its callback merges the result into
 * couponList. Success and failure both end in a message to handler, which stops the spinners,
 * closes the loading dialog, switches between the list and emptyView and refreshes the adapter.
 * Pull-down and the coupon-change event reload from page 1, while pull-up raises pageNum first. A
 * delete goes through a confirm dialog and removes the row locally once the server accepts it.
 */
package com.zallavan.business.activity.business.main.marketing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.adapter.BusinessCouponAdpter;
import com.zallavan.business.api.MarketingApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.marketing.GetCouponListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.library.dto.MessageEvent;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements BusinessCouponAdpter.Option, RefreshLayout.OnRefreshListener {

    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_coupon)
    ListView lv_coupon;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private MarketingApi marketingApi = null;
    /**
     * Last page asked for, starting at 1. Pull-up raises it, a failed pull-up lowers it, and a
     * page-1 load resets it; stale responses are spotted by comparing against it.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * The adapter is built on this same list, so it is only changed in place (clear, addAll,
     * remove) and never reassigned.
     */
    private List<GetCouponListDto> couponList = new ArrayList<>();
    private BusinessCouponAdpter businessCouponAdpter;
    private IOSAlertDialog instructionDialog;
    private IOSAlertDialog deleteDialog;
    /**
     * The adapter is created on the first message and only notified after that. An empty list
     * hides the refresh layout and shows emptyView instead, for example after the last coupon is
     * deleted.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            emptyView.setRefreshing(false);
            dismissLoadingDialog();
            if (couponList.size()==0) {
                refresh.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else {
                refresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            if (businessCouponAdpter == null) {
                businessCouponAdpter = new BusinessCouponAdpter(CouponActivity.this, couponList, R.layout.item_bussiness_coupon, CouponActivity.this);
                lv_coupon.setAdapter(businessCouponAdpter);
            }else {
                businessCouponAdpter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_coupon;
    }

    @Override
    protected void init() {
        marketingApi = Http.http.createApi(MarketingApi.class);
        RefreshLayoutSet.set(refresh);
        // The list can be pulled both ways, but the empty view only allows pull-down. Both share
        // this activity as listener, so either pull leads to getCouponList.
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        getCouponList(1);
    }

    private void getCouponList(int pageNum) {
        showLoadingDialog();
        if (pageNum==1) {
            this.pageNum = pageNum;
        }
        // Captured for each request so the callback can compare it with the current page. Example:
        // after a pull-up pageNum is 3, then a pull-down sets it to 1; the page-3 response then
        // arrives with requestPage 3 and is dropped.
        final int requestPage = this.pageNum;
        marketingApi.getCouponList(Hawk.get("user_token", ""), this.pageNum).enqueue(new PageCallBack<List<GetCouponListDto>>() {
            @Override
            public void success(List<GetCouponListDto> getCouponListDtos, int currentPage, int totalPage) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // A response for a page other than the current one is outdated and is not applied.
                if (requestPage != CouponActivity.this.pageNum) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                // On the last page, pull-up is switched off; for example, currentPage 4 of
                // totalPage 4 leaves only pull-down.
                if (currentPage >= totalPage) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                }else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Uses the page that was requested. Page 1 replaces the list contents; later pages
                // are appended to it.
                if (requestPage==1) {
                    couponList.clear();
                    couponList.addAll(getCouponListDtos);
                }else {
                    couponList.addAll(getCouponListDtos);
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                emptyView.setRefreshing(false);
                // On failure the list is left as it was, but the handler still runs to hide the
                // spinners and the loading dialog. A page raised on pull-up is lowered again so the
                // next pull-up asks for it once more.
                if (requestPage != 1 && CouponActivity.this.pageNum == requestPage) {
                    // Example: a pull-up from page 2 requests page 3, and if that fails pageNum
                    // returns to 2. If a pull-down has reset pageNum to 1 in the meantime, it is
                    // not lowered.
                    CouponActivity.this.pageNum--;
                }
                handler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_add, R.id.iv_add, R.id.iv_instruction})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                // Opens AddCouponActivity with couponStatus -1 and a null coupon. Editing an
                // existing coupon goes through edit instead and passes only its id.
                bundle.putInt("couponStatus", -1);
                bundle.putSerializable("coupon", null);
                startActivity(bundle, AddCouponActivity.class);
                break;
            case R.id.iv_instruction:
                showInstruction();
                break;

        }
    }

    private void showInstruction() {
        // The instruction dialog is built once and reused on later taps.
        if (instructionDialog==null) {
            instructionDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("商家可选择优惠卷满多少抵扣多少的优惠金额，再选择发放的数量，结算出红包总发放的金额，在商家账号里面进行扣款，如发放出去的红包到达结束时间，而未被使用，系统将会把红包剩下金额T+1退回商户账户余额。")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            instructionDialog.show();
        }else {
            instructionDialog.show();
        }
    }

    @Override
    public void delete(final int position) {
        // A new confirm dialog is built for each delete and keeps the row position; only the
        // positive button calls deleteCoupon.
        deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定删除").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCoupon(position);
            }
        });
        deleteDialog.show();

    }

    private void deleteCoupon(final int position) {
        showLoadingDialog();
        // The id is read by position when the request is sent, and that same position is removed
        // after success. This relies on the list keeping its order until then. On failure the
        // loading dialog closes and the list is unchanged.
        marketingApi.couponDelete(Hawk.get("user_token", ""),couponList.get(position).getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("操作成功");
                couponList.remove(position);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void reverify(int position) {

    }

    @Override
    public void edit(int position) {
        Bundle bundle = new Bundle();
        // Sent under key "id", which EditCouponActivity reads in onGetBundle.
        bundle.putInt("id",couponList.get(position).getId());
        startActivity(bundle,EditCouponActivity.class);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent message) {
        super.onEventComing(message);
        // EditCouponActivity posts this code after a successful update, so the list reloads from
        // page 1.
        if (message.getEventCode()==EventBusConstants.BUSSINESS_COUPON_CHANGE) {
            getCouponList(1);
        }
    }

    @Override
    public void onPullDownToRefresh() {
        getCouponList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The page is raised before the call; getCouponList then records it as requestPage.
        pageNum++;
        getCouponList(pageNum);
    }
}
