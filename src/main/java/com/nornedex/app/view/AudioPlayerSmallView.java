/*
 * Gives AudioPlayerView a compact layout, replacing only how its parts are inflated.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.nornedex.app.databinding.ViewAudioPlayerSmallBinding;

/** The compact layout of AudioPlayerView. */
public class AudioPlayerSmallView extends AudioPlayerView {

    public AudioPlayerSmallView(Context context) {
        super(context);
    }

    public AudioPlayerSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the base class constructor and must set all four protected fields, which the base
     * class uses right after.
     */
    @Override
    protected void inflateViews(LayoutInflater inflater) {
        ViewAudioPlayerSmallBinding b = ViewAudioPlayerSmallBinding.inflate(inflater, this, true);
        playButton = b.ivPlay;
        loadingView = b.loading;
        durationText = b.tvDuration;
        wave = b.wave;
    }
}
