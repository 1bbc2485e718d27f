/*
 * Shows the signed-in user's profile page: avatar, name, intro, follow, fan and collect counts,
 * balance and points, plus rows that open other screens. The profile comes from
 * UserManager.fetchUserInfo through loadUserInfo. That method runs on each onResume, on
 * pull-to-refresh and on some EventBus events. Its success callback fills the views and caches the
 * User in the user field, which the musician-authentication row reads. The fragment registers with
 * EventBus in initViews and unregisters in onDestroy, so events reach it only between those two
 * calls.
 */
package com.nornedex.app.ui.main;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nornedex.app.bean.User;
import com.nornedex.app.config.UserManager;
import com.nornedex.app.databinding.FragmentMineBinding;
import com.nornedex.app.event.ListItem;
import com.nornedex.app.event.UserEvent;
import com.nornedex.app.util.ConstantString;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.active.ActiveListActivity;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.message.MessageActivity;
import com.nornedex.app.ui.mine.FeedBackActivity;
import com.nornedex.app.ui.mine.MyContractActivity;
import com.nornedex.app.ui.mine.MyIntegralActivity;
import com.nornedex.app.ui.mine.MyMessageActivity;
import com.nornedex.app.ui.mine.MySomethingActivity;
import com.nornedex.app.ui.mine.MyTaskActivity;
import com.nornedex.app.ui.mine.MyWalletActivity;
import com.nornedex.app.ui.mine.MyWorkActivity;
import com.nornedex.app.ui.songbook.SongbookMainActivity;
import com.nornedex.app.ui.soundcoin.MySoundCoinActivity;
import com.nornedex.app.ui.user.MusicianAuthenticationActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {
    /**
     * Last profile returned by a successful fetch; it stays null until the first fetch delivers a
     * non-null User, and later failed fetches leave the old value in place.
     */
    private User user;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected FragmentMineBinding createBinding(ViewGroup container) {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must pair with the unregister in onDestroy; the subscriber methods below receive nothing
        // before this call.
        EventBus.getDefault().register(this);
        binding.refreshLayout.setEnableLoadMore(false);
        // Pulling down re-runs the profile fetch; load-more is disabled above because the page has
        // no paged list.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadUserInfo();
                // The refresh indicator is closed right after loadUserInfo is called, without
                // waiting on its callback, so the spinner does not track the request.
                binding.refreshLayout.finishRefresh();
            }
        });

        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMessageActivity.start(activity);
            }
        });

        binding.layoutFollowCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow, fans, collect, group, prize and setting rows all open
                // MySomethingActivity and differ only in the int passed: 1, 2, 3, 4, 5 and 6
                // respectively.
                MySomethingActivity.start(activity, 1);
            }
        });
        binding.layoutFansCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySomethingActivity.start(activity, 2);
            }
        });
        binding.layoutCollectCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySomethingActivity.start(activity, 3);
            }
        });

        binding.layoutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.start(activity);
            }
        });

        binding.layoutIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyIntegralActivity.start(activity);
            }
        });

        binding.layoutSongbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongbookMainActivity.startSongbook(activity);
            }
        });

        binding.layoutMyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySomethingActivity.start(activity, 4);
            }
        });

        binding.layoutMyActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActiveListActivity.start(activity);
            }
        });

        binding.layoutMyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyTaskActivity.start(activity);
            }
        });

        binding.layoutMyWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWorkActivity.start(activity);
            }
        });

        binding.layoutMyContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyContractActivity.start(activity);
            }
        });
        binding.layoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(activity);
            }
        });
        binding.layoutBrowseRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.layoutPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySomethingActivity.start(activity, 5);
            }
        });
        binding.layoutIntegralMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showLongToast("即将开放，敬请关注");
            }
        });
        binding.layoutMusicianAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authentication screen needs the certify state and musician id from a fetched
                // profile, so before the first successful fetch this row only shows a toast.
                if (user == null){
                    ToastUtil.showLongToast("未获取到用户信息");
                    return;
                }
                MusicianAuthenticationActivity.start(activity, user.getMusicianCertifyState(),user.getMusicianId());
            }
        });
        binding.layoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.startFeedback(activity, 1);
            }
        });

        binding.layoutSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySomethingActivity.start(activity, 6);
            }
        });

        binding.ivVoiceCoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySoundCoinActivity.start(getActivity());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(Object  updateMyDBList) {
    }

    /**
     * 更新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserStatusEvent(UserEvent userEvent) {
        // Events with no User carry nothing to show and are dropped before either branch runs.
        if (userEvent == null || userEvent.getUser() == null){
            return;
        }
        // Only an event whose code equals ConstantString.getTypeUpdateLocalIcon takes the local
        // path; it paints avatar, name and intro straight from the event's User without a network
        // call.
        if (userEvent.getCode() == ConstantString.getTypeUpdateLocalIcon()){
            ImageLoader.loadAvatar(activity, binding.ivHead, userEvent.getUser().getHeadImgUrl());
            // This local variable shadows the field, so the cached user field keeps the last
            // fetched profile and is not replaced by the event's User.
            User user = userEvent.getUser();
            binding.tvName.setText(user.getNickName());
            // An empty or null introduction falls back to a fixed placeholder text, the same rule
            // loadUserInfo applies.
            binding.tvIntro.setText(TextUtils.isEmpty(user.getIntroduction()) ? "这个人很懒，啥也没写~" : user.getIntroduction());
        }else{
            // Any other UserEvent code refetches the whole profile, which also refreshes counts
            // and balance that the local path leaves alone.
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ListItem action) {
        if (action == null){
            return;
        }
        // Only type 2 triggers a profile reload; every other ListItem type is ignored.
        switch (action.getType()) {
            case 2:
                loadUserInfo();
                break;
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView means events can still arrive after the
        // view is gone, until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps counts and balance current after returning from any of
        // the screens opened above.
        loadUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void loadUserInfo() {
        // On error nothing changes, so the views keep whatever the last success showed and user
        // keeps its last value.
        UserManager.getInstance().fetchUserInfo(new UserManager.UserInfoCallback() {
            @Override
            public void onSuccess(User userInfo) {
                if (userInfo != null) {
                    // The field is set before the views are filled, so the authentication row can
                    // use it as soon as this callback has run.
                    user = userInfo;
                    // Copies the fetched balance onto the shared current user held by UserManager,
                    // so code reading that object gets the new value.
                    UserManager.getInstance().getCurrentUser().setBalance(userInfo.getBalance());

                    ImageLoader.loadAvatar(activity, binding.ivHead, userInfo.getHeadImgUrl());
                    binding.tvName.setText(userInfo.getNickName());
                    binding.tvIntro.setText(TextUtils.isEmpty(userInfo.getIntroduction()) ? "这个人很懒，啥也没写~" : userInfo.getIntroduction());
                    // Follow and fan counts are shown through String.format with %s, while collect
                    // and point counts use String.valueOf; both give the value's plain text form.
                    binding.tvFollowCount.setText(String.format("%s", userInfo.getFollowCount()));
                    binding.tvFansCount.setText(String.format("%s", userInfo.getFansCount()));
                    binding.tvBalance.setText(userInfo.getBalance());
                    binding.tvCollectCount.setText(String.valueOf(userInfo.getCollectCount()));
                    binding.tvIntegralCount.setText(String.valueOf(userInfo.getPointBalance()));
                }
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }


}
