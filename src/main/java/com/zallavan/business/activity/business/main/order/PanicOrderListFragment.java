/*
 * Shows one of three seller order lists, chosen by the TYPE argument that the static factories
 * set, in a paged RecyclerView with pull-down refresh, pull-up paging and a separate empty-state
 * view. init reads the type once, maps it to the status code sent to the server, and installs the
 * adapter whose row binding and action button fit that list. Every refresh path ends in
 * getOrderList, which fetches a page and either replaces or appends the adapter's rows; the paths
 * are onResume, a pull gesture or a matching event bus message. pageNum is shared between the
 * pull-up handler and the request callbacks, and the fail callback steps it back after a later
 * page fails.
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
import com.zallavan.business.dialog.CommitDialog;
import com.zallavan.business.dialog.RefundDialog;
import com.zallavan.business.dto.ordermanager.GetGoOrderListDto;
import com.zallavan.business.enums.OrderTypeEnum;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicFragment;
import com.library.dto.MessageEvent;
import com.library.utils.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

/**
 * 快购订单
 */

public class PanicOrderListFragment extends BasicFragment implements RefreshLayout.OnRefreshListener {

    /**
     * Created in init; getOrderList relies on it existing when a request is made.
     */
    private OrderManagerApi orderManagerApi = null;

    //type参数
    private static final int NOT_SHIPPED = OrderTypeEnum.PAYED.getOrderTypeCode();//未发货订单
    /**
     * These codes serve only as the TYPE argument and to pick the adapter in init; the value sent
     * to the server is the separate status field.
     */
    private static final int HAS_SHIPPED = OrderTypeEnum.SENDED.getOrderTypeCode();//已发货订单
    private static final int RETURN_GOODS = OrderTypeEnum.AFTERSALE.getOrderTypeCode();//已完成订单

    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    /**
     * Shown instead of refreshLayout when the first page comes back empty; it allows only
     * pull-down, so the user can retry from the empty state.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Built by whichever init*Adapter matches mType; getOrderList only fills it, so the row layout
     * and buttons depend on the list type.
     */
    private QuickAdapter<GetGoOrderListDto> billAdapter;
    /**
     * Page last requested; a pull-down resets it to 1 and a pull-up advances it.
     */
    private int pageNum = 1;
    private int pageMax = 10;//分页的最大参数

    /**
     * The not-shipped list is the default when no TYPE argument is given.
     */
    private int mType = NOT_SHIPPED;//列表的类型
    private RefundDialog refundDialog;
    private CommitDialog commitDialog;


    /**
     * Guards init so the views, dialogs and adapter are set up once per fragment instance even if
     * init is called again.
     */
    private boolean init;

    /**
     * The three factories differ only in the TYPE value stored in the arguments, which init reads
     * back; putting it in the arguments lets the type survive the system recreating the fragment.
     */
    public static PanicOrderListFragment getNotShippedInstance() {
        PanicOrderListFragment billFragment = new PanicOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", NOT_SHIPPED);
        billFragment.setArguments(bundle);
        return billFragment;
    }

    public static PanicOrderListFragment getHasShippedInstance() {
        PanicOrderListFragment billFragment = new PanicOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", HAS_SHIPPED);
        billFragment.setArguments(bundle);
        return billFragment;
    }

    public static PanicOrderListFragment getReturnGoodsInstance() {
        PanicOrderListFragment billFragment = new PanicOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", RETURN_GOODS);
        billFragment.setArguments(bundle);
        return billFragment;
    }


    @Override
    protected int getViewId() {
        return R.layout.fragment_order_list_business_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, so the list reflects changes made while another
        // screen was in front.
        onPullDownToRefresh();
    }

