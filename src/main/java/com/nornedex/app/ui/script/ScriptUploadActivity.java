/*
 * Runs a three-step screen for publishing a recorded dubbing video: preview playback, an upload
 * form with an editable name and cover, and a seek bar for grabbing a cover frame. The step field
 * drives which views updateStepView shows, and the title bar, play and cover buttons move between
 * steps. The cover comes from a video frame decoded by a lazily created MediaMetadataRetriever, or
 * from a camera or album image. On upload, the frame is written to a JPEG if needed, both files go
 * to OSS storage, and the returned object keys are posted to the dubbing-create API before the
 * screen closes.
 */
package com.nornedex.app.ui.script;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityScriptUploadBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.ScriptVideoCompleteView;
import com.nornedex.app.view.ScriptVideoControlView;
import com.nornedex.app.view.ScriptVideoController;
import com.nornedex.app.widget.popup.CustomInputMsgPopup;
import com.nornedex.app.widget.popup.ScriptChooseCoverTypePopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

public class ScriptUploadActivity extends BaseActivity<ActivityScriptUploadBinding> {
    public static final String EXTRA_VIDEO = "video_extra";
    public static final String EXTRA_SCRIPT_ID = "script_id";
    public static final String EXTRA_SCRIPT_NAME = "script_name";

    /**
     * Packs the local video path, screenplay id and display name into the intent extras that
     * initViews reads back.
     */
    public static void start(Context context,String videoPath, int scriptId, String scriptName){
        Intent intent = new Intent(context, ScriptUploadActivity.class);
        intent.putExtra(EXTRA_VIDEO, videoPath);
        intent.putExtra(EXTRA_SCRIPT_ID, scriptId);
        intent.putExtra(EXTRA_SCRIPT_NAME, scriptName);
        context.startActivity(intent);
    }
    // 0: dubbing preview, 1: upload form, 2: pick a video frame as cover
    private int step = 0;
    /**
     * Built once in initViews with destroy-on-dismiss off, so the same popup can be shown again
     * after a failed upload.
     */
    private LoadingPopupView loadingPopup;
    private VideoView videoView;
    private ScriptVideoController videoController;
    private ImageView playButton;
    private ProgressBar loadingBar;
    private FrameLayout netWarningLayout;
    private TextView chooseCoverButton;
    private ImageView coverView;
    /**
     * Created on the first showFrame call and reused for every later frame grab; released in
     * onDestroy.
     */
    private MediaMetadataRetriever retriever;
    private int scriptId = 0;
    /**
     * Replaced in initViews by the intent extra, which can be null; submitDubbing then refuses to
     * upload until a name is entered through the name popup.
     */
    private String scriptName = "示例作品";
    private String videoPath;
    private String coverPath;
    /**
     * Last decoded frame; the upload click writes it to disk when the frame is the chosen cover.
     */
    private Bitmap currentFrame;
    /**
     * True after any frame grab and false after a camera or album pick, so the most recent choice
     * wins.
     */
    private boolean useFrameAsCover = true;

    // position is in milliseconds; the seek bar max is the video duration
    private void showFrame(int index){
        // The duration is read only on the first call, because that is when the retriever is
        // opened on the video.
        if (retriever == null){
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            binding.coverSeekBar.setMax(TextHelper.toIntSafe(retriever.extractMetadata(
                    MediaMetadataRetriever.METADATA_KEY_DURATION)));
        }
        // getFrameAtTime takes microseconds, so a seek position of 2500 ms becomes 2,500,000.
        currentFrame = retriever.getFrameAtTime(index*1000L);
        coverView.setImageBitmap(currentFrame);
        useFrameAsCover = true;
    }

