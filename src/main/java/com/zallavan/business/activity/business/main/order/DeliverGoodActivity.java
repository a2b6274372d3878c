/*
 * Collects the courier company and waybill number for one order and submits the shipment. open
 * passes the order id in a bundle, and onGetBundle reads it back. Tapping the company field opens
 * ExpressActivity for a result, and onActivityResult writes the chosen name into that field.
 * Commit checks the inputs before orderSend calls the order API with the stored user token. On
 * success it posts a refresh event, finishes any open order-detail screens and then closes itself.
 */
package com.zallavan.business.activity.business.main.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.EventBusConstants;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 发货填写运单信息页面
 */
public class DeliverGoodActivity extends BaseActivity {
    /**
     * The id travels under the key "orderId", which onGetBundle reads back with -1 as its default.
     */
    public static void open(BasicActivity context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        context.startActivity(bundle, DeliverGoodActivity.class);
    }

    @InjectView(R.id.select_mail_company)
    TextView selectMailCompany;  //快递公司
    @InjectView(R.id.mail_model)
    EditText mailModel;//快递单号


    /**
     * -1 means no usable order. It is kept when the bundle is null or lacks the key, and commit
     * then refuses to submit.
     */
    private int orderId = -1;//订单号
    /**
     * This request code must match the case checked in onActivityResult, or the chosen company is
     * ignored.
     */
    private static final int EXPRESS_REQUEST = 1000; //选择快递公司请求码
    private OrderManagerApi orderManagerApi;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            orderId = bundle.getInt("orderId", -1);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_deliver_good;
    }

    @Override
    protected void init() {
        orderManagerApi = Http.http.createApi(OrderManagerApi.class);
    }


    @OnClick({R.id.select_mail_company, R.id.commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_mail_company:   //选择快递
                // No extras are needed because ExpressActivity only lists companies. It answers
                // through onActivityResult.
                startForResult(null, EXPRESS_REQUEST, ExpressActivity.class);
                break;
            case R.id.commit:
                // Both inputs are trimmed, so text made only of spaces reaches the empty checks as
                // empty.
                String mailCompany = selectMailCompany.getText().toString().trim();
                String number = mailModel.getText().toString().trim();

                // Checks run in order: order, then company, then number. Only the first failure's
                // message shows, so with both fields empty only the company prompt appears.
                if (orderId == -1) {
                    showMessage("订单无效");
                } else if (CheckUtil.isNull(mailCompany)) {
                    showMessage("请填写快递公司");
                } else if (CheckUtil.isNull(number)) {
                    showMessage("请填写快递单号");
                } else {
                    orderSend(orderId, mailCompany, number); //订单发货
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing result intent leaves the current company text unchanged.
        if (resultCode == RESULT_OK && data != null)
            switch (requestCode) {
                case EXPRESS_REQUEST: //选择的快递公司
                    // "Express" is the extra key that ExpressActivity puts the company name under.
                    selectMailCompany.setText(data.getStringExtra("Express"));
                    break;

            }
    }

    /**
     * 订单发货
     *
     * @param orderId       订单id
     * @param expressCompany 快递公司名称
     * @param expressCode    快递单号
     */
    private void orderSend(int orderId, String expressCompany, String expressCode) {
        showLoadingDialog();
        // The token is read from Hawk with "" as the fallback, so a missing login still sends a
        // request with an empty token.
        orderManagerApi.setGoDelivery(Hawk.get("user_token", ""), orderId, expressCompany, expressCode)
                .enqueue(new CallBack<Object>() {
                    @Override
                    public void success(Object response) {
                        dismissLoadingDialog();
                        // Subscribers listening for BSS_ORDER_REFRESH reload their order data
                        // after the shipment.
                        EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ORDER_REFRESH));
                        //关闭订单详情页面
                        if (OrderDetailActivity.instance != null) {
                            OrderDetailActivity.instance.finish();
                        }
                        //关闭限时抢单订单详情
                        if (PanicOrderDetailActivity.instance != null) {
                            PanicOrderDetailActivity.instance.finish();
                        }
                        showMessage("发货成功");
                        finish();
                    }

                    @Override
                    public void fail(int code) {
                        // On failure only the dialog closes. The form stays filled so the user can
                        // submit again.
                        dismissLoadingDialog();
                    }
                });
    }

}
