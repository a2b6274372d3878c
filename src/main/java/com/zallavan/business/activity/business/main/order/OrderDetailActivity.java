/*
 * Shows one order's details to the merchant and offers shipping, logistics, review, refund-detail,
 * buyer-chat and receipt-printing actions. open or openRefund packs the order id, mode, shop name
 * and item list into a bundle, and onGetBundle unpacks it. init binds the DallaNex print service
 * on old POS devices, then fetches normal or refund details; a successful fetch stores the
 * response in item and calls setUI. setUI fills the views and picks the action button from item's
 * status, pay type and mode, and onClick reads the same item and mode to print or navigate. A
 * static instance points at the live activity between init and onDestroy.
 */
package com.zallavan.business.activity.business.main.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderDetailsDto;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.zallavan.business.widget.GoodsListView;
import com.library.activity.BasicActivity;
import com.library.dto.MessageEvent;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.handle.PrintUtils;
import com.dallanex.payplugin.util.DallaNexLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.address)
    TextView address;
    @InjectView(R.id.shop_name)
    TextView shopName;
    @InjectView(R.id.order_goods)
    GoodsListView orderGoods;
    @InjectView(R.id.mail_price)
    TextView mailPrice;
    @InjectView(R.id.actual_price)
    TextView actualPrice;
    @InjectView(R.id.bill_number)
    TextView billNumber;
    @InjectView(R.id.bill_create_time)
    TextView billCreateTime;
    @InjectView(R.id.pay_time)
    TextView payTime;
    @InjectView(R.id.post_good_time)
    TextView postGoodTime;
    @InjectView(R.id.apply_refund_time)
    TextView applyRefundTime;
    @InjectView(R.id.post_good_time_layout)
    LinearLayout postGoodTimeLayout;
    @InjectView(R.id.apply_refund_time_layout)
    LinearLayout applyRefundTimeLayout;
    @InjectView(R.id.refund_detail)
    TextView refundDetail;
    @InjectView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @InjectView(R.id.switch_btn)
    Button switchBtn;
    @InjectView(R.id.ll_swith_button)
    LinearLayout switchBtnLayout;
    @InjectView(R.id.ll_pay_online)
    LinearLayout payOnlineLayout;
    @InjectView(R.id.contact_buyer_layout)
    LinearLayout contactBuyerLayout;

    @InjectView(R.id.ll_coupon_price)
    LinearLayout ll_coupon_price;
    @InjectView(R.id.ll_hongbao_price)
    LinearLayout ll_hongbao_price;
    @InjectView(R.id.tv_coupon_price)
    TextView tv_coupon_price;
    @InjectView(R.id.tv_hongbao_price)
    TextView tv_hongbao_price;
    @InjectView(R.id.rl_print_order)
    RelativeLayout rl_print_order;

    @InjectView(R.id.express_order)
    TextView express_order;

    /**
     * Mode value that openRefund stores under "type", while open stores -1. Every mode check here
     * compares against this constant alone, so any other value means a normal order.
     */
    private static final int TYPE_REFUND = 0x11;
    private OrderManagerApi orderManagerApi;

    /**
     * Stays -1 when the bundle lacks "orderId". That value is still sent to the details request
     * and to every screen opened from here.
     */
    private int orderId = -1;
    /**
     * Details response, null until a request succeeds. This is why the print and chat branches of
     * onClick return early without it.
     */
    private GetGoodsOrderDetailsDto item;

    /**
     * Item lines for the goods list and the printed receipts. They come from the opener's bundle,
     * not from the details response. onGetBundle replaces this empty list with whatever was
     * passed, null included.
     */
    private List<GetGoodsOrderListDto.TradeOrderItemListBean> tradeOrderItemListBeanList = new ArrayList<>();
    /**
     * Either -1 or TYPE_REFUND. It is read from the bundle before init uses it to choose which
     * details request to send.
     */
    private int mType = -1;
    private String userName;

    /**
     * Only openRefund supplies these; otherwise they default to empty strings. In refund mode both
     * receipts print them as the single goods line, and refundGoodPrice replaces the payment as
     * the total.
     */
    private String refundGoodName, refundGoodNum, refundGoodPrice;

    /**
     * Starts a normal-order view with type -1. The list is cast to Serializable, so a List
     * implementation that is not serializable throws ClassCastException here; ArrayList passes.
     */
    public static void open(BasicActivity context, int orderId, List<GetGoodsOrderListDto.TradeOrderItemListBean> tradeOrderItemListBeanList, String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putInt("type", -1);
        bundle.putString("userName", userName);
        bundle.putSerializable("tradeOrderItemListBeanList", (Serializable) tradeOrderItemListBeanList);
        context.startActivity(bundle, OrderDetailActivity.class);
    }

    /**
     * Starts the refund view. The three refund strings are stored as given and printed verbatim:
     * name "Tea", num "2", price "10" print as one goods line with 单价:10 and a total of ￥10.
     */
    public static void openRefund(BasicActivity context, int orderId,
                                  List<GetGoodsOrderListDto.TradeOrderItemListBean> tradeOrderItemListBeanList,
                                  String userName, String refundGoodName, String refundGoodNum, String refundGoodPrice) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        bundle.putInt("type", TYPE_REFUND);
        bundle.putString("userName", userName);
        bundle.putString("refundGoodName", refundGoodName);
        bundle.putString("refundGoodNum", refundGoodNum);
        bundle.putString("refundGoodPrice", refundGoodPrice);
        bundle.putSerializable("tradeOrderItemListBeanList", (Serializable) tradeOrderItemListBeanList);
        context.startActivity(bundle, OrderDetailActivity.class);
    }

    /**
     * Set in init and cleared in onDestroy only while it still refers to the activity being
     * destroyed. Destroying an older screen after a newer one has opened therefore leaves the
     * newer reference in place.
     */
    public static OrderDetailActivity instance;

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (bundle != null) {
            orderId = bundle.getInt("orderId", -1);
            mType = bundle.getInt("type", -1);
            userName = bundle.getString("userName", "");
            refundGoodName = bundle.getString("refundGoodName", "");
            refundGoodNum = bundle.getString("refundGoodNum", "");
            refundGoodPrice = bundle.getString("refundGoodPrice", "");
            tradeOrderItemListBeanList = (List<GetGoodsOrderListDto.TradeOrderItemListBean>) bundle.getSerializable("tradeOrderItemListBeanList");
        }
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        instance = this;
        orderManagerApi = Http.http.createApi(OrderManagerApi.class);
        //判断是老设备还是新设备
        if (CommomUtil.isOldPos()) {
            DallaNex.getInstance().debug(true);
            //绑定服务
            DallaNex.getInstance().bind(this, new UMBindCallBack() {
                @Override
                public void bindSuccess() {
                    DallaNexLog.e("绑定成功！");
                    HsConnected = true;
                }

                @Override
                public void bindDisconnected() {
                    DallaNexLog.e("\n断开绑定！");
                    HsConnected = false;
                }

                @Override
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    showMessage("打印订单绑定失败");
                }
            });
        } else if (CommomUtil.isNewPos()) {
        }
        // Refund mode shows the bottom bar at once, before its response arrives. The normal path
        // leaves the bar as the layout declares it.
        if (mType != TYPE_REFUND) {
            getGoodsOrderDetails(orderId);
        } else {
            getRefundOrderDetails(orderId);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 获取订单详情
     */
    private void getGoodsOrderDetails(int orderId) {
        showLoadingDialog();
        orderManagerApi.getGoodsOrderDetails(Hawk.get("user_token", ""), orderId).enqueue(new CallBack<GetGoodsOrderDetailsDto>() {
            @Override
            public void success(GetGoodsOrderDetailsDto response) {
                dismissLoadingDialog();
                item = response;
                setUI();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 退款申请订单详情
     */
    private void getRefundOrderDetails(int orderId) {
        showLoadingDialog();
        orderManagerApi.getRefundOrderDetails(Hawk.get("user_token", ""), orderId).enqueue(new CallBack<GetGoodsOrderDetailsDto>() {
            @Override
            public void success(GetGoodsOrderDetailsDto response) {
                item = response;
                setUI();
                dismissLoadingDialog();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 设置UI
     */
    private void setUI() {
        if (item != null) {
            // Type 0 is the offline-collection case per the inline note. It hides the
            // online-payment and chat rows and skips the coupon and red-packet checks entirely.
            if (item.getType() == 0) { //线下收款
                payOnlineLayout.setVisibility(View.GONE);
                contactBuyerLayout.setVisibility(View.GONE);
            } else {
                // The row shows only for a non-empty value that is not exactly the string "0". So
                // "5" shows the row with text 5, "" and "0" hide it, and "0.00" differs from "0"
                // and shows.
                if (!StringUtil.isEmpty(item.getCouponPrice()) && !"0".equals(item.getCouponPrice())) {
                    ll_coupon_price.setVisibility(View.VISIBLE);
                    tv_coupon_price.setText(item.getCouponPrice());
                } else {
                    ll_coupon_price.setVisibility(View.GONE);
                }
                if (!StringUtil.isEmpty(item.getHongbaoPrice()) && !"0".equals(item.getHongbaoPrice())) {
                    ll_hongbao_price.setVisibility(View.VISIBLE);
                    tv_hongbao_price.setText(item.getHongbaoPrice());
                } else {
                    ll_hongbao_price.setVisibility(View.GONE);
                }
            }
            // Status 3 hides the print row. It matches none of the status branches below either,
            // so it also reaches the final else that hides the button layout.
            if (item.getStatus() == 3) {
                rl_print_order.setVisibility(View.GONE);
            }
            name.setText("收件人：" + item.getReceiverName());
            // The phone view is always hidden, and the mobile number is appended to the address
            // instead. Address "A St" with mobile "123" gives 收货地址：A St(123).
            phone.setVisibility(View.GONE);
            address.setText("收货地址：" + item.getReceiverAddress() + "(" + item.getReceiverMobile() + ")");
            shopName.setText(userName);
            orderGoods.setNeedClick(false);
            // The goods shown come from the bundle list, not from the response.
            orderGoods.setData(tradeOrderItemListBeanList);

            mailPrice.setText(StringUtil.toString("￥" + item.getPostFee()));
            actualPrice.setText(StringUtil.toString("￥" + item.getPayment()));
            billNumber.setText(StringUtil.toString(item.getBn()));
            billCreateTime.setText(item.getCreatedTime());
            payTime.setText(item.getPayTime());
            // The status picks the action button's label, visibility and click behaviour. Per the
            // inline notes, 10 is awaiting shipment and 20 is awaiting receipt. Any status other
            // than 10, 20, 30, 40 or 50 hides the whole button layout.
            int status = item.getStatus();

            if (status == 10) {    //待发货
                // The inline note marks pay types 5 to 8 as offline. For those, and in refund
                // mode, the ship button is hidden but still gets its text and listener.
                if (item.getPayType() == 5 || item.getPayType() == 6 || item.getPayType() == 7 || item.getPayType() == 8 || mType == TYPE_REFUND) {//线下支付订单
                    switchBtn.setVisibility(View.GONE);
                } else {
                    switchBtn.setVisibility(View.VISIBLE);
                }
                switchBtn.setText("发货");
                switchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new IOSAlertDialog(OrderDetailActivity.this).builder().setTitle("提示")
                                .setMsg("确定发货")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delivery status 1 or 2 ships at once through orderSend with no
                                // tracking data. Any other value opens PostGoodActivity instead.
                                if (item.getDeliveryStatus() == 1 || item.getDeliveryStatus() == 2) {
                                    orderSend(orderId, null, null);
                                } else {
                                    PostGoodActivity.open(OrderDetailActivity.this, orderId);
                                }
                            }
                        }).show();
                    }
                });
            } else if (status == 20) {   //待收货
                postGoodTimeLayout.setVisibility(View.VISIBLE);
                postGoodTime.setText(item.getConsignTime());
                switchBtn.setText("查看物流");
                if (item.getPayType() == 5 || item.getPayType() == 6 || item.getPayType() == 7 || item.getPayType() == 8) {//线下支付订单
                    switchBtn.setVisibility(View.GONE);
                } else {
                    // For online-paid orders, the logistics button appears only when the delivery
                    // status is 3.
                    if (item.getDeliveryStatus() == 3) {
                        switchBtn.setVisibility(View.VISIBLE);
                    } else {
                        switchBtn.setVisibility(View.GONE);
                    }
                }
                switchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // LogisticsActivity gets 3 in refund mode and 1 otherwise, the same choice
                        // the express_order click makes in onClick.
                        if (mType == TYPE_REFUND) {
                            LogisticsActivity.open(OrderDetailActivity.this, orderId, 3);
                        } else {
                            LogisticsActivity.open(OrderDetailActivity.this, orderId, 1);
                        }
                    }
                });
            } else if (status == 50) {
                // Status 50 only reveals the refund time and the refund detail link. The switch
                // button keeps its layout state and gets no listener here.
                applyRefundTimeLayout.setVisibility(View.VISIBLE);
                applyRefundTime.setText(item.getApplyRefundTime());
                refundDetail.setVisibility(View.VISIBLE);
            } else if (status == 30) {
                // Status 30 hides the button and sets no listener, so this label is never seen.
                switchBtn.setVisibility(View.GONE);
                switchBtn.setText("查看评论");
            } else if (status == 40) {
                if (item.getPayType() == 5 || item.getPayType() == 6 || item.getPayType() == 7 || item.getPayType() == 8 || mType == TYPE_REFUND) {//线下支付订单
                    switchBtn.setVisibility(View.GONE);
                } else {
                    switchBtn.setVisibility(View.VISIBLE);
                }
                switchBtn.setText("查看评论");
                switchBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 40 opens EvaluateActivity for this order.
                        EvaluateActivity.open(context, orderId);
                    }
                });
            } else {
                // Hiding the outer layout removes the button together with its container.
                switchBtnLayout.setVisibility(View.GONE);
            }

            // Refund mode overrides the status branches. The refund time and detail link always
            // show, and the consign time shows when CheckUtil finds it non-null. The goods list
            // gets setNeedItemStatus(false), and the express link is hidden.
            if (mType == TYPE_REFUND) {
                if (!CheckUtil.isNull(item.getConsignTime())) {
                    postGoodTimeLayout.setVisibility(View.VISIBLE);
                    postGoodTime.setText(item.getConsignTime());
                }
                applyRefundTimeLayout.setVisibility(View.VISIBLE);
                applyRefundTime.setText(item.getApplyRefundTime());
                refundDetail.setVisibility(View.VISIBLE);

                orderGoods.setNeedItemStatus(false);
                express_order.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 发货
     */
    private void orderSend(int orderId, String expressCompany, String expressCode) {
        showLoadingDialog();
        orderManagerApi.setGoodsDelivery(Hawk.get("user_token", ""), orderId, null, null).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("发货成功");
                //刷新状态
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ORDER_REFRESH));
                EventBus.getDefault().post(new MessageEvent<>(EventBusConstants.BSS_ORDER_REFRESH));
                finish();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    @OnClick({R.id.rl_print_order, R.id.contact_buyer_layout, R.id.express_order, R.id.refund_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            //打印订单
            case R.id.rl_print_order:
                // Printing needs the loaded details, so before a response arrives this tap does
                // nothing.
                if (item == null) {
                    break;
                }
                // Old devices print the JSON layout from printOtherPayContent through the bound
                // DallaNex service. New devices build a plain-text receipt and hand it to
                // MainActivity.merInfoCon.
                if (CommomUtil.isOldPos()) {
                    print(printOtherPayContent());
                } else if (CommomUtil.isNewPos()) {
                    String strPayType;
                    // Maps the pay-type code to its printed label, and unlisted codes print the
                    // same label as 8. The same table appears again in printOtherPayContent, so a
                    // label changed in one switch stays unchanged in the other.
                    switch (item.getPayType()) {
                        case 0:
                            strPayType = "钱包";
                            break;
                        case 1:
                            strPayType = "支付宝";
                            break;
                        case 2:
                            strPayType = "微信支付";
                            break;
                        case 3:
                            strPayType = "银联支付";
                            break;
                        case 4:
                            strPayType = "支付宝手机网页";
                            break;
                        case 5:
                            strPayType = "支付宝线下支付";
                            break;
                        case 6:
                            strPayType = "微信线下支付";
                            break;
                        case 7:
                            strPayType = "银联线下支付";
                            break;
                        case 8:
                            strPayType = "现金支付";
                            break;
                        case 9:
                            strPayType = "银联网页支付";
                            break;
                        case 10:
                            strPayType = "微信公众号支付";
                            break;
                        case 11:
                            strPayType = "红包支付";
                            break;
                        default:
                            strPayType = "现金支付";
                            break;
                    }
                    StringBuffer sb = new StringBuffer();
                    sb.append("\n");
                    sb.append("全民摆摊签购单");
                    sb.append("\n");
                    sb.append("交易类型（TRANS TYPE）:" + strPayType);
                    sb.append("\n");
                    // DateUtil reformats the creation time to date only.
                    sb.append("日期时间（TIME）:" + DateUtil.parseToString(item.getCreatedTime(), "yyyy-MM-dd"));
                    sb.append("\n");
                    sb.append("订单编号: " + item.getBn());
                    sb.append("\n");
                    // Normal mode prints one line per bundle item and uses the order payment as
                    // the total. Refund mode prints only the refund strings and uses the refund
                    // price as the total. Unlike the JSON receipt, this text puts the total before
                    // the coupon and red-packet lines.
                    if (mType != TYPE_REFUND) {
                        for (int i = 0; i < tradeOrderItemListBeanList.size(); i++) {
                            GetGoodsOrderListDto.TradeOrderItemListBean orderItemEntity = tradeOrderItemListBeanList.get(i);
                            sb.append("商品名称:" + orderItemEntity.getTitle() + "  " + "数量:" + orderItemEntity.getNum() + "  " + "单价:" + orderItemEntity.getPrice() + "");
                            sb.append("\n");
                        }
                    } else {
                        sb.append("商品名称:" + refundGoodName + "  " + "数量:" + refundGoodNum + "  " + "单价:" + refundGoodPrice + "");
                        sb.append("\n");
                    }

                    if (mType != TYPE_REFUND) {
                        sb.append("总价: ￥" + item.getPayment());
                    } else {
                        sb.append("总价: ￥" + refundGoodPrice);
                    }
                    sb.append("\n");

                    // Same rule as in setUI: the line is added only for a non-empty value that is
                    // not exactly "0".
                    if (!StringUtil.isEmpty(item.getCouponPrice()) && !"0".equals(item.getCouponPrice())) {
                        sb.append("所用优惠券: ￥" + item.getCouponPrice());
                        sb.append("\n");
                    }
                    if (!StringUtil.isEmpty(item.getHongbaoPrice()) && !"0".equals(item.getHongbaoPrice())) {
                        sb.append("所用红包: ￥" + item.getHongbaoPrice());
                        sb.append("\n");
                    }
                    sb.append("如有需要，请致电400 123 4567");
                    sb.append("\n");
                    sb.append("www.merchant.example");
                    sb.append("\n");
                    sb.append("******持卡人存根******");
                    sb.append("\n");
                    // With no merInfoCon the receipt is built and then dropped, with no message to
                    // the user.
                    if (MainActivity.merInfoCon != null) {
                        MainActivity.merInfoCon.sendPrintMessage(sb.toString());
                    }
                }
                break;
            //联系买家
            case R.id.contact_buyer_layout:
                // Chat needs the buyer IM id from the response, so before a response arrives this
                // tap does nothing.
                if (item == null) {
                    break;
                }
                // Opens chat with the buyer IM id and the shop name taken from the response.
                ChatActivity.open(context, item.getUserIM(), item.getShopName());
                break;
            case R.id.express_order:
                if (mType == TYPE_REFUND) {
                    LogisticsActivity.open(context, orderId, 3);
                } else {
                    LogisticsActivity.open(context, orderId, 1);
                }
                break;
            case R.id.refund_detail:
                RefundDetailActivity.open(context, orderId);
                break;
        }
    }

    /**
     * Image passed to DallaNex print(). It stays null until saveBitmap() runs.
     */
    private String imagePATH;

    /**
     * 把默认头像图片保存到磁盘上去
     */
    public void saveBitmap() {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.default_header);
        LogUtil.d("保存图片");
        String path = android.os.Environment.getExternalStorageDirectory().getPath() + "/wk/jpg1.bmp";
        File sdCardDir = Environment.getExternalStorageDirectory();
        File sdFile = new File(sdCardDir, "jpg1.bmp");
        imagePATH = sdFile.getAbsolutePath(); // 获取绝对路径
        Log.e("TAG", "imagePATH=" + imagePATH);
        try {
            // 打开文件输出流
            FileOutputStream out = new FileOutputStream(sdFile);
            // 将位图压缩的指定的输出流
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            // 刷新输出流
            out.flush();
            // 关闭流
            out.close();
            LogUtil.d("已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Passed unchanged as the spacing and font arguments of DallaNex print().
     */
    private int space = 4;
    private String fontType = "simsun.ttc";

    /**
     * 打印其他支付金额及详情
     */
    private JSONObject printOtherPayContent() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonArray.put(PrintUtils.setfreeLine("2"));
            //设置打印标题和格式
            jsonArray.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 4));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("商户名称（MERCHANT NAME）:" + item.getShopName(), 1, 2));
