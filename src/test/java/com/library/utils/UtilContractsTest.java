/*
 * Pins return values of CheckUtil, StringUtil and BigDecimalUtil that callers rely on; these are
 * plain JUnit tests and need no Android runtime.
 */
package com.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 各界面依赖的工具类约定
 */
public class UtilContractsTest {

    /** checkEquels比较字符串形式：定位失败的纬度Double.MIN_VALUE等于"4.9E-324" */
    @Test
    public void checkEquelsComparesStringForms() {
        assertTrue(CheckUtil.checkEquels(Double.MIN_VALUE, "4.9E-324"));
        // A null second argument gives false rather than an exception.
        assertFalse(CheckUtil.checkEquels("1", null));
    }

    /** 金额只查格式，"0.00"合格，之后由调用方判断是否为0 */
    @Test
    public void checkIsGoalAcceptsZeroMoney() {
        assertTrue(CheckUtil.checkIsGoal("0.00"));
        assertTrue(CheckUtil.checkIsGoal("12.5"));
        // Up to two decimals pass and three fail.
        assertFalse(CheckUtil.checkIsGoal("1.234"));
        assertFalse(CheckUtil.checkIsGoal("abc"));
        // A delta of 0 demands exact equality, so "0.00" must parse to zero itself.
        assertEquals(0, StringUtil.toDouble("0.00"), 0);
    }

    /** 密码只含字母数字，验证码只含数字（长度由登录、重置密码的作业测试检查） */
    @Test
    public void passwordAndCodeFormats() {
        assertFalse(CheckUtil.isAlphanumericRange("abc123!", 6, 16));
        assertFalse(CheckUtil.isVerificationCode("12345a", 6));
    }

    /** 手续费显示两位小数 */
    @Test
    public void to2DoubleKeepsTwoDecimals() {
        // Even a whole number keeps both decimal places.
        assertEquals("2.00", StringUtil.to2Double(2.0));
    }

    /** 百分比显示去掉多余的0 */
    @Test
    public void toNumberFormatDropsTrailingZeros() {
        assertEquals("5", StringUtil.toNumberFormat(5.0));
        assertEquals("5.5", StringUtil.toNumberFormat(5.5));
    }

    /** 请求签名用的MD5是32位小写十六进制 */
    @Test
    public void md5IsLowerHex() {
        // The expected value is the standard MD5 of "abc", written in lower case.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.MD5("abc"));
    }

    /** 无法转换的id为-1，无法转换的数量为0 */
    @Test
    public void unparseableNumbers() {
        // null and unparseable text both give -1, so a caller cannot tell them apart.
        assertEquals(-1, StringUtil.toLong(null));
        assertEquals(-1, StringUtil.toLong("x"));
        assertEquals(12L, StringUtil.toLong("12"));
        assertEquals(0, StringUtil.toInt(""));
    }

    /** 精确乘法：19.99×1.1=21.989 */
    @Test
    public void mulIsExact() {
        // A delta of 0 means the product must equal the double literal 21.989 exactly, which a
        // plain 19.99 * 1.1 need not do.
        assertEquals(21.989, BigDecimalUtil.mul(19.99, 1.1), 0);
    }
}
