/*
 * Holds the latest version and the package address returned by a version check.
 */
package com.zallavan.business.dto.home;

/**
 * 版本检查结果
 */
public class CheckVersionDto {
    /** 最新版本号（versionCode） */
    private String VERSION;
    /** 安装包地址 */
    private String URL;

    /**
     * Returns a String, so parse it, for example with Integer.parseInt, before comparing it with
     * the installed versionCode.
     */
    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
