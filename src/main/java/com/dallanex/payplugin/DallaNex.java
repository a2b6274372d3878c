/*
 * Wraps a bound Android service as a single process-wide entry point for payment, card, refund, M1
 * card, printing and shop-info calls. bind stores the context and callback, then binds an explicit
 * intent. The ServiceConnection sets payService when the service connects and clears it on
 * disconnect, reporting each outcome to the stored callback. Each request method forwards to a
 * handler singleton. Most pass payService, and some also the context, exactly as they stand at
 * call time, so a call made before bindSuccess hands the handler a null payService. unBind
 * releases the binding and drops the context.
 */
package com.dallanex.payplugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import com.dallanex.payplugin.bean.BankCardPayRequest;
import com.dallanex.payplugin.bean.CardPayQueryRequest;
import com.dallanex.payplugin.bean.RefundQueryRequest;
import com.dallanex.payplugin.bean.RefundRequest;
import com.dallanex.payplugin.bean.ScanPayRequest;
import com.dallanex.payplugin.callback.BasePrintCallback;
import com.dallanex.payplugin.callback.UMBankCardPayCallback;
import com.dallanex.payplugin.callback.UMBindCallBack;
import com.dallanex.payplugin.callback.UMCancelCardCallback;
import com.dallanex.payplugin.callback.UMCardPayQueryCallback;
import com.dallanex.payplugin.callback.UMGetCardCallback;
import com.dallanex.payplugin.callback.UMM1CardCallBack;
import com.dallanex.payplugin.callback.UMRefundCallback;
import com.dallanex.payplugin.callback.UMRefundStateQueryCallback;
import com.dallanex.payplugin.callback.UMScanPayCallback;
import com.dallanex.payplugin.callback.UMScanQueryCallback;
import com.dallanex.payplugin.callback.UMShopInfoCallback;
import com.dallanex.payplugin.handle.CardPay;
import com.dallanex.payplugin.handle.CardQuery;
import com.dallanex.payplugin.handle.GetCardNO;
import com.dallanex.payplugin.handle.M1Card;
import com.dallanex.payplugin.handle.Print;
import com.dallanex.payplugin.handle.Refund;
import com.dallanex.payplugin.handle.RefundQuery;
import com.dallanex.payplugin.handle.ScanPay;
import com.dallanex.payplugin.handle.ScanQuery;
import com.dallanex.payplugin.handle.ShopInfo;
import com.dallanex.payplugin.handle.StopCard;
import com.dallanex.payplugin.util.DallaNexLog;

/**
 * @类名 DallaNex
 * @描述 支付插件接口
 */

public class DallaNex {
    private static final String TYPE = "dallanex_type";
    private static final String PAY_PACKAGE_KEY = "dallanex_package";
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking; the private constructor keeps this the only instance.
     */
    private static DallaNex instance = new DallaNex();
    /**
     * Together with PAY_PACKAGE this makes the bind intent explicit: the action selects the
     * service and setPackage limits the match to that one package.
     */
    private static final String PAY_ACTION = "com.dallanex.payplugin.PayService";
    private static final String PAY_PACKAGE = "com.dallanex.payplugin";

    private DallaNex() {
    }

    /**
     * @param debug 是否为测试版本
     */
    public void debug(boolean debug) {
        // Only stored here; within this class nothing but isDebug() reads it.
        this.isDebug = debug;
    }

    /**
     * @return 是否为测试版本
     */
    public boolean isDebug() {
        return isDebug;
    }

    /**
     * @return 实例, 单例
     */
    public static DallaNex getInstance() {
        return instance;
    }

    private boolean isDebug = false;
    /**
     * Null until bind runs and again after unBind; every request method passes it on as is.
     */
    private Context context;

    /**
     * Proxy to the bound service, null until onServiceConnected succeeds and set back to null by
     * onServiceDisconnected; being public, callers can test it for null before issuing a request.
     */
    public UMFAidlInterface payService;

