/*
 * Null-tolerant conversions and formatting. The parsers fall back to a default instead of throwing
 * (0 for double and int, -1 for long), and decimals are formatted through BigDecimal or
 * DecimalFormat. Also masks phone numbers and computes lowercase hex MD5 digests.
 */
package com.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null或""时为true（调用方自行trim）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 对象的字符串形式，null时为""
     */
    public static String toString(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    /**
     * 转为double，无法转换时为0
     */
    public static double toDouble(Object obj) {
        if (obj == null) {
            return 0;
        }
        // Number inputs convert directly, with no string parsing.
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        try {
            // Input is trimmed, so " 3.5 " gives 3.5, while "abc" gives 0.
            return Double.parseDouble(obj.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转为int，无法转换时为0
     */
    public static int toInt(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Out-of-range input such as "3000000000" also falls back to 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 转为long，null或无法转换时为-1
     */
    public static long toLong(Object obj) {
        if (obj == null) {
            return -1;
        }
        if (obj instanceof Number) {
            // longValue truncates toward zero, so a Double of 2.9 gives 2.
            return ((Number) obj).longValue();
        }
        try {
            return Long.parseLong(obj.toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 保留两位小数，如2.0为"2.00"
     */
    public static String to2Double(double value) {
        // Going through String.valueOf keeps binary-expansion digits out of the result. With
        // HALF_UP, 2.345 gives "2.35", and toPlainString avoids exponent notation.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉多余的小数位，如5.0为"5"，5.25为"5.25"
     */
    public static String toNumberFormat(double value) {
        // DecimalFormat rounds half-even by default, so 5.125 gives "5.12".
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 隐藏手机号中间四位，如138****8000
     */
    public static String phone2Unknown(String phone) {
        // Shorter input is returned as it is, and null becomes "".
        if (phone == null || phone.length() < 11) {
            return toString(phone);
        }
        // Keeps the first three characters and everything from index 7 on, so a 12-character input
        // keeps five trailing characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 32位小写十六进制MD5
     */
    public static String MD5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException here.
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask keeps negative bytes to two hex digits, so byte -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // These exceptions only occur if the platform lacks MD5 or UTF-8, so they are rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
