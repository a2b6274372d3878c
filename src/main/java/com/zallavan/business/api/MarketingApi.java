package com.zallavan.business.api;

import com.zallavan.business.dto.auth.LoginAccountDto;
import com.zallavan.business.dto.marketing.AssetsTeamListDto;
import com.zallavan.business.dto.marketing.CouponEditDto;
import com.zallavan.business.dto.marketing.GetAssetsDetailsDto;
import com.zallavan.business.dto.marketing.GetAssetsListDto;
import com.zallavan.business.dto.marketing.GetAssetsTwoApplyListDto;
import com.zallavan.business.dto.marketing.GetAssetsTwoDetailsDto;
import com.zallavan.business.dto.marketing.GetCommissionDetailListDto;
import com.zallavan.business.dto.marketing.GetCouponListDto;
import com.zallavan.business.dto.marketing.GetCouponMoneyListDto;
import com.zallavan.business.dto.marketing.GetCustomPercentageDto;
import com.zallavan.business.dto.marketing.GetEndTasksListDto;
import com.zallavan.business.dto.marketing.GetGoEditDto;
import com.zallavan.business.dto.marketing.GetGoExplainDto;
import com.zallavan.business.dto.marketing.GetGoListDto;
import com.zallavan.business.dto.marketing.GetGoListOfTaskDto;
import com.zallavan.business.dto.marketing.GetGoodsListOfTaskDto;
import com.zallavan.business.dto.marketing.GetHongBaoListDto;
import com.zallavan.business.dto.marketing.GetHongBaoMoneyListDto;
import com.zallavan.business.dto.marketing.GetLookTaskDetailDto;
import com.zallavan.business.dto.marketing.GetLookTaskUserDetailDto;
import com.zallavan.business.dto.marketing.GetProductListDto;
import com.zallavan.business.dto.marketing.GetSeckillGoodsListDto;
import com.zallavan.business.dto.marketing.GetSeckillListDto;
import com.zallavan.business.dto.marketing.GetSetingListDto;
import com.zallavan.business.dto.marketing.GetTaskDetailDto;
import com.zallavan.business.dto.marketing.GetTaskListDto;
import com.zallavan.business.dto.marketing.GethouBaoShareUrlDto;
import com.zallavan.business.dto.marketing.HongBaoEditDto;
import com.zallavan.business.dto.marketing.SaveCouponDto;
import com.zallavan.business.dto.marketing.SaveGoodTaskDto;
import com.zallavan.business.dto.marketing.SaveHongBaoDto;
import com.zallavan.business.dto.marketing.SeckillExplainDto;
import com.zallavan.business.http.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Marketing
 * 营销
 */
public interface MarketingApi {
    /**
     * 认证账户搜索
     *
     * @param token  登录认证
     * @param mobile 手机号
     */
    @FormUrlEncoded
    @POST("business/api/shop/loginByMobile")
    Call<JsonResult<LoginAccountDto>> loginByMobile(@Field("token") String token,
                                                    @Field("mobile") String mobile);

    /**
     * 批量分享
     *
     * @param token     登录认证
     * @param userIds   用户ids
     * @param hongbaoId 红包id
     */
    @FormUrlEncoded
    @POST("business/api/market/hongBaoShareToUser")
    Call<JsonResult<Object>> hongBaoShareToUser(@Field("token") String token,
                                                @Field("userIds") String userIds,
                                                @Field("hongbao_id") int hongbaoId);

    /**
     * 分享链接
     *
     * @param token  登录认证
     * @param prefix 前缀
     */
    @FormUrlEncoded
    @POST("business/api/market/gethouBaoShareUrl")
    Call<JsonResult<GethouBaoShareUrlDto>> gethouBaoShareUrl(@Field("token") String token,
                                                             @Field("prefix") String prefix);

