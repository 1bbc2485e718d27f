/*
 * Enforces a number format in an editable field: a leading dot gets a zero in front, redundant
 * leading zeros are removed, and integer and decimal digits are capped at beforeDot and afterDot,
 * where -1 means no cap. Each pass makes at most one edit and returns; an edit inside
 * afterTextChanged runs the watcher again, so repeated passes keep trimming until the text fits.
 */
package com.nornedex.app.view;

import android.text.Editable;
import android.text.TextWatcher;

public class MyWatcher implements TextWatcher {
    private int beforeDot;//保留多少位整数，-1为不限制
    private int afterDot;//保留几位小数，-1为不限制


    public MyWatcher(int beforeDot, int afterDot) {
        this.beforeDot = beforeDot;
        this.afterDot = afterDot;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        judge(editable);//判断
    }

    /**
     * 判断输入的只是否正确
     *
     * @param editable 输入的值
     */
    private void judge(Editable editable) {
        String temp = editable.toString();

        // 以.开头时在前面补0
        int posDot = temp.indexOf(".");
        if (posDot == 0) {
            editable.insert(0, "0");
            return;
        }

        if (temp.equals("00")) {
            editable.delete(1, 2);
            return;
        }

        // "05" becomes "5", while "0.5" keeps its zero because the dot is at index 1.
        if (temp.startsWith("0") && temp.length() > 1) {
            if (posDot == -1 || posDot > 1) {
                editable.delete(0, 1);
                return;
            }
        }

        if (posDot < 0 && beforeDot == -1) {
            return;
        }
        if (posDot < 0 && beforeDot != -1) {
            if (temp.length() > beforeDot) {
                editable.delete(beforeDot, beforeDot + 1);
            }
            return;
        }
        if (beforeDot > 0 && posDot > beforeDot) {
            // With beforeDot 3, "1234.5" becomes "123.5".
            editable.delete(beforeDot, beforeDot + 1);
            return;
        }
        // 有小数点时判断小数点后的位数是否超过afterDot，超出则把多余的截掉
        if ((temp.length() - posDot - 1) > afterDot && afterDot != -1) {
            // With afterDot 2, "1.234" loses the character at index 4 and becomes "1.23".
            editable.delete(posDot + afterDot + 1, posDot + afterDot + 2);
        }
    }
}
