/*
 * Runs a one-tap phone-number login. View setup builds the auth helper around a token listener and
 * configures its auth page. The login button then asks the helper for a token while a spinner
 * shows. A token result of 600000 is posted to the server, the returned user and token are stored,
 * and the user is sent to the main screen or to registration depending on whether they already
 * have a role. Token failures, thrown exceptions and server errors all fall back to the SMS login
 * screen. Each resume may also show a first-run privacy dialog, guarded by a flag so one instance
 * shows it at most once.
 */
package com.nornedex.app.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.LoginResponseBean;
import com.nornedex.app.bean.LoginRequestBean;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityOneKeyLoginBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.utils.FirstPageDataManager;
import com.nornedex.app.util.Prefs;
import com.nornedex.app.utils.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class OneKeyLoginActivity extends BaseActivity<ActivityOneKeyLoginBinding> {

    /**
     * Created on the first showLoadingDialog call and reused afterwards; only its message changes
     * between calls.
     */
    private ProgressDialog mProgressDialog;

    private TokenResultListener mTokenResultListener;

    /**
     * Assigned in sdkInit with the activity and reassigned on every login click with the
     * application context. Both assignments use the same mTokenResultListener. It stays null if
     * creation in sdkInit throws.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;

    /**
     * Set to true once the dialog is shown and never cleared, so later onResume calls on this
     * instance do not stack a second dialog.
     */
    private boolean mProtectTipShowing;


    @Override
    protected ActivityOneKeyLoginBinding createBinding() {
        return ActivityOneKeyLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first; showUserProtectTip itself decides from the
        // first-run pref and mProtectTipShowing.
        showUserProtectTip();
    }


    @Override
    protected void initViews() {
        // sdkInit must run before the auth page is configured, because the config is handed
        // mPhoneNumberAuthHelper, which sdkInit assigns.
        super.initViews();

        //初始化SDK
        sdkInit();

        //授权页面自定义
        new CustomXmlConfig(this, mPhoneNumberAuthHelper).configAuthPage();

        binding.btnOneKeyLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneKeyLogin();
            }
        });

        binding.tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSmsLoginActivity();
            }
        });
    }


    /**
     * 初始化
     */
    private void sdkInit() {

        // Results arrive as JSON strings. Code 600001 is only logged and 600000 carries the token.
        // Any other code reaching onTokenSuccess just closes the spinner.
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // Dismissed before parsing, so the spinner closes whatever code arrives, and also
                // if parsing throws.
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("---------->", "唤起授权页成功：" + ret);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("---------->", "获取token成功");
                        mPhoneNumberAuthHelper.setAuthListener(null);

                        LoginRequestBean request = new LoginRequestBean();
                        request.setToken(tokenRet.getToken());
                        // onStart and onComplete are empty; the outcome is handled only in success
                        // and error.
                        ApiManager.post(apiService.oneKeyLogin(request), new RequestCallBack<ObjectModel<LoginResponseBean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void success(ObjectModel<LoginResponseBean> data) {
                                LoginResponseBean loginResponse = data.getData();
                                // User info and token are both saved before navigating, so the
                                // next screen already sees a logged-in state.
                                UserStatus.saveUserInfo(loginResponse);
                                UserStatus.setUserToken(loginResponse.getToken());

                                Intent intent;
                                // Example: isWithRole() true opens MainActivity; false opens
                                // UserRegistrationActivity so role setup can be completed.
                                if (loginResponse.isWithRole()) {
                                    intent = new Intent(OneKeyLoginActivity.this, MainActivity.class);
                                } else {
                                    intent = new Intent(OneKeyLoginActivity.this, UserRegistrationActivity.class);
                                }
                                startActivity(intent);
                                // The auth page is closed and this activity finished, so back from
                                // the next screen does not return here.
                                mPhoneNumberAuthHelper.quitLoginPage();
                                finish();
                            }

                            @Override
                            public void error(String string) {
                                Log.i("---------->", "error：" + string);
                                // startSmsLoginActivity does not finish this activity, so it stays
                                // under the SMS screen.
                                startSmsLoginActivity();

                            }
                        });

                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    // Catches malformed result JSON or failures while building the request, and
                    // also falls back to SMS login.
                    Log.i("---------->", "Exception：" + e.getMessage());
                    e.printStackTrace();
                    startSmsLoginActivity();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                Log.i("---------->", "onTokenFailed：" + ret);
                // Shows the raw result string to the user as a toast.
                ToastUtils.show(ret);
                hideLoadingDialog();
                startSmsLoginActivity();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };

        // Creation errors are only printed and not rethrown.
        try {
            //获取一键登录实例
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
            //打开日志开关
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
            mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 拉起授权页
     */
    private void oneKeyLogin() {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        // Token request timeout in milliseconds.
        getLoginToken(5000);
    }


    /**
     * 获取登录token，拉起授权页面
     *
     * @param timeOut SDK请求超时时间，单位：ms
     */
    public void getLoginToken(int timeOut) {
        // The token request starts first, then the spinner. Either listener callback dismisses the
        // spinner; it is also cancelable with back.
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
        showLoadingDialog("请稍后...");

    }

    /**
     * 展示loading dialog
     *
     * @param msg loading内容
     */
    public void showLoadingDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    /**
     * 关闭dialog
     */
    public void hideLoadingDialog() {
        // Does nothing if no dialog was ever created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private void startSmsLoginActivity() {
        ToastUtils.show("切换到短信验证登录");
        startActivity(new Intent(OneKeyLoginActivity.this, LoginActivity.class));
    }

    /**
     * Builds the agreement text with two tappable links and shows it in a non-cancelable dialog.
     * Any exception, such as a text without brackets, is caught and no dialog appears.
     */
    private void showUserProtectTip() {
        try {
            // Runs only while the first-run pref is set and this instance has not shown the dialog
            // yet.
            if (Prefs.isFirstComing() && !mProtectTipShowing){
                String content = getResources().getString(R.string.user_private_protect_protocol);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(content);


                // Spans run from a 《 to its matching 》 inclusive, since the +1 makes the exclusive
                // end cover the bracket. Example: "读《A》和《B》" gives 1..4 for the first title and
                // 5..8 for the second. With a single pair, both spans cover the same text. Without
                // any 《, setSpan gets start -1 and throws.
                int firstOne = content.indexOf("《");
                int firstTwo = content.indexOf("》") + 1;
                int secondOne = content.lastIndexOf("《");
                int secondTwo = content.lastIndexOf("》") + 1;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        GiftWebActivity.startActivity(OneKeyLoginActivity.this, AppConfig2.userAgreementUrl);
                    }
                }, firstOne, firstTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")), firstOne, firstTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The second link appends privacyPolicyPath to the agreement URL; the
                        // first opens the URL alone.
                        GiftWebActivity.startActivity(OneKeyLoginActivity.this, AppConfig2.userAgreementUrl + AppConfig2.privacyPolicyPath);
                    }
                }, secondOne, secondTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0f766e")), secondOne, secondTwo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                CustomDialog.build(this, R.layout.dialog_user_protocol, new CustomDialog.OnBindView() {

                    @Override
                    public void onBind(CustomDialog dialog, View rootView) {
                        TextView textView = rootView.findViewById(R.id.tv_content);
                        textView.setLineSpacing(5, 1);
                        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        textView.setText(builder);

                        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining finishes every activity and exits the process. The
                                // first-run pref stays set, so the dialog returns on next launch.
                                dialog.doDismiss();
                                MusicApp.getInstance().finishAllActivities();
                                System.exit(0);
                            }
                        });
                        rootView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                // Accepting clears the first-run pref so later resumes skip the
                                // dialog, then starts loading first-page data.
                                Prefs.clearFirstComing();
                                FirstPageDataManager.getInstance().loadData();
                            }
                        });
                    }
                }).setCancelable(false).show();
                // Set only after show(); if building throws, it stays false and the next resume
                // tries again.
                mProtectTipShowing = true;

            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
