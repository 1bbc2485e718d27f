/*
 * Hosts a single TaskListFragment, built with arguments 0 and 1, in the layout container and wires
 * the back icon to the normal back action. On recreation it reuses the fragment already in the
 * container instead of adding another.
 */
package com.nornedex.app.ui.task;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornedex.app.databinding.ActivityTaskRecommendBinding;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.reward.RewardWebFragment;

public class TaskRecommendActivity extends BaseActivity<ActivityTaskRecommendBinding>{

    @Override
    protected ActivityTaskRecommendBinding createBinding() {
        return ActivityTaskRecommendBinding.inflate(getLayoutInflater());
    }

    private TaskListFragment taskListFragment;

    @Override
    protected void initViews() {
        super.initViews();

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the earlier fragment into the
        // container, so looking it up here avoids stacking a duplicate on top of it.
        Fragment existing = fm.findFragmentById(binding.container.getId());
        if (existing instanceof TaskListFragment) {
            taskListFragment = (TaskListFragment) existing;
        } else {
            final FragmentTransaction transaction = fm.beginTransaction();
            taskListFragment = TaskListFragment.newInstance(0, 1);
            transaction.add(binding.container.getId(), taskListFragment, RewardWebFragment.class.getName());
            // commitAllowingStateLoss lets the add proceed even after state was saved, in which
            // case the add is not kept on restore.
            transaction.commitAllowingStateLoss();
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskRecommendActivity.this.onBackPressed();
            }
        });
    }
}
