/*
 * Loads one order's details from the server, shows them, and lets the user ship, track, contact
 * the buyer or print a receipt. open packs the list-row DTO into a bundle, and onGetBundle reads
 * it back. init binds the print plugin when CommomUtil reports an old POS, then creates the API
 * and starts the fetch. The success callback stores the response in item and calls setUI, which
 * fills the views and wires the codes grid and the logistics button by order status. onClick and
 * the print path both read item and check it for null; onDestroy unbinds the plugin and clears the
 * static instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.activity.chat.ChatActivity;
import com.zallavan.business.adapter.GridViewAdapter;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.ordermanager.GetGoOrderDetailsDto;
import com.zallavan.business.dto.ordermanager.GetGoOrderListDto;
import com.zallavan.business.enums.PayType;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.widget.AutoHeightGridView;
import com.zallavan.business.widget.GoodsListView;
import com.library.activity.BasicActivity;
import com.library.utils.GlideUtil;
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
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one order's details. Printing goes through the DallaNex plugin on old POS terminals and
 * through MainActivity.merInfoCon on new ones.
 */
public class PanicOrderDetailActivity extends BaseActivity {

    /**
     * Row from the order list, passed in by open; setUI takes the shop name, the status for the
     * button and the order id from it, not from item.
     */
    private GetGoOrderListDto getGoOrderListDto;

    /**
     * Assigned by the generated injector; each id must be present in the inflated layout, or
     * injection fails.
     */
    @InjectView(R.id.rl_print_order)
    RelativeLayout rl_print_order;
    @InjectView(R.id.ll_deliver)
    LinearLayout ll_deliver;

    @InjectView(R.id.name)
    TextView name; //收件人姓名

    @InjectView(R.id.address)
    TextView address;

    @InjectView(R.id.shop_name)
    TextView shopName;  //店铺名称

    @InjectView(R.id.order_goods)
    GoodsListView orderGoods;

    @InjectView(R.id.bill_number)
    TextView billNumber;

    @InjectView(R.id.bill_create_time)
    TextView billCreateTime;

    @InjectView(R.id.pay_time)
    TextView payTime;

    @InjectView(R.id.post_good_time_layout)
    LinearLayout postGoodTimeLayout;

    @InjectView(R.id.apply_refund_time_layout)
    LinearLayout applyRefundTimeLayout;

    @InjectView(R.id.refund_detail)
    TextView refundDetail;

