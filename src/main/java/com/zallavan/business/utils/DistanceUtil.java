/*
 * Formats a kilometre distance: below 1 as whole metres (0.35 → "350 m"), otherwise one-decimal
 * kilometres (2.46 → "2.5 km").
 */
package com.zallavan.business.utils;

/**
 * 距离相关的工具，把距离转换为包含单位的字符串。
 * 
 */

public class DistanceUtil {

	/***
	 * 将距离转换为带单位的字符串
	 * 
	 * @param distance
	 *            距离，以千米为单位
	 * @return 带单位的字符串
	 */
	public static String toString(double distance) {
		if (distance < 1) {
			return String.format("%.0f m", distance * 1000);
		} else {
			return String.format("%.1f km", distance);
		}
	}

}
