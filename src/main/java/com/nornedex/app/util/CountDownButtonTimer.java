package com.nornedex.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a TextView and keeps it unclickable until the countdown ends.
 */
public class CountDownButtonTimer extends CountDownTimer {

    private TextView button;

    /**
     * @param millisInFuture The number of millis in the future from the call
     *                       to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                       is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownButtonTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setText("重新获取");
        button.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are turned off on every tick and come back only in onFinish.
        button.setClickable(false);
        // Integer division floors, so 59,999 ms shows as 59s.
        button.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

}
