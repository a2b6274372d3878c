/*
 * Multiplies two doubles through BigDecimal values built from their decimal strings, then converts
 * the product back to double once.
 */
package com.library.utils;

import java.math.BigDecimal;

/**
 * 精确的小数运算
 */
public class BigDecimalUtil {

    /**
     * 精确乘法，如19.99×1.1=21.989
     */
    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