    /**
     * 获取营销利润设置
     *
     * @param token 登录认证
     */
    @FormUrlEncoded
    @POST("business/api/market/getDistribution")
    Call<JsonResult<Object>> getDistribution(@Field("token") String token);

    /**
     * 设置营销利润
     *
     * @param token            登录认证
     * @param value            设置值
     * @param type             1绑定推广/邀请好友新人有礼 2首单购买产品奖励 3分销超管后台加款后营销自动提成（不能自定义）
     * @param profitCommission 佣金提取比例 （输入0~100 之间数 输入非法字符默认为0）
     */
    @FormUrlEncoded
    @POST("business/api/market/setDistribution")
    Call<JsonResult<Object>> setDistribution(@Field("token") String token,
                                             @Field("value") String value,
                                             @Field("type") Integer type,
                                             @Field("profitCommission") Integer profitCommission);

    /**
     * 查询营销自定义利润
     *
     * @param token 登录认证
     */
    @FormUrlEncoded
    @POST("business/api/custom/getCustomPercentage")
    Call<JsonResult<GetCustomPercentageDto>> getCustomPercentage(@Field("token") String token);

    /**
     * 设置营销自定义利润
     *
     * @param token      登录认证
     * @param percentage 百分比
     */
    @FormUrlEncoded
    @POST("business/api/custom/setCustomPercentage")
    Call<JsonResult<Object>> setCustomPercentage(@Field("token") String token,
                                                 @Field("percentage") String percentage);

    /**
     * 秒杀列表
     *
     * @param token 登录认证
     * @param page  分页
     * @param title 标题
     */
    @FormUrlEncoded
    @POST("business/api/market/getSeckillList")
    Call<JsonResult<List<GetSeckillListDto>>> getSeckillList(@Field("token") String token,
                                                             @Field("page") int page,
                                                             @Field("title") String title);

    /**
     * 获取可参与活动商品
     *
     * @param token 登录认证
     * @param page  分页
     */
    @FormUrlEncoded
    @POST("business/api/market/getSeckillGoodsList")
    Call<JsonResult<List<GetSeckillGoodsListDto>>> getSeckillGoodsList(@Field("token") String token,
                                                                       @Field("page") int page);

    /**
     * 秒杀结束活动
     *
     * @param token 登录认证
     * @param id    秒杀活动id
     */
    @FormUrlEncoded
    @POST("business/api/market/seckilChangeStatus")
    Call<JsonResult<Object>> seckilChangeStatus(@Field("token") String token,
                                                @Field("id") int id);

    /**
     * 秒杀添加
     *
     * @param token             登录认证
     * @param activity_name     活动名称
     * @param item_id           商品id
     * @param sku_id            规格id
     * @param activity_price    活动价
     * @param limit_quantity    每人限购数量
     * @param activity_quantity 活动数量
     * @param start_time        活动开始时间
     * @param end_time          活动结束时间
     * @param time_slot         时间段
     */
    @FormUrlEncoded
    @POST("business/api/market/saveSeckill")
    Call<JsonResult<Object>> saveSeckill(@Field("token") String token,
                                         @Field("activity_name") String activity_name,
                                         @Field("item_id") int item_id,
                                         @Field("sku_id") int sku_id,
                                         @Field("activity_price") String activity_price,
                                         @Field("limit_quantity") String limit_quantity,
                                         @Field("activity_quantity") String activity_quantity,
                                         @Field("start_time") String start_time,
                                         @Field("end_time") String end_time,
                                         @Field("time_slot") int time_slot);

    /**
     * 秒杀删除
     *
     * @param token 登录认证
     * @param id    秒杀活动id
     */
    @FormUrlEncoded
    @POST("business/api/market/seckilDelete")
    Call<JsonResult<Object>> seckilDelete(@Field("token") String token,
                                          @Field("id") int id);