    @InjectView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @InjectView(R.id.contact_buyer_layout)
    LinearLayout contact_buyer_layout;
    @InjectView(R.id.goods_img)
    ImageView goodIma;
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.buy_number)
    TextView buyNum;
    @InjectView(R.id.goods_money)
    TextView goodMoney;
    @InjectView(R.id.lucky_code)
    TextView myLuckCode;
    @InjectView(R.id.gridview)
    AutoHeightGridView mGridView;
    @InjectView(R.id.expansion_icon)
    ImageView mMoreImg;

    @InjectView(R.id.buy_count)
    TextView buyCount;
    @InjectView(R.id.total_commodity)
    TextView totalCommodity;
    @InjectView(R.id.distribution_cost)
    TextView distributionCost;
    @InjectView(R.id.order_reduction)
    TextView orderReduction;
    @InjectView(R.id.total_order)
    TextView totalOrder;
    @InjectView(R.id.payment_method)
    TextView paymentMethod;
    @InjectView(R.id.express_information)
    TextView expressInformation;

    /**
     * Its label and listener depend on the list row's status, as set in setUI.
     */
    @InjectView(R.id.btn_logistics)
    Button btn_logistics;

    private OrderManagerApi orderManagerApi;
    /**
     * Null until getGoOrderDetails succeeds, and it stays null if the request fails.
     */
    private GetGoOrderDetailsDto item;

    /**
     * Toggle state of the codes grid; setUI resets it to false on each run, and each mMoreImg
     * click flips it.
     */
    private boolean isExpan;

    private static final int TYPE_REFUND = 0x11;
    private int mType = -1;

    /**
     * The key "getGoOrderListDto" must match the one onGetBundle reads; the DTO travels through
     * the bundle as a Serializable.
     */
    public static void open(BasicActivity context, GetGoOrderListDto getGoOrderListDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("getGoOrderListDto", getGoOrderListDto);
        context.startActivity(bundle, PanicOrderDetailActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing bundle or key leaves getGoOrderListDto null, and getGoOrderDetails then fails
        // when it calls getId().
        if (bundle != null) {
            getGoOrderListDto = (GetGoOrderListDto) bundle.getSerializable("getGoOrderListDto");
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_panicorder_detail;
    }

    /**
     * Static handle to the live screen; it is set in init and cleared in onDestroy only while it
     * still points to this instance.
     */
    public static PanicOrderDetailActivity instance;

    @Override
    protected void init() {
        instance = this;

        // Only the old terminal binds the plugin. HsConnected tracks the bind so print() refuses
        // to print before bindSuccess or after bindDisconnected.
        if (CommomUtil.isOldPos()) {
            DallaNex.getInstance().debug(true);//调试标志
            DallaNex.getInstance().bind(this, new UMBindCallBack() {

                @Override
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    showMessage("打印订单绑定失败");
                }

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
            });
        } else if (CommomUtil.isNewPos()) {
        }
        // The API must exist before the fetch starts, because getGoOrderDetails uses it right
        // away.
        orderManagerApi = Http.http.createApi(OrderManagerApi.class);
        getGoOrderDetails();
    }

    private void getGoOrderDetails() {
        showLoadingDialog();
        // The token comes from Hawk with an empty-string default, so the request is still sent
        // when no token is stored.
        orderManagerApi.getGoOrderDetails(Hawk.get("user_token", ""), getGoOrderListDto.getId()).enqueue(new CallBack<GetGoOrderDetailsDto>() {
            @Override
            public void success(GetGoOrderDetailsDto response) {
                dismissLoadingDialog();
                item = response;
                setUI();
            }

            @Override
            public void fail(int code) {
                // On failure only the dialog closes; item keeps its value and setUI is not called,
                // so the views keep their layout defaults.
                dismissLoadingDialog();
            }
        });
    }

    private void setUI() {
        if (item != null) {
            // The delivery block is hidden for detail status 4. This check uses item's status,
            // while the button logic below uses the list row's status.
            if (item.getStatus() == 4) {
                ll_deliver.setVisibility(View.GONE);
            } else {
                ll_deliver.setVisibility(View.VISIBLE);
            }
            name.setText("收件人：" + item.getReceiverName());
            address.setText("收货地址：" + item.getReceiverAddress() + "(" + item.getReceiverMobile() + ")");
            shopName.setText(getGoOrderListDto.getNickname());
            GlideUtil.loadPicture(item.getPic(), goodIma, R.mipmap.default_icon, R.mipmap.default_icon);
            mTitle.setText(item.getName());
            // The quantity label is fixed at x1; the purchase count from item goes into buyCount
            // instead.
            buyNum.setText("x1");
            myLuckCode.setText("中奖号码：" + item.getLuckNumber());
            goodMoney.setText("￥" + item.getPrice());
            buyCount.setText("购买次数：" + item.getNum());
            totalCommodity.setText("￥" + item.getPrice());
            distributionCost.setText("￥" + item.getPostFee());
            orderReduction.setText("￥" + item.getDiscountFee());
            totalOrder.setText("￥" + item.getPayment());
            billCreateTime.setText(item.getCreatedTime());
            payTime.setText(item.getPayTime());
            expressInformation.setText(item.getExpressCompany());
            // Every PayType is compared, and the last match sets the text; with no match,
            // paymentMethod keeps whatever text it already had.
            for (PayType p : PayType.values()) {
                if (p.getPayTypeCode() == item.getPayType()) {
                    paymentMethod.setText(p.getPayTypeName());
                }
            }
            String codes = item.getCODES();

            // Drops the first and last characters, then splits on commas. For example,
            // "[12,34,56]" gives 12, 34 and 56, and "[]" gives a single empty entry. Spaces after
            // commas stay in the entries, and a string shorter than two characters makes substring
            // throw.
            String pre = codes.substring(1, codes.length() - 1);
            String[] split = pre.split(",");
            final List<String> datas = new ArrayList<>();
            final List<String> data = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                datas.add(split[i]);
            }
            isExpan = false;
            // The adapter starts out holding every code in datas.
            final GridViewAdapter gridViewAdapter = new GridViewAdapter(datas, context);
            mGridView.setAdapter(gridViewAdapter);
            // data collects the codes from index 8 onward: with 11 codes it gets indices 8 to 10,
            // three entries. With 8 or fewer codes it stays empty, and mMoreImg keeps its layout
            // visibility.
            if (datas.size() > 8) {
                mMoreImg.setVisibility(View.VISIBLE);
                for (int i = 8; i < datas.size(); i++) {
                    data.add(datas.get(i));
                }
            }
            // Clicks alternate: the first passes datas to the adapter's add, the next passes data
            // to remove, and isExpan flips each time.
            mMoreImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isExpan) {
                        gridViewAdapter.add(datas);
                        isExpan = true;
                    } else {
                        gridViewAdapter.remove(data);//刷新移除
                        isExpan = false;
                    }
                }
            });
            // setOnClickListener here replaces the injector's listener. For status 3 no branch
            // runs, so the injected listener stays and a click reaches onClick, which also opens
            // logistics.
            if (getGoOrderListDto.getStatus() == 1 || getGoOrderListDto.getStatus() == 4) {
                btn_logistics.setText("发货");
                btn_logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 4 only shows a message that the buyer has no shipping address;
                        // status 1 asks for confirmation before opening DeliverGoodActivity with
                        // the order id.
                        if (getGoOrderListDto.getStatus() == 4) {
                            showMessage("用户未填写收货地址");
                        } else {
                            new IOSAlertDialog(PanicOrderDetailActivity.this).builder().setTitle("提示").setMsg("确定发货").setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DeliverGoodActivity.open(PanicOrderDetailActivity.this, getGoOrderListDto.getId());
                                }
                            }).show();
                        }
                    }
                });
            } else if (getGoOrderListDto.getStatus() == 2) {
                // Status 2 shows both time rows and turns the button into a link to logistics with
                // type 2.
                postGoodTimeLayout.setVisibility(View.VISIBLE);
                applyRefundTimeLayout.setVisibility(View.VISIBLE);//申请退款时间
                btn_logistics.setText("查看物流");
                btn_logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.open(context, getGoOrderListDto.getId(), 2);
                    }
                });
            } else if (getGoOrderListDto.getStatus() == 3) {
                // 状态3保持按钮原样
            } else {
                // Any status other than 1 to 4 hides the button entirely.
                btn_logistics.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves all the injected clicks and dispatches on the view id. refund_detail is
     * in the annotation list but has no case, so its clicks fall through with no effect.
     */
    @Override
    @OnClick({R.id.rl_print_order, R.id.contact_buyer_layout, R.id.express_order, R.id.btn_logistics, R.id.refund_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_print_order: {
                // Nothing can be printed before the details have loaded.
                if (item == null) {
                    break;
                }
                // Old terminals print the JSON layout through the plugin; new terminals send plain
                // text through MainActivity.merInfoCon.
                if (CommomUtil.isOldPos()) {
                    print(printOtherPayContent());
                } else if (CommomUtil.isNewPos()) {
                    String strPayType = null;
                    // Uses the same code-to-label mapping as printOtherPayContent; an unknown code
                    // falls to the default, which gets the same label as code 8.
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
                    sb.append("\n").append("全民摆摊签购单").append("\n");
                    sb.append("交易类型（TRANS TYPE）:" + strPayType).append("\n");
                    sb.append("日期时间（TIME）:" + item.getCreatedTime()).append("\n");
                    sb.append("商品名称:" + item.getName() + "  " + "数量:" + item.getNum() + "  " + "单价:" + item.getPrice()).append("\n");
                    sb.append("总价:" + "  ￥" + item.getPayment()).append("\n");

                    sb.append("如有需要，请致电400 555 0100").append("\n");
                    sb.append("www.stall.example").append("\n");
                    sb.append("******持卡人存根******").append("\n");
                    // When merInfoCon is null, the receipt text is built and then dropped without
                    // any message to the user.
                    if (MainActivity.merInfoCon != null) {
                        MainActivity.merInfoCon.sendPrintMessage(sb.toString());
                    }
                }
                break;
            }
            case R.id.contact_buyer_layout: {//联系买家
                // Chat needs the buyer's IM id. The id passed on gets a "0" appended to it, and
                // the shop name comes from item.
                if (item == null || StringUtil.isEmpty(item.getIM())) {
                    showMessage("查询不到该买家信息");
                } else {
                    ChatActivity.open(context, item.getIM() + "0", item.getShopName());
                }
                break;
            }
            // Both cases open logistics with the list row's id and type 2, the same call setUI
            // makes for status 2.
            case R.id.express_order://查看物流
                LogisticsActivity.open(context, getGoOrderListDto.getId(), 2);
                break;
            case R.id.btn_logistics:

                LogisticsActivity.open(context, getGoOrderListDto.getId(), 2);
                break;
        }
    }

    /**
     * Set true by bindSuccess and false by bindDisconnected. It is checked at the start of print().
     */
    private boolean HsConnected = false;
    private int space = 4;//行间距空行数
    private String fontType = "simsun.ttc";//打印所用字体文件

    /**
     * Decodes default_header, writes it PNG-encoded to jpg1.bmp at the external storage root, and
     * records that path in imagePATH for print() to hand to the plugin. Any write error is only
     * printed, and imagePATH is set before the write, even when the write fails.
     */
    public void saveBitmap() {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.default_header);


        LogUtil.d("保存图片");
        String s = Environment.getExternalStorageDirectory().getPath() + "/wk/jpg1.bmp";
        File sdCardDir = Environment.getExternalStorageDirectory();//获取SDCard目录
        File sdFile = new File(sdCardDir, "jpg1.bmp");
        imagePATH = sdFile.getAbsolutePath();
        Log.e("TAG", "imagePATH=" + imagePATH);
        try {
            FileOutputStream out = new FileOutputStream(sdFile);
            bm.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            LogUtil.d("已经保存");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();

        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Stays null until saveBitmap runs.
     */
    private String imagePATH;

    /**
     * Builds the old-terminal receipt as a JSON object whose "spos" array lists the print lines in
     * order, each made by a PrintUtils helper. It requires item to be non-null. If a put throws
     * JSONException, jo comes back without the "spos" key, because that key is added last.
     */
    private JSONObject printOtherPayContent() {
        JSONObject jo = new JSONObject();
        JSONArray js = new JSONArray();
        try {
            js.put(PrintUtils.setfreeLine("2"));
            js.put(PrintUtils.setStringContent("全民摆摊", 2, 4));
            js.put(PrintUtils.setfreeLine("2"));
            js.put(PrintUtils.setStringContent("商户名称（MERCHANT NAME）:" + item.getShopName(), 1, 2));
            String strPayType = null;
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
            // The label comes from the same code-to-label mapping as the new-terminal receipt, so
            // both receipts name the payment the same way.
            js.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + strPayType, 1, 2));
            js.put(PrintUtils.setStringContent("日期时间（TIME）:" + item.getCreatedTime(), 1, 2));
            js.put(PrintUtils.setStringContent("商品名称:" + item.getName() + "  " + "数量:" + item.getNum() + "  " + "单价:" + item.getPrice(), 1, 2));
            js.put(PrintUtils.setStringContent("总价:" + "  ￥" + item.getPayment(), 1, 2));
            js.put(PrintUtils.setfreeLine("2"));
            js.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            js.put(PrintUtils.setfreeLine("2"));
            js.put(PrintUtils.setStringContent("如有需要，请致电400 555 0100", 2, 2));
            js.put(PrintUtils.setStringContent("www.stall.example", 2, 2));
            js.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            js.put(PrintUtils.setfreeLine("3"));
            jo.put("spos", js);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public void print(JSONObject jo) {
        // Without a successful bind, the request is only logged and is not queued for later.
        if (HsConnected == false) {
            LogUtil.d("绑定断开或者绑定失败");
            return;
        }
        //参数 第一个参数为要打印的jo,第二个为打印成图片所存地址,第三个为字体类型 第四个为行间距 第五个为printCallback回调
        DallaNex.getInstance().print(jo.toString(), imagePATH, fontType, space, new BasePrintCallback() {

            @Override
            public void onStart() throws RemoteException {
                LogUtil.d("onStart");
                Message msg = new Message();
                msg.what = 1;
            }

            @Override
            public void onFinish() throws RemoteException {
                LogUtil.d("onFinish");
                Message msg = new Message();
                msg.what = 2;
            }

            // The plugin's error text is shown to the user as well as logged.
            @Override
            public void onError(int code, String msg) throws RemoteException {
                LogUtil.d("onError code=" + code + "msg=" + msg);
                showMessage("" + msg);
                Message message = new Message();
                message.what = 3;//回调失败
                message.obj = msg;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guard keeps an older instance that is destroyed after a newer one started from
        // clearing the newer reference.
        if (instance == this) {
            instance = null;
        }
        // Mirrors init: only the old terminal was bound, so only it stops card search and unbinds.
        // A RemoteException from either call is only printed.
        if (CommomUtil.isOldPos()) {
            try {
                DallaNex.getInstance().stopSearchCard(null);// 停止寻卡
                DallaNex.getInstance().unBind();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (CommomUtil.isNewPos()) {

        }
    }
}
