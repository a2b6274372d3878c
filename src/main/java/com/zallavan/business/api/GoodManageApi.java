package com.zallavan.business.api;

import com.zallavan.business.dto.goodmanager.EditorShopGoodsDto;
import com.zallavan.business.dto.goodmanager.GetCategoryCatByOfChildrenListDto;
import com.zallavan.business.dto.goodmanager.GetGoodsDetailOfScanDto;
import com.zallavan.business.dto.goodmanager.GetGoodsPropListDto;
import com.zallavan.business.dto.goodmanager.GetShopGoodsComeInfoDto;
import com.zallavan.business.dto.goodmanager.GetShopGoodsDetailsDto;
import com.zallavan.business.dto.goodmanager.GetShopGoodsSkuListDto;
import com.zallavan.business.dto.shopmanage.GetShopBusinessTypeListDto;
import com.zallavan.business.http.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoodManageApi {

    /**
     * 列表手动添加商品
     * @param token
     * @param title
     * @param onePrice
     * @param twoPrice
     * @param totalPrice
     * @param costPrice
     * @param markPrice
     * @param isSelf
     * @param isShipping
     * @param isOnsale
     * @param store
     * @param pic
     * @param list_pic
     * @param catId
     * @param tempId
     * @param barcode
     * @param itemDesc
     * @param specDesc
     * @param skuDesc
     */
    @FormUrlEncoded
    @POST("business/api/goods/manuallyAddGoods")
    Call<JsonResult<Object>> manuallyAddGoods(
            @Field("token") String token,
            @Field("title") String title,
            @Field("onePrice") BigDecimal onePrice,
            @Field("twoPrice") BigDecimal twoPrice,
            @Field("price") BigDecimal totalPrice,
            @Field("cost_price") BigDecimal costPrice,
            @Field("mkt_price") BigDecimal markPrice,
            @Field("can_ziti") int isSelf,
            @Field("free_post") int isShipping,
            @Field("is_onsale") int isOnsale,
            @Field("store") int store,
            @Field("default_image") String pic,
            @Field("list_image") String list_pic,
            @Field("cat_id") int catId,
            @Field("delivery_tmpl_id") Integer tempId,
            @Field("barcode") String barcode,
            @Field("item_desc") String itemDesc,
            @Field("spec_desc") String specDesc,
            @Field("sku_desc") String skuDesc);

    /**
     * 扫码添加商品
     * @param token
     * @param onePrice
     * @param twoPrice
     * @param price
     * @param cost_price
     * @param mkt_price
     * @param isSelf
     * @param isShipping
     * @param store
     * @param tempId
     * @param id
     * @param itemId
     * @param identification
     */
    @FormUrlEncoded
    @POST("business/api/goods/scanCodeAddGoods")
    Call<JsonResult<Object>> scanCodeAddGoods(
            @Field("token") String token,
            @Field("onePrice") BigDecimal onePrice,
            @Field("twoPrice") BigDecimal twoPrice,
            @Field("price") BigDecimal price,
            @Field("cost_price") BigDecimal cost_price,
            @Field("mkt_price") BigDecimal mkt_price,
            @Field("can_ziti") int isSelf,
            @Field("free_post") int isShipping,
            @Field("store") int store,
            @Field("delivery_tmpl_id") int tempId,
            @Field("id") int id,
            @Field("itemId") int itemId,
            @Field("identification") int identification);

    /**
     * 通过扫码获取商品详情
     * @param token
     * @param barcode
     */
    @FormUrlEncoded
    @POST("business/api/goods/getGoodsDetailOfScan")
    Call<JsonResult<GetGoodsDetailOfScanDto>> getGoodsDetailOfScan(@Field("token") String token, @Field("barcode") String barcode);

    /**
     * 获取商品属性信息
     * @param token
     * @param catId
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/getGoodsPropList")
    Call<JsonResult<List<GetGoodsPropListDto>>> getGoodsPropList(@Field("token") String token, @Field("categoryId") int catId, @Field("page") int page);

    /**
     * 获取商品SKU列表
     * @param token
     * @param itemId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/getShopGoodsSkuList")
    Call<JsonResult<List<GetShopGoodsSkuListDto>>> getShopGoodsSkuList(@Field("token") String token, @Field("id") int itemId, @Field("page") int page);

    /**
     * 获取子分类列表
     * @param token
     * @param catId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/getCategoryCatByOfChildrenList")
    Call<JsonResult<List<GetCategoryCatByOfChildrenListDto>>> getCategoryCatByOfChildrenList(@Field("token") String token, @Field("categoryId") Integer catId, @Field("page") int page);

    /**
     * 获取店铺主营类型列表
     * @param token
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/getShopBusinessTypeList")
    Call<JsonResult<List<GetShopBusinessTypeListDto>>> getShopBusinessTypeList(@Field("token") String token, @Field("page") int page);

    /**
     * 商品上架或者下架
     * @param token
     * @param id
     */
    @FormUrlEncoded
    @POST("business/api/goods/setSkuLogDeleteDelete")
    Call<JsonResult<Object>> setSkuLogDeleteDelete(@Field("token") String token, @Field("id") int id);

    /**
     * 更新商品数据
     * @param token
     * @param id
     * @param title
     * @param price
     * @param cost_price
     * @param mkt_price
     * @param one_price
     * @param two_price
     * @param store
     * @param can_ziti
     * @param delivery_tmpl_id
     * @param free_post
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/setShopGoodsComeInfo")
    Call<JsonResult<Object>> setShopGoodsComeInfo(@Field("token") String token, @Field("id") int id,
                                                  @Field("title") String title, @Field("price") BigDecimal price,
                                                  @Field("cost_price") BigDecimal cost_price, @Field("mkt_price") BigDecimal mkt_price,
                                                  @Field("one_price") BigDecimal one_price, @Field("two_price") BigDecimal two_price,
                                                  @Field("store") int store, @Field("can_ziti") int can_ziti,
                                                  @Field("delivery_tmpl_id") int delivery_tmpl_id, @Field("free_post") int free_post);

    /**
     * 获取到货商品详情
     * @param token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/getShopGoodsComeInfo")
    Call<JsonResult<GetShopGoodsComeInfoDto>> getShopGoodsComeInfo(@Field("token") String token, @Field("id") int id);

    /**
     * 获取店铺商品列表
     * @param token
     * @param itemId
     * @param page
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/getShopGoodsDetails")
    Call<JsonResult<List<GetShopGoodsDetailsDto>>> getShopGoodsDetails(@Field("token") String token, @Field("id") int itemId, @Field("page") int page);

    /**
     * 获取商品详情
     * @param token
     * @param itemId
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/editorShopGoods")
    Call<JsonResult<EditorShopGoodsDto>> editorShopGoods(@Field("token") String token, @Field("id") int itemId);

    /**
     * 编辑商品详情
     * @param token
     * @param id
     * @param title
     * @param price
     * @param cost_price
     * @param mkt_price
     * @param can_ziti
     * @param free_post
     * @param store
     * @param default_image
     * @param list_image
     * @param delivery_tmpl_id
     * @param barcode 条码
     * @param item_desc
     * @param spec_desc
     * @param sku_desc
     * @return
     */
    @FormUrlEncoded
    @POST("business/api/goods/editorShopGoodsDetails")
    Call<JsonResult<Object>> editorShopGoodsDetails(@Field("token") String token, @Field("id") int id, @Field("title") String title, @Field("price") BigDecimal price, @Field("cost_price") BigDecimal cost_price, @Field("mkt_price") BigDecimal mkt_price,
                                                    @Field("can_ziti") int can_ziti, @Field("free_post") int free_post, @Field("store") int store, @Field("default_image") String default_image, @Field("list_image") String list_image, @Field("delivery_tmpl_id") Integer delivery_tmpl_id,
                                                    @Field("barcode") String barcode, @Field("item_desc") String item_desc, @Field("spec_desc") String spec_desc, @Field("sku_desc") String sku_desc);
}
