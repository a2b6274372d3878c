/*
 * Stand-in for UnionPay's UPPayAssistEx (the payment plugin launcher): billing is not rebuilt here,
 * so the plugin is never installed, cannot be installed, and no payment starts.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Context;

public class UPPayAssistEx {

    /**
     * What startPay answers when the plugin is missing.
     */
    private static final int PLUGIN_NOT_FOUND = -1;

    public static boolean checkInstalled(Context context) {
        return false;
    }

    /**
     * There is no plugin package to install; answers false.
     */
    public static boolean installUPPayPlugin(Context context) {
        return false;
    }

    /**
     * Starts nothing, so the activity gets no result; answers that the plugin is missing.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