    /**
     * 获取红包列表
     *
     * @param token   登录认证
     * @param page    页面
     * @param prefix  前缀
     * @param title   标题
     */
    @FormUrlEncoded
    @POST("business/api/market/getHongBaoList")
    Call<JsonResult<List<GetHongBaoListDto>>> getHongBaoList(@Field("token") String token,
                                                             @Field("page") int page,
                                                             @Field("prefix") String prefix,
                                                             @Field("title") String title);

    /**
     * 获取可参与商品
     *
     * @param token   登录认证
     * @param page    页面
     * @param productTitle  商品标题
     */
    @FormUrlEncoded
    @POST("business/api/market/getSetingList")
    Call<JsonResult<List<GetSetingListDto>>> getSetingList(@Field("token") String token,
                                                           @Field("page") int page,
                                                           @Field("productTitle") String productTitle);

    /**
     * 更新可参与商品
     *
     * @param token   登录认证
     * @param good_item_id    商品id
     * @param one_price    一级佣金
     * @param two_price    二级佣金
     */
    @FormUrlEncoded
    @POST("business/api/market/updateSetingGoods")
    Call<JsonResult<Object>> updateSetingGoods(@Field("token") String token,
                                               @Field("good_item_id") Long good_item_id,
                                               @Field("one_price") String one_price,
                                               @Field("two_price") String two_price);

    /**
     * 秒杀说明
     *
     * @param token   登录认证
     */
    @FormUrlEncoded
    @POST("business/api/market/seckillExplain")
    Call<JsonResult<List<SeckillExplainDto>>> seckillExplain(@Field("token") String token);

    /**
     * 红包记录
     *
     * @param token   登录认证
     * @param page    页面
     */
    @FormUrlEncoded
    @POST("business/api/market/getHongBaoMoneyList")
    Call<JsonResult<List<GetHongBaoMoneyListDto>>> getHongBaoMoneyList(@Field("token") String token,
                                                                       @Field("page") int page);

    /**
     * 创建红包
     *
     * @param token             登录认证
     * @param hongbao_name      红包名字
     * @param circulation       发行量
     * @param deduct_money      抵扣金额
     * @param canuse_start_time 开始时间
     * @param canuse_end_time   结束时间
     * @param hongbao_desc      描述
     */
    @FormUrlEncoded
    @POST("business/api/market/saveHongBao")
    Call<JsonResult<SaveHongBaoDto>> saveHongBao(@Field("token") String token,
                                                 @Field("hongbao_name") String hongbao_name,
                                                 @Field("circulation") String circulation,
                                                 @Field("deduct_money") String deduct_money,
                                                 @Field("canuse_start_time") String canuse_start_time,
                                                 @Field("canuse_end_time") String canuse_end_time,
                                                 @Field("hongbao_desc") String hongbao_desc);
    /**
     * 创建代金券
     *
     * @param token           登录认证
     * @param coupon_name     代金券名字
     * @param circulation     发行量
     * @param deduct_money    抵扣金额
     * @param limit_money     限制金额
     * @param canuse_start_time   开始时间
     * @param canuse_end_time     结束时间
     * @param coupon_desc     描述
     */
    @FormUrlEncoded
    @POST("business/api/market/saveCoupon")
    Call<JsonResult<SaveCouponDto>> saveCoupon(@Field("token") String token,
                                               @Field("coupon_name") String coupon_name,
                                               @Field("circulation") String circulation,
                                               @Field("deduct_money") String deduct_money,
                                               @Field("limit_money") String limit_money,
                                               @Field("canuse_start_time") String canuse_start_time,
                                               @Field("canuse_end_time") String canuse_end_time,
                                               @Field("coupon_desc") String coupon_desc);

    /**
     * 修改代金券
     *
     * @param token           登录认证
     * @param id              id
     * @param coupon_desc     描述
     */
    @FormUrlEncoded
    @POST("business/api/market/couponUpdate")
    Call<JsonResult<Object>> couponUpdate(@Field("token") String token,
                                          @Field("id") int id,
                                          @Field("coupon_desc") String coupon_desc);

