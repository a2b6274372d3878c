package com.zallavan.business.api;

import com.zallavan.business.dto.gather.ByTimeScanPaymentDto;
import com.zallavan.business.dto.gather.BytimePayStateDto;
import com.zallavan.business.dto.gather.GetGoodListByBarcodeDto;
import com.zallavan.business.dto.gather.GetGoodListDto;
import com.zallavan.business.dto.gather.GetOrderItemListDto;
import com.zallavan.business.dto.gather.ManualAddItemsDto;
import com.zallavan.business.dto.gather.PrintSignDto;
import com.zallavan.business.dto.gather.ScanCodeAddItemsDto;
import com.zallavan.business.http.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GatherApi {

    /**
     * 获取扫码购物车详情列表
     * @param token
     * @param orderno
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/money/getOrederItemList")
    Call<JsonResult<GetOrderItemListDto>> getOrederItemList(@Field("token") String token, @Field("bn") String orderno, @Field("page") int page);

    /**
     * 获取订单信息通过条码
     * @param token
     * @param barcode
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/money/getGoodListByBarcode")
    Call<JsonResult<List<GetGoodListByBarcodeDto>>> getGoodListByBarcode(@Field("token") String token, @Field("barcode") String barcode, @Field("page") int page);

    /**
     * 获取店铺商品列表
     * @param token
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/money/getGoodList")
    Call<JsonResult<List<GetGoodListDto>>> getGoodList(@Field("token") String token, @Field("page") int page);

    /**
     * 条码扫描添加商品
     * @param token
     * @param barcode
     */
    @FormUrlEncoded
    @POST("business/api/money/scanCodeAddItems")
    Call<JsonResult<ScanCodeAddItemsDto>> scanCodeAddItems(@Field("token") String token, @Field("bn") String bn, @Field("barcode") String barcode);

    /**
     * 列表手动添加商品
     * @param token
     * @param orderno
     * @param str
     */
    @FormUrlEncoded
    @POST("business/api/money/manualAddItems")
    Call<JsonResult<ManualAddItemsDto>> manualAddItems(@Field("token") String token, @Field("bn") String orderno, @Field("barcode") String str);

    /**
     * 移除商品
     * @param token
     * @param orderno
     * @param itemId
     */
    @FormUrlEncoded
    @POST("business/api/money/itemDelete")
    Call<JsonResult<Object>> itemDelete(@Field("token") String token, @Field("bn") String orderno, @Field("skuId") Integer itemId);

    /**
     * 修改订单
     * @param token
     * @param userbn
     * @param orderinfo
     */
    @FormUrlEncoded
    @POST("business/api/money/orderEdit")
    Call<JsonResult<Object>> orderEdit(@Field("token") String token, @Field("bn") String userbn, @Field("str") String orderinfo);

    /**
     * 申请优惠
     * @param token
     * @param orderno
     * @param childPrice
     * @param reason
     */
    @FormUrlEncoded
    @POST("business/api/money/applyDiscount")
    Call<JsonResult<Object>> applyDiscount(@Field("token") String token, @Field("bn") String orderno, @Field("discountFee") String childPrice, @Field("userAccount") String reason);

    /**
     * 现金支付
     * @param token
     * @param orderno
     * @param reason
     */
    @FormUrlEncoded
    @POST("business/api/money/cashPayment")
    Call<JsonResult<Object>> cashPayment(@Field("token") String token, @Field("bn") String orderno, @Field("userAccount") String reason);

    /**
     * 银联支付
     * @param token
     * @param bn
     * @param userAccount
     */
    @FormUrlEncoded
    @POST("business/api/money/unionpayPayment")
    Call<JsonResult<Object>> unionpayPayment(@Field("token") String token, @Field("bn") String bn, @Field("userAccount") String userAccount);

    /**
     * 支付之前判断
     * @param token
     * @param bn
     * @param code
     * @param merchantName
     */
    @FormUrlEncoded
    @POST("business/api/money/payBefore")
    Call<JsonResult<Object>> payBefore(@Field("token") String token, @Field("bn") String bn, @Field("assetsAccount") String code, @Field("payType") int merchantName);

    /**
     * 签名打印
     * @param token
     * @param orderno
     */
    @FormUrlEncoded
    @POST("business/api/money/printSign")
    Call<JsonResult<PrintSignDto>> printSign(@Field("token") String token, @Field("bn") String orderno);

    /**
     * 保存打印
     * @param token
     * @param bn
     * @param merchantName
     * @param merchantNo
     * @param terminalNo
     * @param operator
     * @param cardNo
     * @param transType
     * @param batchNo
     * @param voucherNo
     * @param time
     * @param refNo
     * @param authNo
     * @param amount
     * @param syncWhenOrder
     */
    @FormUrlEncoded
    @POST("business/api/money/saveSign")
    Call<JsonResult<Object>> saveSign(@Field("token") String token,
                                      @Field("bn") String bn,
                                      @Field("merchantName") String merchantName,
                                      @Field("merchantNo") String merchantNo,
                                      @Field("terminalNo") String terminalNo,
                                      @Field("operator") String operator,
                                      @Field("cardNo") String cardNo,
                                      @Field("transType") String transType,
                                      @Field("batchNo") String batchNo,
                                      @Field("voucherNo") String voucherNo,
                                      @Field("time") String time,
                                      @Field("refNo") String refNo,
                                      @Field("authNo") String authNo,
                                      @Field("amount") String amount,
                                      @Field("reference") String syncWhenOrder);

    /**
     * 扫码支付
     * @param token
     * @param bn
     * @param userAccount
     * @param i_type
     * @param code
     */
    @FormUrlEncoded
    @POST("business/api/money/scanPayment")
    Call<JsonResult<Object>> scanPayment(@Field("token") String token, @Field("bn") String bn, @Field("userAccount") String userAccount, @Field("payType") int i_type, @Field("code") String code);

    /**
     * 收款码
     * @param token
     * @param bn
     * @param userAccount
     * @param payment
     * @param type
     */
    @FormUrlEncoded
    @POST("business/api/money/byTimeScanPayment")
    Call<JsonResult<ByTimeScanPaymentDto>> byTimeScanPayment(@Field("token") String token, @Field("bn") String bn, @Field("userAccount") String userAccount, @Field("payment") String payment, @Field("type") int type);

    /**
     * 验证账户是否可以支付
     * @param token
     * @param value
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/money/checkAssest")
    Call<JsonResult<Object>> checkAssest(@Field("token") String token, @Field("userAccount") String value);

    /**
     * 获取支付状态
     * @param token
     * @param bn
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/custom/bytimePayState")
    Call<JsonResult<BytimePayStateDto>> bytimePayState(@Field("token") String token, @Field("bn") String bn);

    /**
     * 自定义收款前判断
     * @param token
     * @param orderNumber
     * @param moeny
     * @param mobile
     * @param payType
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/custom/beforeCustomPayment")
    Call<JsonResult<Object>> beforeCustomPayment(@Field("token")String token, @Field("orderNumber")String orderNumber, @Field("moeny")BigDecimal moeny, @Field("mobile")String mobile, @Field("payType")int payType);

    /**
     * 提交自定义收款
     * @param token
     * @param orderNumber
     * @param money
     * @param mobile
     * @param note
     * @param code
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/custom/submitCustomPayment")
    Call<JsonResult<Object>> submitCustomPayment(@Field("token")String token, @Field("orderNumber")String orderNumber, @Field("money")String money, @Field("mobile")String mobile, @Field("note")String note, @Field("code")String code, @Field("payType")int type);
}
