/*
 * Shows the ranking for one reward task. The reward passed through newInstance fills the join
 * image and the user's own rank line, and then initData2 requests the first page of ranked works.
 * filterList moves the first three entries of the response into the top-3 header views, and
 * whatever remains goes to a RankWorkAdapter in the RecyclerView. initData2 reads params, so it
 * relies on initViews having filled them first.
 */
package com.nornedex.app.ui.reward;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentRewardRankBinding;
import com.nornedex.app.ui.adapter.RankWorkAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class RewardRankFragment extends BaseFragment<FragmentRewardRankBinding> {

    /**
     * Read from the fragment arguments in initViews. The fragment must be built through
     * newInstance, or getArguments() is null and initViews throws.
     */
    private Reward reward;

    /**
     * Query for the rank request. taskId is the reward id as text, and only page 1 with 50 entries
     * is asked for, so works ranked past 50 are never fetched.
     */
    private HashMap<String, String> params = new HashMap<>();

    @Override
    protected void initViews() {
        reward = (Reward) getArguments().getSerializable("reward");
        params.put("taskId", "" + reward.getId());
        params.put("pageSize", "50");
        params.put("current", "1");

        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.joinImage, reward.getJoinImage(), R.drawable.default_cover);

        binding.joinImage.setOnClickListener(v -> RewardDetailActivity.INS.toSelectWork(reward.getId()));
        binding.rankCount.setOnClickListener(v -> {
            // The share link always carries the task id and user id. When the user has applied,
            // the whole link is rebuilt with the apply id added as mineid.
            String url = "http://www.reward-share.example/offerRewardShare.html?taskid=" + reward.getId() + "&userid=" + UserStatus.getUserId();
            if(reward.getMyApply() != null) {
                url = "http://www.reward-share.example/offerRewardShare.html?taskid=" + reward.getId() + "&userid=" + UserStatus.getUserId() + "&mineid=" + reward.getMyApply().getApplyId();
            }
            ShareDialogUtils.showShare(reward.getName(), url, reward.getName(), reward.getBannerImage());
        });
        // With an apply record, the text shows its rank and like count. Without one, rankCount is
        // hidden, which also removes the share tap wired above.
        if (reward.getMyApply() != null) {
            binding.rankInfo.setText("当前排名" + reward.getMyApply().getRank() + "位，共获得" + reward.getMyApply().getLikeCount() + "票");
        } else {
            binding.rankCount.setVisibility(View.GONE);
        }

        binding.joinImage.setOnClickListener(v -> RewardDetailActivity.INS.toSelectWork(reward.getId()));

        super.initViews();
    }

    @Override
    protected void initData2() {
        super.initData2();
        ApiManager.getList(apiService.rewardRank(params), new RequestCallBack<ListModel<TaskWork>>() {
            @Override
            public void success(ListModel<TaskWork> wrapper) {
                // A null data or list is handled like a failed request and only shows a toast.
                if (wrapper.getData() != null && wrapper.getData().getList() != null) {
                    List<TaskWork> list = wrapper.getData().getList();
                    // filterList removes up to three items from this same list, so the adapter
                    // receives only the rest. With 5 works, works 1–3 fill the header and the
                    // adapter shows 2 rows.
                    filterList(list);
                    RankWorkAdapter rankWorkAdapter = new RankWorkAdapter(getContext(), list);
                    // Vertical scrolling is switched off inside the RecyclerView itself, so it
                    // never scrolls its own rows.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    binding.mRecycler.setLayoutManager(layoutManager);
                    binding.mRecycler.setAdapter(rankWorkAdapter);
                } else {
                    ToastUtils.show("请求失败");
                }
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
        });
    }

    // Moves the first three entries out of the list into the top-3 header views
    protected void filterList(List<TaskWork> list) {
        // size is taken before any removal, so the nested checks test the original count while
        // each remove(0) shifts the next entry to index 0. An empty list leaves rankTop3 with its
        // layout visibility.
        int size = list.size();
        if (size > 0) {
            binding.rankTop3.setVisibility(View.VISIBLE);
            WorkItem workItem1 = list.remove(0);
            ImageLoader.loadImageWithPlaceholder(getActivity(), binding.p1, workItem1.getUserHeadImgUrl(), R.drawable.the_default_avatar);
            binding.userNickName1.setText(workItem1.getUserNickName());
            binding.workName1.setText(workItem1.getName());
            binding.voteCount1.setText("" + workItem1.getLikeCount());

            if(size > 1) {
                WorkItem workItem2 = list.remove(0);
                ImageLoader.loadImageWithPlaceholder(getActivity(), binding.p2, workItem2.getUserHeadImgUrl(), R.drawable.the_default_avatar);
                binding.userNickName2.setText(workItem2.getUserNickName());
                binding.workName2.setText(workItem2.getName());
                binding.voteCount2.setText("" + workItem2.getLikeCount());
                
                if (size > 2) {
                    WorkItem workItem3 = list.remove(0);
                    ImageLoader.loadImageWithPlaceholder(getActivity(), binding.p3, workItem3.getUserHeadImgUrl(), R.drawable.the_default_avatar);
                    binding.userNickName3.setText(workItem3.getUserNickName());
                    binding.workName3.setText(workItem3.getName());
                    binding.voteCount3.setText("" + workItem3.getLikeCount());
                }
            }
        }
    }


    @Override
    protected FragmentRewardRankBinding createBinding(ViewGroup container) {
        return FragmentRewardRankBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores the reward under the key "reward", which initViews reads back.
     */
    public static RewardRankFragment newInstance(Reward reward) {
        RewardRankFragment fragment = new RewardRankFragment();
        Bundle args = new Bundle();
        args.putSerializable("reward", reward);
        fragment.setArguments(args);
        return fragment;
    }
}
