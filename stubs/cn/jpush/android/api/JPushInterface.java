/*
 * Stand-in for the JPush SDK's JPushInterface: there is no push service here. init() records the
 * context and the alias calls keep the device's alias; a push arrives only when a run hands one
 * over with deliver().
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    /**
     * Key of a push message's text in the extras of the intent that opens it.
     */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /**
     * Actions of the service's broadcasts to the app: a message arrived; the user opened a
     * notification.
     */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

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

    /**
     * Hands a push to the app that called init(), as the service does: a broadcast of the action
     * (one of the two above), in the app's package and category, with the text under EXTRA_MESSAGE.
     */
    public static void deliver(String action, String message) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
