/*
 * Declares the settlement endpoints, all posted as form bodies to paths under business/api/report/
 * with token first. They read the shop's finance info, system config and minimum withdrawal
 * amount, and list records and transfer accounts page by page. setShopCharge and setShopTransfer
 * post money operations. Each returns a Call that sends nothing until it is run.
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.settlementmanager.GetChargeRecordListDto;
import com.zallavan.business.dto.settlementmanager.GetShopFinancialInfoDto;
import com.zallavan.business.dto.settlementmanager.GetSysConfDto;
import com.zallavan.business.dto.settlementmanager.GetTransferAccountListDto;
import com.zallavan.business.dto.settlementmanager.MinWithdrawalAmountDto;
import com.zallavan.business.http.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettleMentManageApi {
    /**
     * id is an int, so it is always sent, even when zero.
     */
    @FormUrlEncoded
    @POST("business/api/report/deleteTransferAccount")
    Call<JsonResult<Object>> deleteTransferAccount(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("business/api/report/getChargeRecordList")
    Call<JsonResult<List<GetChargeRecordListDto>>> getChargeRecordList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/getShopFinancialInfo")
    Call<JsonResult<GetShopFinancialInfoDto>> getShopFinancialInfo(@Field("token") String token);

    @FormUrlEncoded
    @POST("business/api/report/getSysConf")
    Call<JsonResult<GetSysConfDto>> getSysConf(@Field("token") String token);

    @FormUrlEncoded
    @POST("business/api/report/getTransferAccountList")
    Call<JsonResult<List<GetTransferAccountListDto>>> getTransferAccountList(@Field("token") String token, @Field("page") int page);

    /**
     * Transfer records decode into GetChargeRecordListDto, the type getChargeRecordList also uses.
     */
    @FormUrlEncoded
    @POST("business/api/report/getTransferRecordList")
    Call<JsonResult<List<GetChargeRecordListDto>>> getTransferRecordList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/minWithdrawalAmount")
    Call<JsonResult<MinWithdrawalAmountDto>> minWithdrawalAmount(@Field("token") String token);

    /**
     * price is a String and goes through unchanged, so its decimal format is set by the caller,
     * unlike the BigDecimal price of setShopTransfer. bizType and payType are ints and always
     * sent. password and code travel in the POST body, not the URL.
     */
    @FormUrlEncoded
    @POST("business/api/report/setShopCharge")
    Call<JsonResult<Object>> setShopCharge(@Field("token") String token, @Field("price") String price, @Field("password") String password, @Field("code") String code, @Field("bizType") int bizType , @Field("payType") int payType);

    /**
     * Sends price, password, mobile, code and the arrival choice (arrivalConf "1" next day, "0" by
     * the hour) together in one form body. A null String among them drops that key.
     */
    @FormUrlEncoded
    @POST("business/api/report/setShopTransfer")
    Call<JsonResult<Object>> setShopTransfer(@Field("token") String token, @Field("price") BigDecimal price, @Field("password") String password, @Field("accountId") int accountId, @Field("bizType") int bizType, @Field("mobile") String mobile, @Field("code") String code, @Field("arrivalConf") String arrivalConf);

    /**
     * accountType is an int and always sent, while a null content is left out of the body.
     */
    @FormUrlEncoded
    @POST("business/api/report/setTransferAccount")
    Call<JsonResult<Object>> setTransferAccount(@Field("token") String token, @Field("accountType") int accountType, @Field("content") String content);
}
