/*
 * Routes app start to the guide video, login, registration or main screen. initData calls
 * initWelcome, which shows the guide when the stored guide version differs from the current one.
 * Otherwise it hands off to startMainActivity, which picks the screen from the stored user.
 */
package com.nornedex.app.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.nornedex.app.MusicApp;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityWelcomeBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.guide.GuideVideoPlayActivity;
import com.nornedex.app.ui.login.LoginActivity;
import com.nornedex.app.ui.work.UserRegistrationActivity;
import com.nornedex.app.util.Prefs;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    protected Handler mHandler = new Handler();
    private int guideVersion = 1;

    private final String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Override
    protected ActivityWelcomeBinding createBinding() {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initData() {
        initWelcome();
    }

    private void initWelcome() {
        // The guide screen opens only while the stored guide version differs from guideVersion
        // (1); the current version is stored when the guide is shown.
        if (Prefs.getGuideVersion() != guideVersion) {
            Prefs.setGuideVersion(guideVersion);
            startActivity(new Intent(this, GuideVideoPlayActivity.class));
            finish();
            // Records when the guide was opened, and initWelcome checks this value on later
            // entries.
            MusicApp.lastTime = System.currentTimeMillis();
        } else {
            Log.d("xektime 4", ("" + System.currentTimeMillis() / 1000));
            // If the guide opened less than 3000 ms ago, this returns without navigating and the
            // activity stays open. A lastTime above 1000 means the value was set. For example,
            // re-entering 1500 ms after the guide opened stops here.
            if (MusicApp.lastTime > 1000 && System.currentTimeMillis() - MusicApp.lastTime < 3000) {
                return;
            } else {
                startMainActivity();
                Log.d("xektime 5", ("" + System.currentTimeMillis() / 1000));

            }
        }
    }

    /**
     * Every branch finishes this activity after starting the next screen. With no stored user it
     * goes to login, a user without a role goes to registration, and anyone else goes to the main
     * screen.
     */
    public void startMainActivity() {
        User user = UserStatus.getUserInfo();
        if (user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (!user.isWithRole()) {
            startActivity(new Intent(this, UserRegistrationActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
