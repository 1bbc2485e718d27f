package com.nornedex.app.ui.work;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.databinding.ActivityCopyrightPublicityBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CopyrightPublicityActivity extends BaseActivity<ActivityCopyrightPublicityBinding> {
    public static void start(Context activity) {
        Intent starter = new Intent(activity, CopyrightPublicityActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected void initViews() {
        super.initViews();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Looks the fragment up by its class-name tag, so a recreated activity reuses the fragment
        // the FragmentManager restored instead of adding a second copy.
        if (fm.findFragmentByTag(CopyrightPublicityFragment.class.getName()) == null) {
            transaction.add(binding.layoutContainer.getId(), CopyrightPublicityFragment.newInstance(), CopyrightPublicityFragment.class.getName());
        }
        // commitAllowingStateLoss does not throw if the state has already been saved, but the add
        // can then be lost.
        transaction.commitAllowingStateLoss();
        binding.titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // action 2 is the back button
                if (action == 2) {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    protected ActivityCopyrightPublicityBinding createBinding() {
        return ActivityCopyrightPublicityBinding.inflate(getLayoutInflater());
    }
}
