/*
 * Shows another user's profile. The id comes from the intent, and initData fetches the profile
 * with getTheyInfo. Only a non-null result is stored in user and drawn by updateViews; a missing
 * result or an error closes the page. updateViews fills the header, badges, level, pinned work and
 * counters. It then wires the follow and unfollow requests, which flip the two buttons and adjust
 * the fan count locally, plus the chat entry, sharing and a two-tab pager of works and groups. The
 * more menu set up in initViews works from userId alone, so complaint and blocking can be used
 * before the profile arrives. The pending profile call is kept so onDestroy can cancel it.
 */
package com.nornedex.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.BlackUserRequest;
import com.nornedex.app.bean.Danger;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.RadarItem;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.ActivityTheyNewBinding;
import com.nornedex.app.event.SwitchState;
import com.nornedex.app.ui.base.BaseActivity;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.util.TextHelper;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.utils.WorkPlayIntentUtil;
import com.nornedex.app.view.RadarData;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Profile page of another user, chosen by the "userId" intent extra. It loads the profile through
 * getTheyInfo, then fills the header, follow controls, private-message entry and the works/groups
 * tabs.
 */
public class TheyActivity extends BaseActivity<ActivityTheyNewBinding> {

    /**
     * Null until getTheyInfo succeeds. While it is null, updateViews returns at once and the share
     * button does nothing.
     */
    private User user;
    /**
     * Kept only so onDestroy can cancel the profile request if the page closes first.
     */
    private Call<ObjectModel<User>> call;
    /**
     * Target user id from the "userId" extra. A value of 0 means no id was given and is treated as
     * a missing user.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("xek i", "created");
        // Read before super.onCreate runs, so the id is set before the base class setup. finish()
        // only marks the activity to close, so the statements after it still run when the id is 0.
        userId = getIntent().getIntExtra("userId", 0);
        if (userId == 0) {
            ToastUtils.show("该用户不存在");
            finish();
        }
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightMode(this);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void initViews() {
        binding.navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.navMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 opens a complaint form and index 1 asks to confirm a block. Both use
                // userId rather than the loaded user, so they work before the profile has arrived.
                BottomMenu.show(TheyActivity.this, new String[]{"投诉", "加入黑名单"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if(index == 0) {
                            // The user stays null until getTheyInfo succeeds; the target is the intent's userId.
                            FeedBackActivity.from(TheyActivity.this, user == null ? "" : user.getHeadImgUrl(), "", user == null ? "" : user.getNickName(), userId, 2);
                        }else if(index == 1){
                            MessageDialog.show(TheyActivity.this, "提示", "确定拉黑该用户", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Only the target id is set on the block request. The outcome
                                    // is reported by a toast either way, and the profile page
                                    // stays open.
                                    BlackUserRequest danger = new BlackUserRequest();
                                    danger.setTargetId(userId);
                                    ApiManager.post(apiService.dangerUserCreate(danger), new RequestCallBack<BaseModel>() {
                                        @Override
                                        public void success(BaseModel data) {
                                            ToastUtils.show("加入黑名单成功");
                                        }

                                        @Override
                                        public void error(String msg) {
                                            ToastUtils.show("加入黑名单失败");
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        @Override
                                        public void onStart() {

                                        }
                                    });
                                    return false;
                                }
                            });
                        }
                    }
                }).setCancelable(true);
            }
        });
    }

    @Override
    protected ActivityTheyNewBinding createBinding() {
        return ActivityTheyNewBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds five axes with zero scores as the default. The server's radar items replace them only
     * when exactly five are present, so four or six items leave all five default labels at 0.0.
     */
    private List<RadarData> getRadarData() {
        List<RadarData> list = new ArrayList<>();
        list.add(new RadarData("人气", 0.0));
        list.add(new RadarData("好评", 0.0));
        list.add(new RadarData("响应", 0.0));
        list.add(new RadarData("活跃", 0.0));
        list.add(new RadarData("出新", 0.0));
        if (user != null && user.getRadar() != null && user.getRadar().getItems() != null && user.getRadar().getItems().length == 5) {
            list = new ArrayList<>();
            for (RadarItem item : user.getRadar().getItems()) {
                list.add(new RadarData(item.getLabel(), item.getPoint()));
            }
        }
        return list;
    }

    private void updateViews() {
        if (user == null) {
            return;
        }

        // With an empty nickname the title falls back on gender: 0 gives 主页, 1 gives 他的主页 and any
        // other value gives 她的主页. A nickname such as abc gives abc的主页.
        binding.navTitle.setText(TextUtils.isEmpty(user.getNickName()) ? (user.getGender() == 0 ? "主页" : (user.getGender() == 1 ? "他的主页" : "她的主页")) : (user.getNickName() + "的主页"));
        ImageLoader.loadImageWithPlaceholder(this, binding.ivTheyHead, user.getHeadImgUrl(), R.drawable.the_default_avatar);
        binding.tvTheyName.setText(user.getNickName());

        // An empty signature leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(user.getMoments())) {
            binding.tvTheySign.setText(user.getMoments());
        }

