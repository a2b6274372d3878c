package com.dallanex.payplugin.bean;

/**
 * payType uses the same two-letter values as RefundRequest.ZFB ("AL") and WX.
 */
public class ScanPayRequest {
    //n..20
    public String orderId;
    //n..8
    public String amount;
    //n..20
    public String goodsDescribe;
    //n..120
    public String goodsInfo;
    //AL为支付宝 WX 为微信
    public String payType;
    //媒介号
    public String mediaNo;
    //KVP
    public String reserve;

}
