/*
 * Renders text into a transparent ARGB bitmap, wrapping at 900 pixels, and converts dp to pixels
 * using the Activity's display metrics. txtToBit measures the text and sizes a StaticLayout to the
 * text width or the cap. It then pads the bitmap by 6dp in each direction and centers the layout
 * inside it.
 */
package com.fenmevo.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

public class TxtToBitUtils {

    //文字转图片
    public static Bitmap txtToBit(Activity activity, int fontSize,String color,String content){
        TextPaint textPaint =new TextPaint();
        textPaint.setColor(Color.parseColor(color));
        textPaint.setTextSize(fontSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFakeBoldText(true);
        textPaint.setStrokeWidth(50);
        textPaint.setAntiAlias(true);
        StaticLayout centerLayout;
        int labelWidth = 900;
        // Text narrower than 900px keeps its measured width, so no empty space is left at the end;
        // wider text wraps onto lines spaced at 1.2x. For example, 400px of text gives a 400px
        // layout, and 1500px gives 900px over two lines.
        int measureTextWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(content, textPaint));
        if (measureTextWidth <= labelWidth){
            labelWidth = measureTextWidth;
        }
        centerLayout = new StaticLayout(content, textPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);
        //矩形边框
        Rect rectCenter = new Rect(0, 0, centerLayout.getEllipsizedWidth(), centerLayout.getHeight());
        //生成图片
        Bitmap bitMap=Bitmap.createBitmap(centerLayout.getEllipsizedWidth() + dip2px(activity,6), centerLayout.getHeight() + dip2px(activity,6), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitMap);
        canvas.translate((bitMap.getWidth() - rectCenter.width()) / 2, (bitMap.getHeight() - rectCenter.height()) / 2);
        canvas.drawColor(Color.parseColor("#00000000"));
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        centerLayout.draw(canvas);
        return bitMap;
    }


    //dip转px
    public static int  dip2px(Activity activity, float dpValue) {
        // The cast truncates, so 6dp at density 1.5 gives 9px and 0.5dp gives 0px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getDisplayMetrics(activity));
    }

    //获取屏幕宽高
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getApplication().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }

}
