/*
 * Declares the order endpoints under business/api/order/ as Retrofit calls. Each posts a
 * form-encoded body led by token and returns a Call whose body parses into a JsonResult. Two order
 * families run side by side, go orders and goods orders. Each family has a list keyed by
 * orderStatus and page, a details lookup by orderId, and a delivery setter. Refund and cancel
 * methods are keyed by orderCancelId instead. Ids and page are primitive ints, so they are always
 * sent, zero included.
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.ordermanager.GetGoOrderDetailsDto;
import com.zallavan.business.dto.ordermanager.GetGoOrderListDto;
import com.zallavan.business.dto.ordermanager.GetGoodsCommentsDto;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderDetailsDto;
import com.zallavan.business.dto.ordermanager.GetGoodsOrderListDto;
import com.zallavan.business.dto.ordermanager.GetLogisticsCorporationListDto;
import com.zallavan.business.dto.ordermanager.GetOrderCancelDetailDto;
import com.zallavan.business.dto.ordermanager.GetOrderShippingDto;
import com.zallavan.business.dto.ordermanager.GetRefundOrderListDto;
import com.zallavan.business.dto.ordermanager.RefundAuditDto;
import com.zallavan.business.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderManagerApi {
    @FormUrlEncoded
    @POST("business/api/order/getGoOrderDetails")
    Call<JsonResult<GetGoOrderDetailsDto>> getGoOrderDetails(@Field("token") String token, @Field("orderId") int orderId);

    /**
     * orderStatus is an int, so it is always sent and the status filter can't be left out of the
     * body. getGoodsOrderList has the same shape.
     */
    @FormUrlEncoded
    @POST("business/api/order/getGoOrderList")
    Call<JsonResult<List<GetGoOrderListDto>>> getGoOrderList(@Field("token") String token, @Field("orderStatus") int orderStatus, @Field("page") int page);

    /**
     * Shipping for a go order is looked up by goId, while getOrderShipping uses orderId and
     * getOrderCancelShipping uses orderCancelId. All three decode into GetOrderShippingDto.
     */
    @FormUrlEncoded
    @POST("business/api/order/getGoShipping")
    Call<JsonResult<GetOrderShippingDto>> getGoShipping(@Field("token") String token, @Field("goId") int goId);

    @FormUrlEncoded
    @POST("business/api/order/getGoodsComments")
    Call<JsonResult<GetGoodsCommentsDto>> getGoodsComments(@Field("token")String token,@Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("business/api/order/getGoodsOrderDetails")
    Call<JsonResult<GetGoodsOrderDetailsDto>> getGoodsOrderDetails(@Field("token") String token, @Field("orderId") int orderId);

    @FormUrlEncoded
    @POST("business/api/order/getGoodsOrderList")
    Call<JsonResult<List<GetGoodsOrderListDto>>> getGoodsOrderList(@Field("token") String token, @Field("orderStatus") int orderStatus, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/order/getLogisticsCorporationList")
    Call<JsonResult<List<GetLogisticsCorporationListDto>>> getLogisticsCorporationList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/order/getOrderCancelDetail")
    Call<JsonResult<GetOrderCancelDetailDto>> getOrderCancelDetail(@Field("token") String token, @Field("orderCancelId") int orderCancelId);

    @FormUrlEncoded
    @POST("business/api/order/getOrderCancelShipping")
    Call<JsonResult<GetOrderShippingDto>> getOrderCancelShipping(@Field("token") String token, @Field("orderCancelId") int orderCancelId);

    @FormUrlEncoded
    @POST("business/api/order/getOrderShipping")
    Call<JsonResult<GetOrderShippingDto>> getOrderShipping(@Field("token") String token, @Field("orderId") int orderId);

    /**
     * Refund details are parsed with GetGoodsOrderDetailsDto, the same type getGoodsOrderDetails
     * uses, so a change to that DTO affects both calls.
     */
    @FormUrlEncoded
    @POST("business/api/order/getRefundOrderDetails")
    Call<JsonResult<GetGoodsOrderDetailsDto>> getRefundOrderDetails(@Field("token") String token, @Field("orderCancelId") int orderCancelId);

    @FormUrlEncoded
    @POST("business/api/order/getRefundOrderList")
    Call<JsonResult<List<GetRefundOrderListDto>>> getRefundOrderList(@Field("token") String token,@Field("page") int page);

    /**
     * status is an Integer and refuseReason is a String, so either may be null, and a null value
     * is left out of the form body. orderCancelId is always sent.
     */
    @FormUrlEncoded
    @POST("business/api/order/refundAudit")
    Call<JsonResult<RefundAuditDto>> refundAudit(@Field("token") String token, @Field("orderCancelId") int orderCancelId, @Field("status") Integer status, @Field("refuseReason") String refuseReason);

    /**
     * The reply data is typed as a plain Object, so callers can rely only on the JsonResult
     * wrapper. expressCompany and expressCode go as raw strings, and setGoodsDelivery posts the
     * same four fields to its own path.
     */
    @FormUrlEncoded
    @POST("business/api/order/setGoDelivery")
    Call<JsonResult<Object>> setGoDelivery(@Field("token") String token, @Field("orderId") int orderId, @Field("expressCompany") String expressCompany, @Field("expressCode") String expressCode);

    @FormUrlEncoded
    @POST("business/api/order/setGoodsDelivery")
    Call<JsonResult<Object>> setGoodsDelivery(@Field("token") String token, @Field("orderId") int orderId, @Field("expressCompany") String expressCompany, @Field("expressCode") String expressCode);
}
