/*
 * Lets the user fill in and submit a certificate record: name, card number, a front photo, an
 * inner-page photo and an expiry date. initData fetches any existing record of type 4, keeps it in
 * certify and prefills the form, images, status and remark from it. While that record's status is
 * 3 or 1, the title bar's done action and both camera buttons stop with a toast. Each picked photo
 * is uploaded to OSS, and only its object key, set when the upload succeeds, is stored for
 * submission. The expiry comes from the date popup, the long-term switch or the fetched record,
 * and submitCertify posts the assembled UserCertify and finishes the screen on success.
 */
package com.nornedex.app.ui.mine;

import android.view.Gravity;
import android.view.View;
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
import com.nornedex.app.databinding.ActivityMilitaryCardBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.helper.picker.PictureLauncher;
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

public class MilitaryCardActivity extends BaseActivity<ActivityMilitaryCardBinding> {
    /**
     * Empty string means no front image yet, and the submit check compares against "". Prefill
     * from a fetched record overwrites it with whatever getFrontImg returns.
     */
    private String             frontImagePath = "";
    /**
     * Record fetched in initData; it stays null when there is no record or the fetch fails, and
     * then every status guard is skipped.
     */
    private UserCertify        certify;
    private String             backImagePath  = "";
    /**
     * Recreated on each showDatePicker call; the popup's click handlers dismiss through this
     * field, so they act on the most recent popup.
     */
    private DropDownPopup      popupWindow;
    /**
     * Null until initData assigns it; the picker's onShow and onSelected handlers format with it.
     */
    private SimpleDateFormat   dateFormat;
    /**
     * Expiry as yyyy-MM-dd text, fed by the popup's confirm button, the long-term switch or the
     * fetched record; while it is empty, submission is refused.
     */
    private String             validDate      = "";

    @Override
    protected ActivityMilitaryCardBinding createBinding() {
        return ActivityMilitaryCardBinding.inflate(getLayoutInflater());
    }

