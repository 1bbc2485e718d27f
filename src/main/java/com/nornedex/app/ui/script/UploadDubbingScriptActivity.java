/*
 * Collects an original video, a dubbed video, a script name, a role name and dialogue text, then
 * passes them to UploadDubbingScriptNextActivity. Each setter and input listener calls
 * updateSubmitState, which marks the next-step button selected only when all five inputs are
 * present. The button's click handler uses that selected flag as its enable check. Dialogue can be
 * typed, or loaded from a txt or lrc file picked through FileSelector; that file is read on a
 * worker thread and the text comes back through messageHandler. When the next screen returns
 * RESULT_OK, this screen finishes as well.
 */
package com.nornedex.app.ui.script;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.bean.ScreenplayCreate;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityUploadDubbingScriptBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.widget.popup.InputMessagePopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zlylib.fileselectorlib.FileSelector;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class UploadDubbingScriptActivity extends BaseActivity<ActivityUploadDubbingScriptBinding> implements View.OnTouchListener {
    /**
     * Set by the dialogue field's TextWatcher: true once the trimmed text is non-blank.
     * updateSubmitState reads it instead of checking the field again.
     */
    private Boolean textNotEmpty = false;

    private String scriptName;
    public static final int REQUEST_CODE = 8476;

    /**
     * Both start null. They are filled only by the picker callbacks through the public setters,
     * and updateSubmitState blocks the next step while either is null.
     */
    private LocalMedia originalVideo = null;
    private LocalMedia dubbingVideo = null;
    private String roleName;
    @Override
    protected ActivityUploadDubbingScriptBinding createBinding() {
        return ActivityUploadDubbingScriptBinding.inflate(getLayoutInflater());
    }
    public LocalMedia getDubbingVideo() {
        return dubbingVideo;
    }

    public LocalMedia getOriginalVideo() {
        return originalVideo;
    }

    /**
     * Also refreshes the thumbnail and duration views and re-checks whether the next step can be
     * enabled. That is why the video should be set through this method rather than through the
     * field.
     */
    public void setDubbingVideo(LocalMedia cropVideo) {
        this.dubbingVideo = cropVideo;
        showDubbingVideo();
        updateSubmitState();
    }

    public void setOriginalVideo(LocalMedia originalVideo) {
        this.originalVideo = originalVideo;
        showOriginalVideo();
        updateSubmitState();
    }

    @Override
    protected void initViews() {
        super.initViews();
        StatusBarUtils.applyTopInset(this,binding.rlHead);
        binding.tvUser.setText("发布人:" + UserSession.getCurrentUser().getNickName());
        // Lets the dialogue box scroll its own text inside a scrolling parent; see onTouch.
        binding.etLry.setOnTouchListener(this);
        binding.backBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.bltNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state doubles as the enabled flag, so clicks are ignored until
                // updateSubmitState has found every input present.
                if (binding.bltNextStep.isSelected()) {
                    // The limit is checked on the untrimmed length, so leading and trailing spaces
                    // count toward the 5000 characters, while the stored part below is trimmed.
                    if (binding.etLry.getText().toString().length() > 5000){
                        ToastUtil.showToastOnMain("剧本台词长度需小于5000");
                        return;
                    }
                        ScreenplayCreate screenplay = new ScreenplayCreate();
                        // Both object names are built from the local real path, a fixed category
                        // string and the current user id, so the two videos get separate names for
                        // the same user.
                        screenplay.setOriginal(AliyunOSS.INS.createMp4Object(originalVideo.getRealPath(),"OriginalVideo", UserSession.getUserId()));
                        screenplay.setContent(AliyunOSS.INS.createMp4Object(dubbingVideo.getRealPath(),"DubbingVideo", UserSession.getUserId()));
                        screenplay.setPart(binding.etLry.getText().toString().trim());
                        // The duration comes from the dubbed video only, matching the duration
                        // label shown in showDubbingVideo.
                        screenplay.setDuration(dubbingVideo.getDuration());
                        screenplay.setName(scriptName);
                        screenplay.setRole(roleName);
                        // The screenplay travels to the next screen as a JSON string together with
                        // the raw local paths. It goes through nextLauncher so that a RESULT_OK
                        // reply can close this screen.
                        UploadDubbingScriptNextActivity.start(UploadDubbingScriptActivity.this,nextLauncher,originalVideo.getRealPath(), dubbingVideo.getRealPath(), scriptName, JSON.toJSONString(screenplay));
                }
            }
        });
        binding.tvOriginText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast repeated tap is dropped, so only one picker opens at a time.
                if (!ClickUtils.isFastClick()) {
                    pickMedia(0);
                    updateSubmitState();
                }
            }
        });
        binding.tvDubbingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    pickMedia(1);
                    updateSubmitState();
                }
            }
        });
        binding.ivEditScriptTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    showScriptNameInput();
                    updateSubmitState();
                }
            }
        });
        binding.ivEditScriptRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    showRoleNameInput();
                    updateSubmitState();
                }
            }
        });
        binding.bltWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTxtFileSelector();
            }
        });
        binding.etLry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so a field of only spaces keeps the next
                // step disabled.
                if (TextUtils.isEmpty(binding.etLry.getText().toString().trim())) {
                    textNotEmpty = false;
                } else {
                    textNotEmpty = true;
                }
                updateSubmitState();
            }
        });
    }



    /**
     * Clears the selection first and then re-selects it only after every early return has been
     * passed. Any missing input, such as a null dubbed video or an empty role name, leaves the
     * button unselected.
     */
    private void updateSubmitState() {
        binding.bltNextStep.setSelected(false );
        if (this.originalVideo == null) {
            return;
        }
        if (this.dubbingVideo == null) {
            return;
        }
        if (TextUtils.isEmpty(scriptName)) {
            return;
        }
        if (TextUtils.isEmpty(roleName)) {
            return;
        }
        if (!textNotEmpty) {
            return;
        }
        binding.bltNextStep.setSelected(true);

    }

    /**
     * mediaType 0 fills the original slot and 1 fills the dubbed slot. Only the first returned
     * item is used, and any other type value or an empty result changes nothing.
     */
    private void pickMedia(int mediaType){
        PictureLauncher.pickVideo(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    if (mediaType == 0) {
                        setOriginalVideo(result.get(0));
                    } else if (mediaType == 1){
                        setDubbingVideo(result.get(0));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openTxtFileSelector() {
        // Request code 1 here must match the branch in onActivityResult that reads the chosen
        // file.
        FileSelector.from(this)
                .isSingle()
                .setFileTypes("txt", "lrc")
                .setSortType(0)
                .requestCode(1)
                .start();
    }

    private void showDubbingVideo(){
        try {
            this.binding.rflDubbingVideo.setVisibility(View.VISIBLE);
            // TimeFormatter receives the LocalMedia duration as it stands.
            binding.tvDuration.setText("时长:"+ TimeFormatter.formatTime(dubbingVideo.getDuration()));
            // If the frame cannot be read, the catch below only logs it. The container is already
            // visible and the duration label set, but the image keeps whatever it showed before.
            this.binding.ivDubbingVideo.setImageBitmap(firstFrame(dubbingVideo));
            binding.ivDubbingVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<LocalMedia> arrayList = new ArrayList<>();
                    arrayList.add(dubbingVideo);
                    PictureLauncher.previewImages(UploadDubbingScriptActivity.this,0,arrayList);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * getFrameAtTime with no argument lets the retriever choose a representative frame. release
     * sits in finally so the native retriever is freed even when setDataSource or frame extraction
     * throws.
     */
    private Bitmap firstFrame(LocalMedia video) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(video.getRealPath());
            return media.getFrameAtTime();
        } finally {
            media.release();
        }
    }

    private void showOriginalVideo(){
        try {
            this.binding.rflOrigriVideo.setVisibility(View.VISIBLE);
            this.binding.ivOriginVideo.setImageBitmap(firstFrame(originalVideo));
            binding.ivOriginVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<LocalMedia> arrayList = new ArrayList<>();
                    arrayList.add(originalVideo);
                    PictureLauncher.previewImages(UploadDubbingScriptActivity.this,0,arrayList);                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Starts this screen from any Context without extras; every input is gathered here.
     */
    public static void start2(Context context) {
        Intent intent = new Intent(context, UploadDubbingScriptActivity.class);
        context.startActivity(intent);
    }

    private void showScriptNameInput() {
        InputMessagePopup.showPopup(getActivity(),new InputMessagePopup(getActivity())
                .setButtonText("保存").setHint("请输入剧本名称").setListener(new InputMessagePopup.OnSendListener() {
            @Override
            public void onSend(InputMessagePopup popup, String text) {
                // Rejects null, blank, or trimmed text longer than 30 characters with a toast and
                // leaves the popup open, so the user can correct the entry.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || text.trim().length() > 30) {
                    ToastUtil.showToastOnMain("请输入剧本名称");
                } else {
                    popup.dismiss();
                    // Stores the text untrimmed, so surrounding spaces reach the screenplay name
                    // as typed.
                    scriptName = text;
                    binding.tvScriptTitle.setText(text);
                    // Hiding the edit icon removes the only click target that reopens this popup,
                    // so the name is set once per screen.
                    binding.ivEditScriptTitle.setVisibility(View.GONE);
                    updateSubmitState();
                }
            }
        }));

    }

    private void showRoleNameInput() {
        InputMessagePopup.showPopup(getActivity(),new InputMessagePopup(getActivity())
                .setButtonText("保存").setHint("请输入剧本角色").setListener(new InputMessagePopup.OnSendListener() {
            @Override
            public void onSend(InputMessagePopup popup, String text) {
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()) || text.trim().length() > 30) {
                    ToastUtil.showToastOnMain("请输入剧本角色");
                } else {
                    popup.dismiss();
                    // Same rules as the script name: blank text or more than 30 trimmed characters
                    // is refused. Accepted text is stored untrimmed, and the edit icon is then
                    // hidden.
                    roleName = text;
                    binding.tvScriptRole.setText(text);
                    binding.ivEditScriptRole.setVisibility(View.GONE);
                    updateSubmitState();
                }
            }
        }));




    }
    /**
     * Bound to the main looper so the worker thread in onActivityResult can hand file text to the
     * EditText. Setting that text fires the TextWatcher, which updates textNotEmpty and the button
     * state.
     */
    Handler messageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg){
            if(msg.what==1)
                binding.etLry.setText((String)msg.obj);
        }
    };
    /**
     * Registered in a field initializer so the registration happens while the activity is being
     * constructed, before it starts. Any other result code leaves this screen open with its inputs
     * intact.
     */
    ActivityResultLauncher<Intent> nextLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                finish();
            }
        }
    });
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and nothing is changed.
        if(data == null){
            return;
        }
        if (requestCode == 1){
            final StringBuilder paths = new StringBuilder();
            // The selected files arrive as a parcelable list under this extra key.
            ArrayList<com.zlylib.fileselectorlib.bean.EssFile> result = data.getParcelableArrayListExtra("extra_result_selection");
            if (result.size() == 1) {
                for (com.zlylib.fileselectorlib.bean.EssFile path : result) {
                    // The size comes from FileUtils.getFileSize with unit argument 2. A value
                    // above 15 rejects the file before its path is recorded or its name is shown.
                    double fileSize = FileUtils.getFileSize(path.getAbsolutePath(), 2);
                    if (fileSize > 15) {
                        ToastUtil.showToastOnMain("剧本台词长度不能超过5000字(文件大小不能超过15KB)");
                        return;
                    }
                    paths.append(path.getAbsolutePath());
                    binding.tvWordTitle.setText(path.getName());
                }
            }
            // Reading the file runs off the main thread. Only the resulting string is posted back,
            // because views may be touched only on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String content = FileUtils.readFileToString(new File(paths.toString()));
                        Message msg = Message.obtain();
                        // what 1 is the only message kind messageHandler acts on.
                        msg.what=1;
                        msg.obj=content;
                        messageHandler.sendMessage(msg);                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();


        }
        }

    /**
     * 判断文本区域是否可以滑动
     * */
    private boolean canScrollText(EditText editText) {
        int offY = editText.getScrollY();
        // scrollY is the layout's total text height minus the visible content height. For example,
        // text 800 px tall in a 400 px view with 20 px top and bottom padding gives 800 - 360 =
        // 440 px of scroll range.
        int scrollY = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // When the text fits exactly there is nothing to scroll. When it is shorter, for example
        // 300 - 360 = -60, the check below also fails at offY 0, because 0 is neither above 0 nor
        // below -61.
        if (scrollY == 0) return false;
        // With the 440 px range, offY 0 passes since 0 < 439, so any text taller than the view by
        // at least 2 px counts as scrollable from the top.
        if (offY > 0 || offY < scrollY - 1){
            return true;
        }
        return false;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (view.getId()){
            case R.id.et_lry:
                if (canScrollText(binding.etLry)) {
                    // While the text can scroll, the parent is told not to intercept, so a
                    // vertical drag scrolls the dialogue box instead of the page. The request is
                    // released on ACTION_UP.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false lets the EditText handle the touch normally, for cursor placement, focus
        // and its own scrolling.
        return false;
    }
}
