package com.library.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;

/**
 * 图片加载（Glide），url可以是网址、本地文件路径或""
 */
public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        load(url, imageView, 0, 0);
    }

    /**
     * @param resId 占位图，同时用作加载失败的图
     */
    public static void loadPicture(String url, ImageView imageView, int resId) {
        load(url, imageView, resId, resId);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholderId, int errorId) {
        load(url, imageView, placeholderId, errorId);
    }

    private static void load(String url, ImageView imageView, int placeholderId, int errorId) {
        if (StringUtil.isEmpty(url)) {
            // 没有地址时直接显示占位图
            Glide.clear(imageView);
            if (placeholderId != 0) {
                imageView.setImageResource(placeholderId);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url).dontAnimate();
        if (placeholderId != 0) {
            request = request.placeholder(placeholderId);
        }
        if (errorId != 0) {
            request = request.error(errorId);
        }
        request.into(imageView);
    }
}
