/*
 * Singleton for setting and clearing the JPush alias. init stores the application context, and
 * each alias call passes a fresh sequence number to JPushInterface.
 */
package com.zallavan.business.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名管理，init 之后 get() 才有值
 */
public class JPushUtil {

    private static JPushUtil instance;

    private final Context context;
    /**
     * 每次别名操作的序号
     */
    private int sequence;

    private JPushUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new JPushUtil(context.getApplicationContext());
    }

    /**
     * @return 未 init 时为 null
     */
    public static JPushUtil get() {
        return instance;
    }

    /**
     * 设置别名（登录用户的环信账号）
     */
    public void setAlias(String alias) {
        // The pre-increment gives 1 to the first call, so each request carries a number this
        // instance has not used before.
        JPushInterface.setAlias(context, ++sequence, alias);
    }

    /**
     * 清除别名（退出登录）
     */
    public void clearAlias() {
        JPushInterface.deleteAlias(context, ++sequence);
    }
}
