/*
 * Loads one reward and builds its page: a banner and title, then a ViewPager2 with works, ranking
 * and a rules-and-comments tab. With a positive rewardId it asks rewardDetail for that reward and
 * user; otherwise it asks recommendReward. In both cases the loaded reward's id replaces rewardId.
 * setUpPage runs only after a non-null reward arrives, and every listener it sets reads the reward
 * field from then on. The join buttons work only when the fragment is hosted by
 * RewardDetailActivity.
 */
package com.nornedex.app.ui.reward;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.Reward;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentRewardBinding;
import com.nornedex.app.databinding.ViewRewardHeaderBinding;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.base.CommentFragment;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import retrofit2.Call;

public class RewardFragment extends BaseFragment<FragmentRewardBinding> {

    /**
     * 0 means no reward was given, and the recommended reward is loaded instead.
     */
    private int rewardId = 0;
    private int userId = 0;
    private Reward reward;
    /**
     * True only when built for the detail screen; it makes the back button visible.
     */
    private boolean inDetail = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Without arguments, as from the no-argument newInstance, all three fields keep their
        // defaults, so the recommended reward is loaded and no back button is shown.
        if (getArguments() != null) {
            rewardId = getArguments().getInt("rewardId");
            userId = getArguments().getInt("userId");
            inDetail = getArguments().getBoolean("inDetail");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentRewardBinding createBinding(ViewGroup parent) {
        return FragmentRewardBinding.inflate(getLayoutInflater(), parent, false);
    }

    @Override
    protected void initData2() {
        Call<ObjectModel<Reward>> rewardCall;
        // Example: rewardId 12 calls rewardDetail(12, userId), while 0 or a negative id calls
        // recommendReward(0).
        if (rewardId > 0) {
            rewardCall = apiService.rewardDetail(rewardId, userId);
        } else {
            rewardCall = apiService.recommendReward(0);
        }
        ApiManager.getObject(rewardCall, new RequestCallBack<ObjectModel<Reward>>() {
            @Override
            public void success(ObjectModel<Reward> response) {
                reward = response.getData();
                // A null data payload leaves the page unbuilt and shows no message; only error
                // shows a toast.
                if (reward != null) {
                    // Taking the id from the response makes later joins use the reward actually
                    // shown, even when that reward came from the recommendation.
                    rewardId = reward.getId();
                    setUpPage();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void error(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void setUpPage() {
        if (inDetail) {
            binding.navBack.setVisibility(View.VISIBLE);
            binding.navBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the static INS rather than getActivity(); nothing happens if
                    // INS is null.
                    if (RewardDetailActivity.INS != null) {
                        RewardDetailActivity.INS.finish();
                    }
                }
            });
        }
        ImageLoader.loadImageWithPlaceholder(getActivity(), binding.rewardImage, reward.getBannerImage(), R.drawable.default_cover);
        binding.navTitle.setText(reward.getName());
        ViewPager2 viewPager = binding.viewpager;
        TabLayout tabView = binding.tabs;
        tabView.setTabTextColors(getResources().getColor(R.color.textColorPrimary), getResources().getColor(R.color.themePrimary));
        // The labels read works, leaderboard and rules, in the same order as the fragments array.
        final String[] tabList = new String[]{"作品", "排行榜", "规则"};
        Fragment[] fragments = new Fragment[3];
        fragments[0] = RewardWorkFragment.newInstance(reward);
        fragments[1] = RewardRankFragment.newInstance(reward);
        // The rules tab has no fragment of its own; this header view is handed to CommentFragment
        // together with the reward id.
        ViewRewardHeaderBinding headerRuleBinding = ViewRewardHeaderBinding.inflate(getLayoutInflater());
        ImageLoader.loadImageWithPlaceholder(getActivity(), headerRuleBinding.joinImage, reward.getJoinImage(), R.drawable.the_default_avatar);
        headerRuleBinding.ruleHead.setVisibility(View.VISIBLE);
        headerRuleBinding.name.setText(reward.getName());
        headerRuleBinding.rule.setText(reward.getRule());
        headerRuleBinding.joinWay.setText(reward.getJoinWay());
        headerRuleBinding.joinTime.setText("参赛时间：\n" + reward.getJoinStartTime() + " ~ " + reward.getJoinEndTime());
        headerRuleBinding.voteTime.setText("投票时间：\n" + reward.getVoteStartTime() + " ~ " + reward.getVoteEndTime());
        // Appending an empty string turns the count into text, because setText with a plain int
        // would be read as a resource id.
        headerRuleBinding.commentCount.setText(reward.getCommentCount() + "");
        headerRuleBinding.joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining is delegated to the hosting RewardDetailActivity with the current rewardId.
                toSelectWork();
            }
        });
        headerRuleBinding.joinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSelectWork();
            }
        });
        fragments[2] = CommentFragment.newInstance(reward.getId(), 1, headerRuleBinding.getRoot());
        headerRuleBinding.commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because index 2 is always the CommentFragment built above, and
                // the adapter returns these same instances.
                CommentFragment commentFragment = (CommentFragment) fragments[2];
                commentFragment.addComment();
            }
        });
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit equal to the page count keeps all three pages around once they are created.
        viewPager.setOffscreenPageLimit(fragments.length);
        Fragment[] finalFragments = fragments;
        // The adapter hands out the prebuilt instances rather than creating a new one for each
        // position.
        viewPager.setAdapter(new FragmentStateAdapter(this) {

            @Override
            public Fragment createFragment(int position) {
                return finalFragments[position];
            }

            @Override
            public int getItemCount() {
                return finalFragments.length;
            }
        });
        new TabLayoutMediator(tabView, viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabList[position]);
            }
        }).attach();
        tabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A custom view is installed the first time a tab changes state, so the text style
                // can be set on its text1 view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView customView = tab.getCustomView().findViewById(android.R.id.text1);
                customView.setTextAppearance(getActivity(), R.style.TabLayoutTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_layout_text);
                }
                TextView customView = tab.getCustomView().findViewById(android.R.id.text1);
                customView.setTextAppearance(getActivity(), R.style.TabLayoutTextSize_two);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.navShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built from the reward id and the current user id, with the
                // reward name as title and the banner as image.
                ShareDialogUtils.showShare(reward.getName(), "http://www.example-host.example/offerReward.html?taskId=" + reward.getId() + "&user_id=" + UserStatus.getUserId(), reward.getName(), reward.getBannerImage());
            }
        });
        binding.navHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RewardHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    private void toSelectWork() {
        // In any other host activity, the join button and the join image do nothing.
        if (getActivity() instanceof RewardDetailActivity) {
            ((RewardDetailActivity) getActivity()).toSelectWork(rewardId);
        }
    }

    /**
     * Builds a fragment with no arguments, which loads the recommended reward.
     */
    public static RewardFragment newInstance() {
        return new RewardFragment();
    }

    public static RewardFragment newInstance(int rewardId, int userId, boolean inDetail) {
        RewardFragment rewardFragment = new RewardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rewardId", rewardId);
        bundle.putInt("userId", userId);
        bundle.putBoolean("inDetail", inDetail);
        rewardFragment.setArguments(bundle);
        return rewardFragment;
    }

    public Reward getReward() {
        return reward;
    }

    public void setReward(Reward reward) {
        this.reward = reward;
    }

    public int getRewardId() {
        return rewardId;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
