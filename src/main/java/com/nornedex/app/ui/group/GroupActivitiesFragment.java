/*
 * Shows one group's activities as a refreshable vertical list inside a fragment. newInstance
 * stores the Group in the arguments, and initViews reads it back before the first load. loadList
 * builds five activity entries locally, each stamped with the current time, and hands them to a
 * new GroupActivitiesAdapter. Pull-to-refresh calls loadList again, so the list is rebuilt rather
 * than appended to.
 */
package com.nornedex.app.ui.group;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupActivite;
import com.nornedex.app.databinding.FragmentListBinding;
import com.nornedex.app.ui.adapter.GroupActivitiesAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupActivitiesFragment extends BaseFragment<FragmentListBinding> {

    private Group group;
    private HashMap<String, String> params ;

    public GroupActivitiesFragment() {
        params = new HashMap<>();
    }

    @Override
    protected FragmentListBinding createBinding(ViewGroup container) {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Requires the "group" argument that newInstance puts in the Bundle; a fragment created
        // through the plain constructor has no arguments and fails here.
        group = (Group) getArguments().getParcelable("group");
        params.put("groupId", group.getId()+"");
        loadList();

        // Only pull-to-refresh is enabled, because loadList always rebuilds the whole list and has
        // no next page to fetch.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadList();
                // loadList finishes its work before it returns, so the refresh indicator can be
                // stopped right away.
                refreshLayout.finishRefresh();
            }
        });
    }

    protected void loadList() {
        // Skips the work when the view binding is not there.
        if(binding!=null) {
            List<GroupActivite> groupActivite = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                GroupActivite activite = new GroupActivite();
                activite.setActivityIntro("陶瓷工艺|艺术心理沙龙——与过去的自己和解");
                activite.setActivityTime(System.currentTimeMillis()+"");
                activite.setActivityAddress("雨花区");
                groupActivite.add(activite);
            }
            binding.mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Each load sets a new adapter, which replaces the previous rows instead of adding to
            // them.
            binding.mRecycler.setAdapter(new GroupActivitiesAdapter(getActivity(), groupActivite));
        }
    }

    public static GroupActivitiesFragment newInstance(Group group) {
        GroupActivitiesFragment groupActivitiesFragment = new GroupActivitiesFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("group",group);

        groupActivitiesFragment.setArguments(bundle);
        return groupActivitiesFragment;
    }


}
