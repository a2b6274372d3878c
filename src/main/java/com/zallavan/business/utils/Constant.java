/*
 * Shared constants: string keys, each equal to its own name in lower case, and int codes for the
 * data source, the task review type and the choices being made.
 */
package com.zallavan.business.utils;

/**
 * 常量
 */

public class Constant {

    public static final String BUSSINESS_OR_PLATFORM = "bussiness_or_platform";
    public static final String GOOD_OR_ACTIVITY = "good_or_activity";

    public static final String TASK_ASSETS_ID = "task_assets_id";
    public static final String TASK_LOOK_ID = "task_look_id";
    public static final String TASK_REVIEW_ID = "task_review_id";
    public static final String TYPE_OR_OBJECT = "type_or_object";

    /**
     * The two source markers are distinct ints; a value equal to neither matches no source.
     */
    public static final int VALUE_FROM_BUSSINESS = 624484;  //数据来自商家
    public static final int VALUE_FROM_PLATFORM = 624485;  //数据来自平台
    public static final int TASK_REVIEW_TYPE_VALUE = 21862;  //蜗牛印象标识
    public static final String TASK_REVIEW_TYPE_KEY = "task_review_type_key";  //蜗牛印象标识
    /**
     * CHOOSE_TASK_OBJECT_REWARD, CHOOSE_TASK_TYPE, CHOOSE_TASK_OBJECT and GOOD_OR_ACTIVITY_CODE
     * take the distinct values 1 to 4, so each choice is told apart by value alone.
     */
    public static final int CHOOSE_TASK_OBJECT_REWARD = 1;   //蜗牛资产选择任务目的
    public static final int CHOOSE_TASK_TYPE = 2;   //蜗牛资产选择任务类型
    public static final int CHOOSE_TASK_OBJECT = 3;   //蜗牛资产选择任务目的
    public static final int GOOD_OR_ACTIVITY_CODE = 4;   //蜗牛资产选择商品或活动
    public static final String CHOOSE_TASK_TYPE_NAME = "choose_task_type_name";   //蜗牛资产选择任务类型

    public static final String LOOK_TASK_DETAILS_USER_ID = "look_task_details_user_id";   //跳转二级页面的user_id
    public static final String TASK_DETAILS_ID = "task_details_id";   //蜗牛印象任务详情id
    public static final String PLAT_TASK_DETAILS_USER_ID = "plat_task_details_user_id";   //平台任务详情的user_id


    public static final String CHOOSE_SPEC_INFO = "choose_spec_info";   //蜗牛印象别的方式选择规格的详情
    public static final String CHOOSE_SPEC_ID = "choose_spec_id";   //蜗牛印象别的方式选择规格的详情ID
    public static final String CHOOSE_SPEC_PURCHASE = "choose_spec_purchase";   //蜗牛印象别的方式选择规格的进货价

    /**
     * 0x10 is 16, outside the 1–4 range above, so it cannot be confused with those choice codes.
     */
    public static final int SHOP_CHOOSE_MANAGEMENT_TYPE = 0x10;   //打开寻找分店页标识

    public static final String PLAT_VOTE_TASK_ID = "plat_vote_task_id";   //商家的投票答题任务id
    public static final String PLAT_CHAIN_TASK_ID = "plat_chain_task_id";   //商家的点赞探店任务id
    public static final String ASSISTANT_SET_PERCENTAGE = "assistant_set_percentage";   //店员分佣比例设置
    public static final String TURNOUT_ID_ONE = "turnout_id_one";   //一级分类的id
    public static final String TWO_MANAGE_NAME = "two_manage_name";   //二级经营的名称
    public static final String TURNOUT_MONEY_ONE = "turnout_money_one";   //一级分类的金额

    public static final String PRODUCT_FROM_BUSSINESS = "product_from_bussiness";   //bss是新增商品是否是从商家仓库添加的
    public static final String PRODUCT_FROM_PLATFORM = "product_from_platform";   //bss是新增商品是否是从平台仓库添加的
    public static final String INVENTORY_DETAIL_ID = "inventory_detail_id";   //bss新增商品时平台仓库的id

    public static final String PANIC_ORDER_ODERDTO = "panic_order_oderdto";   //点赞探店订单详情
    /**
     * As a static final boolean this is a compile-time constant: javac inlines false into classes
     * that read it, so changing it needs them recompiled.
     */
    public static final boolean LAGIN_TYPE_USER = false;   //判断当前登录类型

}
