/*
 * Shows a paged list of the store's refund requests and lets the user approve or refuse the ones
 * still pending. init wires two pull-to-refresh containers, one around the list and one around the
 * empty placeholder, to the same listener, then loads page 1 and builds the adapter.
 * orderCancellist fetches a page into the adapter, and the shared pageNum field decides whether
 * the result replaces the list or extends it. Row buttons call refundAudit, which changes only
 * that row's status and redraws it, so a decided request no longer shows its buttons.
 */
package com.zallavan.business.activity.business.main.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.CommitDialog;
import com.zallavan.business.dialog.RefundDialog;
import com.zallavan.business.dto.ordermanager.GetRefundOrderListDto;
import com.zallavan.business.dto.ordermanager.RefundAuditDto;
import com.zallavan.business.enums.OrderTypeEnum;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

/**
 * 单独退款审核
 */
public class SingleAuditActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{
    /**
     * One dialog serves every row. Each refuse click installs a new callback before showing it, so
     * a commit acts on the row clicked last.
     */
    private RefundDialog refundDialog;
    private CommitDialog commitDialog;
    private QuickAdapter<GetRefundOrderListDto> refundAdapter;
    private static final int RETURN_GOODS = OrderTypeEnum.AFTERSALE.getOrderTypeCode();
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    /**
     * Page that orderCancellist requests. A pull-down resets it to 1, a pull-up raises it by one,
     * and a failed later page lowers it again.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    private OrderManagerApi orderManagerApi = null;
    private int mType = RETURN_GOODS;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_singleaudit;
    }

    @Override
    protected void init() {
        orderManagerApi = Http.http.createApi(OrderManagerApi.class);
        refundDialog = new RefundDialog(context);
        commitDialog = new CommitDialog(context);
        commitDialog.setTitle("提示");
        commitDialog.setCancelColor(getResources().getColor(R.color.colormain));

        // Both containers report to this activity. The list container allows pull-up for more
        // pages until the last page arrives. The empty container allows only pull-down, since
        // there is nothing to page through when no rows exist.
        RefreshLayoutSet.set(refreshLayout);
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setOnRefreshListener(this);

        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Adds a transparent separator of size px14dp between rows.
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.transparent), (int) getResources().getDimension(R.dimen.px14dp), 0, 0));

        orderCancellist(1);
        initReturnGoodsAdapter();
    }

    @Override
    public void onPullDownToRefresh() {
        orderCancellist(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // pageNum is raised before the call, so the request asks for the next page.
        pageNum++;
        orderCancellist(pageNum);
    }



    /**
     * 退款列表
     */
    private void orderCancellist(final int pageNumber) {

        // Only a first-page load resets pageNum. For later pages the caller has already raised it,
        // and the request sends the field, not the argument.
        if(pageNumber == 1) {
            pageNum = pageNumber;
        }
        showLoadingDialog();
        // Sends the stored user token, or an empty string when none is stored.
        orderManagerApi.getRefundOrderList(Hawk.get("user_token", ""), pageNum)
        .enqueue(new PageCallBack<List<GetRefundOrderListDto>>() {
            @Override
            public void success(List<GetRefundOrderListDto> response, int curPage, int totalPage) {

                refreshLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();

                // Pull-up is turned off once the reported current page reaches the total, e.g.
                // curPage 3 of totalPage 3, and turned back on while more pages remain.
                if (curPage >= totalPage) {
                    refreshLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                }


                // A first page replaces all rows and decides which container is shown: an empty
                // response hides the list and shows the placeholder. Later pages are appended.
                if (pageNum == 1) {
                    refundAdapter.replaceAll(response);

                    if (response.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }

                } else {
                    refundAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                refreshLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();

                // A failed later page is requested again on the next pull-up.
                if (pageNumber > 1 && pageNum == pageNumber) {
                    // The pageNum == pageNumber guard leaves pageNum alone if a pull-down reset it
                    // to 1 while this request was pending. Otherwise, e.g., a failed page 3 takes
                    // pageNum from 3 back to 2.
                    pageNum--;
                }

                // Visibility follows the rows already held, so a failed load keeps earlier rows on
                // screen and shows the placeholder only when no rows exist.
                if (refundAdapter.getItemCount() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }

        });
    }


    /**
     * 退换货
     */
    private OnItemClickListener refundOnItemClickListener = new OnItemClickListener<GetRefundOrderListDto>() {
        // Opens the refund detail for the tapped row. It passes the row's id, user name and title,
        // plus quantity and payment turned into strings; the second argument is null.
        @Override
        public void onItemClick(View v, int postion, final GetRefundOrderListDto item) {
                OrderDetailActivity.openRefund(context, item.getId(), null,item.getUserName(),item.getTitle(),item.getNum()+"",item.getPayment()+"");

        }

        @Override
        public void onItemLongClick(View v, int postion, GetRefundOrderListDto item) {

        }
    };

    private void initReturnGoodsAdapter() {
        refundAdapter = new QuickAdapter<GetRefundOrderListDto>(context, R.layout.item_bss_refund_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final GetRefundOrderListDto item) {
                // Maps status to a label: values 1 to 3 map directly, and 4 goes through
                // refundsStatus. Any other status, or status 4 with an unlisted refundsStatus,
                // leaves the label empty.
                String orderState = "";
                switch (item.getStatus()) {
                    case 1://正在退款申请
                        orderState = "正在申请退款";
                        break;
                    case 2://同意退款/待收货
                        orderState = "同意退款/待收货";
                        break;
                    case 3://拒绝退款
                        orderState = "拒绝退款";
                        break;
                    case 4:
                        switch (item.getRefundsStatus()) {
                            case 1://待平台退款
                                orderState = "待平台退款";
                                break;
                            case 2://退款成功
                                orderState = "退款成功";
                                break;
                            case 3://退款失败
                                orderState = "退款失败";
                                break;
                        }
                        break;
                }
                // The payment amount appears twice, once plain and once with the trade-amount
                // label, next to the refund amount.
                helper.setText(R.id.order_state, orderState)
                        .setText(R.id.shop_name, item.getUserName())
                        .setText(R.id.goods_money, String.format("￥%s", item.getPayment()))
                        .setText(R.id.title, item.getTitle())
                        .setText(R.id.goods_info, item.getSkuInfo())
                        .setText(R.id.payment, String.format("交易金额：￥%s", item.getPayment()))
                        .setText(R.id.refund, String.format("退款金额：￥%s", item.getRefund()));

                final ImageView goodsImg = helper.getImageView(R.id.goods_img);
                GlideUtil.loadPicture(item.getPic(), goodsImg, R.mipmap.default_icon, R.mipmap.default_icon);


                // Rows are recycled, so the else branch must hide the button area again. Without
                // it, a row reused from a pending request would keep its buttons.
                if (item.getStatus() == 1) {
                    //刚发起退款的才有操作按钮
                    helper.setVisible(R.id.button_one, false)
                            .setVisible(R.id.button_two, true)
                            .setVisible(R.id.button_three, true)
                            .setVisible(R.id.button_layout, true)
                            .setText(R.id.button_two, "拒绝")
                            .setText(R.id.button_three, "通过")
                            .setOnClickListener(R.id.button_two, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The callback is replaced on every click, so the dialog's
                                    // commit uses this row's item and reads the row's adapter
                                    // position at the moment of commit.
                                    refundDialog.setCallback(new RefundDialog.Callback() {
                                        @Override
                                        public boolean commit(String reason) {
                                            boolean accepted = true;

                                            // A refusal needs a reason. An empty reason shows a
                                            // prompt and returns false; otherwise the refusal is
                                            // sent with status 3 and true is returned.
                                            if (CheckUtil.isNull(reason)) {
                                                showMessage("请填写拒绝退款原因");
                                                accepted = false;
                                            } else {
                                                refundAudit(item.getId(), 3, reason, helper.getAdapterPosition());
                                            }

                                            return accepted;
                                        }
                                    });
                                    refundDialog.show();
                                }
                            })
                            .setOnClickListener(R.id.button_three, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Approval sends status 2 with no reason.
                                    refundAudit(item.getId(), 2, null, helper.getAdapterPosition());
                                }
                            });
                } else {
                    helper.setVisible(R.id.button_layout, false);
                }
            }
        };

        refundAdapter.setOnItemClickListener(refundOnItemClickListener);
        recyclerView.setAdapter(refundAdapter);
    }

    /**
     * 审核退款
     */
    private void refundAudit(final int orderCancelId, final Integer status, String refuseReason, final int position) {
        // Sends the decision for one refund. On success it rewrites the status of the row at
        // position and redraws it; on failure it only closes the loading dialog.
        context.showLoadingDialog();
        orderManagerApi.refundAudit(Hawk.get("user_token", ""), orderCancelId, status, refuseReason)
                .enqueue(new CallBack<RefundAuditDto>() {
                    @Override
                    public void success(RefundAuditDto response) {
                        context.dismissLoadingDialog();

                        // A refusal is stored locally as status 3. An approval takes whatever
                        // status the server returns, and any value other than 1 hides the buttons
                        // once notifyItemChanged redraws the row.
                        if (status == 3) {
                            refundAdapter.getData().get(position).setStatus(3);
                        } else {
                            refundAdapter.getData().get(position).setStatus(response.getStatus());
                        }
                        refundAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void fail(int code) {
                        context.dismissLoadingDialog();
                    }
                });
    }

    private void orderConfirm(final int orderCancelId, final int position) {
        context.showLoadingDialog();

    }
}
