// Stand-in for Aliyun one-key login (not served; carrier network): getLoginToken opens the sign-in page (LoginAuthActivity)
// for the SIM's number (CarrierGateway) and reports codes as the SDK does: 600001 page shown, 600000 token, 600007 no SIM,
// 600017 no SDK info, 700000 user cancelled, 700001 switched to another way.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.lang.ref.WeakReference;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private String authSdkInfo;
    AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    AuthRegisterXmlConfig xmlConfig;
    WeakReference<Activity> page;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    static synchronized PhoneNumberAuthHelper current() {
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        this.authSdkInfo = info;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        if (config != null) this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        this.xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void getLoginToken(Context context, int timeout) {
        if (authSdkInfo == null || authSdkInfo.isEmpty()) {
            failed("600017", "AppID、Appkey解析失败");
            return;
        }
        if (CarrierGateway.simPhone() == null) {
            failed("600007", "未检测到sim卡");
            return;
        }
        Intent intent = new Intent(context, LoginAuthActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void quitLoginPage() {
        Activity activity = page == null ? null : page.get();
        if (activity != null && !activity.isFinishing()) activity.finish();
        page = null;
    }

    /** The page asks for the token: issued for the SIM's number, signed with the SDK info. */
    void onLoginClicked() {
        String phone = CarrierGateway.simPhone();
        if (phone == null) {
            failed("600007", "未检测到sim卡");
            return;
        }
        success("600000", "获取token成功", CarrierGateway.issue(phone, authSdkInfo));
    }

    void success(final String code, final String msg, final String token) {
        final TokenResultListener l = listener;
        if (l != null) main.post(() -> l.onTokenSuccess(TokenRet.json(code, msg, token)));
    }

    void failed(final String code, final String msg) {
        final TokenResultListener l = listener;
        if (l != null) main.post(() -> l.onTokenFailed(TokenRet.json(code, msg, null)));
    }
}