    /**
     * @param context        上下文
     * @param umBindCallBack 绑定服务后的回调
     */
    public void bind(Context context, UMBindCallBack umBindCallBack) {
        // Both fields are set before bindService because the connection callbacks, which may
        // arrive later, read umBindCallBack; calling bind again replaces the callback that the one
        // shared mServiceConnection reports to.
        this.context = context;
        this.umBindCallBack = umBindCallBack;
        Intent intent = new Intent();
        intent.setPackage(PAY_PACKAGE);
        // Gives the service the caller's package name under dallanex_package.
        intent.putExtra(PAY_PACKAGE_KEY, context.getPackageName());
        intent.setAction(PAY_ACTION);
        // BIND_AUTO_CREATE starts the service if it is not running; the returned flag only says
        // whether the system accepted the request, while the real connection result comes later
        // through mServiceConnection.
        boolean isBind = context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // A false result means no connection callback will follow, so the failure is reported here
        // at once; with a null callback it goes unreported.
        if (!isBind && umBindCallBack != null) {
            umBindCallBack.bindException(new RuntimeException("绑定失败"));
        }
    }

    /**
     * 解除绑定
     */
    public void unBind() {
        // The context check turns a second unBind, or one before bind, into a no-op, since context
        // is nulled below; unbindService on a connection that is not registered would throw
        // IllegalArgumentException.
        if (context != null && mServiceConnection != null) {
            DallaNexLog.e("解除绑定！");
            context.unbindService(mServiceConnection);
            // payService stays: another screen's binding of this shared connection may still be
            // live.
            context = null;
        }
    }

    /**
     * @param scanPayRequest  主扫支付
     * @param umScanPayCallback 支付结果回调
     */
    public void scanPay(ScanPayRequest scanPayRequest, UMScanPayCallback umScanPayCallback) {
        // Hands the current context and payService through unchanged; before bindSuccess or after
        // a disconnect the handler gets a null payService, and after unBind a null context.
        ScanPay.getInstance().scanPay(context, payService, scanPayRequest, umScanPayCallback);
    }

    /**
     * Last callback passed to bind, possibly null; each connection event checks it for null before
     * reporting.
     */
    private UMBindCallBack umBindCallBack;

    /**
     * @param bankCardPayRequest 银行卡支付
     * @param umBankCardPayCallback 支付结果回调
     */
    public void cardPay(BankCardPayRequest bankCardPayRequest, UMBankCardPayCallback umBankCardPayCallback) {
        CardPay.getInstance().cardPay(context, payService, bankCardPayRequest, umBankCardPayCallback);
    }

    /**
     * @param scanQueryRequest  主扫支付结果查询
     * @param umScanQueryCallback 支付结果
     */
    public void scanQuery(ScanPayRequest scanQueryRequest, UMScanQueryCallback umScanQueryCallback) {
        ScanQuery.getInstance().scanQuery(context, payService, scanQueryRequest, umScanQueryCallback);
    }

    /**
     * @param cardPayQueryRequest   卡支付查询
     * @param umCardPayQueryCallback 支付结果回调
     */
    public void cardQuery(CardPayQueryRequest cardPayQueryRequest, UMCardPayQueryCallback umCardPayQueryCallback) {
        CardQuery.getInstance().cardQuery(context, payService, cardPayQueryRequest, umCardPayQueryCallback);
    }

    /**
     * @param refundRequest   退款
     * @param umRefundCallback 退款结果回调
     */
    public void refund(RefundRequest refundRequest, UMRefundCallback umRefundCallback) {
        Refund.getInstance().refund(context, payService, refundRequest, umRefundCallback);
    }

    /**
     * @param refundQueryRequest        退款查询
     * @param umRefundStateQueryCallback 退款查询结果回调
     */
    public void refundQuery(RefundQueryRequest refundQueryRequest, UMRefundStateQueryCallback umRefundStateQueryCallback) {
        RefundQuery.getInstance().refundQuery(context, payService, refundQueryRequest, umRefundStateQueryCallback);
    }

