/*
 * Static shortcuts to fastjson's JSON.toJSONString and JSON.parseObject, so callers can convert to
 * and from json without using fastjson directly.
 */
package com.zallavan.business.http;

import com.alibaba.fastjson.JSON;

/**
 * json 转换工具
 */
public class JsonUtil {

    private JsonUtil() {
    }

    /**
     * 对象转 json
     */
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * json 转对象，json 为空时返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
