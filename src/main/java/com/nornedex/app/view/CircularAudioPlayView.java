/*
 * Round play/pause button that routes each tap both to a caller-supplied playAudio callback and to
 * the shared CircularUtil.INS player. setId(callback, id) stores the audio id and wires the
 * buttons. setState switches which of the play button, pause button and spinner is visible.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornedex.app.R;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.github.ybq.android.spinkit.SpinKitView;

public class CircularAudioPlayView extends LinearLayout {
    private playAudio playAudio;
    private View mView;
    private ImageView playBtn;
    private ImageView pauseBtn;
    /**
     * Audio id; 0 means unset, and in that case play wires no listeners.
     */
    private int id;
    private SpinKitView loading;
    private SingleMediaPlayerService.PositionListener positionListener;

    public CircularAudioPlayView.playAudio getPlayAudio() {
        return playAudio;
    }

    public void setPlayAudio(CircularAudioPlayView.playAudio playAudio) {
        this.playAudio = playAudio;
    }

    /**
     * Returns the audio id rather than the id set through View.setId(int), so it reads 0 until
     * setId(playAudio, id) runs.
     */
    @Override
    public int getId() {
        return id;
    }

    /**
     * Despite calling play, this only attaches click listeners; nothing plays until the user taps
     * the play button.
     */
    public void setId(CircularAudioPlayView.playAudio playAudio, int id) {
        this.id = id;
        this.playAudio = playAudio;
        play();
    }

    /**
     * This constructor inflates the buttons just as the XML constructors do.
     */
    public CircularAudioPlayView(Context context) {
        super(context);
        init(context, null);
    }

    public CircularAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircularAudioPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * attrs are not read; every constructor only inflates the layout.
     */
    private void init(Context context, AttributeSet attrs) {
        initView(context);
    }


    private void initView(Context context) {
        mView = LayoutInflater.from(context).inflate(R.layout.circular_audio_playview, null);
        playBtn = mView.findViewById(R.id.play_btn);
        pauseBtn = mView.findViewById(R.id.pause_btn);
        loading = mView.findViewById(R.id.loading);

        addView(mView);
    }


    public void play() {
        if (id == 0) {
            return;
        }
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping play on the id CircularUtil already holds asks the callback to restart,
                // while any other id asks it to play that id. The CircularUtil call follows in
                // both cases.
                if (CircularUtil.INS.musicUri == id) {
                    playAudio.onRestart();
                } else {
                    playAudio.onPlay(id);
                }
                CircularUtil.INS.play(CircularAudioPlayView.this, id);

            }
        });
        pauseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is told of the pause before the shared player pauses.
                playAudio.onPauseAudio();
                CircularUtil.INS.pause();

            }
        });


    }

    /**
     * @param status 1 播放 2暂停 3加载中
     */
    public void setState(int status) {
        // Codes outside 1 to 3 leave the visibility unchanged.
        switch (status) {
            case 1:
                pauseBtn.setVisibility(View.VISIBLE);
                playBtn.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                break;
            case 2:
                pauseBtn.setVisibility(View.GONE);
                playBtn.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                break;
            case 3:
                pauseBtn.setVisibility(View.GONE);
                playBtn.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
                break;
        }
    }


    public interface playAudio {
        void onPlay(int id);

        void onRestart();

        void onPauseAudio();
    }

}
