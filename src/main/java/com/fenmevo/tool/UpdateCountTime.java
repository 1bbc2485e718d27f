/*
 * Runs a 60-second countdown on a background thread and shows it on one Button or TextView. The
 * thread sleeps one second per step and posts the remaining seconds to mHandler, which writes "Ns"
 * to the view and disables clicks. A value of 0 restores the fixed label and clickability. The
 * stopTime flag is shared between the caller and the counting thread, and setting it ends the loop
 * with a 0.
 */
package com.fenmevo.tool;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

public class UpdateCountTime {
    /**
     * This is the only what value handleMessage acts on; any other value falls to the default case
     * and is ignored.
     */
    private static final int HANDLER_SUCCESS = 200;

    private Button btnView;
    private TextView mView;
    private Context context;

    public UpdateCountTime(Context context, Button btnView) {
        this.context = context;
        this.btnView = btnView;
    }

    /**
     * The Button constructor leaves mView null, which makes the handler use btnView; this one sets
     * mView, which then takes priority.
     */
    public UpdateCountTime(Context context, TextView mView) {
        this.context = context;
        this.mView = mView;
    }

    /**
     * The counting thread reads this at the top of each pass. startTime never resets it, so after
     * a stop, a later startTime posts 0 on its first pass and ends.
     */
    private Boolean stopTime = false;

    public void setStopTime(boolean stopTime) {
        this.stopTime = stopTime;
    }

    /**
     * Each call starts a new thread, so two calls run two countdowns that both write to the same
     * view.
     */
    public void startTime() {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                // an interrupted sleep repeats the same second
                for (int i = 0; i <= 60; ) {
                    // Posting 0 before breaking restores the view at once instead of leaving the
                    // last "Ns" shown.
                    if (stopTime) {
                        Bundle data = new Bundle();
                        data.putInt("time", 0);
                        Message msg = new Message();
                        msg.setData(data);
                        msg.what = HANDLER_SUCCESS;
                        mHandler.sendMessage(msg);
                        break;
                    }
                    // 线程中睡眠1秒
                    try {
                        // Trace: i=0 sleeps, then posts 60; i=59 posts 1; i=60 posts 0 and the
                        // loop ends at i=61. That is 61 posts over about 61 seconds.
                        Thread.sleep(1000);
                        Bundle data = new Bundle();
                        data.putInt("time", 60 - i);
                        Message msg = new Message();
                        msg.setData(data);
                        msg.what = HANDLER_SUCCESS;
                        mHandler.sendMessage(msg);// 发送消息到UI线程中更新UI
                        i++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        t.start();
    }

    /**
     * Handler() with no Looper binds to the thread that constructs this object, because field
     * initializers run in the constructor. Build the object on the UI thread so that the view
     * updates run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_SUCCESS:
                    Bundle bundle = msg.getData();
                    int time = bundle.getInt("time");

                    if (time == 0) {
                        if (mView == null) {
                            btnView.setText("获取验证码");
                            btnView.setClickable(true);
                        } else {
                            mView.setText("获取验证码");
                            mView.setClickable(true);
                        }

                    } else {
                        if (mView == null) {
                            btnView.setText(time + "s");
                            btnView.setClickable(false);
                        } else {
                            mView.setText(time + "s");
                            mView.setClickable(false);
                        }

                    }
                    break;

                default:
                    break;
            }
        }
    };
}
