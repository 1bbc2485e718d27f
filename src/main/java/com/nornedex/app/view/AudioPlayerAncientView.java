/*
 * Compact audio player widget with two looks that share one playback path. By default the
 * user_area row shows play/pause buttons, a wave and the duration; after setProgressBarView it
 * switches to layout_play, with a seek bar plus progress and duration texts. setData stores the
 * path and wires both button pairs to play and pause. play stops PlayerManager and hands the path
 * to SingleMediaPlayerService.INS, whose load callbacks update whichever look is active.
 * resetStatus runs on completion or error; it returns the view to idle and drops the position
 * listener.
 */
package com.nornedex.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.utils.SizeUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class AudioPlayerAncientView extends LinearLayout {
    private String audioPath;
    private View mView;
    private ImageView playBtn;
    private ImageView pauseBtn;
    private TextView timeText;
    private VoisePlayingIcon wave;
    private SpinKitView loading;
    private LinearLayout layoutUserArea;
    private int type;
    private View view;
    /**
     * Chooses which group every callback updates. setProgressBarView sets it once and nothing
     * clears it, so that call should come before play.
     */
    private boolean isProgressView = false;
    private RelativeLayout layoutPlay;
    private ImageView ivPlay;
    private ImageView ivPause;
    private SpinKitView skvLoading;
    private SeekBar progressBar;
    private TextView progressTv;
    private TextView durationTv;

    /**
     * Only the XML constructors call init, so this one inflates no layout and the view fields stay
     * null.
     */
    public AudioPlayerAncientView(Context context) {
        super(context);
    }

    public AudioPlayerAncientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AudioPlayerAncientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // initView must run first because initAttrs restyles the views it finds.
        initView(context);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayerAncientView);
        // apav_type is the style type, default 1, which keeps the layout's own look. 2 is
        // dark, 3 is white. 4 is white with 40dp buttons, no background and v1 hidden.
        type = array.getInt(R.styleable.AudioPlayerAncientView_apav_type, 1);
        if (type == 2) {
            playBtn.setImageResource(R.drawable.ic_play_202020);
            pauseBtn.setImageResource(R.drawable.ic_pause_202020);
            layoutUserArea.setBackgroundResource(R.drawable.audio_view_202020);
            timeText.setTextColor(context.getResources().getColor(R.color.card_dark));
        } else if (type == 3) {
            playBtn.setImageResource(R.drawable.ic_play_ffffff);
            pauseBtn.setImageResource(R.drawable.ic_pause);
            layoutUserArea.setBackgroundResource(R.drawable.audio_view_ffffff);
            timeText.setTextColor(context.getResources().getColor(R.color.white));
        } else if (type == 4) {
            playBtn.setImageResource(R.drawable.ic_play_ffffff);
            pauseBtn.setImageResource(R.drawable.ic_pause);
            // Both buttons end up sharing this single LayoutParams object taken from playBtn, so a
            // later change to it affects both.
            ViewGroup.LayoutParams layoutParams = playBtn.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(context,40);
            layoutParams.width = SizeUtils.dp2px(context,40);
            pauseBtn.setLayoutParams(layoutParams);
            playBtn.setLayoutParams(layoutParams);
            layoutUserArea.setBackgroundResource( 0);
            view.setVisibility(View.GONE);
            timeText.setTextColor(context.getResources().getColor(R.color.white));
        }

        array.recycle();
    }


    private void initView(Context context) {
        // Inflating with a null root drops the layout root's own layout_ attributes; addView then
        // gives it this LinearLayout's default params.
        mView = LayoutInflater.from(context).inflate(R.layout.view_audio_player_ancient, null);
        playBtn = mView.findViewById(R.id.play_btn);
        pauseBtn = mView.findViewById(R.id.pause_btn);
        view = mView.findViewById(R.id.v1);
        loading = mView.findViewById(R.id.loading);
        timeText = mView.findViewById(R.id.duration);
        wave = mView.findViewById(R.id.wave);
        layoutUserArea = mView.findViewById(R.id.user_area);

        layoutPlay = mView.findViewById(R.id.layout_play);
        ivPlay = mView.findViewById(R.id.iv_play);
        ivPause = mView.findViewById(R.id.iv_pause);
        skvLoading = mView.findViewById(R.id.skv_loading);
        progressBar = mView.findViewById(R.id.progressSb);
        progressTv = mView.findViewById(R.id.progressTv);
        durationTv = mView.findViewById(R.id.durationTv);

        addView(mView);
    }

    public void setProgressBarView() {
        isProgressView = true;
        layoutUserArea.setVisibility(View.GONE);
        layoutPlay.setVisibility(View.VISIBLE);

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the thumb is released, not while dragging; the progress is in
                // milliseconds because onLoaded sets max to MediaPlayer's duration.
                SingleMediaPlayerService.INS.seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * Must run before any tap, since play reads audioPath. Both the default and the progress
     * button pairs get listeners, so either look works.
     */
    public void setData(String audioPath) {
        this.audioPath = audioPath;
        playBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        pauseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });

        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        ivPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pause();
            }
        });

    }

    private SingleMediaPlayerService.PositionListener positionListener;

    public void play() {
        PlayerManager.stop();

        // The service receives this view as well as the path; the callbacks below drive the
        // buttons, spinners and texts of the active look.
        SingleMediaPlayerService.INS.play(this, audioPath, new SingleMediaPlayerService.LoadListener() {
            @Override
            public void onLoading() {
                // While loading, both buttons are hidden and only a spinner shows, so play cannot
                // be tapped again mid-load.
                if (isProgressView) {
                    ivPlay.setVisibility(GONE);
                    ivPause.setVisibility(GONE);
                    skvLoading.setVisibility(VISIBLE);

                } else {
                    playBtn.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    pauseBtn.setVisibility(View.GONE);

                }
            }

            @SuppressLint("SimpleDateFormat")
            @Override
            public void onLoaded(MediaPlayer player) {
                if (isProgressView) {
                    ivPlay.setVisibility(GONE);
                    ivPause.setVisibility(VISIBLE);
                    skvLoading.setVisibility(GONE);

                    int max = player.getDuration();
                    progressBar.setMax(max);
                    // Formatting the millisecond duration as mm:ss in UTC gives minutes and
                    // seconds without a local time-zone shift: 185000 ms shows 03:05. Hours are
                    // not in the pattern, so 3725000 ms (1:02:05) shows 02:05.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    durationTv.setText(dateFormat.format(max));

                    // Built once per load and then registered with the service; each position
                    // report moves the bar and the elapsed-time text.
                    if (positionListener == null) {
                        positionListener = new SingleMediaPlayerService.PositionListener() {
                            @Override
                            public void onPosition(int position) {
                                progressBar.setProgress(position);
                                progressTv.setText(TimeFormatter.formatTime(position));
                            }
                        };
                    }
                    if (positionListener != null) {
                        SingleMediaPlayerService.INS.registerListener(positionListener);
                    }
                } else {
                    // The compact look starts the wave animation and shows only the total length,
                    // never the elapsed time.
                    wave.start();
                    playBtn.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    pauseBtn.setVisibility(View.VISIBLE);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    timeText.setText(dateFormat.format((player.getDuration())));
                }

            }

            @Override
            public void onCompletion() {
                // Completion and error both end in the same idle state.
                resetStatus();
            }

            @Override
            public void error() {
                resetStatus();
            }
        });
    }


    public void pause() {
        // Pausing leaves the position listener registered; only resetStatus removes it.
        SingleMediaPlayerService.INS.pause();
        if (isProgressView) {
            ivPlay.setVisibility(VISIBLE);
            ivPause.setVisibility(GONE);
            skvLoading.setVisibility(GONE);

        } else {
            wave.stop();
            pauseBtn.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Puts the bar back to 0 of 100 and the texts back to placeholders before unregistering.
     * Nulling the field lets the next onLoaded build and register a fresh listener.
     */
    public void resetStatus(){
        if (isProgressView) {
            progressBar.setProgress(0);
            progressBar.setMax(100);

            durationTv.setText("--:--");
            progressTv.setText("--:--");

            ivPlay.setVisibility(VISIBLE);
            ivPause.setVisibility(GONE);
            skvLoading.setVisibility(GONE);

        } else {
            wave.stop();
            pauseBtn.setVisibility(View.GONE);
            loading.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
        }

        if (positionListener != null) {
            SingleMediaPlayerService.INS.unRegisterListener(positionListener);
            positionListener=null;
        }
    }
}
