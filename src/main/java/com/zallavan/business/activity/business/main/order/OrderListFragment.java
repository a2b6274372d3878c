/*
 * Shows a page-by-page list of shop orders for one order type and lets the seller act on each row.
 * A factory method stores the type in the arguments, and init reads it once and picks one of three
 * row adapters. Every resume, pull-down, matching event or finished shipment reloads page 1
 * through getOrderList. pageNum is shared between the refresh callbacks and the network callback:
 * pull-up raises it before the request, and a failed page request lowers it again. refreshLayout
 * wraps the list, and emptyView takes its place when the first page comes back empty.
 */
package com.zallavan.business.activity.business.main.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.dialog.CommitDialog;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dialog.RefundDialog;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderListDto;
import com.zallavan.business.enums.OrderTypeEnum;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.GoodsListView;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.OnItemClickListener;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.activity.BasicFragment;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.List;

/**
 * <P>订单列表</P>
 */
public class OrderListFragment extends BasicFragment implements RefreshLayout.OnRefreshListener {

    /**
     * These type codes are sent to the server as the list filter in getGoodsOrderList, and init
     * also uses them to pick the row adapter; the first two come from OrderTypeEnum and the third
     * is a literal.
     */
    private static final int NOT_SHIPPED = OrderTypeEnum.PAYED.getOrderTypeCode();
    private static final int HAS_SHIPPED = OrderTypeEnum.SENDED.getOrderTypeCode();
    private static final int ALREADY_COMPLTED = 30;

