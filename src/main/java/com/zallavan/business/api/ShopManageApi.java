/*
 * Declares shop endpoints as Retrofit form posts, each returning a Call that does nothing until
 * executed. Paths use two prefixes. Store application, opening and lookup go under
 * business/api/shop/, while postage templates, store details, business types and visitors go under
 * business/api/goods/. Every method sends token first. Java parameter names don't always match the
 * form keys, so the @Field value is what the server receives.
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.auth.LoginAccountDto;
import com.zallavan.business.dto.shopmanage.GetPostageDetailsDto;
import com.zallavan.business.dto.shopmanage.GetPostageListDto;
import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;
import com.zallavan.business.dto.shopmanage.GetShopStoreDetailsDto;
import com.zallavan.business.dto.shopmanage.GetShopVisitorListDto;
import com.zallavan.business.dto.shopmanage.GetStoreByIdDto;
import com.zallavan.business.dto.shopmanage.StoreListDto;
import com.zallavan.business.http.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShopManageApi {
    /**
     * Sends only token, and the reply data is typed as a plain Object inside JsonResult.
     */
    @FormUrlEncoded
    @POST("business/api/shop/ApplyOpenStores")
    Call<JsonResult<Object>> ApplyOpenStores(@Field("token") String token);

    /**
     * All six fields after token are Strings, so any that are null are dropped from the body
     * rather than sent empty. The image fields go as text values, not as file uploads.
     */
    @FormUrlEncoded
    @POST("business/api/shop/SellerShopEnterApply")
    Call<JsonResult<Object>> SellerShopEnterApply(@Field("token") String token, @Field("identity") String identity, @Field("nickname") String nickname,
                                                  @Field("shopName") String shopName, @Field("businessLicenceImg") String businessLicenceImg, @Field("ownerIdcardImgF") String ownerIdcardImgF, @Field("ownerIdcardImgB") String ownerIdcardImgB);

    /**
     * The new store's account and password are sent in the form body next to the owner's details,
     * and null Strings are dropped as in SellerShopEnterApply.
     */
    @FormUrlEncoded
    @POST("business/api/shop/addStores")
    Call<JsonResult<Object>> addStores(@Field("token") String token, @Field("userName") String userName, @Field("carNumber") String carNumber, @Field("shopName") String shopName, @Field("account") String account, @Field("password") String password,
                                       @Field("license") String license, @Field("ownerIdcardImgF") String ownerIdcardImgF, @Field("ownerIdcardImgB") String ownerIdcardImgB);

    @FormUrlEncoded
    @POST("business/api/goods/getPostageDetails")
    Call<JsonResult<GetPostageDetailsDto>> getPostageDetails(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("business/api/goods/getPostageList")
    Call<JsonResult<List<GetPostageListDto>>> getPostageList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/goods/getShopBusinessTypeList")
    Call<JsonResult<List<GetShopBusinessTypeListDto>>> getShopBusinessTypeList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/goods/getShopStoreDetails")
    Call<JsonResult<GetShopStoreDetailsDto>> getShopStoreDetails(@Field("token") String token);

    @FormUrlEncoded
    @POST("business/api/goods/getShopVisitorList")
    Call<JsonResult<List<GetShopVisitorListDto>>> getShopVisitorList(@Field("token") String token, @Field("page") int page);

    @FormUrlEncoded
    @POST("business/api/shop/getStoreById")
    Call<JsonResult<GetStoreByIdDto>> getStoreById(@Field("token") String token, @Field("id") int id);

    /**
     * Posts a mobile number with the current token and decodes the reply into LoginAccountDto from
     * the auth DTO package.
     */
    @FormUrlEncoded
    @POST("business/api/shop/loginStoreByMobile")
    Call<JsonResult<LoginAccountDto>> loginStoreByMobile(@Field("token") String token, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("business/api/goods/setPostageDelete")
    Call<JsonResult<Object>> setPostageDelete(@Field("token") String token, @Field("ids") String ids);

    /**
     * id is an Integer, so a null id leaves that key out while the other fields still go.
     * startStandard and addStandard are ints and always sent. With Retrofit's default field
     * conversion, startFee and addFee go as their toString() text, so a value of 5.00 is sent as
     * "5.00".
     */
    @FormUrlEncoded
    @POST("business/api/goods/setPostageDetails")
    Call<JsonResult<Object>> setPostageDetails(@Field("token") String token, @Field("id") Integer id, @Field("name") String name, @Field("startStandard") int startStandard,
                                               @Field("startFee") BigDecimal startFee, @Field("addStandard") int addStandard, @Field("addFee") BigDecimal addFee, @Field("feeConf") String feeConf);

    /**
     * Form keys here are snake_case, such as shop_name, cat_id and area_id, even though the Java
     * parameters are camelCase. catId, ptInvoice and areaId are ints and always sent, and
     * longitude and latitude travel as strings.
     */
    @FormUrlEncoded
    @POST("business/api/goods/setShopStoreDetails")
    Call<JsonResult<Object>> setShopStoreDetails(@Field("token") String token, @Field("shop_name") String shopName, @Field("shop_area") String shopArea, @Field("shop_addr") String shopAddr, @Field("list_image") String listImage,
                                                 @Field("cat_id") int catId, @Field("mobile") String mobile, @Field("shop_descript") String shopDescript, @Field("wifi_account") String wifiAccount, @Field("wifi_password") String wifiPassword
            , @Field("pt_invoice") int ptInvoice, @Field("area_id") int areaId, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * Named storeList but posts to getStoreList. state is an Integer, so null leaves that filter
     * out, while page is always sent.
     */
    @FormUrlEncoded
    @POST("business/api/shop/getStoreList")
    Call<JsonResult<List<StoreListDto>>> storeList(@Field("token") String token, @Field("state") Integer state, @Field("page") int page);
}
