/*
 * Inflates FragmentTopicBinding through BaseFragment and adds no behaviour of its own.
 */
package com.nornedex.app.ui.home;

import android.os.Bundle;
import android.view.ViewGroup;

import com.nornedex.app.databinding.FragmentTopicBinding;
import com.nornedex.app.ui.base.BaseFragment;

public class TopicFragment extends BaseFragment<FragmentTopicBinding> {

    @Override
    protected FragmentTopicBinding createBinding(ViewGroup container) {
        return FragmentTopicBinding.inflate(getLayoutInflater());
    }

    public static TopicFragment newInstance(){
        // Returns a new fragment carrying an empty arguments bundle.
        TopicFragment topicFragment=new TopicFragment();
        Bundle bundle=new Bundle();
        topicFragment.setArguments(bundle);
        return topicFragment;
    }
}
