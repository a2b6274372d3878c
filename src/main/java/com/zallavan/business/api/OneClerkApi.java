package com.zallavan.business.api;

import com.zallavan.business.dto.clerk.GetColleaguesListDto;
import com.zallavan.business.dto.clerk.GetColleaguesOrderListDto;
import com.zallavan.business.dto.clerk.GetEmployeesFinancialInfoDto;
import com.zallavan.business.dto.clerk.GetEmployeesFinancialListDto;
import com.zallavan.business.dto.clerk.GetEmployeesQrcodeByShopDto;
import com.zallavan.business.dto.clerk.GetEmployeesQrcodeDto;
import com.zallavan.business.dto.clerk.GetEmployeesWithdrawalListDto;
import com.zallavan.business.dto.clerk.GetJudgeStatusDto;
import com.zallavan.business.dto.settlementmanager.GetTransferAccountListDto;
import com.zallavan.business.http.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * OneClerk
 * 收银
 */
public interface OneClerkApi {
    /**
     * 申请提现
     *
     * @param token      登录认证
     * @param nickname   真实姓名
     * @param identity   证件号码
     * @param ownerIdcardImgF 证件正面
     * @param ownerIdcardImgB 证件反面
     * @param assetsAccount 提现账户
     */
    @FormUrlEncoded
    @POST("business/api/employees/applyAssetsWithDraw")
    Call<JsonResult<Object>> applyAssetsWithDraw(@Field("token") String token,
                                                 @Field("nickname") String nickname,
                                                 @Field("identity") String identity,
                                                 @Field("ownerIdcardImgF") String ownerIdcardImgF,
                                                 @Field("ownerIdcardImgB") String ownerIdcardImgB,
                                                 @Field("assetsAccount") String assetsAccount);
    /**
     * 收银--删除转账账号
     *
     * @param token 登录认证
     * @param id    id
     */
    @FormUrlEncoded
    @POST("business/api/employees/deleteTransferAccount")
    Call<JsonResult<Object>> deleteTransferAccount(@Field("token") String token,
                                                   @Field("id") int id);

    /**
     * 获取收银转账账户列表
     *
     * @param token 登录认证
     * @param page  分页
     */
    @FormUrlEncoded
    @POST("business/api/employees/getTransferAccountList")
    Call<JsonResult<List<GetTransferAccountListDto>>> getTransferAccountList(@Field("token") String token,
                                                                             @Field("page") int page);

    /**
     * 收银转账
     *
     * @param token    登录认证
     * @param price    price
     * @param password password
     * @param accountId accountId
     * @param mobile   mobile
     * @param code     code
     * @param arrivalConf 1 次日到账，0 当天到账
     */
    @FormUrlEncoded
    @POST("business/api/employees/setAssetsTransfer")
    Call<JsonResult<Object>> setAssetsTransfer(@Field("token") String token,
                                               @Field("price") BigDecimal price,
                                               @Field("password") String password,
                                               @Field("accountId") int accountId,
                                               @Field("mobile") String mobile,
                                               @Field("code") String code,
                                               @Field("arrivalConf") String arrivalConf);

    /**
     * 收银转账--修改账户信息/添加账户
     *
     * @param token       登录认证
     * @param accountType 账号类型
     * @param content     content
     */
    @FormUrlEncoded
    @POST("business/api/employees/setTransferAccount")
    Call<JsonResult<Object>> setTransferAccount(@Field("token") String token,
                                                @Field("accountType") int accountType,
                                                @Field("content") String content);

    /**
     * 按店铺获取收银二维码
     *
     * @param token 登录认证
     * @param shopId shopId
     */
    @FormUrlEncoded
    @POST("business/api/market/getEmployeesQrcodeByShop")
    Call<JsonResult<GetEmployeesQrcodeByShopDto>> getEmployeesQrcodeByShop(@Field("token") String token,
                                                                           @Field("id") int shopId);

    /**
     * 获取收银二维码
     *
     * @param token 登录认证
     */
    @FormUrlEncoded
    @POST("business/api/employees/getEmployeesQrcode")
    Call<JsonResult<GetEmployeesQrcodeDto>> getEmployeesQrcode(@Field("token") String token);

    /**
     * 收银--获取财务信息
     *
     * @param token 登录认证
     */
    @FormUrlEncoded
    @POST("business/api/employees/getEmployeesFinancialInfo")
    Call<JsonResult<GetEmployeesFinancialInfoDto>> getEmployeesFinancialInfo(@Field("token") String token);

    /**
     * 获取收银财务明细列表
     *
     * @param token 登录认证
     * @param page  分页
     */
    @FormUrlEncoded
    @POST("business/api/employees/getEmployeesFinancialList")
    Call<JsonResult<List<GetEmployeesFinancialListDto>>> getEmployeesFinancialList(@Field("token") String token,
                                                                                   @Field("page") int page);
    /**
     * 获取用户的判断状态码
     *
     * @param token 登录认证
     */
    @FormUrlEncoded
    @POST("business/api/employees/getJudgeStatus")
    Call<JsonResult<GetJudgeStatusDto>> getJudgeStatus(@Field("token") String token);
    /**
     * 获取提现记录
     *
     * @param token  登录认证
     * @param page   分页
     */
    @FormUrlEncoded
    @POST("business/api/employees/getEmployeesWithdrawalList")
    Call<JsonResult<List<GetEmployeesWithdrawalListDto>>> getEmployeesWithdrawalList(@Field("token") String token,
                                                                                     @Field("page") int page);
    /**
     * 获取同事订单列表
     *
     * @param token  登录认证
     * @param userId 用户id
     * @param page   分页
     */
    @FormUrlEncoded
    @POST("business/api/employees/getColleaguesOrderList")
    Call<JsonResult<List<GetColleaguesOrderListDto>>> getColleaguesOrderList(@Field("token") String token,
                                                                             @Field("assets_user_id") int userId,
                                                                             @Field("page") int page);

    /**
     * 获取同事列表
     *
     * @param token  登录认证
     * @param page   分页
     */
    @FormUrlEncoded
    @POST("business/api/employees/getColleaguesList")
    Call<JsonResult<List<GetColleaguesListDto>>> getColleaguesList(@Field("token") String token,
                                                                   @Field("page") int page);
}
