/*
 * A RecyclerView that also acts as a nested-scrolling parent for its descendants. It logs and
 * accepts every nested scroll on every axis and type. Its other nested-scroll callbacks are empty,
 * so it consumes no pre-scroll distance and does nothing with leftover scroll.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent3;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.util.LogUtils;

public class IdeaRecyclerView extends RecyclerView implements NestedScrollingParent3 {
    private static final String TAG = "IdeaRecyclerView";

    public IdeaRecyclerView(@NonNull Context context) {
        super(context);
    }

    public IdeaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        LogUtils.log(TAG, "onStartNestedScroll : " + child + " , target : " + target + " , axes : " + axes + " ,  type : " + type);
        // Returning true makes the descendant send the rest of that nested scroll sequence to this
        // view.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, @NonNull int[] consumed) {

    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {

    }

    /**
     * consumed is left untouched, so the child keeps the whole dx/dy for itself.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
    }
}
