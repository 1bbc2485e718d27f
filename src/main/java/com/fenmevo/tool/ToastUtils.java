/*
 * Hides the soft keyboard for an Activity and shows short or long toasts; the String toasts are
 * centered on screen.
 */
package com.fenmevo.tool;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class ToastUtils {
    /**
     * 输入法隐藏
     */

    public static void hintKeyBoard(Activity activity) {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && activity.getCurrentFocus() != null) {//拿到view的token 不为空
            if (activity.getCurrentFocus().getWindowToken() != null) {//从这个view隐藏软键盘
                // Does nothing unless the input method is active and a focused view has a window
                // token; HIDE_NOT_ALWAYS keeps a keyboard open if the user opened it explicitly.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 显示长的信息提示
     * @param context 上下文关联性
     * @param name 信息
     */
    public static void showLongToast(Context context,String name) {
        Toast toast = Toast.makeText(context, name, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0,0);
        toast.show();
    }

    /**
     * 显示信息提示
     * @param context 上下文关联性
     * @param name 信息
     */
    public static void showToast(Context context,String name) {
        Toast toast = Toast.makeText(context, name, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }

    /**
     * 显示信息提示
     * @param context 上下文关联性
     * @param name 信息
     */
    public static void showToast(Context context,int name) {
        // The int is a string resource id, and unlike the String versions this toast keeps the
        // default position.
        Toast toast = Toast.makeText(context, name, Toast.LENGTH_SHORT);
        toast.show();
    }

}
