/*
 * Layout that adds one text bubble every two seconds from a looping Handler message and keeps at
 * most four, removing the oldest before adding a new one once four are shown. setLabels supplies
 * the data and a LabelTextProvider that turns each item into bubble text. onResume starts the loop
 * and onPause stops it. A LayoutTransition grows each new bubble from its bottom-left corner and
 * makes removals almost instant.
 */
package com.nornedex.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pools;

import com.nornedex.app.R;
import com.nornedex.app.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐条弹出的评论气泡
 */
public class LineBubble extends LinearLayout {
    LabelTextProvider labelTextProvider;

    public LineBubble(Context context) {
        this(context, null);
    }

    public LineBubble(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBubble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private String[] texts = new String[]{"火来我在灰烬中等你。", "我对这个世界没什么可说的。", "侠之大者，为国为民。", "为往圣而继绝学"};

    private void init() {
        LayoutTransition layoutTransition = new LayoutTransition();
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1);

        Animator appearingAnimatorSet = ObjectAnimator.ofPropertyValuesHolder(null, scaleX, scaleY)
                .setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING));
        appearingAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The animator's target is the child being added; a pivot at x 0 and y at its
                // measured height makes the scale start from the bottom-left corner.
                View target = (View) ((ObjectAnimator) animation).getTarget();
                target.setPivotX(0);
                target.setPivotY(target.getMeasuredHeight());
            }
        });
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearingAnimatorSet);

        // Runs for 3 ms, so a removed bubble disappears almost at once.
        Animator disappearingAlphaAnimator1 = ObjectAnimator.ofFloat(null, "alpha", 0, 1).setDuration(3);
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAlphaAnimator1);
        setLayoutTransition(layoutTransition);
    }

    private ArrayList<Object> mLabels=new ArrayList<>();

    private int LabCurrent = 0;

    int index = 0;
    Pools.SimplePool<TextView> textViewPool;
    private int size;
    /**
     * Bound to the looper of the thread that creates the view. Every tick posts the next one with
     * what 0, so the loop keeps running until onPause removes the pending message.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Removing before adding keeps the count at four: a full layout drops its oldest
            // bubble and then gets the new one at the end.
            if (msg.what == 0&&getChildCount()==4) {
                removeViewAt(0);
            }
            // setLabels has not been given a list yet, or the list is empty. Keep polling every 2 s
            // without adding anything.
            if(textViewPool==null||mLabels.isEmpty()){
                this.sendEmptyMessageDelayed(0,2000);
                return;
            }
            // index cycles over 0..size-1, and size is at most 4, so one of the cases always
            // matches; the same value is passed to the provider as position.
            if (index >= size) {
                index = 0;
            }
            TextView textView = obtainTextView();
            switch (index) {
                case 0:
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.comment_bg));
                    break;
                case 1:
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.comment_bg));
                    break;
                case 2:
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.comment_bg));
                    break;
                case 3:
                    textView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.comment_bg));
                    break;
                default:
                    break;
            }
            // Runs when three bubbles remain, so the older ones fade to 0.3, 0.5 and 0.7 before
            // the new bubble is added after them.
            if(getChildCount()==3) {
                float f = 0.3f;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setAlpha(f);
                    f += 0.2;
                    }
            }
            if(labelTextProvider!=null){
                // LabCurrent walks through every label independently of index: with six labels it
                // goes 0 to 5 while index goes 0 to 3. Without a provider the bubble is added with
                // no text and LabCurrent does not move.
                if (LabCurrent >= mLabels.size()) {
                    LabCurrent = 0;
                }
                textView.setText(labelTextProvider.getLabelText(textView, index, mLabels.get(LabCurrent)));
                LabCurrent++;
                    }
            addView(textView);
            this.sendEmptyMessageDelayed(0,2000);
            index++;
        }
    };

    private TextView obtainTextView() {
        // The pool returns a view only if one was released into it; otherwise a new styled
        // TextView is built.
        TextView textView = textViewPool.acquire();
        if (textView == null) {
            textView = new TextView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, SizeUtils.dp2px(getContext(), 10), 0, 0);
            textView.setLayoutParams(lp);
            textView.setPadding(SizeUtils.dp2px(getContext(), 13), SizeUtils.dp2px(getContext(), 6), SizeUtils.dp2px(getContext(), 13), SizeUtils.dp2px(getContext(), 6));
            textView.setTextSize(12);
            textView.setTextColor(0xff7a050f);
        }
        return textView;
    }

    public void onPause() {
        handler.removeMessages(0);
    }

    /**
     * Sends a tick at once. Each call starts its own chain of messages, so calls should alternate
     * with onPause to avoid two loops posting side by side.
     */
    public void onResume() {
        handler.sendEmptyMessage(0);
    }
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> labelTextProvider) {
        this.removeAllViews();
        mLabels.clear();
        // With null labels the list stays empty and the old pool and size are kept, so the loop
        // only keeps polling until a non-empty list arrives.
        if(labels!=null) {
            mLabels.addAll(labels);
            // Capacity is at least 1, because SimplePool rejects a size of zero.
            textViewPool = new Pools.SimplePool<TextView>(Math.max(mLabels.size(), 1));
            size = mLabels.size() < 4 ? mLabels.size() : 4;
        }
        this.labelTextProvider = labelTextProvider;
    }



    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView textView, int position, T data);
        void onClick(T data);
    }
}
