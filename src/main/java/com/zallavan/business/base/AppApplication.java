/*
 * Runs once when the process starts and sets up app-wide services before any screen is created.
 */
package com.zallavan.business.base;

import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.utils.EaseUtil;
import com.zallavan.business.utils.JPushUtil;
import com.zallavan.business.utils.QiniuUtils;
import com.library.activity.BaseApplication;

/**
 * 应用入口：初始化本地存储、七牛上传、环信和极光推送
 */
public class AppApplication extends BaseApplication {

    /**
     * Set in onCreate; null before it runs.
     */
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 本地存储须最先初始化，环信读取的用户信息存在其中
        Hawk.init(this);
        // The remaining services start only after Hawk.
        QiniuUtils.init(this);
        EaseUtil.getInstance().init(this);
        JPushUtil.init(this);
    }
}
