/*
 * Lets the signed-in user edit their profile: avatar, nickname, introduction, tags and voice card.
 * initData fetches the user through UserManager, falling back to the cached user on a null result
 * or an error, and refreshUserViews paints the screen from the shared currentUser field. Each edit
 * posts a request through ApiManager; on success it writes the new value into currentUser and
 * pushes the whole profile back with UserManager.updateProfile. Two EventBus handlers change the
 * profile from outside: an EmptyHolder event reloads the cached user, and a TimedValue event
 * carries a sound label to save. Each pending update call is kept in a field so that onDestroy can
 * cancel it.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.UserUpdateRequest;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityMyMessageEditBinding;
import com.nornedex.app.event.EmptyHolder;
import com.nornedex.app.event.TimedValue;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.popup.InputMessagePopup;
import com.nornedex.app.widget.popup.SoundRecordPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyMessageEditActivity extends BaseActivity<ActivityMyMessageEditBinding> {
    /**
     * Each update call is stored so onDestroy can cancel it. A new edit of the same kind
     * overwrites the field, so only the latest call of each kind gets cancelled.
     */
    private Call<BaseModel> avatarUpdateCall;
    private Call<BaseModel> nicknameUpdateCall;
    private Call<BaseModel> introduceUpdateCall;
    private Call<BaseModel> soundUpdateCall;
    /**
     * Null until initData's callback sets it; refreshUserViews does nothing while it is null.
     */
    private User currentUser;

    /**
     * Opens a text input popup. The popup closes only on valid input, so an invalid entry leaves
     * it open and shows a toast.
     */
    private void showNicknameEditPopup() {
        InputMessagePopup.showPopup(
                getActivity(),
                new InputMessagePopup(getActivity()).
                        setButtonText("保存").
                        setHint("请输入不超过8个字的昵称").
                        setListener(new InputMessagePopup.OnSendListener() {
                            @Override
                            public void onSend(final InputMessagePopup popup, final String text) {
                                // Valid means non-blank with a trimmed length of at most 8. For
                                // example, "  abc  " passes with a trimmed length of 3, but the
                                // untrimmed text, spaces included, is what gets sent, stored and
                                // shown.
                                if (!TextUtils.isEmpty(text)
                                        && !TextUtils.isEmpty(text.trim())
                                        && text.trim().length() <= 8) {
                                    popup.dismiss();
                                    UserUpdateRequest request = new UserUpdateRequest();
                                    request.setNickname(text);
                                    nicknameUpdateCall = apiService.userNicknameUpdate(request);
                                    ApiManager.post(nicknameUpdateCall, new LoadingRequestCallBack<BaseModel>(getActivity()) {
                                        @Override
                                        public void success(BaseModel data) {
                                            // The local copy is patched only when a user has been
                                            // loaded. updateProfile takes all five fields, so the
                                            // unchanged ones are passed straight from currentUser.
                                            if (currentUser != null) {
                                                currentUser.setNickName(text);
                                                UserManager.getInstance().updateProfile(
                                                        currentUser.getNickName(),
                                                        currentUser.getHeadImgUrl(),
                                                        currentUser.getMoments(),
                                                        currentUser.getIntroduction(),
                                                        currentUser.getSound()
                                                );
                                            }
                                            // binding is checked before use because this runs only
                                            // after the network round-trip.
                                            if (binding != null) {
                                                binding.tvUserName.setText(text);
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtil.showToastOnMain("请输入不超过8个字的昵称");
                                }
                            }
                        }));
    }

    private void showIntroduceEditPopup() {
        InputMessagePopup.showPopup(
                getActivity(),
                new InputMessagePopup(getActivity()).
                        setButtonText("保存").
                        setHint("请输入简介").
                        setListener(new InputMessagePopup.OnSendListener() {
                            @Override
                            public void onSend(final InputMessagePopup popup, final String text) {
                                // Same checks as the nickname popup but with a trimmed limit of 30
                                // characters, which the toast below names.
                                if (!TextUtils.isEmpty(text)
                                        && !TextUtils.isEmpty(text.trim())
                                        && text.trim().length() <= 30) {
                                    popup.dismiss();
                                    UserUpdateRequest request = new UserUpdateRequest();
                                    request.setIntroduce(text);
                                    introduceUpdateCall = apiService.userIntroduceUpdate(request);
                                    ApiManager.post(introduceUpdateCall, new LoadingRequestCallBack<BaseModel>(getActivity()) {
                                        @Override
                                        public void success(BaseModel data) {
                                            if (currentUser != null) {
                                                currentUser.setIntroduction(text);
                                                UserManager.getInstance().updateProfile(
                                                        currentUser.getNickName(),
                                                        currentUser.getHeadImgUrl(),
                                                        currentUser.getMoments(),
                                                        currentUser.getIntroduction(),
                                                        currentUser.getSound()
                                                );
                                            }
                                            if (binding != null) {
                                                binding.tvUserIntro.setText(text);
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtil.showToastOnMain("请输入不超过30个字的简介");
                                }
                            }
                        }));
    }

    private void openTagEdit() {
        // Passes the tags as an array, or null when there is no user or no tag list.
        List<String> tags = currentUser == null ? null : currentUser.getUserTags();
        MyEditTagActivity.start(getActivity(), tags == null ? null : tags.toArray(new String[0]));
    }

    private void showSoundRecordPopup() {
        // Only opens the recorder, passing it 15000; nothing in this method stores a result.
        SoundRecordPopup.show(getActivity(), 15000);
    }

    /**
     * Starts the screen with no extras; everything it shows comes from UserManager.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyMessageEditActivity.class);
        context.startActivity(intent);
    }

    /**
     * Picks an image cropped to a 1:1 aspect, previews it from the local file, uploads it to OSS,
     * and only after a successful upload sends the object name to the server.
     */
    private void pickAvatar() {
        PictureLauncher.pickCroppedImage(getActivity(), 1, 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    // 图片选择结果回调
                    String path = result.get(0).getCutPath();
                    if (TextUtils.isEmpty(path)) {
                        path = result.get(0).getRealPath();
                    }

                    ImageLoader.loadImage(getActivity(), binding.ivUserHead, path);
                    UserUpdateRequest request = new UserUpdateRequest();
                    // The object name is built before the upload so that the OSS upload and the
                    // server request use the same name. The call is created now but posted only
                    // from onSuccess.
                    String objectName = AliyunOSS.INS.createObject(TextHelper.getFileName(path), "work", UserSession.getUserId());
                    request.setAvatar(objectName);
                    final Call<BaseModel> avatarCall = apiService.userAvatarUpdate(request);
                    // The field copy lets onDestroy cancel the call; the final local copy is the
                    // one the upload listener posts.
                    avatarUpdateCall = avatarCall;
                    // 开始上传阿里云
                    AliyunOSS.INS.upload(path, objectName, new AliyunOSS.UploadListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(PutObjectResult result) {
                            // 提交后台
                            ApiManager.post(avatarCall, new NormalRequestCallBack<BaseModel>() {
                                @Override
                                public void success(BaseModel data) {
                                    if (currentUser != null) {
                                        // The OSS object name, not a full address, is stored as
                                        // the head image value.
                                        currentUser.setHeadImgUrl(objectName);
                                        UserManager.getInstance().updateProfile(
                                                currentUser.getNickName(),
                                                currentUser.getHeadImgUrl(),
                                                currentUser.getMoments(),
                                                currentUser.getIntroduction(),
                                                currentUser.getSound()
                                        );
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFail(ClientException request, ServiceException serviceException) {
                            // No server request is made when the upload fails; the user only sees
                            // a toast.
                            ToastUtil.showLongToast("上传失败，请稍后重试");
                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Called after each load or reload. It returns early while no user is known, and the
     * placeholder drawable stands in for the avatar image.
     */
    private void refreshUserViews() {
        if (currentUser == null) {
            return;
        }
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.ivUserHead, currentUser.getHeadImgUrl(), R.drawable.ic_default_avatar);
        binding.tvUserName.setText(currentUser.getNickName());
        binding.tvUserIntro.setText(currentUser.getIntroduction());
        List<String> tags = currentUser.getUserTags();
        // Tags are joined with "、", e.g. ["a","b","c"] becomes "a、b、c". With no tags, tvTag
        // keeps whatever it already showed.
        if (tags != null && tags.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tags.size(); i++) {
                sb.append(tags.get(i));
                if (i < tags.size() - 1) {
                    sb.append("、");
                }
            }
            binding.tvTag.setText(sb);
        }
        // The stored sound value goes to the player as-is, whereas onSoundRecordEvent adds a host
        // prefix.
        binding.audioPlayer.setDataAndTime(currentUser.getSound());
    }

    @Override
    protected ActivityMyMessageEditBinding createBinding() {
        return ActivityMyMessageEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only action 2 closes the screen; other title bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Each row opens its own editor: avatar picker, nickname popup, introduction popup, tag
        // screen and voice recorder.
        binding.layoutUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatar();
            }
        });

        binding.layoutUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNicknameEditPopup();
            }
        });

        binding.layoutUserIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntroduceEditPopup();
            }
        });

        binding.layoutTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTagEdit();
            }
        });

        binding.layoutVoiceCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSoundRecordPopup();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The views are refreshed on both paths. A null user or an error falls back to
        // UserManager's current user, which may itself be null, in which case refreshUserViews
        // does nothing.
        UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
            @Override
            public void onSuccess(User user) {
                if (user == null) {
                    currentUser = UserManager.getInstance().getCurrentUser();
                } else {
                    currentUser = user;
                }
                refreshUserViews();
            }

            @Override
            public void onError(String error) {
                currentUser = UserManager.getInstance().getCurrentUser();
                refreshUserViews();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each pending call is cancelled and its field nulled before the base teardown runs. The
        // OSS upload in pickAvatar is not tracked here.
        if (avatarUpdateCall != null) {
            avatarUpdateCall.cancel();
            avatarUpdateCall = null;
        }
        if (nicknameUpdateCall != null) {
            nicknameUpdateCall.cancel();
            nicknameUpdateCall = null;
        }
        if (introduceUpdateCall != null) {
            introduceUpdateCall.cancel();
            introduceUpdateCall = null;
        }
        if (soundUpdateCall != null) {
            soundUpdateCall.cancel();
            soundUpdateCall = null;
        }
        super.onDestroy();
    }

    /**
     * Reloads currentUser from UserManager and repaints. The event is dropped when
     * ClickUtils.isFastClick reports true, or when the holder is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMineInfoRefresh(EmptyHolder holder) {
        if (ClickUtils.isFastClick()) return;
        if (holder == null) {
            return;
        }
        currentUser = UserManager.getInstance().getCurrentUser();
        refreshUserViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSoundRecordEvent(TimedValue value) {
        if (value == null) {
            return;
        }
        UserUpdateRequest request = new UserUpdateRequest();
        // The event label is the sound value sent to the server. The same label is stored locally;
        // the audio player gets its address on the media host.
        request.setSound(value.getLabel());
        soundUpdateCall = apiService.userSoundUpdate(request);
        ApiManager.post(soundUpdateCall, new LoadingRequestCallBack<BaseModel>(getActivity()) {
            @Override
            public void success(BaseModel data) {
                currentUser.setSound(value.getLabel());
                UserManager.getInstance().updateProfile(
                        currentUser.getNickName(),
                        currentUser.getHeadImgUrl(),
                        currentUser.getMoments(),
                        currentUser.getIntroduction(),
                        currentUser.getSound()
                );
                if (binding != null) {
                    binding.audioPlayer.setDataAndTime("http://media.example/" + value.getLabel());
                }
            }
        });
    }
}
