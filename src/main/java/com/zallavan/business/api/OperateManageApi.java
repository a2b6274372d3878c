/*
 * Declares the report endpoints that Retrofit turns into HTTP calls. Each method posts a
 * form-encoded body to a path under business/api/report/ and returns a Call whose body is parsed
 * into a JsonResult, wrapping either a page of rows or one summary object. Every method sends
 * token as its first field. List methods add an int page, and some also add a time range. Nothing
 * is sent until the caller runs execute() or enqueue() on the returned Call, and a Call runs only
 * once, so a retry needs clone().
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.operatemanagercenter.GetAccountDetailsListDto;
import com.zallavan.business.dto.operatemanagercenter.GetAssetsSalesListDto;
import com.zallavan.business.dto.operatemanagercenter.GetAssetsTwoListListDto;
import com.zallavan.business.dto.operatemanagercenter.GetGoFormsListDto;
import com.zallavan.business.dto.operatemanagercenter.GetGoodsViewListDto;
import com.zallavan.business.dto.operatemanagercenter.GetOrderFormsListDto;
import com.zallavan.business.dto.operatemanagercenter.GetSellDetailListDto;
import com.zallavan.business.dto.operatemanagercenter.GetSellFormsDto;
import com.zallavan.business.dto.operatemanagercenter.GetSellInformationCountDto;
import com.zallavan.business.dto.operatemanagercenter.GetVisitFormsDto;
import com.zallavan.business.dto.operatemanagercenter.GetVisitInformationCountDto;
import com.zallavan.business.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OperateManageApi {

    /**
     * Filters by the bn string as well as page. A null bn is left out of the body, while page is
     * an int and is always sent.
     */
    @FormUrlEncoded
    @POST("business/api/report/getAccountDetailsList")
    Call<JsonResult<List<GetAccountDetailsListDto>>> getAccountDetailsList(@Field("token") String token, @Field("bn") String bn, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/getAssetsSalesList")
    Call<JsonResult<List<GetAssetsSalesListDto>>> getAssetsSalesList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/getAssetsTwoListList")
    Call<JsonResult<List<GetAssetsTwoListListDto>>> getAssetsTwoListList(@Field("token") String token, @Field("page") int page);

    /**
     * startTime and endTime go through as plain text, so their format is whatever the server
     * expects, and a null bound drops that key. getOrderFormsList takes the same fields.
     */
    @FormUrlEncoded
    @POST("business/api/report/getGoFormsList")
    Call<JsonResult<List<GetGoFormsListDto>>> getGoFormsList(@Field("token") String token, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("page") int page);

    /**
     * Reuses GetGoodsViewListDto, so sold-goods rows and viewed-goods rows must both fit the
     * fields that DTO maps.
     */
    @FormUrlEncoded
    @POST("business/api/report/getGoodsSellList")
    Call<JsonResult<List<GetGoodsViewListDto>>> getGoodsSellList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/getGoodsViewList")
    Call<JsonResult<List<GetGoodsViewListDto>>> getGoodsViewList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/getOrderFormsList")
    Call<JsonResult<List<GetOrderFormsListDto>>> getOrderFormsList(@Field("token") String token, @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/report/getSellDetailList")
    Call<JsonResult<List<GetSellDetailListDto>>> getSellDetailList(@Field("token") String token, @Field("page") int page);

    /**
     * Returns one object rather than a list. day is an int and always sent, while a null startTime
     * is dropped. getVisitForms takes the same fields.
     */
    @FormUrlEncoded
    @POST("business/api/report/getSellForms")
    Call<JsonResult<GetSellFormsDto>> getSellForms(@Field("token") String token, @Field("day") int day, @Field("startTime") String startTime);

    @FormUrlEncoded
    @POST("business/api/report/getSellInformationCount")
    Call<JsonResult<GetSellInformationCountDto>> getSellInformationCount(@Field("token") String token);

    @FormUrlEncoded
    @POST("business/api/report/getVisitForms")
    Call<JsonResult<GetVisitFormsDto>> getVisitForms(@Field("token") String token, @Field("day") int day, @Field("startTime") String startTime);

    @FormUrlEncoded
    @POST("business/api/report/getVisitInformationCount")
    Call<JsonResult<GetVisitInformationCountDto>> getVisitInformationCount(@Field("token") String token);
}
