/*
 * Shows one switch per permission group, each on only when EasyPermissions reports every
 * permission in that group as granted. Toggling a switch requests nothing; it opens the app's
 * system settings page instead. States are read in initViews and again in every onResume, so
 * changes made in settings appear when the user returns.
 */
package com.nornedex.app.ui.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nornedex.app.databinding.ActivityPermissionListBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionListActivity extends BaseActivity<ActivityPermissionListBinding> implements SwitchButton.OnCheckedChangeListener {

    /**
     * True only while onResume rewrites the switches, so those setChecked calls do not open
     * settings again. Without it, every return from settings would launch the settings page once
     * more.
     */
    private boolean refreshingStates;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PermissionListActivity.class));
    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // The new checked value itself is ignored; onResume reads the real grant state back after
        // the settings page closes.
        if (refreshingStates) {
            return;
        }
        startActivity(PermissionUtils.getAppSettingsIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshingStates = true;
        readStates();
        refreshingStates = false;
    }

    @Override
    protected void initViews() {
        super.initViews();

        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2) {
                    onBackPressed();
                }
            }
        });

        // States are first read here. Listeners are attached only afterward, so these setChecked
        // calls never reach onCheckedChanged.
        readStates();
        binding.swLocation.setOnCheckedChangeListener(this);
        binding.swCamera.setOnCheckedChangeListener(this);
        binding.swMicrophone.setOnCheckedChangeListener(this);
        binding.swReadWrite.setOnCheckedChangeListener(this);
        binding.swPhoneState.setOnCheckedChangeListener(this);
    }

    private void readStates() {
        // Location needs both coarse and fine, and storage needs both read and write; a single
        // missing grant shows that switch off.
        binding.swLocation.setChecked(EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION));
        binding.swCamera.setChecked(EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA));
        binding.swMicrophone.setChecked(EasyPermissions.hasPermissions(this, Manifest.permission.RECORD_AUDIO));
        binding.swReadWrite.setChecked(EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE));
        binding.swPhoneState.setChecked(EasyPermissions.hasPermissions(this, Manifest.permission.READ_PHONE_STATE));
    }

    @Override
    protected ActivityPermissionListBinding createBinding() {
        return ActivityPermissionListBinding.inflate(getLayoutInflater());
    }
}
