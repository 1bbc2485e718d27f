package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.view.View;

import com.nornedex.app.Config;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityMineSettingBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.jurisdiction.JurisdictionListActivity;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.pay.SetPossWordActivity;
import com.nornedex.app.ui.reward.GiftWebActivity;
import com.nornedex.app.utils.SystemUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.bugly.beta.Beta;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Settings screen: version and upgrade check, privacy, guide, about, service terms, account
 * cancellation, pay password and logout.
 */
public class MineSettingActivity extends BaseActivity<ActivityMineSettingBinding> {


    @Override
    protected ActivityMineSettingBinding getViewBinding() {
        return ActivityMineSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewBinding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        viewBinding.tvVersion.setText(SystemUtils.getVersionName());

        viewBinding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    onBackPressed();
                }
            }
        });


        viewBinding.layoutVersionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual, non-silent Bugly upgrade check, started only from the version row.
                Beta.checkUpgrade(true, false);
            }
        });

        viewBinding.layoutPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dleIntent = new Intent(MineSettingActivity.this, JurisdictionListActivity.class);
                startActivity(dleIntent);
            }
        });

        viewBinding.layoutClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.show(MineSettingActivity.this,"提示","清除成功");
            }
        });

        //使用指南
        viewBinding.layoutUseGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftWebActivity.startActivity(MineSettingActivity.this, Config.useGuideUrl);
            }
        });

        //设置支付密码
        viewBinding.layoutSetPaySecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent islsIntent = new Intent(MineSettingActivity.this, SetPossWordActivity.class);
                startActivity(islsIntent);
            }
        });

        viewBinding.layoutAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftWebActivity.startActivity(MineSettingActivity.this, Config.aboutUsUrl);
            }
        });

        viewBinding.layoutServiceProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftWebActivity.startActivity(MineSettingActivity.this, Config.userProtectUrl);
            }
        });

        viewBinding.layoutCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancellation page address is userProtectUrl with userLogout appended. The
                // two strings must form a valid address when joined.
                GiftWebActivity.startActivity(MineSettingActivity.this, Config.userProtectUrl + Config.userLogout);
            }
        });

        viewBinding.layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Session data is cleared before LoginActivity starts, so the login screen opens
                // in a logged-out state.
                UserStatus.clearUserInfo();
                UserStatus.setUserToken("");
                Intent IntentLogin = new Intent(MineSettingActivity.this, LoginActivity.class);
                // Extra read by LoginActivity under the key showOneKeyLogin.
                IntentLogin.putExtra("showOneKeyLogin", true);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one included.
                // Back from the login screen cannot return to screens of the old session.
                IntentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(IntentLogin);
            }
        });
    }
}
