/*
 * Int codes that identify event kinds posted on EventBus inside MessageEvent, as EaseUtil does
 * with COM_HX_MSG_REFRESH, grouped by app area, plus two small id-and-name holders for one- and
 * two-level business categories. Receivers can tell events apart only by these values, so they
 * must stay unique; every code shown here is distinct.
 */
package com.zallavan.business.utils;

/**
 * EventBusConstants
 */

public class EventBusConstants {

    /**
     * Codes have five or six digits and their leading digits only loosely follow the groups:
     * EDIT_FREIGHT 500002, DELETE_FREIGHT 500006 and NEW_FREIGHT 500007 sit among the asset-task
     * codes, and 600001 and 600002 are split across groups, so check the whole file before picking
     * a new value.
     */
    public static final int MAP_REQUEST_LOCATION = 60001; //蜗牛地图传递的地址ID
    public static final int MAP_TO_BECLERK = 60002; //退出两级管理员

    /**
     * 通用
     */
    public static final int ACTIVITY_FINISH = 200000; //退出所有页面
    /**
     * Separate from BSS_ACCOUNT_REFRESH (100004) and ONECLERK_ACCOUNT_REFRESH (101010); a receiver
     * matching one account refresh does not get the others.
     */
    public static final int ACCOUNT_REFRESH = 200001; //刷新账户
    /**
     * EaseUtil posts this once for each batch of received chat messages.
     */
    public static final int COM_HX_MSG_REFRESH = 300000;  //环信新消息
    public static final int WECHAT_PAY_SUCCESS = 300001;  //微信支付成功

    /**
     * 商家
     */
    public static final int BSS_ACTIVITY_FINISH = 100000; //退出所有页面
    /**
     * The merchant codes run contiguously from 100000 to 100008.
     */
    public static final int BSS_MAIN_REFRESH = 100001; //主页刷新
    public static final int BSS_GOOD_REFRESH = 100002; //商品管理列表刷新
    public static final int BSS_ORDER_REFRESH = 100003; //订单列表刷新
    public static final int BSS_ACCOUNT_REFRESH = 100004; //刷新账户
    public static final int BSS_REPAYMENT_REFRESH = 100005; //还款页刷新
    public static final int BSS_NEW_ORDER = 100006; //有新单了
    public static final int BSS_NEW_ORDER_CLEAR = 100007; //有新单归零
    public static final int BSS_TREASURE_REFRESH = 100008; //宝藏大赛刷新

    /**
     * 蜗牛资产
     */
    public static final int TASK_CHOOSE_PRODUCT = 500003;  //蜗牛资产选择商品
    /**
     * TASKLIST_SETTLE_REFRESH jumps to 500011, next to CHOOSE_SHOPCLERK_REFRESH 500012 and
     * CHOOSE_ONECLERK 500013 from another group.
     */
    public static final int TASK_CHOOSE_ACTIVITY = 500004;  //蜗牛资产选择活动
    public static final int TASKLIST_REFRESH = 500005;  //蜗牛资产任务列表刷新
    public static final int TASKLIST_SETTLE_REFRESH = 500011;  //蜗牛资产未结算任务详情刷新
    /**
     * Posted to tell the home page to refresh after a task is accepted.
     */
    public static final int ACCEPTTASK = 600002;  //通知首页刷新

    /**
     * 平台对商家
     */
    public static final int BUSSINESS_COUPON_CHANGE = 400001;  //商家的优惠券发生回调
    /**
     * Codes 400001 to 400011 are contiguous; BUSSINESS_ASSISTANT_ONE_ADD and
     * BUSSINESS_ASSISTANT_TWO_ADD share a comment but have distinct values.
     */
    public static final int BUSSINESS_RED_PACKET_CHANGE = 400002;  //商家的红包发生回调
    public static final int BUSSINESS_FIGHT_PURCHASE_CHANGE = 400003;  //商家的拼购发生回调
    public static final int BUSSINESS_FIGHT_PURCHASE_GOOD_CHANGE = 400004;  //商家的拼购商品发生回调
    public static final int BUSSINESS_SECKILL_CHANGE = 400005;  //商家的秒杀发生回调
    public static final int BUSSINESS_SECKILL_GOOD_CHANGE = 400006;  //商家的秒杀商品发生回调
    public static final int BUSSINESS_ASSISTANT_ONE_ADD = 400007;  //商家的经营加号点击
    public static final int BUSSINESS_ASSISTANT_TWO_ADD = 400008;  //商家的经营加号点击
    public static final int BUSSINESS_ASSISTANT_ONE_CHANGE = 400009;  //商家的经营发生回调
    public static final int BUSSINESS_ASSISTANT_TWO_CHANGE = 400010;  //商家的经营发生回调
    public static final int BUSSINESS_ASSISTANT_PERCENTAGE_CHANGE = 400011;  //商家的经营分类发生回调

    /**
     * 商家添加货架
     */
    public static final int NEW_FREIGHT = 500007;   //新建货架
    public static final int EDIT_FREIGHT = 500002;   //编辑货架
    public static final int BRANCH_SHOP_CHANGE = 600001;   //选择分店发生回调
    public static final int DELETE_FREIGHT = 500006;   //删除货架
    /**
     * Posted when a product is chosen for a summary shelf.
     */
    public static final int BUSSINESS_GATHER_CHOSE_GOOD = 500001;   //汇总货架选择商品回调

    /**
     * 二级管理员
     */
    public static final int REGISTER_SUCCESS = 500023;   //成为二级管理员，返回刷新，跳转到注册成功页
    public static final int ORDER_COMEING = 500024;   //订单来了
    public static final int CHOOSE_SHOPCLERK_REFRESH = 500012;   //选择店员刷新
    public static final int CHOOSE_ONECLERK = 500013;   //选择员工分佣的一级员工

    /**
     * 一级管理员
     */
    public static final int ONECLERK_ACCOUNT_REFRESH = 101010; //刷新账户

    /**
     * 新版本完成迭代标识
     */
    public static final int REFRESH_CANCEL_STATUS = 50009;   //返回刷新列表状态
    /**
     * These five-digit codes differ from six-digit ones by a single digit, e.g. BATCH_DELETE_BUS
     * 50007 against NEW_FREIGHT 500007, so a dropped zero selects a different event.
     */
    public static final int REFRESH_LIST_SORT = 50010;   //返回刷新排序
    public static final int REFRESH_TWO_SWITCHTO = 50011;   //返回刷新切换
    public static final int BATCH_DELETE_BUS = 50007;   //批量删除
    public static final int BATCH_SHELF_BUS = 50008;   //批量上下架
    public static final int BARCODE_TRANSMIT_PRODUCTFOUR = 50012;   //接收扫码枪上传的商品条码
    public static final int SHOP_CHOOSE_MANAGE_TYPE = 50013;   //选择门店管理操作的店铺

    /**
     * 经营分类Bean
     */
    public static class chosePercentageOneLevelType {
        /**
         * A plain mutable holder that does not override equals or hashCode, so two instances with
         * the same id and name are not equal.
         */
        private int id;//一级经营分类id
        private String name;//一级经营分类名称

        public chosePercentageOneLevelType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 经营分类Bean
     */
    public static class chosePercentageTwoLevelType {
        /**
         * Same shape as the one-level holder, including identity-based equality.
         */
        private int id;//二级经营分类id
        private String name;//二级经营分类名称

        public chosePercentageTwoLevelType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
