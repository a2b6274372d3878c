/*
 * Turns values into UTF-8 json bytes through the Parser, and turns bytes back into typed values
 * using the kind and classes recorded in DataInfo.
 */
package com.zallavan.business.hawk;

import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 值与 json 字节之间的转换，List 和 Map 按 DataInfo 记下的元素类型还原
 */
final class HawkEncoder implements Encoder {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Parser parser;

    HawkEncoder(Parser parser) {
        this.parser = parser;
    }

    @Override
    public <T> byte[] encode(T value) {
        return parser.toJson(value).getBytes(UTF_8);
    }

    @Override
    public <T> T decode(byte[] bytes, DataInfo dataInfo) throws Exception {
        String json = new String(bytes, UTF_8);
        Type type;
        if (dataInfo.dataType == DataInfo.TYPE_LIST) {
            // A list is rebuilt as an ArrayList of the recorded element class, and a map as a
            // HashMap of the recorded key and value classes, whatever implementation was stored.
            // An empty list therefore decodes as an ArrayList of Object.
            type = new ParameterizedTypeImpl(new Type[]{dataInfo.keyClazz}, null, ArrayList.class);
        } else if (dataInfo.dataType == DataInfo.TYPE_MAP) {
            type = new ParameterizedTypeImpl(new Type[]{dataInfo.keyClazz, dataInfo.valueClazz}, null,
                    HashMap.class);
        } else {
            type = dataInfo.keyClazz;
        }
        return parser.fromJson(json, type);
    }
}
