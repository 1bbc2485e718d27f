// Stand-in for XPopup 2.x (not served): XPopupUtils, screen sizes, dp conversion, view snapshot and a plain-Java blur.
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class XPopupUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws the view into a new bitmap of its size (at least 1x1). */
    public static Bitmap view2Bitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Box blur with the given radius (two passes, each horizontal then vertical), in plain Java. */
    public static Bitmap renderScriptBlur(Context context, Bitmap source, float radius, boolean recycleOriginal) {
        int w = source.getWidth(), h = source.getHeight(), r = Math.max(1, Math.round(radius));
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, w, h, r, true);
            pixels = boxBlur(pixels, w, h, r, false);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        if (recycleOriginal) source.recycle();
        return out;
    }

    /** One running-sum pass along rows (horizontal) or columns, each pixel the mean of its 2r+1 neighbours in range. */
    private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long[] sum = new long[4];
            int lo = 0, hi = -1;
            for (int i = 0; i < len; i++) {
                while (hi < Math.min(len - 1, i + r)) add(sum, in[index(++hi, line, w, horizontal)], 1);
                while (lo < i - r) add(sum, in[index(lo++, line, w, horizontal)], -1);
                int n = hi - lo + 1;
                out[index(i, line, w, horizontal)] = (int) (sum[0] / n) << 24 | (int) (sum[1] / n) << 16
                        | (int) (sum[2] / n) << 8 | (int) (sum[3] / n);
            }
        }
        return out;
    }

    private static int index(int i, int line, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    private static void add(long[] sum, int p, int sign) {
        sum[0] += sign * (p >>> 24);
        sum[1] += sign * ((p >> 16) & 0xFF);
        sum[2] += sign * ((p >> 8) & 0xFF);
        sum[3] += sign * (p & 0xFF);
    }
}
