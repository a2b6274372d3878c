/*
 * Shows one order's items in a paged list and lets the user edit quantities, delete items, apply a
 * discount and take payment, then prints a receipt. orederItemList fills orderList and the header
 * totals from the server, and posts to handler, which builds or refreshes the list adapter. The
 * adapter calls back through the Option methods, which change orderList rows in place until
 * orderEdit sends them. Each pay option sets payType and transType, which later callbacks read;
 * scan, cash and old-device card payments end in getPrintSign, which picks a receipt by payType
 * and device kind. On old devices the payment plugin is bound in init, and HsConnected records
 * whether printing can use it.
 */
package com.zallavan.business.activity.business.main.gather;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallavan.business.R;
import com.zallavan.business.activity.business.MainActivity;
import com.zallavan.business.adapter.AddGoodOrderDetailAdpter;
import com.zallavan.business.api.GatherApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.business.OrderEditJson;
import com.zallavan.business.dto.gather.GetOrderItemListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.JsonUtil;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.utils.ToastUtils;
import com.library.utils.AppConstants;
import com.library.utils.BigDecimalUtil;
import com.library.utils.CheckUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.bean.BankCardPayRequest;
import com.dallanex.payplugin.bean.BankCardPayResponse;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBankCardPayCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.handle.PrintUtils;
import com.dallanex.payplugin.util.DallaNexLog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the adapter's Option callbacks lets row buttons change orderList directly. Every
 * visible change is redrawn by posting message 0 to handler instead of touching the adapter here.
 */
public class OrderDetailActivity extends BaseActivity implements AddGoodOrderDetailAdpter.Option{

    /**
     * Set in init and cleared in onDestroy only while it still points at this activity, so
     * destroying an older instance does not clear a newer one.
     */
    public static OrderDetailActivity instance;
    @InjectView(R.id.refresh)
    RefreshLayout refresh;
    @InjectView(R.id.lv_order)
    ListView lv_order;
    @InjectView(R.id.tv_edit_done)
    TextView tv_edit_done;
    @InjectView(R.id.tv_order_number)
    TextView tv_order_number;
    @InjectView(R.id.et_assistant_number)
    EditText et_assistant_number;
    @InjectView(R.id.tv_order_total_money)
    TextView tv_order_total_money;
    @InjectView(R.id.tv_order_adjust_money)
    TextView tv_order_adjust_money;
    @InjectView(R.id.tv_goods_count)
    TextView tv_goods_count;
    private GatherApi gatherApi = null;
    /**
     * Page last requested. orederItemList(1) resets it to 1, pull-up increments it before loading,
     * and a failed load steps it back so the next pull-up asks for the same page again.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * The adapter is built on this same list object, so in-place changes appear after
     * notifyDataSetChanged or after handler sets a new adapter.
     */
    private List<GetOrderItemListDto.OrderItemListBean> orderList = new ArrayList<>();
    private AddGoodOrderDetailAdpter addGoodOrderDetailAdpter;
    /**
     * Request code for the scan screen; a RESULT_OK answer carries the scanned payment code under
     * "result".
     */
    public static final int REQUEST_SCAN_PRODUCT = 5000;
    /**
     * Request code for the cashier intent; its answer counts as paid only when the "success" extra
     * is the string "true".
     */
    public static final int REQ_CODE = 9452;
    /**
     * Set by both pull directions; the next successful load reads it to leave edit mode and reset
     * the button label, then clears it.
     */
    private boolean isRefresh;
    /**
     * True while the list is in edit mode; the discount and pay buttons refuse to act until it is
     * cleared by a successful save.
     */
    private boolean isEdit;
    private String orderId;
    /**
     * Sum of price × num over the loaded rows, recomputed after every load and each time the
     * discount dialog opens. It is a local figure and separate from the server's payMoney.
     */
    private BigDecimal totalMoney = new BigDecimal("0");
    private int totalCount;
    /**
     * Server discount from getDiscountFee; totals shown by reViewData and printed on receipts
     * subtract it from totalMoney.
     */
    private BigDecimal discountMoney = new BigDecimal("0");
    private IOSAlertDialog deleteDialog;
    private AlertDialog adjustPriceDialog;
    private TextView tv_after_adjust_money;
    private EditText et_adjust_money;
    private TextView tv_adjust_money_cancel;
    private TextView tv_adjust_money_confirm;
    /**
     * Written by the discount field's watcher. It starts false, so confirm does nothing until an
     * amount within the 50% limit has been typed.
     */
    private boolean isCanApplyAdjustMoney;
    private List<OrderEditJson> orderEditJsonList = new ArrayList<>();
    private GetOrderItemListDto gatherOrderDetailDto;
    private String userAccount;
    private AlertDialog payDialog;
    /**
     * Amount to charge as returned by the server's getPayment. The card and cashier-intent paths
     * charge this value, not totalMoney.
     */
    private BigDecimal payMoney = new BigDecimal("0");
    private ImageView iv_pay_bytime;
    private ImageView iv_pay_wechat;
    private ImageView iv_pay_alipay;
    private ImageView iv_pay_money;
    private ImageView iv_pay_union_scan;
    private ImageView iv_pay_union_swing;
    private TextView tv_cancel;
    /**
     * Channel code set by the pay buttons: 1 for iv_pay_wechat, 2 or 5 for iv_pay_alipay on old or
     * new devices, 3 for iv_pay_union_swing and 4 for iv_pay_money. payBefore and scanPayment send
     * it, and getPrintSign branches on 3.
     */
    private int payType;
    /**
     * Written only from the plugin's bind callbacks; print sends to the printer only while this is
     * true.
     */
    private boolean HsConnected = false;// 绑定连接状态
    private int space = 4;// 行间距
    /**
     * Font name and the line spacing above are passed unchanged into the plugin's print call
     * together with imagePATH.
     */
    private String fontType = "simsun.ttc";
    private AlertDialog uionPayTipsDialog;
    private ImageView iv_nion_pay_tips;


