/*
 * Describes one Hawk record so it can be turned back into a typed value. toStoredText packs the
 * kind, the class names and the cipher text into one string, and fromStoredText splits them out
 * again and loads the classes by name.
 */
package com.zallavan.business.hawk;

/**
 * 一条存储记录：数据种类、元素类型和密文。
 * 存储格式为 "种类 + 键类型(或对象类型) + # + 值类型 + @ + 密文"，类名和 Base64 中都不含 # 与 @。
 */
final class DataInfo {
    static final char TYPE_OBJECT = '0';
    static final char TYPE_LIST = '1';
    static final char TYPE_MAP = '2';

    private static final char DELIMITER_CLASS = '#';
    private static final char DELIMITER_CIPHER = '@';

    final char dataType;
    final String cipherText;
    /**
     * 对象的类型，或 List 的元素类型，或 Map 的键类型
     */
    final Class<?> keyClazz;
    /**
     * Map 的值类型，其它种类为 null
     */
    final Class<?> valueClazz;

    DataInfo(char dataType, String cipherText, Class<?> keyClazz, Class<?> valueClazz) {
        this.dataType = dataType;
        this.cipherText = cipherText;
        this.keyClazz = keyClazz;
        this.valueClazz = valueClazz;
    }

    /**
     * 转为存储用的文本
     */
    String toStoredText() {
        // dataType is a char and the next operand is a String, so + joins them as text. A String
        // list with cipher abc gives 1java.lang.String#@abc, and any non-map kind leaves the part
        // between # and @ empty.
        return dataType + keyClazz.getName() + DELIMITER_CLASS
                + (valueClazz == null ? "" : valueClazz.getName()) + DELIMITER_CIPHER + cipherText;
    }

    /**
     * 从存储的文本还原
     */
    static DataInfo fromStoredText(String text) throws ClassNotFoundException {
        // Tracing 1java.lang.String#@abc: # is at 17 and @ at 18, so the value name substring(18,
        // 18) is empty, valueClazz is null and the cipher is abc. Text without # makes classEnd
        // -1, and substring then throws.
        int classEnd = text.indexOf(DELIMITER_CLASS);
        int cipherStart = text.indexOf(DELIMITER_CIPHER, classEnd);
        char dataType = text.charAt(0);
        Class<?> keyClazz = loadClass(text.substring(1, classEnd));
        String valueName = text.substring(classEnd + 1, cipherStart);
        Class<?> valueClazz = valueName.length() == 0 ? null : loadClass(valueName);
        return new DataInfo(dataType, text.substring(cipherStart + 1), keyClazz, valueClazz);
    }

    private static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, DataInfo.class.getClassLoader());
    }
}
