/*
 * Hosts the merchant app's main screen: a radio-group tab bar swaps four fragments into one
 * container, and a scan result or local broadcast leads to product pages. Order ids that arrive as
 * event-bus events are queued in orderIdList, which is mirrored to Hawk after each change.
 * printHandler takes the head id, orderDetail loads that order, removes the head and prints it,
 * and the finished print posts printHandler again until the list is empty. isPrinting keeps a
 * second chain from starting while one runs. On the old POS, receipts go to DallaNex as a JSON
 * layout and need the bind made in init; on the new POS they go as plain text through the service
 * connection bound in initAIDL.
 */
package com.zallavan.business.activity.business;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.DeviceManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.MainBusinessFragment;
import com.zallavan.business.activity.business.main.order.OrderManageFragment;
import com.zallavan.business.activity.business.main.product.ProductTypeActivity;
import com.zallavan.business.activity.business.main.product.PurchaseScanActivity;
import com.zallavan.business.activity.business.msg.MessageFragment;
import com.zallavan.business.activity.business.user.UserCenterFragment;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.api.OrderManagerApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dto.goodmanager.GetGoodsDetailOfScanDto;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderDetailsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.receiver.GetMerchantInfoServiceConnection;
import com.zallavan.business.utils.CommomUtil;
import com.zallavan.business.utils.Constant;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.EventBusConstants;
import com.library.dto.MessageEvent;
import com.library.utils.AppConstants;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.UserType;
import com.library.zxing.CaptureActivity;
import com.dallanex.payplugin.DallaNex;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.handle.PrintUtils;
import com.dallanex.payplugin.util.DallaNexLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The layout from getViewId must contain tab_menu_rg, the four tab buttons and
 * fragment_container_rl, because init and replaceFragment look them up by id.
 */
