/*
 * Shows the tracking history of one order in a list, with a delivery-method line and a
 * waybill-number line above it. open puts the order id and type in the intent extras, onGetBundle
 * reads them back, and init uses them. init must therefore run after onGetBundle. init either
 * closes the screen for a missing id or builds the list adapter and starts one of three requests,
 * chosen by the type. Each request's callbacks fill the shared adapter and text views and switch
 * between the content layout and the rl_nodate view.
 */
package com.zallavan.business.activity.business.main.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.ordermanager.GetOrderShippingDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;

public class LogisticsActivity extends BaseActivity {
    /**
     * These three values are what callers pass as type to open, and init compares type against
     * them to choose the request.
     */
    public static final int TYPE_NORMAL_ORDER = 1;  // 一般订单
    public static final int TYPE_GO_ORDER = 2;  // 现场单
    public static final int TYPE_REFUND_ORDER = 3;  // 退款单

    @InjectView(R.id.post_info_recycler_view)
    RecyclerView postInfoRecyclerView;
    @InjectView(R.id.rl_nodate)
    RelativeLayout rl_nodate;
    @InjectView(R.id.company)
    TextView company;
    @InjectView(R.id.no)
    TextView no;

    @InjectView(R.id.logistice_layout)
    LinearLayout logisticeLayout;

    /**
     * Created only in init's valid-id branch and filled later by the request callbacks through
     * replaceAll.
     */
    private QuickAdapter<GetOrderShippingDto.DataBean> adapter;
    /**
     * -1 marks an id that was absent from the extras.
     */
    private int orderId;
    //订单类型 1:一般订单  2：现场单 3: 退款单
    private int type ;

    /**
     * The extra keys "orderId" and "type" must match the keys onGetBundle reads, or the defaults
     * are used instead.
     */
    public static void open(final Context context, int orderId,int type) {
        Intent in = new Intent(context, LogisticsActivity.class);
        Bundle b = new Bundle();
        b.putInt("orderId", orderId);
        b.putInt("type", type);
        in.putExtras(b);
        context.startActivity(in);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            // The -1 default makes a missing id reach init's invalid-order branch. The type
            // default falls back to a normal order.
            orderId = bundle.getInt("orderId", -1);
            type = bundle.getInt("type",TYPE_NORMAL_ORDER);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bss_logistics;
    }

    @Override
    protected void init() {

        // With no orderId extra, orderId is -1, so the screen shows "无效订单" and finishes without
        // building the adapter or sending a request.
        if (orderId == -1) {
            showMessage("无效订单");
            finish();
        } else {
            // Each row shows the item's context text and time from the row layout.
            adapter = new QuickAdapter<GetOrderShippingDto.DataBean>(context, R.layout.item_bss_logistics_detail) {
                @Override
                protected void convert(BaseAdapterHelper helper, GetOrderShippingDto.DataBean item) {
                    helper.setText(R.id.content, item.getContext()).setText(R.id.time, item.getTime());

                    // The first row is drawn in the main colour with a blue dot, and every later
                    // row in gray. Rows are recycled, so both branches set both colours and the
                    // dot; otherwise a reused row could keep the first row's highlight.
                    if (helper.getAdapterPosition()==0){
                        helper.setTextColor(R.id.content,getResources().getColor(R.color.colormain))
                                .setTextColor(R.id.time,getResources().getColor(R.color.colormain))
                                .setImageResource(R.id.dot,R.drawable.dot_blue);

                    }else{
                        helper.setTextColor(R.id.content,getResources().getColor(R.color.color4a))
                                .setTextColor(R.id.time,getResources().getColor(R.color.color4a))
                                .setImageResource(R.id.dot,R.drawable.dot_gray);
                    }

                }
            };
            // The adapter is attached before any request starts, so a response always finds the
            // list ready.
            postInfoRecyclerView.setAdapter(adapter);
            postInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Only the values 1 and 2 are checked explicitly. Any other type, for example 5, falls
            // through to the refund-order request.
            if(type == TYPE_NORMAL_ORDER){
                //订单物流信息
                getOrderShipping(orderId);
            }else if(type == TYPE_GO_ORDER){
                //现场单物流信息
                getGoShipping(orderId);
            }else{
                //退款单物流单
                getOrderCancelShipping(orderId);
            }
        }
    }