        if (user.getRoleName() != null) {
            // Shows the tag count and the tags joined by three spaces. Two tags a and b give 标签(2)
            // and "a   b".
            binding.tvRoleNumber.setText(String.format("标签(%s)", user.getRoleName().length));
            binding.tvRoles.setText(TextUtils.join("   ", user.getRoleName()));
        } else {
            binding.tvRoles.setText("尚未设置标签");
        }

        // Certification icons are only set when the flag is true; a false flag keeps the layout's
        // own image.
        if (user.isPhoneCertified()) binding.ivPhoneAuthor.setImageResource(R.drawable.ic_phone_author);
        if (user.isIDCardCertified()) {
            binding.ivIdentityAuthor.setImageResource(R.drawable.ic_identity_author);
        }
        if (user.isCompany()) binding.ivCompanyAuthor.setImageResource(R.drawable.ic_company_author);

        RankTag rankTag = user.getRankInfo();
        if (rankTag != null) {
            binding.layoutLevel.setVisibility(View.VISIBLE);
            // Gender 1 picks the boy icon and colour; every other value, 0 included, picks the
            // girl ones.
            if (user.getGender() == 1) {
                binding.ivLevelTag.setImageResource(R.drawable.ic_level_boy);
                binding.tvLevelName.setBackgroundColor(getResources().getColor(R.color.boyLevelColor));
            } else {
                binding.ivLevelTag.setImageResource(R.drawable.ic_level_girl);
                binding.tvLevelName.setBackgroundColor(getResources().getColor(R.color.girlLevelColor));
            }
            binding.tvLevelName.setText(rankTag.getRankName());
            String tags = rankTag.getTag();
            if (!TextUtils.isEmpty(tags)) {
                // Only the first comma-separated tag is shown, so "x,y,z" shows x.
                if (tags.contains(",")) {
                    String[] ts = tags.split(",");
                    binding.tvLevelIntro.setText(ts[0]);
                } else {
                    binding.tvLevelIntro.setText(tags);
                }
            }
        } else {
            binding.layoutLevel.setVisibility(View.GONE);
        }

        // With no pinned work the whole box is hidden. Otherwise the cover, name and four counters
        // are filled, and a tap plays or re-sings that work.
        if (user.getTopWork() == null) {
            binding.topbox.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImageWithPlaceholder(this, binding.topImage, user.getTopWork().getCoverImage(), R.drawable.default_cover);
            binding.topName.setText(user.getTopWork().getName());
            binding.topPlayCount.setText(TextHelper.formatCount(user.getTopWork().getPlayCount()));
            binding.topCommentCount.setText(TextHelper.formatCount(user.getTopWork().getCommentCount()));
            binding.topCollectCount.setText(TextHelper.formatCount(user.getTopWork().getCollectCount()));
            binding.topLikeCount.setText(TextHelper.formatCount(user.getTopWork().getLikeCount()));

            binding.topbox.setOnClickListener( view -> WorkPlayIntentUtil.startPlayerOrReSing(TheyActivity.this, user.getTopWork()));
        }

        binding.tvLikeCount.setText(TextHelper.formatCount(user.getLikeCount()));

        binding.tvFansCount.setText(TextHelper.formatCount(user.getFansCount()));
        binding.tvFollowCount.setText(TextHelper.formatCount(user.getFollowCount()));
        binding.tvActiveCount.setText(TextHelper.formatCount(user.getActiveCount()));

        // A zero count shows empty text rather than 0, while 7 shows "7".
        binding.tvWorkCount.setText(user.getWorkCount() == 0 ? "" : "" + user.getWorkCount());
        binding.tvGroupCount.setText(user.getGroupCount() == 0 ? "" : "" + user.getGroupCount());

        // One request body aimed at userId is shared by both the follow and unfollow handlers
        // below.
        FollowUserBean fans = new FollowUserBean();
        fans.setToUserId(userId);

