/*
 * Holds the string keys under which values are stored and read through Hawk, such as login state,
 * user and clerk info, city selection, token and shop data.
 */
package com.zallavan.business.utils;

public class HawkConstants {

    public static final String IS_LOGIN = "is_login";

    public static final String LOGIN         = "login";
    public static final  String CONSUMER_LOGIN  = "consumer_login";
    /**
     * TWO_CLERK_HX_USER_INFO, ONE_CLERK_HX_USER_INFO and BSS_HX_USER_INFO share one key string, so
     * writing through any of them replaces what the others read.
     */
    public static final  String TWO_CLERK_HX_USER_INFO  = "bss_hx_user_info";
    public static final  String ONE_CLERK_HX_USER_INFO  = "bss_hx_user_info";
    public static final  String BSS_HX_USER_INFO  = "bss_hx_user_info";
    public static final String LOGIN_ACCOUNT = "login_account";
    public static final String LOGIN_MOBILE  = "login_mobile";
    public static final String LOGIN_USER_ID  = "login_user_id";
    public static final String CURRENT_CITY  = "current_city";
    public static final String CURRENT_PROVINCE  = "current_province";
    public static final String CURRENT_AREA_ID  = "current_area_id";
    /**最近访问的城市列表*/
    public static final String RECENT_VISIT_CITY  = "recent_visit_city";
    /**是否是一个店员登陆*/
    public static final String IS_LOGIN_CLERK  = "is_login_CLERK";
    /**店员的信息*/
    public static final String ONE_CLERK_INFO  = "one_clerk_info";
    /**两个店员的环信信息*/
    public static final String HX_USER_INFO  = "hx_user_info";
    /**切换分店*/
    public static final String SWITCH_BRANCH  = "switch_branch";
    /**分店*/
    public static final String SHOP_BRANCH  = "shop_branch";


    /**
     * The upload helper reads this key with an empty-string default and sends it when asking the
     * backend for an upload token.
     */
    public static final String TOKEN = "user_token";

    public static final String PERSONALDATA = "persondata";
    public static final String ListAttendanceDate = "ListAttendanceDate";//缓存打卡方式
    public static final String BSS_SHOP_ICON = "bss_shop_icon";//商铺图标
    public static final String BSS_SHOP_INFO = "bss_shop_info";
    public static final String BSS_SHOP_NAME = "bss_shop_name";
}
