/*
 * Screen that lets the user pick one image, preview it, play an audio track with a seek bar and
 * lyrics, and upload the image to Aliyun OSS. initViews wires the title bar, the play, pick and
 * upload buttons. The pick button stores the chosen path in pickedPath, which the upload button
 * later hands to uploadFiles. uploadFiles sends the optional cover and the picked image in one
 * multi-file upload. The shared MusicPlayer is released in onDestroy.
 */
package com.nornedex.app.ui.idea;

import android.text.TextUtils;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityIdeaReCreationUploadBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class IdeaReCreationUploadActivity extends BaseActivity<ActivityIdeaReCreationUploadBinding> {
    /**
     * Play URL; the play button shows a toast instead of playing while it is null or empty.
     */
    private String playUrl;

    private String pickedPath; // 选择的图片
    /**
     * Optional cover; when non-empty it goes first in the upload lists with tag 1, while the
     * picked image uses tag 2.
     */
    private String coverPath;

    /**
     * Returns with a toast and uploads nothing until an image is picked. The two lists stay
     * index-aligned, so local path i is stored under remote name i. With a cover set they hold two
     * entries, cover then picked image; without one, only the picked image.
     */
    private void uploadFiles() {
        if (TextUtils.isEmpty(pickedPath)) {
            ToastUtil.showToastOnMain("请先选择图片");
            return;
        }
        List<String> localPaths = new ArrayList<>();
        List<String> remotePaths = new ArrayList<>();
        if (!TextUtils.isEmpty(coverPath)) {
            localPaths.add(coverPath);
            // The remote object name is built from the file name, the fixed "taskCreate" label,
            // the current user id and the tag.
            remotePaths.add(AliyunOSS.INS.createObject(FileUtils.getFileName(coverPath), "taskCreate", UserSession.getUserId(), 1));
        }

        localPaths.add(pickedPath);
        remotePaths.add(AliyunOSS.INS.createObject(FileUtils.getFileName(pickedPath), "taskCreate", UserSession.getUserId(), 2));

        AliyunOSS.INS.multiUpload(localPaths, remotePaths, new AliyunOSS.MuchUploadListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final List<String> list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                // The failure toast is posted with runOnUiThread so it runs on the main thread
                // whichever thread reports the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 is the only title bar action handled; it closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        binding.headerBinding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils judges too quick are ignored, so one burst of taps starts
                // play once.
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(playUrl)) {
                    ToastUtil.showToastOnMain("播放地址错误");
                    return;
                }

                // Icons and lyric view are set on the shared player before each play call, so it
                // drives this screen's button, seek bar and lyrics.
                MusicPlayer.getInstance().setPlayIcons(R.drawable.ic_task_create_play, R.drawable.ic_task_create_pause);
                MusicPlayer.getInstance().setLyricView(binding.headerBinding.lyricView);
                MusicPlayer.getInstance().play(binding.headerBinding.playButton, binding.headerBinding.seekBar, playUrl, null);
            }
        });

        // 选择封面
        binding.headerBinding.pickButton.setVisibility(View.VISIBLE);
        binding.headerBinding.pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limit is one image. A null or empty result, or a null first entry, returns early
                // and keeps the previous pick.
                PictureLauncher.pickImagesRetainSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.size() == 0) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        if (media == null) {
                            return;
                        }
                        // This path becomes the upload source and is previewed in the cover image
                        // view.
                        pickedPath = media.getPath();
                        ImageLoader.loadImage(getActivity(), binding.headerBinding.coverImage, pickedPath);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        // 上传到服务器
        binding.uploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               uploadFiles();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player after the base class teardown when this screen is destroyed.
        MusicPlayer.getInstance().release();
    }

    @Override
    protected ActivityIdeaReCreationUploadBinding createBinding() {
        return ActivityIdeaReCreationUploadBinding.inflate(getLayoutInflater());
    }
}
