/*
 * Static image helpers that share no state. One decodes a file downscaled by a power of two, one
 * writes a bitmap as a JPEG file, and one turns a video's thumbnail into JPEG bytes.
 */
package com.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具
 */
public class BitmapUtil {

    /**
     * 按不小于width×height的最大缩小倍数解码文件中的图片
     */
    public static Bitmap decodeResizeBitmapSd(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image's dimensions into outWidth and outHeight, without
        // allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while the next halving still meets both limits. For a 4000×3000
        // file and a 1000×700 request it goes 1 to 2 to 4, then stops because 4000/8 = 500 is
        // below 1000, so the image decodes at about 1000×750. For an unreadable file the loop does
        // not run.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        // The second pass decodes the pixels at the chosen sample size. BitmapFactory returns null
        // if decoding fails.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 以JPEG保存到path，成功时为true
     */
    public static boolean savePicture(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            // The stream is closed in finally on both the success and the IOException path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 视频文件缩略图的JPEG字节，取不到缩略图时为空
     */
    public static byte[] getThumbByte(String path) {
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (thumb == null) {
            // The result is an empty array rather than null, so callers test its length.
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 80 in memory.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
