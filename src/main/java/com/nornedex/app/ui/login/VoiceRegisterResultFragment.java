/*
 * Shows a profile step where the user picks an avatar and a gender and then moves on to
 * MainActivity. Tapping the avatar builds a centred popup holding a one-row SelectHeadAdapter list
 * for the current isMale value. Picking an entry shows it in the avatar view; the add entry opens
 * the gallery picker, which crops, previews and uploads the chosen image through AliyunOSS and
 * stores the resulting address in head. The bottom gender popup rewrites isMale and the gender
 * label. Because of that, the gender chosen before the avatar popup opens decides which list it
 * gets.
 */
package com.nornedex.app.ui.login;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentVoiceRegisterResultBinding;
import com.nornedex.app.ui.adapter.SelectHeadAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.helper.picker.ImageLoaderEngine;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ToastUtils;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class VoiceRegisterResultFragment extends BaseFragment<FragmentVoiceRegisterResultBinding> {
    /**
     * Rebuilt on every avatar tap and kept in a field so the adapter callback inside the popup can
     * dismiss the instance currently shown.
     */
    private DropDownPopup headCommonPopupWindow;
    /**
     * Rebuilt on every gender tap; the option click handlers dismiss it through this field.
     */
    private DropDownPopup genderCommonPopupWindow;
    /**
     * Shared between the gender popup, which writes it, and the avatar popup, which reads it once
     * when its adapter is created.
     */
    private boolean isMale;
    /**
     * Assigned only in the upload success callback, as a fixed prefix plus the uploaded object
     * name; stays null until an upload succeeds.
     */
    private String head;

    public static VoiceRegisterResultFragment newInstance() {
        return new VoiceRegisterResultFragment();
    }

    @Override
    protected FragmentVoiceRegisterResultBinding createBinding(ViewGroup container) {
        // Inflates with the fragment's own inflater and ignores container, so the binding is not
        // attached to a parent here.
        return FragmentVoiceRegisterResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Default before any gender choice, so an avatar popup opened first gets an adapter
        // created with true.
        isMale = true;

        binding.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on each click, so the adapter below sees the isMale value
                // current at that moment rather than the one from an earlier tap.
                headCommonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                        .setContentResId(R.layout.item_dialog_head)
                        .setDimAmount(0.5f)
                        .setOutsideTouchable(true)
                        .setAnimationStyle(0)//动画
                        .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                            @Override
                            public void onShow(View view, int layoutResId) {
                                RecyclerView re_head = view.findViewById(R.id.re_head);
                                // One span in horizontal orientation gives a single row of avatars
                                // that scrolls sideways.
                                re_head.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                                // isMale is read here, when the popup's content is shown; changing
                                // gender later does not update an adapter that is already open.
                                SelectHeadAdapter adapter = new SelectHeadAdapter(isMale);

                                adapter.setListener(new SelectHeadAdapter.OnHeadSelectListener() {
                                    @Override
                                    public void onAvatarSelected(String imgPath, boolean same, int pos) {
                                        // Loads the chosen image into the avatar view with the
                                        // default avatar as placeholder; head is not changed on
                                        // this path.
                                        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.ivUserHead, imgPath, R.drawable.the_default_avatar);
                                        headCommonPopupWindow.dismiss();

                                    }

                                    @Override
                                    public void onAddClick(boolean same) {
                                        // Opens the gallery picker without dismissing the avatar
                                        // popup, so it stays on screen behind the picker.
                                        selectHead();
                                    }

                                });
                                re_head.setAdapter(adapter);
                            }
                        }).setOffset(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();

                // The popup is anchored to the window's decor view so Gravity.CENTER centres it on
                // the whole window; it is shown only while an activity is attached.
                if (getActivity() != null) {
                    headCommonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                }
            }


        });
        binding.ivGenderEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-width content shown at the bottom of the window with its own animation
                // style, unlike the avatar popup, which uses style 0 and is centred.
                genderCommonPopupWindow = new DropDownPopup.PopupBuilder(getActivity())
                        .setContentResId(R.layout.dialog_select_gender)
                        .setDimAmount(0.5f)
                        .setOutsideTouchable(true)
                        .setAnimationStyle(R.style.popupwindow)
                        .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                            @Override
                            public void onShow(View view, int layoutResId) {
                                TextView tv_female = view.findViewById(R.id.tv_female);
                                TextView tv_male = view.findViewById(R.id.tv_male);

                                tv_female.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label is copied from the tapped option's own text,
                                        // so the wording shown comes from the dialog layout, not
                                        // from this class.
                                        isMale = false;
                                        binding.tvGender.setText(tv_female.getText().toString());
                                        genderCommonPopupWindow.dismiss();
                                    }
                                });

                                tv_male.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Setting true here also switches the next avatar popup
                                        // back to the list for true.
                                        isMale = true;
                                        binding.tvGender.setText(tv_male.getText().toString());
                                        genderCommonPopupWindow.dismiss();
                                    }
                                });


                            }

                        }).setOffset(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT)
                        .create();
                if (getActivity() != null) {
                    genderCommonPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                }
            }


        });

        binding.ivEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with no extras; neither the chosen avatar, head nor isMale
                // is passed along by this intent.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showTagByResult(String result) {
    }

    /**
     * Configures a single-selection, images-only gallery with the camera entry off, free-style
     * cropping fixed at a 1:1 ratio and a 750 by 750 crop output. The result comes back
     * asynchronously through the listener.
     */
    private void selectHead() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(ImageLoaderEngine.getInstance())
                .isCamera(false)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .withAspectRatio(1, 1)
                .selectionMode(PictureConfig.SINGLE)//单选.PictureConfig.SINGLE ; 多选.PictureConfig.MULTIPLE
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
                .cropImageWideHigh(750, 750)
                .withAspectRatio(1, 1)
                .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty selection returns without touching the preview or
                        // starting an upload.
                        if (result == null || result.size() <= 0) {
                            return;
                        } else {

                            // Only the first item is used, which matches single selection mode;
                            // its file name feeds the object name built below.
                            LocalMedia media = result.get(0);
                            // Path order is the compressed path first, then the crop path. If both
                            // are empty, API 29 and above (SDK_INT > P, which is 28) use the
                            // Android Q copy path.
                            String path = result.get(0).getCompressPath();//压缩过的图片路径
                            if (TextUtils.isEmpty(path)) {
                                path = result.get(0).getCutPath();//获取裁剪路径
                                // On API 28 or lower, if both the compressed and crop paths are
                                // empty, path stays empty and is still handed to the loader and
                                // the upload.
                                if (TextUtils.isEmpty(path) && Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                    path = result.get(0).getAndroidQToPath();
                                }
                            }
                            // The local preview is shown before the upload starts and is not
                            // reverted if the upload fails.
                            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.ivUserHead, path, R.drawable.the_default_avatar);

                            // Object name is built from the picked file's name, the "cover" label
                            // and the current user id; the same name is later appended to the
                            // prefix to form head.
                            String fileName = AliyunOSS.INS.createObject(media.getFileName(), "cover", UserStatus.getUserId());
                            AliyunOSS.INS.upload(path, fileName, new AliyunOSS.UploadListener() {
                                @Override
                                public void onStart() {
                                    // The cast requires the host activity to be an
                                    // AppCompatActivity; the wait dialog stays up until success or
                                    // failure dismisses it.
                                    WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                                }

                                @Override
                                public void onSuccess(PutObjectResult result) {
                                    WaitDialog.dismiss();
                                    // Only the success path assigns head, so after a failure it
                                    // keeps whatever value an earlier successful upload left.
                                    head = "http://media-bucket.example/" + fileName;
                                    Log.e("dd", "onSuccess: http://media-bucket.example/" + fileName + fileName);
                                }

                                @Override
                                public void onFail(ClientException clientException, ServiceException serviceException) {
                                    // The failure toast is shown before the wait dialog is
                                    // dismissed; head and the preview are left unchanged.
                                    ToastUtils.showLong("上传失败，请稍后重试");
                                    Log.e("dd", "onSuccess: " + "失败");
                                    WaitDialog.dismiss();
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
     * Shows the first count of the five attraction icons and hides the rest; for example, count 3
     * leaves icons 1 to 3 visible and 4 to 5 gone. Zero hides all five, while 5, any larger value
     * and any negative value fall to default and show all five.
     */
    private void showLoveByCount(int count) {
        switch (count) {
            case 0:
                binding.ivAttraction1.setVisibility(View.GONE);
                binding.ivAttraction2.setVisibility(View.GONE);
                binding.ivAttraction3.setVisibility(View.GONE);
                binding.ivAttraction4.setVisibility(View.GONE);
                binding.ivAttraction5.setVisibility(View.GONE);
                break;
            case 1:
                binding.ivAttraction1.setVisibility(View.VISIBLE);
                binding.ivAttraction2.setVisibility(View.GONE);
                binding.ivAttraction3.setVisibility(View.GONE);
                binding.ivAttraction4.setVisibility(View.GONE);
                binding.ivAttraction5.setVisibility(View.GONE);
                break;
            case 2:
                binding.ivAttraction1.setVisibility(View.VISIBLE);
                binding.ivAttraction2.setVisibility(View.VISIBLE);
                binding.ivAttraction3.setVisibility(View.GONE);
                binding.ivAttraction4.setVisibility(View.GONE);
                binding.ivAttraction5.setVisibility(View.GONE);
                break;
            case 3:
                binding.ivAttraction1.setVisibility(View.VISIBLE);
                binding.ivAttraction2.setVisibility(View.VISIBLE);
                binding.ivAttraction3.setVisibility(View.VISIBLE);
                binding.ivAttraction4.setVisibility(View.GONE);
                binding.ivAttraction5.setVisibility(View.GONE);
                break;
            case 4:
                binding.ivAttraction1.setVisibility(View.VISIBLE);
                binding.ivAttraction2.setVisibility(View.VISIBLE);
                binding.ivAttraction3.setVisibility(View.VISIBLE);
                binding.ivAttraction4.setVisibility(View.VISIBLE);
                binding.ivAttraction5.setVisibility(View.GONE);
                break;
            default:
                binding.ivAttraction1.setVisibility(View.VISIBLE);
                binding.ivAttraction2.setVisibility(View.VISIBLE);
                binding.ivAttraction3.setVisibility(View.VISIBLE);
                binding.ivAttraction4.setVisibility(View.VISIBLE);
                binding.ivAttraction5.setVisibility(View.VISIBLE);
                break;
        }
    }
}
