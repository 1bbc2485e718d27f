/*
 * A round play button for one audio URL, played through the shared MusicPlayer singleton. setData
 * stores the URL and arms the icon. A tap stops PlayerManager playback and starts this URL, with
 * this view's icons. Player callbacks then swap the loading spinner and the play icon. Colours and
 * the initial icon are applied once, when the views are built in the constructor.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.player.PlayerManager;
import com.github.ybq.android.spinkit.SpinKitView;

public class AudioPlayerCircleView extends LinearLayout {
    private View contentView;
    private ImageView playIcon;
    private FrameLayout userArea;
    private String mediaUrl;
    private SpinKitView loadingView;

    /**
     * The idle icon; together with pauseRes it is handed to MusicPlayer on each startPlayback and
     * restored by showPlayIcon.
     */
    private int playRes = R.drawable.ic_play;
    private int pauseRes = R.drawable.ic_pause;
    private int backgroundColorRes = R.color.background_red;
    private int loadViewColorRes = R.color.white;

    public AudioPlayerCircleView(Context context) {
        this(context, null);
    }

    public AudioPlayerCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayerCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(final Context context, AttributeSet attrs) {
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated without a parent, so the layout root's own LayoutParams are not applied;
        // addView then uses this LinearLayout's defaults.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_circle_audio_player, null);
        userArea = contentView.findViewById(R.id.layout_user_area);
        playIcon = contentView.findViewById(R.id.iv_play);
        loadingView = contentView.findViewById(R.id.loading);
        playIcon.setImageResource(playRes);
        loadingView.setColor(getResources().getColor(loadViewColorRes));
        userArea.setBackgroundColor(getResources().getColor(backgroundColorRes));
        addView(contentView);
    }


    /**
     * Pauses the shared MusicPlayer instance, whichever view started it.
     */
    public void stop() {
        MusicPlayer.getInstance().pause();
    }

    public void startPlayback() {
        // PlayerManager is stopped first, so its audio does not overlap this URL.
        PlayerManager.stop();
        MusicPlayer.getInstance().setPlayIcons(playRes, pauseRes);
        MusicPlayer.getInstance().play(playIcon, null, mediaUrl,
                new MusicPlayer.PlayerListener() {
                    @Override
                    public void onError() {
                        showPlayIcon();
                    }

                    @Override
                    public void onComplete() {
                        showPlayIcon();
                    }

                    @Override
                    public void onStart() {
                        loadingView.setVisibility(VISIBLE);
                        playIcon.setVisibility(GONE);
                    }

                    @Override
                    public void onPrepared2(MediaPlayer mp) {
                        loadingView.setVisibility(GONE);
                        playIcon.setVisibility(VISIBLE);
                    }
                });
    }

    /**
     * Restores the idle look after an error or completion; any exception is printed and not
     * rethrown.
     */
    public void showPlayIcon() {
        try {
            playIcon.setVisibility(VISIBLE);
            playIcon.setImageResource(playRes);
            loadingView.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColorRes = color;
    }

    /**
     * Until setData runs, the icon has no click listener. Each call replaces both the URL and the
     * listener.
     */
    public void setData(String url) {
        this.mediaUrl = url;
        playIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });
    }

    public void setLoadViewColor(int loadViewColorRes) {
        this.loadViewColorRes = loadViewColorRes;
    }

    public void setPauseRes(int pauseRes) {
        this.pauseRes = pauseRes;
    }

    public void setPlayRes(int playRes) {
        this.playRes = playRes;
    }
}