    @Override
    protected void init() {
        if (!init) {
            init = true;
            orderManagerApi = Http.http.createApi(OrderManagerApi.class);
            refundDialog = new RefundDialog(context);
            commitDialog = new CommitDialog(context);
            commitDialog.setTitle("提示");
            commitDialog.setCancelColor(getResources().getColor(R.color.colormain));

            Bundle bundle = getArguments();
            if (bundle != null) {
                mType = bundle.getInt("TYPE", NOT_SHIPPED);
            }
            // Both containers get the common styling and this fragment as listener, so a pull on
            // either one lands in onPullDownToRefresh or onPullUpToRefresh.
            RefreshLayoutSet.set(refreshLayout);
            // BOTH is only the starting state; getOrderList narrows it to TOP once the last page
            // has loaded.
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            refreshLayout.setOnRefreshListener(this);

            RefreshLayoutSet.set(emptyView);
            emptyView.setDirection(RefreshLayoutDirection.TOP);
            emptyView.setOnRefreshListener(this);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.transparent), (int) getResources().getDimension(R.dimen.px14dp), 0, 0));
            // mType maps to server status 1, 2 or 3 here; status must be set before the first
            // request because getOrderList sends it unchanged.
            if (mType == NOT_SHIPPED) {
                initNotShippedAdapter();
                status = 1;
            } else if (mType == HAS_SHIPPED) {
                initHasShippedAdapter();
                status = 2;
            } else if (mType == RETURN_GOODS) {
                status = 3;
                initCompleteAdapter();
            }
        }
    }

    @Override
    public void onPullDownToRefresh() {
        // A pull-down always restarts at page 1, and getOrderList resets pageNum to match.
        getOrderList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The counter moves forward before the request, and the fail callback steps it back.
        // Example: with page 1 shown, pageNum becomes 2; if page 2 fails, pageNum returns to 1 and
        // the next pull-up asks for page 2 again.
        pageNum++;
        getOrderList(pageNum);
    }

    /**
     * All three adapters share this listener: tapping a row opens the order detail screen with
     * that row's data, and a long press does nothing.
     */
    private OnItemClickListener billOnItemClickListener = new OnItemClickListener<GetGoOrderListDto>() {
        @Override
        public void onItemClick(View view, int position, GetGoOrderListDto item) {
            PanicOrderDetailActivity.open(context, item);
        }

        @Override
        public void onItemLongClick(View view, int position, GetGoOrderListDto item) {

        }
    };


    /**
     * Not-shipped rows show only the first button, labelled for shipping.
     */
    private void initNotShippedAdapter() {
        billAdapter = new QuickAdapter<GetGoOrderListDto>(context, R.layout.item_business_pending_treat) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GetGoOrderListDto item) {
                helper.setText(R.id.shop_name, item.getNickname());
                ImageView imageView = helper.getImageView(R.id.goods_img);
                GlideUtil.loadPicture(item.getImages(),imageView, R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.title, item.getName());
                helper.setText(R.id.goods_money, "￥" + item.getPrice());
                // Each row is shown as a single item, so the total repeats the item price.
                helper.setText(R.id.total_price, "共1件商品 合计：￥ " + item.getPrice());
                helper.setText(R.id.status, "待发货");
                helper.setVisible(R.id.button_three, false);
                helper.setVisible(R.id.button_two, false);
                helper.setVisible(R.id.button_one, true);
                helper.setText(R.id.button_one, "发货");
                helper.setOnClickListener(R.id.button_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 4 blocks shipping with a message that the buyer has not entered a
                        // delivery address; any other status opens the delivery screen for the
                        // order id.
                        if (item.getStatus() == 4) {
                            PanicOrderListFragment.this.showMessage("用户未填写收货地址");
                        } else {
                            DeliverGoodActivity.open(PanicOrderListFragment.this.context, item.getId());
                        }
                    }
                });
            }
        };
        billAdapter.setOnItemClickListener(billOnItemClickListener);
        recyclerView.setAdapter(billAdapter);
    }

    /**
     * Shipped rows hide the first and third buttons and show the second button as a logistics
     * link.
     */
    private void initHasShippedAdapter() {
        billAdapter = new QuickAdapter<GetGoOrderListDto>(context, R.layout.item_business_pending_treat) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GetGoOrderListDto item) {
                helper.setText(R.id.shop_name, item.getNickname());
                ImageView imageView = helper.getImageView(R.id.goods_img);
                GlideUtil.loadPicture(item.getImages(),imageView, R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.title, item.getName());
                helper.setText(R.id.goods_money, "￥" + item.getPrice());
                helper.setText(R.id.total_price, "共1件商品 合计：￥ " + item.getPrice());
                helper.setText(R.id.status, "已发货");
                helper.setVisible(R.id.button_three, false);
                helper.setText(R.id.button_two, "查看物流");
                helper.setVisible(R.id.button_one, false);
                helper.setVisible(R.id.button_two, true);
                helper.setOnClickListener(R.id.button_two, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.open(PanicOrderListFragment.this.context, item.getId(), 2);
                    }
                });
            }
        };
        billAdapter.setOnItemClickListener(billOnItemClickListener);
        recyclerView.setAdapter(billAdapter);
    }

    /**
     * Completed rows take their status label from the order status and show only the first button,
     * which opens the order's evaluation.
     */
    private void initCompleteAdapter() {
        billAdapter = new QuickAdapter<GetGoOrderListDto>(context, R.layout.item_business_pending_treat) {
            @Override
            protected void convert(BaseAdapterHelper helper, final GetGoOrderListDto item) {
                helper.setText(R.id.shop_name, item.getNickname());
                ImageView imageView = helper.getImageView(R.id.goods_img);
                GlideUtil.loadPicture(item.getImages(),imageView, R.mipmap.default_icon, R.mipmap.default_icon);
                helper.setText(R.id.title, item.getName());
                helper.setText(R.id.goods_money, "￥" + item.getPrice());
                helper.setText(R.id.total_price, "共1件商品 合计：￥ " + item.getPrice());
                //待中奖处理
                if (item.getStatus() == 5) {//夺宝失败
                    // Only status 5 gets this label; every other status in this list reads as
                    // completed.
                    helper.setText(R.id.status, "未中奖");
                } else {//其他  订单已完成
                    helper.setText(R.id.status, "订单完成");
                }
                helper.setVisible(R.id.button_three, false);
                helper.setVisible(R.id.button_one, false);
                helper.setVisible(R.id.button_two, false);

                helper.setText(R.id.button_one, "查看评价");
                helper.setVisible(R.id.button_one, true);
                helper.setOnClickListener(R.id.button_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EvaluateActivity.open(PanicOrderListFragment.this.context, item.getId());
                    }
                });
            }
        };
        billAdapter.setOnItemClickListener(billOnItemClickListener);
        recyclerView.setAdapter(billAdapter);
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only the not-shipped list reacts to the order refresh event; the other two lists keep
        // their rows until the next resume or pull.
        if (event.getEventCode() == EventBusConstants.BSS_ORDER_REFRESH && mType == NOT_SHIPPED) {
            onPullDownToRefresh();
        }
    }


    /**
     * Server status code for this list, set in init from mType and sent with every page request.
     */
    int status;

    private void getOrderList(final int pageNumber) {
        // Page 1 resets the shared counter, and onPullUpToRefresh has already stored later pages,
        // so the pageNum sent below equals pageNumber on both paths.
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        showLoadingDialog();
        // The session token comes from Hawk storage with an empty default. The request is
        // asynchronous, so the callbacks below run after this method returns.
        orderManagerApi.getGoOrderList(Hawk.get("user_token", ""), status, pageNum).enqueue(new PageCallBack<List<GetGoOrderListDto>>() {
            @Override
            public void success(List<GetGoOrderListDto> response, int curPage, int totalpage) {
                // Both indicators are stopped because either container may have started the
                // request.
                refreshLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                //上下拉刷新操作
                if (curPage >= totalpage) {
                    // Example: curPage 3 of totalpage 3 turns pull-up off, while curPage 1 of 3
                    // keeps both directions.
                    refreshLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                // pageNumber is the value captured at call time, so a page-1 response replaces the
                // rows even if pageNum has changed since; later pages append.
                if (pageNumber == 1) {
                    billAdapter.replaceAll(response);
                    // Only an empty first page switches to the empty view; an empty later page
                    // just adds nothing.
                    if (response.size() == 0) {
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        refreshLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    billAdapter.addAll(response);
                }
            }

            @Override
            public void fail(int code) {
                // On failure the indicators stop, a pull-up page counter steps back, and the list
                // is left as it was.
                refreshLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                // The equality check leaves pageNum alone if another request has moved it since
                // this one started, and a failed page 1 never changes it.
                if (pageNumber > 1 && pageNum == pageNumber) {
                    pageNum--;
                }
            }
        });
    }
}
