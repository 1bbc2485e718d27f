/*
 * Sets up the carrier one-key login page of PhoneNumberAuthHelper: it registers a custom layout
 * and then the page's look and its links to the agreement and privacy documents. The activity is
 * held only weakly and the application context is kept for resources, so the configurator does not
 * keep the activity alive. On the custom layout, the switch view opens LoginActivity for
 * phone-number login and then closes the one-key page.
 */
package com.nornedex.app.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import com.nornedex.app.R;
import com.nornedex.app.config.AppConfig2;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.lang.ref.WeakReference;

public class OneKeyLoginUiConfigurator {
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;

    /**
     * Weak, so a configurator that outlives its activity does not hold on to it; the click handler
     * must check it before use.
     */
    public WeakReference<Activity> activityRef;
    public OneKeyLoginUiConfigurator(Activity activity, PhoneNumberAuthHelper authHelper) {
        activityRef = new WeakReference<>(activity);
        // Colors and drawables below are read through the application context, not the activity.
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    public void configureAuthPage() {
        // 1. 清除之前的配置
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // 2. 添加自定义视图配置
        authHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.view_one_key_login, new AbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View view) {
                                // 设置按钮事件
                                findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If the activity has been collected, the tap does nothing
                                        // and the one-key page stays open.
                                        if (activityRef == null || activityRef.get() == null)return;
                                        Intent intent = new Intent(activityRef.get(), LoginActivity.class);
                                        activityRef.get().startActivity(intent);
                                        // LoginActivity is started before the one-key page is
                                        // quit, so the user is not left without a login screen
                                        // between the two.
                                        authHelper.quitLoginPage();
                                    }
                                });
                            }
                        })
                        .build()
        );

        // 3. 设置UI配置
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", AppConfig2.userAgreementUrl)
                .setAppPrivacyTwo("《隐私政策》",AppConfig2.userAgreementUrl + AppConfig2.privacyPolicyPath)
                .setAppPrivacyColor(appContext.getResources().getColor(R.color.textColorForth), appContext.getResources().getColor(R.color.themePrimary))
                // 显示顶部导航栏
                .setNavHidden(false)
                .setNavText("一键登录")
                .setNavColor(appContext.getResources().getColor(R.color.white))
                // 设置导航栏返回图标
                .setNavReturnImgDrawable(appContext.getResources().getDrawable(R.drawable.ic_black_back))
                // 全局隐藏系统自带的logo
                .setLogoHidden(true)
                // 全局隐藏系统自带的标语
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setSwitchAccText("切换到手机号登录")
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setNavTextColor(appContext.getResources().getColor(R.color.textColorSecondary))
                .setLightColor(true)
                .setLogBtnHeight(47)
                .setLogBtnTextSizeDp(18)
                .setStatusBarColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(20)
                .setWebNavTextColor(appContext.getResources().getColor(R.color.textColorSecondary))
                .setWebNavColor(appContext.getResources().getColor(R.color.window_background))
                // 手机号码字号大小
                .setNumberSizeDp(20)
                // 手机号码颜色
                .setNumberColor(appContext.getResources().getColor(R.color.textColorSecondary))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("ic_one_key_login_btn")
                .setScreenOrientation(Configuration.ORIENTATION_PORTRAIT)
                .create());
    }
}
