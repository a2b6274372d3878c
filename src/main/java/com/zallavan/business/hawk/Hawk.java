/*
 * Stores values under string keys. put turns a value into json bytes through the Encoder, encodes
 * those bytes with the Encryption, and saves the result together with its DataInfo as one text in
 * Storage; get runs the same steps in reverse. All three collaborators are static fields set by
 * init, so put, get and remove fail on a null field if they are called first.
 */
package com.zallavan.business.hawk;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 本地键值存储：值转为 json，经 Encryption 编码后存入 SharedPreferences。
 * 支持普通对象（含 String、Integer、Boolean、枚举）、List 和 Map；使用前须调用 init。
 */
public final class Hawk {

    private static final String TAG = "Hawk";

    private static Storage storage;
    private static Encoder encoder;
    private static Encryption encryption;

    private Hawk() {
    }

    /**
     * 初始化，在 Application.onCreate 中调用
     */
    public static void init(Context context) {
        storage = new SharedPreferencesStorage(context.getApplicationContext(), TAG);
        encoder = new HawkEncoder(new FastJsonParser());
        encryption = new Base64Encryption();
    }

    /**
     * 保存，value 为 null 时删除该键
     */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        String cipherText = encryption.encrypt(encoder.encode(value));
        return storage.put(key, dataInfoOf(value, cipherText).toStoredText());
    }

    /**
     * 读取，不存在或无法还原时返回 null
     */
    public static <T> T get(String key) {
        String storedText = storage.get(key);
        if (storedText == null) {
            return null;
        }
        try {
            DataInfo dataInfo = DataInfo.fromStoredText(storedText);
            byte[] bytes = encryption.decrypt(dataInfo.cipherText);
            return encoder.decode(bytes, dataInfo);
        } catch (Exception e) {
            Logger.e("get: cannot restore key " + key, e);
            return null;
        }
    }

    /**
     * 读取，不存在时返回 defaultValue
     */
    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        // defaultValue covers both a missing key and a record that could not be restored.
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String key) {
        return storage.remove(key);
    }

    public static LogLevel getLogLevel() {
        return LogLevel.FULL;
    }

    /**
     * 记下值的种类与元素类型；空的 List、Map 以 Object 为元素类型
     */
    private static DataInfo dataInfoOf(Object value, String cipherText) {
        if (value instanceof List) {
            Iterator<?> it = ((List<?>) value).iterator();
            // Only the first element's class is recorded, so get reads every element as that
            // class. ["a", "b"] records java.lang.String, and an empty list records Object.
            Class<?> elementClazz = it.hasNext() ? classOf(it.next()) : Object.class;
            return new DataInfo(DataInfo.TYPE_LIST, cipherText, elementClazz, null);
        }
        if (value instanceof Map) {
            // The key and value classes come from the first entry only, so {"id": 1} records
            // String and Integer.
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry<?, ?> entry = it.next();
                return new DataInfo(DataInfo.TYPE_MAP, cipherText, classOf(entry.getKey()),
                        classOf(entry.getValue()));
            }
            return new DataInfo(DataInfo.TYPE_MAP, cipherText, Object.class, Object.class);
        }
        return new DataInfo(DataInfo.TYPE_OBJECT, cipherText, classOf(value), null);
    }

    private static Class<?> classOf(Object element) {
        if (element == null) {
            // A null element gives Object, so a class name can still be written.
            return Object.class;
        }
        // 带主体的枚举常量是匿名子类，取其枚举类型
        if (element instanceof Enum) {
            return ((Enum<?>) element).getDeclaringClass();
        }
        return element.getClass();
    }
}
