/*
 * Wraps another IRenderView and forwards every call to it, except scaling. It picks the scale type
 * itself from the video size and ignores scale types set from outside.
 */
package com.nornedex.app.ui.appreciate;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;

public class ScaleRenderView implements IRenderView {

    private IRenderView delegate;

    ScaleRenderView(@NonNull IRenderView renderView) {
        delegate = renderView;
    }

    @Override
    public void attachToPlayer(@NonNull xyz.doikki.videoplayer.player.AbstractPlayer player) {
        delegate.attachToPlayer(player);
    }

    @Override
    public void setVideoSize(int width, int height) {
        // Zero or negative sizes are ignored, leaving the delegate's size and scale type as they
        // were. For example, 1080x1920 gets center crop, while 1920x1080 or 1000x1000 gets the
        // default.
        if (width > 0 && height > 0) {
            delegate.setVideoSize(width, height);
            // Portrait videos use center-crop scaling, all others the default one
            if (height > width) {
                delegate.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            } else {
                delegate.setScaleType(VideoView.SCREEN_SCALE_DEFAULT);
            }
        }
    }

    @Override
    public Bitmap doScreenShot() {
        return delegate.doScreenShot();
    }

    @Override
    public View getView() {
        return delegate.getView();
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void setVideoRotation(int degree) {
        delegate.setVideoRotation(degree);
    }

    @Override
    public void setScaleType(int scaleType) {
        // The scale type is chosen from the video size only
    }
}
