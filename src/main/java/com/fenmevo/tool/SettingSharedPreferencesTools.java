/*
 * Stores the annotation text color and size as ints in one private SharedPreferences file, written
 * synchronously with commit. When nothing has been saved, the getters fall back to 0 for color,
 * which as an Android color int is fully transparent black, and to 4 for size.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingSharedPreferencesTools {

    private static final String FILE_NAME = "AZT_PDFSignSDK_Setting";//配置信息名称
    private static final String TEXT_COLOR = "azt_PDFSignSDK_setting_txt_color";//批注内容字体颜色
    private static final String TEXT_SIZE = "azt_PDFSignSDK_setting_txt_size";//批注内容字体大小

    public static void saveTxtColor(Context context, int color){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(TEXT_COLOR, color);
        // commit writes to disk before returning; its boolean result is not checked.
        editor.commit();
    }

    public static int getTxtColor(Context context){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(TEXT_COLOR, 0);
    }

    public static void saveTxtSize(Context context, int size){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(TEXT_SIZE, size);
        editor.commit();
    }
    public static int getTxtSize(Context context){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getInt(TEXT_SIZE, 4);
    }

}
