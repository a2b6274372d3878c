/*
 * Loads images into an ImageView through Glide. The two shorter overloads pass 0 or one resource
 * id to the four-argument method, which either shows the placeholder directly for an empty url or
 * starts a Glide request.
 */
package com.library.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide），url可以是网址、本地文件路径或""
 */
public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        loadPicture(url, imageView, 0, 0);
    }

    /**
     * @param resId 占位图，同时用作加载失败的图
     */
    public static void loadPicture(String url, ImageView imageView, int resId) {
        loadPicture(url, imageView, resId, resId);
    }

    /**
     * 资源id为0时不显示对应的图
     */
    public static void loadPicture(String url, ImageView imageView, int placeholderId, int errorId) {
        if (StringUtil.isEmpty(url)) {
            // 没有地址时直接显示占位图
            Glide.clear(imageView);
            imageView.setImageResource(placeholderId);
            return;
        }
        // dontAnimate shows the result without a fade-in.
        Glide.with(imageView.getContext()).load(url).dontAnimate().placeholder(placeholderId).error(errorId)
                .into(imageView);
    }
}
