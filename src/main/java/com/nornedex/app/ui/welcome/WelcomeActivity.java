/*
 * Decides the first screen after launch. A stored user goes to the main or profile-edit screen
 * after a one-second delay. A new visitor first sees a terms dialog, unless CheckApp is already
 * initialized, and then a one-key phone login. That path builds a TokenResultListener, hands it to
 * PhoneNumberAuthHelper, configures the auth page and requests a token, and the token is exchanged
 * through apiService.oneKeyLogin, whose response is stored in UserSession. Token failures, login
 * request errors and setup exceptions fall back to LoginActivity through goToLogin, which also
 * finishes this screen.
 */
package com.nornedex.app.ui.welcome;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornedex.app.CheckApp;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.bean.LoginResponseBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityWelcomeBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.login.OneKeyLoginUiConfigurator;
import com.nornedex.app.ui.login.RegisterInfoEditActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.ToastUtil;
import com.kongzue.dialog.v3.CustomDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import com.alibaba.fastjson.JSON;

import io.reactivex.rxjava3.functions.Consumer;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {
    /**
     * Assigned in startOneKeyLogin and again in initAuthHelper, both times with tokenListener, so
     * the listener must exist before either call.
     */
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    /**
     * Kept so onDestroy can cancel the one-key login request if the screen goes away first.
     */
    private Call<ObjectModel<LoginResponseBean>> loginCall;
    /**
     * Carries the one-second delayed navigation posted by checkCurrentUser for an already stored
     * user.
     */
    private final Handler launchHandler = new Handler();

    private void start() {
        checkCurrentUser();
    }

    /**
     * Must run after tokenListener, setAuthSDKInfo and the auth page UI are in place; it then asks
     * the SDK for a token with the value 5000 as its timeout.
     */
    private void initAuthHelper() {
        authHelper = PhoneNumberAuthHelper.getInstance(WelcomeActivity.this.getApplicationContext(), tokenListener);
        fetchLoginToken(5000);
    }


    /**
     * Builds the token listener first, because getInstance receives it, then configures the helper
     * and starts the token request; any exception during setup sends the user to LoginActivity.
     */
    private void startOneKeyLogin() {
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                final String failMsg = "onTokenFailed：" + s;
                // A failed token goes straight to the password login screen, and the listener is
                // then detached from the helper.
                goToLogin();

                authHelper.setAuthListener(null);
            }

            @Override
            public void onTokenSuccess(String s) {
                try {
                    final TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only code 600000 continues to the server login; 600001 just builds a
                    // message, and any other code leaves the screen unchanged.
                    if ("600001".equals(tokenRet.getCode())) {
                        String authPageSuccessMsg = "唤起授权页成功：" + s;
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        String getTokenSuccess = "获取token成功：" + s;
                        // Detached before the request is sent, so the helper no longer reports to
                        // this listener while the login is running.
                        authHelper.setAuthListener(null);
                        LoginRequestBean bean = new LoginRequestBean();
                        bean.setToken(tokenRet.getToken());
                        // Stored in loginCall so that onDestroy can cancel the request.
                        loginCall = apiService.oneKeyLogin(bean);

                        ApiManager.post(loginCall, new RequestCallBack<ObjectModel<LoginResponseBean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void success(ObjectModel<LoginResponseBean> objectModel) {
                                JSON.toJSONString(objectModel);
                                LoginResponseBean loginResponseBean = objectModel.getData();
                                // The whole response and its token are saved before navigation, so
                                // the next screen can read the session.
                                UserSession.saveLoginResponse(loginResponseBean);
                                UserSession.saveToken(loginResponseBean.getToken());
                                // An empty or null username, for example "", leads to
                                // RegisterInfoEditActivity; any other value leads to MainActivity.
                                if (TextUtils.isEmpty(loginResponseBean.getUsername())) {
                                    RegisterInfoEditActivity.start(WelcomeActivity.this);
                                } else {
                                    MainActivity.start(WelcomeActivity.this);
                                }
                                // The SDK auth page is closed before this activity finishes.
                                authHelper.quitLoginPage();
                                finish();
                            }

                            @Override
                            public void error(String message) {
                                String failMsg = "error：" + message;

                                authHelper.quitLoginPage();
                                goToLogin();
                            }

                            @Override
                            public void onComplete() {
                                authHelper.quitLoginPage();
                            }
                        });
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    final String failMsg = "Exception：" + e.getMessage();
                    e.printStackTrace();
                    goToLogin();
                }


            }
        };

        try {
            authHelper = PhoneNumberAuthHelper.getInstance(WelcomeActivity.this.getApplicationContext(), tokenListener);
            authHelper.getReporter().setLoggerEnable(true);
            // The SDK info is set before the auth page is configured and before initAuthHelper
            // requests the token.
            authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
            new OneKeyLoginUiConfigurator(this, authHelper).configureAuthPage();
            initAuthHelper();
        } catch (Exception e) {
            e.printStackTrace();
            goToLogin();
        }
    }

    private void showUserProtocolDialog() {
        try {
            // An already initialized CheckApp skips the dialog and goes straight to one-key login.
            if (CheckApp.getInstance().isInitialized()) {
                startOneKeyLogin();
                return;
            }

            String userProtocol = getResources().getString(R.string.user_private_protect_protocol);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(userProtocol);
            // Spans cover the first and the last 《…》 pair, closing bracket included. For
            // "A《x》B《y》" this gives [1,4) and [5,8). With a single pair both spans cover the same
            // text. With no brackets the start is -1, setSpan throws, the catch below handles it,
            // and no dialog appears.
            int userAgreement = userProtocol.indexOf("《");
            int userAgreementEnd = userProtocol.indexOf("》") + 1;
            int privacyPolicy = userProtocol.lastIndexOf("《");
            int privacyPolicyEnd = userProtocol.lastIndexOf("》") + 1;
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    NornedexWebActivity.start(WelcomeActivity.this, AppConfig2.userAgreementUrl);
                }
            }, userAgreement, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")), userAgreement,
                    userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void onClick(@androidx.annotation.NonNull View widget) {
                    // The privacy URL is the agreement URL with privacyPolicyPath appended.
                    NornedexWebActivity.start(WelcomeActivity.this, AppConfig2.userAgreementUrl + AppConfig2.privacyPolicyPath);
                }
            }, privacyPolicy, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")), privacyPolicy,
                    privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The dialog is not cancelable, so the user must press one of the two buttons.
            CustomDialog.build(this, R.layout.dialog_user_protocol, new CustomDialog.OnBindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    TextView tvContent = v.findViewById(R.id.tv_content);
                    tvContent.setLineSpacing(5, 1);
                    // LinkMovementMethod is what lets the ClickableSpans receive taps.
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    tvContent.setText(spannable);
                    v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                            // Cancel finishes every activity and ends the process.
                            MusicApp.getInstance().finishAllActivities();
                            System.exit(0);
                        }
                    });
                    v.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                            if (EasyPermissions.hasPermissions(WelcomeActivity.this, Manifest.permission.READ_PHONE_STATE)) {
                                CheckApp.getInstance().initialize(WelcomeActivity.this, false, getIntent().getExtras());
                                startOneKeyLogin();
                            } else {
                                PermissionUtils.requestPermissions(WelcomeActivity.this, new String[]{
                                        Manifest.permission.READ_PHONE_STATE,
                                }, new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Throwable {
                                        // A denied permission only shows a toast; CheckApp
                                        // initialization and one-key login go ahead either way.
                                        if (!granted) {
                                            ToastUtil.showToastOnMain(getResources().getString(R.string.no_this_permission_tip));
                                        }
                                        CheckApp.getInstance().initialize(WelcomeActivity.this, false, getIntent().getExtras());
                                        startOneKeyLogin();
                                    }
                                });
                            }
                        }
                    });
                }
            }).setCancelable(false).show();
        } catch (Exception e) {
            // Exceptions here are only printed; there is no fallback navigation.
            e.printStackTrace();
        }

    }


    /**
     * Finishing this activity keeps the welcome screen off the back stack behind LoginActivity.
     */
    private void goToLogin() {
        LoginActivity.start(WelcomeActivity.this);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        start();
    }


    /**
     * Stops the pending one-key login request and the delayed launch when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        launchHandler.removeCallbacksAndMessages(null);
        if (loginCall != null) {
            loginCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Uses authHelper, so it is valid only after the helper has been obtained with a listener.
     */
    public void fetchLoginToken(int timeOut) {
        authHelper.getLoginToken(this, timeOut);
    }

    @Override
    protected ActivityWelcomeBinding createBinding() {
        // Also stores the result in the inherited binding field.
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding;
    }


    /**
     * With no stored user this shows the terms dialog. Otherwise it initializes CheckApp and
     * navigates after 1000 ms.
     */
    public void checkCurrentUser() {
        User user = UserSession.getCurrentUser();
        if (user == null) {
            showUserProtocolDialog();
        } else {
            CheckApp.getInstance().initialize(getActivity(), false, getIntent().getExtras());
            launchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The session is checked again after the delay; if it was cleared in the
                    // meantime, nothing happens and the screen stays.
                    if (UserSession.getCurrentUser() != null) {
                        // The nickname comes from the user read before the delay, not from the one
                        // checked again.
                        if (TextUtils.isEmpty(user.getNickName())) {
                            RegisterInfoEditActivity.start(WelcomeActivity.this);
                        } else {
                            MainActivity.start(WelcomeActivity.this);
                        }
                        finish();

                    }
                }
            }, 1000);
        }
    }
}
