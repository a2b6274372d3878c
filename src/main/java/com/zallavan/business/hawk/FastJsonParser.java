/*
 * Implements Parser with fastjson. fromJson accepts any reflective Type, which lets HawkEncoder
 * pass the parameterized List and Map types it builds.
 */
package com.zallavan.business.hawk;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * 基于 fastjson 的 Parser
 */
final class FastJsonParser implements Parser {

    @Override
    public String toJson(Object body) {
        return JSON.toJSONString(body);
    }

    @Override
    public <T> T fromJson(String content, Type type) throws Exception {
        return JSON.parseObject(content, type);
    }
}
