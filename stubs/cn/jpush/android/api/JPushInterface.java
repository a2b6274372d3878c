/*
 * Stand-in for the JPush SDK's JPushInterface: there is no push service here. init() records the
 * context and the alias calls keep the device's alias; nothing ever arrives by itself.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Key of a push message's text in the extras of the intent that opens it.
     */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static Context context;
    private static String alias;

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Replaces the device's alias. The sequence numbers the operation for its result, which the
     * service would report; none is reported here.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
