/*
 * Formats millisecond times, and re-formats strings in the "yyyy-MM-dd HH:mm:ss" layout. Each call
 * creates its own SimpleDateFormat with the China locale, so no formatter instance is shared
 * between calls.
 */
package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateUtil {

    /**
     * 毫秒时间按pattern格式化
     */
    public static String parseToString(long millis, String pattern) {
        // Uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"格式的时间按pattern格式化；无法识别时原样返回，null为""
     */
    public static String parseToString(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            // Parses the string to millis and then reuses the millis overload. parse reads from
            // the start of the string and may ignore text after the seconds.
            return parseToString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime(), pattern);
        } catch (ParseException e) {
            // A string in any other layout comes back unchanged.
            return time;
        }
    }

    /**
     * 毫秒时间转为"yyyy-MM-dd"
     */
    public static String parseToDate(long millis) {
        return parseToString(millis, "yyyy-MM-dd");
    }

    /**
     * 毫秒时间转为"yyyy-MM-dd HH:mm"，null为""
     */
    public static String parseToyyyymmddhhmm(Long millis) {
        // The Long is unboxed only after the null check.
        return millis == null ? "" : parseToString(millis, "yyyy-MM-dd HH:mm");
    }
}
