/*
 * Runs the publish screen for a dubbed script: it receives a local original video, a local dubbed
 * video and a JSON screenplay, lets the user choose a cover, and then uploads everything.
 * initViews reads the extras and shows the frame at 0 ms as the default cover. It also builds the
 * player and wires the cover controls. The cover is either a video frame picked with the seek bar
 * or a cropped camera or album image. frameBitmap, coverPath and useFrameCover together decide
 * which image is uploaded. On upload, the chosen frame is written to a JPEG if needed.
 * submitScript then sends the three files to OSS and, only after that succeeds, posts the
 * screenplay and finishes with RESULT_OK.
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

import androidx.activity.result.ActivityResultLauncher;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.ScreenplayCreate;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityUploadDubbingScriptNextBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ImageUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.ScriptVideoCompleteView;
import com.nornedex.app.view.ScriptVideoControlView;
import com.nornedex.app.view.ScriptVideoController;
import com.nornedex.app.widget.popup.ScriptChooseCoverTypePopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Screen reached through start(); the caller's ActivityResultLauncher receives RESULT_OK only
 * after both the file upload and the create request succeed.
 */
public class UploadDubbingScriptNextActivity extends BaseActivity<ActivityUploadDubbingScriptNextBinding> {

    public static final String VIDEO_EXTRA = "video_extra";
    public static final String DUBBING_VIDEO_EXTRA = "dubbing_video_extra";
    public static final String SCRIPT_NAME = "script_name";
    public static final String SCREEN_PLAY_LIST = "screen_play_list";

    /**
     * screenPlayList must be JSON that parses into ScreenplayCreate, because initViews reads its
     * duration and submitScript reads its remote paths.
     */
    public static void start(Context from, ActivityResultLauncher<Intent> resultLauncher, String videoPath, String dubbingVideoPath, String scriptName, String screenPlayList) {
        Intent intent = new Intent(from, UploadDubbingScriptNextActivity.class);
        intent.putExtra(VIDEO_EXTRA, videoPath);
        intent.putExtra(DUBBING_VIDEO_EXTRA, dubbingVideoPath);
        intent.putExtra(SCRIPT_NAME, scriptName);
        intent.putExtra(SCREEN_PLAY_LIST, screenPlayList);
        resultLauncher.launch(intent);
    }

    /**
     * Read only by updateDisplayMode. Tapping the title bar's right text always returns it to 1,
     * which hides the seek bar again.
     */
    private int displayMode = 1;//1为封面预览，2为展示封面选择进度条

    /**
     * Replaced in initViews by the extra, which may be null. The title then falls back to this
     * text, but submitScript still rejects an empty name.
     */
    private String scriptName = "示例作品";

    private String videoPath;
    private String dubbingVideoPath;
    private String coverPath;
    private ScreenplayCreate screenplay;

    private MediaMetadataRetriever retriever;
    private VideoView videoView;
    private Bitmap frameBitmap;
    private LoadingPopupView uploadingPopup;
    private ImageView coverImage;
    private ImageView startPlayButton;
    private ProgressBar loadingBar;
    private FrameLayout netWarningLayout;
    private TextView chooseCoverText;

    private ScriptVideoController videoController;
    /**
     * True while the cover comes from showFrameAt, false after a camera or album image is chosen.
     * The upload click re-saves the frame only while this is true or no cover path exists yet.
     */
    private boolean useFrameCover = true;