    /**
     * Each factory stores its type under the "TYPE" argument key. init reads it back, and a
     * fragment created without arguments falls back to NOT_SHIPPED.
     */
    public static OrderListFragment getNotShippedInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", NOT_SHIPPED);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OrderListFragment getHasShippedInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", HAS_SHIPPED);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This builds the list for ALREADY_COMPLTED, which init pairs with the completed-order
     * adapter.
     */
    public static OrderListFragment getReturnGoodsInstance() {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", ALREADY_COMPLTED);
        fragment.setArguments(bundle);
        return fragment;
    }

    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;
    @InjectView(R.id.ref_layout)
    RefreshLayout refreshLayout;
    /**
     * Declared as a RefreshLayout so that the empty placeholder can also be pulled down to retry
     * the load.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;

    private RefundDialog refundDialog;
    private CommitDialog commitDialog;
    /**
     * Set by exactly one of the three init*Adapter methods, chosen by mType; getOrderList fills it
     * with rows.
     */
    private QuickAdapter<GetGoodsOrderListDto> billAdapter;
    private OrderManagerApi orderManagerApi = null;
    /**
     * Limits init's setup to one run per fragment instance, so the listeners, the decoration and
     * the adapter are not added a second time if init is called again.
     */
    private boolean init;
    //当前页数
    private int pageNum = 1;
    //每页数量
    private int pageMax = 10;
    /**
     * Defaults to the pending list until init replaces it from the arguments.
     */
    private int mType = NOT_SHIPPED;
    //点击事件
    private OnItemClickListener billOnItemClickListener = new OnItemClickListener<GetGoodsOrderListDto>() {
        @Override
        public void onItemClick(View view, int position, GetGoodsOrderListDto item) {
            // All three adapters share this listener, so a tap on any row opens the order detail
            // with the order's id, its items and the buyer's nickname.
            OrderDetailActivity.open(context, item.getId(), item.getTradeOrderItemList(),item.getNickname());
        }

        @Override
        public void onItemLongClick(View view, int position, GetGoodsOrderListDto item) {

        }
    };

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_list_business_layout;
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment resumes, so the list is fetched again when the
        // user comes back to it.
        super.onResume();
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
            commitDialog.setCancelColor(getResources().getColor(R.color.orange_main));
            // The type has to be known before the adapter is chosen at the end of init; without
            // arguments the NOT_SHIPPED default stays.
            Bundle bundle = getArguments();
            if (bundle != null) {
                mType = bundle.getInt("TYPE", NOT_SHIPPED);
            }

            RefreshLayoutSet.set(refreshLayout);
            // The list allows pull-down to reload and pull-up to load the next page; getOrderList
            // narrows this to TOP once the last page has arrived.
            refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
            refreshLayout.setOnRefreshListener(this);

            RefreshLayoutSet.set(emptyView);
            // The empty placeholder only allows pull-down, because with no rows there is no next
            // page to load.
            emptyView.setDirection(RefreshLayoutDirection.TOP);
            emptyView.setOnRefreshListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // A transparent divider of px14dp puts a gap between the order cards.
            recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.transparent),
                    (int) getResources().getDimension(R.dimen.px14dp), 0, 0));

            if (mType == NOT_SHIPPED) {
                initNotShippedAdapter();
            } else if (mType == HAS_SHIPPED) {
                initHasShippedAdapter();
            } else if (mType == ALREADY_COMPLTED) {
                initCompleteAdapter();
            }
        }
    }

    @Override
    public void onPullDownToRefresh() {
        // Passing page 1 makes getOrderList reset pageNum, so a reload after paging starts over
        // and replaces the rows.
        getOrderList(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // pageNum is raised before the request so that getOrderList sends the new page; fail()
        // lowers it again. Example: on page 2, a pull-up sets pageNum to 3 and requests page 3,
        // and a failure sets it back to 2.
        pageNum++;
        getOrderList(pageNum);
    }

    //初始化 未发货列表
    private void initNotShippedAdapter() {
        billAdapter = new QuickAdapter<GetGoodsOrderListDto>(context, R.layout.item_business_bill_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, GetGoodsOrderListDto item) {
                // An empty nickname is shown as the anonymous-user label.
                helper.setText(R.id.shop_name, StringUtil.isEmpty(item.getNickname())?"匿名用户":item.getNickname());
                GoodsListView orderGoods = (GoodsListView) helper.getView(R.id.order_goods);
                orderGoods.setNeedClick(false);
                orderGoods.setData(item.getTradeOrderItemList());
                // The summary line shows the number of goods lines in the order, the total payment
                // and the postage included in it.
                helper.setText(R.id.total_price, "共" + item.getTradeOrderItemList().size() + "件商品 合计：￥ " + item.getPayment() + "（含运费￥ " + item.getPostFee() + "）");
                // Delivery status 1 is shown as self pickup, 2 as home delivery, and any other
                // value as the text from getDlytmplNmae.
                if (item.getDeliveryStatus() == 1) {
                    helper.setText(R.id.total_deliver_way, "配送方式：自取");
                } else if (item.getDeliveryStatus() == 2) {
                    helper.setText(R.id.total_deliver_way, "配送方式：送货上门");
                } else {
                    helper.setText(R.id.total_deliver_way, "配送方式：" + item.getDlytmplNmae());
                }
                helper.setText(R.id.status, "待发货");
                // Pending rows show only the middle button, labelled as the ship action.
                helper.setVisible(R.id.button_three, false);
                helper.setVisible(R.id.button_one, false);
                helper.setVisible(R.id.button_two, true);
                helper.setText(R.id.button_two, "发货");
                helper.setOnClickListener(R.id.button_two, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shipping asks for confirmation first; the cancel button's listener does
                        // nothing more.
                        IOSAlertDialog iosAlertDialog = new IOSAlertDialog(getActivity());
                        iosAlertDialog.builder()
                                .setTitle("提示")
                                .setMsg("确定发货")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //对于配送方式为自取、送货上门的订单，可直接进行发货操作
                                        if (item.getDeliveryStatus() == 3){
                                            //对于配送方式为第三方快递的订单，需要填写相关物流信息
                                            PostGoodActivity.open(context, item.getId());
                                        }else{
                                            // No courier name and no tracking code are sent for
                                            // these orders.
                                            orderSend(item.getId(),null,null);
                                        }
                                    }
                                })
                                .show();
                    }
                });
            }
        };
        // Each init*Adapter method ends by attaching the shared row listener and installing its
        // adapter on the list.
        billAdapter.setOnItemClickListener(billOnItemClickListener);
        recyclerView.setAdapter(billAdapter);
    }

    //已发货列表
    private void initHasShippedAdapter() {
        billAdapter = new QuickAdapter<GetGoodsOrderListDto>(context, R.layout.item_business_bill_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, GetGoodsOrderListDto item) {
                helper.setText(R.id.shop_name, item.getNickname());
                GoodsListView orderGoods = (GoodsListView) helper.getView(R.id.order_goods);
                orderGoods.setNeedClick(false);
                orderGoods.setData(item.getTradeOrderItemList());
                helper.setText(R.id.total_price, "共" + item.getTradeOrderItemList().size() + "件商品 合计：￥ " + item.getPayment() + "（含运费￥ " + item.getPostFee() + "）");
                if (item.getDeliveryStatus() == 1) {
                    helper.setText(R.id.total_deliver_way, "配送方式：自取");
                } else if (item.getDeliveryStatus() == 2) {
                    helper.setText(R.id.total_deliver_way, "配送方式：送货上门");
                } else {
                    helper.setText(R.id.total_deliver_way, "配送方式：" + item.getDlytmplNmae());
                }
                // Shipped rows use only the first button, as the logistics link, and hide the
                // delivery-way line even though its text was set above.
                helper.setVisible(R.id.button_three, false);
                helper.setVisible(R.id.button_two, false);
                helper.setVisible(R.id.button_one, true);
                helper.setVisible(R.id.total_deliver_way, false);
                helper.setText(R.id.button_one, "查看物流");
                // The logistics button stays hidden for pay types 5 to 8 and for delivery statuses
                // 1 and 2, so it shows only for other delivery statuses combined with other pay
                // types.
                if (item.getPayType() == 5 || item.getPayType() == 6 || item.getPayType() == 7 || item.getPayType() == 8 || item.getDeliveryStatus() == 1 || item.getDeliveryStatus() == 2){
                    helper.setVisible(R.id.button_one, false);
                }else{
                    helper.setVisible(R.id.button_one, true);
                }
                helper.setOnClickListener(R.id.button_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.open(context,item.getId(),1);
                    }
                });
                helper.setText(R.id.status, "已发货");
            }
        };
        billAdapter.setOnItemClickListener(billOnItemClickListener);
        recyclerView.setAdapter(billAdapter);
    }

    //已完成列表
    private void initCompleteAdapter() {
        billAdapter = new QuickAdapter<GetGoodsOrderListDto>(context, R.layout.item_business_bill_list) {
            @Override
            protected void convert(final BaseAdapterHelper helper, GetGoodsOrderListDto item) {
                helper.setText(R.id.shop_name, item.getNickname());
                GoodsListView orderGoods = (GoodsListView) helper.getView(R.id.order_goods);
                orderGoods.setNeedClick(false);
                orderGoods.setData(item.getTradeOrderItemList());
                helper.setText(R.id.total_price, "共" + item.getTradeOrderItemList().size() + "件商品 合计：￥ " + item.getPayment() + "（含运费￥ " + item.getPostFee() + "）");
                if (item.getDeliveryStatus() == 1) {
                    helper.setText(R.id.total_deliver_way, "配送方式：自取");
                } else if (item.getDeliveryStatus() == 2) {
                    helper.setText(R.id.total_deliver_way, "配送方式：送货上门");
                } else {
                    helper.setText(R.id.total_deliver_way, "配送方式：" + item.getDlytmplNmae());
                }
                // For pay types 5 to 8 the button_layout view is hidden; for any other pay type it
                // is shown.
                if (item.getPayType() == 5 || item.getPayType() == 6 || item.getPayType() == 7 || item.getPayType() == 8){
                    helper.setVisible(R.id.button_layout, false);
                }else{
                    helper.setVisible(R.id.button_layout, true);
                }
                helper.setVisible(R.id.button_three, false);
                helper.setVisible(R.id.button_two, false);
                helper.setVisible(R.id.total_deliver_way, false);
                // The view-comments button appears only for order status 40.
                if (item.getStatus() == 40){
                    helper.setVisible(R.id.button_one, true);
                }else{
                    helper.setVisible(R.id.button_one, false);
                }
                helper.setOnClickListener(R.id.button_one, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the evaluation screen for this order's id.
                        EvaluateActivity.open(context,item.getId());
                    }
                });
                helper.setText(R.id.button_one, "查看评论");
                helper.setText(R.id.status, "订单完成");
            }
        };
        billAdapter.setOnItemClickListener(billOnItemClickListener);
        recyclerView.setAdapter(billAdapter);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opts into event delivery, and onEventComing handles the events.
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only the pending-orders instance reloads on BSS_ORDER_REFRESH; the shipped and completed
        // instances ignore it.
        if (event.getEventCode() == EventBusConstants.BSS_ORDER_REFRESH && mType == NOT_SHIPPED) {
            onPullDownToRefresh();
        }
    }

    /***
     * 获取订单列表
     * @param pageNumber 页码
     */
    private void getOrderList(int pageNumber) {
        // Only page 1 is written here; for later pages the caller has already raised pageNum. The
        // request therefore always sends pageNum, and pageNumber is kept for the rollback check in
        // fail().
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        showLoadingDialog();
        // The user token is read from Hawk, with an empty string when none is stored.
        orderManagerApi.getGoodsOrderList(Hawk.get("user_token", ""), mType, pageNum).enqueue(new PageCallBack<List<GetGoodsOrderListDto>>() {
            @Override
            public void success(List<GetGoodsOrderListDto> response, int curPage, int totalPage) {
                refreshLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                // Pull-up is turned off once the last page is reached. For example, curPage 3 of
                // totalPage 3 leaves only pull-down, while curPage 1 of 3 keeps both directions.
                if (curPage >= totalPage) {
                    refreshLayout.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 replaces the rows and switches between the list and the empty
                // placeholder; later pages are appended and leave the visibility as it was.
                if (pageNum == 1) {
                    billAdapter.replaceAll(response);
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
                // Rolls back only a failed next-page request, and only while pageNum still holds
                // the page that request asked for; if a pull-down has reset pageNum to 1 in the
                // meantime, it is left alone.
                if (pageNumber > 1 && pageNum == pageNumber) {
                    pageNum--;
                }
                // Both spinners are stopped, whichever layout started the refresh.
                refreshLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
            }
        });
    }

    /***
     * 发货
     *
     * @param expressCompany 快递公司
     * @param expressCode    物流编码
     */
    private void orderSend(int orderId, String expressCompany, String expressCode) {
        // expressCompany and expressCode are null when shipping without logistics details; a
        // successful shipment shows a message and reloads page 1.
        showLoadingDialog();
        orderManagerApi.setGoodsDelivery(Hawk.get("user_token", ""), orderId, expressCompany, expressCode).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("发货成功");
                onPullDownToRefresh();
            }

            @Override
            public void fail(int code) {
                // A failure only closes the loading dialog here; the list is not reloaded.
                dismissLoadingDialog();
            }
        });
    }
}
