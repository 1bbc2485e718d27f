/*
 * Shows one switch per runtime permission group, with each switch mirroring whether that group is
 * granted; it never requests a permission itself. Each time the screen resumes, the switches are
 * re-synced with the live grant state. Any toggle by the user sends them to the system app-details
 * settings page. Coming back from that page resumes the activity, which re-syncs the switches, so
 * a switch the user flipped snaps back unless the grant really changed.
 */
package com.nornedex.app.ui.jurisdiction;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.nornedex.app.databinding.ActivityJurisdictionListBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.utils.PermissionUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import pub.devrel.easypermissions.EasyPermissions;

public class JurisdictionListActivity extends BaseActivity<ActivityJurisdictionListBinding> implements CompoundButton.OnCheckedChangeListener {

    @Override
    protected ActivityJurisdictionListBinding createBinding() {
        return ActivityJurisdictionListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Clears the window's own background drawable, leaving the inflated layout as the only
        // thing drawn behind the content.
        getWindow().setBackgroundDrawable(null);
        binding.titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action value 2 from the title bar closes the screen; every other action is
                // ignored.
                if (action==2){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listeners are detached before the programmatic setChecked calls below. Otherwise each
        // state refresh would fire onCheckedChanged and open the settings page on every resume.
        binding.swAddress.setOnCheckedChangeListener(null);
        binding.camera.setOnCheckedChangeListener(null);
        binding.microphone.setOnCheckedChangeListener(null);
        binding.readingWriting.setOnCheckedChangeListener(null);
        binding.phone.setOnCheckedChangeListener(null);


        // A grouped switch shows on only when every permission in its group is held, for example
        // location needs both coarse and fine.
        binding.swAddress.setChecked(EasyPermissions.hasPermissions(JurisdictionListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION));
        binding.camera.setChecked(EasyPermissions.hasPermissions(JurisdictionListActivity.this, Manifest.permission.CAMERA));
        binding.microphone.setChecked(EasyPermissions.hasPermissions(JurisdictionListActivity.this, Manifest.permission.RECORD_AUDIO));
        binding.readingWriting.setChecked(EasyPermissions.hasPermissions(JurisdictionListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE));
        binding.phone.setChecked(EasyPermissions.hasPermissions(JurisdictionListActivity.this, Manifest.permission.READ_PHONE_STATE));

        // Listeners are reattached only after all states are set, so from here on only user
        // toggles reach onCheckedChanged.
        binding.swAddress.setOnCheckedChangeListener(this);
        binding.camera.setOnCheckedChangeListener(this);
        binding.microphone.setOnCheckedChangeListener(this);
        binding.readingWriting.setOnCheckedChangeListener(this);
        binding.phone.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The same settings intent is used whatever switch changed and whichever way, because
        // permissions are granted or revoked there rather than here.
        Intent intent = PermissionUtils.getAppDetailSettingIntent();
        startActivity(intent);
    }
}