    /**
     * 修改红包
     *
     * @param token           登录认证
     * @param id              id
     * @param hongbao_desc     描述
     */
    @FormUrlEncoded
    @POST("business/api/market/hongBaoUpdate")
    Call<JsonResult<Object>> hongBaoUpdate(@Field("token") String token,
                                           @Field("id") int id,
                                           @Field("hongbao_desc") String hongbao_desc);


    /**
     * 获取红包编辑信息
     *
     * @param token           登录认证
     * @param id              id
     */
    @FormUrlEncoded
    @POST("business/api/market/hongBaoEdit")
    Call<JsonResult<HongBaoEditDto>> hongBaoEdit(@Field("token") String token,
                                                 @Field("id") int id);

    /**
     * 获取代金券编辑信息
     *
     * @param token           登录认证
     * @param id              id
     */
    @FormUrlEncoded
    @POST("business/api/market/couponEdit")
    Call<JsonResult<CouponEditDto>> couponEdit(@Field("token") String token,
                                               @Field("id") int id);

    /**
     * 删除红包
     *
     * @param token           登录认证
     * @param id              id
     */
    @FormUrlEncoded
    @POST("business/api/market/houBaoDelete")
    Call<JsonResult<Object>> hongBaoDelete(@Field("token") String token,
                                           @Field("id") int id);

    /**
     * 删除优惠券
     *
     * @param token           登录认证
     * @param id              id
     */
    @FormUrlEncoded
    @POST("business/api/market/couponDelete")
    Call<JsonResult<Object>> couponDelete(@Field("token") String token,
                                          @Field("id") int id);
    /**
     * 获取优惠券列表
     *
     * @param token           登录认证
     * @param page            页面
     */
    @FormUrlEncoded
    @POST("business/api/market/getCouponList")
    Call<JsonResult<List<GetCouponListDto>>> getCouponList(@Field("token") String token,
                                                           @Field("page") int page);

    /**
     * 获取优惠券记录
     *
     * @param token           登录认证
     * @param page            页面
     */
    @FormUrlEncoded
    @POST("business/api/market/getCouponMoneyList")
    Call<JsonResult<List<GetCouponMoneyListDto>>> getCouponMoneyList(@Field("token") String token,
                                                                     @Field("page") int page);

    /**
     * 获取商品列表
     *
     * @param token           登录认证
     * @param page            页面
     */
    @FormUrlEncoded
    @POST("business/api/market/getProductList")
    Call<JsonResult<List<GetProductListDto>>> getProductList(@Field("token") String token,
                                                                     @Field("page") int page);

    /**
     * 一级运营商修改
     *
     * @param token 登录认证
     * @param id id
     * @param user_account  运营商账号
     * @param nickname      运营商名称
     * @param mobile        运营商电话
     * @param second_commission_percent 二级商利润
     * @param discount_max  商品最大优惠
     */
    @FormUrlEncoded
    @POST("business/api/market/assetsOneUpdate")
    Call<JsonResult<Object>> assetsOneUpdate(@Field("token") String token,
                                             @Field("id") int id,
                                             @Field("user_account") String user_account,
                                             @Field("nickname") String nickname,
                                             @Field("mobile") String mobile,
                                             @Field("second_commission_percent") Integer second_commission_percent,
                                             @Field("discount_max") BigDecimal discount_max);

