/*
 * Publishes a post to a group, with text plus at least one media file or song. The editor text and
 * the toolbar fragment's picks (pictures, audio, video, place, subjects, groups, song) are read
 * into one GroupDynamicBean, with the remote Aliyun OSS keys worked out before anything is
 * uploaded. If the post has files, they are uploaded first and the feed is posted only after the
 * upload succeeds; a song-only post goes straight to the API. The group id and an optional editor
 * hint come in through the intent extras written by start and startWithHint. postCall keeps the
 * latest request so that onDestroy can cancel it.
 */
package com.nornedex.app.ui.group;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.bean.KaraokeSongBean;
import com.nornedex.app.bean.PoiAddressBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityGroupPublishBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.publisher.PublishContentFragment;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GroupPublishActivity extends BaseActivity<ActivityGroupPublishBinding>{
    /**
     * Key for the target group id, which initViews reads with a default of 0.
     */
    public final static String EXTRA_GROUP_ID = "groupId";

    private int groupId;
    /**
     * Stays empty unless the launching intent carries a non-empty hint, which then replaces the
     * editor's hint.
     */
    private String hintTip = "";

    public static void start(Context context, int groupId){
        Intent intent = new Intent(context , GroupPublishActivity.class);
        intent.putExtra(EXTRA_GROUP_ID , groupId);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus the "param_hint_tip" extra that initViews reads back under the same key.
     */
    public static void startWithHint(Context context, int groupId, String hintTip){
        Intent intent = new Intent(context , GroupPublishActivity.class);
        intent.putExtra(EXTRA_GROUP_ID , groupId);
        intent.putExtra("param_hint_tip", hintTip);
        context.startActivity(intent);
    }

    /**
     * Reassigned on each submit, so onDestroy cancels only the most recent request.
     */
    private Call<BaseModel> postCall;

    /**
     * Reads the editor and the toolbar fragment into one feed, checks it, then sends it directly
     * or after uploading the media. Every path that gets past both checks ends with TipDialog.dismiss().
     */
    private void submitPost(){
        // The feed is filled step by step, and content is set only when the trimmed text is
        // non-empty.
        final GroupDynamicBean feed = new GroupDynamicBean();
        String content = binding.etContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            feed.setContent(content);
        }

        // -1 means no song was picked; together with the size of images it decides both the check
        // below and which send branch runs.
        int musicId = -1;
        // 本地文件路径
        List<String> images = new ArrayList();
        // 阿里云上云端使用的文件路径
        List<String> remoteUrls = new ArrayList();

        final PublishContentFragment fragment = binding.publishToolbar.getFragment();
        if (fragment != null){
            List<LocalMedia> selectedImages = fragment.getImages();
            if (selectedImages != null && selectedImages.size() > 0){
                String[] urls = new String[selectedImages.size()];
                int i = 0;
                for (LocalMedia image : selectedImages) {
                    // The remote key is built from the local path, the "group" folder, the user id
                    // and the index. The same string goes into both the feed and remoteUrls, so
                    // the file lands where the server expects it. Two pictures get indices 0 and 1
                    // and sit at positions 0 and 1 of both lists.
                    urls[i] = AliyunOSS.INS.createObject(image.getRealPath(), "group", UserSession.getUserId(), i);
                    images.add(image.getRealPath());
                    remoteUrls.add(urls[i]);
                    i++;
                }
                feed.setImageList(urls);
            }

            // 声音文件
            LocalMedia audio = fragment.getAudio();
            if (audio != null){
                // Audio, then video, are appended to both lists at the same time, so images (local
                // paths of every file, not just pictures) and remoteUrls stay parallel for
                // multiUpload.
                feed.setAudio(AliyunOSS.INS.createMp3Object(audio.getRealPath(), "groupVideo", UserSession.getUserId()));
                images.add(audio.getRealPath());
                remoteUrls.add(feed.getAudio());
            }
            // 视频文件
            LocalMedia video = fragment.getVideo();
            if (video != null){
                feed.setVideo(AliyunOSS.INS.createMp4Object(video.getRealPath(), "groupVideo", UserSession.getUserId()));
                images.add(video.getRealPath());
                remoteUrls.add(feed.getVideo());
            }
            // 位置
            PoiAddressBean poiAddressBean = fragment.getAddress();
            if (poiAddressBean != null){
                // The parts are joined with no separator, in the order province, city, district,
                // text, detail.
                feed.setAddress(poiAddressBean.getProvince() +
                        poiAddressBean.getCity() + poiAddressBean.getDistrict() + poiAddressBean.getText() + poiAddressBean.getDetailAddress());
                feed.setLat(poiAddressBean.getLatitude());
                feed.setLng(poiAddressBean.getLongitude());
            }
            // 话题集合
            List<GroupSubjectBean> subjectList = fragment.getSubjects();
            if (subjectList != null && subjectList.size() > 0){
                // The list is copied into an array because setSubjectData takes an array.
                GroupSubjectBean[] subjects = new GroupSubjectBean[subjectList.size()];
                int i = 0;
                for (GroupSubjectBean subjectModel : subjectList) {
                    subjects[i] = subjectModel;
                    i++;
                }
                feed.setSubjectData(subjects);
            }

            // 分组
            List<Group> groups = fragment.getGroups();
            if (groups != null && groups.size() > 0){
                String[] ids = new String[groups.size()];
                for (int i = 0; i < groups.size(); i++) {
                    // Group ids are sent as strings.
                    ids[i] = String.valueOf(groups.get(i).getId());
                }
                feed.setGroupIds(ids);
            }

            // 音乐
            KaraokeSongBean music = fragment.getKaraokeSong();
            if (music != null){
                feed.setMusicId(music.getId());
                musicId = music.getId();
            }
        }

        // The text is checked only after the fragment has been read, so an empty text rejects the
        // post even when media was picked.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastOnMain("内容不能为空");
            return;
        }

        // At least one file or a song is required: text with only a song passes, text alone does
        // not.
        if (images.size() == 0 && musicId == -1) {
            ToastUtil.showToastOnMain("图片/音频/视频/音乐作品至少选择一种");
            return;
        }
        // The wait dialog appears only once both checks have passed.
        WaitDialog.show(this, "请稍后");
        // The group id is set here, after validation, and is the same for both branches.
        feed.setGroupId(groupId);
        // 如果没有多媒体文件则直接发送请求
        if (images.size() == 0 && musicId != -1){
            LogUtils.debug("CGWH", com.alibaba.fastjson.JSON.toJSONString(feed));
            postCall = apiService.groupFeedCreate(feed);
            ApiManager.post(postCall, new NormalRequestCallBack<BaseModel>() {

                @Override
                public void error(String message) {
                    super.error(message);
                    TipDialog.dismiss();
                }

                @Override
                public void success(BaseModel baseModel) {
                    TipDialog.dismiss();
                    ToastUtil.showToastOnMain("发布成功");
                    // Stops the fragment's music player, if there is one, before the screen
                    // closes.
                    if (fragment.getMusicPlayer() != null) {
                        fragment.getMusicPlayer().stop();
                    }
                    finish();
                }
            });
        }else{
            // Uploads each local path to the remote key at the same index. The feed already holds
            // those keys, so the list passed to onSuccess is not read.
            AliyunOSS.INS.multiUpload(images, remoteUrls, new AliyunOSS.MuchUploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(List<String> list) {
                    // The post is created only once all files have uploaded.
                    postCall = apiService.groupFeedCreate(feed);
                    ApiManager.post(postCall, new NormalRequestCallBack<BaseModel>() {

                        @Override
                        public void error(String message) {
                            super.error(message);
                            TipDialog.dismiss();
                        }

                        @Override
                        public void success(BaseModel baseModel) {
                            TipDialog.dismiss();
                            ToastUtil.showToastOnMain("发布成功");
                            if (fragment.getMusicPlayer() != null) {
                                fragment.getMusicPlayer().stop();
                            }
                            finish();
                        }
                    });
                }

                @Override
                public void onFail(ClientException ossRequest, ServiceException ossError) {
                    // The dialog is dismissed and the toast shown through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            TipDialog.dismiss();
                            ToastUtil.showLongToast("上传失败，请稍后重试");
                        }
                    });

                }
            });

        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to 0 when the extra is missing.
        groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        if (getIntent().hasExtra("param_hint_tip")){
            hintTip = getIntent().getStringExtra("param_hint_tip");
        }

        if (!TextUtils.isEmpty(hintTip)){
            binding.etContent.setHint(hintTip);
        }

        // The toolbar is initialised with this activity; submitPost later reads its fragment for
        // the picked media.
        binding.publishToolbar.init(this);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPost();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending create request so its callbacks don't run against a destroyed
        // activity.
        if (postCall != null) {
            postCall.cancel();
            postCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityGroupPublishBinding createBinding() {
        return ActivityGroupPublishBinding.inflate(getLayoutInflater());
    }
}
