/*
 * Runs the musician certification screen: a form for stage name, avatar, background, province and
 * city, roles, styles, phone and SMS code, intro and agreement, and a status panel for the
 * under-review, failed and approved states. refreshStatusViews switches between the two from
 * authStatus and identityConfirmed and is called again after each change to them. Each resume
 * re-runs the identity check until it passes, and a refusal closes the screen. Submitting
 * validates the form, uploads both images through the OSS wrapper under keys made beforehand, and
 * only after the upload succeeds posts the request that carries those keys.
 */
package com.nornedex.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.AliyunOSS;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.LoginSmsRequestBean;
import com.nornedex.app.bean.MusicianAuthenticationRequest;
import com.nornedex.app.bean.MusicianRoleBean;
import com.nornedex.app.databinding.ActivityMusicianAuthenticationBinding;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.util.FileUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.helper.picker.PictureLauncher;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.widget.popup.MusicianRoleChoosePopup;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 音乐人认证
 */
public class MusicianAuthenticationActivity extends BaseActivity<ActivityMusicianAuthenticationBinding> {

    /**
     * Intent extra keys; start writes them and initViews reads them back.
     */
    public static final String AUTHENTICATION_STATUS_EXTRA = "authentication_status";
    public static final String MUSICIAN_ID_EXTRA = "musician_id";

    /**
     * Set from the identity-check callback; onResume keeps prompting while it is false, and the
     * second step indicator stays unselected until it is true.
     */
    private boolean identityConfirmed = false;
    /**
     * Becomes true only when a submission from this screen instance succeeds, so status 1 can show
     * the just-submitted look instead of the pending-review look used when status 1 comes from the
     * intent.
     */
    private boolean certifySubmitted = false;
    // 0-未认证 1-认证中 2-认证失败 3-认证成功
    private int authStatus;
    /**
     * Passed to the musician detail page from the success panel; 0 when the extra is absent.
     */
    private int musicianId;

    /**
     * Cropped local file paths from the picker; validation also treats them as the "image chosen"
     * flags.
     */
    private String avatarPath;
    private String backgroundPath;

    /**
     * Province and city names from the address picker; both must be non-empty to submit.
     */
    private String province;
    private String city;

    /**
     * Built in initViews and cancelled and nulled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both popups are built on the first tap and kept; later taps only call show() on the same
     * instance.
     */
    private MusicianRoleChoosePopup rolePopup;
    private MusicianRoleChoosePopup stylePopup;
    private boolean protocolAccepted = false;
    /**
     * Null until the first non-empty selection; each new selection replaces the whole array.
     */
    private int[] roleIds;
    private int[] styleIds;
    /**
     * Kept so onDestroy can cancel requests that are still in flight.
     */
    private Call<BaseModel> certifyCall;
    private Call<BaseModel> smsCall;