    /**
     * 添加一级运营商
     *
     * @param token 登录认证
     * @param user_account  账号
     * @param password      密码
     * @param nickname      名称
     * @param second_commission_percent 二级商利润
     * @param discount_max  商品最大优惠
     * @param code          验证码
     */
    @FormUrlEncoded
    @POST("business/api/market/addLevelOne")
    Call<JsonResult<Object>> addLevelOne(@Field("token") String token,
                                         @Field("user_account") String user_account,
                                         @Field("password") String password,
                                         @Field("nickname") String nickname,
                                         @Field("second_commission_percent") Double second_commission_percent,
                                         @Field("discount_max") BigDecimal discount_max,
                                         @Field("code") String code);
    /**
     * 添加二级运营商
     *
     * @param token 登录认证
     * @param user_account 账号
     * @param password     密码
     * @param nickname     名称
     * @param parent_id    上级id
     * @param code         验证码
     */
    @FormUrlEncoded
    @POST("business/api/market/addLevelTwo")
    Call<JsonResult<Object>> addLevelTwo(@Field("token") String token,
                                         @Field("user_account") String user_account,
                                         @Field("password") String password,
                                         @Field("nickname") String nickname,
                                         @Field("parent_id") int parent_id,
                                         @Field("code") String code);

    /**
     * 通过运营商申请
     *
     * @param token 登录认证
     * @param assetsId 运营商id
     * @param parentId 上级id
     */
    @FormUrlEncoded
    @POST("business/api/market/approveAssetsApply")
    Call<JsonResult<Object>> approveAssetsApply(@Field("token") String token,
                                                @Field("assetsId") int assetsId,
                                                @Field("parentId") int parentId);
    /**
     * 拒绝运营商申请
     *
     * @param token 登录认证
     * @param assetsId 运营商id
     */
    @FormUrlEncoded
    @POST("business/api/market/rejectAssetsApply")
    Call<JsonResult<Object>> rejectAssetsApply(@Field("token") String token,
                                                @Field("assetsId") int assetsId);

    /**
     * 运营商更换上级
     *
     * @param token 登录认证
     * @param id 运营商id
     * @param parent_id 父级id
     */
    @FormUrlEncoded
    @POST("business/api/market/changeOtherAssets")
    Call<JsonResult<Object>> changeOtherAssets(@Field("token") String token,
                                               @Field("id") Integer id,
                                               @Field("parent_id") int parent_id);

    /**
     * 一级运营商详情
     *
     * @param token 登录认证
     * @param id 运营商id
     * @param page 分页
     */
    @FormUrlEncoded
    @POST("business/api/market/getAssetsDetails")
    Call<JsonResult<GetAssetsDetailsDto>> getAssetsDetails(@Field("token") String token,
                                                           @Field("id") int id,
                                                           @Field("page") int page);
    /**
     * 二级运营商详情
     *
     * @param token 登录认证
     * @param id 运营商id
     * @param page 分页
     */
    @FormUrlEncoded
    @POST("business/api/market/getAssetsTwoDetails")
    Call<JsonResult<GetAssetsTwoDetailsDto>> getAssetsTwoDetails(@Field("token") String token,
                                                                 @Field("id") int id,
                                                                 @Field("page") int page);

    /**
     * 二级运营商申请列表
     *
     * @param token 登录认证
     * @param page 分页
     * @param title 名称
     */
    @FormUrlEncoded
    @POST("business/api/market/getAssetsTwoApplyList")
    Call<JsonResult<List<GetAssetsTwoApplyListDto>>> getAssetsTwoApplyList(@Field("token") String token,
                                                                           @Field("page") int page,
                                                                           @Field("title") String title);
    /**
     * 获取佣金记录
     *
     * @param token 登录认证
     * @param assets_user_id 运营商id
     * @param page 分页
     */
    @FormUrlEncoded
    @POST("business/api/market/getCommissionDetailList")
    Call<JsonResult<List<GetCommissionDetailListDto>>> getCommissionDetailList(@Field("token") String token,
                                                                               @Field("assets_user_id") int assets_user_id,
                                                                               @Field("page") int page);

    /**
     * 获取运营商团队列表
     *
     * @param token 登录认证
     * @param leveloneId 运营商id
     * @param page 分页
     */
    @FormUrlEncoded
    @POST("business/api/market/assetsTeamList")
    Call<JsonResult<List<AssetsTeamListDto>>> assetsTeamList(@Field("token") String token,
                                                             @Field("leveloneId") String leveloneId,
                                                             @Field("page") int page);

