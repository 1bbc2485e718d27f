/*
 * Collects passport verification data (name, document number, front and data-page images, expiry
 * date) and submits it as a UserCertify. initData first loads any existing record of id type 2 and
 * pre-fills the form. It keeps that record in certifyInfo so its status can block editing and
 * resubmission. A picked image is previewed at once and uploaded to Aliyun OSS, and only a
 * successful upload stores the object key in frontImg or backImg. The title-bar submit action
 * checks those keys, validDate and the text fields, then posts through submitCertify.
 */
package com.nornedex.app.ui.mine;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityPassportBinding;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.view.PickTimeView;
import com.nornedex.app.widget.SwitchButton;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PassportActivity extends BaseActivity<ActivityPassportBinding> {
    /**
     * Rebuilt on every showDatePicker call; the confirm and cancel handlers dismiss whichever
     * popup is current at that moment.
     */
    private DropDownPopup datePopup;
    /**
     * Created in initData; showDatePicker formats through it, so the picker must not open before
     * initData has run.
     */
    private SimpleDateFormat dateFormat;
    private UserCertify certifyInfo;
    /**
     * Empty means no front image. It is filled from the loaded record or by a successful upload,
     * and the submit check rejects the empty value.
     */
    private String frontImg = "";
    /**
     * Same rule as frontImg, for the data-page image.
     */
    private String backImg = "";
    /**
     * Holds a yyyy-MM-dd string or stays empty. The picker's confirm, the loaded record or the
     * long-term switch set it, and turning that switch off clears it.
     */
    private String validDate = "";

    @Override
    protected ActivityPassportBinding createBinding() {
        return ActivityPassportBinding.inflate(getLayoutInflater());
    }


    /**
     * Copies the view's current layout params into RelativeLayout params and sets 20dp left and
     * right margins, so the image must sit in a RelativeLayout. The margins are set, not added, so
     * the repeated calls after each image load keep 20dp rather than growing.
     */
    private void applyMargins(ImageView imageView) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        RelativeLayout.LayoutParams sideParams = new RelativeLayout.LayoutParams(lp);
        sideParams.setMargins(SizeUtils.dp2px(getActivity(), 20.0f), 0, SizeUtils.dp2px(getActivity(), 20.0f), 0);
        imageView.setLayoutParams(sideParams);
    }

    public void showDatePicker() {
        // Builds a new popup on each call. The picker and its buttons are wired in onShow, because
        // the content view exists only then.
        datePopup = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.popup_select_date)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View view, int layoutResId) {
                        PickTimeView timePicker = view.findViewById(R.id.date_picker);
                        timePicker.setViewType(1);
                        timePicker.setTimeMillis(System.currentTimeMillis());
                        // The wheel starts at today, so confirming without scrolling gives
                        // today's date. validDate changes only when the user confirms.
                        final String[] pickedDate = { dateFormat.format(new Date()) };
                        // The one-element array lets the anonymous listener overwrite the pending
                        // value, since captured locals must be effectively final.
                        timePicker.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
                            @Override
                            public void onSelected(PickTimeView view, long durations) {
                                // SimpleDateFormat formats a Long as epoch milliseconds, so each
                                // scroll turns the selection into a ten-character yyyy-MM-dd
                                // string.
                                pickedDate[0] = dateFormat.format(durations);
                            }
                        });
                        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePopup.dismiss();
                            }
                        });
                        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only confirming copies the picked date into validDate and the
                                // label; cancel just dismisses.
                                validDate = pickedDate[0];
                                binding.tvSelectDate.setText(validDate);
                                datePopup.dismiss();
                            }
                        });
                    }
                })
                .setOffset(-1, -2)
                .create();
        // Anchored to the decor view with bottom gravity, so the popup sits at the screen's lower
        // edge whichever view was tapped.
        datePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the assembled record; on success it toasts the message the server returned and closes
     * this screen.
     */
    public void submitCertify(UserCertify userCertify) {
        ApiManager.post(apiService.userCertify(userCertify),
                new LoadingRequestCallBack<BaseModel>(this) {
                    @Override
                    public void success(BaseModel model) {
                        ToastUtil.showToastOnMain(model.getMessage());
                        finish();
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the date label gets its click listener further down, so the picker never
        // formats through a null field.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Loads the existing record for id type 2, the same type submit sends. With no data the
        // form stays empty and every field must be entered.
        ApiManager.getObject(apiService.getCertifyInfo(2),
                new RequestCallBack<ObjectModel<UserCertify>>() {
                    @Override
                    public void success(ObjectModel<UserCertify> model) {
                        // A null model or null data leaves certifyInfo null, which lets both image
                        // pickers and the submit action run without a status block.
                        if (model != null && model.getData() != null) {
                            try {
                                // formatDate may throw, and then the label is cleared. The
                                // stored date is kept in validDate, so a resubmission can reuse it.
                                if (model.getData().getValidDate() != null) {
                                    validDate = TimeFormatter.format(model.getData().getValidDate());
                                }
                                // A null stored date shows the prompt text and leaves validDate
                                // empty, so submit will still ask for a date.
                                binding.tvSelectDate.setText(model.getData().getValidDate() == null ? "选择" :
                                        "" + TimeFormatter.format(model.getData().getValidDate()));

                            } catch (Exception exception) {
                                binding.tvSelectDate.setText("");
                            }
                            // From here on, certifyInfo's status gates the image pickers and the
                            // submit action.
                            certifyInfo = model.getData();
                            ImageLoader.loadImageWithPlaceholder(getActivity(),
                                    binding.imgPositive,
                                    model.getData().getFrontImg(), R.drawable.ic_default_cover);
                            ImageLoader.loadImageWithPlaceholder(getActivity(),
                                    binding.imgSideBg,
                                    model.getData().getBackImg(), R.drawable.ic_default_cover);
                            // Margins are reapplied after each load so the previews keep their
                            // 20dp side inset.
                            applyMargins(binding.imgPositive);
                            applyMargins(binding.imgSideBg);
                            binding.edName.setText(model.getData().getName());
                            binding.edCardNum.setText(model.getData().getIcn());
                            // Server values are copied so a resubmission passes the image checks
                            // without a new upload.
                            frontImg = model.getData().getFrontImg();
                            backImg = model.getData().getBackImg();
                            // The remark and status rows appear only when a record exists.
                            binding.llRemark.setVisibility(View.VISIBLE);
                            binding.llStatus.setVisibility(View.VISIBLE);
                            binding.tvRemark.setText(model.getData().getRemark());
                            binding.tvStatus.setText(model.getData().getStatusString());
                        }
                    }

                    @Override
                    public void error(String message) {
                        ToastUtil.showToastOnMain(message);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        binding.imgPhotographPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 3 and status 1 each stop here with their own toast; any other status, or
                // no record, opens the picker.
                if (certifyInfo != null && certifyInfo.getStatus() == 3) {
                    ToastUtil.showToastOnMain("已通过审核");
                } else if (certifyInfo != null && certifyInfo.getStatus() == 1) {
                    ToastUtil.showToastOnMain("正在审核。。。");
                } else {
                    PictureLauncher.pickImagesRetainSelected(getActivity(),
                            1, null,
                            new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    // A null or empty result changes nothing.
                                    if (result != null && result.size() > 0) {
                                        String path = result.get(0).getRealPath();
                                        // The local file is previewed before the upload starts, so
                                        // the preview can show an image whose upload later fails.
                                        ImageLoader.loadImageWithPlaceholder(getActivity(),
                                                binding.imgPositive, path, R.drawable.ic_default_cover);
                                        applyMargins(binding.imgPositive);
                                        LocalMedia localMedia = result.get(0);
                                        // The object key is built from the picked file name, the
                                        // folder name and the current user id. That key, not the
                                        // local path, is what gets submitted.
                                        String objectKey = AliyunOSS.INS.createObject(localMedia.getFileName(), "mine",
                                                UserSession.getUserId());
                                        AliyunOSS.INS.upload(path, objectKey, new AliyunOSS.UploadListener() {
                                            @Override
                                            public void onFail(ClientException request, ServiceException clientException) {
                                                // On failure frontImg keeps its previous value,
                                                // either the loaded server value or empty. In the
                                                // empty case submit still reports the missing front
                                                // image.
                                                ToastUtil.showLongToast("上传失败，请稍后重试");
                                                TipDialog.dismiss();
                                            }

                                            @Override
                                            public void onStart() {
                                                WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                                            }

                                            @Override
                                            public void onSuccess(PutObjectResult result) {
                                                TipDialog.dismiss();
                                                // Only a successful upload records the key, so
                                                // submit sees a new front image only once it is
                                                // stored remotely.
                                                frontImg = objectKey;
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
        binding.imgSideCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same status gate and pick-preview-upload flow as the front image, but writing to
                // imgSideBg and backImg.
                if (certifyInfo != null && certifyInfo.getStatus() == 3) {
                    ToastUtil.showToastOnMain("已通过审核");
                } else if (certifyInfo != null && certifyInfo.getStatus() == 1) {
                    ToastUtil.showToastOnMain("正在审核。。。");
                } else {
                    PictureLauncher.pickImagesRetainSelected(getActivity(),
                            1, null,
                            new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(ArrayList<LocalMedia> result) {
                                    if (result != null && result.size() > 0) {
                                        String path = result.get(0).getRealPath();
                                        ImageLoader.loadImageWithPlaceholder(getActivity(),
                                                binding.imgSideBg, path, R.drawable.ic_default_cover);
                                        applyMargins(binding.imgSideBg);
                                        LocalMedia localMedia = result.get(0);
                                        String objectKey = AliyunOSS.INS.createObject(localMedia.getFileName(), "mine",
                                                UserSession.getUserId());
                                        AliyunOSS.INS.upload(path, objectKey, new AliyunOSS.UploadListener() {
                                            @Override
                                            public void onFail(ClientException request, ServiceException clientException) {
                                                ToastUtil.showLongToast("上传失败，请稍后重试");
                                                TipDialog.dismiss();
                                            }

                                            @Override
                                            public void onStart() {
                                                WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
                                            }

                                            @Override
                                            public void onSuccess(PutObjectResult result) {
                                                TipDialog.dismiss();
                                                // backImg changes only here; a failed upload leaves
                                                // the earlier value.
                                                backImg = objectKey;
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
        binding.tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 2 goes back without sending anything; action 3 is submit, which repeats
                // the status gate before validating.
                if (action == 2) {
                    onBackPressed();
                } else if (action == 3) {
                    if (certifyInfo != null && certifyInfo.getStatus() == 3) {
                        ToastUtil.showToastOnMain("已通过审核");
                    } else if (certifyInfo != null && certifyInfo.getStatus() == 1) {
                        ToastUtil.showToastOnMain("正在审核。。。");
                    } else {
                        // Checks run in order: name (through
                        // IdentityAuthenticationActivity.isChineseName), number, front image,
                        // data-page image, expiry date. The first failure toasts and returns, so
                        // each tap reports one problem.
                        if (!IdentityAuthenticationActivity.isChineseName(binding.edName.getText().toString().trim())) {
                            ToastUtil.showToastOnMain("姓名中存在错误");
                            return;
                        }
                        // Only an empty or blank string is rejected here.
                        if (binding.edCardNum.getText().toString().trim().equals("")) {
                            ToastUtil.showToastOnMain("输入证件号");
                            return;
                        }
                        if (frontImg.equals("")) {
                            ToastUtil.showToastOnMain("请上传护照正面照");
                            return;
                        }
                        if (backImg.equals("")) {
                            ToastUtil.showToastOnMain("请拍摄个人信息内页");
                            return;
                        }

                        if (validDate.equals("")) {
                            ToastUtil.showToastOnMain("请选择证件到期时间");
                            return;
                        }

                        // Text fields are trimmed again here, so the sent values match what the
                        // checks saw.
                        UserCertify userCertify = new UserCertify();
                        userCertify.setIdType(2);
                        userCertify.setValidDate(validDate);
                        userCertify.setBackImg(backImg);
                        userCertify.setFrontImg(frontImg);
                        userCertify.setIcn(binding.edCardNum.getText().toString().trim());
                        userCertify.setName(binding.edName.getText().toString().trim());
                        userCertify.setValidDate(validDate);
                        submitCertify(userCertify);
                    }
                }
            }
        });
        // Turning the switch on hides the date label with INVISIBLE, which keeps its space in the
        // layout, and stores a fixed date string so the empty check passes. Turning it off clears
        // validDate, so a date picked earlier must be picked again.
        binding.switchLongTime.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    binding.tvSelectDate.setVisibility(View.INVISIBLE);
                    validDate = "2099-12-30";
                } else {
                    validDate = "";
                    binding.tvSelectDate.setText("选择有效期");
                    binding.tvSelectDate.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
