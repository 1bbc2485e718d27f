/*
 * Shows a reward's rules page. initViews reads the reward from the arguments and fills the paging
 * params for its comments. updateViews then copies the name, rule, join way, join and vote periods
 * and comment count into the views. initData2 sends the comment request with those params, and
 * tapping the join image passes the reward id to MainActivity.INS.toSelectWork.
 */
package com.nornedex.app.ui.reward;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.databinding.FragmentRewardRuleBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.main.MainActivity;
import com.nornedex.app.util.ImageLoader;

import java.util.HashMap;

public class RewardRuleFragment extends BaseFragment<FragmentRewardRuleBinding> {

    private Reward reward;

    /**
     * Query for the comment list: targetId is the reward id, and only the first page of 10 is
     * requested.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected void initViews() {
        reward = (Reward) getArguments().getSerializable("reward");
        params.put("targetId", ""+reward.getId());
        params.put("current", "1");
        params.put("pageSize", "10");

        super.initViews();

        // updateViews dereferences reward, so it must stay after the arguments are read at the top
        // of this method.
        updateViews();
    }

    private void updateViews() {
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.joinImage, reward.getJoinImage(), R.drawable.default_cover);

        binding.name.setText(reward.getName());
        binding.rule.setText(reward.getRule());
        binding.joinWay.setText(reward.getJoinWay());
        // Each period is shown as a label, a line break, then the start and end times joined by "
        // ~ ", printed exactly as the Reward getters return them.
        binding.joinTime.setText("参赛时间：\n" + reward.getJoinStartTime() + " ~ " + reward.getJoinEndTime());
        binding.voteTime.setText("投票时间：\n" + reward.getVoteStartTime() + " ~ " + reward.getVoteEndTime());
        binding.commentCount.setText(""+reward.getCommentCount());

        binding.joinImage.setOnClickListener(v -> {
            MainActivity.INS.toSelectWork(reward.getId());
        });
    }

    @Override
    protected void initData2() {
        ApiManager.getObject(apiService.commentRewardList(params), new RequestCallBack<ListModel<Comment>>() {
            @Override
            public void success(ListModel<Comment> listModelWrapper) {

            }

            @Override
            public void error(String erroDesc) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        } );
    }


    /**
     * Uses the same key "reward" that initViews reads. A fragment created without this has no
     * arguments and fails in initViews.
     */
    public static RewardRuleFragment newInstance(Reward reward) {
        RewardRuleFragment fragment = new RewardRuleFragment();
        Bundle args = new Bundle();
        args.putSerializable("reward", reward);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentRewardRuleBinding createBinding(ViewGroup container) {
        return FragmentRewardRuleBinding.inflate(getLayoutInflater());
    }
}
