/*
 * Changes the account's phone number in two requests. codeBtn validates the phone, locks the phone
 * field, starts a 60-second countdown and calls phoneUpdate to request a code. The done action
 * then sends the phone captured at that moment, together with the typed code and a card number, to
 * submitPhone. The card-number field is shown only while the code input holds exactly six
 * characters, and success is recognised only by the response code "1217", which closes the screen.
 */
package com.nornedex.app.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.databinding.ActivityModificationNumberBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.CountDownButtonTimer;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.util.ValidatorUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ModificationNumberActivity extends BaseActivity<ActivityModificationNumberBinding> {
    private CountDownButtonTimer timer;

    /**
     * Captured when a code is requested. Submit reuses this value instead of re-reading the field,
     * so the number sent with the code is the one that requested it; if no code was requested, it
     * stays "".
     */
    private String phone = "";
    private String code = "";

    @Override
    protected void initViews() {
        super.initViews();
        // 60000 ms total with 1000 ms ticks gives 60 one-second steps on codeBtn.
        timer = new CountDownButtonTimer(binding.codeBtn, 60000, 1000);

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Six characters reveal the card-number field, and any other length hides it. Both
                // branches clear it, so editing the code after typing a card number erases that
                // number.
                if (editable.length() == 6) {
                    // 此时该出现身份证输入框
                    binding.edIdCard.setText("");
                    binding.edIdCard.setVisibility(View.VISIBLE);
                }
                else {
                    binding.edIdCard.setText("");
                    binding.edIdCard.setVisibility(View.GONE);
                }
            }
        });

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.window_background));

        binding.codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = binding.phone.getEditableText().toString();
                if (!ValidatorUtils.isPhoneValid(phone)) {
                    ToastUtil.showToastOnMain("手机号格式错误");
                    return;
                }
                // The phone field stops taking touch focus while a code is pending; both error
                // handlers restore it.
                binding.phone.setFocusableInTouchMode(false);
                // The countdown starts before the response arrives; on success it keeps running,
                // and only the error path below stops it.
                timer.start();
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setPhone(phone);
                ApiManager.getObject(apiService.phoneUpdate(loginRequestBean), new RequestCallBack<BaseModel>() {
                    @Override
                    public void success(BaseModel point) {

                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showToastOnMain(msg);
                        binding.phone.setFocusableInTouchMode(true);
                        // Cancels the countdown and calls onFinish to end it early, so a new code
                        // can be requested after a failure.
                        timer.cancel();
                        timer.onFinish();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                // 点击完成。提交电话
                if (i == 3) {
                    String idCardString = binding.edIdCard.getEditableText().toString();
                    // The field is cleared whenever the code is not six characters long, so this
                    // empty check also refuses submission until a six-character code is entered.
                    if (idCardString.equals("")) {
                        ToastUtil.showToastOnMain("请输入证件号。");
                        return;
                    }
                    code = binding.codeInput.getText().toString();
                    LoginRequestBean loginRequestBean = new LoginRequestBean();
                    loginRequestBean.setCode(code);
                    loginRequestBean.setPhone(phone);
                    loginRequestBean.setIcn(idCardString);
                    ApiManager.getObject(apiService.submitPhone(loginRequestBean), new RequestCallBack<BaseModel>() {
                        @Override
                        public void success(BaseModel point) {
                            LogUtils.log("submitPhone", "result : " + point.toString());
                            // Any other code in a successful response still shows its message, but
                            // the screen stays open.
                            if (point.getCode().equals("1217")) {
                                //修改手机号成功
                                ToastUtil.showToastOnMain(point.getMessage());
                                finish();
                            }
                            else {
                                ToastUtil.showToastOnMain(point.getMessage());
                            }
                        }

                        @Override
                        public void onStart() {
                            // codeBtn is disabled while the submit request runs and re-enabled in
                            // onComplete.
                            binding.codeBtn.setEnabled(false);
                        }

                        @Override
                        public void onComplete() {
                            binding.codeBtn.setEnabled(true);
                        }

                        @Override
                        public void error(String msg) {
                            LogUtils.log("submitPhone", "error : " + msg);
                            ToastUtil.showToastOnMain(msg);
                            // A failed submit makes the phone field editable again, so another
                            // number can be entered and a new code requested.
                            binding.phone.setFocusableInTouchMode(true);
                        }
                    });
                }
                else if (i == 2) {
                    finish();
                }
            }
        });
    }

    @Override
    protected ActivityModificationNumberBinding createBinding() {
        return ActivityModificationNumberBinding.inflate(getLayoutInflater());
    }
}
