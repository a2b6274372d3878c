package com.library.utils;

/**
 * 全局常量与运行时共享的值
 */
public class AppConstants {
    /** 推送打开应用时，附带推送内容的Bundle在Intent中的键 */
    public static final String EXTRA_BUNDLE = "extra_bundle";

    /** 扫描界面的提示文字，打开扫描界面前设置 */
    public static String SCAN_TIPS = "将二维码/条码放入框内，即可自动扫描";

    /** 当前登录的用户类型 */
    public static UserType type;

    /** 点击推送打开应用时的推送类型，处理后置为"" */
    public static String PUSH_TYPE = "";
}
