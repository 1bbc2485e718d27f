package com.nornedex.app.view;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.databinding.ViewAudioPlayerBinding;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.player.SingleMediaPlayerService;

import java.util.Locale;

/**
 * A play button with a duration and a playing wave for one audio clip. Tapping it plays the clip
 * through SingleMediaPlayerService (so a clip started elsewhere stops this one) and pauses the
 * background music; tapping again pauses.
 */
public class AudioPlayerView extends FrameLayout {
    protected ImageView playButton;
    protected View loadingView;
    protected TextView durationText;
    protected AudioPlayingIcon wave;
    private String audioPath;
    private boolean playing;
    /** True from the moment this view hands its clip to the service until the clip ends, fails or is stopped. */
    private boolean engaged;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final SingleMediaPlayerService.LoadListener loadListener = new SingleMediaPlayerService.LoadListener() {
        @Override
        public void onLoading() {
            loadingView.setVisibility(VISIBLE);
            playButton.setVisibility(INVISIBLE);
        }

        @Override
        public void onLoaded(MediaPlayer player) {
            playing = true;
            loadingView.setVisibility(GONE);
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.ic_pause);
            durationText.setText(formatTime(player.getDuration()));
            wave.start();
        }

        @Override
        public void onCompletion() {
            showIdle();
        }

        @Override
        public void error() {
            showIdle();
        }
    };

    public AudioPlayerView(Context context) {
        this(context, null);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(LayoutInflater.from(context));
        setOnClickListener(v -> toggle());
        playButton.setOnClickListener(v -> toggle());
        showIdle();
    }

    /** Inflates the player layout into this view and keeps its parts. */
    protected void inflateViews(LayoutInflater inflater) {
        ViewAudioPlayerBinding b = ViewAudioPlayerBinding.inflate(inflater, this, true);
        playButton = b.ivPlay;
        loadingView = b.loadingView;
        durationText = b.tvDuration;
        wave = b.waveIcon;
    }

    public void setData(Resource resource) {
        setData(resource == null ? null : resource.getContent());
    }

    /** Sets the clip to play; a clip of this view that was playing is stopped. */
    public void setData(String path) {
        if (engaged) SingleMediaPlayerService.INS.stop();
        this.audioPath = path;
        showIdle();
        durationText.setText("");
    }

    /** Sets the clip and shows its length before it is played. */
    public void setDataAndTime(String path) {
        setData(path);
        if (TextUtils.isEmpty(path)) return;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (path.startsWith("http")) retriever.setDataSource(path, AppConfig2.getRefererHeaders());
                else retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (ms != null) {
                    int duration = Integer.parseInt(ms);
                    mainHandler.post(() -> {
                        if (TextUtils.equals(path, audioPath) && !playing) durationText.setText(formatTime(duration));
                    });
                }
            } catch (RuntimeException ignored) {
                // Unreadable clip: the length stays blank.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    private void toggle() {
        if (TextUtils.isEmpty(audioPath)) return;
        if (playing) {
            pause();
        } else {
            if (PlayerManager.isPlaying()) PlayerManager.pause();
            engaged = true;
            SingleMediaPlayerService.INS.play(this, audioPath, loadListener);
        }
    }

    public void play() {
        if (!playing) toggle();
    }

    public void pause() {
        if (!playing) return;
        SingleMediaPlayerService.INS.pause();
        playing = false;
        playButton.setImageResource(R.drawable.ic_play);
        wave.stop();
    }

    /** Stops this view's clip and returns it to the idle look. */
    public void stop() {
        if (engaged) SingleMediaPlayerService.INS.stop();
        showIdle();
    }

    public void release() {
        stop();
    }

    public void resetStatus() {
        stop();
    }

    private void showIdle() {
        playing = false;
        engaged = false;
        loadingView.setVisibility(GONE);
        playButton.setVisibility(VISIBLE);
        playButton.setImageResource(R.drawable.ic_play);
        wave.stop();
    }

    static String formatTime(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
