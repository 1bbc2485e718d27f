/*
 * Colour helpers that pick a readable text colour, strip transparency, find a Palette's most
 * populous swatch and darken a colour.
 */
package com.nornedex.app.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

/**
 * 颜色相关修改
 */
public class ColorUtils {

    /**
     * Weights RGB by 0.299/0.587/0.114 and returns white for dark input. Pure red gives darkness 1
     * - 76.2/255 ≈ 0.70, so white; pure green gives ≈ 0.41, so black.
     */
    public static int getContrastColor(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5 ? Color.WHITE : Color.BLACK;
    }

    //支持取消透明度
    public static int toOpaqueColor(@ColorInt int color) {
        // OR-ing in 0xff000000 sets alpha to 255 and keeps RGB, so 0x80FF0000 becomes 0xFFFF0000.
        return color | 0xff000000;
    }

    @Nullable
    public static Palette.Swatch getDominantSwatch(Palette palette) {
        if (palette == null) {
            return null;
        }

        Palette.Swatch dominantSwatch = null;
        // On a population tie the first swatch is kept, and an empty swatch list returns null.
        for (Palette.Swatch swatch : palette.getSwatches()) {
            if (dominantSwatch == null || swatch.getPopulation() > dominantSwatch.getPopulation()) {
                dominantSwatch = swatch;
            }
        }
        return dominantSwatch;
    }

    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness by 0.9 (1.0 becomes 0.9) and leaves hue and saturation as they are.
        // HSVToColor returns an opaque colour, so input alpha is lost.
        hsv[2] *= 0.9f;
        return Color.HSVToColor(hsv);
    }
}
