/*
 * Collects a topic name, a description, a square cover image, keywords and an audio clip, then
 * creates the topic through the API. The cover is first only picked locally. submit uploads it to
 * object storage, writes the resulting object key into the request, and sends the create call only
 * after that upload succeeds. The audio picker decodes the chosen file to a WAV in the cache
 * directory, uploads it, and records a URL in audioPath. The pending create call is held in a
 * field so onDestroy can cancel it.
 */
package com.nornedex.app.ui.group;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Label;
import com.nornedex.app.bean.SubjectRequest;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityGroupConversationCreateBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.AudioDecodeUtils;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class GroupConversationCreateActivity extends BaseActivity<ActivityGroupConversationCreateBinding> {


    Call<CreateModel> createSubject;
    private List<Label> tags = new ArrayList<>();
    /**
     * cover holds the local path of the chosen image and stays null until one is picked, which
     * blocks submission; audioPath stays null until an audio upload succeeds.
     */
    private String cover, audioPath;
    private List<Integer> tagSets = new ArrayList<>();
    /**
     * Duration of the picked audio in whole seconds, truncated: a 65400 ms clip gives 65.
     */
    private int size = 0;

    @Override
    protected ActivityGroupConversationCreateBinding createBinding() {
        return ActivityGroupConversationCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Clears the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);


        binding.layoutTaskBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks a single image and crops it to 750 by 750 at a 1:1 ratio, so every cover
                // is square.
                PictureSelector.create(GroupConversationCreateActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(ImageLoaderEngine.getInstance())
                        .enableCrop(true)                // 是否裁剪 true or false
                        .freeStyleCropEnabled(true)       // 裁剪框是否可拖拽
                        .cropImageWideHigh(750, 750)// 裁剪宽高
                        .withAspectRatio(1, 1)       // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .maxSelectNum(1)    // 最大选择数量
                        .showCropFrame(true)             // 设置是否显示裁剪矩形边框 true or false
                        .showCropGrid(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    LocalMedia mediaBean = result.get(0);
                                    AliyunOSS.INS.createObject(mediaBean.getFileName(), "cover", UserStatus.getUserId());
                                    // Uses the cropped file when cropping took place and the
                                    // original otherwise, so cover points at the same file the
                                    // preview shows.
                                    String realPath = mediaBean.isCut() ? mediaBean.getCutPath() : mediaBean.getRealPath();
                                    binding.ivTaskBg.setVisibility(View.VISIBLE);
                                    binding.imgAddImg.setVisibility(View.GONE);
                                    Glide.with(GroupConversationCreateActivity.this).load(realPath).into(binding.ivTaskBg);
                                    cover = realPath;
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });


        binding.edRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters after each edit, e.g. 12 characters shows "12/100".
                binding.tvTextNum.setText(s.length() + "/100");

            }
        });


        binding.btnGroupLabelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputDialog.show(GroupConversationCreateActivity.this, "提示", "请输入关键词", "确定", "取消")
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                                // Null or empty input gets a toast and returns true, while
                                // accepted input returns false after adding the label.
                                if (inputText == null || inputText.length() < 1) {
                                    ToastUtils.show("关键词最少两个字");
                                    return true;
                                }
                                Label label = new Label();
                                label.setName(inputText);
                                label.setId(1);
                                tags.add(label);
                                // Each addition redraws the label group from the whole tags list,
                                // with each label's name as its text.
                                binding.roleGroup2.setLabels(tags, (layoutInflater, index, label1) -> {
                                    return label1.getName();
                                });
                                return false;
                            }
                        });
            }
        });


        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast: rapid repeat
                // tap, name, description present, description length, cover.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (binding.edName.getText().toString().trim().equals("")) {
                    ToastUtils.show("请输入话题名称");
                    return;
                }

                if (binding.edRemark.getText().toString().trim().equals("")) {
                    ToastUtils.show("请输入话题描述");
                    return;
                }

                // Length is measured after trimming, so 14 characters padded with spaces still
                // fail, while exactly 15 pass.
                if (binding.edRemark.getText().toString().trim().length() < 15) {
                    ToastUtils.show("话题描述不能少于15个字符");
                    return;
                }

                if (cover == null || cover.equals("")) {
                    ToastUtils.show("选择背景图");
                    return;
                }

                // Only the title and description are set here; submit adds the image key before
                // the call is executed.
                SubjectRequest subjectRequest = new SubjectRequest();
                subjectRequest.setSubjectTitle(binding.edName.getText().toString().trim());
                subjectRequest.setSubjectDesc(binding.edRemark.getText().toString().trim());
                submit(subjectRequest);
            }
        });


        binding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofAudio())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPageStrategy(true)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(true)
                        .isCamera(false)
                        .queryMaxFileSize(200)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null && result.size() > 0) {
                                    LocalMedia mediaBean = result.get(0);
                                    // Milliseconds are divided by 1000 and cast, dropping any
                                    // fraction of a second.
                                    size = (int) (mediaBean.getDuration() / 1000);
                                    Log.i("xek file", JSON.toJSONString(result.get(0)));
                                    String realPath = result.get(0).getRealPath();

                                    // Every pick writes to the same cache file, so a later pick
                                    // replaces the previous decoded audio.
                                    String toPath = getActivity().getCacheDir().getPath() + "/current.wav";
                                    FileUtils.creatFile(toPath);

                                    Log.d("TAG", "onResult: " + toPath);
                                    Log.d("TAG", "onResult: " + realPath);
                                    // The object name is derived from toPath before decoding
                                    // starts and is reused by the upload once decoding succeeds.
                                    String objectName = AliyunOSS.INS.createMp3Object(toPath, "work", UserStatus.getUserId());
                                    // The picked audio is decoded into toPath, and that WAV is uploaded;
                                    // audioPath is set only once the upload succeeds.
                                    new AudioDecodeUtils().convertMusicFileToWaveFile(realPath, toPath, new AudioDecodeUtils.convertMusicListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess() {
                                            AliyunOSS.INS.upload(toPath, objectName, new AliyunOSS.UploadListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onSuccess(PutObjectResult putObjectResult) {
                                                    // Set only on a successful upload; a failed decode
                                                    // or upload leaves any earlier value in place.
                                                    audioPath = "http://media.example/" + objectName;
                                                }

                                                @Override
                                                public void onFail(ClientException clientException, ServiceException serviceException) {
                                                    // The toast goes through runOnUiThread so it is
                                                    // shown on the main thread, whatever thread reports
                                                    // the failure.
                                                    runOnUiThread(() -> ToastUtils.showLong("上传失败，请稍后重试"));
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail() {
                                            runOnUiThread(() -> ToastUtils.showLong("上传失败，请稍后重试"));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

    }

    /**
     * Expects cover to be a non-empty local path, as the submit button checks first. The wait
     * dialog opens when the upload starts and is dismissed on each ending: create success, create
     * error or upload failure.
     */
    public void submit(SubjectRequest subjectRequest) {


        // The Call is only built here and is executed inside onSuccess, so the request body is
        // written then and carries the cover's object key set below. If the cover upload fails,
        // no request is sent. It is kept in a field so onDestroy() can cancel it.
        createSubject = apiService.createSubject(subjectRequest);
        // The key is built from the cover's file name, the "CreateConversation" argument and the
        // current user id. It must be set on the request before the call executes, which happens
        // only in onSuccess.
        String objectKey = AliyunOSS.INS.createObject(TextHelper.getFileName(cover), "CreateConversation", UserStatus.getUserId());
        subjectRequest.setSubjectImage(objectKey);
        AliyunOSS.INS.upload(cover, objectKey, new AliyunOSS.UploadListener() {
            @Override
            public void onStart() {
                WaitDialog.show(GroupConversationCreateActivity.this, "上传中，请稍后");
            }

            @Override
            public void onSuccess(PutObjectResult putObjectResult) {
                // ApiManager.getObject runs the stored call. Success only dismisses the dialog and
                // leaves this screen open, while an error also shows the server's message.
                ApiManager.getObject(createSubject, new RequestCallBack<CreateModel>() {
                    @Override
                    public void success(CreateModel object) {
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void error(String message) {
                        WaitDialog.dismiss();
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
            }

            @Override
            public void onFail(ClientException clientException, ServiceException serviceException) {
                ToastUtils.showLong("上传失败，请稍后重试");
                WaitDialog.dismiss();
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    protected void onDestroy() {
        // Cancels the create request if it is still outstanding and clears the field, before the
        // base class finishes destruction.
        if (createSubject != null) {
            createSubject.cancel();
            createSubject = null;
        }
        super.onDestroy();
    }
}
