/*
 * Collects a song work's name, its lyric, composition and singing credits, lyric text, two audio
 * files and two images, then uploads the local files to OSS and publishes the work. initViews
 * wires every pick, preview, delete, toggle and agreement control so that each writes into the
 * activity's fields. submit reads those fields and validates them in a fixed order. It then swaps
 * each local path for an OSS object name, and publishWork sends the request only after multiUpload
 * reports success. On success the screen closes and the new work's contract detail opens; onResume
 * repeats the identity check each time the screen returns, and onDestroy cancels a pending publish
 * call.
 */
package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.bean.WorkQuickPublishRequest;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityWorkQuickCreateBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.widget.SwitchButton;
import com.nornedex.app.widget.popup.TaskCreateLyricInputPopup;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class WorkQuickCreateActivity extends BaseActivity<ActivityWorkQuickCreateBinding> {
    /**
     * Flipped by layoutCheck and starts false, so submit refuses until the user ticks the
     * agreement on this instance of the screen.
     */
    private boolean agreed = false;
    /**
     * Sent unchanged in the request; only switchPromise changes it, setting 1 when checked and 0
     * otherwise.
     */
    private int originalGuarantee = 1;
    /**
     * Same scheme as originalGuarantee, driven by switchWarrant: 1 when checked, 0 otherwise.
     */
    private int warrantType = 1;
    /**
     * Holds whatever the lyric popup returned and goes into the request as it is; unlike the four
     * fields below it is never uploaded.
     */
    private String lyricUrl;
    /**
     * This and the next three fields are null until picked, become a local path after picking and
     * an empty string after deletion, and become an OSS object name once submit rewrites them.
     */
    private String compositionUrl;
    private String singUrl;
    private String coverImage;
    private String backgroundImage;
    /**
     * Kept so onDestroy can cancel a publish request that is still running.
     */
    private Call<ObjectModel<Work>> publishCall;
    /**
     * Built in initViews, so submit must not run before it; submit shows it, and the upload
     * failure, publish success and publish error paths each dismiss it.
     */
    private LoadingPopupView loadingPopup;

    public static void start(Context context) {
        Intent intent = new Intent(context, WorkQuickCreateActivity.class);
        context.startActivity(intent);
    }

    /**
     * When checkCertify reports false the activity finishes, so the form cannot stay open for a
     * user who declines certification.
     */
    private void showAuthDialog() {
        UserManager.getInstance().checkCertify(this, "您未完成身份认证，不能发布作品哦，现在去认证吗？", new UserManager.BooleanCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    finish();
                }
            }
        });
    }

    /**
     * Stores the call in publishCall before posting it, which lets onDestroy cancel it.
     */
    private void publishWork(WorkQuickPublishRequest request) {
        publishCall = apiService.workQuickCreate(request);
        ApiManager.post(publishCall, new NormalRequestCallBack<ObjectModel<Work>>() {
            @Override
            public void success(ObjectModel<Work> responseObj) {
                loadingPopup.dismiss();
                ToastUtil.showToastOnMain("发布成功");
                finish();
                // The contract id is read from the response data and passed with source value 1;
                // finish() only schedules closing, so this activity still works as the context for
                // the new screen.
                MyContractDetailActivity.startWithSource(getActivity(), responseObj.getData().getContractId(), 1);
            }

            @Override
            public void error(String s) {
                // Runs the base callback's error handling before hiding the loader, leaving the
                // form open for another tap.
                super.error(s);
                loadingPopup.dismiss();
            }
        });
    }

    /**
     * Each check shows a toast and returns at the first failure, so nothing is uploaded or sent
     * unless every field passes.
     */
    private void submit() {
        boolean agreed = this.agreed;
        if (!agreed) {
            ToastUtil.showToastOnMain("请勾选同意相关协议！");
            return;
        }
        // Trimming makes a name of only spaces count as empty.
        String workName = binding.etWorkName.getEditableText().toString().trim();
        if (TextUtils.isEmpty(workName)) {
            ToastUtil.showToastOnMain("请输入作品名字");
            return;
        }

        String lyricAuthor = binding.etLyricAuthor.getEditableText().toString().trim();
        if (TextUtils.isEmpty(lyricAuthor)) {
            ToastUtil.showToastOnMain("请输入作词人");
            return;
        }

        String compositionAuthor = binding.etCompositionAuthor.getEditableText().toString().trim();
        if (TextUtils.isEmpty(compositionAuthor)) {
            ToastUtil.showToastOnMain("请输入作曲人");
            return;
        }

        String singAuthor = binding.etSingAuthor.getEditableText().toString().trim();
        if (TextUtils.isEmpty(singAuthor)) {
            ToastUtil.showToastOnMain("请输入演唱人");
            return;
        }

        // The lyric is required but only tested for emptiness.
        if (TextUtils.isEmpty(lyricUrl)) {
            ToastUtil.showToastOnMain("请上传词");
            return;
        }

        if (TextUtils.isEmpty(compositionUrl)) {
            ToastUtil.showToastOnMain("请上传曲");
            return;
        }

        if (TextUtils.isEmpty(singUrl)) {
            ToastUtil.showToastOnMain("请上传唱");
            return;
        }

        if (TextUtils.isEmpty(coverImage)) {
            ToastUtil.showToastOnMain("请上传作品背景图");
            return;
        }

        if (TextUtils.isEmpty(backgroundImage)) {
            ToastUtil.showToastOnMain("请上传曲/工程背景图");
            return;
        }

        // Local files are replaced by their OSS object names and uploaded before publishing; a
        // failed upload puts the picked files back so that a retry uploads them again.
        final String[] picked = {compositionUrl, singUrl, coverImage, backgroundImage};
        // Both lists are filled in step, so each local path sits at the same index as the object
        // name it is uploaded under.
        List<String> pendingFilePaths = new ArrayList<>();
        List<String> objectNames = new ArrayList<>();
        // A value for which FileUtils.isLocalFile is false is left as it is and added to neither
        // list.
        if (!TextUtils.isEmpty(compositionUrl) && FileUtils.isLocalFile(compositionUrl)) {
            pendingFilePaths.add(compositionUrl);
            // The slot number passed is 1 to 4 in the order composition, sing, cover, background;
            // with all four local, both lists end with four entries in that order and every field
            // holds an object name.
            compositionUrl = AliyunOSS.INS.createObject(FileUtils.getFileName(compositionUrl), "workCreate", UserSession.getUserId(), 1);
            objectNames.add(compositionUrl);
        }
        if (!TextUtils.isEmpty(singUrl) && FileUtils.isLocalFile(singUrl)) {
            pendingFilePaths.add(singUrl);
            singUrl = AliyunOSS.INS.createObject(FileUtils.getFileName(singUrl), "workCreate", UserSession.getUserId(), 2);
            objectNames.add(singUrl);
        }
        // The emptiness test is absent here, but the validation above has already returned when
        // coverImage is empty.
        if (FileUtils.isLocalFile(coverImage)) {
            pendingFilePaths.add(coverImage);
            coverImage = AliyunOSS.INS.createObject(FileUtils.getFileName(coverImage), "workCreate", UserSession.getUserId(), 3);
            objectNames.add(coverImage);
        }
        if (!TextUtils.isEmpty(backgroundImage) && FileUtils.isLocalFile(backgroundImage)) {
            pendingFilePaths.add(backgroundImage);
            backgroundImage = AliyunOSS.INS.createObject(FileUtils.getFileName(backgroundImage), "workCreate", UserSession.getUserId(), 4);
            objectNames.add(backgroundImage);
        }

        // Built from the already rewritten fields, so it holds object names by the time onSuccess
        // sends it.
        WorkQuickPublishRequest request = new WorkQuickPublishRequest();
        request.setName(workName);
        request.setLyricAuthor(lyricAuthor);
        request.setCompositionAuthor(compositionAuthor);
        request.setSingAuthor(singAuthor);
        request.setLyricUrl(lyricUrl);
        request.setCompositionUrl(compositionUrl);
        request.setSingUrl(singUrl);
        request.setCoverImage(coverImage);
        request.setBackgroundImage(backgroundImage);
        request.setOriginalGuarantee(originalGuarantee);
        request.setWarrantType(warrantType);
        // Shown before the upload begins and kept up through publishing.
        loadingPopup.show();
        AliyunOSS.INS.multiUpload(pendingFilePaths, objectNames, new AliyunOSS.MuchUploadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> list) {
                // The returned list is ignored; the request was filled in before the upload.
                publishWork(request);
            }

            @Override
            public void onFail(ClientException request, ServiceException result) {
                // Only the four uploaded fields are restored; lyricUrl was never rewritten.
                compositionUrl = picked[0]; singUrl = picked[1]; coverImage = picked[2]; backgroundImage = picked[3];
                ToastUtil.showLongToast("上传失败，请稍后重试");
                loadingPopup.dismiss();
            }
        });
    }

    @Override
    protected ActivityWorkQuickCreateBinding createBinding() {
        return ActivityWorkQuickCreateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Not dismissed by the back button and not destroyed on dismiss, so the same instance can
        // be shown again on each submit.
        loadingPopup = new com.lxj.xpopup.XPopup.Builder(this).dismissOnBackPressed(false).isDestroyOnDismiss(false).isLightNavigationBar(true).asLoading();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action value 2 is handled, by calling onBackPressed; every other title-bar
                // action does nothing.
                switch (action) {
                    case 2:
                        onBackPressed();
                        break;
                }
            }
        });

        binding.ivAddLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current lyricUrl is passed in so the popup opens with the earlier text. An
                // empty result resets the field to an empty string and the icon to the add image,
                // and any other result switches the icon to the edit image.
                TaskCreateLyricInputPopup.show(getActivity(), lyricUrl, new TaskCreateLyricInputPopup.LyricCallback() {
                    @Override
                    public void onConfirm(String result) {
                        if (TextUtils.isEmpty(result)) {
                            lyricUrl = "";
                            binding.ivAddLyric.setImageResource(R.drawable.ic_task_create_add);
                        } else {
                            binding.ivAddLyric.setImageResource(R.drawable.ic_userinfo_edit);
                            lyricUrl = result;
                        }
                    }
                });
            }
        });

        binding.ivAddComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first picked item is used; a null or empty result, or a cancel, leaves
                // the previous file and views untouched.
                PictureLauncher.pickAudio(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            LocalMedia localMedia = result.get(0);
                            // Storing the real path lets submit see it as a local file and upload
                            // it.
                            compositionUrl = localMedia.getRealPath();
                            binding.layoutComposition.setVisibility(View.VISIBLE);
                            binding.tvCompositionName.setText(localMedia.getFileName());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.ivCompositionPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays whatever compositionUrl holds at the time of the tap.
                MusicPlayer.getInstance().play(binding.ivCompositionPlay, null, compositionUrl, null);
            }
        });

        binding.ivDelComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutComposition.setVisibility(View.GONE);
                // An empty string makes submit stop at the composition check until a new file is
                // picked.
                compositionUrl = "";
            }
        });

        binding.ivAddSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureLauncher.pickAudio(getActivity(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            LocalMedia localMedia = result.get(0);
                            // Same handling as the composition picker, writing singUrl and the
                            // sing row instead.
                            singUrl = localMedia.getRealPath();
                            binding.layoutSing.setVisibility(View.VISIBLE);
                            binding.tvSingName.setText(localMedia.getFileName());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.ivSingPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.getInstance().play(binding.ivSingPlay, null, singUrl, null);
            }
        });

        binding.ivDelSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutSing.setVisibility(View.GONE);
                // Clearing singUrl makes submit stop at the singing check.
                singUrl = "";
            }
        });

        binding.ivWorkBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only result.get(0) is kept as the cover image.
                PictureLauncher.pickImagesWithSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            LocalMedia localMedia = result.get(0);
                            coverImage = localMedia.getRealPath();
                            // The local path is previewed directly, and the mask and delete button
                            // appear so the picked image can be removed.
                            ImageLoader.loadImage(getActivity(), binding.ivWorkBg, coverImage);
                            binding.viewWorkBgMask.setVisibility(View.VISIBLE);
                            binding.ivWorkBgDel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.ivWorkBgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to an empty string and the add placeholder returns this slot to its
                // unpicked state, so submit again asks for a cover image.
                coverImage = "";
                ImageLoader.loadResourceImage(getActivity(), binding.ivWorkBg, R.drawable.ic_task_create_img_add);
                binding.viewWorkBgMask.setVisibility(View.GONE);
                binding.ivWorkBgDel.setVisibility(View.GONE);
            }
        });

        binding.ivCompositionBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureLauncher.pickImagesWithSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() != 0) {
                            LocalMedia localMedia = result.get(0);
                            // Same flow as the cover image, writing backgroundImage and the second
                            // image slot.
                            backgroundImage = localMedia.getRealPath();
                            ImageLoader.loadImage(getActivity(), binding.ivCompositionBg, backgroundImage);
                            binding.viewCompositionBgMask.setVisibility(View.VISIBLE);
                            binding.ivCompositionBgDel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        binding.ivCompositionBgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing backgroundImage makes submit stop at its check until another image is
                // picked.
                backgroundImage = "";
                ImageLoader.loadResourceImage(getActivity(), binding.ivCompositionBg, R.drawable.ic_task_create_img_add);
                binding.viewCompositionBgMask.setVisibility(View.GONE);
                binding.ivCompositionBgDel.setVisibility(View.GONE);
            }
        });

        binding.switchPromise.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The label text follows the switch on every change.
                originalGuarantee = isChecked ? 1 : 0;
                binding.tvPromise.setText(isChecked ? "个人" : "多人");
            }
        });

        binding.switchWarrant.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Same 1 or 0 mapping as the promise switch, with its own label.
                warrantType = isChecked ? 1 : 0;
                binding.tvWarrant.setText(isChecked ? "独家" : "非独家");
            }
        });

        binding.layoutCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkmark's visibility always follows the new value, so what is shown
                // matches what submit reads.
                agreed = !agreed;
                if (agreed) {
                    binding.ivChecked.setVisibility(View.VISIBLE);
                } else {
                    binding.ivChecked.setVisibility(View.GONE);
                }
            }
        });

        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address is the concatenation of two AppConfig2 values.
                NornedexWebActivity.start(getActivity(), AppConfig2.userAgreementUrl + AppConfig2.uploadPath);
            }
        });

        binding.btnPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation, uploading and publishing start from this single button.
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the publish request is tracked and cancelled here; the upload started by
        // multiUpload is not held by this activity.
        if (publishCall != null) {
            publishCall.cancel();
            publishCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super.onResume, so the check runs again each time the screen comes back,
        // for example on returning from the certification flow.
        showAuthDialog();
    }
}