    /**
     * 获取订单 物流信息
     *
     * @param orderId 订单ID
     */
    private void getOrderShipping(int orderId) {
        // The loading dialog is dismissed in both success and fail, so every finished request
        // closes it.
        showLoadingDialog();
        Http.http.createApi(OrderManagerApi.class)
                .getOrderShipping(Hawk.get("user_token", ""), orderId)
                .enqueue(new CallBack<GetOrderShippingDto>() {
                    @Override
                    public void success(GetOrderShippingDto response) {
                        dismissLoadingDialog();
                        // Status is compared as the string "200". Only that case shows the layout,
                        // hides rl_nodate and replaces the whole list with the returned data. Any
                        // other status shows the server message and the empty view.
                        if (CheckUtil.checkEquels(response.getStatus(), "200")) {
                            logisticeLayout.setVisibility(View.VISIBLE);
                            rl_nodate.setVisibility(View.GONE);
                            adapter.replaceAll(response.getData());
                            // The labels are joined by plain string concatenation. A null com or
                            // nu therefore appears as the text "null", for example "配送方式：null".
                            company.setText(StringUtil.toString("配送方式："+response.getCom()));
                            no.setText(StringUtil.toString("运单编号："+response.getNu()));
                        } else {
                            showMessage(response.getMessage());
                            logisticeLayout.setVisibility(View.GONE);
                            rl_nodate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int error) {
                        // The error code is ignored, and any failure just shows the empty view.
                        dismissLoadingDialog();
                        logisticeLayout.setVisibility(View.GONE);
                        rl_nodate.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 获取现场单 物流信息
     *
     * @param orderId 订单ID
     */
    private void getGoShipping(int orderId) {
        // The response handling is the same as in getOrderShipping; only the endpoint called
        // differs.
        showLoadingDialog();
        Http.http.createApi(OrderManagerApi.class)
                .getGoShipping(Hawk.get("user_token", ""), orderId)
                .enqueue(new CallBack<GetOrderShippingDto>() {
                    @Override
                    public void success(GetOrderShippingDto response) {
                        dismissLoadingDialog();
                        if (CheckUtil.checkEquels(response.getStatus(), "200")) {
                            logisticeLayout.setVisibility(View.VISIBLE);
                            rl_nodate.setVisibility(View.GONE);
                            // The list is replaced, not appended to, so only the latest response
                            // is shown.
                            adapter.replaceAll(response.getData());
                            company.setText(StringUtil.toString("配送方式："+response.getCom()));
                            no.setText(StringUtil.toString("运单编号："+response.getNu()));
                        } else {
                            showMessage(response.getMessage());
                            logisticeLayout.setVisibility(View.GONE);
                            rl_nodate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int error) {
                        // As with a non-200 status, the content layout is hidden and rl_nodate is
                        // shown.
                        dismissLoadingDialog();
                        logisticeLayout.setVisibility(View.GONE);
                        rl_nodate.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 获取物流信息
     *
     * @param orderId 订单Id
     */
    private void getOrderCancelShipping(int orderId) {
        // This is the refund-order request, also reached for any unrecognised type, and its
        // handling matches the other two requests.
        showLoadingDialog();
        Http.http.createApi(OrderManagerApi.class)
                .getOrderCancelShipping(Hawk.get("user_token", ""),orderId)
                .enqueue(new CallBack<GetOrderShippingDto>() {
                    @Override
                    public void success(GetOrderShippingDto response) {
                        dismissLoadingDialog();
                        if (CheckUtil.checkEquels(response.getStatus(), "200")) {
                            logisticeLayout.setVisibility(View.VISIBLE);
                            rl_nodate.setVisibility(View.GONE);
                            // The refund response uses the same DTO type, so the same adapter and
                            // labels show it.
                            adapter.replaceAll(response.getData());
                            company.setText(StringUtil.toString("配送方式："+response.getCom()));
                            no.setText(StringUtil.toString("运单编号："+response.getNu()));
                        } else {
                            showMessage(response.getMessage());
                            logisticeLayout.setVisibility(View.GONE);
                            rl_nodate.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int error) {
                        // A failed refund request leaves the list as it was and shows the empty
                        // view in its place.
                        dismissLoadingDialog();
                        logisticeLayout.setVisibility(View.GONE);
                        rl_nodate.setVisibility(View.VISIBLE);
                    }
                });
    }
}
