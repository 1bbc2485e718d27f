/*
 * Settings screen in which initViews wires each row to another screen, a web page, an upgrade
 * check or an action. Logout clears the session, token and cached user, finishes every activity,
 * starts LoginActivity in a fresh task, and then logs out of the chat helper and closes its
 * database.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.FragmentMySettingBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.web.NornedexWebActivity;
import com.nornedex.app.util.AppManager;
import com.nornedex.app.util.ValidatorUtils;
import com.nornedex.app.widget.SwitchButton;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.bugly.beta.Beta;

/***
 * 设置
 */
public class MySettingFragment extends BaseFragment<FragmentMySettingBinding> {

    public static MySettingFragment newInstance() {
        MySettingFragment fragment = new MySettingFragment();
        return fragment;
    }

    @Override
    protected FragmentMySettingBinding createBinding(ViewGroup container) {
        return FragmentMySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shows the installed version name; tapping the row calls Beta.checkUpgrade.
        binding.tvVersion.setText(ValidatorUtils.getVersionName());
        binding.layoutVersionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Beta.checkUpgrade(true, false);
            }
        });
        binding.switchRecommend.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

            }
        });
        binding.layoutPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionListActivity.start(activity);
            }
        });
        binding.layoutClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MessageDialog.show takes an AppCompatActivity, so the host is cast. A host that
                // is not an AppCompatActivity would throw ClassCastException here.
                MessageDialog.show(
                        (AppCompatActivity) activity,
                        "提示",
                        "清除成功"
                );
            }
        });
        binding.layoutUseGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The use guide, about us and user agreement rows each open NornedexWebActivity
                // with a configured address from AppConfig2.
                NornedexWebActivity.start(activity, AppConfig2.courseGuideUrl);
            }
        });
        binding.layoutSetPaySecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPaySecretActivity.start(activity);
            }
        });
        binding.layoutAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(activity, AppConfig2.aboutUsUrl);
            }
        });
        binding.layoutServiceProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NornedexWebActivity.start(activity, AppConfig2.userAgreementUrl);
            }
        });
        binding.layoutCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account cancellation page is the user agreement address with
                // AppConfig2.logoutPath appended.
                NornedexWebActivity.start(activity, AppConfig2.userAgreementUrl + AppConfig2.logoutPath);
            }
        });
        binding.layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Local session, token and user are cleared before any screen closes.
                // LoginActivity is then started with NEW_TASK and CLEAR_TASK, so the back button
                // cannot return to the old stack.
                UserSession.clearSession();
                UserSession.saveToken("");
                // 清除本地用户信息
                UserManager.getInstance().clearUser();
                // 关闭所有页面
                AppManager.getInstance().finishAllActivities();
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // The chat helper is logged out and its database closed last, after the login
                // screen has been launched.
                DemoHelper.getInstance().logout(false, null);
                DemoHelper.getInstance().logoutSuccess();
                DemoDbHelper.getInstance(activity).closeDb();
            }
        });

        // The method reference routes the click to openHostApplication, which ignores the view.
        binding.layoutSetPlug.setOnClickListener(this::openHostApplication);
    }

    private void openHostApplication(View v) {
        String url = "https://www.pingxingyun.com/console/api/poc/hostAppli/start?appliId=YOUR_APPLI_ID";
        // Opens a fixed start address, carrying an app id query parameter, in PlugWebViewActivity.
        PlugWebViewActivity.start(getActivity(), url);
    }
}
