/*
 * Collects the avatar and nickname after registration and saves them in a fixed chain. Choosing an
 * image stores its local path in avatarUrl, and typing stores the trimmed text in nickname; the
 * save button is enabled while both are non-empty. Saving shows a reusable loading popup, uploads
 * the image to OSS when avatarUrl names an existing local file, sends the avatar update, then the
 * nickname update. After that the session is updated, MainActivity is opened and this activity
 * finishes. Both Retrofit calls are kept in fields so onDestroy can cancel them.
 */
package com.nornedex.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.UserUpdateRequest;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityRegisterInfoEditBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;

import retrofit2.Call;

public class RegisterInfoEditActivity extends BaseActivity<ActivityRegisterInfoEditBinding > {
    /**
     * Non-empty from the start, so a nickname alone is enough to enable saving, and a user who
     * never picks an image submits this value as the avatar.
     */
    private String avatarUrl = "https://media.example/defAvatar/m1@3x.png";
    private String nickname;
    private LoadingPopupView loadingPopup;
    /**
     * Kept in fields only so that onDestroy can cancel calls that are still running.
     */
    private Call<BaseModel> avatarCall ;
    private Call<BaseModel> nicknameCall ;

    private void updateNickname(){
        UserUpdateRequest request = new UserUpdateRequest();
        // Sends the nickname field as it stands when the chain reaches this step, not as it was
        // when save was tapped.
        request.setNickname(nickname);
        nicknameCall =  apiService.userNicknameUpdate(request);
        ApiManager.post(nicknameCall, new NormalRequestCallBack<BaseModel>() {
            @Override
            public void error(String message) {
                super.error(message);
                // The popup and toast are touched through runOnUiThread, whatever thread the
                // callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingPopup.dismiss();
                        ToastUtil.showLongToast("上传失败，请稍后重试");
                    }
                });
            }

            @Override
            public void success(BaseModel baseModel) {
                // Stores avatarUrl as this activity holds it; after an upload that is the uploaded
                // object name.
                UserSession.updateNicknameAndAvatar(nickname,avatarUrl);
                MainActivity.start(getActivity());
                finish();
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterInfoEditActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
        // isDestroyOnDismiss(false) keeps the popup after a failure has dismissed it, so the same
        // instance can be shown again on the next save.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(getActivity())
                .dismissOnBackPressed(Boolean.TRUE)
                .isDestroyOnDismiss(false)
                .isLightNavigationBar(true)
                .asLoading("请稍后");


        binding.chooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureLauncher.pickCroppedImage(getActivity(), 1, 1, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        LocalMedia localMedia = list.get(0);
                        if (localMedia == null)return;
                        // The cropped file is used when there is one; an empty cut path falls back
                        // to the original file's real path.
                        avatarUrl = localMedia.getCutPath();
                        if (TextUtils.isEmpty(avatarUrl)){
                            // 裁剪功能未开启
                            avatarUrl =  localMedia.getRealPath();
                        }
                        ImageLoader.loadImage(getActivity(), binding.avatarImage,avatarUrl);

                        // Picking an image can only enable the button; disabling is left to the
                        // nickname watcher.
                        if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(nickname)){
                            binding.saveButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    if (editable != null){
                        nickname = editable.toString().trim();
                        // Both values are checked again here because either one can change
                        // independently of the other.
                        if (!TextUtils.isEmpty(avatarUrl) && !TextUtils.isEmpty(nickname)){
                            binding.saveButton.setEnabled(true);
                        }else{
                            binding.saveButton.setEnabled(false);
                        }

                    }else{
                        binding.saveButton.setEnabled(false);
                    }
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar is checked before the name, so with both missing only the avatar
                // toast is shown.
                if (!TextUtils.isEmpty(avatarUrl)){
                    if (!TextUtils.isEmpty(nickname)){
                        submitProfile();
                    }else{
                        ToastUtil.showToastOnMain("请输入名字");
                    }
                }else{
                    ToastUtil.showToastOnMain("请选择头像");
                }
            }
        });

    }

    /**
     * Chain: optional OSS upload, then the avatar update, then updateNickname. Every failure calls
     * loadingPopup.dismiss(), shows the same toast and stops. Success leaves via updateNickname.
     */
    private void submitProfile(){
        loadingPopup.show();
        UserUpdateRequest request = new UserUpdateRequest();
        avatarCall = apiService.userAvatarUpdate(request);
        // Example: after a pick, avatarUrl is a local crop path that exists, so this branch
        // uploads it; the untouched default value normally fails the file check and goes to the
        // else branch unchanged.
        if (!"http".equals(avatarUrl) && FileUtils.isFileExists(avatarUrl)){
            AliyunOSS oss = AliyunOSS.INS;
            // The object name is built from the file name, the "work" tag and the current user id,
            // and is set as the avatar before the upload starts.
            final String objectName = oss.createObject(TextHelper.getFileName(avatarUrl), "work", UserSession.getUserId());
            request.setAvatar(objectName);
            oss.upload(avatarUrl, objectName, new AliyunOSS.UploadListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(PutObjectResult request) {
                    ApiManager.post(avatarCall, new NormalRequestCallBack<BaseModel>() {
                        @Override
                        public void error(String message) {
                            super.error(message);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPopup.dismiss();
                                    ToastUtil.showLongToast("上传失败，请稍后重试");
                                }
                            });
                        }

                        @Override
                        public void success(BaseModel baseModel) {
                            // avatarUrl is switched to the object name only after the server has
                            // accepted it; if this call fails, avatarUrl still holds the local
                            // path, so the next save uploads the file again.
                            avatarUrl = objectName;
                            updateNickname();
                        }
                    });
                }

                @Override
                public void onFail(ClientException error, ServiceException clientException) {
                    // An upload failure stops the chain before any server call, so neither the
                    // avatar nor the nickname is sent.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingPopup.dismiss();
                            ToastUtil.showLongToast("上传失败，请稍后重试");
                        }
                    });
                }
            });

        } else {
            // A value that is not an existing local file, such as the default, is sent to the
            // server as it is, with no upload.
            request.setAvatar(avatarUrl);
            ApiManager.post(avatarCall, new NormalRequestCallBack<BaseModel>() {
                @Override
                public void error(String message) {
                    super.error(message);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingPopup.dismiss();
                            ToastUtil.showLongToast("上传失败，请稍后重试");
                        }
                    });
                }

                @Override
                public void success(BaseModel baseModel) {
                    updateNickname();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops requests that are still running once the activity is gone; a field
        // that was never assigned stays null and is skipped.
        if (avatarCall != null){
            avatarCall.cancel();
            avatarCall = null;
        }
        if (nicknameCall != null) {
            nicknameCall.cancel();
            nicknameCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityRegisterInfoEditBinding createBinding() {
        // Inflated through the activity's own layout inflater with no parent view.
        return ActivityRegisterInfoEditBinding.inflate(getLayoutInflater());
    }
}