    /**
     * @param callback 停止刷卡 即取消读卡指令
     */
    public void stopSearchCard(UMCancelCardCallback callback) throws RemoteException {
        // Unlike the other request methods it declares RemoteException, so callers must handle
        // that checked exception themselves.
        StopCard.getInstance().stopCard(payService, callback);
    }

    /**
     * @param callback 获取卡流水号
     */
    public void getCardNO(UMGetCardCallback callback) {
        GetCardNO.getInstance().getCardNO(context, payService, callback);
    }

    /**
     * 调用M1卡寻卡接口完成寻卡操作
     *
     * @param timeOut            超时时间
     * @param umm1CardCallBack 寻卡返回数据
     */
    public void m1CardSearch(int timeOut, UMM1CardCallBack umm1CardCallBack) {
        // Only this M1 call hands M1Card the service and a callback; m1CardAuth, m1CardRead,
        // m1Cardwrite and m1CardStop pass neither.
        M1Card.getInstance().m1CardSearch(payService, timeOut, umm1CardCallBack);
    }

    /**
     * M1卡 扇区认证
     *
     * @param KeyType  认证KEY类型
     * @param blkno    块号
     * @param authKey  认证key
     * @param serialNo 刷卡时卡号
     */
    public void m1CardAuth(String KeyType, int blkno, String authKey, String serialNo) {
        M1Card.getInstance().m1CardAuth(KeyType, blkno, authKey, serialNo);
    }

    /**
     * 读指定块的数据
     *
     * @param blkno 块号
     */
    public void m1CardRead(int blkno) {
        M1Card.getInstance().m1CardRead(blkno);
    }

    /**
     * 向指定块写数据
     *
     * @param blkNo       块号
     * @param writeString 需要写入的字符串
     */
    public void m1Cardwrite(int blkNo, String writeString) {
        M1Card.getInstance().m1Cardwrite(blkNo, writeString);
    }

    /**
     * 智能卡停止寻卡
     */
    public void m1CardStop() {
        M1Card.getInstance().m1CardStop();
    }

    /**
     * @param json      打印内容（json格式的String）
     * @param imgPath   打印图片地址
     * @param fontType  字型类型
     * @param lineSpace 行间距
     * @param callback  打印回调接口
     */
    public void print(String json, String imgPath, String fontType, int lineSpace, BasePrintCallback callback) {
        Print.getInstance().toPrint(payService, json, imgPath, fontType, lineSpace, callback);
    }

    /**
     * @param bm      图片
     * @param picName 图片名称
     */
    public void saveBitmap(Bitmap bm, String picName) {
        // Receives neither context nor payService from this class.
        Print.getInstance().saveBitmap(bm, picName);
    }

    /**
     * @param umShopInfoCallback 获取商户信息
     */
    public void getShopInfo(UMShopInfoCallback umShopInfoCallback) {
        ShopInfo.getInstance().getShopInfo(payService, umShopInfoCallback);
    }

    /**
     * 绑定结果回调
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        // Called when the service's process stops while still bound, not on unBind; the binding
        // stays registered and onServiceConnected runs again if the service restarts, and until
        // then payService is null.
        public void onServiceDisconnected(ComponentName name) {
            DallaNexLog.e("onServiceDisconnected-取消绑定！");
            payService = null;
            if (umBindCallBack != null) {
                umBindCallBack.bindDisconnected();
            }
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            DallaNexLog.e("onServiceConnected-绑定成功！");
            // A null or dead binder counts as a failed bind and leaves payService unchanged, so
            // whatever it held before, null after a disconnect, remains.
            if (service != null && service.isBinderAlive()) {
                // asInterface returns the local object when the service runs in this process and
                // otherwise a proxy that forwards calls over the binder.
                payService = UMFAidlInterface.Stub.asInterface(service);
                if (umBindCallBack != null) {
                    umBindCallBack.bindSuccess();
                }
            } else {
                DallaNexLog.e("onServiceConnected-绑定失败！");
                if (umBindCallBack != null) {
                    umBindCallBack.bindException(new RuntimeException("绑定失败!"));
                }
            }
        }
    };
}
