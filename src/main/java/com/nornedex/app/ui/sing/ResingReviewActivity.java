/*
 * Plays back a recorded take with its lyrics and, on save, publishes it as a re-sing of the source
 * work. The take's path, lyric text and work id arrive as intent extras. The player view plays the
 * file, and this activity, registered as a position listener with SingleMediaPlayerService.INS,
 * moves the lyrics on each reported position. Saving runs three steps in order: it uploads the WAV
 * to object storage, creates a resource record for the uploaded object, then creates the re-sing
 * work that links the source work id to the new resource's id.
 */
package com.nornedex.app.ui.sing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Resource;
import com.nornedex.app.bean.Work;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityResingReviewBinding;
import com.nornedex.app.player.SingleMediaPlayerService;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;

import java.util.Random;

public class ResingReviewActivity extends BaseActivity<ActivityResingReviewBinding> implements SingleMediaPlayerService.PositionListener {

    private final String TAG = "ResingActivity";
    private String recordFile;
    private int workId = 0;
    private String lyric;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workId = getIntent().getIntExtra("id", 33);
        if (workId==0) {
            workId = 33;
        }
        lyric = getIntent().getStringExtra("lyric");
        recordFile = getIntent().getStringExtra("recordFile");
        ToastUtils.show(recordFile);

        // The registration is undone in onDestroy; until then, every position the shared service
        // reports moves this screen's lyrics.
        SingleMediaPlayerService.INS.registerListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.lyricShow.setTouchable(false);
        binding.lyricShow.setIndicatorShow(false);
        binding.lyricShow.setCurrentTimeMillis(0);
        binding.lyricShow.setLyricContent(lyric);
        // The player view is given the recorded file's path and starts playing at once, while the
        // lyrics start at zero.
        binding.player.setData(recordFile);
        binding.player.play();
        binding.titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each step of the save starts only from the success callback of the step before, so a
        // failure stops the chain before any later record is created.
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random random = new Random();
                // The object name is a random number below 99999999 plus .wav, for example
                // 4821.wav. The object key is built from that name, the resing folder name and the
                // current user's id.
                String object = AliyunOSS.INS.createReSingObject(random.nextInt(99999999) + ".wav", "resing", UserStatus.getUserId());
                AliyunOSS.INS.upload(recordFile, object, new AliyunOSS.UploadListener() {
                    @Override
                    public void onStart() {
                        // This dialog stays open through all three steps until one of the closing
                        // branches runs.
                        WaitDialog.show(ResingReviewActivity.this, "上传中");
                    }

                    @Override
                    public void onSuccess(PutObjectResult putObjectResult) {
                        // The resource stores the uploaded object's key as its content, with type
                        // 3 and an empty author.
                        Resource resource = new Resource();
                        resource.setContent(object);
                        resource.setType(3);
                        resource.setAuthor("");
                        ApiManager.post(apiService.createResource(resource), new RequestCallBack<ObjectModel<Resource>>() {
                            @Override
                            public void success(ObjectModel<Resource> createModel) {
                                // The new work points back to the source work and to the resource
                                // just created, whose id comes from the server's reply; its status
                                // is set to 2.
                                Work work = new Work();
                                work.setSourceWorkId(workId);
                                work.setSingId(createModel.getData().getId());
                                work.setStatus(2);
                                ApiManager.post(apiService.workResing(work), new RequestCallBack<BaseModel>() {
                                    @Override
                                    public void success(BaseModel createModel) {
                                        ToastUtils.show("上传成功");
                                        // After success the main screen opens; neither this screen
                                        // nor the recording screen is finished here.
                                        Intent intent = new Intent(ResingReviewActivity.this, MainActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // The wait dialog opened in the upload's onStart is closed
                                        // here once the last request ends, in the error branch
                                        // below if resource creation fails, or in onFail if the
                                        // upload fails.
                                        WaitDialog.dismiss();
                                    }

                                    @Override
                                    public void error(String errorText) {
                                        ToastUtils.show(errorText);
                                    }
                                });
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void error(String errorText) {
                                // If resource creation fails, the chain ends here, so the dialog
                                // is closed in this branch; this callback's onComplete does
                                // nothing.
                                ToastUtils.show(errorText);
                                WaitDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFail(ClientException clientException, ServiceException serviceException) {
                        // The toast and the dialog dismissal are posted to the main thread with
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("上传失败，请稍后重试");
                                WaitDialog.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected ActivityResingReviewBinding createBinding() {
        return ActivityResingReviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onPosition(int position) {
        binding.lyricShow.setCurrentTimeMillis(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the service no longer moves the lyrics of a screen that is gone.
        SingleMediaPlayerService.INS.unRegisterListener(this);
    }
}
