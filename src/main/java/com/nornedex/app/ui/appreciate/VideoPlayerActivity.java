/*
 * Plays a single video URL that arrives in the launch intent, using a looping VideoView with a
 * standard controller. launch builds and starts the intent. initViews reads the URL, wires the
 * back button, and builds the player in code, then adds it to the layout container and starts it.
 * The activity's lifecycle callbacks pause, resume and release the player.
 */
package com.nornedex.app.ui.appreciate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.databinding.ActivityVideoPlayerBinding;
import com.nornedex.app.ui.base.BaseActivity;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding> {

    /**
     * Extra key that launch writes and initViews reads.
     */
    public static final String VIDEO_URL_KEY = "video_url";

    private String videoUrl;
    private VideoView videoView;

    public static void launch(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VIDEO_URL_KEY, videoUrl);
        context.startActivity(intent);
    }

    @Override
    protected ActivityVideoPlayerBinding createBinding() {
        return ActivityVideoPlayerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Read before setupPlayer runs, because setupPlayer hands this value to setUrl.
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);

        binding.ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow behaves like the system back action.
                VideoPlayerActivity.this.onBackPressed();
            }
        });

        setupPlayer();
    }

    private void setupPlayer() {
        videoView = new VideoView(this);
        videoView.setLooping(true);

        // Error, completion, playback-control and gesture components are layered on one
        // controller, which is then attached to the view.
        StandardVideoController controller = new StandardVideoController(getActivity());
        controller.addControlComponent(new ErrorView(getActivity()));
        controller.addControlComponent(new CompleteView(getActivity()));
        controller.addControlComponent(new VodControlView(getActivity()));
        controller.addControlComponent(new GestureView(getActivity()));
        controller.setEnableOrientation(true);
        controller.setEnableInNormal(true);

        videoView.setVideoController(controller);
        videoView.setUrl(videoUrl);

        // Added to the layout before start, so the player has a container to render into.
        binding.layoutContainer.addView(videoView);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        // Null until setupPlayer has run, so each lifecycle callback checks before touching the
        // player.
        if (videoView != null) {
            // Released before super.onDestroy, while the activity is still fully alive.
            videoView.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }
}