    /**
     * 获取运营商列表
     *
     * @param token 登录认证
     * @param page 分页
     * @param level 级别
     * @param parentId 上级
     * @param title 名称
     */
    @FormUrlEncoded
    @POST("business/api/market/getAssetsList")
    Call<JsonResult<List<GetAssetsListDto>>> getAssetsList(@Field("token") String token,
                                                           @Field("page") int page,
                                                           @Field("level") int level,
                                                           @Field("parentId") Integer parentId,
                                                           @Field("title") String title);
    /**
     * 取消分销
     *
     * @param token  登录认证
     * @param id 去分售商品id
     */
    @FormUrlEncoded
    @POST("business/api/market/goDown")
    Call<JsonResult<Object>> goDown(@Field("token") String token,
                                    @Field("id") int id);

    /**
     * 去分售更新
     *
     * @param token 登录认证
     * @param id 去分售商品id
     * @param skuId 商品编号
     * @param num 数量
     */
    @FormUrlEncoded
    @POST("business/api/market/goUpdate")
    Call<JsonResult<Object>> goUpdate(@Field("token") String token,
                                      @Field("id") int id,
                                      @Field("skuId") int skuId,
                                      @Field("num") int num);

    /**
     * 编辑去分售
     *
     * @param token  登录认证
     * @param id 去分售商品id
     */
    @FormUrlEncoded
    @POST("business/api/market/getGoEdit")
    Call<JsonResult<GetGoEditDto>> getGoEdit(@Field("token") String token,
                                             @Field("id") int id);

    /**
     * 去分售说明
     *
     * @param token  登录认证
     */
    @FormUrlEncoded
    @POST("business/api/market/getGoExplain")
    Call<JsonResult<List<GetGoExplainDto>>> getGoExplain(@Field("token") String token);

    /**
     * 去分售列表
     *
     * @param token  登录认证
     * @param page  分页
     * @param name  名字
     */
    @FormUrlEncoded
    @POST("business/api/market/getGoList")
    Call<JsonResult<List<GetGoListDto>>> getGoList(@Field("token") String token,
                                                   @Field("page") int page,
                                                   @Field("name") String name);

    /**
     * 申请去分售
     *
     * @param token  登录认证
     * @param skuId 产品id
     * @param num 数量
     */
    @FormUrlEncoded
    @POST("business/api/market/saveGo")
    Call<JsonResult<Object>> saveGo(@Field("token") String token,
                                    @Field("skuId") int skuId,
                                    @Field("num") int num);

    /**
     * 停用任务删除
     *
     * @param token  登录认证
     * @param id  任务id
     */
    @FormUrlEncoded
    @POST("business/api/task/endTaskDelete")
    Call<JsonResult<Object>> endTaskDelete(@Field("token") String token,
                                           @Field("id") int id);
    /**
     * 停用记录
     *
     * @param token  登录认证
     * @param page  分页
     * @param check_status 查询的状态
     * @param title 任务标题
     */
    @FormUrlEncoded
    @POST("business/api/task/getEndTasksList")
    Call<JsonResult<List<GetEndTasksListDto>>> getEndTasksList(@Field("token") String token,
                                                               @Field("page") int page,
                                                               @Field("check_status") Integer check_status,
                                                               @Field("title") String title);

