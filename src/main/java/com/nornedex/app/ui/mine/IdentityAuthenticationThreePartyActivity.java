/*
 * Collects a real name and an 18-digit ID number, checks both locally, and posts them as an
 * individual authentication request. On success it opens the returned authorization URL in an
 * in-app web page, with storage and camera permissions requested. Two text watchers keep nameValid
 * and idCardValid current and set the submit button's selected look from them. The submit click
 * checks both fields again on its own before it builds the request. initData wires every listener
 * through init, and onDestroy cancels any request held in call.
 */
package com.nornedex.app.ui.mine;

import android.Manifest;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.UserCertify;
import com.nornedex.app.bean.individualAuthBean;
import com.nornedex.app.bean.individualAuthRequest;
import com.nornedex.app.databinding.ActivityIdentityAuthenticationThreePartyBinding;
import com.nornedex.app.util.DropDownPopup;
import com.nornedex.app.util.IdCardUtil;
import com.nornedex.app.util.SpanHelper;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.view.PickTimeView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class IdentityAuthenticationThreePartyActivity extends BaseActivity<ActivityIdentityAuthenticationThreePartyBinding> {

    private String selectedDate = "";
    private boolean idCardValid;
    private boolean nameValid;
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dateFormat;
    private DropDownPopup popupWindow;
    private Call<ObjectModel<UserCertify>> call;
    private UserCertify userCertify;

    /**
     * Returns true only when name has at least one character and every character lies in the CJK
     * Unified Ideographs range U+4E00 to U+9FA5, since the + makes an empty string fail. Names
     * containing either middle-dot character are rejected before the regex runs. A null name
     * throws at the first contains call.
     */
    public static boolean isChineseName(String name) {
        // 检查是否包含中间号，无论是中文还是英文
        if (name.contains("·") || name.contains("•")) {
            return false;
        }


        // 中文名正则表达式
        String chineseNameRegex = "^[\\u4e00-\\u9fa5]+$";

        // 使用正则表达式进行匹配
        return name.matches(chineseNameRegex);
    }

    @Override
    protected void initViews() {
        super.initViews();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Only the title bar action reported as 2 goes back; every other click is ignored.
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                if (i == 2) {
                    onBackPressed();
                }
            }
        });

    }

    public void init() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A status of 3 or 1 stops submission with a toast before any field is read; a
                // null userCertify skips both checks and goes on to validation.
                if (userCertify != null && userCertify.getStatus() == 3) {
                    ToastUtil.showToastOnMain("已通过审核");
                    return;
                }

                if (userCertify != null && userCertify.getStatus() == 1) {
                    ToastUtil.showToastOnMain("正在审核。。。");
                    return;
                }

                // Both fields are validated again here because the selected state set by the
                // watchers only changes the button's look and does not block clicks.
                if (!isChineseName(binding.edName.getText().toString())) {
                    ToastUtil.showToastOnMain("姓名中存在错误");
                    return;
                }

                if (!IdCardUtil.isValidEighteenDigit(binding.edIdCard.getText().toString())) {
                    ToastUtil.showToastOnMain("身份证信息错误");
                    return;
                }


                individualAuthRequest authRequest = new individualAuthRequest();
                authRequest.setIdCardNum(binding.edIdCard.getText().toString());
                authRequest.setUserName(binding.edName.getText().toString());
                // The card type is always the fixed string "1", and the untrimmed field text is
                // sent, which is the same text that was just validated.
                authRequest.setCardType("1");
                submitAuth(authRequest);
            }
        });

        binding.edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only text is invalid. The regex runs on the untrimmed text,
                // so a leading or trailing space also makes the name invalid: " 张三" fails.
                nameValid = !TextUtils.isEmpty(s.toString().trim()) && isChineseName(s.toString());
                // Both watchers write the same combined flag, so the button looks selected only
                // while the latest result for each field is valid.
                binding.tvSubmit.setSelected(nameValid && idCardValid);
            }
        });

        binding.edIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the same rule as the name watcher: a trimmed-empty value fails, and
                // otherwise the untrimmed text goes to the ID check.
                idCardValid = !TextUtils.isEmpty(s.toString().trim()) && IdCardUtil.isValidEighteenDigit(s.toString());
                binding.tvSubmit.setSelected(nameValid && idCardValid);
            }
        });

        String content = binding.tvRemark.getText().toString().trim();
        // Makes the last eight characters of the trimmed remark clickable in the given color. For
        // a 20-character remark the span runs from index 12 to 20, so editing the remark text in
        // the layout changes which characters are linked.
        SpanHelper.setClickableSpan(binding.tvRemark, content, content.length() - 8, content.length(), getResources().getColor(R.color.color_658A98), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                ToastUtil.showToastOnMain("人脸识别协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline, so only the color marks the clickable part.
                ds.setUnderlineText(false);
            }
        });
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void onDestroy() {

        // Stops any pending request before the base teardown, and clears the field so a later pass
        // does not cancel it again.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }

    @Override
    protected ActivityIdentityAuthenticationThreePartyBinding createBinding() {
        return ActivityIdentityAuthenticationThreePartyBinding.inflate(getLayoutInflater());
    }


    public void showDatePicker() {
        // Builds a dimmed bottom popup whose date picker starts at the current time and writes
        // each pick into selectedDate as yyyy-MM-dd. Both buttons only dismiss the popup, so
        // selectedDate keeps the last value the picker reported.
        popupWindow = new DropDownPopup.PopupBuilder(getActivity())
                .setContentResId(R.layout.popup_select_date)
                .setDimAmount(0.5f)
                .setOutsideTouchable(true).setFocusable(false)
                .setOnShowListener(new DropDownPopup.OnPopupShowListener() {
                    @Override
                    public void onShow(View contentView, int offsetY) {
                        PickTimeView timePicker = contentView.findViewById(R.id.date_picker);

                        timePicker.setViewType(1);
                        timePicker.setTimeMillis(System.currentTimeMillis());
                        // Reset to today on every showing, so a date picked during an earlier
                        // showing does not carry over when the picker is left untouched.
                        selectedDate = dateFormat.format(new Date());
                        timePicker.setOnSelectedChangeListener(new PickTimeView.OnSelectedChangeListener() {
                            @Override
                            public void onSelected(PickTimeView pickView, long time) {

                                selectedDate = dateFormat.format(time);
                            }
                        });

                        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                        contentView.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                            }
                        });
                    }
                })
                .setOffset(-1, -2)
                .create();
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void submitAuth(individualAuthRequest authRequest) {
        // The callback is tied to this activity. No failure override is given here; only success
        // is handled.
        ApiManager.post(apiService.individualAuth(authRequest)
                , new LoadingRequestCallBack<ObjectModel<individualAuthBean>>(this) {
                    @Override
                    public void success(ObjectModel<individualAuthBean> objectModel) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

                        // The permission array and the true flag are passed straight through with
                        // the authorization URL from the response data.
                        NornedexWebActivity.startWithPermissions(IdentityAuthenticationThreePartyActivity.this, objectModel.getData().getAuthUrl(), true, permissions);
                    }
                });
    }

}
