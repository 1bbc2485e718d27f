/*
 * Formats the current time or a Date into the string layouts used for file names and ESA messages,
 * parses ESA time strings back into a Date in UTC+8, and draws the current time as text into a
 * Bitmap. Each call creates its own SimpleDateFormat, so no formatter is shared between calls or
 * threads.
 */
package com.fenmevo.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.melrodex.codec.SealUtils;

public class TimeUtils {

    //获得系统时间
    public static String getSystemTime(){
        // Underscores replace the usual separators, so the result has no spaces or colons; it uses
        // the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static String getTime1(String time){
        // Keeps the first 19 characters, the length of a yyyy-MM-dd HH:mm:ss value, and drops
        // anything after them; shorter strings come back unchanged.
        if(time.length() > 19){
            return time.substring(0, 19);
        }
        return time;
    }

    public static String getESASendTime(){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static String getESASignSendTime(Date date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    public static Date getESATimeToSignTime(String date){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        // Parsing is fixed to UTC+8 whatever the device's zone is; a malformed string prints its
        // stack trace and returns null.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date dateResult =null;
        try {
            dateResult = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateResult;
    }

    //ESA时间转签名时间
    public static long seimeToSignTime(String time){
        // A string that fails to parse reaches SealUtils.dateToMillis as null.
        return SealUtils.dateToMillis(getESATimeToSignTime(time));
    }


    //当前时间转图片
    //常用参数：字体大小：textPaint.setTextSize(px)
    //常用参数：字体颜色：textPaint.setColor
    public static Bitmap timeToBitmap(int fontSize,String fontColor,String format) {
        // format is a SimpleDateFormat pattern and fontColor is parsed by Color.parseColor; a bad
        // pattern or color throws IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date curDate = new Date(System.currentTimeMillis());
        String dateTime = formatter.format(curDate);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.parseColor(fontColor));//字体颜色
        //测量获取字宽
        int width = (int) Math.ceil(textPaint.measureText(dateTime));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        //测量获得字高
        int textHeight = (int) Math.ceil(Math.abs(fontMetrics.bottom) + Math.abs(fontMetrics.top));
        //定义位图，宽为字宽，高为字高
        Bitmap finalBitmap = Bitmap.createBitmap(width,textHeight,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);
        //设置绘制起点
        canvas.drawBitmap(finalBitmap,0f,0f,null);
        //第一个参数是传入的要绘制文字，第二个参数矩形规范时是文字的长度，这里与矩形等长，然后文字对齐方式等
        StaticLayout layout = new StaticLayout(dateTime,textPaint,finalBitmap.getWidth(),
                Layout.Alignment.ALIGN_CENTER,1.0F,0.0F,false);
        layout.draw(canvas);
        return finalBitmap;
    }

}
