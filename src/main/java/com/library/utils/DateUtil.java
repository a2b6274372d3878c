package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具
 */
public class DateUtil {
    /** 服务端时间字符串可能的格式，依次尝试 */
    private static final String[] SOURCE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 毫秒时间按pattern格式化
     */
    public static String parseToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 时间字符串（毫秒数或"yyyy-MM-dd HH:mm:ss"等）按pattern格式化；无法识别时原样返回，null为""
     */
    public static String parseToString(String time, String pattern) {
        if (time == null) {
            return "";
        }
        String text = time.trim();
        if (text.matches("^\\d+$")) {
            return parseToString(Long.parseLong(text), pattern);
        }
        for (String source : SOURCE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(source, Locale.CHINA);
            format.setLenient(false);
            try {
                return parseToString(format.parse(text).getTime(), pattern);
            } catch (ParseException ignored) {
                // 尝试下一种格式
            }
        }
        return time;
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
        return millis == null ? "" : parseToString(millis, "yyyy-MM-dd HH:mm");
    }
}
