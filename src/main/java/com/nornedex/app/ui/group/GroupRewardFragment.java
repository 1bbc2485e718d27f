/*
 * Lists a group's rewards in a pull-to-refresh list with load-more turned off. The group arrives
 * as a Parcelable argument set by newInstance, and its id goes into params as groupId. loadList
 * runs once during setup and again on each pull. Each successful load replaces rewards and
 * installs a new RewardAdapter and layout manager instead of updating the old adapter.
 */
package com.nornedex.app.ui.group;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.RewardItem;
import com.nornedex.app.databinding.FragmentListBinding;
import com.nornedex.app.ui.adapter.RewardAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupRewardFragment extends BaseFragment<FragmentListBinding> {

    /**
     * Request parameters; only groupId is ever set.
     */
    private HashMap<String, String> params = new HashMap<>();
    private List<RewardItem> rewards  = new ArrayList<>();
    private Group group;

    @Override
    protected FragmentListBinding createBinding(ViewGroup container) {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Requires arguments holding a "group" Parcelable, so this fragment must be created
        // through newInstance.
        group = (Group) getArguments().getParcelable("group");
        params.put("groupId", ""+group.getId());
        loadList();
        // Only refresh is offered because params carry no paging values and each load returns the
        // whole array.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    public static GroupRewardFragment newInstance(Group group){
        GroupRewardFragment fragment = new GroupRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("group", group);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void loadList() {
        // A plain RequestCallBack with an empty onStart, so no loading dialog is
        // shown. onComplete only ends the pull-to-refresh.
        ApiManager.getArray(apiService.groupRewards(params), new RequestCallBack<ArrayModel<RewardItem>>() {
            @Override
            public void success(ArrayModel<RewardItem> data) {
                if (data != null && data.getData() != null) {
                    // A null response or null data keeps the previous list on screen.
                    rewards = data.getData();
                    // The view may already be destroyed when the response arrives; the list is
                    // still stored in rewards.
                    if (binding != null ) {
                        binding.mRecycler.setAdapter(new RewardAdapter(getActivity(), rewards));
                        binding.mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
                if (binding != null) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void error(String errorMsg) {
                // A failure only shows a toast and leaves the current list unchanged.
                ToastUtils.show("加载失败");
            }


        });
    }
}
