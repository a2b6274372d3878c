/*
 * Input validators built on precompiled regular expressions, plus a weighted checksum for
 * 18-character ID numbers. Every String check returns false on null instead of throwing. The two
 * Object helpers work on the String.valueOf form of their arguments.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class CheckUtil {
    /**
     * Matches 11 digits whose first digit is 1 and second is 3–9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Matches an optional area code (0 plus 2–3 digits, optionally followed by a hyphen), then 7–8
     * digits.
     */
    private static final Pattern TELEPHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$");
    /**
     * A lone 0 is the only integer part allowed to start with 0, and at most two decimals are
     * allowed, so "01" and "1.234" fail.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
    private static final Pattern URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    /**
     * Holds one weight per position of the first 17 digits. The weighted sum mod 11 indexes
     * ID_CARD_CHECK.
     */
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CARD_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * null或字符串形式为""时为true（调用方自行trim）
     */
    public static boolean isNull(Object obj) {
        // Only an empty string form counts, so "  " is not treated as null.
        return obj == null || String.valueOf(obj).length() == 0;
    }

    /**
     * 比较两个对象的字符串形式，两者都为null时相等
     */
    public static boolean checkEquels(Object a, Object b) {
        if (a == null || b == null) {
            // Returns true only when both are null; a single null is never equal to anything.
            return a == b;
        }
        // Because string forms are compared, Integer 5 and String "5" count as equal.
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /**
     * 手机号
     */
    public static boolean isMobileCorrect(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * 手机号或固定电话
     */
    public static boolean checkPhone(String str) {
        return str != null && (MOBILE.matcher(str).matches() || TELEPHONE.matcher(str).matches());
    }

    /**
     * 只含字母和数字，长度在[min, max]内
     */
    public static boolean isAlphanumericRange(String str, int min, int max) {
        // min and max are inserted into the quantifier, and the pattern is compiled on every call.
        // If min is greater than max, the pattern is invalid and matches throws.
        return str != null && str.matches("^[A-Za-z0-9]{" + min + "," + max + "}$");
    }

    /**
     * 恰好len位数字
     */
    public static boolean isVerificationCode(String str, int len) {
        // For example, len 6 accepts "012345", since leading zeros are allowed.
        return str != null && str.matches("^\\d{" + len + "}$");
    }

    /**
     * 金额格式：整数或最多两位小数，如"0.00"、"12.5"
     */
    public static boolean checkIsGoal(String str) {
        return str != null && MONEY.matcher(str).matches();
    }

    /**
     * 是否已是网址
     */
    public static boolean checkURL(String str) {
        return str != null && URL.matcher(str).matches();
    }

    /**
     * 身份证号：15位数字，或18位并通过校验码
     */
    public static boolean checkIdCard(String str) {
        if (str == null) {
            return false;
        }
        // A 15-digit value passes on its format alone, without a checksum.
        if (ID_CARD_15.matcher(str).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(str).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Adds each of the first 17 digits times its weight; the last character is left out of
            // the sum.
            sum += (str.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // For example, a sum of 22 gives 22 % 11 = 0, so the last character must be '1'.
        // toUpperCase lets a lowercase x match 'X'.
        return Character.toUpperCase(str.charAt(17)) == ID_CARD_CHECK[sum % 11];
    }
}
