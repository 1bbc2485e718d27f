/*
 * Displays one user's profile page, whether it is the viewer's own or another user's. The user id
 * arrives as an Intent extra and feeds both the pager fragments and a network fetch, whose result
 * is stored in the user field and painted into the header by bindUserInfo. Click handlers and the
 * event handler read and change that shared user object, then refresh the views. The handlers
 * cover following and unfollowing, chat, editing, reporting and blocking. A scroll listener fades
 * the toolbar in as the app bar collapses, and onDestroy cancels any pending fetch.
 */
package com.nornedex.app.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.api.RequestCallBack;
import com.nornedex.app.bean.BlackUserRequest;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.bean.User;
import com.nornedex.app.config.InteractionApi;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityUserInfoBinding;
import com.nornedex.app.event.ToggleState;
import com.nornedex.app.event.UserEvent;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.group.GroupDynamicFragment;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.mine.MyMessageEditActivity;
import com.nornedex.app.ui.script.ScriptListFragment;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
import com.nornedex.app.widget.AppBarOffsetListener;
import com.google.android.material.appbar.AppBarLayout;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    /**
     * Intent key under which start() stores the profile's user id and initViews reads it back.
     */
    public static final String EXTRA_USER_ID = "user_id_extra";
    /**
     * Id of the profile being shown; 0 if the Intent carried no extra.
     */
    private int userId;
    /**
     * Stays null until the first successful fetch, so every handler that touches it checks for
     * null first.
     */
    private User user;
    private List<String> tabTitles;
    /**
     * Total app-bar scroll range, read lazily on the first offset callback and then reused as the
     * divisor for the fade alpha.
     */
    private int scrollRange;
    /**
     * Kept so onDestroy can cancel a fetch still in flight; each reload replaces it.
     */
    private Call<ObjectModel<User>> userCall;
    
    /**
     * On the viewer's own profile, shows the edit icon and hides follow and chat; otherwise
     * exactly one of the follow or followed icons is visible, from user.isFollowed(). The second
     * path dereferences user, and both callers here only run it with user non-null.
     */
    private void updateFollowButtons() {
        if (this.userId == UserSession.getUserId()) {
            binding.ivEditInfo.setVisibility(View.VISIBLE);
            binding.layoutFollowMessage.setVisibility(View.GONE);
            return;
        }
        binding.ivEditInfo.setVisibility(View.GONE);
        binding.layoutFollowMessage.setVisibility(View.VISIBLE);
        binding.ivFollow.setVisibility(user.isFollowed() ? View.GONE : View.VISIBLE);
        binding.ivFollowed.setVisibility(user.isFollowed() ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies every displayed field from the fetched user into the header. The null check covers a
     * fetch that returns before the binding exists or after it is gone.
     */
    private void bindUserInfo() {
        if (user == null || binding == null) {
            return;
        }
        updateFollowButtons();
        binding.navTitle.setText(user.getNickName());
        binding.tvUserName.setText(user.getNickName());
        ImageLoader.loadImageWithPlaceholder(this, binding.ivUserHead, user.getHeadImgUrl(),
                R.drawable.ic_default_avatar);
        binding.tvFollowCount.setText(TimeFormatter.formatCount(user.getFollowCount()));
        binding.tvFansCount.setText(TimeFormatter.formatCount(user.getFansCount()));
        // An empty or null sound hides the voice player instead of handing it no data.
        if (TextUtils.isEmpty(user.getSound())) {
            binding.audioUserVoice.setVisibility(View.GONE);
        } else {
            binding.audioUserVoice.setVisibility(View.VISIBLE);
            binding.audioUserVoice.setData(user.getSound());
        }
        List<String> tags = user.getUserTags();
        // At most four tags are shown; a fifth or more only reveals moreTagShow. Slots past the
        // list size are hidden first so a shorter list leaves none of the earlier tags showing.
        binding.tvTag1.setVisibility(View.GONE);
        binding.tvTag2.setVisibility(View.GONE);
        binding.tvTag3.setVisibility(View.GONE);
        binding.ivMoreTagShow.setVisibility(View.GONE);
        // Example: three tags show tvTag0 to tvTag2, leave tvTag3 and the more icon hidden, and
        // keep layoutTag visible. An empty or null list hides the whole tag row.
        if (tags != null && tags.size() > 0) {
            binding.layoutTag.setVisibility(View.VISIBLE);
            binding.tvTag0.setText(tags.get(0));
            binding.tvTag0.setVisibility(View.VISIBLE);
            if (tags.size() > 1) {
                binding.tvTag1.setText(tags.get(1));
                binding.tvTag1.setVisibility(View.VISIBLE);
                if (tags.size() > 2) {
                    binding.tvTag2.setText(tags.get(2));
                    binding.tvTag2.setVisibility(View.VISIBLE);
                    if (tags.size() > 3) {
                        binding.tvTag3.setText(tags.get(3));
                        binding.tvTag3.setVisibility(View.VISIBLE);
                        if (tags.size() > 4) {
                            binding.ivMoreTagShow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            binding.layoutTag.setVisibility(View.GONE);
        }
        binding.tvUserIntro.setText(user.getIntroduction());
    }

    /**
     * Entry point for opening a profile. The id travels as an int extra under EXTRA_USER_ID.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(UserInfoActivity.EXTRA_USER_ID, userId);
        context.startActivity(intent);
    }

    /**
     * Fetches the profile for userId and, on a non-empty response, replaces user and rebinds the
     * header. An empty or null response leaves the previous user and views unchanged.
     */
    private void loadUserInfo() {
        userCall = apiService.getTheyInfo(userId);
        ApiManager.getObject(userCall, new LoadingRequestCallBack<ObjectModel<User>>(this) {
            @Override
            public void success(ObjectModel<User> response) {
                if (response == null || response.isEmpty()) {
                    return;
                }
                user = response.getData();
                bindUserInfo();
            }
        });
    }

    /**
     * Builds the tab strip from tabTitles, with one scaling title per entry and a red 20dp by 3dp
     * rounded line under the selected tab.
     */
    private void initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards against the adapter being asked for a count before initViews has filled
                // tabTitles.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.textColorThird));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click selects the pager page with the same index, so titles and
                        // fragments are paired by position.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps indicator and pager in step in both directions: swiping moves the indicator, and
        // indicator clicks move the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    protected ActivityUserInfoBinding createBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        userId = getIntent().getIntExtra(UserInfoActivity.EXTRA_USER_ID, 0);
        // Titles come from a string array resource, and their order must match the fragment list
        // below, dynamics first and scripts second.
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.user_info_detail_arr));
        List<Fragment> fragments = new ArrayList<>();
        GroupDynamicFragment groupDynamicFragment = GroupDynamicFragment.newInstance();
        groupDynamicFragment.setSource(2, userId);
        fragments.add(groupDynamicFragment);
        fragments.add(ScriptListFragment.newInstanceForUser(userId));
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        initMagicIndicator();
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                // Caches the range on the first callback so later callbacks divide by the same
                // value.
                if (scrollRange == 0) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Fade the top bar in as the app bar collapses
                int alpha = (int) ((float) -appBarLayout.getTop() / scrollRange * 255);
                // The toolbar, the top strip and the title text share one alpha, so they fade
                // together.
                binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                binding.viewTop.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                binding.navTitle.setTextColor(Color.argb(alpha, 0x33, 0x33, 0x33));
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {

            }
        });
        binding.navBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat needs the fetched user object, so taps before the fetch succeeds do
                // nothing.
                if (user != null) {
                    MusicApp.openChat(UserInfoActivity.this, user.transformToAvatarUser());
                }
            }
        });

        binding.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow request is sent even before the profile has loaded. On success the
                // icons flip at once, whether or not user is set. On error nothing changes.
                InteractionApi.followUser(userId, new InteractionApi.FollowCallback() {
                    @Override
                    public void onSuccess(int targetId, FollowUserBean result) {
                        binding.ivFollowed.setVisibility(View.VISIBLE);
                        binding.ivFollow.setVisibility(View.GONE);
                        if (user != null) {
                            user.setFollowed(true);
                        }
                        // Broadcasts the new follow state keyed by the target id, so any
                        // ToggleState subscriber can update its own follow display.
                        EventBus.getDefault().post(new ToggleState(targetId, true));
                        if (user != null) {
                            // Adjusts the fan count locally rather than refetching the profile.
                            user.setFansCount(user.getFansCount() + 1);
                            binding.tvFansCount.setText(TimeFormatter.formatCount(user.getFansCount()));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }
        });
        binding.ivFollowed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the follow handler: on success it shows the follow icon again, clears
                // the flag, posts a ToggleState with false and lowers the local fan count by one.
                InteractionApi.unfollowUserWithCallback(userId, new InteractionApi.FollowCallback() {
                    @Override
                    public void onSuccess(int targetId, FollowUserBean result) {
                        binding.ivFollowed.setVisibility(View.GONE);
                        binding.ivFollow.setVisibility(View.VISIBLE);
                        if (user != null) {
                            user.setFollowed(false);
                        }
                        EventBus.getDefault().post(new ToggleState(targetId, false));
                        if (user != null) {
                            user.setFansCount(user.getFansCount() - 1);
                            binding.tvFansCount.setText(TimeFormatter.formatCount(user.getFansCount()));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            }
        });
        // Reachable only on the viewer's own profile, because updateFollowButtons shows the edit
        // icon only when userId matches the session user.
        binding.ivEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyMessageEditActivity.start(getActivity());
            }
        });
        binding.layoutMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bottom menu with two entries. Index 0 opens the report screen for this user, and
                // index 1 asks for confirmation before blocking.
                com.kongzue.dialog.v3.BottomMenu.show(UserInfoActivity.this,
                        new String[]{"举报", "加入黑名单"}, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                if (index == 0) {
                                    FeedBackActivity.startReport(getActivity(), 2, userId, 2);
                                } else if (index == 1) {
                                    com.kongzue.dialog.v3.MessageDialog.show(UserInfoActivity.this, "提示", "确定拉黑该用户",
                                            "确定", "取消")
                                            .setOnOkButtonClickListener(new com.kongzue.dialog.interfaces.OnDialogButtonClickListener() {
                                                @Override
                                                public boolean onClick(com.kongzue.dialog.util.BaseDialog baseDialog, View v) {
                                                    // The block request carries only the target id.
                                                    // Success and failure are reported as toasts, and
                                                    // the profile views are left as they are.
                                                    BlackUserRequest request = new BlackUserRequest();
                                                    request.setTargetId(userId);
                                                    ApiManager.post(apiService.dangerUserCreate(request),
                                                            new RequestCallBack<BaseModel>() {
                                                                @Override
                                                                public void onStart() {
                                                                }

                                                                @Override
                                                                public void onComplete() {
                                                                }

                                                                @Override
                                                                public void error(String msg) {
                                                                    ToastUtil.showToastOnMain("加入黑名单失败");
                                                                }

                                                                @Override
                                                                public void success(BaseModel response) {
                                                                    ToastUtil.showToastOnMain("加入黑名单成功");
                                                                }
                                                            });
                                                    // The returned value is passed back to the dialog
                                                    // library from its OK-button callback.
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
    protected void initData() {
        super.initData();
        loadUserInfo();
    }

    @Override
    public void onDefaultEvent(Object event) {
        super.onDefaultEvent(event);
        if (event instanceof UserEvent) {
            UserEvent userEvent = (UserEvent) event;
            if (userEvent.getUser().getId() == userId) {
                // Code 0 applies the event's avatar, name and intro straight to the views without
                // a network call; the user field is not replaced. Any other code refetches the
                // whole profile.
                if (userEvent.getCode() == 0) {
                    User user = userEvent.getUser();
                    ImageLoader.loadImageWithPlaceholder(this, binding.ivUserHead, user.getHeadImgUrl(),
                            R.drawable.ic_default_avatar);
                    binding.navTitle.setText(user.getNickName());
                    binding.tvUserName.setText(user.getNickName());
                    binding.tvUserIntro.setText(user.getIntroduction());
                } else {
                    loadUserInfo();
                }
            }
        } else if (event instanceof ToggleState) {
            ToggleState toggleState = (ToggleState) event;
            // The ToggleState value read by getCount is the target user id set by the follow
            // handlers. It is matched against this profile, and the update is skipped until user
            // is loaded, since updateFollowButtons dereferences it.
            if (toggleState.getCount() == userId && user != null) {
                user.setFollowed(toggleState.getEnabled());
                updateFollowButtons();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending fetch before the base teardown runs, so its callback does not arrive
        // for a destroyed screen.
        if (userCall != null) {
            userCall.cancel();
            userCall = null;
        }
        super.onDestroy();
    }
}
