/*
 * Shows the works entered for one reward in a two-column staggered grid, under a header with the
 * reward's join image and a search box. newInstance stores the reward as a Serializable argument,
 * and initViews reads it back and writes its id into the shared params map as taskId. The
 * overrides below then supply the adapter, layout and list request that the base list fragment
 * uses. The fragment is registered with EventBus in initViews and unregistered in onDestroy, and
 * in between each RewardApplySuccessEvent reloads the list on the main thread.
 */
package com.nornedex.app.ui.reward;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.databinding.ViewRewardHeaderBinding;
import com.nornedex.app.event.RewardApplySuccessEvent;
import com.nornedex.app.ui.adapter.RewardWorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.util.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RewardWorkFragment extends CommonListFragment<TaskWork> {

    /**
     * Set by each createAdapter call and holds the reward header.
     */
    private RewardWorkAdapter workAdapter;
    private Reward reward;

    @Override
    protected void initViews() {
        // The reward and its taskId are set before super.initViews(), because createAdapter and
        // the list request both read them.
        this.reward = (Reward) getArguments().getSerializable("reward");
        params.put("taskId", "" + reward.getId());
        super.initViews();
        // Registration comes after the list is set up, so a refresh triggered by an event finds a
        // working list.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before teardown keeps events from reaching a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<TaskWork> o) {
        workAdapter = new RewardWorkAdapter(getActivity(), reward, o);
        // A new header is inflated for each adapter, so one view is never attached to two
        // adapters.
        ViewRewardHeaderBinding binding = ViewRewardHeaderBinding.inflate(getLayoutInflater());
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.joinImage, reward.getJoinImage(), R.drawable.default_cover);
        binding.joinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the join image calls toSelectWork on the activity held in
                // RewardDetailActivity.INS, passing this reward's id.
                RewardDetailActivity.INS.toSelectWork(reward.getId());
            }
        });
        binding.searchBox.setVisibility(View.VISIBLE);
        binding.searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SearchActivity with mode 4, the prompt text and this reward's id.
                SearchActivity.runWith(getActivity(), 4, "请输入您要投票的作品编号", reward.getId());
            }
        });
        workAdapter.setHeaderView(binding.getRoot());
        return workAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two vertical columns of uneven height, the same layout RewardWorkSearchFragment uses.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public Call<ListModel<TaskWork>> createCall() {
        // The request parameters include the taskId that initViews stored.
        return apiService.rewardWorks(getParams());
    }

    /**
     * initViews reads the reward from these arguments, so they must be set before the fragment's
     * views are built.
     */
    public static RewardWorkFragment newInstance(Reward reward) {

        Bundle args = new Bundle();
        args.putSerializable("reward", reward);
        RewardWorkFragment fragment = new RewardWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 作品参赛成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardApplySuccess(RewardApplySuccessEvent event) {
        // Reloads the list so that a newly entered work appears.
        refresh();
    }
}
