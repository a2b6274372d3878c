/*
 * Declares the Retrofit endpoints behind the shop's home area: feedback, notification and
 * shop-status settings, the shop QR code, paged system messages, counts of pending orders, and the
 * home page summary. Each method is a form-encoded POST that sends the session token as its first
 * field. A request goes out only when the returned Call is executed or enqueued, and each response
 * is typed as JsonResult wrapping the payload shown.
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.home.GetShopQRCodeDto;
import com.zallavan.business.dto.home.GetSystemMessageListDto;
import com.zallavan.business.dto.home.NoticeStatusDto;
import com.zallavan.business.dto.home.ShopIndexDto;
import com.zallavan.business.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * SetUpNotifications and SetShopStatus each send a single int type, and the server decides which
 * values it accepts. Like submitFeedback, they return JsonResult<Object>, so no typed payload is
 * parsed. The paths mix shop and msg segments, but every one is relative to the base URL.
 */
public interface HomeApi {

    /**
     * 提交反馈
     * @param token
     * @param content
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/shop/submitFeedback")
    Call<JsonResult<Object>> submitFeedback(@Field("token")String token, @Field("content")String content, @Field("mobile")String mobile);

    /**
     * 设置通知
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/shop/SetUpNotifications")
    Call<JsonResult<Object>> SetUpNotifications(@Field("token") String token, @Field("type") int type);

    /**
     * 设置店铺状态
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/shop/SetShopStatus")
    Call<JsonResult<Object>> SetShopStatus(@Field("token") String token, @Field("type") int type);

    /**
     * 获取店铺二维码
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/shop/getShopQrcode")
    Call<JsonResult<GetShopQRCodeDto>> getShopQrcode(@Field("token") String token);

    /**
     * 获取系统消息列表
     * @param token
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/msg/getSystemMessageList")
    Call<JsonResult<List<GetSystemMessageListDto>>> getSystemMessageList(@Field("token") String token, @Field("page") int page);

    /**
     * 获取待支付、待接单、配送中数量
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/shop/noticeStatus")
    Call<JsonResult<NoticeStatusDto>> noticeStatus(@Field("token") String token);

    /**
     * 获取首页信息
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/shop/shopIndex")
    Call<JsonResult<ShopIndexDto>> shopIndex(@Field("token") String token);
}
