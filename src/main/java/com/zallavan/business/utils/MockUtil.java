/*
 * Builds placeholder lists; get(count) adds count entries, each being the count itself as text, so
 * get(3) gives three "3" strings.
 */
package com.zallavan.business.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟数据工具类
 */

public class MockUtil {
    public static final String image = "http://d6.yihaodianimg.com/N03/M04/16/3D/CgQCs1N5MUiATsxVAADJLWXi5mk84700.jpg";

    public static List<String> get(int count) {
        List<String> data = new ArrayList<>();
        for (int index = 0; index < count ; index ++) {
            data.add(count + "");
        }
        return data;
    }
}
