/*
 * Wraps a string in a SpannableStringBuilder and colours the range [start, end) with a
 * ForegroundColorSpan. setClickableSpan also puts a ClickableSpan on that range and prepares the
 * TextView to receive taps. Both methods need 0 <= start <= end <= str.length(), because setSpan
 * rejects ranges outside the text.
 */
package com.nornedex.app.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SpanHelper {
    /**
     * 实现可点击的部分TextView
     */
    public static void setClickableSpan(TextView tv,
                                        String str,
                                        int start, int end,
                                        int color,
                                        ClickableSpan clickableSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        builder.setSpan(clickableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
        // A transparent highlight keeps the tapped range from being tinted while pressed.
        tv.setHighlightColor(ContextCompat.getColor(tv.getContext(), android.R.color.transparent));
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // onClick would never fire.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static SpannableStringBuilder createColorSpan(String str, int start, int end, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(str);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

}
