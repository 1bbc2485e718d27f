/*
 * Hosts a web page fragment under a title bar, taking the URL, a back-behaviour flag and an
 * optional permission list from the launching intent. initViews reuses a fragment already in the
 * fragment manager or adds a new one for the URL. Back presses step through web history unless the
 * flag is set. Each resume asks for any listed permissions not yet granted, and title events
 * received on the main thread replace the centre title.
 */
package com.nornedex.app.ui.web;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.databinding.ActivityNornedexWebBinding;
import com.nornedex.app.event.TextHolder;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.ui.base.BaseActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class NornedexWebActivity extends BaseActivity<ActivityNornedexWebBinding> {
    private NornedexWebFragment fragment;
    /**
     * When true, back skips web history and closes the activity directly.
     */
    private boolean backAct = false;
    private String[] permissions = null;

    public static final String WEB_URL_KEY = "web_url";
    public static final String BACK_ACT_KEY = "is_back_act";
    public static final String PERMISSION_ARR_KEY = "permission_arr";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, NornedexWebActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        context.startActivity(intent);
    }

    public static void startWithPermissions(Context context, String url, boolean backAct, String[] permissions) {
        Intent intent = new Intent(context, NornedexWebActivity.class);
        intent.putExtra(WEB_URL_KEY, url);
        intent.putExtra(BACK_ACT_KEY, backAct);
        intent.putExtra(PERMISSION_ARR_KEY, permissions);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        super.initViews();
        String url = getIntent().getStringExtra(WEB_URL_KEY);
        // The hasExtra guards keep the defaults (false and null) when the activity was launched
        // through start(), which sets neither extra.
        if (getIntent().hasExtra(BACK_ACT_KEY)) {
            backAct = getIntent().getBooleanExtra(BACK_ACT_KEY, false);
        }
        if (getIntent().hasExtra(PERMISSION_ARR_KEY)) {
            permissions = getIntent().getStringArrayExtra(PERMISSION_ARR_KEY);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looking the fragment up by its class-name tag stops a second copy being added when the
        // activity is recreated with restored fragments; the transaction then commits empty.
        fragment = (NornedexWebFragment) getSupportFragmentManager().findFragmentByTag(NornedexWebFragment.class.getName());
        if (fragment == null) {
            fragment = NornedexWebFragment.newInstanceWithUrl(url);

            fragmentTransaction.add(binding.container.getId(), fragment, NornedexWebFragment.class.getName());
        }
        fragmentTransaction.commitAllowingStateLoss();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                // Only title bar action code 2 triggers back handling; other clicks are ignored.
                if (action == 2) onBackPressed();
            }
        });
    }

    @Override
    protected ActivityNornedexWebBinding createBinding() {
        return ActivityNornedexWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // The null and isAdded checks come first so canWebGoBack is only called on an attached
        // fragment.
        if (!backAct && null != fragment && fragment.isAdded() && fragment.canWebGoBack()) {
            fragment.webGoBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume, a denied request is repeated on every resume while any
        // permission is still missing.
        if (permissions != null && permissions.length > 0) {
            if (!EasyPermissions.hasPermissions(this, permissions)) {
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(permissions)
                        .subscribe((hasPermissions) -> onPermissionResult(hasPermissions));
            }
        }
    }

    /**
     * RxPermissions.request emits true only when every requested permission is granted.
     */
    private void onPermissionResult(Boolean hasPermissions) throws Throwable {
        if (!hasPermissions) {
            // The rationale shown is always the storage one, whichever permissions were requested.
            PermissionUtils.showTipDialog(this, PermissionUtils.storageRationale());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void titleChangeEvent(TextHolder textHolder) {
        // Null or empty text is ignored, so the previous title stays.
        if (textHolder != null && !TextUtils.isEmpty(textHolder.getText())) {
            binding.titleBar.getCenterTextView().setText(textHolder.getText());
        }
    }
}
