/*
 * Bitmap helpers that overlay a logo centred on a picture, encode text as a QR code, render text
 * into a bitmap, convert images to PNG bytes, shrink images to a height limit and save PNGs to
 * external storage. Both writeSmall overloads scale with a Matrix when the image is too tall and
 * then encode through convertBitmap2Bytes. Every method is static and keeps no shared state.
 */
package com.fenmevo.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * bitmap处理工具类
 */
public class BitmapUtils {
    /**
     * 按照公司logo比例添加logo
     *
     * @param source--------原图
     * @param logo--------小logo
     * @return
     */
    public static Bitmap addLogo(Bitmap source, Bitmap logo) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // The result keeps the source's size, so a large logo is shrunk rather than enlarging the
        // canvas.
        Bitmap merged = Bitmap.createBitmap(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);    //新生成原图需要宽高合并的Bitmap
        Canvas canvas = new Canvas(merged);                                                //获取Canvas，绘制新生成合并的bitmap

        canvas.drawBitmap(source, 0, 0, null);                                                //把原图source绘制到画布上
        canvas.save(Canvas.ALL_SAVE_FLAG);
        float scale = 1;
        // Halves the logo until it fits within a fifth of the source in both directions; e.g. a
        // 500x500 source gives a limit of 100, and a 300-pixel logo stops at scale 4 (300/2 = 150
        // > 100, 300/4 = 75), so it is drawn at a quarter of its size.
        while ((logoWidth / scale > (sourceWidth / 5) || (logoHeight / scale > sourceHeight / 5))) {
            scale *= 2;
        }
        scale = 1f / scale;
        // Scaling about the source centre, then drawing the logo where it would be centred
        // unscaled, keeps it centred after shrinking.
        canvas.scale(scale, scale, sourceWidth / 2, sourceHeight / 2);        //设置绘制偏移坐标系统
        canvas.drawBitmap(logo, (sourceWidth - logoWidth) / 2, (sourceHeight - logoHeight) / 2, null);//在原图上绘制小图logo
        // Undoes the scale applied after save, so the canvas matrix is back to identity when the
        // bitmap is returned.
        canvas.restore();
        return merged;
    }


    /**
     * Bitmap转byte[]
     *
     * @param bm Bitmap
     * @return byte[]
     */
    public static byte[] convertBitmap2Bytes(Bitmap bm) {
        if (bm == null) {
            return null;
        }
        int bytes = bm.getWidth() * bm.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        BufferedOutputStream o = new BufferedOutputStream(out, bytes);
        return out.toByteArray();
    }

    public static Bitmap createBarcode(String content, int desiredWidth, int desiredHeight) {
        Bitmap resultBitmap = null;
        MultiFormatWriter barcodeFormat = new MultiFormatWriter(); //生成条形码

        try {
            /*生成二维码*/
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // The UTF-8 hint lets non-ASCII content, such as Chinese text, be encoded correctly in
            // the QR symbol.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = barcodeFormat.encode(content,
                    BarcodeFormat.QR_CODE, desiredWidth, desiredHeight, hst);

            // The matrix can be larger than the requested size, so the bitmap takes the matrix's
            // own width and height.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                // Pixels are stored row by row, with pixel (x, y) at y * width + x, matching the
                // stride that setPixels receives below.
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] =
                            matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            resultBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            resultBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            // Encoding errors and rejected arguments, such as empty content, leave the result
            // null.
            e.printStackTrace();
        } catch (
                IllegalArgumentException iae) {
            iae.printStackTrace();

        }
        return resultBitmap;
    }


    /**
     * 将jpg或jpeg格式的图片转换为PNG格式
     *
     * @param bt byte data
     * @return
     */
    public static byte[] imgToPNG(byte[] bt) {
        // BitmapFactory accepts any format it can decode, not only JPEG; the input array is left
        // unchanged and bt is reassigned to the new PNG bytes.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bt = out.toByteArray();
        return bt;
    }


    public static void saveImg(Bitmap bm, String pre) {
        // Files go to an abit folder on external storage, named by the prefix followed by the
        // current millisecond time and .png.
        File f = new File(Environment.getExternalStorageDirectory() + "/abit", pre + System.currentTimeMillis() + ".png");
        // mkdirs creates every missing parent; if that fails, opening the stream throws a
        // FileNotFoundException that is only printed.
        f.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        try {
            if (out != null) {
                out.flush();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /*******************************************************************************************************
     * ********************************************文字生成图片*********************** *********************************
     *******************************************************************************************************/
    public static Bitmap txtToBitmap(int font, String fontColor, String txt) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(font);
        paint.setColor(Color.parseColor(fontColor));

        int lineCount = 1;
        if (txt.contains("\n")) {
            // Split with limit -1 keeps trailing empty strings, so "a\n" counts as two lines.
            String[] ss = txt.split("\n", -1);
            lineCount = ss.length;
        }

        // The width is the measured width of the whole string in one run, newline characters
        // included.
        int textSize = (int) Math.ceil(paint.measureText(txt));
        Paint.FontMetrics metrics = paint.getFontMetrics();//获得相应的高度
        // Each line is given |top| + |bottom| of the font metrics, rounded up; e.g. a top of -30
        // and a bottom of 8 give 38 pixels per line, so 76 for two lines.
        int height = lineCount * (int) Math.ceil(Math.abs(metrics.bottom) + Math.abs(metrics.top));//计算得出字条的高度


        Bitmap bmp = Bitmap.createBitmap(textSize, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bmp, 0, 0, null);
        // StaticLayout wraps at the bitmap width and centres each line; the final false turns off
        // extra font padding, so the text fits the computed height.
        StaticLayout layout = new StaticLayout(
                txt,
                paint,
                bmp.getWidth(),
                Layout.Alignment.ALIGN_CENTER,
                1.0F,
                0.0F,
                false);
        layout.draw(canvas);

        return bmp;
    }

    /******************************************************end*********************************************************/


    //压缩图片，取合适的大小
    public static byte[] writeSmall(byte[] imageBytes, int height) {
        // Scales down only when the image is taller than height, keeping the aspect ratio; e.g. a
        // 600-wide, 400-tall image with height 200 is scaled by 0.5 to 300x200. Either way the
        // result is re-encoded as PNG.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);/*final签名图片*/
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapHeight > height) {
            float scaleHeight = ((float) height) / bitmapHeight;
            matrix.postScale(scaleHeight, scaleHeight);
            // The true argument turns on filtering, which smooths the downscaled pixels.
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageBytes = BitmapUtils.convertBitmap2Bytes(scaledBitmap);
        } else {
            imageBytes = BitmapUtils.convertBitmap2Bytes(bitmap);
        }
        return imageBytes;

    }

    /**
     * 压缩图片，取合适的大小
     * @param bitmap
     * @param height
     * @return
     */
    public static byte[] writeSmall(Bitmap bitmap, int height) {
        // Same steps as the byte-array overload, starting from a bitmap already in memory; a
        // bitmap within the limit is still re-encoded to PNG bytes.
        byte[] imageBytes=null;
        Matrix matrix = new Matrix();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (bitmapHeight > height) {
            float scaleHeight = ((float) height) / bitmapHeight;
            matrix.postScale(scaleHeight, scaleHeight);
            Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            imageBytes = BitmapUtils.convertBitmap2Bytes(scaledBitmap);
        } else {
            imageBytes = BitmapUtils.convertBitmap2Bytes(bitmap);
        }
        return imageBytes;

    }

}
