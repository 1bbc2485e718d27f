/*
 * Sets or changes the user's pay password. initViews first loads the profile with mineInfo. That
 * supplies phone, which the SMS code button and the final request both need, and sets the title
 * from isPayPasswordSet. The code button starts a 60-second countdown and requests an SMS code.
 * Any title-bar action other than the left button validates the fields and calls setPossWord,
 * which posts userPayPasswordSet. The ID-card field is shown only while the code has six
 * characters. onDestroy cancels every request held in a field, and the countdown.
 */
package com.nornedex.app.ui.pay;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.bean.LoginSmsRequestBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.databinding.ActivitySetPossWordBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.CountDownButtonTimer;
import com.nornedex.app.util.IdCardUtil;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.utils.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import retrofit2.Call;

public class SetPossWordActivity extends BaseActivity<ActivitySetPossWordBinding> {

    /**
     * Profile request from getUserMessage. phone is read from its result.
     */
    private Call<ObjectModel<User>> call;
    /**
     * Null until the profile loads. Until then the code button does nothing and submitting shows a
     * toast.
     */
    private String phone;
    private CountDownButtonTimer mCountDownTimerUtils;
    private Call<BaseModel> SmsCall;
    private Call<BaseModel> setPossWord;


    @Override
    protected ActivitySetPossWordBinding createBinding() {
        return ActivitySetPossWordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        getUserMessage();

        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Every action except the left button counts as submit.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                } else {
                    String code = binding.codeInput.getText().toString();
                    String idCard = binding.edIdCard.getText().toString();
                    String password = binding.edPassword.getText().toString();
                    String passwordConfirm = binding.edPasswordConfirm.getText().toString();

                    // Checks run in this order: code, ID card and password not empty; phone
                    // present; code exactly 6 characters; confirmation equal to password; 18-digit
                    // ID check. The first failure shows a toast and stops.
                    if (code.equals("")) {
                        ToastUtils.show("请输入验证码");
                        return;
                    }
                    if (idCard.equals("")) {
                        ToastUtils.show("请输入身份证号码");
                        return;
                    }
                    if (password.equals("")) {
                        ToastUtils.show("请输入密码");
                        return;
                    }
                    if (phone == null || phone.equals("")) {
                        ToastUtils.show("手机号获取失败");
                        return;
                    }
                    if (code.length() != 6) {
                        ToastUtils.show("检查验证码长度");
                        return;
                    }
                    // An empty confirmation with a non-empty password fails here.
                    if (!password.equals(passwordConfirm)) {
                        ToastUtils.show("确定密码错误");
                        return;
                    }
                    if (!IdCardUtil.isValidEighteenDigit(idCard)) {
                        ToastUtils.show("身份证信息错误");
                        return;
                    }
                    setPossWord(code, idCard, password);
                }
            }
        });

        // Counts down 60000 ms in 1000 ms ticks, which is 60 seconds, on the code button.
        mCountDownTimerUtils = new CountDownButtonTimer(binding.codeBtn, 60000L, 1000L);
        binding.codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null phone is blocked here. An empty phone still sends a request.
                if (phone == null) return;
                binding.codeInput.requestFocus();
                // The countdown starts before the request; on error it is cancelled and ended
                // through onFinish so the user can ask again.
                mCountDownTimerUtils.start();
                LoginSmsRequestBean request = new LoginSmsRequestBean();
                request.setPhone(phone);
                // Each tap replaces SmsCall, so onDestroy cancels only the latest SMS request.
                SmsCall = apiService.getSmsPayPassword(request);
                ApiManager.getObject(SmsCall, new RequestCallBack<BaseModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void success(BaseModel model) {

                    }

                    @Override
                    public void error(String message) {
                        ToastUtils.show(message);
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The ID-card field is cleared on every code edit. For example, deleting one digit
                // of a 6-digit code hides and empties it. Typing the sixth digit shows it empty.
                if (s.length() == 6) {
                    binding.edIdCard.setText("");
                    binding.edIdCard.setVisibility(View.VISIBLE);
                } else {
                    binding.edIdCard.setText("");
                    binding.edIdCard.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setPossWord(String code, String idCard, String possWord) {
        LoginRequestBean smsCodeRequest = new LoginRequestBean();
        smsCodeRequest.setCode(code);
        smsCodeRequest.setIcn(idCard);
        smsCodeRequest.setPassword(possWord);
        smsCodeRequest.setPhone(phone);
        // The request carries the code, the ID number as icn, the new password and the phone
        // loaded from the profile.
        setPossWord = apiService.userPayPasswordSet(smsCodeRequest);
        ApiManager.post(setPossWord, new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel model) {
                ToastUtils.show(model.getMessage());
                // The server message is shown in every case. The screen closes only when that
                // message is exactly "成功".
                if(model.getMessage().equals("成功")){
                    finish();
                }
            }

            @Override
            public void error(String message) {
                // Keeps the default error handling of LoadingRequestCallBack.
                super.error(message);

            }
        });
    }

    public void getUserMessage() {
        call = apiService.mineInfo();
        ApiManager.getObject(call, new LoadingRequestCallBack<ObjectModel<User>>(this) {
            @Override
            public void success(ObjectModel<User> model) {
                // Without profile data, phone stays null and the title is left as it was.
                if (model == null || model.getData() == null) return;
                phone = model.getData().getPhone();
                binding.titlebar.getCenterTextView().setText(model.getData().isPayPasswordSet() ? "修改密码" : "设置支付密码");
                // Only an 11-character phone is masked and shown. Any other length leaves the
                // phone view unchanged.
                if (phone.length() == 11) {
                    try {
                        binding.phone.setText(TextHelper.maskPhone(phone));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending profile, password and SMS requests and the countdown are cancelled before super.onDestroy.
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (mCountDownTimerUtils != null) {
            // Stopping the countdown keeps it from updating the code button after the screen is
            // gone.
            mCountDownTimerUtils.cancel();
        }
        if (setPossWord != null) {
            setPossWord.cancel();
            setPossWord = null;
        }
        if (SmsCall != null) {
            SmsCall.cancel();
            SmsCall = null;
        }
        super.onDestroy();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
