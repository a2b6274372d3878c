package com.dallanex.payplugin;

import com.dallanex.payplugin.BankCardPayCallback;
import com.dallanex.payplugin.CancelSearchCallback;
import com.dallanex.payplugin.CardQueryCallback;
import com.dallanex.payplugin.GetCardCallback;
import com.dallanex.payplugin.M1CardCallBack;
import com.dallanex.payplugin.RefundCallback;
import com.dallanex.payplugin.RefundQueryCallback;
import com.dallanex.payplugin.ScanPayCallback;
import com.dallanex.payplugin.ScanQueryCallback;
import com.dallanex.payplugin.ShopInfoCallBack;

/**
 * 支付服务（POS终端上的支付应用）的远程接口。请求以JSON字符串传入，结果经各回调以JSON字符串返回。
 * The transaction codes follow the order of the methods below; the service must declare the same
 * order.
 */
interface UMFAidlInterface {
    void scanPay(String json, ScanPayCallback callback);
    void scanQuery(String json, ScanQueryCallback callback);
    void cardPay(String json, BankCardPayCallback callback);
    void cardQuery(String json, CardQueryCallback callback);
    void refund(String json, RefundCallback callback);
    void refundStateQuery(String json, RefundQueryCallback callback);
    void cancelSearchCard(CancelSearchCallback callback);
    void getCardNO(GetCardCallback callback);
    void m1CardSearch(String json, M1CardCallBack callback);
    void m1CardAuth(String json);
    void m1CardRead(String json);
    void m1CardWrite(String json);
    void m1CardStop();
    void getShopInfo(ShopInfoCallBack callback);
    String print(String json, String imgPath, String fontType, int lineSpace);
}
