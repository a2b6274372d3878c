package com.dallanex.payplugin.handle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打印内容的条目。Each item goes into the JSONArray that the caller puts under "spos"; the pay
 * service prints the items in array order.
 */
public class PrintUtils {

    /**
     * 文字行
     *
     * @param text     打印的文字
     * @param position 对齐方式：1 左对齐，2 居中，3 右对齐
     * @param size     字号等级：2 为正文字号，数值越大字越大
     */
    public static JSONObject setStringContent(String text, int position, int size) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("type", "txt");
        item.put("content", text);
        item.put("position", position);
        item.put("size", size);
        return item;
    }

    /**
     * 空行
     *
     * @param lines 空行数
     */
    public static JSONObject setfreeLine(String lines) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("type", "line");
        item.put("lines", lines);
        return item;
    }

    /**
     * 图片，打印print时传入的图片（imgPath）
     *
     * @param position 对齐方式：1 左对齐，2 居中，3 右对齐
     */
    public static JSONObject setbitmap(int position) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("type", "img");
        item.put("position", position);
        return item;
    }
}