        // On someone else's profile, exactly one of follow or unfollow is made visible, chosen by
        // isFollowed. On one's own profile the chat entry is hidden and this code shows neither
        // follow button.
        if (UserStatus.getUserId() != userId) {
            if (user.isFollowed()) {
                binding.tvUnfollow.setVisibility(View.VISIBLE);
            } else {
                binding.tvFollow.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvPrivateMsg.setVisibility(View.GONE);
        }

        binding.tvUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only success is overridden, so on failure the buttons, the follow flag and the
                // fan count stay as they were.
                ApiManager.post(apiService.userFollowCancel(fans), new LoadingRequestCallBack<BaseModel>(TheyActivity.this) {
                    @Override
                    public void success(BaseModel data) {
                        binding.tvUnfollow.setVisibility(View.GONE);
                        binding.tvFollow.setVisibility(View.VISIBLE);
                        user.setFollowed(false);
                        // The fan count is adjusted locally instead of reloading, so 10 becomes 9.
                        // The new follow state is then posted on EventBus with the user's id for
                        // any subscriber.
                        user.setFansCount(user.getFansCount() - 1);
                        binding.tvFansCount.setText(TextHelper.formatCount(user.getFansCount()));
                        EventBus.getDefault().post(new SwitchState(user.getId(), user.isFollowed()));
                    }
                });

            }
        });

        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiManager.post(apiService.userFollow(fans), new LoadingRequestCallBack<ObjectModel<FollowUserBean>>(TheyActivity.this) {
                    @Override
                    public void success(ObjectModel<FollowUserBean> data) {
                        binding.tvUnfollow.setVisibility(View.VISIBLE);
                        binding.tvFollow.setVisibility(View.GONE);
                        user.setFollowed(true);
                        // Mirror of unfollow: 10 fans become 11, and the posted state is true.
                        user.setFansCount(user.getFansCount() + 1);
                        binding.tvFansCount.setText(TextHelper.formatCount(user.getFansCount()));
                        EventBus.getDefault().post(new SwitchState(user.getId(), user.isFollowed()));
                    }
                });
            }
        });

        binding.tvPrivateMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat opens with the signed-in user from UserStatus as sender, and with this
                // profile's id and nickname as the friend.
                Intent intent = new Intent(TheyActivity.this,  ChatActivity.class);
                intent.putExtra("senderId", UserStatus.getUserId());
                intent.putExtra("headImage", UserStatus.getUserInfo().getHeadImgUrl());
                intent.putExtra("nickName", UserStatus.getUserInfo().getNickName());
                intent.putExtra("friendId", userId);
                intent.putExtra("friendNickName", user.getNickName());
                startActivity(intent);
            }
        });

        ViewPager2 viewPager2 = binding.viewpager;
        // The array order fixes the indexes used below: 0 is works and 1 is groups, and both are
        // loaded for userId.
        Fragment[] fragments = new Fragment[]{
                TheyWorkFragment.newInstance(userId),
                TheyGroupFragment.newInstance(userId)
        };
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // A limit of 1 keeps the neighbouring page built, and with two tabs that means both pages
        // stay alive.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance for the position, so the pager holds the same two
                // fragments created above.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected tab uses textColorPrimary and the other uses textColorForth.
                if (position == 0) {
                    binding.tvWork.setTextColor(getResources().getColor(R.color.textColorPrimary));
                    binding.tvWorkCount.setTextColor(getResources().getColor(R.color.textColorPrimary));
                    binding.tvGroup.setTextColor(getResources().getColor(R.color.textColorForth));
                    binding.tvGroupCount.setTextColor(getResources().getColor(R.color.textColorForth));
                } else {
                    binding.tvWork.setTextColor(getResources().getColor(R.color.textColorForth));
                    binding.tvWorkCount.setTextColor(getResources().getColor(R.color.textColorForth));
                    binding.tvGroup.setTextColor(getResources().getColor(R.color.textColorPrimary));
                    binding.tvGroupCount.setTextColor(getResources().getColor(R.color.textColorPrimary));
                }
            }
        });
        // Tapping a tab header scrolls the pager with animation, and onPageSelected then recolours
        // the headers.
        binding.layoutWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager2.setCurrentItem(0, true);
            }
        });
        binding.layoutGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager2.setCurrentItem(1, true);
            }
        });

        // Replaces the back listener set in initViews with the same finish behaviour.
        binding.navBack.setOnClickListener(v -> finish());
        binding.navShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the nickname and avatar, so it does nothing until the profile has
                // loaded.
                if(user == null) return;
                // Link is homepageUrl + id + "/" + nickname. For id 42 and nickname "abc", this
                // gives homepageUrl + "42/abc".
                ShareDialogUtils.showShare(user.getNickName()+"的主页", AppConfig2.homepageUrl + userId + "/"+user.getNickName(),
                        user.getNickName()+"最新音乐推荐给您", user.getHeadImgUrl());
            }
        });
    }

    @Override
    protected void initData() {
        // Re-reads the extra if userId is still 0. It then starts the profile request and keeps
        // the call for onDestroy.
        if (userId == 0)
            userId = getIntent().getIntExtra("userId", 0);
        call = apiService.getTheyInfo(userId);
        ApiManager.getObject(call, new RequestCallBack<ObjectModel<User>>() {
            @Override
            public void success(ObjectModel<User> data) {
                // A response without a user is handled like an unknown id: a toast, then the page
                // closes.
                if (data != null && data.getData() != null) {
                    user = data.getData();
                    updateViews();
                } else {
                    ToastUtils.show("该用户不存在");
                    finish();
                }
            }

            @Override
            public void error(String msg) {
                // Any request error shows its message and closes the page, so updateViews runs
                // only with a loaded user.
                ToastUtils.show(msg);
                finish();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() is also called after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the profile request started in initData, if there is one, and clears the
        // reference before the base class tears down.
        if(call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
    }
}
