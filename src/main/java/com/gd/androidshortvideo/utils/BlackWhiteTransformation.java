/*
 * A Glide transformation that turns a bitmap to grayscale: transform hands the source to
 * convertToBlackWhite. The fixed ID feeds both the disk-cache key and equality, so every instance
 * shares its cached results.
 */
package com.gd.androidshortvideo.utils;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 自定义转换类，将封面转黑白
 */
public class BlackWhiteTransformation extends BitmapTransformation {

    private static final String ID = "com.gd.androidshortvideo.utils.BlackWhiteTransformation";

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source bitmap's own size.
        return convertToBlackWhite(toTransform);
    }

    private Bitmap convertToBlackWhite(Bitmap bitmap) {

        // 将 bitmap 转换为灰度图像
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int color = pixels[index];
                // Alpha bits are dropped here; every output pixel is made fully opaque below.
                int r = (color & 0xFF0000) >> 16;
                int g = (color & 0x00FF00) >> 8;
                int b = color & 0x0000FF;
                // A weighted sum of the channels, truncated: pure red 255,0,0 gives (int)76.5 =
                // 76, and pure green gives (int)150.45 = 150.
                int gray = (int) (0.3 * r + 0.59 * g + 0.11 * b);
                pixels[index] = 0xFF000000 | (gray << 16) | (gray << 8) | gray;
            }
        }

        // RGB_565 keeps only 5 or 6 bits per channel, so neighbouring gray levels may merge.
        Bitmap grayscaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        grayscaleBitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return ThumbnailUtils.extractThumbnail(grayscaleBitmap, width, height);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlackWhiteTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
