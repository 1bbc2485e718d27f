/*
 * Lets the user set or change a payment password after confirming an SMS code. On creation it
 * loads the user's profile to learn the phone number and whether a password already exists, which
 * sets the title. That phone is then needed both to request the SMS code and to submit the new
 * password. Any title-bar action other than code 2 validates the form and calls submitPaySecret,
 * and onDestroy cancels every pending request plus the 60-second resend timer.
 */
package com.nornedex.app.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.bean.LoginSmsRequestBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.databinding.ActivitySetPaySecretBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.util.ToastUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import retrofit2.Call;

public class SetPaySecretActivity extends BaseActivity<ActivitySetPaySecretBinding> {

    private CountDownTimer countDownTimer;
    private Call<BaseModel> smsCall;
    /**
     * Filled only by the mineInfo response; until then the code button does nothing and submit
     * shows a phone error.
     */
    private String phone;
    private Call<ObjectModel<User>> mineInfoCall;
    private Call<BaseModel> payPasswordSetCall;


    public static void start(Context context) {
        Intent intent = new Intent(context, SetPaySecretActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();

        loadUserInfo();
        // Action code 2 goes back; every other action code from the title bar is treated as
        // submit.
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int i, String s) {
                if (i == 2) {
                    onBackPressed();
                } else {
                    String code = binding.etCodeInput.getEditableText().toString();
                    String password = binding.etPassword.getEditableText().toString();
                    String passwordConfirm = binding.etPasswordConfirm.getEditableText().toString();
                    // Checks run in order and the first failure shows a toast and stops: empty
                    // code, empty password, missing phone, a code that is not exactly 6
                    // characters, then a confirmation mismatch. An empty confirmation is caught by
                    // the mismatch check, because the password is already known to be non-empty.
                    if (code.isEmpty()) {
                        ToastUtil.showToastOnMain("请输入验证码");
                        return;
                    }
                    if (password.isEmpty()) {
                        ToastUtil.showToastOnMain("请输入密码");
                        return;
                    }

                    if (phone == null || phone.isEmpty()) {
                        ToastUtil.showToastOnMain("手机号获取失败");
                        return;
                    }

                    if (code.length() != 6) {
                        ToastUtil.showToastOnMain("检查验证码长度");
                        return;
                    }
                    if (!password.equals(passwordConfirm)) {
                        ToastUtil.showToastOnMain("两次密码输入不一致");
                        return;
                    }
                    // The second argument, the ID number, is passed to setIcn.
                    submitPaySecret(code,binding.etIdCard.getText().toString(),password);

                }
            }
        });
        // A 60 s cooldown that ticks once a second and shows whole seconds left, e.g. 42500 ms
        // remaining becomes 42 followed by the countdown tip; the button stays disabled until
        // onFinish restores it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(String.format("%s%s", millisUntilFinished / 1000, getResources().getString(R.string.code_count_down_tip)));
                binding.tvGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.tvGetCode.setText(getResources().getString(R.string.get_sms_code));
                binding.tvGetCode.setEnabled(true);
            }
        };
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone comes from loadUserInfo, so taps before that response arrives are
                // ignored.
                if (phone == null) {
                    return;
                }
                binding.etCodeInput.requestFocus();

                // The timer starts before the request so the button is disabled at once, blocking
                // repeat taps while the call is in flight.
                countDownTimer.start();
                LoginSmsRequestBean requestBean = new LoginSmsRequestBean();
                requestBean.setPhone(phone);

                smsCall = apiService.getSmsPayPassword(requestBean);
                ApiManager.getObject(smsCall, new NormalRequestCallBack<BaseModel>() {
                    @Override
                    public void success(BaseModel result) {
                    }

                    @Override
                    public void error(String msg) {
                        ToastUtil.showToastOnMain(msg);
                        // CountDownTimer.cancel does not invoke onFinish, so it is called by hand
                        // to restore the label and re-enable the button for a retry.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                });

            }
        });
        binding.etCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }


    @Override
    protected void onDestroy() {
        // Cancels in-flight calls and the timer so none of their callbacks touch the views after
        // the activity is gone.
        if (payPasswordSetCall != null) {
            payPasswordSetCall.cancel();
            payPasswordSetCall = null;
        }
        if (smsCall != null) {
            smsCall.cancel();
            smsCall = null;
        }
        if (mineInfoCall != null) {
            mineInfoCall.cancel();
            mineInfoCall = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


        super.onDestroy();
    }

    public void loadUserInfo() {
        mineInfoCall = apiService.mineInfo();
        // Runs with a loading callback bound to this activity; an empty result leaves phone null.
        ApiManager.getObject(mineInfoCall, new LoadingRequestCallBack<ObjectModel<User>>(this) {
            @Override
            public void success(ObjectModel<User> result) {
                if (result != null && result.getData() != null) {
                    phone = result.getData().getPhone();
                    // isPayPasswordSet chooses between the change-password and set-password
                    // titles.
                    binding.titlebar.getCenterTextView().setText(result.getData().isPayPasswordSet() ? "修改密码" : "设置支付密码");


                    // Only 11-character numbers are masked and shown; other lengths leave the
                    // phone label unchanged, and any exception from masking is printed rather than
                    // thrown.
                    if (phone.length() == 11) {
                        try {
                            binding.tvPhone.setText(TextHelper.maskPhone(phone));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });
    }




    @Override
    protected ActivitySetPaySecretBinding createBinding() {
        return ActivitySetPaySecretBinding.inflate(getLayoutInflater());
    }

    /**
     * Sends the code, ID number, password and loaded phone in one request; the call is kept so
     * onDestroy can cancel it.
     */
    public void submitPaySecret(String code, String type, String password) {
        LoginRequestBean requestBean = new LoginRequestBean();
        requestBean.setCode(code);
        requestBean.setIcn(type);
        requestBean.setPassword(password);
        requestBean.setPhone(phone);
        payPasswordSetCall = apiService.userPayPasswordSet(requestBean);
        ApiManager.post(payPasswordSetCall, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel result) {
                ToastUtil.showToastOnMain(result.getMessage());
                // Success is judged by an exact match on the returned message text, not by a
                // status code; any other message is only toasted and the screen stays open.
                if (result.getMessage().equals("成功")) {
                    finish();
                }
            }

            @Override
            public void error(String msg) {
                super.error(msg);
            }
        });
    }
}
