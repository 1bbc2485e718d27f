/*
 * Settings screen where each row's click listener opens another screen, opens a web page, shows a
 * dialog or starts an upgrade check. The version row shows the text from
 * ValidatorUtils.getVersionName(). Logout clears the stored user data and token, then starts
 * LoginActivity in a new task, which discards the existing back stack. The activity keeps no state
 * of its own beyond the view binding.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.view.View;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityMineSettingBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.jurisdiction.JurisdictionListActivity;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.pay.SetPossWordActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.util.ValidatorUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.bugly.beta.Beta;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MineSettingActivity extends BaseActivity<ActivityMineSettingBinding> {


    @Override
    protected ActivityMineSettingBinding createBinding() {
        return ActivityMineSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        binding.tvVersion.setText(ValidatorUtils.getVersionName());

        // This is the second listener given to the title bar, set after the one above. Where the
        // bar holds a single listener, this one is in effect and a left-button tap goes through
        // onBackPressed rather than finish.
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });


        binding.layoutVersionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments mark the upgrade check as started by the user and not silent, so
                // the library reports the result instead of checking quietly.
                Beta.checkUpgrade(true, false);
            }
        });

        binding.layoutPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the permissions list screen with a plain intent and no extras.
                Intent dleIntent = new Intent(MineSettingActivity.this, JurisdictionListActivity.class);
                startActivity(dleIntent);
            }
        });

        binding.layoutClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.show(MineSettingActivity.this,"提示","清除成功");
            }
        });

        //使用指南
        binding.layoutUseGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GiftWebActivity's static launcher loads the guide address held in AppConfig2.
                GiftWebActivity.startActivity(MineSettingActivity.this, AppConfig2.courseGuideUrl);
            }
        });

        //设置支付密码
        binding.layoutSetPaySecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment password screen and does not wait for a result.
                Intent islsIntent = new Intent(MineSettingActivity.this, SetPossWordActivity.class);
                startActivity(islsIntent);
            }
        });

        binding.layoutAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same web launcher as the guide, with the about-us address from
                // AppConfig2.
                GiftWebActivity.startActivity(MineSettingActivity.this, AppConfig2.aboutUsUrl);
            }
        });

        binding.layoutServiceProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftWebActivity.startActivity(MineSettingActivity.this, AppConfig2.userAgreementUrl);
            }
        });

        binding.layoutCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancellation page address is userAgreementUrl with logoutPath appended. The
                // two strings must form a valid address when joined.
                GiftWebActivity.startActivity(MineSettingActivity.this, AppConfig2.userAgreementUrl + AppConfig2.logoutPath);
            }
        });

        binding.layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user data and the token are both cleared before LoginActivity starts,
                // so anything created afterwards sees no signed-in user.
                UserStatus.clearUserInfo();
                UserStatus.setUserToken("");
                Intent IntentLogin = new Intent(MineSettingActivity.this, LoginActivity.class);
                // The showOneKeyLogin flag travels to LoginActivity as a boolean extra.
                IntentLogin.putExtra("showOneKeyLogin", true);
                // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task,
                // including this one. Pressing back from the login screen therefore cannot return
                // to a signed-in screen.
                IntentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(IntentLogin);
            }
        });
    }
}
