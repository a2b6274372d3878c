/*
 * Declares the Retrofit endpoints used across screens: sending a verification code, version check,
 * article content, image upload and a user lookup. Retrofit turns each method into a Call, and
 * nothing is sent until the caller executes or enqueues it. Every method except uploadImages posts
 * a form-encoded body, and each response is typed as JsonResult wrapping the payload named in the
 * signature.
 */
package com.zallavan.business.api;

import com.zallavan.business.dto.home.CheckVersionDto;
import com.zallavan.business.dto.home.GetContentDto;
import com.zallavan.business.dto.home.UserGetHxUserInfoDto;
import com.zallavan.business.dto.shopmanage.UploadImagesDto;
import com.zallavan.business.http.JsonResult;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * uploadImages is the only path here that starts with a slash, so Retrofit resolves it from the
 * host root instead of under any path in the base URL. Because its body is the multipart file
 * part, it sends the token as a query parameter.
 */
public interface CommonApi {

    /**
     * 发送短信
     * @param mobile
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/common/getValidateCode")
    Call<JsonResult<Object>> msg(@Field("mobile") String mobile, @Field("type") int type, @Field("signature") String signature, @Field("userType") int userType);

    /**
     * 检查版本更新
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/common/check")
    Call<JsonResult<CheckVersionDto>> check(@Field("token") String token, @Field("device") String device);

    /**
     * 图片上传
     * @param token
     * @param file
     * @return
     */
    @Multipart
    @POST("/upload/uploadImages")
    Call<JsonResult<List<UploadImagesDto>>> uploadImages(@Query("token") String token, @Part MultipartBody.Part file);

    /**
     * 获取文章内容
     * @param token
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/common/getContent")
    Call<JsonResult<GetContentDto>> getContent(@Field("token") String token, @Field("type") int type);

    /**
     * 获取七牛云Token
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("upload/uploadImagesOfqiniu")
    Call<JsonResult<String>> uploadImagesOfqiniu(@Field("token")String token);

    /**
     * This call posts under the market path rather than common, and sends the session token
     * together with an hxId.
     */
    @FormUrlEncoded
    @POST("business/api/market/UserGetHxUserInfo")
    Call<JsonResult<UserGetHxUserInfoDto>> UserGetHxUserInfo(@Field("token") String token, @Field("hxId") String hxId);
}
