/*
 * Shows the sound-learning screen; the fragment only inflates its binding, and newInstance returns
 * an instance with an empty arguments Bundle.
 */
package com.nornedex.app.ui.study.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentSoundLearningBinding;
import com.nornedex.app.ui.base.BaseFragment;

public class SoundLearningFragment extends BaseFragment<FragmentSoundLearningBinding> {

    public static SoundLearningFragment newInstance() {
        SoundLearningFragment fragment = new SoundLearningFragment();
        // The Bundle stays empty; setting it means getArguments returns a Bundle rather than null.
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentSoundLearningBinding createBinding(ViewGroup parent) {
        return FragmentSoundLearningBinding.inflate(getLayoutInflater());
    }

}
