package com.dallanex.payplugin.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON转换。The beans carry public fields, which fastjson reads and fills without getters.
 */
public class FastJsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Throws com.alibaba.fastjson.JSONException for text that is not JSON of the type; null or
     * empty text gives null.
     */
    public static <T> T getSingleBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
