package com.nornedex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornedex.app.MusicApp;

import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image URLs on the object storage take processing parameters (x-oss-process); local paths and
 * empty values pass through unchanged. Also blurred loading and saving bitmaps.
 */
public class ImageUtils {

    private static String process(String url, String action) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("x-oss-process")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=" + action;
    }

    /** Scales so that the longer edge is at most size px. */
    public static String resizeLongEdgeUrl(String url, int size) {
        return process(url, "image/resize,l_" + size);
    }

    public static String resizeWidthUrl(String url, int width) {
        return process(url, "image/resize,w_" + width);
    }

    /** Scales to fill height x width and crops the middle. */
    public static String scaleAndCropOSSImg(String url, int height, int width) {
        return process(url, "image/resize,m_fill,h_" + height + ",w_" + width);
    }

    /** Scales to percent of the original size. */
    public static String scaleRatioOSSImg(String url, int percent) {
        return process(url, "image/resize,p_" + percent);
    }

    public static String getPngImage(String url) {
        return process(url, "image/format,png");
    }

    /** The first frame of a stored video, as an image. */
    public static String appendVideoSnapshot(String url) {
        return process(url, "video/snapshot,t_0,f_jpg,m_fast");
    }

    public static void loadBlurredImage(Context context, String url, int colorFilter, ImageView imageView, int radius) {
        imageView.setColorFilter(colorFilter);
        Glide.with(context)
                .load(url != null && url.startsWith("http") ? ImageLoader.toGlideUrl(url) : url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius)))
                .into(imageView);
    }

    public static void loadBlurredResource(Context context, int resId, int colorFilter, ImageView imageView, int radius) {
        imageView.setColorFilter(colorFilter);
        Glide.with(context)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(radius)))
                .into(imageView);
    }

    /** A cheap blur: shrinks by radius and stretches back with filtering. */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, int radius) {
        int r = Math.max(1, radius);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / r),
                Math.max(1, bitmap.getHeight() / r), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        return new BitmapDrawable(MusicApp.getAppContext2().getResources(), blurred);
    }

    public static boolean saveBitmapJpeg(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.e("ImageUtils", "save " + path + ": " + e.getMessage());
            return false;
        }
    }
}