//设置交易类型格式
            String strPayType;
            switch (item.getPayType()) {
                case 0:
                    strPayType = "钱包";
                    break;
                case 1:
                    strPayType = "支付宝";
                    break;
                case 2:
                    strPayType = "微信支付";
                    break;
                case 3:
                    strPayType = "银联支付";
                    break;
                case 4:
                    strPayType = "支付宝手机网页";
                    break;
                case 5:
                    strPayType = "支付宝线下支付";
                    break;
                case 6:
                    strPayType = "微信线下支付";
                    break;
                case 7:
                    strPayType = "银联线下支付";
                    break;
                case 8:
                    strPayType = "现金支付";
                    break;
                case 9:
                    strPayType = "银联网页支付";
                    break;
                case 10:
                    strPayType = "微信公众号支付";
                    break;
                case 11:
                    strPayType = "红包支付";
                    break;
                default:
                    strPayType = "现金支付";
                    break;
            }
            jsonArray.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + strPayType, 1, 2));
            jsonArray.put(PrintUtils.setStringContent("日期时间（TIME）:" + DateUtil.parseToString(item.getCreatedTime(), "yyyy-MM-dd"), 1, 2));
            jsonArray.put(PrintUtils.setStringContent("订单编号: " + item.getBn(), 1, 2));

            // Goods lines follow the same mode rule as the text receipt: the bundle items
            // normally, the single refund line in refund mode.
            if (mType != TYPE_REFUND) {
                for (int i = 0; i < tradeOrderItemListBeanList.size(); i++) {
                    GetGoodsOrderListDto.TradeOrderItemListBean orderItemEntity = tradeOrderItemListBeanList.get(i);
                    jsonArray.put(PrintUtils.setStringContent(
                            "商品名称:" + orderItemEntity.getTitle() + "  " + "数量:" + orderItemEntity.getNum() + "  " + "单价:" + orderItemEntity.getPrice() + "", 1, 2));
                }
            } else {
                jsonArray.put(PrintUtils.setStringContent(
                        "商品名称:" + refundGoodName + "  " + "数量:" + refundGoodNum + "  " + "单价:" + refundGoodPrice + "", 1, 2));
            }

            if (!StringUtil.isEmpty(item.getCouponPrice()) && !"0".equals(item.getCouponPrice())) {
                jsonArray.put(PrintUtils.setStringContent("所用优惠券: ￥" + item.getCouponPrice(), 1, 2));
            }

            if (!StringUtil.isEmpty(item.getHongbaoPrice()) && !"0".equals(item.getHongbaoPrice())) {
                jsonArray.put(PrintUtils.setStringContent("所用红包: ￥" + item.getHongbaoPrice(), 1, 2));
            }

            if (mType != TYPE_REFUND) {
                jsonArray.put(PrintUtils.setStringContent(
                        "总价:  ￥" + item.getPayment(), 1, 2));
            } else {
                jsonArray.put(PrintUtils.setStringContent(
                        "总价:  ￥" + refundGoodPrice, 1, 2));
            }
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            jsonArray.put(PrintUtils.setfreeLine("2"));
            jsonArray.put(PrintUtils.setStringContent("如有需要，请致电400 123 4567", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("www.merchant.example", 2, 2));
            jsonArray.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            jsonArray.put(PrintUtils.setfreeLine("3"));

            // The array is attached last. After a JSONException the returned object carries no
            // "spos" key at all, not a partial list.
            jsonObject.put("spos", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    boolean isUnBind = false;
    /**
     * Connection flag shared by the bind callbacks in init, which set it, and print(), which
     * checks it.
     */
    private boolean HsConnected = false;

    /**
     * 打印
     */
    public void print(JSONObject jsonObject) {
        if (!HsConnected) {
            LogUtil.d("绑定断开或者绑定失败");
        } else {
            DallaNex.getInstance().print(jsonObject.toString(), imagePATH, fontType, space, new BasePrintCallback() {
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
                }

                @Override
                public void onError(int code, String msg) throws RemoteException {
                    LogUtil.d("onError code=" + code + "msg=" + msg);
                    showMessage(msg + "");
                    Message message = new Message();
                    message.what = 3;
                    message.obj = msg;
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (CommomUtil.isOldPos()) {
            try {
                DallaNex.getInstance().stopSearchCard(null);
                DallaNex.getInstance().unBind();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (CommomUtil.isNewPos()) {

        }
    }
}