    /**
     * Last successful card payment response; refund unbinds the plugin only when this is set.
     */
    public BankCardPayResponse bankCardPayResponse;

    /**
     * Every server call in this activity sends orderId, so a bundle without that key leaves all of
     * them with a null id.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        orderId = bundle.getString("orderId");
        tv_order_number.setText("订单编号: " + orderId);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_order_detail;
    }

    /**
     * Sets up the API and refresh layout, binds the payment plugin on old devices, then loads page
     * one. The bind result arrives later through the callback, so HsConnected stays false until
     * bindSuccess runs.
     */
    @Override
    protected void init() {
        instance = this;
        gatherApi = Http.http.createApi(GatherApi.class);
        RefreshLayoutSet.set(refresh);
        refresh.setDirection(RefreshLayoutDirection.BOTH);
        refresh.setOnRefreshListener(refreshListener);
        discountMoney = new BigDecimal("0");
        // 旧机型绑定银联刷卡支付服务，新机型不需要绑定
        if (CommomUtil.isOldPos()) {
            //开启银联刷卡支付的debug信息
            DallaNex.getInstance().debug(true);
            //开始绑定银联刷卡支付
            DallaNex.getInstance().bind(this, new UMBindCallBack() {
                // 银联绑定失败回调
                @Override
                public void bindException(Exception e) {
                    DallaNexLog.e("绑定失败！" + e.getMessage());
                    showMessage("银联支付绑定失败");
                }

                // 银联绑定成功回调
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
        // Passing 1 makes the load reset pageNum and replace orderList instead of appending to it.
        orederItemList(1);
    }

    /**
     * Loads one page of items for orderId. A pageNumber of 1 resets pageNum; any other value is
     * ignored and the current pageNum is used, so a caller wanting the next page must increment
     * pageNum first, as the pull-up listener does.
     */
    private void orederItemList(int pageNumber) {
        // This loading dialog is closed by handler, which both success and fail reach by posting
        // message 0.
        showLoadingDialog();
        if (pageNumber == 1){
            pageNum = pageNumber;
        }
        gatherApi.getOrederItemList(Hawk.get("user_token", ""), orderId, pageNum).enqueue(new CallBack<GetOrderItemListDto>() {
            @Override
            public void success(GetOrderItemListDto response) {
                gatherOrderDetailDto = response;
                refresh.setRefreshing(false);
                // payMoney and discountMoney come straight from the server and drive the header
                // text, while totalMoney below is summed locally from the rows.
                payMoney = response.getPayment();
                discountMoney = response.getDiscountFee();
                tv_order_total_money.setText("￥" + String.valueOf(payMoney));
                tv_order_adjust_money.setText("￥" + String.valueOf(discountMoney));
                tv_goods_count.setText("" + response.getItemnum());
                // 判断是否是最后一页
                if (response.getCurPage() >= response.getTotalPage()) {
                    refresh.setDirection(RefreshLayoutDirection.TOP);
                } else {
                    refresh.setDirection(RefreshLayoutDirection.BOTH);
                }
                // 第一页时先清空列表，其余页追加数据
                if (pageNum == 1) {
                    orderList.clear();
                    orderList.addAll(response.getOrderItemList());
                } else {
                    orderList.addAll(response.getOrderItemList());
                }
                tv_order_number.setText("订单编号: " + orderId);
                // Sums price × num over every loaded row across pages; for example rows 12.50 × 2
                // and 3.00 × 1 give 28.00.
                totalMoney = new BigDecimal("0");
                for (int i = 0; i < orderList.size(); i++) {
                    totalMoney = totalMoney.add(orderList.get(i).getPrice().multiply(new BigDecimal("" + orderList.get(i).getNum())));
                }
                // Only loads started by a pull leave edit mode here; loads started by save, delete
                // or discount keep isEdit as their own code set it.
                if (isRefresh) {
                    isEdit = false;
                    tv_edit_done.setText("编辑");
                    isRefresh = false;
                }
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                refresh.setRefreshing(false);
                // A failed page load undoes the pull-up increment so the same page is requested
                // next time; page 1 is never stepped below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                handler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Handles the edit toggle and the two buttons that need a saved order. Discount and pay both
     * first check a non-empty staff number with checkAssest and open their dialog only if that
     * call succeeds.
     */
    @OnClick({R.id.rl_edit_done, R.id.tv_apply_adjust_price, R.id.tv_pay_money})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_done:
                // 编辑按钮
                if (!isEdit) {
                    // 设置为编辑状态
                    for (int i = 0; i < orderList.size(); i++) {
                        orderList.get(i).setEdit(true);
                    }
                    handler.sendEmptyMessage(0);
                    tv_edit_done.setText("完成");
                    isEdit = true;
                } else {
                    // 设置为完成状态
                    orderEdit();
                }
                break;
            case R.id.tv_apply_adjust_price:
                // Returns without any request while isEdit is true; the user must press done first
                // so the order is saved.
                if (isEdit){
                    showMessage("请先保存订单编辑");
                    return;
                }
                // An empty staff number skips the check and opens the dialog at once. On a failed
                // check only the loading dialog closes and nothing opens.
                if (!StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                    showLoadingDialog();
                    gatherApi.checkAssest(Hawk.get("user_token",""), et_assistant_number.getText().toString().trim()).enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            dismissLoadingDialog();
                            showAdjustPriceDialog();
                        }
                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });
                } else {
                    showAdjustPriceDialog();
                }
                break;
            case R.id.tv_pay_money:
                // Same rule as the discount button: no payment while rows are still being edited.
                if (isEdit){
                    showMessage("请先保存订单编辑");
                    return;
                }
                if (!StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                    showLoadingDialog();
                    gatherApi.checkAssest(Hawk.get("user_token",""), et_assistant_number.getText().toString().trim()).enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            dismissLoadingDialog();
                            showPayDialog();
                        }
                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });
                } else {
                    showPayDialog();
                }
                break;
        }
    }

    /**
     * Sends the current quantity of every loaded row as a JSON list with skuId, itemId and num,
     * all as strings. On success edit mode ends and page one is reloaded, which replaces orderList
     * with the server's data. On failure the rows keep their local counts and stay in edit mode.
     */
    private void orderEdit() {
        // Cleared first so repeated saves do not send earlier rows twice.
        orderEditJsonList.clear();
        for (int i = 0; i < orderList.size(); i++) {
            OrderEditJson orderEditJson = new OrderEditJson();
            // The row's skuId is stored in the stuId field of the JSON entry.
            orderEditJson.setStuId("" + orderList.get(i).getSkuId());
            orderEditJson.setItemId("" + orderList.get(i).getItemId());
            orderEditJson.setNum("" + orderList.get(i).getNum());
            orderEditJsonList.add(orderEditJson);
        }
        String orderItemsJson = JsonUtil.toJson(orderEditJsonList);

        showLoadingDialog();
        gatherApi.orderEdit(Hawk.get("user_token", ""),orderId, orderItemsJson).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("订单编辑成功");
                handler.sendEmptyMessage(0);
                tv_edit_done.setText("编辑");
                isEdit = false;
                orederItemList(1);
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Lowers a row's num by one but never below 1; removing a row goes through delete instead.
     * Only orderList changes, and the server sees it on the next orderEdit.
     */
    @Override
    public void subtract(int position) {
        if (orderList.get(position).getNum() > 1) {
            orderList.get(position).setNum(orderList.get(position).getNum() - 1);
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * No upper bound; the new count stays local until orderEdit sends it.
     */
    @Override
    public void add(int position) {
        orderList.get(position).setNum(orderList.get(position).getNum() + 1);
        handler.sendEmptyMessage(0);
    }

    /**
     * Stores a typed count without posting to handler, so nothing is redrawn here; the count is
     * sent on the next orderEdit.
     */
    @Override
    public void saveData(int position, int count) {
        orderList.get(position).setNum(count);

    }

    /**
     * Clicking a row that is already in edit mode saves all rows through orderEdit. Otherwise it
     * puts just that row, and the screen, into edit mode; the top button label is not changed
     * here.
     */
    @Override
    public void itemClick(int position) {
        if (orderList.get(position).isEdit()) {
            orderEdit();
        } else {
            isEdit = true;
            orderList.get(position).setEdit(true);
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Asks for confirmation, then deletes the row's skuId from the order on the server. The
     * listener captures position, so it must still name the same row when confirm is pressed.
     */
    @Override
    public void delete(int position) {
        deleteDialog = new IOSAlertDialog(this).builder().setTitle("提示").setMsg("确定删除")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gatherApi.itemDelete(Hawk.get("user_token",""),orderId, orderList.get(position).getSkuId()).enqueue(new CallBack<Object>() {
                            @Override
                            public void success(Object response) {
                                dismissLoadingDialog();
                                showMessage("删除成功");
                                // The row is removed locally first so isEdit can be worked out
                                // from the remaining rows before the page-one reload replaces the
                                // list.
                                orderList.remove(position);
                                // isEdit ends true only if any remaining row still has its edit
                                // flag; for example, deleting the only row being edited turns edit
                                // mode off.
                                boolean edit = false;
                                for (GetOrderItemListDto.OrderItemListBean orderItemListBean : orderList){
                                    if (orderItemListBean.isEdit()) {
                                        edit = true;
                                    }
                                }
                                isEdit = edit;
                                handler.sendEmptyMessage(0);
                                orederItemList(1);
                            }
                            @Override
                            public void fail(int code) {
                                dismissLoadingDialog();
                            }
                        });
                    }
                });
        deleteDialog.show();
    }

    /**
     * Recomputes totalMoney and the item count from the local rows and shows totalMoney minus the
     * server discount; for example 28.00 with a 5.00 discount shows ￥23.00.
     */
    private void reViewData() {
        totalMoney = new BigDecimal("0");
        totalCount = 0;
        for (int i = 0; i < orderList.size(); i++) {
            totalMoney = totalMoney.add(orderList.get(i).getPrice().multiply(new BigDecimal("" + orderList.get(i).getNum())));
            totalCount += orderList.get(i).getNum();
        }
        tv_order_total_money.setText("￥" + totalMoney.subtract(discountMoney));
        tv_goods_count.setText("" + totalCount);
    }

    /**
     * 修改价格dialog
     */
    private void showAdjustPriceDialog() {
        // The dialog and its text watcher are built once and reused. Later opens only recompute
        // totalMoney, reset the preview and clear the input, which also runs the watcher with
        // empty text.
        if (adjustPriceDialog == null) {
            LinearLayout adjustPriceDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_business_adjust_price, null);
            tv_adjust_money_cancel = (TextView) adjustPriceDialogLayout.findViewById(R.id.tv_adjust_money_cancel);
            tv_adjust_money_confirm = (TextView) adjustPriceDialogLayout.findViewById(R.id.tv_adjust_money_confirm);
            tv_after_adjust_money = (TextView) adjustPriceDialogLayout.findViewById(R.id.tv_after_adjust_money);
            et_adjust_money = (EditText) adjustPriceDialogLayout.findViewById(R.id.et_adjust_money);

            // totalMoney is recomputed here so the 50% limit checked by the watcher uses the
            // current rows.
            totalMoney = new BigDecimal("0");
            for (int i = 0; i < orderList.size(); i++) {
                totalMoney = totalMoney.add(orderList.get(i).getPrice().multiply(new BigDecimal("" + orderList.get(i).getNum())));
            }
            et_adjust_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text or a leading dot shows the undiscounted total without parsing,
                    // which keeps an input such as a lone "." away from new BigDecimal.
                    // isCanApplyAdjustMoney keeps its previous value in this case.
                    if (StringUtil.isEmpty(s.toString()) || s.length() == 0 || s.toString().startsWith(".")) {
                        tv_after_adjust_money.setText("￥" + String.valueOf(totalMoney));
                        return;
                    }
                    // This local value shadows the field; the field keeps the server's discount
                    // until the next load.
                    BigDecimal discountMoney = new BigDecimal(s.toString());
                    // compareTo returning 1 means strictly greater, so exactly half is allowed:
                    // with totalMoney 28.00 the limit is 14.000, so 14 passes and 14.01 is refused
                    // with a message.
                    if (discountMoney.compareTo(totalMoney.multiply(new BigDecimal("0.5"))) == 1) {
                        isCanApplyAdjustMoney = false;
                        tv_after_adjust_money.setText("￥" + String.valueOf(totalMoney));
                        showMessage("优惠额度不能超过订单金额的50%");
                    } else {
                        isCanApplyAdjustMoney = true;
                        tv_after_adjust_money.setText("￥" + totalMoney.subtract(discountMoney));
                    }
                }
            });
            tv_after_adjust_money.setText("￥" + totalMoney);
            tv_adjust_money_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adjustPriceDialog.dismiss();
                }
            });
            tv_adjust_money_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm does nothing while the last typed amount was over the limit. A
                    // non-empty staff number must pass CheckUtil.checkPhone; when it fails, the
                    // dialog is already dismissed and no request is sent.
                    if (isCanApplyAdjustMoney) {
                        String discountFee = et_adjust_money.getText().toString().trim();
                        if (StringUtil.isEmpty(discountFee)) {
                            showMessage("请输入优惠额度");
                        } else {
                            adjustPriceDialog.dismiss();
                            if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                                // A blank staff number is sent to applyDiscount as null, not as an
                                // empty string.
                                userAccount = null;
                            } else {
                                userAccount = et_assistant_number.getText().toString().trim();
                                if (!CheckUtil.checkPhone(userAccount)) {
                                    showMessage("请输入正确的营业员工号");
                                    return;
                                }
                            }
                            applyDiscount(discountFee, userAccount);
                        }
                    }
                }
            });
            // AlertDialog installs its own content when it is first shown, so the custom layout is
            // set on the window after show() so it is not replaced.
            adjustPriceDialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            adjustPriceDialog.show();
            Window adjustPriceDialogWindow = adjustPriceDialog.getWindow();
            adjustPriceDialogWindow.setContentView(adjustPriceDialogLayout);
            adjustPriceDialog.setCanceledOnTouchOutside(false);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in this custom-window dialog bring
            // up the soft keyboard.
            adjustPriceDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            int height = (int) (display.getHeight() * 0.5);
            // Width is 80% of the display; for example a 720-pixel-wide display gives a 576-pixel
            // dialog, and the height follows the content.
            int width = (int) (display.getWidth() * 0.8);
            adjustPriceDialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            totalMoney = new BigDecimal("0");
            for (int i = 0; i < orderList.size(); i++) {
                totalMoney = totalMoney.add(orderList.get(i).getPrice().multiply(new BigDecimal("" + orderList.get(i).getNum())));
            }
            tv_after_adjust_money.setText("￥" + totalMoney);
            et_adjust_money.setText("");
            adjustPriceDialog.show();
        }
    }

    /**
     * Sends the typed amount string as entered; userAccount may be null. On success the order is
     * reloaded from page one, which brings the new discountFee and payment into the header.
     */
    private void applyDiscount(String discountFee, String userAccount) {
        showLoadingDialog();
        gatherApi.applyDiscount(Hawk.get("user_token",""), orderId, discountFee, userAccount).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                showMessage("申请优惠成功");
                orederItemList(1);
            }
            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Builds the bottom pay chooser once and reuses it afterwards. Each option dismisses the
     * chooser first and sets payType, transType or the scan hint before the next step, because
     * later callbacks such as scanPayment, getPrintSign and the receipt builders read those fields
     * instead of receiving them as arguments.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            LinearLayout payDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_bytime_pay_way, null);
            iv_pay_bytime = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_bytime);
            iv_pay_wechat = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_wechat);
            iv_pay_union_swing = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_union_swing);
            iv_pay_money = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_money);
            iv_pay_alipay = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_alipay);
            iv_pay_union_scan = (ImageView) payDialogLayout.findViewById(R.id.iv_pay_union_scan);
            tv_cancel = (TextView) payDialogLayout.findViewById(R.id.tv_cancel);
            iv_pay_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                    //启动支付
                    if (CommomUtil.isNewPos()) {
                        payType = 5;
                        String orderNO = java.lang.Long.toString(System.currentTimeMillis());
                        Intent intent = new Intent("cn.alvivan.poscashier");
                        intent.putExtra("amount", "" + payMoney.toString());
                        intent.putExtra("orderno", orderNO);
                        intent.putExtra("paytype", "1004");
                        startActivityForResult(intent, REQ_CODE);
                    } else {
                        payType = 2;
                        transType = "支付宝支付";
                        AppConstants.SCAN_TIPS = "将扫描框对准支付宝付款码即可收款";
                        // Without camera permission only the permission request is made here and
                        // the scanner is not opened.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 1);
                        } else {
                            AliWechatPayScanActivity.open(OrderDetailActivity.this, REQUEST_SCAN_PRODUCT);
                        }
                    }
                }
            });
            iv_pay_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                    payType = 1;
                    transType = "微信支付";
                    AppConstants.SCAN_TIPS = "将扫描框对准微信付款码即可收款";
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 1);
                    } else {
                        AliWechatPayScanActivity.open(OrderDetailActivity.this, REQUEST_SCAN_PRODUCT);
                    }

                }
            });
            iv_pay_union_swing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                    payType = 3;
                    // payBefore records the channel and staff number with the server before the
                    // card is charged. A blank staff number goes here as an empty string, while
                    // unionpayPayment and cashPayment send null.
                    if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                        userAccount = "";
                    } else {
                        userAccount = et_assistant_number.getText().toString().trim();
                    }

                    showLoadingDialog();
                    gatherApi.payBefore(Hawk.get("user_token", ""), orderId, userAccount, payType).enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            dismissLoadingDialog();
                            if (CommomUtil.isOldPos()) {
                                showUionPayTipsDialog();
                                // payMoney 23.50 × 100 gives 2350.00, and intValue() yields
                                // "2350"; anything below one cent is truncated.
                                BigDecimal finalMoney = payMoney.multiply(new BigDecimal("100"));
                                BankCardPayRequest request = new BankCardPayRequest();

                                //调用消费接口，金额单位为分
                                request.amount = finalMoney.intValue() + "";
                                // dateTimeFormat gives 15 digits, from year to milliseconds,
                                // appended to the fixed prefix.
                                request.orderId = "0113" + dateTimeFormat.format(new Date());

                                //开始消费
                                DallaNex.getInstance().cardPay(request, new UMBankCardPayCallback() {
                                    @Override
                                    public void onPaySuccess(BankCardPayResponse response) {
                                        // Each result callback closes the tips dialog if it is
                                        // open. Only success goes on to the server through
                                        // unionpayPayment, with cardNo and transType set first for
                                        // the receipt.
                                        if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                            uionPayTipsDialog.dismiss();
                                        }
                                        showMessage("支付成功");
                                        bankCardPayResponse = response;
                                        cardNo = response.account;
                                        transType = "银联支付";
                                        unionpayPayment();

                                    }

                                    @Override
                                    public void onPayFail(BankCardPayResponse response) {
                                        LogUtil.d("onPayFail code=" + response.code);
                                        if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                            uionPayTipsDialog.dismiss();
                                        }
                                        if (response.code == 60020007) {
                                            showMessage("请刷卡或将银行卡放到POS机的感应区");
                                        } else {
                                            showMessage("支付失败");
                                        }

                                    }

                                    @Override
                                    public void onPayUnknown(BankCardPayResponse response) {
                                        LogUtil.d("onPayUnknown code=" + response.code);
                                        if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                            uionPayTipsDialog.dismiss();
                                        }
                                        if (response.code == 60020007) {
                                            showMessage("请刷卡或将银行卡放到POS机的感应区");
                                        } else {
                                            showMessage("支付失败");
                                        }
                                    }

                                    @Override
                                    public void onProgressUpdate(BankCardPayResponse response) {
                                        if (60020100 == response.code) {
                                            // 该状态不做提示
                                        } else if (60020107 == response.code) {
                                            showMessage("请刷卡或将银行卡放到POS机的感应区");
                                        } else if (60020107 == response.code) {
                                            if (uionPayTipsDialog != null && uionPayTipsDialog.isShowing()) {
                                                uionPayTipsDialog.dismiss();
                                            }
                                            showMessage("请输入密码");
                                        } else if (60020105 == response.code) {
                                            showMessage("正在发起支付");
                                        }
                                    }
                                });
                            } else if (CommomUtil.isNewPos()) {
                                // The cashier intent answers under REQ_CODE, and on success
                                // onActivityResult reports the payment through unionpayPayment.
                                String orderNO = java.lang.Long.toString(System.currentTimeMillis());
                                Intent intent = new Intent("cn.alvivan.poscashier");
                                intent.putExtra("amount", "" + payMoney.toString());
                                intent.putExtra("orderno", orderNO);
                                intent.putExtra("paytype", "1006");
                                startActivityForResult(intent, REQ_CODE);
                            } else {
                                showMessage("该机型不支持此功能");
                            }
                        }

                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                            ToastUtils.showToast(context, code);
                        }
                    });
                }
            });
            iv_pay_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                    // Cash only records the channel with payBefore and then reports the payment;
                    // no device call is made.
                    payType = 4;
                    if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                        userAccount = "";
                    } else {
                        userAccount = et_assistant_number.getText().toString().trim();
                    }
                    showLoadingDialog();
                    gatherApi.payBefore(Hawk.get("user_token", ""), orderId, userAccount, payType).enqueue(new CallBack<Object>() {
                        @Override
                        public void success(Object response) {
                            dismissLoadingDialog();
                            transType = "现金支付";
                            cashPayment();
                        }

                        @Override
                        public void fail(int code) {
                            dismissLoadingDialog();
                        }
                    });


                }
            });
            // Hands the order, amounts and the whole orderList to ByTimePayActivity instead of
            // paying here.
            iv_pay_bytime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                    // 判断工号
                    if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                        // A blank staff number is passed on as null.
                        userAccount = null;
                    } else {
                        userAccount = et_assistant_number.getText().toString().trim();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    bundle.putString("userAccount", userAccount);
                    bundle.putString("userAccount", userAccount);
                    bundle.putString("payment", payMoney.toString());
                    bundle.putString("totalMoney", "" + String.valueOf(totalMoney));
                    bundle.putString("discountMoney", "" + String.valueOf(discountMoney));
                    // The cast holds because orderList is an ArrayList; its bean objects must also
                    // be Serializable for the bundle to be written.
                    bundle.putSerializable("orderList", (Serializable) orderList);
                    bundle.putInt("type", 1);
                    startActivity(bundle, ByTimePayActivity.class);
                }
            });
            // Only new devices take this option, through the cashier intent with its own paytype.
            // It does not change payType; its success path through unionpayPayment goes straight
            // to PaySuccessActivity on new devices, where payType is not read.
            iv_pay_union_scan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                    if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
                        userAccount = "";
                    } else {
                        userAccount = et_assistant_number.getText().toString().trim();
                    }
                    if (CommomUtil.isNewPos()) {
                        String orderNO = java.lang.Long.toString(System.currentTimeMillis());
                        Intent intent = new Intent("cn.alvivan.poscashier");
                        intent.putExtra("amount", "" + payMoney.toString());
                        intent.putExtra("orderno", orderNO);
                        intent.putExtra("paytype", "1010");
                        startActivityForResult(intent, REQ_CODE);
                    } else {
                        showMessage("该机型不支持此功能");
                    }
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payDialog.dismiss();
                }
            });
            // Shown before setContentView for the same reason as the discount dialog; the window
            // is anchored at the bottom at full width.
            payDialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            payDialog.show();
            Window payDialogLayoutWindow = payDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            payDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = payDialogLayoutWindow.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            payDialogLayoutWindow.setAttributes(params);
        } else {
            payDialog.show();
        }
    }

    /**
     * 显示银联刷卡提示框
     */
    private void showUionPayTipsDialog() {
        // Full-screen card prompt built once, with Glide loading the tips drawable. It is shown
        // just before cardPay and closed by each of the plugin's result callbacks.
        if (uionPayTipsDialog == null) {
            LinearLayout payDialogLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_union_pay_tips, null);
            iv_nion_pay_tips = (ImageView) payDialogLayout.findViewById(R.id.iv_nion_pay_tips);
            Glide.with(this).load(R.drawable.union_pay_tips).into(iv_nion_pay_tips);
            uionPayTipsDialog = new android.support.v7.app.AlertDialog.Builder(this, R.style.MyDialogTheme).create();
            uionPayTipsDialog.show();
            Window payDialogLayoutWindow = uionPayTipsDialog.getWindow();
            payDialogLayoutWindow.setContentView(payDialogLayout);
            uionPayTipsDialog.setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = payDialogLayoutWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            payDialogLayoutWindow.setAttributes(params);
        } else {
            uionPayTipsDialog.show();
        }
    }

    /**
     * 银联刷卡支付成功
     */
    private void unionpayPayment() {
        if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
            userAccount = null;
        } else {
            userAccount = et_assistant_number.getText().toString().trim();
        }
        showLoadingDialog();
        gatherApi.unionpayPayment(Hawk.get("user_token", ""), orderId, userAccount).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                if (CommomUtil.isNewPos()) {
                    startActivity(null, PaySuccessActivity.class);
                } else {
                    getPrintSign();
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 现金支付成功
     */
    private void cashPayment() {
        if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
            userAccount = null;
        } else {
            userAccount = et_assistant_number.getText().toString().trim();
        }
        showLoadingDialog();
        gatherApi.cashPayment(Hawk.get("user_token",""), orderId, userAccount).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                getPrintSign();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 扫码支付成功
     */
    private void scanPayment(String code) {
        if (StringUtil.isEmpty(et_assistant_number.getText().toString().trim())) {
            userAccount = null;
        } else {
            userAccount = et_assistant_number.getText().toString().trim();
        }
        showLoadingDialog();
        gatherApi.scanPayment(Hawk.get("user_token",""), orderId, userAccount, payType, code).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                getPrintSign();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 打印签购单
     */
    private void getPrintSign() {
        // Old devices print through the plugin, using the card layout only for payType 3, and move
        // on from print's callbacks. New devices print a plain-text receipt for non-card payments
        // and skip it for card ones, then open PaySuccessActivity. Other devices go straight
        // there.
        if (CommomUtil.isOldPos()) {
            if (payType == 3) {
                print(printContent());
            } else {
                print(printOtherPayContent());
            }
        } else if (CommomUtil.isNewPos()) {
            if (payType != 3) {
                StringBuffer sb = new StringBuffer();
                sb.append("\n");
                sb.append("全民摆摊签购单");
                sb.append("\n");
                sb.append("交易类型（TRANS TYPE）:" + transType);
                sb.append("\n");
                sb.append("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()));
                sb.append("\n");
                sb.append("订单编号: " + orderId);
                sb.append("\n");
                for (int i = 0; i < orderList.size(); i++) {
                    GetOrderItemListDto.OrderItemListBean orderItemListBean = orderList.get(i);
                    sb.append("商品名称:" + orderItemListBean.getTitle() + "  数量:" + orderItemListBean.getNum() + "  单价:" + orderItemListBean.getPrice() + "  共: ￥" + BigDecimalUtil.mul(Double.valueOf(orderItemListBean.getNum()), Double.valueOf("" + orderItemListBean.getPrice())));
                    sb.append("\n");
                }
                // Totals use the local totalMoney and the server discountMoney; for example 28.00
                // and 5.00 print ￥23.00 as the amount received.
                sb.append("总价:  ￥" + totalMoney);
                sb.append("\n");
                sb.append("人工调价:  ￥" + discountMoney);
                sb.append("\n");
                sb.append("实收款:  ￥" + totalMoney.subtract(discountMoney));
                sb.append("\n");
                sb.append("如有需要，请致电400 123 4567");
                sb.append("\n");
                sb.append("www.vendor.example");
                sb.append("\n");
                sb.append("******持卡人存根******");
                sb.append("\n");
                // merInfoCon is a static on MainActivity; when it is null nothing is printed and
                // the flow still opens PaySuccessActivity.
                if (MainActivity.merInfoCon != null){
                    MainActivity.merInfoCon.sendPrintMessage(sb.toString());
                }
            }
            startActivity(null, PaySuccessActivity.class);
        } else {
            startActivity(null, PaySuccessActivity.class);
        }
    }

    // 已有银联刷卡支付时解绑银联服务
    private void refund() {
        if (bankCardPayResponse != null) {
            DallaNex.getInstance().unBind();
            isUnBind = true;
        } else {
            Toast.makeText(OrderDetailActivity.this, "请先完成一笔支付之后在发起退款", Toast.LENGTH_SHORT).show();
        }
    }

    boolean isUnBind = false;
    /**
     * Card number from the last successful card payment, printed by printContent; empty until
     * then.
     */
    private String cardNo = "";
    /**
     * Transaction label for the receipt, set by each payment path before printing.
     */
    private String transType = "";

    /**
     * 银联刷卡支付的打印内容，JSONArray的对象
     *
     * @return
     */
    private JSONObject printContent() {
        JSONObject temp = new JSONObject();
        JSONArray printData = new JSONArray();
        try {
            printData.put(PrintUtils.setfreeLine("2"));

            //---文本输出
            printData.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));

            printData.put(PrintUtils.setfreeLine("2"));
            printData.put(PrintUtils.setStringContent("卡号（CARD NO.）:" + cardNo, 1, 2));
            printData.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + transType, 1, 2));
            printData.put(PrintUtils.setStringContent("消费（sale）", 1, 2));
            printData.put(PrintUtils.setStringContent("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), 1, 2));
            // AMOUNT lines print payMoney as charged, while the totals lines below are computed
            // from totalMoney and discountMoney.
            printData.put(PrintUtils.setStringContent("金额（AMOUNT）:" + payMoney, 1, 2));
            printData.put(PrintUtils.setStringContent("           RMB:" + payMoney, 1, 2));
            printData.put(PrintUtils.setStringContent("订单编号）:" + orderId, 1, 2));
            for (int i = 0; i < orderList.size(); i++) {
                GetOrderItemListDto.OrderItemListBean orderItemListBean = orderList.get(i);
                printData.put(PrintUtils.setStringContent("商品名称:" + orderItemListBean.getTitle() + "  数量:" + orderItemListBean.getNum() + "  单价:" + orderItemListBean.getPrice() + "  共: ￥" + BigDecimalUtil.mul(Double.valueOf(orderItemListBean.getNum()), Double.valueOf("" + orderItemListBean.getPrice())), 1, 2));
            }
            printData.put(PrintUtils.setStringContent("总价:  ￥" + totalMoney, 1, 2));
            printData.put(PrintUtils.setStringContent("人工调价:  ￥" + discountMoney, 1, 2));
            printData.put(PrintUtils.setStringContent("实收款:  ￥" + totalMoney.subtract(discountMoney), 1, 2));
            printData.put(PrintUtils.setfreeLine("2"));
            printData.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            printData.put(PrintUtils.setfreeLine("2"));
            printData.put(PrintUtils.setStringContent("如有需要，请致电400 123 4567", 2, 2));
            printData.put(PrintUtils.setStringContent("www.vendor.example", 2, 2));
            printData.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));

            printData.put(PrintUtils.setfreeLine("3"));

            temp.put("spos", printData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 其他支付方式的打印内容，JSONArray的对象
     *
     * @return
     */
    private JSONObject printOtherPayContent() {
        JSONObject temp = new JSONObject();
        JSONArray printData = new JSONArray();
        try {
            printData.put(PrintUtils.setfreeLine("2"));

            //---文本输出
            printData.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 5));

            printData.put(PrintUtils.setfreeLine("2"));
            printData.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + transType, 1, 2));
            printData.put(PrintUtils.setStringContent("日期时间（TIME）:" + new SimpleDateFormat("yy/MM/dd HH:mm").format(new Date()), 1, 2));
            printData.put(PrintUtils.setStringContent("订单编号: "  + orderId, 1, 2));
            for (int i = 0; i < orderList.size(); i++) {
                GetOrderItemListDto.OrderItemListBean orderItemListBean = orderList.get(i);
                printData.put(PrintUtils.setStringContent("商品名称:" + orderItemListBean.getTitle() + "  数量:" + orderItemListBean.getNum() + "  单价:" + orderItemListBean.getPrice(), 1, 2));
            }
            printData.put(PrintUtils.setStringContent("总价:  ￥" + totalMoney, 1, 2));
            printData.put(PrintUtils.setStringContent("人工调价:  ￥" + discountMoney, 1, 2));
            printData.put(PrintUtils.setStringContent("实收款:  ￥" + totalMoney.subtract(discountMoney), 1, 2));
            printData.put(PrintUtils.setfreeLine("2"));
            printData.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            printData.put(PrintUtils.setfreeLine("2"));
            printData.put(PrintUtils.setStringContent("如有需要，请致电400 123 4567", 2, 2));
            printData.put(PrintUtils.setStringContent("www.vendor.example", 2, 2));
            printData.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            printData.put(PrintUtils.setfreeLine("3"));

            temp.put("spos", printData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * 打印
     *
     * @param jsonObjectData
     */
    public void print(JSONObject jsonObjectData) {
        if (!HsConnected) {
            LogUtil.d("绑定断开或者绑定失败");
            showMessage("打印订单绑定断开或者绑定失败");
            startActivity(null, PaySuccessActivity.class);
        } else {
            DallaNex.getInstance().print(jsonObjectData.toString(), imagePATH, fontType, space, new BasePrintCallback() {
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
                }

                @Override
                public void onError(final int code, final String msg) throws RemoteException {
                    LogUtil.d("onError code=" + code + "msg=" + msg);
                    showMessage(msg + "");
                    Message message = new Message();
                    message.what = 3;
                    message.obj = msg;
                    startActivity(null, PaySuccessActivity.class);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SCAN_PRODUCT:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                    scanPayment(result);
                }
                break;
            case REQ_CODE:
                String success = data != null ? data.getStringExtra("success") : null;
                if ("true".equals(success)) {
                    showMessage("支付成功");
                    // Every cashier-intent success, whichever option started it, is reported
                    // through unionpayPayment.
                    unionpayPayment();
                } else {
                    showMessage("支付失败");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (CommomUtil.isOldPos()) {
            //在Activity结束时解绑
            try {
                DallaNex.getInstance().stopSearchCard(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (!isUnBind) {
                DallaNex.getInstance().unBind();
            }
        } else if (CommomUtil.isNewPos()) {

        }

    }

    /**
     * Created with no looper argument during field setup, so it runs on the thread that built the
     * activity and callbacks can post message 0 to redraw. Any message stops the refresh spinner
     * and closes the loading dialog. When pageNum is 1 or no adapter exists yet, a new adapter is
     * set; later pages only notify the existing one.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(false);
            dismissLoadingDialog();
            if (addGoodOrderDetailAdpter != null && pageNum != 1) {
                addGoodOrderDetailAdpter.notifyDataSetChanged();
            } else {
                addGoodOrderDetailAdpter = new AddGoodOrderDetailAdpter(OrderDetailActivity.this, orderList, R.layout.item_bussiness_add_good_order_detail, OrderDetailActivity.this);
                lv_order.setAdapter(addGoodOrderDetailAdpter);
            }
        }
    };
    /**
     * Pull-down reloads page one; pull-up increments pageNum before loading, so orederItemList
     * asks for the next page. Both set isRefresh so a successful load leaves edit mode.
     */
    private RefreshLayout.OnRefreshListener refreshListener = new RefreshLayout.OnRefreshListener() {
        @Override
        public void onPullDownToRefresh() {
            isRefresh = true;
            orederItemList(1);
        }

        @Override
        public void onPullUpToRefresh() {
            isRefresh = true;
            pageNum++;
            orederItemList(pageNum);
        }
    };
    private String imagePATH;
    /**
     * Pattern yyMMddHHmmssSSS gives the 15-digit timestamp used in the card-pay order id.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyMMddHHmmssSSS");
}
