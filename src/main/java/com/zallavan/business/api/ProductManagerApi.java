/*
 * Declares the goods endpoints under business/api/goods/ as Retrofit form posts, each taking token
 * first and returning a Call. The sales and stopped-sales listings share GetShopGoodsSalesListDto.
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.productmanager.GetGoodsQrcodeDto;
import com.zallavan.business.dto.productmanager.GetShopGoodsSalesListDto;
import com.zallavan.business.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ProductManagerApi {
    @FormUrlEncoded
    @POST("business/api/goods/getGoodsQrcode")
    Call<JsonResult<GetGoodsQrcodeDto>> getGoodsQrcode(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("business/api/goods/getShopGoodsSalesList")
    Call<JsonResult<List<GetShopGoodsSalesListDto>>> getShopGoodsSalesList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/goods/getShopGoodsStopSalesList")
    Call<JsonResult<List<GetShopGoodsSalesListDto>>> getShopGoodsStopSalesList(@Field("token") String token, @Field("page") int page);

    /**
     * ids travels as one string field, so joining several ids is up to the caller.
     * setShopGoodsStopSales takes ids the same way.
     */
    @FormUrlEncoded
    @POST("business/api/goods/setShopGoodsDelete")
    Call<JsonResult<Object>> setShopGoodsDelete(@Field("token") String token, @Field("ids") String ids);

    /**
     * The Java parameter order is sent under the form key order_sort.
     */
    @FormUrlEncoded
    @POST("business/api/goods/setShopGoodsSort")
    Call<JsonResult<Object>> setShopGoodsSort(@Field("token") String token, @Field("id") int id, @Field("order_sort") String order);

    /**
     * isOnsale is an Integer, so passing null leaves the key out of the body.
     */
    @FormUrlEncoded
    @POST("business/api/goods/setShopGoodsStopSales")
    Call<JsonResult<Object>> setShopGoodsStopSales(@Field("token") String token, @Field("ids") String ids, @Field("isOnsale") Integer isOnsale);
}
