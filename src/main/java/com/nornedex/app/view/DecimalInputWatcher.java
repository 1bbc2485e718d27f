/*
 * Cleans up a decimal number typed into an editable text field after each change: it fixes leading
 * zeros and a leading point, and it trims digits beyond the integer and fraction limits. Each pass
 * makes at most one edit and returns. An edit made inside afterTextChanged triggers the watcher
 * again, so the text is checked repeatedly until no rule applies.
 */
package com.nornedex.app.view;

import android.text.Editable;
import android.text.TextWatcher;

public class DecimalInputWatcher implements TextWatcher {
    private int maxIntegerDigits;
    private int maxDecimalDigits;

    /**
     * A limit of -1 leaves that part of the number unlimited.
     */
    public DecimalInputWatcher(int maxIntegerDigits,int maxDecimalDigits){
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    private void formatInput(Editable s) {
        String content = s.toString();
        int pointIndex = content.indexOf(".");
        // A point typed first gets a zero in front, so ".5" becomes "0.5".
        if (pointIndex == 0){
            //第一位是小数点
            s.insert(0,"0");
            return;
        }
        // Collapses a second leading zero, so "00" becomes "0".
        if (content.equals("00")){
            s.delete(1,2);
            return;
        }
        // Drops a zero in front of more integer digits: "05" becomes "5" and "05.3" becomes "5.3",
        // while "0.5" is kept.
        if (content.startsWith("0") && content.length() > 1
                && (pointIndex == -1 || pointIndex > 1)){
            //如果第一位是0且后面还有字符，并且没有小数点或小数点不在第二位
            s.delete(0,1);
            return;
        }

        // Without a point, a limit of 3 turns "1234" into "123" by removing the character at index
        // 3. With a point, the Math.max check lets a limit of 0 still keep "0.5".
        if (pointIndex < 0 && maxIntegerDigits == -1){
            //如果没有小数点且不限制位数
            return;
        } else if (pointIndex < 0 && maxIntegerDigits != -1){
            //如果没有小数点且限制位数
            if (content.length() > maxIntegerDigits){
                //如果输入框内容超过最大位数
                s.delete(maxIntegerDigits,maxIntegerDigits + 1);
            }
            return;
        }

        //如果包含小数点
        if (maxIntegerDigits != -1 && pointIndex > Math.max(maxIntegerDigits, 1)){
            //如果整数部分超过最大位数
            s.delete(maxIntegerDigits,maxIntegerDigits + 1);
            return;
        }
        // With a limit of 2, "1.234" has 3 digits after the point at index 1, so the character at
        // index 4 is removed, giving "1.23".
        int decimalCount = s.length() - pointIndex - 1;
        if (decimalCount > maxDecimalDigits && maxDecimalDigits != -1){
            s.delete(pointIndex + maxDecimalDigits + 1,pointIndex + maxDecimalDigits + 2);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        formatInput(s);
    }
}
