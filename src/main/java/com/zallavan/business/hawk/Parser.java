/*
 * Converts objects to JSON text and JSON text back into a given Type.
 */
package com.zallavan.business.hawk;

import java.lang.reflect.Type;

public interface Parser {
    String toJson(Object body);

    <T> T fromJson(String content, Type type) throws Exception;
}
