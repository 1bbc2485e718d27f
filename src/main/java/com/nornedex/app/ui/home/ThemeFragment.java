package com.nornedex.app.ui.home;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.databinding.FragmentThemeBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.reward.RewardWebFragment;

public class ThemeFragment extends BaseFragment<FragmentThemeBinding> {

    /**
     * Each ThemeFragment owns its own web fragment, created with the instance.
     */
    RewardWebFragment webFragment= RewardWebFragment.newInstance(AppConfig2.workPublicationView);
    @Override
    protected FragmentThemeBinding createBinding(ViewGroup container) {
        return FragmentThemeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Added to fl_h5 through the child manager. commitAllowingStateLoss avoids a crash if
        // state is already saved. The commit is asynchronous, so setTitle runs before the web
        // fragment is attached.
        if (getChildFragmentManager().findFragmentById(R.id.fl_h5) == null) {
            FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
            transaction.add(R.id.fl_h5,webFragment);
            transaction.commitAllowingStateLoss();
        }
        webFragment.setTitle();
    }

    public static ThemeFragment newInstance(){
        ThemeFragment themeFragment=new ThemeFragment();
        Bundle bundle=new Bundle();
        themeFragment.setArguments(bundle);
        return themeFragment;
    }
}
