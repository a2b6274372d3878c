/*
 * Holds the app's custom JPush permission name as a constant for code to reference.
 */
package com.zallavan.business;

public final class Manifest {
    public static final class permission {
        /**
         * 极光推送自定义的权限
         */
        public static final String JPUSH_MESSAGE = "com.zallavan.business.permission.JPUSH_MESSAGE";
    }
}
