/*
 * Lets a user compose and publish a group album post made of text, up to nine photos, an optional
 * video, an optional audio clip, an optional location and one or more subject labels. Most inputs
 * are kept in fields that the views fill as the user works: content from the text watcher,
 * addressBean from the location search result, videoPath from the video picker, and audioPath once
 * a recorded or picked clip has finished uploading. Submitting from the title bar checks the
 * inputs, uploads the photos (and the video, last) to OSS, then posts a GroupAlbum through the
 * API, broadcasts CreateAlbumSuccessEvent and closes. Subject labels are loaded as a first page in
 * onCreate and can be replaced through a search popup built in selectSubject.
 */
package com.nornedex.app.ui.group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.GroupAlbum;
import com.nornedex.app.bean.PoiAddressBean;
import com.nornedex.app.ui.location.PoiKeywordSearchActivity;
import com.nornedex.app.bean.SubjectBean;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityGroupAlbumCreateBinding;
import com.nornedex.app.event.CreateAlbumSuccessEvent;
import com.nornedex.app.player.PlayerManager;
import com.nornedex.app.ui.adapter.SearchSubjectAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.AudioDecodeUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.utils.PermissionUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.KeyboardUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.view.FlowLayout;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class GroupAlbumCreateActivity extends BaseActivity<ActivityGroupAlbumCreateBinding> implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Request code for the nine-photo picker; onActivityResult appends its picks only when the
     * result code is RESULT_OK.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the photo preview screen; its result replaces the whole grid and does not
     * check the result code.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private List<String> images = new ArrayList<>();
    /**
     * Mirrors the text box through the TextWatcher; it stays null until the first edit, which the
     * submit check treats the same as empty.
     */
    private String content;
    /**
     * Group the post belongs to, read from the "groupId" extra with 0 as default; sent with the
     * album and in the success event.
     */
    private int groupId = 0;
    /**
     * Location chosen on the POI search screen; null means no location is attached to the post.
     */
    private PoiAddressBean addressBean;
    /**
     * Absolute path of the last finished recording, used for local playback and as the upload
     * source.
     */
    private String recordFile;
    /**
     * Remote URL of the uploaded audio, set only after an upload succeeds and cleared by the
     * delete button; submit sends null when it is null or empty.
     */
    private String audioPath;
    /**
     * Local path of the chosen video; when non-null, submit uploads it as the last item and sends
     * its URL separately from the photos.
     */
    private String videoPath;
    /**
     * Folder the recorder writes into, built once in initViews.
     */
    private String recordDir;
    /**
     * Duration of the picked audio in whole seconds, truncated: a clip of 125400 ms gives 125.
     */
    private int size = 0;
    /**
     * Toggle for the record button: true means the next tap starts recording, false means a
     * recording is running and the next tap stops it.
     */
    private boolean open = true;
    private RecordManager recordManager;


    /**
     * Latest subject list call from either getSubjectList overload; each new request overwrites
     * it, and onDestroy cancels whichever one is stored.
     */
    private Call<ListModel<SubjectBean>> callSubjectBeanList;
    /**
     * Search popup built by selectSubject; its inner handlers dismiss it through this field.
     */
    private DropDownPopup commonPopupWindow;
    /**
     * First page of subjects from the initial load, reused as the starting list inside the search
     * popup; stays null if that load returned nothing.
     */
    private List<SubjectBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // groupId is read after super.onCreate, and the subject request starts only then, so its
        // callback writes into a binding that already exists.
        super.onCreate(savedInstanceState);
        groupId = getIntent().getIntExtra("groupId", 0);
        getSubjectList();
    }

    @Override
    protected ActivityGroupAlbumCreateBinding createBinding() {
        return ActivityGroupAlbumCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        recordManager = RecordManager.getInstance();
        // The recorder is a shared singleton, initialised with the application context rather than
        // this activity.
        recordManager.init(MusicApp.getInstance(), true);
        // Builds the recording folder under external storage; with storage at /storage/emulated/0
        // it becomes /storage/emulated/0/Record/com.nornedex.music/.
        recordDir = String.format(Locale.getDefault(), "%s/Record/com.nornedex.music/", Environment.getExternalStorageDirectory().getAbsolutePath());
        binding.playStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps that come too fast after the previous one so a double tap cannot
                // start and stop a recording at once.
                if (ClickUtils.isFastClick()) return;
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
                if (open) {
                    if (EasyPermissions.hasPermissions(GroupAlbumCreateActivity.this, perms)) {
                        startRecord();
                    } else {
                        // Permission is asked for asynchronously; recording begins only in the
                        // callback when granted, otherwise a dialog about the audio permission is
                        // shown.
                        PermissionUtils.requestPermission(GroupAlbumCreateActivity.this, perms, (Boolean allow) -> {
                            if (allow) {
                                startRecord();
                            } else {
                                PermissionUtils.showAudioPermissionDialog(GroupAlbumCreateActivity.this);
                            }
                        });
                    }
                } else {
                    // Stop branch: restores the button label, stops the recorder and hides the
                    // timer, and sets open back to true so the next tap records again.
                    binding.playStart.setText("立即录制");
                    completeRecord();
                    open = true;
                }
            }
        });
        binding.content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the raw text; trimming happens only when the album is built.
                content = editable.toString();
            }
        });
        // Routes the grid's add, delete, click and reorder events to the
        // BGASortableNinePhotoLayout.Delegate methods below.
        binding.snplMomentAddPhotos.setDelegate(this);
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (ClickUtils.isFastClick()) return;
                // Action 2 leaves the screen; action 3 runs the submit path below, and other
                // actions are ignored.
                if (action == 2) {
                    finish();
                } else if (action == 3) {
                    // Checks run in order (text, photo list present, photo list non-empty, at
                    // least one label) and each failure shows a toast and returns before any
                    // upload starts.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show("内容不能为空");
                        return;
                    }
                    if (binding.snplMomentAddPhotos.getData() == null) {
                        ToastUtils.show("请至少上传一张照片");
                        return;
                    }
                    if (binding.snplMomentAddPhotos.getData().size() == 0) {
                        ToastUtils.show("请至少上传一张照片");
                        return;
                    }
                    if (binding.roleGroup2.getSelectLabelDatas().size() == 0) {
                        ToastUtils.show("请至少选择一个标签");
                        return;
                    }
                    // Joins the selected subject IDs with commas and strips the trailing one: IDs
                    // 3 and 7 give "3,7," then "3,7". The earlier label check guarantees the
                    // builder is non-empty, so the substring never gets a negative end.
                    StringBuilder subjectIds = new StringBuilder();
                    for (int i = 0; i < binding.roleGroup2.getSelectLabelDatas().size(); i++) {
                        subjectIds.append(((SubjectBean) binding.roleGroup2.getSelectLabelDatas().get(i)).getSubjectId() + ",");
                    }
                    String subjectIdsStr = subjectIds.substring(0, subjectIds.length() - 1);
                    // Copies the grid data into a new local list, so adding the video path below
                    // does not change the list the grid holds.
                    List<String> images = new ArrayList<>(binding.snplMomentAddPhotos.getData());
                    List<String> objects = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        // Each photo gets an object name built from its path, the "group" folder,
                        // the user ID and its index, so names at the same position line up with
                        // their files.
                        String object = AliyunOSS.INS.createObject(images.get(i), "group", UserStatus.getUserId(),
                                i);
                        objects.add(object);
                    }
                    // The video goes last in both lists, keeping paths and object names aligned by
                    // index; onSuccess relies on it being the final entry.
                    if (videoPath != null) {
                        images.add(videoPath);
                        String videoObject = AliyunOSS.INS.createMp4Object(TextHelper.getFileName(videoPath), "groupVideo", UserStatus.getUserId());
                        objects.add(videoObject);
                    }
                    AliyunOSS.INS.multiUpload(images, objects, new AliyunOSS.MuchUploadListener() {
                        @Override
                        public void onStart() {
                            WaitDialog.show(GroupAlbumCreateActivity.this, "图片上传中");
                        }

                        @Override
                        public void onSuccess(List<String> objects) {
                            // A null result list is handled as a failed upload: the wait dialog
                            // closes and nothing is posted.
                            if (objects == null) {
                                WaitDialog.dismiss();
                                ToastUtils.show("上传图片失败，请重试");
                                return;
                            }
                            GroupAlbum album = new GroupAlbum();
                            // content cannot be null here because submit has already rejected
                            // empty text.
                            album.setContent(content.trim());
                            album.setGroupId(groupId);
                            album.setSubjectId(subjectIdsStr);
                            // Both null and an empty string are sent as no audio.
                            album.setAudio(audioPath == null ? null : (audioPath.equals("") ? null : audioPath));
                            if (addressBean != null) {
                                // A latitude of exactly 0 is treated as no position, and latitude,
                                // longitude and address are set only together.
                                if (addressBean.getLatitude() != 0) {
                                    album.setLat(String.valueOf(addressBean.getLatitude()));
                                    album.setLng(String.valueOf(addressBean.getLongitude()));
                                    album.setAddress(addressBean.getDetailAddress());

                                }
                            }
                            // Leaves out the video's entry when there is one: three photos plus a
                            // video give four objects, so media holds three entries, each the
                            // object name with a leading "/".
                            int size = videoPath == null ? objects.size() : objects.size() - 1;
                            String[] media = new String[size];
                            for (int i = 0; i < size; i++) {
                                media[i] = "/" + objects.get(i);
                            }
                            album.setMediaArr(media);
                            // The video URL is the fixed media host prefix plus the last object
                            // name, the slot the video was given before the upload.
                            if (videoPath != null) {
                                album.setVideo("http://media.example/" +
                                        objects.get(objects.size() - 1));
                            }
                            ApiManager.post(apiService.groupAlbumCreate(album), new RequestCallBack<CreateModel>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void success(CreateModel model) {
                                    // On success the grid is cleared, the dialog closed, and
                                    // CreateAlbumSuccessEvent carries groupId to subscribers
                                    // before the screen finishes.
                                    binding.snplMomentAddPhotos.setData(null);
                                    WaitDialog.dismiss();
                                    ToastUtils.show("发表成功");
                                    EventBus.getDefault().post(new CreateAlbumSuccessEvent(groupId));
                                    finish();
                                }

                                @Override
                                public void error(String msg) {
                                    // Falls back to a generic failure text when the server gives
                                    // no message; the form is kept so the user can retry.
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? "发表失败" : msg);
                                    WaitDialog.dismiss();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }

                        @Override
                        public void onFail(ClientException clientExcepion, ServiceException serviceException) {
                            // The toast is posted with runOnUiThread so it reaches the main thread
                            // whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showLong("上传失败，请稍后重试");
                                }
                            });
                            WaitDialog.dismiss();
                        }
                    });
                }
            }
        });
        binding.positionBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both coarse and fine location are required; once they are held, the POI search
                // opens with request code 0x2329, which onActivityResult matches to read the
                // address.
                String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION};
                if (EasyPermissions.hasPermissions(GroupAlbumCreateActivity.this, perms)) {
                    Intent intent = new Intent(GroupAlbumCreateActivity.this, PoiKeywordSearchActivity.class);
                    startActivityForResult(intent, 0x2329);
                } else {
                    PermissionUtils.requestPermission(GroupAlbumCreateActivity.this, perms, new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean aBoolean) throws Throwable {
                            if (aBoolean) {
                                Intent intent = new Intent(GroupAlbumCreateActivity.this, PoiKeywordSearchActivity.class);
                                startActivityForResult(intent, 0x2329);
                            } else {
                                PermissionUtils.showDialogLocationFalse(GroupAlbumCreateActivity.this);
                            }
                        }
                    });
                }
            }
        });


        // Clicks need no extra work here; submit reads the selection through getSelectLabelDatas.
        binding.roleGroup2.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

            }
        });
        binding.delAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) return;
                // Clearing audioPath removes the audio from the next submit; the record and pick
                // buttons come back and the player is paused.
                audioPath = null;
                binding.btnPlus.setVisibility(View.VISIBLE);
                binding.playStart.setVisibility(View.VISIBLE);
                binding.playerBox.setVisibility(View.GONE);
                binding.player.pause();
            }
        });
        binding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the gallery for one audio file; with single direct return the pick comes
                // back as soon as it is tapped.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofAudio())
                        .theme(R.style.picture_default_style)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPageStrategy(true)
                        .isSingleDirectReturn(true)
                        .isWeChatStyle(true)
                        .queryMaxFileSize(200)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (result != null) {
                                    if (result.size() > 0) {
                                        LocalMedia media = result.get(0);
                                        // Duration arrives in milliseconds and is stored in whole
                                        // seconds.
                                        size = (int) (media.getDuration() / 1000);
                                        Log.i("album file", JSON.toJSONString(result.get(0)));
                                        String file = result.get(0).getRealPath();
                                        AudioDecodeUtils audioDecodeUtils = new AudioDecodeUtils();
                                        // Every pick is converted into the same cache file, so a
                                        // new pick overwrites the previous WAV.
                                        String audioOutputPath = getActivity().getCacheDir().getPath() + "/current.wav";
                                        FileUtils.creatFile(audioOutputPath);
                                        Log.d("TAG", "onResult: " + audioOutputPath);
                                        Log.d("TAG", "onResult: " + file);
                                        // The object name is made before conversion starts so the
                                        // upload callbacks can build the remote URL from it.
                                        String objectName = AliyunOSS.INS.createMp3Object(audioOutputPath, "work", UserStatus.getUserId());
                                        // Conversion runs first and the upload starts only from
                                        // its onSuccess; audioPath is set only when the upload
                                        // succeeds, so a post sent while it is still running
                                        // carries no audio.
                                        audioDecodeUtils.convertMusicFileToWaveFile(file, audioOutputPath, new AudioDecodeUtils.convertMusicListener() {
                                            @Override
                                            public void onStart() {
                                                WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                                            }

                                            @Override
                                            public void onSuccess() {
                                                AliyunOSS.INS.upload(audioOutputPath, objectName, new AliyunOSS.UploadListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(PutObjectResult v) {
                                                        WaitDialog.dismiss();
                                                        // audioPath is set before the UI switches to the
                                                        // player, so the URL is ready as soon as the player
                                                        // appears.
                                                        audioPath = "http://media.example/" + objectName;
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                binding.btnPlus.setVisibility(View.GONE);
                                                                binding.playStart.setVisibility(View.GONE);
                                                                binding.playerBox.setVisibility(View.VISIBLE);
                                                                binding.player.setData("http://media.example/" + objectName);
                                                                Log.i("album upload file", "http://media.example/" + objectName);
                                                            }
                                                        });

                                                    }

                                                    @Override
                                                    public void onFail(ClientException clientExcepion, ServiceException serviceException) {
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ToastUtils.showLong("上传失败，请稍后重试");
                                                            }
                                                        });
                                                        WaitDialog.dismiss();

                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFail() {
                                                // A failed conversion shows the same toast as a
                                                // failed upload and closes the dialog.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.showLong("上传失败，请稍后重试");
                                                    }
                                                });
                                                WaitDialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        });
        // The add-video tile uses the shared listener; it is removed once a video is chosen and
        // put back by the delete button, which limits the post to one video.
        binding.rlAddVideo.setOnClickListener(listener);
        binding.delVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the thumbnail and delete icon, forgets the path, and re-arms the add tile.
                binding.imgVideo.setVisibility(View.GONE);
                binding.delVideo.setVisibility(View.GONE);
                videoPath = null;
                binding.rlAddVideo.setOnClickListener(listener);
            }
        });
        binding.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The external player is opened only while a video is chosen.
                if (videoPath != null) {
                    PictureSelector.create(GroupAlbumCreateActivity.this.getActivity()).externalPictureVideo(videoPath);
                }

            }
        });

        binding.searchSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) return;
                selectSubject();
            }
        });

    }

    /**
     * A field initializer runs when the activity is constructed, so this listener already exists
     * when initViews attaches it.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ClickUtils.isFastClick()) return;
            PictureSelector.create(getActivity())
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .selectionMode(PictureConfig.SINGLE)
                    .isPageStrategy(true)
                    .isSingleDirectReturn(true)
                    .isWeChatStyle(true)
                    .isCameraAroundState(true)
                    .queryMaxFileSize(200)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // The try block also covers result.get(0), so an empty or null result
                            // is caught and printed instead of crashing.
                            try {
                                String path = "";
                                // Tries the Android Q copy path, then the real path, then the
                                // plain path, taking the first that is non-empty and points to an
                                // existing file; if none qualifies, a toast shows and nothing
                                // changes.
                                if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath()) && FileUtils.exists(result.get(0).getAndroidQToPath())) {
                                    path = result.get(0).getAndroidQToPath();
                                } else if (!TextUtils.isEmpty(result.get(0).getRealPath()) && FileUtils.exists(result.get(0).getRealPath())) {
                                    path = result.get(0).getRealPath();
                                } else if (!TextUtils.isEmpty(result.get(0).getPath()) && FileUtils.exists(result.get(0).getPath())) {
                                    path = result.get(0).getPath();
                                } else {
                                    ToastUtils.show("图片上传失败");
                                    return;
                                }
                                binding.imgVideo.setVisibility(View.VISIBLE);
                                binding.delVideo.setVisibility(View.VISIBLE);
                                Glide.with(GroupAlbumCreateActivity.this.getActivity()).load(path).into(binding.imgVideo);
                                videoPath = path;
                                // Removing the listener keeps a second video from being added
                                // until the current one is deleted.
                                binding.rlAddVideo.setOnClickListener(null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent there is nothing to read, so the method returns before any request
        // code is checked.
        if (data == null) {
            return;
        }
        // The location screen returns the address as JSON in the "data" extra, parsed with
        // fastjson into PoiAddressBean and shown in the position field.
        if (requestCode == 0x2329) {
            String json = data.getStringExtra("data");
            if (json != null) {
                addressBean = JSON.parseObject(json, PoiAddressBean.class);
                Log.d("album ben", json);
                binding.position.setText(addressBean.getDetailAddress());
            }
        } else {
            // Picks are appended only on RESULT_OK, while a preview result always replaces the
            // grid with the photos still selected there.
            if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
                binding.snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == RC_PHOTO_PREVIEW) {
                binding.snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            }
        }
    }


    /**
     * EasyPermissions calls this method again after the photo permissions are granted, so the
     * picker opens without another tap.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are saved under the "nornedex" folder in external
            // storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "nornedex");

            // The picker starts with no preselection and a cap of nine; its picks are appended to
            // the grid in onActivityResult.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(9)
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View v, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View v, int position, String model, ArrayList<String> models) {
        // Deleting only removes the item from the grid; submit reads the grid's current data, so
        // the photo is no longer uploaded.
        binding.snplMomentAddPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View v, int position, String model, ArrayList<String> models) {
        // Previews the grid's current photos starting at the tapped one; the photos still selected
        // there come back under RC_PHOTO_PREVIEW.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(binding.snplMomentAddPhotos.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions so it can dispatch to onPermissionsGranted,
        // onPermissionsDenied and @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the photo permission request gets a denial toast; the other flows handle denial in
        // their own callbacks.
        if (requestCode == PRC_PHOTO_PICKER) {
            ToastUtils.show("您拒绝了「图片选择」所需要的相关权限!");
        }
    }

    @Override
    public Activity getActivity() {
        // Returns this activity for the builders and dialogs that ask for an activity.
        return this;
    }

    /**
     * Requests page 1 with 10 subjects and no keyword; the nested checks mean a null or empty
     * response leaves the labels and list unchanged, and errors are ignored.
     */
    private void getSubjectList() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("pageSize", "10");
        callSubjectBeanList = apiService.getSubjectBeanList(map);
        ApiManager.getList(callSubjectBeanList, new RequestCallBack<ListModel<SubjectBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ListModel<SubjectBean> listModel) {
                if (listModel != null) {
                    if (listModel.getData() != null) {
                        if (listModel.getData().getList() != null) {
                            if (listModel.getData().getList().size() != 0) {
                                binding.roleGroup2.setLabels(listModel.getData().getList(), new LabelsView.LabelTextProvider<SubjectBean>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, SubjectBean data) {
                                        return data.getSubjectTitle();
                                    }
                                });
                                // The same page is kept so the search popup can show it before any
                                // search.
                                list = listModel.getData().getList();
                            }
                        }
                    }
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void startRecord() {
        // Global playback is stopped first so it does not play while the microphone records.
        PlayerManager.stop();
        // A recording still running is stopped before the settings change.
        if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
            recordManager.stop();
        }
        // Records WAV at 44100 Hz, 16-bit PCM, stereo; each change is applied to the current
        // config and written back before starting.
        recordManager.changeFormat(RecordConfig.RecordFormat.WAV);
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setSampleRate(44100));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        recordManager.changeRecordConfig(recordManager.getRecordConfig().setChannelConfig(AudioFormat.CHANNEL_IN_STEREO));
        recordManager.changeRecordDir(recordDir);
        // The result listener is registered before start, replacing any earlier one, so this
        // recording's file reaches it.
        initRecordEvent();
        binding.chDate.setVisibility(View.VISIBLE);
        binding.btnPlus.setVisibility(View.GONE);
        recordManager.start();
        binding.playStart.setText("结束");
        open = false;
        // Setting the timer base to the current elapsed time makes it count up from zero.
        binding.chDate.setBase(SystemClock.elapsedRealtime());
        binding.chDate.start();
    }

    private void initRecordEvent() {
        recordManager.setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                // The finished file is shown in the player right away from its local path, before
                // the upload ends.
                recordFile = result.getAbsolutePath();
                binding.btnPlus.setVisibility(View.GONE);
                binding.playStart.setVisibility(View.GONE);
                binding.playerBox.setVisibility(View.VISIBLE);
                binding.player.setData(recordFile);
                // The object name is built from the file's name, the "work" folder and the user
                // ID; audioPath is set from it only on success.
                String objectName = AliyunOSS.INS.createMp3Object(TextHelper.getFileName(recordFile), "work", UserStatus.getUserId());
                AliyunOSS.INS.upload(recordFile, objectName, new AliyunOSS.UploadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(PutObjectResult putObjectResult) {
                        WaitDialog.dismiss();
                        audioPath = "http://media.example/" + objectName;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.btnPlus.setVisibility(View.GONE);
                                binding.playStart.setVisibility(View.GONE);
                                binding.playerBox.setVisibility(View.VISIBLE);
                                // The player keeps the local file; only audioPath gets the remote
                                // URL for submit.
                                binding.player.setData(recordFile);
                                Log.i("album upload file", "http://media.example/" + objectName);
                            }
                        });
                    }

                    @Override
                    public void onFail(ClientException clientExcepion, ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("上传失败，请稍后重试");
                            }
                        });
                        WaitDialog.dismiss();
                    }
                });
            }
        });
    }

    private void completeRecord() {
        // Stopping ends the recording, and the file then arrives through the listener set in
        // initRecordEvent.
        if (recordManager != null) {
            recordManager.stop();
        }
        binding.chDate.stop();
        binding.chDate.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses audio playback whenever the screen is no longer visible.
        binding.player.pause();

    }

    /**
     * Search overload: with a null keyword the hot subjects header shows and icons are hidden,
     * otherwise the header hides and icons show; both replace the adapter data. A null or empty
     * response leaves the list as it was.
     */
    private void getSubjectList(String keywords, SearchSubjectAdapter adapter, TextView hotSubject) {
        Map<String, String> map = new HashMap<>();
        map.put("keywords", keywords);
        map.put("current", "1");
        map.put("pageSize", "10");
        // Overwrites the stored call, so onDestroy cancels the most recent search.
        callSubjectBeanList = apiService.getSubjectBeanList(map);
        ApiManager.getList(callSubjectBeanList, new RequestCallBack<ListModel<SubjectBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void success(ListModel<SubjectBean> listModel) {
                if (listModel != null) {
                    if (listModel.getData() != null) {
                        if (listModel.getData().getList() != null) {
                            if (listModel.getData().getList().size() != 0) {
                                if (keywords == null) {
                                    hotSubject.setVisibility(View.VISIBLE);
                                    adapter.setLeftIcon(false);
                                    adapter.replaceData(listModel.getData().getList());
                                } else {
                                    hotSubject.setVisibility(View.GONE);
                                    adapter.setLeftIcon(true);
                                    adapter.replaceData(listModel.getData().getList());

                                }

                            }
                        }
                    }
                }
            }

            @Override
            public void error(String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void selectSubject() {
        // Builds a dimmed popup from the bottom for picking subjects; all wiring happens in onShow
        // once the layout exists.
        commonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.dialog_search_subject)
                .setDimAmount(0.5f)//取值范围0.0f-1.0f 值越小越暗
                .setOutsideTouchable(true)
                .setFocusable(false)//设置弹出窗体是否在顶部显示状态栏
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int layoutResId) {
                        TextView size = view.findViewById(R.id.size);
                        // The counter starts from the labels already selected on the form and is
                        // updated by the flow layout's add and delete callbacks.
                        size.setText("已选话题" + binding.roleGroup2.getSelectLabelDatas().size() + "/5");
                        FlowLayout flowLayout = view.findViewById(R.id.flow);
                        TextView hotSubject = view.findViewById(R.id.hot_subject);
                        flowLayout.setOnFlowLayoutListen(new FlowLayout.onFlowLayoutListen() {
                            @Override
                            public void del(int currentSize) {
                                size.setText("已选话题" + currentSize + "/5");
                            }

                            @Override
                            public void add(int currentSize) {
                                size.setText("已选话题" + currentSize + "/5");

                            }
                        });
                        // Fills the flow layout with the current selection so the user edits it
                        // rather than starting over.
                        flowLayout.addAllData(binding.roleGroup2.getSelectLabelDatas());

                        view.findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm replaces the form's labels with the flow layout's labels
                                // and then selects every index, so each label shown is also one
                                // that submit reads.
                                binding.roleGroup2.setLabels(flowLayout.getmLabels(), new LabelsView.LabelTextProvider<SubjectBean>() {
                                    @Override
                                    public CharSequence getLabelText(TextView label, int position, SubjectBean data) {
                                        return data.getSubjectTitle();
                                    }
                                });
                                List<Integer> selectLabels = new ArrayList<>();
                                for (int i = 0; i < binding.roleGroup2.getLabels().size(); i++) {
                                    selectLabels.add(i);
                                }
                                binding.roleGroup2.setSelects(selectLabels);
                                commonPopupWindow.dismiss();
                            }
                        });

                        RecyclerView subjectList = view.findViewById(R.id.subjectList);
                        SearchSubjectAdapter adapter = new SearchSubjectAdapter(getActivity());
                        subjectList.setAdapter(adapter);
                        subjectList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        // Starts the list with the first page loaded in onCreate, if one arrived.
                        if (list != null) {
                            adapter.setList(list);
                        }
                        adapter.setListen(new SearchSubjectAdapter.onItemClickListen() {
                            @Override
                            public void itemListen(Object object) {
                                SubjectBean data = (SubjectBean) object;
                                Log.d("TAG", "onItemClick: " + new Gson().toJson(data));
                                // Tapping a result adds it to the flow layout, which fires its add
                                // callback and updates the counter.
                                flowLayout.addSubjectLable(data);
                            }
                        });

                        CommonTitleBar titleBar = view.findViewById(R.id.titleBar);
                        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonPopupWindow.dismiss();
                            }
                        });
                        titleBar.getCenterSearchEditText().setHint("请输入关键词");
                        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
                            @Override
                            public void onClicked(View v, int action, String extra) {
                                if (ClickUtils.isFastClick()) return;
                                if (action == 2) {
                                    commonPopupWindow.dismiss();
                                }
                            }
                        });
                        titleBar.getCenterSearchEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                                if (ClickUtils.isFastClick()) return false;
                                // Only non-empty text starts a search; returning false leaves the
                                // editor's default action handling in place.
                                if (textView.getText().toString().length() != 0) {
                                    getSubjectList(textView.getText().toString(), adapter, hotSubject);
                                    KeyboardUtils.hideSoftInput(getActivity());
                                }
                                return false;
                            }
                        });
                        // Tapping the dimmed background closes the popup without applying any
                        // change.
                        view.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                commonPopupWindow.dismiss();
                            }
                        });
                    }

                })
                .setOffset(-1, -1)
                .create();
        // Anchored to the window's decor view and aligned to the bottom edge.
        commonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending subject request so its callback does not fill a destroyed screen.
        if (callSubjectBeanList != null) {
            callSubjectBeanList.cancel();
            callSubjectBeanList = null;
        }
        if (recordManager != null) {
            // Detaching the listener first keeps a late recording result from touching views after
            // the screen is gone.
            recordManager.setRecordResultListener(null);
            if (recordManager.getState() == RecordHelper.RecordState.RECORDING) {
                recordManager.stop();
            }
        }
        // Player state is reset before super.onDestroy runs.
        binding.player.resetStatus();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the recorder when leaving by the back key, so a recording that is running does not
        // go on after the screen closes.
        if (recordManager != null) recordManager.stop();
        finish();
    }
}