public class MainActivity extends BaseActivity {
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_business_main;
    }

    /**
     * 本地广播管理者
     */
    private LocalBroadcastManager mLbm;

    //tab菜单切换点击
    private RadioGroup mTabMenuRg;

    private TelephonyManager mTelephonyManager;

    //首页
    private Fragment mMainFragment;
    //消息
    private Fragment mMsgFragment;
    //订单
    private Fragment currentFragment;
    private Fragment mOrderFragment;

    //我的
    private Fragment mUserCenterFragment;

    //门店首页
    public static final int TYPE_BUSSINESS = 0x1112;
    /**
     * TYPE_CLERK is passed under "type_store_clerk" when the stored user type is not BUSINESS, and
     * TYPE_BUSSINESS is passed otherwise.
     */
    public static final int TYPE_CLERK = 0x1111;
    //类型
    public int type;

    /**
     * These serve as both fragment-manager tags and back-stack names; replaceFragment uses them to
     * find a fragment already registered for a tab.
     */
    private static final String TAG_ORDER = "order";
    private static final String TAG_MSG = "msg";
    private static final String TAG_USER_CENTER = "user_center";
    private static final String TAG_MAIN = "main";

    /**
     * Created in init and used by getDetailByBarcode to look up a scanned code.
     */
    private GoodManageApi goodManageApi;
    /**
     * [扫描] 请求码
     */
    public static final int REQUEST_SCAN_PRODUCT = 5000;

    /**
     * Assigned by MainActivity$$ViewInjector; initPushMessage checks these buttons to open a tab
     * from a push.
     */
    @InjectView(R.id.order_rb)
    RadioButton order_rb;
    @InjectView(R.id.msg_rb)
    RadioButton msg_rb;

    /**
     * The order of steps matters here. The tab listener is registered before initPushMessage, so
     * checking a button there fires the listener and shows that tab. The main fragment is shown
     * before that, so the container is never empty.
     */
    @Override
    protected void init() {
        //清空订单打印集合
        Hawk.put("order_coming_list", orderIdList);
        mLbm = LocalBroadcastManager.getInstance(this);
        goodManageApi = Http.http.createApi(GoodManageApi.class);
        mTabMenuRg = (RadioGroup) findViewById(R.id.tab_menu_rg);

        // Falls back to BUSINESS when no user type has been stored.
        UserType userType = Hawk.get("USER_TYPE", UserType.BUSINESS);

        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        //判读 前台还是门店
        if (userType == UserType.BUSINESS) {
            // Both branches build the same four fragments. They differ only in the type passed to
            // the main fragment.
            mMainFragment = new MainBusinessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type_store_clerk", TYPE_BUSSINESS);
            mMainFragment.setArguments(bundle);
            mMsgFragment = new MessageFragment();
            mUserCenterFragment = new UserCenterFragment();
            mOrderFragment = new OrderManageFragment();
        } else {
            mMainFragment = new MainBusinessFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type_store_clerk", TYPE_CLERK);
            mMainFragment.setArguments(bundle);
            mMsgFragment = new MessageFragment();
            mUserCenterFragment = new UserCenterFragment();
            // The clerk branch also reuses this same bundle, so the user-center fragment sees
            // type_store_clerk = TYPE_CLERK as well.
            mUserCenterFragment.setArguments(bundle);
            mOrderFragment = new OrderManageFragment();
        }
        // Shows the main tab before any click. As the first use of TAG_MAIN, it is added to the
        // back stack.
        replaceFragment(mMainFragment, TAG_MAIN);

        // Each checked button maps to one fragment and tag. Any id not listed leaves the screen
        // unchanged.
        mTabMenuRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.main_rb:
                        replaceFragment(mMainFragment, TAG_MAIN);
                        break;
                    case R.id.order_rb:
                        replaceFragment(mOrderFragment, TAG_ORDER);
                        break;
                    case R.id.msg_rb:
                        replaceFragment(mMsgFragment, TAG_MSG);
                        break;
                    case R.id.mine_rb:
                        replaceFragment(mUserCenterFragment, TAG_USER_CENTER);
                        break;
                    default:
                        break;
                }
            }
        });

        // Static handle to the live activity, assigned before the receiver and push handling run.
        instance = this;
        initBroadcastReceiver();
        initPushMessage();

        // Printer setup depends on the POS kind that CommomUtil reports. The old POS binds
        // DallaNex here, and the new POS binds the cashier service.
        if (CommomUtil.isOldPos()) {
            //初始化打印机
            DallaNex.getInstance().debug(true);
            // The bind callbacks set HsConnected, which print checks before each receipt. A failed
            // bind only shows a message, so incoming orders are still queued.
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
            // On the new POS, receipts go through the service connection bound in initAIDL instead
            // of DallaNex.
            initAIDL();
            //去除状态栏
            DeviceManager deviceManager = new DeviceManager();
            deviceManager.enableStatusBar(false);
        }
    }

    /**
     * Binds by package only, with BIND_AUTO_CREATE so the service is created if needed. The
     * connection is kept in the static merInfoCon so orderDetail can send receipt text through it.
     */
    private void initAIDL() {
        Intent intent = new Intent();
        intent.setPackage("app.alvivan.cn.poscashier");
        merInfoCon = new GetMerchantInfoServiceConnection(this);
        bindService(intent, merInfoCon, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reads the push type left in AppConstants.PUSH_TYPE: "2" checks the order tab, "4" or "7"
     * checks the message tab, and any other value keeps the main tab. The value is then cleared so
     * it is consumed once.
     */
    private void initPushMessage() {
        String type = AppConstants.PUSH_TYPE;
        LogUtil.d("PUSH_TYPE:" + type);

        if ("2".equals(type)) {
            order_rb.setChecked(true);
        }

        if ("4".equals(type) || "7".equals(type)) {
            msg_rb.setChecked(true);
        }

        //置空操作
        AppConstants.PUSH_TYPE = "";
    }

    /**
     * 初始化广播
     */
    private BroadcastReceiver mBroadcastReceiver;

    /**
     * The null check makes this register only once, even if called again. The receiver listens on
     * the local broadcast manager for the action "startActivity" and is unregistered in onDestroy.
     */
    private void initBroadcastReceiver() {
        //对广播进行注册
        if (mBroadcastReceiver == null) {
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 如果接收到广播
                    // 跳转到另一个activity
                    Hawk.put("product_code", "");
                    // product_code was just cleared, so the product page opens without a scanned
                    // code; then the open scan screen is closed.
                    ProductTypeActivity.add(MainActivity.this);
                    CaptureActivity.instance.finish();
                }
            };
            mLbm.registerReceiver(mBroadcastReceiver, new IntentFilter("startActivity"));
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    public static MainActivity instance = null;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Shows the fragment the manager still finds under tag if there is one, and otherwise shows
     * targetFragment. Only the second case adds the transaction to the back stack, so a tab
     * already found by tag adds nothing more. commitAllowingStateLoss commits even after state has
     * been saved, where commit would throw, at the cost that the change may be lost on restore.
     */
    private void replaceFragment(Fragment targetFragment, String tag) {
        // Records the requested fragment, even when a stored instance with the same tag is the one
        // actually shown.
        currentFragment = targetFragment;

        Fragment tempFragment = getSupportFragmentManager().findFragmentByTag(tag);
        boolean isAdd = true;
        if (tempFragment == null) {
            tempFragment = targetFragment;
            isAdd = false;
        }
        //开启事务
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //替换
        transaction.replace(R.id.fragment_container_rl, tempFragment, tag);
        //加入到回退栈
        if (!isAdd) {
            transaction.addToBackStack(tag);
        }
        //提交事务
        transaction.commitAllowingStateLoss();
    }

    /**
     * 记录上一次点击的时间
     */
    private long lastTimePressed = 0;

    /**
     * Two presses less than 1000 ms apart exit. lastTimePressed starts at 0, so the first press
     * always shows the hint. Example: a press at t=5000 stores 5000; a second press at 5600 gives
     * 600 < 1000 and calls finishSimple, while one at 6200 gives 1200 and only restarts the
     * window. Back never pops the fragment back stack from here.
     */
    @Override
    public void onBackPressed() {
        //判断是否在1秒以上，是的话直接退出，否则弹出toast提醒用户
        if ((System.currentTimeMillis() - lastTimePressed) < 1000L) {
            finishSimple();
        } else {
            lastTimePressed = System.currentTimeMillis();
            showMessage(getString(R.string.press_again_to_exit));
        }
    }

    /**
     * Set only by initAIDL, so it stays null on the old POS. orderDetail checks it for null before
     * sending text.
     */
    public static GetMerchantInfoServiceConnection merInfoCon;

    /**
     * The receiver and mLbm are nulled after unregistering, so this runs once. The DallaNex card
     * search is stopped only on the old POS.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            mLbm.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
            mLbm = null;
        }

        //退出环信
        EaseUtil.getInstance().destroy();
        if (CommomUtil.isOldPos()) {
            try {
                DallaNex.getInstance().stopSearchCard(null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else if (CommomUtil.isNewPos()) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果取消直接返回
        if (resultCode != RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_SCAN_PRODUCT:
                String codeNum = data.getStringExtra("result");
                // The scanned code is saved under product_code before the lookup, and the fail
                // path saves it again before opening ProductTypeActivity.
                Hawk.put("product_code", codeNum);
                getDetailByBarcode(codeNum);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the scanned code with the stored user_token, using an empty string if none is
     * stored, and routes by the response's identification. 0 opens PurchaseScanActivity with the
     * product marked as a platform item, and 1 marks it as the merchant's own item. Any other
     * value only closes the loading dialog. A failed lookup opens ProductTypeActivity with the
     * code saved.
     */
    private void getDetailByBarcode(String codenum) {
        showLoadingDialog();
        goodManageApi.getGoodsDetailOfScan(Hawk.get("user_token", ""), codenum).enqueue(new CallBack<GetGoodsDetailOfScanDto>() {
            @Override
            public void success(GetGoodsDetailOfScanDto response) {
                dismissLoadingDialog();

                if (response.getIdentification() == 0) {
                    //从平台添加
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product_from_platform", response);
                    bundle.putInt("bussiness_or_platform", Constant.VALUE_FROM_PLATFORM);
                    startActivity(bundle, PurchaseScanActivity.class);
                } else if (response.getIdentification() == 1) {
                    //从店家添加
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product_from_bussiness", response);
                    bundle.putInt("bussiness_or_platform", Constant.VALUE_FROM_BUSSINESS);
                    startActivity(bundle, PurchaseScanActivity.class);
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                Hawk.put("product_code", codenum);
                ProductTypeActivity.add(context);
            }
        });
    }


    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    //接收消息
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only ORDER_COMEING is handled. Its data must be the order id as a String, which
        // printHandler later parses as an int.
        switch (event.getEventCode()) {
            case EventBusConstants.ORDER_COMEING:


                //如果有多个订单时 需要分打印
                String strOrderId = (String) event.getData();
                // Ids are appended at the tail, so orders print in arrival order. A duplicate id
                // is queued and printed twice.
                orderIdList.add(strOrderId);
                //存一下本地
                Hawk.put("order_coming_list", orderIdList);
                // Printing starts here only when idle, and is marked as started at once, so a second
                // order arriving before printHandler runs only queues. While a print runs, its
                // completion posts to printHandler, which takes the next id from the queue.
                if (orderIdList.size() > 0 && !isPrinting) {
                    isPrinting = true;
                    printHandler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }

    }


    /**
     * Loads the order at the head of the queue; Id is that head, parsed by printHandler. On
     * success, the head is removed and persisted before printing, so the queue holds only orders
     * not yet sent to a printer. On failure, the id stays at the head and isPrinting is cleared,
     * so the chain stops and the next order event retries that id first.
     */
    private void orderDetail(int Id) {
        showLoadingDialog();
        OrderManagerApi goodManageApi = Http.http.createApi(OrderManagerApi.class);
        goodManageApi.getGoodsOrderDetails(Hawk.get("user_token", ""), Id).enqueue(new CallBack<GetGoodsOrderDetailsDto>() {
            @Override
            public void success(GetGoodsOrderDetailsDto response) {
                dismissLoadingDialog();
                // Stored in a field because printOtherPayContent reads the order from there rather
                // than from a parameter.
                getGoodsOrderDetailsDto = response;
                //取到订单详情后移除队列
                orderIdList.remove(0);
                Hawk.put("order_coming_list", orderIdList);

                if (CommomUtil.isOldPos()) {
                    //打印订单
                    print(printOtherPayContent());
                } else if (CommomUtil.isNewPos()) {
                    String str = "";
                    // Maps payType codes 0 to 11 to labels. Any other code falls back to the same
                    // label as code 8.
                    switch (getGoodsOrderDetailsDto.getPayType()) {
                        case 0x0000:
                            str = "钱包";
                            break;
                        case 0x0001:
                            str = "支付宝";
                            break;
                        case 0x0002:
                            str = "微信支付";
                            break;
                        case 0x0003:
                            str = "银联支付";
                            break;
                        case 0x0004:
                            str = "支付宝手机网页";
                            break;
                        case 0x0005:
                            str = "支付宝线下支付";
                            break;
                        case 0x0006:
                            str = "微信线下支付";
                            break;
                        case 0x0007:
                            str = "银联线下支付";
                            break;
                        case 0x0008:
                            str = "现金支付";
                            break;
                        case 0x0009:
                            str = "银联网页支付";
                            break;
                        case 10:
                            str = "微信公众号支付";
                            break;
                        case 11:
                            str = "红包支付";
                            break;
                        default:
                            str = "现金支付";
                            break;
                    }
                    // Plain-text receipt with one field per line. It follows the old-POS layout
                    // but leaves out the merchant-name and reference lines.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("\n");
                    //添加头
                    stringBuffer.append("全民摆摊签购单");
                    stringBuffer.append("\n");
                    stringBuffer.append("交易类型（TRANS TYPE）:" + str);
                    stringBuffer.append("\n");
                    stringBuffer.append("日期时间（TIME）:" + getGoodsOrderDetailsDto.getCreatedTime());
                    stringBuffer.append("\n");
                    stringBuffer.append("订单编号: " + getGoodsOrderDetailsDto.getBn());
                    stringBuffer.append("\n");
                    // The total is the sum of price times quantity over all items. For example,
                    // 2.50 × 3 plus 1.00 × 2 gives 9.50. Coupon and hongbao amounts are printed
                    // but not subtracted, and an empty item list prints a total of 0.
                    BigDecimal allMoney = new BigDecimal("0");
                    for (int i = 0; i < getGoodsOrderDetailsDto.getTradeOrderItemList().size(); i++) {
                        GetGoodsOrderDetailsDto.TradeOrderItemListDto orderItemEntity = getGoodsOrderDetailsDto.getTradeOrderItemList().get(i);
                        stringBuffer.append("商品名称:" + orderItemEntity.getTitle() + "  数量:" + orderItemEntity.getNum() + "  单价:" + orderItemEntity.getPrice());
                        allMoney = allMoney.add(orderItemEntity.getPrice().multiply(new BigDecimal("" + orderItemEntity.getNum())));
                        stringBuffer.append("\n");
                    }

                    // A discount line is printed only when its value is non-empty and not exactly
                    // the string "0", so a value such as "0.00" still prints.
                    if (!StringUtil.isEmpty(getGoodsOrderDetailsDto.getCouponPrice()) && !"0".equals(getGoodsOrderDetailsDto.getCouponPrice())) {
                        stringBuffer.append("所用优惠券: ￥" + getGoodsOrderDetailsDto.getCouponPrice());
                        stringBuffer.append("\n");
                    }
                    if (!StringUtil.isEmpty(getGoodsOrderDetailsDto.getHongbaoPrice()) && !"0".equals(getGoodsOrderDetailsDto.getHongbaoPrice())) {
                        stringBuffer.append("所用红包: ￥" + getGoodsOrderDetailsDto.getHongbaoPrice());
                        stringBuffer.append("\n");
                    }

                    stringBuffer.append("总价: ￥" + allMoney);
                    stringBuffer.append("\n");
                    stringBuffer.append("如有需要，请致电400 000 0000");
                    stringBuffer.append("\n");
                    stringBuffer.append("www.shop.example");
                    stringBuffer.append("\n");
                    stringBuffer.append("******持卡人存根******");
                    stringBuffer.append("\n");
                    // If no connection is bound, the text is dropped, but the queue still advances
                    // on the next line.
                    if (merInfoCon != null) {
                        merInfoCon.sendPrintMessage(stringBuffer.toString());
                    }
                    // The next order is requested right after sending, without waiting for any
                    // print result.
                    printHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                isPrinting = false;
            }
        });
    }

    /**
     * 打印订单
     */
    public void print(JSONObject other) {
        // Without a successful bind nothing is printed and printHandler is not posted; the next
        // order event starts printing again.
        if (!HsConnected) {
            LogUtil.d("绑定断开或者绑定失败");
            isPrinting = false;
            return;
        }
        // fontType and space set the font and line height for the whole receipt. Only onFinish and
        // onError post printHandler.
        DallaNex.getInstance().print(other.toString(), imagePATH, fontType, space, new BasePrintCallback() {
            @Override
            public void onStart() throws RemoteException {
                LogUtil.d("onStart");
                Message msg = new Message();
                msg.what = 1;
            }

            @Override
            public void onFinish() throws RemoteException {
                // onFinish and onError both post printHandler, so the queue advances whether or
                // not the print succeeded. isPrinting stays set until printHandler finds the queue
                // empty, so an order arriving meanwhile only queues.
                LogUtil.d("onFinish");
                Message msg = new Message();
                msg.what = 2;
                printHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(int code, String msg) throws RemoteException {
                LogUtil.d("onError code=" + code + "msg=" + msg);
                // The printer's error text is shown to the user before the queue moves on, so a
                // failed receipt is not retried.
                showMessage(msg + "");
                Message message = new Message();
                message.what = 3;
                message.obj = msg;
                printHandler.sendEmptyMessage(0);
            }
        });
    }

    //打印其他支付方式
    private JSONObject printOtherPayContent() {
        // Builds the DallaNex layout as {"spos": [...]}. "spos" is put last, so a JSONException while
        // filling it returns an object without "spos".
        JSONObject object = new JSONObject();
        JSONArray spos = new JSONArray();
        try {
            //添加行
            spos.put(PrintUtils.setfreeLine("2"));
            //添加头
            spos.put(PrintUtils.setStringContent("全民摆摊签购单", 2, 4));
            spos.put(PrintUtils.setfreeLine("2"));
            //商户名称
            spos.put(PrintUtils.setStringContent("商户名称（MERCHANT NAME）:" + getGoodsOrderDetailsDto.getShopName(), 1, 2));

            String str = "";
            // This is the same payType mapping as in orderDetail; keep the two in step so both POS
            // kinds print the same label.
            switch (getGoodsOrderDetailsDto.getPayType()) {
                case 0x0000:
                    str = "钱包";
                    break;
                case 0x0001:
                    str = "支付宝";
                    break;
                case 0x0002:
                    str = "微信支付";
                    break;
                case 0x0003:
                    str = "银联支付";
                    break;
                case 0x0004:
                    str = "支付宝手机网页";
                    break;
                case 0x0005:
                    str = "支付宝线下支付";
                    break;
                case 0x0006:
                    str = "微信线下支付";
                    break;
                case 0x0007:
                    str = "银联线下支付";
                    break;
                case 0x0008:
                    str = "现金支付";
                    break;
                case 0x0009:
                    str = "银联网页支付";
                    break;
                case 10:
                    str = "微信公众号支付";
                    break;
                case 11:
                    str = "红包支付";
                    break;
                default:
                    str = "现金支付";
                    break;
            }

            //交易类型
            spos.put(PrintUtils.setStringContent("交易类型（TRANS TYPE）:" + str, 1, 2));
            //日期时间
            spos.put(PrintUtils.setStringContent("日期时间（TIME）:" + getGoodsOrderDetailsDto.getCreatedTime(), 1, 2));
            //订单编号
            spos.put(PrintUtils.setStringContent("订单编号: " + getGoodsOrderDetailsDto.getBn(), 1, 2));

            // Computed as in orderDetail: the sum of price × quantity, with discounts not
            // deducted.
            BigDecimal allMoney = new BigDecimal("0");
            for (int i = 0; i < getGoodsOrderDetailsDto.getTradeOrderItemList().size(); i++) {
                GetGoodsOrderDetailsDto.TradeOrderItemListDto orderItemEntity = getGoodsOrderDetailsDto.getTradeOrderItemList().get(i);
                spos.put(PrintUtils.setStringContent("商品名称:" + orderItemEntity.getTitle() + "  数量:" + orderItemEntity.getNum() + "  单价:" + orderItemEntity.getPrice(), 1, 2));
                allMoney = allMoney.add(orderItemEntity.getPrice().multiply(new BigDecimal("" + orderItemEntity.getNum())));
            }

            if (!StringUtil.isEmpty(getGoodsOrderDetailsDto.getCouponPrice()) && !"0".equals(getGoodsOrderDetailsDto.getCouponPrice())) {
                spos.put(PrintUtils.setStringContent("所用优惠券: ￥" + getGoodsOrderDetailsDto.getCouponPrice(), 1, 2));
            }
            if (!StringUtil.isEmpty(getGoodsOrderDetailsDto.getHongbaoPrice()) && !"0".equals(getGoodsOrderDetailsDto.getHongbaoPrice())) {
                spos.put(PrintUtils.setStringContent("所用红包: ￥" + getGoodsOrderDetailsDto.getHongbaoPrice(), 1, 2));
            }

            spos.put(PrintUtils.setStringContent("总价: ￥" + allMoney, 1, 2));
            spos.put(PrintUtils.setfreeLine("2"));
            spos.put(PrintUtils.setStringContent("备注（REFERENCE）:", 1, 2));
            spos.put(PrintUtils.setfreeLine("2"));
            spos.put(PrintUtils.setStringContent("如有需要，请致电400 000 0000", 2, 2));
            spos.put(PrintUtils.setStringContent("www.shop.example", 2, 2));
            spos.put(PrintUtils.setStringContent("******持卡人存根******", 2, 2));
            spos.put(PrintUtils.setfreeLine("3"));


            object.put("spos", spos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Last order loaded by orderDetail. printOtherPayContent dereferences it, so it must be set
     * before that call.
     */
    private GetGoodsOrderDetailsDto getGoodsOrderDetailsDto;
    /**
     * Set when an order event starts printing and when printHandler starts an order; cleared
     * when printHandler finds the queue done, and when an order cannot be printed (not bound) or
     * fails to load.
     */
    private boolean isPrinting;
    /**
     * 订单列表
     */
    private List<String> orderIdList = new ArrayList<>();
    /*-----------------------打印机相关的操作----------------------*/
    private String imagePATH;
    boolean isUnBind = false;
    /**
     * true  已经绑定
     * false 绑定失败
     */
    private boolean HsConnected = false;
    /**
     * 行高
     */
    private int space = 4;
    /**
     * 字体样式
     */
    private String fontType = "simsun.ttc";
    /**
     * Created with the activity on the main thread, so each handleMessage, and each orderDetail
     * call it starts, runs there. The message code is ignored; any post means "check the queue".
     * Example: orders "11" and "12" arrive together. The first event posts and the second only
     * queues. 11 loads, is removed and prints, then posts; 12 does the same; the list is then
     * empty and isPrinting becomes false.
     */
    @SuppressLint("HandlerLeak")
    private Handler printHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //队列中还有订单时，打印下一个
            if (orderIdList.size() > 0) {
                isPrinting = true;
                orderDetail(Integer.parseInt(orderIdList.get(0)));
            } else {
                isPrinting = false;
            }
        }
    };

    private static final int TYPE_LOGIN_BUSINESS = 0x0011;
    private static final int TYPE_LOGIN_ONECLERK = 0x0013;

}
