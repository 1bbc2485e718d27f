/*
 * Compound player view that inflates a layout with a VideoView and a prepare overlay, then wires
 * them to a ScriptVideoController. The controller gets an error view, a replay overlay, a control
 * bar, a gesture view and the prepare overlay. Its public methods forward pause, resume, release
 * and start to the VideoView. The visibility setters reach straight into widgets inside the
 * prepare overlay. setUrl passes the source to the VideoView together with the Referer headers
 * from AppConfig2.
 */
package com.nornedex.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.util.ImageLoader;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

public class ScriptVideoView extends FrameLayout {

    private VideoView videoView;
    private ScriptVideoController controller;
    private ScriptVideoPrepareView prepareView;
    private ImageView startPlayView, coverView;
    private ProgressBar loadingBar;
    private TextView chooseCoverView;
    private FrameLayout netWarningLayout;
    private String url;

    public ScriptVideoView(@NonNull Context context) {
        // The constructors chain down to the three-argument one, so initView runs exactly once per
        // instance.
        this(context, null);
    }

    public ScriptVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScriptVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflation must come first, because every findViewById below relies on the inflated
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.include_script_video_player, this, true);
        videoView = findViewById(R.id.exo_player);
        prepareView = findViewById(R.id.view_video_prepare);
        // These views are found inside prepareView, so the setters below change the same widgets
        // prepareView.onPlayStateChanged() toggles. The next play state change can override them.
        startPlayView = prepareView.findViewById(R.id.start_play);
        loadingBar = prepareView.findViewById(R.id.loading);
        netWarningLayout = prepareView.findViewById(R.id.net_warning_layout);
        coverView = prepareView.findViewById(R.id.thumb);
        chooseCoverView = prepareView.findViewById(R.id.tv_choose_cover);
        // The controller is created in code, so its click toggle stays enabled; this view offers
        // no way to reach setCanClicked.
        controller = new ScriptVideoController(getContext());
        controller.addControlComponent(new ErrorView(getContext()));
        controller.addControlComponent(new ScriptVideoCompleteView(getContext()));
        controller.addControlComponent(new ScriptVideoControlView(getContext()));
        controller.addControlComponent(new GestureView(getContext()));
        // Unlike the components created above, prepareView already sits in the inflated layout,
        // and it is added with the extra true argument.
        controller.addControlComponent(prepareView, true);
        controller.setEnableOrientation(true);
        controller.setEnableInNormal(true);
        // The controller is handed to the VideoView only after all of its components are in place.
        videoView.setVideoController(controller);
    }

    public void pause(){
        videoView.pause();
    }

    public void resume(){
        videoView.resume();
    }

    public void release(){
        videoView.release();
    }

    public void enablePrepareClick(){
        // Until this is called, tapping the prepare overlay does nothing.
        prepareView.enableClickToStart();
    }

    public void start(){
        videoView.start();
    }

    public void setChooseCoverVisibility(int visibility) {
        chooseCoverView.setVisibility(visibility);
    }

    public void setCover(String coverUrl){
        // Loads the cover into the same thumbnail widget that the prepare overlay shows when idle
        // and hides once playback runs.
        ImageLoader.loadImage(getContext(),coverView,coverUrl);
    }

    public void setCoverVisibility(int visibility){
        coverView.setVisibility(visibility);
    }

    public void setLayoutNetWorkVisibility(int visibility){
        netWarningLayout.setVisibility(visibility);
    }

    public void setProgressBarVisibility(int visibility){
        loadingBar.setVisibility(visibility);
    }

    public void setStartPlayVisibility(int visibility){
        startPlayView.setVisibility(visibility);
    }

    public void setUrl(String url) {
        this.url = url;
        // Both the stored url and the VideoView get the new value. The current Referer headers are
        // read on each call.
        videoView.setUrl(url, AppConfig2.getRefererHeaders());
    }
}
