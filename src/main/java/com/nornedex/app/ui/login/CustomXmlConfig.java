/*
 * Sets up the one-key phone-number login page of the given PhoneNumberAuthHelper. It first clears
 * earlier XML and view registrations, then registers a custom layout. In that layout a switch
 * control leaves for the regular LoginActivity, and the helper's UI config sets the page's privacy
 * links, navigation bar, login button and number styling. The activity passed in is used both to
 * launch LoginActivity and to resolve colours and drawables, so it must still be alive when
 * configAuthPage runs.
 */
package com.nornedex.app.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class CustomXmlConfig {
    public Activity mActivity;
    public Context mContext;

    public PhoneNumberAuthHelper mAuthHelper;


    /**
     * Keeps the activity for launching screens and reading resources, its application context, and
     * the helper that every later call configures.
     */
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper helper) {
        this.mActivity = activity;
        mContext = activity.getApplicationContext();
        this.mAuthHelper = helper;
    }

    /**
     * Must be called before the helper shows its login page, since it only registers settings and
     * does not open anything.
     */
    public void configAuthPage() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.view_one_key_login, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View pnsView) {
                        // Looked up inside the inflated custom layout, so the layout must contain
                        // a view with the id tv_switch or the listener call that follows fails.
                        View switchButton = findViewById(R.id.tv_switch);
                        switchButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // LoginActivity is started before the one-key page is dismissed,
                                // so the user goes straight to the phone-number login rather than
                                // back to whatever lay underneath.
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                mActivity.startActivity(intent);
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                })
                .build());


        // Both privacy entries start from the same base URL; the second adds privacyPolicyPath to
        // it, so changing userAgreementUrl moves both links.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", AppConfig2.userAgreementUrl)
                .setAppPrivacyTwo("《隐私政策》", AppConfig2.userAgreementUrl + AppConfig2.privacyPolicyPath)
                .setAppPrivacyColor(mActivity.getResources().getColor(com.nornedex.app.R.color.textColorForth), mActivity.getResources().getColor(com.nornedex.app.R.color.themePrimary))
                .setNavHidden(false)
                .setNavText("一键登录")
                .setNavColor(mActivity.getResources().getColor(com.nornedex.app.R.color.white))
                .setNavReturnImgDrawable(mActivity.getResources().getDrawable(com.nornedex.app.R.drawable.ic_black_back))
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(false)
                .setSwitchAccText("切换到手机号登录")
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setNavTextColor(mActivity.getResources().getColor(com.nornedex.app.R.color.textColorSecondary))
                .setLightColor(true)
                .setLogBtnHeight(47)
                .setLogBtnTextSizeDp(18)
                .setStatusBarColor(0)
                .setWebNavTextSizeDp(20)
                .setWebNavTextColor(mActivity.getResources().getColor(com.nornedex.app.R.color.textColorSecondary))
                .setWebNavColor(mActivity.getResources().getColor(com.nornedex.app.R.color.window_background2))
                .setNumberSizeDp(20)
                .setNumberColor(mActivity.getResources().getColor(com.nornedex.app.R.color.textColorSecondary))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogBtnBackgroundPath("ic_one_key_login_btn")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .create());
    }
}
