/*
 * Fragment with no behaviour beyond its layout: newInstance creates it without arguments, and
 * createBinding inflates the wait layout with the fragment's inflater, ignoring container.
 */
package com.nornedex.app.ui.login;

import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentVoiceRegisterWaitBinding;
import com.nornedex.app.ui.base.BaseFragment;

public class VoiceRegisterWaitFragment extends BaseFragment<FragmentVoiceRegisterWaitBinding> {

    public static VoiceRegisterWaitFragment newInstance() {
        return new VoiceRegisterWaitFragment();
    }

    @Override
    protected FragmentVoiceRegisterWaitBinding createBinding(ViewGroup container) {
        return FragmentVoiceRegisterWaitBinding.inflate(getLayoutInflater());
    }
}
