/*
 * Click throttling and a touch test for text fields. The two isFastClick overloads share one
 * static timestamp, so calls from any button and from either overload count against each other.
 */
package com.fenmevo.tool;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class BtnClikTimeUtil {
   private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 防止快速点击
     * @return
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Returns true only when at least the gap has passed since the previous call, and the
        // timestamp updates either way; e.g. taps at t, t+600 and t+1300 give true, false, false,
        // because the second tap moved the reference to t+600.
        if ( time - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 防止快速点击
     * @param time_gap---间隔
     * @return
     */
    public static boolean isFastClick(int time_gap) {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime >= time_gap) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isClickEt(View v, MotionEvent event) {
        boolean flag = false;
        // Returns true only when v is an EditText and the touch lies outside its window bounds;
        // edges count as outside, and null or other views give false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int left = leftTop[0];
            int right = left + v.getWidth();
            if ((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom)) {
                flag = false;
            } else flag = true;
        }
        return flag;
    }
}