    /**
     * 未审核任务删除
     *
     * @param token  登录认证
     * @param id  任务id
     */
    @FormUrlEncoded
    @POST("business/api/task/userTaskDelete")
    Call<JsonResult<Object>> userTaskDelete(@Field("token") String token,
                                            @Field("id") int id);
    /**
     * 审核任务
     *
     * @param token  登录认证
     * @param id  任务id
     * @param isAgree  是否同意
     */
    @FormUrlEncoded
    @POST("business/api/task/IsAgree")
    Call<JsonResult<Object>> IsAgree(@Field("token") String token,
                                     @Field("id") int id,
                                     @Field("isAgree") int isAgree);
    /**
     * 任务详情
     *
     * @param token  登录认证
     * @param id 任务id
     * @param assets_id 运营商id
     */
    @FormUrlEncoded
    @POST("business/api/task/getTaskDetail")
    Call<JsonResult<GetTaskDetailDto>> getTaskDetail(@Field("token") String token,
                                                     @Field("id") int id,
                                                     @Field("assets_id") int assets_id);

    /**
     * 查看任务用户列表
     *
     * @param token 登录认证
     * @param id  人气任务id
     * @param page 页面
     */
    @FormUrlEncoded
    @POST("business/api/task/getLookTaskUserDetail")
    Call<JsonResult<List<GetLookTaskUserDetailDto>>> getLookTaskUserDetail(@Field("token") String token,
                                                                          @Field("id") Long id,
                                                                           @Field("page") int page);
    /**
     * 查看商户发布的任务
     *
     * @param token 登录认证
     * @param id  人气任务id
     */
    @FormUrlEncoded
    @POST("business/api/task/getLookTaskDetail")
    Call<JsonResult<GetLookTaskDetailDto>> getLookTaskDetail(@Field("token") String token,
                                                             @Field("id") Long id);
    /**
     * 获取任务列表
     *
     * @param token  登录认证
     * @param page 页面
     * @param check_status 查询的状态(不传或传空值时,查全部),3=待审核 0 暂不通过 1=通过（未开始） 2=通过（已开始）
     * @param title 任务标题
     */
    @FormUrlEncoded
    @POST("business/api/task/getTaskList")
    Call<JsonResult<List<GetTaskListDto>>> getTaskList(@Field("token") String token,
                                                       @Field("page") int page,
                                                       @Field("check_status") Integer check_status,
                                                       @Field("title") String title);

    /**
     * 创建任务商品
     *
     * @param token       登录认证
     * @param title       任务标题
     * @param item_id     商品id
     * @param go_id       去分售id
     * @param num         推广人数
     * @param type        任务类型
     * @param reward      根据任务条件确定的悬赏金额
     * @param people      人数
     * @param start_time  开始时间
     * @param end_time    结束时间
     * @param limit_time  限时时间
     * @param object      任务对象
     * @param task_desc   任务内容
     */
    @FormUrlEncoded
    @POST("business/api/task/saveGoodTask")
    Call<JsonResult<SaveGoodTaskDto>> saveGoodTask(@Field("token") String token,
                                                   @Field("title") String title,
                                                   @Field("item_id") Integer item_id,
                                                   @Field("go_id") Integer go_id,
                                                   @Field("num") String num,
                                                   @Field("type") Integer type,
                                                   @Field("reward") BigDecimal reward,
                                                   @Field("people") Integer people,
                                                   @Field("start_time") String start_time,
                                                   @Field("end_time") String end_time,
                                                   @Field("limit_time") String limit_time,
                                                   @Field("object") Integer object,
                                                   @Field("task_desc") String task_desc);

    /**
     * 获取任务列表商品
     *
     * @param token 登录认证
     * @param page  分页
     */
    @FormUrlEncoded
    @POST("business/api/task/getGoodsListOfTask")
    Call<JsonResult<List<GetGoodsListOfTaskDto>>> getGoodsListOfTask(@Field("token") String token,
                                                                     @Field("page") int page);

    /**
     * 获取任务列表去分售
     *
     * @param token 登录认证
     * @param page  分页
     */
    @FormUrlEncoded
    @POST("business/api/task/getGoListOfTask")
    Call<JsonResult<List<GetGoListOfTaskDto>>> getGoListOfTask(@Field("token") String token,
                                                               @Field("page") int page);
}
