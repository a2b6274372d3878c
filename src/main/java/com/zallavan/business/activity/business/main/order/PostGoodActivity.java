/*
 * Collects a courier company and a tracking number for one order and submits them as a shipment.
 * The order id arrives through the bundle built by open. The courier name is chosen on a separate
 * screen started for a result and written back in onActivityResult. The commit click checks the
 * order id and both fields before calling orderSend. On success, orderSend broadcasts an order
 * refresh event, finishes any open order detail screens and closes this one.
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
 * 发货页
 */

public class PostGoodActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the courier picker's reply.
     */
    private static final int EXPRESS_REQUEST = 1000;

    public static void open(BasicActivity context, int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        context.startActivity(bundle, PostGoodActivity.class);
    }
    @InjectView(R.id.select_mail_company)
    TextView selectMailCompany;
    @InjectView(R.id.mail_model)
    EditText mailModel;
    private OrderManagerApi orderManagerApi;
    /**
     * -1 marks a missing order id, and the commit click refuses to submit while it is still -1.
     */
    private int orderId = -1;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            orderId = bundle.getInt("orderId", -1);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_post_good;
    }

    @Override
    protected void init() {
        orderManagerApi = Http.http.createApi(OrderManagerApi.class);
    }

    @Override
    @OnClick({R.id.select_mail_company, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择邮寄物流
            case R.id.select_mail_company:
                // No extras are passed to the picker; its "Express" result extra fills the courier
                // field.
                startForResult(null, EXPRESS_REQUEST, ExpressActivity.class);
                break;
            //发货
            case R.id.commit:
                String selectMailCompanyStr = selectMailCompany.getText().toString().trim();
                String mailModelStr = mailModel.getText().toString().trim();
                // The checks run in order, order id, then courier, then tracking number, and only
                // the first failure is shown.
                if (orderId == -1) {
                    showMessage("订单无效");
                } else if (CheckUtil.isNull(selectMailCompanyStr)) {
                    showMessage("请填写快递公司");
                } else if (CheckUtil.isNull(mailModelStr)) {
                    showMessage("请填写快递单号");
                } else {
                    orderSend(orderId, selectMailCompanyStr, mailModelStr);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled picker or a result without data leaves the courier field unchanged.
        if (resultCode == RESULT_OK && intent != null) {
            switch (requestCode) {
                case EXPRESS_REQUEST:
                    selectMailCompany.setText(intent.getStringExtra("Express"));
                    break;
            }
        }
    }

    /***
     * 发货
     * @param orderId
     * @param expressCompany
     * @param expressCode
     */
    private void orderSend(int orderId, String expressCompany, String expressCode) {
        showLoadingDialog();
        orderManagerApi.setGoodsDelivery(Hawk.get("user_token", ""), orderId, expressCompany, expressCode).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("发货成功");
                // The not-shipped list in PanicOrderListFragment reloads when this event arrives.
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ORDER_REFRESH));
                // The detail screens are reached through their static instance fields and are
                // finished only when a reference is set.
                if (OrderDetailActivity.instance != null) {
                    OrderDetailActivity.instance.finish();
                }
                if(PanicOrderDetailActivity.instance!=null){
                    PanicOrderDetailActivity.instance.finish();
                }
                finish();
            }


            @Override
            public void fail(int code) {
                // On failure only the loading dialog is closed; the form keeps its values, so the
                // user can submit again.
                dismissLoadingDialog();
            }
        });
    }
}