    @Override
    protected ActivityUploadDubbingScriptNextBinding createBinding() {
        return ActivityUploadDubbingScriptNextBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        scriptName = getIntent().getStringExtra(SCRIPT_NAME);
        videoPath = getIntent().getStringExtra(VIDEO_EXTRA);
        dubbingVideoPath = getIntent().getStringExtra(DUBBING_VIDEO_EXTRA);
        // The screenplay extra is required: its duration is shown on the next lines, and
        // submitScript later fills in its image and intro.
        screenplay = JSON.parseObject(getIntent().getStringExtra(SCREEN_PLAY_LIST), ScreenplayCreate.class);
        binding.tvNickName.setText("发布人:"+ UserSession.getCurrentUser().getNickName());
        binding.tvDurationNext.setText("时长:"+ TimeFormatter.formatTime(screenplay.getDuration()));
        PlayerManager.pause();
        // The popup is kept after dismissal, so the same instance is shown again on a retry. Back
        // press can close it while the upload keeps running.
        uploadingPopup =  new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(false)
                .isLightNavigationBar(true)
                .asLoading("上传中...");

        // These views live in the preview overlay, and updateDisplayMode toggles them. They must
        // be found before showFrameAt and updateDisplayMode run.
        startPlayButton = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.start_play);
        loadingBar = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.loading);
        netWarningLayout = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.net_warning_layout);
        coverImage = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.thumb);
        chooseCoverText = binding.includeVideoPlayer.viewVideoPrepare.findViewById(R.id.tv_choose_cover);

        binding.tvWorkName.setText(TextUtils.isEmpty(scriptName)?"示例作品":scriptName);
        // Creates the frame retriever and sizes the seek bar to the video length in ms. It also
        // makes the first frame the default cover, so an upload works even if the user never
        // changes the cover.
        showFrameAt(0);

        initPlayer();
        updateDisplayMode();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if(action == CommonTitleBar.ACTION_LEFT_BUTTON){
                    onBackPressed();
                }else if(action == CommonTitleBar.ACTION_RIGHT_TEXT){
                    // Tapping "完成" ends frame picking by going back to preview mode 1.
                    if(displayMode == 0){
                        videoView.pause();
                    }
                    displayMode = 1;
                    updateDisplayMode();
                }
            }
        });

        startPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prepare overlay is handed to the controller before playback starts.
                videoController.addControlComponent(binding.includeVideoPlayer.viewVideoPrepare, true);
                videoView.start();
            }
        });

        binding.tvExchageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScriptChooseCoverTypePopup.show(getActivity(), new ScriptChooseCoverTypePopup.CoverTypeCallback() {
                    @Override
                    public void onCoverTypeSelected(int type) {
                        // Type 1 picks a frame with the seek bar. Types 2 and 3 take an image from
                        // the camera or album, so the seek bar is hidden for them.
                        switch (type){
                            case 1:
                                displayMode = 2;
                                updateDisplayMode();
                                binding.coverSeekBar.setVisibility(View.VISIBLE);
                                binding.titleBar.getRightTextView().setText("完成");
                                break;
                            case 2:
                                pickCoverFromCamera();
                                binding.coverSeekBar.setVisibility(View.GONE);
                                break;
                            case 3:
                                pickCoverFromAlbum();
                                binding.coverSeekBar.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
            }
        });

        binding.coverSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            // A frame is decoded only when the drag ends, not on every progress step. Progress is
            // a position in milliseconds because the max was set to the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                showFrameAt(seekBar.getProgress());
            }
        });

        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so the upload is not started twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Example: the user picks an album image, then drags the seek bar. showFrameAt
                // sets useFrameCover back to true, so the frame overwrites coverPath here. With
                // only an album pick, the cropped image path is kept. The same cache file name is
                // reused, so each save replaces the last one.
                if((TextUtils.isEmpty(coverPath) || useFrameCover) && frameBitmap != null){
                    coverPath = getExternalCacheDir()+"/img_script_cover.jpg";
                    ImageUtils.saveBitmapJpeg(frameBitmap, coverPath);
                }

                submitScript();
            }
        });
    }

    /**
     * Builds the retriever once on first use from videoPath. Later calls reuse it, and onDestroy
     * releases it.
     */
    private void showFrameAt(int progress) {
        if(retriever == null){
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // The duration metadata is a string of milliseconds; toIntSafe turns it into the seek
            // bar max.
            binding.coverSeekBar.setMax(TextHelper.toIntSafe(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
        }
        int positionMs = progress ;
        //毫秒转微秒
        long positionUs = positionMs * 1000L;
        // The one-argument getFrameAtTime returns a nearby sync frame, so the picture can differ
        // slightly from the exact position. The result may be null, and the upload click then
        // skips saving it.
        frameBitmap = retriever.getFrameAtTime(positionUs);
        coverImage.setImageBitmap(frameBitmap);
        binding.blivCover.setImageBitmap(frameBitmap);
        // Any frame pick makes the frame the cover again, even after a camera or album image.
        useFrameCover = true;
    }

    private void initPlayer() {
        // The player only gets its URL here. Playback waits for the start button, and orientation
        // switching is turned off.
        videoView = binding.includeVideoPlayer.exoPlayer;
        videoController = new ScriptVideoController(getActivity());
        videoController.addControlComponent(new ErrorView(getActivity()));
        videoController.addControlComponent(new ScriptVideoCompleteView(getActivity()));
        videoController.addControlComponent(new ScriptVideoControlView(getActivity()));
        videoController.addControlComponent(new GestureView(getActivity()));
        videoController.setEnableOrientation(false);
        videoController.setEnableInNormal(true);
        videoView.setVideoController(videoController);
        videoView.setUrl(videoPath);
    }

    private void pickCoverFromAlbum() {
        // Uses the cropped output path as the cover. An empty result or a cancel leaves the
        // previous cover and useFrameCover unchanged.
        PictureLauncher.pickCroppedImage(getActivity(),1, 4, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    if (media != null) {
                        useFrameCover = false;
                        coverPath = media.getCutPath();
                        ImageLoader.loadImage(getActivity(), coverImage, coverPath);
                        ImageLoader.loadImage(getActivity(), binding.blivCover, coverPath);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void pickCoverFromCamera() {
        // Works the same as the album pick: the cropped camera image becomes the cover and frame
        // covers are turned off.
        PictureLauncher.openCamera2(getActivity(), 4, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    LocalMedia media = result.get(0);
                    if (media != null) {
                        useFrameCover = false;
                        coverPath = media.getCutPath();
                        ImageLoader.loadImage(getActivity(), coverImage, coverPath);
                        ImageLoader.loadImage(getActivity(), binding.blivCover, coverPath);
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Both modes reset the preview so the cover overlay shows instead of the player. The video
     * view, start button, loading bar and network warning are hidden, and the modes differ only in
     * the seek bar and right title text.
     */
    private void updateDisplayMode(){
        if(displayMode == 1){
            binding.coverSeekBar.setVisibility(View.GONE);
            binding.titleBar.getRightTextView().setText("");
        }else if(displayMode == 2){
            binding.coverSeekBar.setVisibility(View.VISIBLE);
            binding.titleBar.getRightTextView().setText("完成");
        }
        binding.includeVideoPlayer.viewVideoPrepare.setVisibility(View.VISIBLE);
        chooseCoverText.setVisibility(View.GONE);
        binding.includeVideoPlayer.exoPlayer.setVisibility(View.GONE);
        startPlayButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        netWarningLayout.setVisibility(View.GONE);
        binding.tvChooseCoverTip.setVisibility(View.VISIBLE);
    }

    /**
     * Checks run in order: cover path, then trimmed intro, then script name. The first failure
     * shows a toast and returns before the popup appears.
     */
    private void submitScript() {

        if(TextUtils.isEmpty(coverPath)){
            ToastUtil.showToastOnMain("未找到封面文件");
            return;
        }
        if(TextUtils.isEmpty(binding.etIntro.getText().toString().trim())){
            ToastUtil.showToastOnMain("请输入剧本介绍");
            return;
        }
        if(TextUtils.isEmpty(scriptName)){
            ToastUtil.showToastOnMain("请输入剧本名称");
            return;
        }
        uploadingPopup.show();

        // The two lists are parallel: each local file at index i is uploaded to the remote key at
        // index i.
        List<String> localPathList = new ArrayList<>();
        List<String> remotePathList = new ArrayList<>();
        //1、原视频
        localPathList.add(videoPath);
        // Remote keys for both videos come from the screenplay the caller passed in. Only the
        // cover key is made here.
        remotePathList.add(screenplay.getOriginal());

        //2、配音视频
        localPathList.add(dubbingVideoPath);
        remotePathList.add(screenplay.getContent());

        //3、封面
        localPathList.add(coverPath);
        // A new cover key is made on every submit, including retries, and it is set on the
        // screenplay before upload so the create request points to it.
        String cover = AliyunOSS.INS.createObject(FileUtils.getFileName(coverPath),"dubbing", UserSession.getUserId(),2);
        remotePathList.add(cover);
        screenplay.setImage(cover);
        screenplay.setIntro(binding.etIntro.getText().toString().trim());

        // UI work in the callbacks is posted with runOnUiThread, so it runs on the main thread
        // whichever thread delivers the callback.
        AliyunOSS.INS.multiUpload(localPathList, remotePathList, new AliyunOSS.MuchUploadListener() {
            @Override
            public void onSuccess(List<String> objectsKey) {

                // The screenplay is created only after all three files have uploaded.
                ApiManager.post(apiService.screenplayCreate(screenplay), new NormalRequestCallBack<BaseModel>() {
                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // Closes the popup so the user can try again; the screen stays open.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(uploadingPopup!=null){
                                    uploadingPopup.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void success(BaseModel baseModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(uploadingPopup!=null){
                                    uploadingPopup.dismiss();
                                }
                                ToastUtil.showToastOnMain("剧本上传成功,审核中");
                                // Tells the launching screen the script was created, then closes
                                // this one.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(uploadingPopup!=null){
                            uploadingPopup.dismiss();
                        }
                        // On an upload failure the screen stays open and the create request is
                        // never sent.
                        ToastUtil.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player and retriever. The retriever's release is wrapped so an exception
        // there cannot stop super.onDestroy.
        if (videoView != null) {
            videoView.release();
        }
        if (retriever != null) {
            try { retriever.release(); } catch (Exception e) { e.printStackTrace(); }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        if (videoView != null) {
            videoView.pause();
        }
    }
}
