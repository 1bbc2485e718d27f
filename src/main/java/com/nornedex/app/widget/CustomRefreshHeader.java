/*
 * Supplies a SmartRefreshLayout header that shows a GIF, kept paused on its first frame until the
 * refresh animation starts. initView inflates the header layout and sets the GIF as the image
 * view's background. onStartAnimator plays the GIF. Entering PullDownToRefresh pauses it and
 * rewinds it to frame 0 for the next pull. The GifDrawable is recycled when the view leaves the
 * window and rebuilt when it returns, so the field and the background may be null in between.
 */
package com.nornedex.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@SuppressLint("RestrictedApi")
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private GifDrawable gifDrawable;
    private GifImageView gifView;

    public CustomRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        // Inflating with a null root drops the layout parameters declared on the layout's root.
        // addView then gives it default wrap-content LinearLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null);
        gifView = view.findViewById(R.id.iv_refresh);
        // A failed GIF load is printed and leaves gifDrawable null. Every later use checks for
        // null, and onAttachedToWindow retries the load.
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.ic_refresh_header);
            gifView.setBackground(gifDrawable);
            gifDrawable.pause();
        } catch (IOException e) {
            e.printStackTrace();
        }
        addView(view);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Milliseconds SmartRefreshLayout waits after the refresh finishes before it closes the
        // header.
        return 100;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onHorizontalDrag(float rate, int offset, int offsetMax) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        GifDrawable gifDrawable = this.gifDrawable;
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                GifDrawable gifDrawable = this.gifDrawable;
                if (gifDrawable != null) {
                    gifDrawable.pause();
                    // Seeking to 0 after pausing leaves the first frame on screen for the coming
                    // drag.
                    this.gifDrawable.seekTo(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedFront keeps the header fixed in front of the content instead of moving it with the
        // drag.
        return SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        if (gifDrawable == null) {
            try {
                gifDrawable = new GifDrawable(getResources(), R.drawable.ic_refresh_header);
                if (gifView != null) {
                    gifView.setBackground(gifDrawable);
                }
                gifDrawable.pause();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The background is cleared before recycle so the image view never draws a recycled GIF.
        // Nulling the field lets onAttachedToWindow rebuild it.
        if (gifView != null) {
            gifView.setBackground(null);
        }
        if (gifDrawable != null) {
            gifDrawable.recycle();
            gifDrawable = null;
        }
        super.onDetachedFromWindow();
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
