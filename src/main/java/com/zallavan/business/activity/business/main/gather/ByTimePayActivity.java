/*
 * Shows a QR code for one order, polls the server until the order reports status 30, then prints a
 * receipt and moves on to PaySuccessActivity. onGetBundle fills the order fields from the launch
 * bundle. init binds DallaNex on the old POS, draws the amount and the code, and starts a Timer
 * whose task posts to the handler every 3 s. Each handler message calls bytimePayState. Its
 * status-30 reply stops polling and picks a print path by type and device. onDestroy stops the
 * timer, drops queued messages and, on the old POS, releases DallaNex.
 */
package com.zallavan.business.activity.business.main.gather;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.api.GatherApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.gather.BytimePayStateDto;
import com.zallavan.business.dto.gather.GetOrderItemListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.library.utils.BigDecimalUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.library.utils.QRCodeUtil;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.handle.PrintUtils;
import com.dallanex.payplugin.util.DallaNexLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ByTimePayActivity extends BaseActivity {
    @InjectView(R.id.tv_money)
    TextView tv_money;
    @InjectView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    /**
     * 0 selects the custom-amount receipt, which uses remark. Any other value selects the
     * item-order receipt, which uses totalMoney, discountMoney and orderList. The value is also
     * written into the QR content.
     */
    private int type;
    private String userAccount;
    private String discountMoney;
    private String remark;
    private String orderId;
    /**
     * Stays the empty list for type 0, because the bundle only supplies it for other types.
     */
    private List<GetOrderItemListDto.OrderItemListBean> orderList = new ArrayList<>();
    /**
     * The amount collected. It is shown on screen and printed as the received amount on every
     * receipt.
     */
    private String payment;
    private String totalMoney;
    /**
     * Set true only in bindSuccess; print() checks it before sending anything to DallaNex.
     */
    private boolean HsConnected = false;
    /**
     * space, fontType and imagePATH are passed to DallaNex with each print job. imagePATH is not
     * assigned anywhere in this class.
     */
    private int space = 4;
    private String fontType = "simsun.ttc";
    private String imagePATH;
    /**
     * Read in onDestroy, which calls unBind only while this is false.
     */
    boolean isUnBind = false;

    /**
     * Set to null once cancelled. bytimePayState and onDestroy use the null to tell that polling
     * has already stopped.
     */
    private Timer mTimer = new Timer();

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no bundle, every field keeps its default. That leaves type at 0, so the
        // custom-amount path is taken.
        if (bundle != null) {
            type = bundle.getInt("type");
            orderId = bundle.getString("orderId");
            userAccount = bundle.getString("userAccount");
            payment = bundle.getString("payment");
            // The two flows carry different extras: type 0 brings only a remark, while other types
            // bring the totals and the item list.
            if (type == 0) {
                remark = bundle.getString("remark");
            } else {
                totalMoney = bundle.getString("totalMoney");
                discountMoney = bundle.getString("discountMoney");
                orderList = (List<GetOrderItemListDto.OrderItemListBean>) bundle.getSerializable("orderList");
            }
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_bytime_pay;
    }

    @Override
    protected void init() {
        // Only the old POS binds to DallaNex; on other devices HsConnected stays false.
        if (CommomUtil.isOldPos()) {
            DallaNex.getInstance().debug(true);
            DallaNex.getInstance().bind(this, new UMBindCallBack() {
                @Override
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    // After a bind failure HsConnected stays false, so a later status-30 reply
                    // makes print() skip the receipt.
                    showMessage("银联支付绑定失败");
                }

                @Override
                public void bindSuccess() {
                    DallaNexLog.e("绑定成功！");
                    HsConnected = true;
                }

                @Override
                public void bindDisconnected() {
                    DallaNexLog.e("\n断开绑定！");
                    // A disconnect after a successful bind also makes print() skip the receipt,
                    // until bindSuccess runs again.
                    HsConnected = false;
                }
            });
        }

        tv_money.setText(payment + "");
        // The QR payload joins orderId and type into a query string. For example, orderId A1 and
        // type 1 give ?bn=A1&type=1&urlType=1. It is drawn as a 200 dp square converted to pixels
        // for this screen.
        iv_qrcode.setImageBitmap(QRCodeUtil.initQrCode("?bn=" + orderId + "&type=" + type + "&urlType=1", Dp2PxUtil.dip2px(this, 200), Dp2PxUtil.dip2px(this, 200)));
        // The task runs on the Timer's own thread, so it only posts a message. The handler then
        // starts the query on its own thread.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first poll runs after 3 s, then one runs every 3 s until a paid reply or onDestroy
        // cancels the timer.
        mTimer.schedule(mTimerTask, 3000, 3000);
    }

    @OnClick({})
    public void click(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Sends one status query with the stored user token and orderId. The reply arrives
     * asynchronously. A failed call does nothing, so the next timer tick simply asks again.
     */
    private void bytimePayState() {
        Http.http.createApi(GatherApi.class).bytimePayState(Hawk.get("user_token", ""), orderId).enqueue(new CallBack<BytimePayStateDto>() {
            @Override
            public void success(BytimePayStateDto response) {
                // The non-null check means only the first status-30 reply is acted on. That reply
                // sets mTimer to null, so a reply from a query already in flight is ignored.
                // Clearing the handler queue stops any queued query from starting.
                if (response.getStatus() == 30 && mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                    handler.removeCallbacksAndMessages(null);
                    //支付成功
                    if (type == 0) {
                        // On the old POS, navigation waits until print() finishes. On the new POS,
                        // a text receipt is sent and the screen closes at once. On other devices
                        // nothing is printed.
                        if (CommomUtil.isOldPos()) {
                            print(printCustomContent());
                        } else if (CommomUtil.isNewPos()) {
                            customPintNewPos();
                            startActivity(null, PaySuccessActivity.class);
                            finish();
                        } else {
                            startActivity(null, PaySuccessActivity.class);
                            finish();
                        }
                    } else {
                        // Item orders also close OrderDetailActivity through its static instance
                        // when one is set. The custom-amount branches above leave that screen
                        // open.
                        if (CommomUtil.isOldPos()) {
                            print(printNormalContent());
                        } else if (CommomUtil.isNewPos()) {
                            normalPintNewPos();
                            startActivity(null, PaySuccessActivity.class);
                            if (OrderDetailActivity.instance != null) {
                                OrderDetailActivity.instance.finish();
                            }
                            finish();
                        } else {
                            startActivity(null, PaySuccessActivity.class);
                            if (OrderDetailActivity.instance != null) {
                                OrderDetailActivity.instance.finish();
                            }
                            finish();
                        }

                    }

                }
            }

            @Override
            public void fail(int errorCode) {

            }
        });
    }

    /**
     * Builds a plain-text receipt with each field on its own newline-ended line and hands it to
     * MainActivity.merInfoCon. When that is null nothing prints, but the caller still opens
     * PaySuccessActivity.
     */
    private void customPintNewPos() {
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("\n");
        strBuff.append("全民摆摊签购单");
        strBuff.append("\n");
        strBuff.append("交易类型（TRANS TYPE）: Bytime扫码支付");
        strBuff.append("\n");
        // The time printed is when the receipt is built, formatted as two-digit year/month/day
        // followed by hour:minute.
        strBuff.append("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()));
        strBuff.append("\n");
        strBuff.append("订单编号: " + orderId);
        strBuff.append("\n");
        strBuff.append("实收款:  ￥" + payment);
        strBuff.append("\n");
        strBuff.append("备注:  " + remark);
        strBuff.append("\n");
        strBuff.append("如有需要，请致电400 555 0100");
        strBuff.append("\n");
        strBuff.append("www.merchant.example");
        strBuff.append("\n");
        strBuff.append("******持卡人存根******");
        strBuff.append("\n");

        if (MainActivity.merInfoCon != null) {
            MainActivity.merInfoCon.sendPrintMessage(strBuff.toString());
        }
    }

    /**
     * Uses the same header as customPintNewPos. In place of the remark, it lists one line per
     * ordered item, then the total, the manual adjustment and the received amount.
     */
    private void normalPintNewPos() {
        StringBuffer strBuff = new StringBuffer();
        strBuff.append("\n");
        strBuff.append("全民摆摊签购单");
        strBuff.append("\n");
        strBuff.append("交易类型（TRANS TYPE）: Bytime扫码支付");
        strBuff.append("\n");
        strBuff.append("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()));
        strBuff.append("\n");
        strBuff.append("订单编号: " + orderId);
        strBuff.append("\n");
        // Each item's total is num times price by BigDecimalUtil.mul, e.g. num 3 at price 2.5
        // prints 7.5. A price that does not parse as a number throws NumberFormatException.
        for (int i = 0; i < orderList.size(); i++) {
            GetOrderItemListDto.OrderItemListBean orderItemListBean = orderList.get(i);
            strBuff.append("商品名称:" + orderItemListBean.getTitle() + "  "
                    + "数量:" + orderItemListBean.getNum() + "  "
                    + "单价:" + orderItemListBean.getPrice() + "  "
                    + "共: ￥" + BigDecimalUtil.mul(Double.valueOf(orderItemListBean.getNum()), Double.valueOf(orderItemListBean.getPrice() + "")));
            strBuff.append("\n");
        }
        strBuff.append("总价:  ￥" + totalMoney);
        strBuff.append("\n");
        strBuff.append("人工调价:  ￥" + discountMoney);
        strBuff.append("\n");
        strBuff.append("实收款:  ￥" + payment);
        strBuff.append("\n");
        strBuff.append("如有需要，请致电400 555 0100");
        strBuff.append("\n");
        strBuff.append("www.merchant.example");
        strBuff.append("\n");
        strBuff.append("******持卡人存根******");
        strBuff.append("\n");

        if (MainActivity.merInfoCon != null) {
            MainActivity.merInfoCon.sendPrintMessage(strBuff.toString());
        }
    }

    /**
     * DallaNex print job for a custom-amount payment, as an array of entries under the key "spos". If
     * a JSONException is thrown, the object is returned without "spos".
     */
    private JSONObject printCustomContent() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Only the custom-amount job opens with setbitmap(1). The item-order job starts
            // directly with blank lines.
            jsonArray.put(PrintUtils.setbitmap(1));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("消费（sale）", 1, 2));
            jsonArray.put(PrintUtils.setStringContent("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("金额（AMOUNT）:" + payment, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("订单编号: " + orderId, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("实收款:  ￥" + payment, 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("备注（REFERENCE）:" + remark, 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("如有需要，请致电400 555 0100", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("www.merchant.example", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            jsonArray.put(PrintUtils.setfreeLine("3"));
            jsonObject.put("spos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * DallaNex print job for an item order; items are listed without per-item totals.
     */
    private JSONObject printNormalContent() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）: Bytime扫码支付", 1, 2));
            jsonArray.put(PrintUtils.setStringContent("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("订单编号: " + orderId, 1, 2));
            // Items go out as title, count and unit price only. No per-item product is computed
            // here, so no number parsing can fail in this loop.
            for (int i = 0; i < orderList.size(); i++) {
                GetOrderItemListDto.OrderItemListBean orderItemListBean = orderList.get(i);
                jsonArray.put(PrintUtils.setStringContent("商品名称:" + orderItemListBean.getTitle() + "  "
                        + "数量:" + orderItemListBean.getNum() + "  "
                        + "单价:" + orderItemListBean.getPrice(), 1, 2));

            }
            jsonArray.put(PrintUtils.setStringContent("总价:  ￥" + totalMoney, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("人工调价:  ￥" + discountMoney, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("实收款:  ￥" + payment, 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            // This job prints the reference label with no text, since remark is only read for type
            // 0.
            jsonArray.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("如有需要，请致电400 555 0100", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("www.merchant.example", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            jsonArray.put(PrintUtils.setfreeLine("3"));
            jsonObject.put("spos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends a JSON job from printCustomContent or printNormalContent to DallaNex as a string.
     * Without a live binding it skips printing and goes straight to PaySuccessActivity, leaving
     * OrderDetailActivity open. With a binding, navigation waits for onFinish or onError.
     */
    public void print(JSONObject spos) {
        if (!HsConnected) {
            LogUtil.d("绑定断开或者绑定失败");
            showMessage("打印订单绑定断开或者绑定失败");
            startActivity(null, PaySuccessActivity.class);
            finish();
        } else {
            DallaNex.getInstance().print(spos.toString(), imagePATH, fontType, space, new BasePrintCallback() {
                @Override
                public void onStart() throws RemoteException {
                    LogUtil.d("onStart");
                    Message message = new Message();
                    message.what = 1;
                }

                @Override
                public void onFinish() throws RemoteException {
                    LogUtil.d("onFinish");
                    Message message = new Message();
                    message.what = 2;
                    startActivity(null, PaySuccessActivity.class);
                    if (OrderDetailActivity.instance != null) {
                        OrderDetailActivity.instance.finish();
                    }
                    finish();
                }

                @Override
                public void onError(int code, String msg) throws RemoteException {
                    LogUtil.d("onError code=" + code + "msg=" + msg);
                    showMessage("" + msg);
                    Message message = new Message();
                    message.what = 3;
                    message.obj = msg;
                    startActivity(null, PaySuccessActivity.class);
                    if (OrderDetailActivity.instance != null) {
                        OrderDetailActivity.instance.finish();
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Created in a field initializer, so it handles messages on the looper of the thread that
     * constructs the activity. Each message starts one status query, whatever its what value and
     * whatever the type.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (type == 0) {
                bytimePayState();
            } else {
                bytimePayState();
            }
        }
    };
    private TimerTask mTimerTask;

    /**
     * Cancelling the timer and task and clearing the handler queue keeps any later tick or queued
     * message from starting a status query. A query already sent may still answer; success then
     * finds mTimer null and does nothing. mTimer may already be null here after a status-30 reply.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        handler.removeCallbacksAndMessages(null);
        // On the old POS, card search is stopped and the DallaNex binding released, matching the bind
        // in init().
        if (CommomUtil.isOldPos()) {
            // stopSearchCard can throw RemoteException. It is caught here so that unBind below
            // still runs.
            try {
                DallaNex.getInstance().stopSearchCard(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (!isUnBind) {
                DallaNex.getInstance().unBind();
            }
        }
    }

}