    private void initPlayer(){
        // The player view must exist before updateStepView runs, since step 0 asks it for its play
        // state.
        videoView = binding.includeVideoPlayer.exoPlayer;
        videoController = new ScriptVideoController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new ScriptVideoCompleteView(getActivity()));
        ScriptVideoControlView controlView = new ScriptVideoControlView(getActivity());
        videoController.addControlComponent(controlView);
        videoController.addControlComponent(new GestureView(getActivity()));
        videoController.setEnableOrientation(false);
        videoController.setEnableInNormal(true);
        videoView.setVideoController(videoController);
        videoView.setUrl(videoPath);
    }

    private void pickCoverFromAlbum(){
        PictureLauncher.pickCroppedImage(getActivity(), 1, 4, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    if (media != null) {
                        useFrameAsCover = false;
                        // Uses the cropped file's path, so the cover that is uploaded is the
                        // cropped image.
                        coverPath = media.getCutPath();
                        ImageLoader.loadImage(getActivity(), coverView, coverPath);
                    }
                }
            }

            // Cancelling leaves the current cover and cover flag untouched.
            @Override
            public void onCancel() {

            }
        });
    }
    private void takeCoverPhoto(){
        PictureLauncher.openCamera2(getActivity(), 4, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    if (media != null) {
                        useFrameAsCover = false;
                        // Same handling as the album pick: the camera image replaces the frame
                        // cover.
                        coverPath = media.getCutPath();
                        ImageLoader.loadImage(getActivity(), coverView, coverPath);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Only visibility and title texts change here; playback is paused by the caller when leaving
     * step 0.
     */
    private void updateStepView(){
        // Upload form: the player is hidden and the prepare overlay shows the cover thumbnail with
        // the choose-cover button.
        if (step==1){
            binding.includeVideoPlayer.viewVideoPrepare.setVisibility(View.VISIBLE);
            binding.includeVideoPlayer.exoPlayer.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            netWarningLayout.setVisibility(View.GONE);
            chooseCoverButton.setVisibility(View.VISIBLE);
            binding.btnUpload.setVisibility(View.VISIBLE);
            binding.tvWorkName.setVisibility(View.VISIBLE);
            binding.coverSeekBar.setVisibility(View.GONE);
            binding.tvChooseCoverTip.setVisibility(View.GONE);
            binding.titleBar.getLeftTextView().setText("上一步");
            binding.titleBar.getCenterTextView().setText("上传作品");
            binding.titleBar.getRightTextView().setText("");
        }else if (step==2){
            binding.includeVideoPlayer.viewVideoPrepare.setVisibility(View.VISIBLE);
            chooseCoverButton.setVisibility(View.GONE);
            binding.includeVideoPlayer.exoPlayer.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            netWarningLayout.setVisibility(View.GONE);
            binding.btnUpload.setVisibility(View.GONE);
            binding.tvWorkName.setVisibility(View.INVISIBLE);
            binding.coverSeekBar.setVisibility(View.VISIBLE);
            binding.tvChooseCoverTip.setVisibility(View.VISIBLE);
            binding.titleBar.getLeftTextView().setText("返回");
            binding.titleBar.getCenterTextView().setText("抽取视频片段");
            binding.titleBar.getRightTextView().setText("完成");
        } else {
            binding.includeVideoPlayer.exoPlayer.setVisibility(View.VISIBLE);
            // 0 is the player's idle state
            if (videoView.getCurrentPlayState()!= 0){
                binding.includeVideoPlayer.viewVideoPrepare.setVisibility(View.GONE);
            }else {
                binding.includeVideoPlayer.viewVideoPrepare.setVisibility(View.VISIBLE);
                chooseCoverButton.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
                netWarningLayout.setVisibility(View.GONE);
            }
            binding.coverSeekBar.setVisibility(View.GONE);
            binding.tvWorkName.setVisibility(View.INVISIBLE);
            binding.btnUpload.setVisibility(View.GONE);
            binding.titleBar.getLeftTextView().setText("上一步");
            binding.titleBar.getCenterTextView().setText("配音预览");
            binding.titleBar.getRightTextView().setText("下一步");
        }
    }

    /**
     * Checks run in order video, cover, name, and the first empty one shows a toast and stops
     * before the popup appears.
     */
    private void submitDubbing(){
        if (TextUtils.isEmpty(videoPath)){
            ToastUtil.showToastOnMain("未找到配音文件");
            return;
        }
        if (TextUtils.isEmpty(coverPath)){
            ToastUtil.showToastOnMain("未找到封面文件");
            return;
        }
        if (TextUtils.isEmpty(scriptName)){
            ToastUtil.showToastOnMain("请输入作品名字");
            return;
        }
        loadingPopup.show();
        // The file and key lists are index-aligned: position 0 is the video, position 1 is the
        // cover.
        List<String> fileList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        fileList.add(videoPath);
        String videoKey = AliyunOSS.INS.createObject(FileUtils.getFileName(videoPath), "script", UserSession.getUserId(), 1);
        keyList.add(videoKey);
        fileList.add(coverPath);
        String coverKey = AliyunOSS.INS.createObject(FileUtils.getFileName(coverPath), "script", UserSession.getUserId(), 2);
        keyList.add(coverKey);
        // The request carries the storage keys, not local paths, so it is only sent after both
        // files have uploaded.
        ScreenPlayDubbingList dubbingList = new ScreenPlayDubbingList();
        dubbingList.setContent(videoKey);
        dubbingList.setImage(coverKey);
        dubbingList.setName(scriptName);
        dubbingList.setScreenplayId(scriptId);
        AliyunOSS.INS.multiUpload(fileList, keyList, new AliyunOSS.MuchUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                // View work is wrapped in runOnUiThread so it runs on the main thread whichever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != loadingPopup){
                            loadingPopup.dismiss();
                        }
                        ToastUtil.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onSuccess(List<String> success) {
                ApiManager.post(apiService.screenplayCreateDubbing(dubbingList), new NormalRequestCallBack<ObjectModel<ScreenPlayDubbingList>>(){

                    @Override
                    public void success(ObjectModel<ScreenPlayDubbingList> model) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != loadingPopup){
                                    loadingPopup.dismiss();
                                }
                                ToastUtil.showToastOnMain("配音作品上传成功");
                                // The review screen opens only when the response has data; the
                                // activity finishes either way.
                                if (model != null && !model.isEmpty()) {
                                    VideoReviewActivity.startById(getActivity(), model.getData().getId());
                                }
                                finish();
                            }
                        });
                    }

                    @Override
                    public void error(String msg) {
                        // After an API error the popup is dismissed but the activity stays open,
                        // so the user can tap upload again.
                        super.error(msg);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (null != loadingPopup){
                                    loadingPopup.dismiss();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected ActivityScriptUploadBinding createBinding() {
        return ActivityScriptUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Extras are read first because showFrame, initPlayer and the name label all depend on
        // them.
        scriptId = getIntent().getIntExtra(EXTRA_SCRIPT_ID, 0);
        scriptName = getIntent().getStringExtra(EXTRA_SCRIPT_NAME);
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO);
        PlayerManager.bindService();
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .isLightNavigationBar(true)
                .asLoading("上传中...");
        // These views live inside the player's prepare overlay, so they are looked up from it
        // rather than from the binding.
        playButton = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.start_play);
        loadingBar = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.loading);
        netWarningLayout = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.net_warning_layout);
        coverView = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.thumb);
        chooseCoverButton = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.tv_choose_cover);
        binding.tvWorkName.setText(TextUtils.isEmpty(scriptName)?"示例作品":scriptName);
        // Grabbing frame 0 here makes the first frame the default cover and sets the seek bar
        // range before any step is shown.
        showFrame(0);
        initPlayer();
        updateStepView();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Left text walks back 2 to 1 to 0, and leaves the screen only from step 0.
                if (action == CommonTitleBar.ACTION_LEFT_TEXT){
                    if (step == 2){
                        step = 1;
                        updateStepView();
                    }  else if (step == 1){
                        step = 0;
                        updateStepView();
                    }  else onBackPressed();
                }else if(action == CommonTitleBar.ACTION_RIGHT_TEXT){
                    // The right text always lands on step 1; playback is paused only when coming
                    // from the preview.
                    if (step == 0){
                        videoView.pause();
                    }
                    step = 1;
                    updateStepView();
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prepare overlay is registered with the controller before start so the
                // controller manages it once playback begins.
                videoController.addControlComponent(binding.includeVideoPlayer.viewVideoPrepare, true);
                videoView.start();
            }
        });
        chooseCoverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScriptChooseCoverTypePopup.show(getActivity(),new ScriptChooseCoverTypePopup.CoverTypeCallback(){
                    @Override
                    public void onCoverTypeSelected(int type) {
                        // 1: video frame, 2: camera, 3: album
                        switch (type){
                            case 1:
                                step = 2;
                                updateStepView();
                                break;
                            case 2:
                                takeCoverPhoto();
                                break;
                            case 3:
                                pickCoverFromAlbum();
                                break;
                        }
                    }
                });
            }
        });
        binding.tvWorkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomInputMsgPopup.showInputPopup(getActivity(), new CustomInputMsgPopup(getActivity())
                        .setTitle("编辑名字")
                        .setHint("请输入作品名字")
                        .setListener(new CustomInputMsgPopup.InputListener() {
                            @Override
                            public void onCancel(CustomInputMsgPopup popup) {
                                popup.dismiss();
                            }

                            @Override
                            public void onConfirm(CustomInputMsgPopup popup, String content) {
                                popup.dismiss();
                                scriptName = content;
                                binding.tvWorkName.setText(scriptName);
                                // Selecting the label marks that a name has been entered.
                                binding.tvWorkName.setSelected(true);
                            }
                        }));
            }
        });
        binding.coverSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // A frame is decoded only when the drag ends, not on every progress change, since each
            // grab decodes the video.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showFrame(seekBar.getProgress());
            }
        });
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps reported by isFastClick are ignored so one action cannot start two uploads.
                if (ClickUtils.isFastClick()) return;
                // A frame becomes the cover when no file cover exists or a frame was picked last;
                // it always overwrites the same cache file.
                if ((TextUtils.isEmpty(coverPath) || useFrameAsCover) && currentFrame != null) {
                    coverPath = getExternalCacheDir() + "/img_script_cover.jpg";
                    ImageUtils.saveBitmapJpeg(currentFrame, coverPath);
                }
                submitDubbing();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The player and retriever are released before the super call; retriever errors are caught
        // so file cleanup below still runs.
        if (videoView != null) {
            videoView.release();
        }
        if (retriever != null){
            try { retriever.release(); } catch (Exception e) { e.printStackTrace(); }
        }
        // Deletes the local video and whatever file coverPath names, including a camera or album
        // image.
        FileUtils.deleteFile(videoPath);
        FileUtils.deleteFile(coverPath);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground; the user restarts it with the
        // play controls.
        if (videoView != null) {
            videoView.pause();
        }
    }
}
