/*
 * Searches the works of one reward by keyword and shows them in a two-column staggered grid.
 * newInstance stores the keywords and the reward id as arguments. initViews copies them into
 * params as keywords and taskId and turns on the empty view before the base list is set up.
 * onKeywordChanged replaces only the keyword and reloads the list.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.ui.adapter.RewardWorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class RewardWorkSearchFragment extends CommonListFragment<TaskWork> {

    /**
     * Bundle.getInt returns 0 when rewardId is absent, so the default and a missing argument give
     * the same value.
     */
    int rewardId = 0;

    @Override
    protected void initViews() {
        String key = getArguments().getString("keywords");
        params.put("keywords", key);
        rewardId = getArguments().getInt("rewardId");
        params.put("taskId", "" + rewardId);
        setEmptyEnabled(true);
        super.initViews();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<TaskWork> o) {
        // The adapter takes a Reward, but only the id is available here, so the other fields keep
        // their defaults.
        Reward reward = new Reward();
        reward.setId(rewardId);
        return new RewardWorkAdapter(getActivity(), reward, o);
    }

    @Override
    public Call<ListModel<TaskWork>> createCall() {
        return apiService.rewardWorks(getParams());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onKeywordChanged(String keywords) {
        // taskId stays as initViews set it, so a new search stays within the same reward.
        params.put("keywords", keywords);
        getRefreshLayout().autoRefresh();
    }

    public static RewardWorkSearchFragment newInstance(String keywords, int rewardId) {

        Bundle args = new Bundle();
        args.putString("keywords", keywords);
        args.putInt("rewardId", rewardId);

        RewardWorkSearchFragment fragment = new RewardWorkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