    /**
     * Checks fields top to bottom, and the first failure shows a toast and returns without
     * uploading anything.
     */
    private void submitAuthentication() {
        String name = binding.etMusicianName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastOnMain("请填写艺名");
            return;
        }
        // Rejects lengths of 30 or more, so a 29-character name passes and a 30-character one
        // fails.
        if (name.length() >= 30) {
            ToastUtil.showToastOnMain("名字请控制在30字以内");
            return;
        }
        if (TextUtils.isEmpty(avatarPath)) {
            ToastUtil.showToastOnMain("请选择头像");
            return;
        }
        if (TextUtils.isEmpty(backgroundPath)) {
            ToastUtil.showToastOnMain("请选择背景");
            return;
        }
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtil.showToastOnMain("请选择地址");
            return;
        }
        if (roleIds == null || roleIds.length == 0) {
            ToastUtil.showToastOnMain("请选择身份");
            return;
        }
        if (styleIds == null || styleIds.length == 0) {
            ToastUtil.showToastOnMain("请选择流派风格");
            return;
        }
        String mobile = binding.etMusicianPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToastOnMain("请输入手机号码");
            return;
        }
        String code = binding.etMusicianCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToastOnMain("请输入验证码");
            return;
        }
        String intro = binding.etMusicianIntro.getEditableText().toString().trim();
        // The trimmed intro must have 10 to 2000 characters inclusive: 9 fails and 2000 passes,
        // and leading or trailing spaces do not count.
        if (TextUtils.isEmpty(intro) || intro.length() < 10 || intro.length() > 2000) {
            ToastUtil.showToastOnMain("请输入10到2000个字之间的简介");
            return;
        }
        // 校验协议勾选
        if (!protocolAccepted) {
            ToastUtil.showToastOnMain("请勾选同意相关协议");
            return;
        }
        // Parallel lists in the same order, avatar at index 0 and background at index 1, so each
        // local path sits at the same index as its object key.
        List<String> paths = new ArrayList<>();
        List<String> objectKeys = new ArrayList<>();

        paths.add(avatarPath);
        // The key is made before uploading and goes into the request, so the server gets the
        // remote key rather than the local path; only the last argument differs from the
        // background call.
        String objectKeyAvatar = AliyunOSS.INS.createObject(FileUtils.getFileSuffix(avatarPath), "taskCreate", UserSession.getUserId(), 1);
        objectKeys.add(objectKeyAvatar);
        paths.add(backgroundPath);
        String objectKeyBackground = AliyunOSS.INS.createObject(FileUtils.getFileSuffix(backgroundPath), "taskCreate", UserSession.getUserId(), 2);
        objectKeys.add(objectKeyBackground);

        // Built before the upload starts and captured by the upload callback, so later edits to
        // the form do not change what gets posted.
        MusicianAuthenticationRequest request = new MusicianAuthenticationRequest();
        request.setName(name);
        request.setAvatar(objectKeyAvatar);
        request.setBackground(objectKeyBackground);
        request.setProvince(province);
        request.setCity(city);
        request.setMobile(mobile);
        request.setCode(code);
        request.setIntro(intro);
        request.setRoleIds(roleIds);
        request.setStyleIds(styleIds);
        AliyunOSS.INS.multiUpload(paths, objectKeys, new AliyunOSS.MuchUploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> imgs) {
                // Hops to the UI thread because the callback below writes fields and updates
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stored in certifyCall so onDestroy can cancel it if the screen closes
                        // first.
                        certifyCall = apiService.musicianCertify(request); // 调用提交认证接口
                        ApiManager.post(certifyCall, new NormalRequestCallBack<BaseModel>() {
                            @Override
                            public void success(BaseModel baseModel) {
                                // Status 1 plus certifySubmitted makes refreshStatusViews hide the
                                // form and show the submitted icon and text.
                                authStatus = 1;
                                certifySubmitted = true;
                                refreshStatusViews();
                            }
                        });
                    }
                });
            }

            @Override
            public void onFail(ClientException request, ServiceException clientException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showLongToast("上传失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Launcher that passes the status (0–3) and musician id as intent extras.
     */
    public static void start(Context context, int authenticationStatus, int musicianId) {
        Intent intent = new Intent(context, MusicianAuthenticationActivity.class);
        intent.putExtra(AUTHENTICATION_STATUS_EXTRA, authenticationStatus);
        intent.putExtra(MUSICIAN_ID_EXTRA, musicianId);
        context.startActivity(intent);
    }

    /**
     * Stores smsCall for cancelling; the loading callback is bound to this activity, and the
     * success handler does nothing because the click handler runs the countdown.
     */
    private void sendSmsCode(String phone) {
        LoginSmsRequestBean request = new LoginSmsRequestBean();
        request.setPhone(phone);
        smsCall = apiService.smsBindConfirm(request);
        ApiManager.post(smsCall, new LoadingRequestCallBack<BaseModel>(getActivity()) {
            @Override
            public void success(BaseModel baseModel) {
            }
        });
    }

    /**
     * Shows the prompt via checkCertify; a false result closes the screen, a true one refreshes so
     * the second step becomes selected.
     */
    private void promptIdentityCertification() {
        UserManager.getInstance().checkCertify(getActivity(), "您未完成身份认证，不能进行音乐人认证哦，现在去认证吗？", new UserManager.BooleanCallback() {
            @Override
            public void onResult(boolean certified) {
                identityConfirmed = certified;
                if (!certified) {
                    finish();
                } else {
                    refreshStatusViews();
                }
            }
        });
    }

    /**
     * Opens the picker for one cropped image; the callback writes the avatar or background path
     * depending on isBackground.
     */
    private void pickImage(final boolean isBackground) {
        PictureLauncher.pickCroppedImage(getActivity(),
                1,
                1,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first entry is used, and a null or empty result leaves the
                        // earlier choice in place.
                        if (result != null && result.size() != 0) {
                            LocalMedia localMedia = result.get(0);
                            if (localMedia == null) {
                                return;
                            }
                            // The background preview is shown and its upload tip hidden; for the
                            // avatar only the arrow is hidden.
                            if (isBackground) {
                                backgroundPath = localMedia.getCutPath();
                                ImageLoader.loadImage(getActivity(), binding.ivMusicianBg, backgroundPath);
                                binding.ivMusicianBg.setVisibility(View.VISIBLE);
                                binding.tvUploadBgTip.setVisibility(View.GONE);
                            } else {
                                avatarPath = localMedia.getCutPath();
                                ImageLoader.loadImage(getActivity(), binding.ivMusicianAvatar, avatarPath);
                                binding.ivAvatarArrow.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // ignore
                    }
                });
    }

    /**
     * The step indicator follows authStatus: step one for any status of 0 or above, step two also
     * needs identityConfirmed, step three needs 1 or above. With status 2 and identity confirmed,
     * all three are selected and the failure panel shows.
     */
    private void refreshStatusViews() {
        // 顶部步骤：0未认证，1认证中，2认证失败，3认证成功
        binding.tvIdentity1.setSelected(authStatus >= 0);
        binding.tvIdentityTxt.setSelected(authStatus >= 0);
        binding.tvBasic2.setSelected(authStatus >= 0 && identityConfirmed);
        binding.tvBasicInfo.setSelected(authStatus >= 0 && identityConfirmed);
        binding.tvUpload3.setSelected(authStatus >= 1);
        binding.tvUploadTxt.setSelected(authStatus >= 1);

        // Any status of 1 or above hides the form; a value above 3 matches no branch, so the panel
        // keeps whatever image and texts it had before.
        if (authStatus >= 1) {
            binding.layoutBasicInfo.setVisibility(View.GONE);
            binding.tvGoMusicianDetail.setVisibility(View.GONE);
            binding.layoutAuthenticationStatus.setVisibility(View.VISIBLE);
            // Status 1 hides restart; certifySubmitted picks the submitted styling over the
            // pending styling.
            if (authStatus == 1) {
                binding.tvAuthenticationRestart.setVisibility(View.GONE);
                if (certifySubmitted) {
                    // 提交成功后的“认证”步骤样式
                    binding.ivAuthenticationStatus.setImageResource(R.drawable.ic_pay_suc);
                    binding.tvAuthenticationDetail.setText(getResources().getString(R.string.musician_authentication_receiver));
                } else {
                    // 待审核
                    binding.ivAuthenticationStatus.setImageResource(R.drawable.ic_option_checking);
                    binding.tvAuthenticationDetail.setText(getResources().getString(R.string.musician_authentication_checking));
                }
                binding.tvAuthenticationTip.setText(getResources().getString(R.string.musician_authentication_checking_tip));
            } else if (authStatus == 2) {
                // The restart link appears only in the failure state.
                binding.tvAuthenticationRestart.setVisibility(View.VISIBLE);
                binding.tvGoMusicianDetail.setVisibility(View.GONE);
                // 认证失败
                binding.ivAuthenticationStatus.setImageResource(R.drawable.ic_pay_fail);
                binding.tvAuthenticationDetail.setText(getResources().getString(R.string.musician_authentication_failure));
                binding.tvAuthenticationTip.setText(getResources().getString(R.string.musician_authentication_failure_tip));
            } else if (authStatus == 3) {
                binding.tvAuthenticationRestart.setVisibility(View.GONE);
                binding.ivAuthenticationStatus.setImageResource(R.drawable.ic_pay_suc);
                binding.tvAuthenticationDetail.setText(getResources().getString(R.string.musician_authentication_success));
                binding.tvAuthenticationTip.setText(getResources().getString(R.string.musician_authentication_success_tip));
                // The link to the musician page appears only on success.
                binding.tvGoMusicianDetail.setVisibility(View.VISIBLE);
            }
        } else {
            // Status 0 brings the form back; the restart and detail links are not touched here,
            // but the panel holding them is hidden.
            binding.layoutBasicInfo.setVisibility(View.VISIBLE);
            binding.layoutAuthenticationStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected ActivityMusicianAuthenticationBinding createBinding() {
        return ActivityMusicianAuthenticationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra gives 0, so the screen opens on the form.
        authStatus = getIntent().getIntExtra(AUTHENTICATION_STATUS_EXTRA, 0);
        musicianId = getIntent().getIntExtra(MUSICIAN_ID_EXTRA, 0);
        // A 60-second countdown ticking every second; with 59,999 ms left, onTick shows 59
        // followed by the tip text, and onFinish restores the label and re-enables the button.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onFinish() {
                binding.tvMusicianCodeGet.setText(getResources().getString(R.string.get_sms_code));
                binding.tvMusicianCodeGet.setEnabled(true);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvMusicianCodeGet.setText(String.format("%s%s", millisUntilFinished / 1000, getResources().getString(R.string.code_count_down_tip)));
            }
        };
        // Runs before the identity check returns, so step two starts unselected.
        refreshStatusViews();
        // Pre-fills the current user's phone, or an empty string when no user is loaded.
        binding.etMusicianPhone.setText(UserManager.getInstance().getCurrentUser() != null ? UserManager.getInstance().getCurrentUser().getPhone() : "");
        binding.etMusicianName.requestFocus();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action value 2 closes the screen; other title-bar actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        binding.layoutMusicianAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(false);
            }
        });
        binding.layoutMusicianBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImage(true);
            }
        });
        binding.layoutMusicianAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker for each tap; the defaults reuse the earlier choice and otherwise
                // fall back to fixed province and city names, with a fixed county.
                AddressPicker provCityPicker = new AddressPicker(getActivity());
                provCityPicker.setAddressMode(1);
                // 未选择时默认定位到湖南省长沙市岳麓区
                provCityPicker.setDefaultValue(TextUtils.isEmpty(province) ? "湖南省" : province,
                        TextUtils.isEmpty(city) ? "长沙市" : city,
                        "岳麓区");
                provCityPicker.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // Only province and city names are kept; the county is ignored.
                        MusicianAuthenticationActivity.this.province = province.getName();
                        MusicianAuthenticationActivity.this.city = city.getName();
                        binding.tvMusicianAddress.setText(String.format("%s%s", MusicianAuthenticationActivity.this.province, MusicianAuthenticationActivity.this.city));
                    }
                });
                provCityPicker.show();
            }
        });
        binding.tvMusicianCodeGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeat taps are dropped before any request goes out.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String phone = binding.etMusicianPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToastOnMain("请输入手机号码");
                    return;
                }
                // The countdown starts and the button is disabled right after the request is sent,
                // without waiting for the reply; onFinish re-enables it.
                sendSmsCode(phone);
                countDownTimer.start();
                binding.tvMusicianCodeGet.setEnabled(false);
            }
        });
        binding.layoutMusicianTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rolePopup == null) {
                    // showPopup both builds and shows the popup; type 0 is used here and type 1
                    // for the style popup.
                    rolePopup = (MusicianRoleChoosePopup) MusicianRoleChoosePopup.showPopup(getActivity(),
                            0,
                            new MusicianRoleChoosePopup.RoleSelectListener() {
                                @Override
                                public void onRolesSelected(List<MusicianRoleBean> roles) {
                                    // An empty selection is ignored, so the earlier ids and label
                                    // stay.
                                    if (roles == null || roles.size() == 0) {
                                        return;
                                    }
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // Builds the id array and a label joined with 、 between names,
                                    // none after the last: roles A and B give "A、B" and the ids
                                    // [idA, idB].
                                    roleIds = new int[roles.size()];
                                    int index = 0;
                                    for (MusicianRoleBean role : roles) {
                                        roleIds[index] = role.getId();
                                        stringBuilder.append(role.getName());
                                        if (index < roles.size() - 1) {
                                            stringBuilder.append("、");
                                        }
                                        index++;
                                    }
                                    binding.tvMusicianTag.setText(stringBuilder);
                                }
                            });
                } else {
                    rolePopup.show();
                }
            }
        });
        binding.layoutMusicianStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (stylePopup == null) {
                    stylePopup = (MusicianRoleChoosePopup) MusicianRoleChoosePopup.showPopup(getActivity(),
                            1,
                            new MusicianRoleChoosePopup.RoleSelectListener() {
                                @Override
                                public void onRolesSelected(List<MusicianRoleBean> styles) {
                                    // The same empty-selection rule as for roles, applied to
                                    // styles.
                                    if (styles == null || styles.size() == 0) {
                                        return;
                                    }
                                    StringBuilder stringBuilder = new StringBuilder();
                                    // Mirrors the role handling: styleIds follows selection order
                                    // and the label lists names joined with 、.
                                    styleIds = new int[styles.size()];
                                    int index = 0;
                                    for (MusicianRoleBean style : styles) {
                                        styleIds[index] = style.getId();
                                        stringBuilder.append(style.getName());
                                        if (index < styles.size() - 1) {
                                            stringBuilder.append("、");
                                        }
                                        index++;
                                    }
                                    binding.tvMusicianStyle.setText(stringBuilder);
                                }
                            });
                } else {
                    stylePopup.show();
                }
            }
        });
        binding.etMusicianIntro.addTextChangedListener(new TextWatcher() {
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
                // Counts untrimmed length, e.g. "12/2000", so the counter can differ from the
                // trimmed length that validation checks.
                binding.tvMusicianIntroCount.setText(String.format("%s/2000", s.length()));
            }
        });
        // 协议勾选事件
        binding.layoutMusicianProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and the checkbox's selected state mirrors it.
                protocolAccepted = !protocolAccepted;
                binding.ivChecked.setSelected(protocolAccepted);
            }
        });
        // Makes the agreement text's bracketed title tappable.
        setupProtocolLink();
        // 提交按钮逻辑
        binding.btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and upload both run on every tap.
                submitAuthentication();
            }
        });
        binding.tvAuthenticationRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to status 0 to show the form again; entered text, paths and chosen ids are
                // not cleared, so the earlier entries remain.
                authStatus = 0;
                refreshStatusViews();
            }
        });
        binding.tvGoMusicianDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the musician page with the id from the intent.
                MusicianDetailActivity.startById(getActivity(), musicianId);
            }
        });
    }

    /**
     * Links the span from the first 《 to the first 》, both brackets included: with 《 at index 7
     * and 》 at 12, the span covers 7 to 13 exclusive.
     */
    private void setupProtocolLink() {
        String title = getResources().getString(R.string.musician_authentication_protocol);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(title);
        int start1 = title.indexOf("《");
        int end1 = title.indexOf("》") + 1;
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The target URL is the base agreement URL joined with the privacy policy path.
                NornedexWebActivity.start(MusicianAuthenticationActivity.this, AppConfig2.userAgreementUrl + AppConfig2.privacyPolicyPath);
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same range gets a fixed text color so the link stands out.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#4A6B78")), start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvProtocol.setText(sb);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick from touching binding after destroy; cancelling both
        // calls stops their callbacks from running on a closed screen, and this all happens before
        // super.onDestroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (smsCall != null) {
            smsCall.cancel();
            smsCall = null;
        }
        if (certifyCall != null) {
            certifyCall.cancel();
            certifyCall = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again on every resume until confirmed, so coming back from the identity flow
        // re-runs the check.
        if (!identityConfirmed) {
            promptIdentityCertification();
        }
    }
}