    public void showDatePicker() {
        // Builds a popup from popup_select_date with a half-dimmed background and outside touches
        // enabled; the views inside it are looked up and wired in onShow from the supplied
        // contentView.
        popupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.popup_select_date)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true)
                .setFocusable(false)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(final View contentView, int position) {
                        PickTimeView pickTimeView = contentView.findViewById(R.id.date_picker);
                        pickTimeView.setViewType(1);
                        // The wheel opens on the current time each time the popup is shown.
                        pickTimeView.setTimeMillis(System.currentTimeMillis());
                        // The wheel starts at today; validDate changes only when the user confirms.
                        final String[] pickedDate = { dateFormat.format(new Date()) };
                        // pickedDate is a one-element array because anonymous listeners can only
                        // capture effectively final locals; onSelected replaces its single element
                        // on every wheel change.
                        pickTimeView.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
                            @Override
                            public void onSelected(PickTimeView pickTimeView, long timeMillis) {
                                pickedDate[0] = dateFormat.format(timeMillis);
                            }
                        });
                        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel leaves validDate and the label unchanged.
                                popupWindow.dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only confirming copies the picked date into validDate and the
                                // visible text.
                                validDate = pickedDate[0];
                                binding.tvSelectDate.setText(validDate);

                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOffset(-1, -2)
                .create();
        // Anchored to the bottom of the window's decor view.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies the view's current layout params into new RelativeLayout params and sets 20dp left
     * and right margins with zero top and bottom margins. It is applied after each preview is
     * loaded, both for a freshly picked photo and for a prefilled one.
     */
    public void applyImageMargins(final ImageView v) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(v.getLayoutParams());
        param.setMargins(SizeUtils.dp2px(getActivity(), 20.0F), 0, SizeUtils.dp2px(getActivity(), 20.0F), 0);
        v.setLayoutParams(param);
    }

    public void submitCertify(UserCertify userCertify) {
        // LoadingRequestCallBack is bound to this activity, and only success is overridden here:
        // it shows the server's message and closes the screen.
        ApiManager.post(apiService.userCertify(userCertify), new LoadingRequestCallBack<BaseModel>(MilitaryCardActivity.this) {
            @Override
            public void success(BaseModel showModel) {
                ToastUtil.showToastOnMain(showModel.getMessage());
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                // i = 2 返回， i = 3 完成
                if (i == 2) {
                    onBackPressed();
                }
                else if (i == 3) {
                    // 上传证件信息数据
                    if (certify != null && certify.getStatus() == 3) {
                        // 已经审核通过
                        ToastUtil.showToastOnMain("已通过审核");
                        return;
                    }

                    if (certify != null && certify.getStatus() == 1) {
                        // 正在审核
                        ToastUtil.showToastOnMain("正在审核。。。");
                        return;
                    }
                    // The name is validated and sent trimmed.
                    if (!IdentityAuthenticationActivity.isChineseName(binding.edName.getText().toString().trim())) {
                        ToastUtil.showToastOnMain("姓名中存在错误");
                        return;
                    }

                    // The card number is trimmed, so whitespace-only input counts as empty, and it
                    // is sent trimmed as well.
                    if (binding.edCardNum.getText().toString().trim().equals("")) {
                        ToastUtil.showToastOnMain("输入证件号");
                        return;
                    }

                    // A picked photo only counts once its upload has succeeded, since the path is
                    // set in onSuccess. A prefilled path from the fetched record also passes
                    // without a new upload.
                    if (frontImagePath.equals("")) {
                        ToastUtil.showToastOnMain("请上传证件正面照");
                        return;
                    }

                    if (backImagePath.equals("")) {
                        ToastUtil.showToastOnMain("请拍摄个人信息内页");
                        return;
                    }

                    if (validDate.equals("")) {
                        ToastUtil.showToastOnMain("请选择证件到期时间");
                        return;
                    }

                    // A fresh object is built rather than editing certify, so the request carries
                    // only the fields set here plus type 4, the same type used by getCertifyInfo.
                    UserCertify userCertify = new UserCertify();
                    userCertify.setIdType(4);
                    userCertify.setValidDate(validDate);
                    userCertify.setBackImg(backImagePath);
                    userCertify.setFrontImg(frontImagePath);
                    userCertify.setIcn(binding.edCardNum.getText().toString().trim());
                    userCertify.setName(binding.edName.getText().toString().trim());
                    userCertify.setValidDate(validDate);
                    submitCertify(userCertify);
                }
            }
        });

        // Front photo: the same status guards as the done action, then the picker; only the first
        // returned item is used.
        binding.imgCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (certify != null && certify.getStatus() == 3) {
                    // 已经审核通过
                    ToastUtil.showToastOnMain("已通过审核");
                    return;
                }

                if (certify != null && certify.getStatus() == 1) {
                    // 正在审核
                    ToastUtil.showToastOnMain("正在审核。。。");
                    return;
                }

                PictureLauncher.pickImagesRetainSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final String localPath = result.get(0).getRealPath();
                            // The preview is shown from the local file at once, before the upload
                            // finishes, so it can show an image whose key is never stored if the
                            // upload fails.
                            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.imgPositive, localPath, R.drawable.ic_default_cover);
                            applyImageMargins(binding.imgPositive);
                            LocalMedia media = result.get(0);
                            // The key is built from the file name, the "mine" folder and the user
                            // id, and is captured final so that onSuccess stores exactly the key
                            // that was uploaded.
                            final String object = AliyunOSS.INS.createObject(media.getFileName(), "mine", UserSession.getUserId());
                            AliyunOSS.INS.upload(localPath, object, new AliyunOSS.UploadListener() {
                                @Override
                                public void onSuccess(PutObjectResult result) {
                                    TipDialog.dismiss();
                                    // frontImagePath changes only here; onFail leaves the previous
                                    // value, so an earlier successful upload or a prefilled image
                                    // remains what gets submitted.
                                    frontImagePath = object;
                                }

                                @Override
                                public void onFail(ClientException clientException, ServiceException serviceException) {
                                    // 上传失败回调。
                                    ToastUtil.showLongToast("上传失败，请稍后重试");
                                    TipDialog.dismiss();
                                }

                                @Override
                                public void onStart() {
                                    // The wait dialog appears when the upload starts; both
                                    // completion callbacks then call TipDialog.dismiss.
                                    WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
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

        // Inner-page photo: the same flow as imgCamera, but it fills imgSide and backImagePath.
        binding.imgCamera2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (certify != null && certify.getStatus() == 3) {
                    // 已经审核通过
                    ToastUtil.showToastOnMain("已通过审核");
                    return;
                }
                if (certify != null && certify.getStatus() == 1) {
                    // 正在审核
                    ToastUtil.showToastOnMain("正在审核。。。");
                    return;
                }

                PictureLauncher.pickImagesRetainSelected(getActivity(), 1, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            final String localPath = result.get(0).getRealPath();
                            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.imgSide, localPath, R.drawable.ic_default_cover);
                            applyImageMargins(binding.imgSide);
                            LocalMedia media = result.get(0);
                            final String object = AliyunOSS.INS.createObject(media.getFileName(), "mine", UserSession.getUserId());
                            AliyunOSS.INS.upload(localPath, object, new AliyunOSS.UploadListener() {
                                @Override
                                public void onSuccess(PutObjectResult result) {
                                    TipDialog.dismiss();
                                    // backImagePath changes only on a successful upload, as with
                                    // the front photo.
                                    backImagePath = object;
                                }

                                @Override
                                public void onFail(ClientException clientException, ServiceException serviceException) {
                                    // 上传失败回调。
                                    ToastUtil.showLongToast("上传失败，请稍后重试");
                                    TipDialog.dismiss();
                                }

                                @Override
                                public void onStart() {
                                    WaitDialog.show((AppCompatActivity) getActivity(), "上传中，请稍后");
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

        binding.sbLongTime.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checking the switch hides the date label and fixes validDate to a far-future
                // date string, so the empty-date check passes. Unchecking it clears validDate and
                // restores the prompt, so the user must pick a date again.
                if (isChecked) {
                    // 设置为长期有效
                    binding.tvSelectDate.setVisibility(View.INVISIBLE);
                    validDate = "2099-12-30";
                }
                else {
                    validDate = "";
                    binding.tvSelectDate.setText("选择有效期");
                    binding.tvSelectDate.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds and shows a new popup.
                showDatePicker();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be set before the date popup formats anything; it yields strings such as 2024-03-05
        // for the popup's picks.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Asks for the record of type 4, the same type that submission sends.
        ApiManager.getObject(apiService.getCertifyInfo(4), new RequestCallBack<ObjectModel<UserCertify>>() {
            @Override
            public void success(ObjectModel<UserCertify> showModel) {
                if (showModel != null && showModel.getData() != null) {
                    certify = showModel.getData();
                    try {
                        // The fetched expiry date is displayed and kept in validDate, so a
                        // resubmission can reuse it. Any formatting exception falls through to an
                        // empty label.
                        if (showModel.getData().getValidDate() != null) {
                            validDate = TimeFormatter.format(showModel.getData().getValidDate());
                        }
                        binding.tvSelectDate.setText(showModel.getData().getValidDate() == null ? "选择" : "" + TimeFormatter.format(showModel.getData().getValidDate()));
                    } catch (Exception e) {
                        binding.tvSelectDate.setText("");
                    }

                    // The remark and status rows only become visible once a record exists.
                    binding.llRemark.setVisibility(View.VISIBLE);
                    binding.llStatus.setVisibility(View.VISIBLE);
                    binding.edName.setText(showModel.getData().getName());
                    binding.edCardNum.setText(showModel.getData().getIcn());
                    // The image fields take the record's stored values directly, so a resubmission
                    // can reuse them without new uploads.
                    frontImagePath = showModel.getData().getFrontImg();
                    backImagePath = showModel.getData().getBackImg();
                    ImageLoader.loadImageWithPlaceholder(getActivity(), binding.imgPositive, showModel.getData().getFrontImg(), R.drawable.ic_default_cover);
                    ImageLoader.loadImageWithPlaceholder(getActivity(), binding.imgSide, showModel.getData().getBackImg(), R.drawable.ic_default_cover);
                    binding.tvRemark.setText(showModel.getData().getRemark());
                    binding.tvStatus.setText(showModel.getData().getStatusString());
                    // The margins are applied to both previews after prefill, as they are after a
                    // new pick.
                    applyImageMargins(binding.imgPositive);
                    applyImageMargins(binding.imgSide);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void error(String msg) {
                // On error only a toast appears; the form stays empty for a new entry and certify
                // stays null.
                ToastUtil.showToastOnMain(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
