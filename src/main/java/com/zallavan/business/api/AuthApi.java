package com.zallavan.business.api;

import com.zallavan.business.dto.auth.LoginAccountDto;
import com.zallavan.business.dto.home.RegisterAccountDto;
import com.zallavan.business.http.JsonResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * 登录
     * @param mobile
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/common/loginAccount")
    Call<JsonResult<LoginAccountDto>> loginAccount(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 注册
     * @param mobile
     * @param password
     * @param code
     * @param i_type
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/common/registerAccount")
    Call<JsonResult<RegisterAccountDto>> registerAccount(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code, @Field("userno") String i_type);

    /**
     * 重设密码
     * @param mobile
     * @param password
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/common/ResetPasswordAccount")
    Call<JsonResult<Object>> resetPassword(@Field("mobile")String mobile, @Field("password")String password, @Field("code")String code);
}
