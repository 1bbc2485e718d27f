/*
 * Cycles through a supplied list of views with the up-roll in and out animations, every 6000 ms
 * unless setInterval changes it, and reports taps on each view with its index.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.nornedex.app.R;

import java.util.List;

public class UpRollView extends ViewFlipper {

    private Context context;

    private int flipInterval = 6000;

    private OnItemClickListener2 onItemClickListener;


    public UpRollView(Context context) {
        super(context);
        init(context);
    }

    public UpRollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        setFlipInterval(flipInterval);
        setInAnimation(context, R.anim.up_rollview_in);
        setOutAnimation(context, R.anim.up_rollview_out);
    }

    /**
     * Applies the new interval to the flipper at once and keeps it in the field.
     */
    public void setInterval(int interval) {
        this.flipInterval = interval;
        setFlipInterval(interval);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置轮播内容
     */
    public void setViews(final List<View> views) {
        // A null or empty list is ignored, leaving the current children and flipping as they were.
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0;i < views.size();i++){
            final int position = i;
            // Replaces any click listener the view had. The listener field is read at click time,
            // so setOnItemClickListener may be called before or after this.
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(position,views.get(position));
                    }
                }
            });
            // Each view must not already have another parent, as addView requires.
            addView(views.get(i));
        }
        startFlipping();
    }

    /**点击每条item的点击事件的监听器*/
    public interface OnItemClickListener2{
        public void onItemClick(int position, View view);
    }
}
