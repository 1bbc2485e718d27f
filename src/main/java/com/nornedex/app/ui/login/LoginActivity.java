/*
 * Drives SMS login and carrier one-key login, then routes the signed-in user onward. The phone
 * step sets phoneNumber and calls sendSmsCode; once the server accepts, the code step is pushed
 * (or its countdown restarted), and its digits come back through loginWithCode. Both login paths
 * end in onLoggedIn, which stores the session, opens the next screen and finishes. phoneNumber
 * survives recreation through the saved state, and codeFragment is re-linked from the container so
 * server replies can still reach the code step.
 */
package com.nornedex.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.bean.LoginResponseBean;
import com.nornedex.app.bean.LoginSmsRequestBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityLoginBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.util.ToastUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * SMS login: the phone step (LoginInputPhoneFragment) sends the code through /login/send, the code
 * step (LoginInputCodeFragment) signs in through /login/sms. One-key login can be started from
 * here too, or at once with the extra showOneKeyLogin.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * The number the code goes to; loginWithCode sends this stored value, not anything typed on
     * the code step.
     */
    private String phoneNumber;
    /**
     * Null until a code is first sent or a code step is restored.
     */
    private LoginInputCodeFragment codeFragment;
    /**
     * Assigned in startOneKeyLogin before getLoginToken is called, so the listener's uses of it
     * find it set.
     */
    private PhoneNumberAuthHelper authHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A code step restored after a recreation still needs the number the code was sent to.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
    }

    @Override
    protected ActivityLoginBinding createBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // After recreation, the fragment manager has already restored whatever fragment the
        // container held.
        Object current = getSupportFragmentManager().findFragmentById(binding.layoutContainer.getId());
        // A restored code step is only re-linked, not replaced, so its state and the back stack
        // stay as they were.
        if (current instanceof LoginInputCodeFragment) {
            codeFragment = (LoginInputCodeFragment) current;
        } else if (current == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.layoutContainer.getId(), LoginInputPhoneFragment.newInstance())
                    .commit();
        }
        // Started after the phone step is set up, so if the one-key attempt fails, the user is
        // left on SMS login here.
        if (getIntent().getBooleanExtra("showOneKeyLogin", false)) {
            startOneKeyLogin();
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /** Asks the server to text a code; once sent, the code step shows (or restarts its countdown). */
    public void sendSmsCode() {
        // Requires 11 digits that start with 1: "12345678901" passes, while "2345678901" or
        // "1234567890a" are refused before any request is made.
        if (TextUtils.isEmpty(phoneNumber) || !phoneNumber.matches("1\\d{10}")) {
            ToastUtil.showToastOnMain("请输入正确的手机号");
            return;
        }
        LoginSmsRequestBean request = new LoginSmsRequestBean();
        request.setPhone(phoneNumber);
        ApiManager.post(apiService.getLoginSmsCode(request), new LoadingRequestCallBack<BaseModel>(this) {
            @Override
            public void success(BaseModel data) {
                // The reply can arrive after the user has left this screen.
                if (isFinishing()) return;
                // A resend from the code step only restarts its 60-second countdown.
                if (codeFragment != null && codeFragment.isAdded()) {
                    codeFragment.startCountDown();
                    return;
                }
                codeFragment = LoginInputCodeFragment.newInstance();
                // Pushed to the back stack so back returns to the phone step;
                // commitAllowingStateLoss avoids the exception a plain commit throws when the
                // reply lands after state was saved.
                getSupportFragmentManager().beginTransaction()
                        .replace(binding.layoutContainer.getId(), codeFragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        });
    }

    /** Signs in with the typed code; a wrong code is refused by the server and shown as a toast. */
    public void loginWithCode(String code) {
        LoginRequestBean request = new LoginRequestBean();
        request.setPhone(phoneNumber);
        request.setCode(code);
        ApiManager.post(apiService.login(request), new LoadingRequestCallBack<ObjectModel<LoginResponseBean>>(this) {
            @Override
            public void success(ObjectModel<LoginResponseBean> data) {
                onLoggedIn(data.getData());
            }

            @Override
            public void error(String msg) {
                // Shows the server's message first, then empties the code view so a new code can
                // be typed.
                super.error(msg);
                if (codeFragment != null && codeFragment.isAdded()) {
                    codeFragment.clearCode();
                }
            }
        });
    }

    /** One-key login through the carrier; any failure leaves the user on this screen. */
    public void startOneKeyLogin() {
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet tokenRet = TokenRet.fromJson(s);
                // Replies with any other code are ignored, and the listener stays attached for
                // later callbacks.
                if (!"600000".equals(tokenRet.getCode())) return;
                // Detached once a token is accepted, so later callbacks cannot start a second
                // login.
                authHelper.setAuthListener(null);
                LoginRequestBean request = new LoginRequestBean();
                request.setToken(tokenRet.getToken());
                ApiManager.post(apiService.oneKeyLogin(request), new LoadingRequestCallBack<ObjectModel<LoginResponseBean>>(LoginActivity.this) {
                    @Override
                    public void success(ObjectModel<LoginResponseBean> data) {
                        // The auth page is closed on both outcomes; after an error, the user is
                        // back on the SMS screen.
                        authHelper.quitLoginPage();
                        onLoggedIn(data.getData());
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        authHelper.quitLoginPage();
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                // Detached so that no further token callbacks reach this listener.
                authHelper.setAuthListener(null);
                authHelper.quitLoginPage();
                ToastUtil.showToastOnMain("一键登录失败，请使用验证码登录");
            }
        };
        // Any exception from setting up the SDK is only logged, and the user stays on SMS login.
        try {
            authHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), listener);
            authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            new OneKeyLoginUiConfigurator(this, authHelper).configureAuthPage();
            // 5000 is the timeout passed to the SDK for getting the token.
            authHelper.getLoginToken(this, 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the session; a user without a nickname completes the profile first, and one without a
     * role goes through the first-run profile.
     */
    private void onLoggedIn(LoginResponseBean response) {
        // A reply without data leaves the user on the login screen.
        if (response == null) return;
        UserSession.saveLoginResponse(response);
        UserSession.saveToken(response.getToken());
        // A missing username sends the user to the profile editor before the role check is made.
        if (TextUtils.isEmpty(response.getUsername())) {
            RegisterInfoEditActivity.start(this);
        } else if (!response.isWithRole()) {
            startActivity(new Intent(this, UserRegistrationActivity.class));
        } else {
            MainActivity.start(this);
        }
        // Finished on every route, so back never returns to login.
        finish();
    }
}
