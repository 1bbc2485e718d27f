/*
 * Provides a fragment whose only work is inflating its generated view binding, which the shared
 * base fragment then holds; newInstance attaches an empty arguments bundle.
 */
package com.nornedex.app.ui.voicehall.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentVoiceRoomCreateBinding;
import com.nornedex.app.ui.base.BaseFragment;

public class VoiceRoomCreateFragment extends BaseFragment<FragmentVoiceRoomCreateBinding> {


    @Override
    protected FragmentVoiceRoomCreateBinding createBinding(ViewGroup container) {
        // Inflates with no parent, so the container argument is not used.
        return FragmentVoiceRoomCreateBinding.inflate(getLayoutInflater());
    }

    public static VoiceRoomCreateFragment newInstance() {
        VoiceRoomCreateFragment fragment = new VoiceRoomCreateFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

}
