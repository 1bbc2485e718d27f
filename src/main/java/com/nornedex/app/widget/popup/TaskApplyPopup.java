/*
 * Runs a full-screen form for applying to a task: the user names the work and, depending on
 * applyType, types lyric text, picks a composition audio file, picks a sung audio file, or all
 * three, then ticks the protocol box and submits. onCreate wires the views so that each edit,
 * pick, delete or switch change is copied into fields of this popup. submitApply reads those
 * fields, validates them for the current applyType, and starts uploading any local audio files
 * through AliyunOSS.INS. createContract posts the request through ApiManager, from the upload
 * success callback or directly when no file was queued. A loading popup covers both steps, and a
 * usable response is broadcast on EventBus as a BoolIntState with the new id before the form
 * closes.
 */
package com.nornedex.app.widget.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.TaskApplyBean;
import com.nornedex.app.bean.TaskApplyRequest;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.event.BoolIntState;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.view.AudioPlayerSmallView;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TaskApplyPopup extends FullScreenPopupView {
    private AudioPlayerSmallView compositionPlayer;
    private LinearLayout compositionLayout;
    private AudioPlayerSmallView singPlayer;
    private LinearLayout singLayout;

    private TextView compositionUploadText;
    private TextView singUploadText;

    /**
     * taskId goes into the request unchanged. applyType (1 to 5) chooses both the inputs hidden in
     * onCreate and the checks in submitApply; any other value hides nothing and checks just the
     * protocol box and the name.
     */
    private int taskId;
    private int applyType;
    /**
     * workName and lyricText are rewritten on every edit with trimmed text, so input made only of
     * spaces is stored as "" and fails the TextUtils.isEmpty checks. They stay null if their box
     * is never edited.
     */
    private String workName;
    private String lyricText;
    /**
     * Holds the picked local file path. It is null before any pick and "" after delete. During
     * submit the request carries the cloud object path; this field keeps the local path.
     */
    private String compositionPath;
    /**
     * Same lifecycle as compositionPath, for the sung audio file.
     */
    private String singPath;
    /**
     * The two switch flags become 1 or 0 in the request; protocolChecked gates submission and is
     * flipped by taps on layoutCheck.
     */
    private boolean originalChecked = false;
    private boolean copyrightChecked = false;
    private boolean protocolChecked = false;

    /**
     * Kept so destroy() can cancel a request that is still pending when the form is torn down.
     */
    private Call<ObjectModel<TaskApplyBean>> apiCall;
    /**
     * Built once in onCreate with isDestroyOnDismiss(false), so the same instance can be shown
     * again on a later submit after an earlier failure dismissed it.
     */
    private LoadingPopupView loadingPopup;

    public TaskApplyPopup(@NonNull Context context, int taskId, int applyType) {
        super(context);
        this.taskId = taskId;
        this.applyType = applyType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_task_apply;
    }

    /**
     * Back press and touches outside do not close this form; tv_back and the success callback in
     * createContract call dismiss(). isDestroyOnDismiss(true) makes XPopup run destroy() after
     * dismissal, which cancels apiCall and releases the player.
     */
    public static BasePopupView show(Context context, int taskId,int applyType) {
        BasePopupView popupView = new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(new TaskApplyPopup(context, taskId, applyType))
                .show();
        return popupView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        loadingPopup = new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).isDestroyOnDismiss(false).isLightNavigationBar(true).asLoading("请稍后");
        TextView tvBack = findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RoundLinearLayout layoutEdit = findViewById(R.id.layout_edit);

        EditText etName = findViewById(R.id.et_name);
        View viewLine = findViewById(R.id.view_line);
        EditText etLyric = findViewById(R.id.et_lyric);
        FrameLayout layoutCompositionUpload = findViewById(R.id.layout_composition_upload);
        FrameLayout layoutSingUpload = findViewById(R.id.layout_sing_upload);

        compositionUploadText = findViewById(R.id.tv_composition_upload);
        compositionLayout = findViewById(R.id.layout_composition);
        compositionPlayer = findViewById(R.id.audio_composition);
        ImageView delCompositionIcon = findViewById(R.id.iv_composition_del);
        singUploadText = findViewById(R.id.tv_sing_upload);
        singLayout = findViewById(R.id.layout_sing);
        singPlayer = findViewById(R.id.audio_sing);
        ImageView delSingIcon = findViewById(R.id.iv_sing_del);
        ImageView originalTip = findViewById(R.id.iv_original_tip);
        ImageView copyrightTip = findViewById(R.id.iv_copyright_tip);
        SwitchButton originalSwitchButton = findViewById(R.id.switch_original);
        SwitchButton copyrightSwitchButton = findViewById(R.id.switch_copyright);

        FrameLayout layoutCheck = findViewById(R.id.layout_check);
        ImageView checkedIcon = findViewById(R.id.iv_checked);
        TextView protocolText = findViewById(R.id.tv_protocol);
        TextView applyText = findViewById(R.id.tv_apply);

        // Hides the inputs this applyType does not use. Case 5 hides the same views as case 2 and
        // is validated the same way in submitApply.
        switch (applyType) {
            //填词（提交歌词文本）
            case 1:
                layoutCompositionUpload.setVisibility(GONE);
                layoutSingUpload.setVisibility(GONE);
                break;
            //作曲（提交音频）
            case 2:
                etLyric.setVisibility(GONE);
                viewLine.setVisibility(GONE);
                layoutSingUpload.setVisibility(GONE);
                break;
            //唱（提交音频）
            case 3:
                etLyric.setVisibility(GONE);
                viewLine.setVisibility(GONE);
                layoutCompositionUpload.setVisibility(GONE);
                break;
            //填词+作曲+唱（提交文本+音频）
            case 4:
                break;
            case 5:
                etLyric.setVisibility(GONE);
                viewLine.setVisibility(GONE);
                layoutSingUpload.setVisibility(GONE);
                break;
        }

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String text = s.toString().trim();
                workName = text;
            }
        });
        etLyric.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String text = s.toString().trim();
                lyricText = text;
            }
        });
        compositionUploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first picked item is used. A null or empty list, or a null first item,
                // leaves the current selection and views untouched, as does cancelling. Picking
                // again replaces compositionPath with the new file's real path and reloads the
                // player.
                PictureLauncher.pickAudio(getContext(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia item = result.get(0);
                            if (item != null) {
                                if (compositionUploadText != null) {
                                    compositionUploadText.setVisibility(GONE);
                                }
                                if (compositionLayout != null) {
                                    compositionLayout.setVisibility(VISIBLE);
                                }
                                compositionPath = item.getRealPath();
                                if (compositionPlayer != null) {
                                    compositionPlayer.setData(compositionPath);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
        singUploadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the composition picker for the sung file: first result only, swaps the
                // upload text for the player row, and stores the real path in singPath.
                PictureLauncher.pickAudio(getContext(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia item = result.get(0);
                            if (item != null) {
                                if (singUploadText != null) {
                                    singUploadText.setVisibility(GONE);
                                }
                                if (singLayout != null) {
                                    singLayout.setVisibility(VISIBLE);
                                }
                                singPath = item.getRealPath();
                                if (singPlayer != null) {
                                    singPlayer.setData(singPath);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        delCompositionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the empty state: the player is stopped and cleared, and compositionPath
                // becomes "", which submitApply treats as missing just like the initial null.
                compositionUploadText.setVisibility(VISIBLE);
                compositionLayout.setVisibility(GONE);
                compositionPlayer.stop();
                compositionPlayer.setData("");
                compositionPath = "";
            }
        });
        delSingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset for the sung file; singPath becomes "".
                singUploadText.setVisibility(VISIBLE);
                singLayout.setVisibility(GONE);
                singPlayer.stop();
                singPlayer.setData("");
                singPath = "";
            }
        });
        originalTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(getResources().getString(R.string.original_tip), 2000);
            }
        });
        copyrightTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(getResources().getString(R.string.copyright_tip), 2000);
            }
        });
        originalSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                originalChecked = isChecked;
            }
        });
        copyrightSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                copyrightChecked = isChecked;
            }
        });
        layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the old flag value before the flip, so after each tap
                // the icon is visible exactly when protocolChecked is true. From the initial
                // false, the first tap shows it and sets the flag.
                if (protocolChecked) {
                    checkedIcon.setVisibility(GONE);
                } else {
                    checkedIcon.setVisibility(VISIBLE);
                }
                protocolChecked = !protocolChecked;
            }
        });
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(getContext(), AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
            }
        });
        applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() returns true the tap is ignored and submitApply is
                // not called.
                if (ClickUtils.isFastClick()) return;
                submitApply();
            }
        });

    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast: protocol box, name,
     * then the inputs for applyType. Example: applyType 4 with lyrics and a composition but no
     * sung file passes two case checks and stops at the third. applyType 1 checks lyrics and never
     * looks at the audio paths.
     */
    private void submitApply() {
        if (!protocolChecked) {
            ToastUtil.showToastOnMain("请勾选同意相关协议");
            return;
        }
        if (TextUtils.isEmpty(workName)) {
            ToastUtil.showToastOnMain("请输入作品名字");
            return;
        }
        switch (applyType) {
            case 1:
                if (TextUtils.isEmpty(lyricText)) {
                    ToastUtil.showToastOnMain("请先填词");
                    return;
                }
                break;
            case 2:
            case 5:
                if (TextUtils.isEmpty(compositionPath)) {
                    ToastUtil.showToastOnMain("请选择曲");
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(singPath)) {
                    ToastUtil.showToastOnMain("请选择唱");
                    return;
                }
                break;
            case 4:
                if (TextUtils.isEmpty(lyricText)) {
                    ToastUtil.showToastOnMain("请先填词");
                    return;
                }
                if (TextUtils.isEmpty(compositionPath)) {
                    ToastUtil.showToastOnMain("请选择曲");
                    return;
                }
                if (TextUtils.isEmpty(singPath)) {
                    ToastUtil.showToastOnMain("请选择唱");
                    return;
                }
                break;
        }
        // lyricText is set for every applyType. For types whose lyric box is hidden it is never
        // edited, so it stays null.
        TaskApplyRequest request = new TaskApplyRequest();
        request.setName(workName);
        request.setTaskId(taskId);
        request.setLyricContent(lyricText);
        // Switch states map to 1 when on and 0 when off, so a flag still at its initial false
        // sends 0.
        request.setOriginalGuarantee(originalChecked ? 1 : 0);
        request.setWarrantType(copyrightChecked ? 1 : 0);
        // files and cloudPaths are parallel lists filled in the same order (composition, then sung
        // file), so index i of one matches index i of the other in multiUpload. With applyType 4
        // and both files picked, each list holds two entries.
        List<String> files = new ArrayList<>();
        List<String> cloudPaths = new ArrayList<>();
        //作曲声音
        if (FileUtils.isLocalFile(compositionPath)) {
            files.add(compositionPath);
            String outFileName = FileUtils.getFileName(compositionPath);
            // The object path is generated and written into the request before any upload starts.
            // createContract later sends these precomputed paths, and the URL list handed to
            // onSuccess is not read.
            String aliyunPath = AliyunOSS.INS.createObject(outFileName, "applyWork", UserSession.getUserId(), 1);
            cloudPaths.add(aliyunPath);
            // The request holds the object path; the field keeps the picked file.
            request.setCompositionUrl(aliyunPath);
        }
        //唱声音
        if (FileUtils.isLocalFile(singPath)) {
            files.add(singPath);
            String outFileName = FileUtils.getFileName(singPath);
            String aliyunPath = AliyunOSS.INS.createObject(outFileName, "applyWork", UserSession.getUserId(), 2);
            cloudPaths.add(aliyunPath);
            request.setSingUrl(aliyunPath);
        }
        // The loading popup goes up before the branch so both the upload route and the direct
        // route are covered. Each outcome below dismisses it: upload failure, either branch of
        // success(), and error().
        if (loadingPopup != null) {
            loadingPopup.show();
        }
        // When neither path passed FileUtils.isLocalFile, files is empty and the request is sent
        // at once without an upload.
        if (files.size() > 0) {
            AliyunOSS.INS.multiUpload(files, cloudPaths, new AliyunOSS.MuchUploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(List<String> urls) {
                    createContract(request);
                }

                // On upload failure no request is sent and the form stays open with its inputs, so
                // the user can submit again.
                @Override
                public void onFail(ClientException request, ServiceException clientExcepion) {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    ToastUtil.showLongToast("上传失败，请稍后重试");
                }
            });
        } else {
            createContract(request);
        }
    }

    /**
     * The Call is stored in apiCall before posting so destroy() can cancel it. error() keeps the
     * base handling through super.error and then just hides the loading popup, leaving the form
     * open for another try.
     */
    private void createContract(TaskApplyRequest request) {
        apiCall = DefaultApiService.instance.taskApplyQuickCreate(request);
        ApiManager.post(apiCall, new NormalRequestCallBack<ObjectModel<TaskApplyBean>>() {
            @Override
            public void success(ObjectModel<TaskApplyBean> model) {
                // A null or empty model, or an id of 0, counts as failure. Both branches then call
                // dismiss() on this popup. Only success posts BoolIntState with the new id.
                if (model == null || model.isEmpty() || model.getData().getId() == 0) {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    ToastUtil.showToastOnMain("合同生成失败");
                } else {
                    if (loadingPopup != null) {
                        loadingPopup.dismiss();
                    }
                    EventBus.getDefault().post(new BoolIntState(true, model.getData().getId()));
                }
                dismiss();
            }

            @Override
            public void error(String erMsg) {
                super.error(erMsg);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
            }
        });
    }

    /**
     * Cancels any pending request and clears apiCall before the base teardown, then releases the
     * MusicPlayer singleton.
     */
    @Override
    public void destroy() {
        if (apiCall != null) {
            apiCall.cancel();
            apiCall = null;
        }
        super.destroy();
        MusicPlayer.getInstance().release();
    }
}
