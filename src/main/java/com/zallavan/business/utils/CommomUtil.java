/*
 * Identifies the POS terminal by comparing the device model, read once from Build.MODEL at class
 * load, against two fixed model strings.
 */
package com.zallavan.business.utils;

import android.os.Build;

public class CommomUtil {
    public static String device_model = Build.MODEL;

    public static boolean isNewPos() {
        // i9000S
        if ("i9000S".equals(device_model)) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isOldPos() {
        // P2000
        if ("P2000".equals(device_model)) {
            return true;
        } else {
            return false;
        }

    }

}
