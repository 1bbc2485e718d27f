/*
 * Builds the personal profile screen: a drawer page that shows the signed-in user's cached profile
 * at once, then refreshes it and several statistics from the server. initViews reads the cached
 * User from UserStatus, binds it, wires navigation click listeners and registers with EventBus,
 * and initData2 then starts the ratio, weekly-listening and user-info requests, fills the radar
 * and music-style charts and starts a location lookup. updateUserInfoView maps the user field onto
 * the views and recomputes isMerchant. It runs on first bind, after each user-info response that
 * carries data, and after each MineInfoRefreshEvent. The ratio, weekly-chart and user-info
 * callbacks return early once binding is null, and onDestroy cancels the stored calls, destroys
 * the location client and unregisters from EventBus.
 */
package com.nornedex.app.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.MineRatioData;
import com.nornedex.app.bean.RadarItem;
import com.nornedex.app.bean.RankTag;
import com.nornedex.app.bean.User;
import com.nornedex.app.common.UserStatus;
import com.nornedex.app.databinding.FragmentMineNewBinding;
import com.nornedex.app.event.MineInfoRefreshEvent;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.notice.OfficialCommunicationActivity;
import com.nornedex.app.ui.pay.PayBillListActivity;
import com.nornedex.app.ui.zxing.QRCodeZxingScanActivity;
import com.nornedex.app.util.TimeFormatter;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.utils.ShareDialogUtils;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.utils.ToastUtils;
import com.nornedex.app.view.RadarData;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MineNewFragment extends BaseFragment<FragmentMineNewBinding> {
    /**
     * Starts as the locally cached user from UserStatus and is replaced by the server copy in
     * loadUserData. userCheck mutates it in place and saves it back to the cache.
     */
    private User user;
    /**
     * Derived in updateUserInfoView from the user's parts; the write-off entry in the slide bar
     * reads it at click time to choose between the invite list and the call dialog.
     */
    private boolean isMerchant = false;
    /**
     * Set to true only after a ratio callback writes a server percentage, so later rebinds in
     * updateUserInfoView stop overwriting that text with a random placeholder.
     */
    private boolean creativeRatioLoaded = false;
    private boolean interactRatioLoaded = false;
    /**
     * Kept so onDestroy can cancel the latest request; each new call replaces the reference, so
     * only the most recent request of each kind is cancelled.
     */
    private Call<ObjectModel<User>> userInfoCall;
    private Call<CreateModel> userCheckCall;

    @Override
    protected FragmentMineNewBinding createBinding(ViewGroup container) {
        // The container argument is not used; the binding is inflated with no parent from the
        // fragment's own inflater.
        return FragmentMineNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must stay paired with the unregister in onDestroy; greenrobot EventBus throws if the
        // same subscriber registers twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        // May be null when nothing is cached; updateUserInfoView returns early in that case and
        // leaves the views unbound.
        user = UserStatus.getUserInfo();
        binding.includeSlideBar.layoutSlideBar.setVisibility(View.VISIBLE);
        // The map is display only here; it is highlighted later from the location callback.
        binding.chinaMap.setEnableScroll(false);
        binding.chinaMap.setEnableTouch(false);
        binding.chinaMap.getChinaMapModel().setShowName(true);

        // Binds the cached data right away so the screen is filled before any network response
        // arrives.
        updateUserInfoView();

        //  打开后的蒙层颜色
        binding.drawerLayout.setScrimColor(getResources().getColor(R.color.black_alpha_per30));
        binding.ivMineMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer from the start edge, where the slide bar content sits.
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });
        binding.includeSlideBar.viewEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty area hides the whole slide-bar include rather than closing the
                // drawer.
                binding.includeSlideBar.layoutSlideBar.setVisibility(View.GONE);
            }
        });
        binding.ivMineScanTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QRCodeZxingScanActivity.class);
                // The slide-bar scan icon below passes the same "from" value of 2, so both entry
                // points open the scanner the same way.
                intent.putExtra("from", 2);
                startActivity(intent);
            }
        });
        binding.ivMineAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon and the text beside it both start the same check-in request.
                userCheck();
            }
        });
        binding.tvMineAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userCheck();
            }
        });
        binding.layoutUserIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MinePointsActivity.class);
                startActivity(intent);
            }
        });
        binding.ivMineHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MyMessageActivity.class);
                startActivity(intent);
            }
        });
        binding.tvUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MyMessageActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutMineBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance and income both lead to the same bill list screen.
                gotoPayBillListActivity();
            }
        });
        binding.layoutMineIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPayBillListActivity();
            }
        });
        binding.layoutMineCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineGroupActivity.startMineGroup(getActivity());
            }
        });
        binding.layoutMineTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyIdeaActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutMineApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTaskApplyActivity.startMineTaskApply(getActivity());
            }
        });
        binding.layoutMineReSing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineReSingActivity.class);
                startActivity(intent);
            }
        });
        binding.layoutMinePrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone from the user field at click time, so after a refresh it uses
                // the server copy rather than the cached one.
                MyPrizeActivity.startPrizeActivity(getActivity(), user.getPhone());
            }
        });
        binding.includeSlideBar.ivSlideUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyMessageActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.ivSlideScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QRCodeZxingScanActivity.class);
                intent.putExtra("from", 2);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineWorkLocalActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineJoinedReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineJoinedRewardActivity.startJoinedReward(getActivity());
            }
        });
        binding.includeSlideBar.layoutMineIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MinePointsActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MineCommentsActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MineFriendActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineInviteUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineInviteUserListActivity.start(getActivity());
            }
        });
        binding.includeSlideBar.layoutMineWriteOffUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isMerchant reflects the last updateUserInfoView pass; merchants go to the same
                // invite list as the invite entry, and everyone else gets the call dialog instead.
                if (isMerchant) {
                    MineInviteUserListActivity.start(getActivity());
                } else {
                    ShareDialogUtils.showCallPhoneDialog((AppCompatActivity) getActivity(), "欢迎拨打400-555-0100专属电话，申请成为商家");
                }
            }
        });
        binding.includeSlideBar.layoutMinePrivateMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineChatListActivity.startChatList(getActivity());
            }
        });
        binding.includeSlideBar.layoutMineInteractWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InteractiveWorkActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collect entry opens the same activity as the interactive-work entry.
                Intent intent = new Intent(getActivity(), InteractiveWorkActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OfficialCommunicationActivity.class);
                startActivity(intent);
            }
        });
        binding.includeSlideBar.layoutMineAdvise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.startFeedback(getActivity(), FeedBackActivity.TYPE_FEEDBACK);
            }
        });
        binding.includeSlideBar.layoutMineSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MineSettingActivity.class);
                startActivity(intent);
            }
        });
        binding.ivMineQrcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MineQRCodeActivity.class);
                        startActivity(intent);
                }
        });

    }

    /**
     * Posts a check-in and, on success, updates the local user instead of re-fetching: todayCheck
     * becomes true and the streak grows by one, so a streak of 4 becomes 5 and the text reads
     * "已连续打卡5天~". The changed user is saved back to UserStatus, so the next initViews reads the
     * new streak from the cache.
     */
    private void userCheck() {
        userCheckCall = apiService.userCheck();
        ApiManager.post(userCheckCall, new NormalRequestCallBack<CreateModel>(getActivity()) {
            @Override
            public void success(CreateModel createModel) {
                user.setTodayCheck(true);
                user.setCheckSeriesDay(user.getCheckSeriesDay() + 1);
                binding.tvMineAttendance.setText(String.format("已连续打卡%s天~", user.getCheckSeriesDay()));
                binding.ivMineAttendance.setImageResource(R.drawable.ic_mine_attendance);
                UserStatus.saveUserInfo(user);
                ToastUtils.show("签到成功");
            }
        });
    }

    /**
     * Returns early for a null user. Otherwise it writes the check-in state, scan icon visibility,
     * avatars, names, role line, counts, balances and rank tag, and fills placeholder percentages
     * only where no server ratio has arrived yet.
     */
    private void updateUserInfoView() {
        if (user == null) {
            return;
        }
        String userAttendance;
        // A checked-in user gets the streak text and filled icon; otherwise the "pre" icon and the
        // not-checked-in text are shown.
        if (user.isTodayCheck()) {
            userAttendance = "已连续打卡" + user.getCheckSeriesDay() + "天~";
            binding.ivMineAttendance.setImageResource(R.drawable.ic_mine_attendance);
        } else {
            binding.ivMineAttendance.setImageResource(R.drawable.ic_mine_attendance_pre);
            userAttendance = "未签到奥";
        }
        binding.tvMineAttendance.setText(userAttendance);
        String[] parts = user.getParts();
        // A user with any parts gets both scan icons, on the page and in the slide bar; a null or
        // empty array hides both.
        if (parts != null && parts.length > 0) {
            binding.ivMineScanTag.setVisibility(View.VISIBLE);
            binding.includeSlideBar.ivSlideScan.setVisibility(View.VISIBLE);
        } else {
            binding.ivMineScanTag.setVisibility(View.GONE);
            binding.includeSlideBar.ivSlideScan.setVisibility(View.GONE);
        }
        ImageLoader.loadAvatar(getActivity(), binding.ivMineHead, user.getHeadImgUrl());
        ImageLoader.loadAvatar(getActivity(), binding.includeSlideBar.ivSlideUserHead, user.getHeadImgUrl());
        binding.tvUsername.setText(user.getNickName());
        binding.includeSlideBar.tvSlideUsername.setText(user.getNickName());

        // Roles and parts are joined into one comma-separated line. A comma follows every role
        // except the last one when there are no parts, so roles [A, B] with parts [C] give
        // "A,B,C", and roles [A] with no parts give "A".
        StringBuilder roleBuilder = new StringBuilder();
        String[] roles = user.getRoleName();
        if (roles != null && roles.length > 0) {
            for (int i = 0; i < roles.length; i++) {
                roleBuilder.append(roles[i]);
                if (i == roles.length - 1 && (parts == null || parts.length == 0)) {
                    break;
                }
                roleBuilder.append(",");
            }
        }
        // Reset before the loop so the flag reflects only the parts of the user being bound now.
        isMerchant = false;
        if (parts != null && parts.length > 0) {
            for (int i = 0; i < parts.length; i++) {
                String part = parts[i];
                // isMerchant is cleared before each bind and set to true here, so a later refresh
                // without the matching part clears it.
                if (part.contains("商户")) {
                    isMerchant = true;
                }
                roleBuilder.append(part);
                if (i == parts.length - 1) {
                    break;
                }
                roleBuilder.append(",");
            }
        }
        binding.tvUserIntro.setText(roleBuilder);
        // Only written when non-empty, so a later empty value leaves the previous text on screen.
        if (!TextUtils.isEmpty(user.getMoments())) {
            binding.tvUserMoment.setText(user.getMoments());
        }
        // The four counters go through TimeFormatter.formatCount, while the points, balance and
        // income are written as they come from the user.
        binding.tvLikeCount.setText(TimeFormatter.formatCount(user.getLikeCount()));
        binding.tvFansCount.setText(TimeFormatter.formatCount(user.getFansCount()));
        binding.tvActiveCount.setText(TimeFormatter.formatCount(user.getActiveCount()));
        binding.tvFollowCount.setText(TimeFormatter.formatCount(user.getFollowCount()));
        binding.tvUserIntegral.setText(String.format("积分：%s", user.getIntegralTotal()));
        binding.tvMineBalance.setText(user.getBalance());
        binding.tvMineIncome.setText(user.getIncomeAmount());
        RankTag rankInfo = user.getRankInfo();
        // A null rank leaves the tag and name from the previous bind unchanged. Gender 1 selects
        // the boy image and color; any other value selects the girl style.
        if (rankInfo != null) {
            if (user.getGender() == 1) {
                binding.ivLevelTag.setImageResource(R.drawable.ic_level_boy);
                binding.tvLevelName.setBackgroundColor(getResources().getColor(R.color.boyLevelColor));
            } else {
                binding.ivLevelTag.setImageResource(R.drawable.ic_level_girl);
                binding.tvLevelName.setBackgroundColor(getResources().getColor(R.color.girlLevelColor));
            }
            binding.tvLevelName.setText(rankInfo.getRankName());
        }
        // nextInt(99) yields 0 to 98. Each percentage text is written here only until its ratio
        // callback in loadData has written the server value.
        Random random = new Random();
        if (!creativeRatioLoaded) {
            binding.tvCreativePercentage.setText(random.nextInt(99) + "%");
        }
        if (!interactRatioLoaded) {
            binding.tvInteractPercentage.setText(random.nextInt(99) + "%");
        }
    }

    @Override
    protected void initData2() {
        // Runs after initViews, so the user field here is still the cached copy, and its id is
        // used for the ratio and weekly requests.
        super.initData2();
        // Creative ratio: the user's work count as a share of all works. A zero total throws
        // ArithmeticException, which the catch logs, so the flag stays false and the random
        // placeholder remains.
        ApiManager.getArray(apiService.interactWorkRatio(user.getId()), new NormalRequestCallBack<ObjectModel<MineRatioData>>(getActivity()) {
            @Override
            public void success(ObjectModel<MineRatioData> data) {
                if (binding == null) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    try {
                        // Integer division truncates: 3 of 12 works gives 300 / 12 = 25, and 1 of
                        // 3 gives 100 / 3 = 33.
                        int percentage = data.getData().getMineWorkCount() * 100 / data.getData().getWorkCount();
                        binding.tvCreativePercentage.setText(percentage + "%");
                        creativeRatioLoaded = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Interaction ratio: the user's comments plus likes as a share of all comments plus likes,
        // with the same zero-total handling as the creative ratio.
        ApiManager.getArray(apiService.interactRatio(user.getId()), new NormalRequestCallBack<ObjectModel<MineRatioData>>(getActivity()) {
            @Override
            public void success(ObjectModel<MineRatioData> data) {
                if (binding == null) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    try {
                        MineRatioData ratioData = data.getData();
                        // For example, 2 comments and 3 likes of 10 comments and 10 likes give 500
                        // / 20 = 25.
                        int percentage = (ratioData.getMineCommentCount() + ratioData.getMineLikeCount()) * 100 / (ratioData.getCommentCount() + ratioData.getLikeCount());
                        binding.tvInteractPercentage.setText(percentage + "%");
                        interactRatioLoaded = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Six axes with a maximum of 5.0; getRadarData always returns six entries. It reads the
        // cached user, and the later user-info response does not redraw the radar.
        binding.radarView.setNum(6);
        binding.radarView.setData(getRadarData(), 5.0);

        initLineChartView();
        // Fetches fresh user info after the other requests start; its success rebinds only the
        // profile views handled by updateUserInfoView.
        loadUserData();
        // The music-style bars and the style rings below are filled locally from Random and do not
        // wait for any request.
        initMusicStyleChart();
        initYourLoveStyle();
        showLocation();
    }

    /**
     * Replaces the user field with the server copy and rebinds. A response with null data keeps
     * the current user, and a callback arriving after the view is gone is ignored.
     */
    private void loadUserData() {
        userInfoCall = apiService.mineInfo();
        ApiManager.getObject(userInfoCall, new NormalRequestCallBack<ObjectModel<User>>(getActivity()) {
            @Override
            public void success(ObjectModel<User> data) {
                if (binding == null) {
                    return;
                }
                if (data != null && data.getData() != null) {
                    user = data.getData();
                    updateUserInfoView();
                }
            }
        });
    }

    /**
     * Created only after the location permissions are granted, so it stays null when they are
     * refused; onStop and onDestroy check for null.
     */
    public AMapLocationClient mLocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * RxPermissions emits true only when both location permissions are granted; otherwise nothing
     * runs and the location text and map stay as laid out.
     */
    private void showLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Throwable {
                        if (granted) {
                            try {
                                // The map SDK's privacy flags are set before the client is built;
                                // constructing the client and any failure while setting it up are
                                // covered by the catch below.
                                ServiceSettings.updatePrivacyShow(getActivity(), true, true);
                                ServiceSettings.updatePrivacyAgree(getActivity(), true);
                                mLocationClient = new AMapLocationClient(getActivity());
                                mLocationOption = new AMapLocationClientOption();
                                mLocationClient.setLocationListener(new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {
                                        if (aMapLocation != null) {
                                            // Error code 0 means a fix was obtained. The city text
                                            // is set only when the city is non-empty, and the map
                                            // then marks the province as current.
                                            if (aMapLocation.getErrorCode() == 0) {
                                                String province = aMapLocation.getProvince();
                                                String cityName = aMapLocation.getCity();
                                                if (!TextUtils.isEmpty(cityName)) {
                                                    binding.tvMineCurrentLocation.setText(String.format("当前登录位置：%s", cityName));
                                                }
                                                if (!TextUtils.isEmpty(cityName)) {
                                                    binding.chinaMap.setCurrentAndCommonProvinceName(province, null);
                                                    binding.chinaMap.notifyDataChanged();
                                                }
                                                // Stops after the first good fix, so the five-second
                                                // interval set below only keeps running while
                                                // results fail, until onStop stops it.
                                                mLocationClient.stopLocation();
                                            } else {
                                                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                                                Log.e("AmapError", "location Error, ErrCode:"
                                                        + aMapLocation.getErrorCode() + ", errInfo:"
                                                        + aMapLocation.getErrorInfo());
                                            }
                                        }
                                    }
                                });
                                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                                //设置定位间隔,单位毫秒
                                mLocationOption.setInterval(5000);
                                //给定位客户端对象设置定位参数
                                mLocationClient.setLocationOption(mLocationOption);
                                //启动定位
                                mLocationClient.startLocation();

                            } catch (Exception e) {
                                // Any failure while building or starting the client is only
                                // logged; the screen keeps its default location text.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Fills the weekly listening line chart from a string response. The label list is handed to
     * the chart before the request, and the same instance is filled and set again on success.
     */
    private void initLineChartView() {
        ArrayList<String> xItem = new ArrayList<>(7);
        ArrayList<Integer> yItem = new ArrayList<>(7);
        binding.lineChart.setXItem(xItem);
        ApiManager.getArray(apiService.interactListenedWeek(user.getId()), new NormalRequestCallBack<ObjectModel<String>>(getActivity()) {
            @Override
            public void success(ObjectModel<String> data) {
                if (binding == null) {
                    return;
                }
                if (data != null && !TextUtils.isEmpty(data.getData())) {
                    try {
                        // The response is treated as a flat JSON object of date-to-count pairs:
                        // braces and quotes are stripped, then it is split on commas and each pair
                        // on ":". A key in yyyy-MM-dd form becomes the label MM.dd, and its count
                        // becomes the y value, so an entry with count 12 adds 12.
                        String[] datas = data.getData().replace("{", "").replace("}", "").replace("\"", "").split(",");
                        for (int i = 0; i < datas.length; i++) {
                            String[] dayPlayCount = datas[i].split(":");
                            String[] date = dayPlayCount[0].split("-");
                            xItem.add(date[1] + "." + date[2]);
                            yItem.add(Integer.parseInt(dayPlayCount[1]));
                        }
                        // The largest count sets the chart's y range; a malformed entry throws
                        // into the catch before the chart is redrawn, though earlier labels may
                        // already sit in the shared list.
                        int maxPlayCount = findMax(yItem);
                        binding.lineChart.setXItem(xItem);
                        binding.lineChart.setYItem(yItem);
                        binding.lineChart.setMaxYValue(maxPlayCount);
                        binding.lineChart.invalidateView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns 0 for a null or empty list. Otherwise it seeds with the first value and keeps any
     * larger one, so [3, 9, 4] gives 9.
     */
    private int findMax(ArrayList<Integer> arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            return 0;
        }
        int maxIndex = arrayList.get(0);
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) > maxIndex)
                maxIndex = arrayList.get(i);
        }
        return maxIndex;
    }

    /**
     * Uses the user's radar items only when there are exactly five or six of them. A null user, a
     * missing radar or item array, or any other length gives the built-in six-entry default.
     */
    private List<RadarData> getRadarData() {
        List<RadarData> dataList = new ArrayList<>();
        if (user == null || (user.getRadar() == null ||
                user.getRadar().getItems() == null || (user.getRadar().getItems().length != 5 && user.getRadar().getItems().length != 6))) {
            dataList.add(new RadarData("人气", 3.0));
            dataList.add(new RadarData("好评", 3.0));
            dataList.add(new RadarData("响应", 2.0));
            dataList.add(new RadarData("号召", 4.0));
            dataList.add(new RadarData("出新", 4.0));
            dataList.add(new RadarData("活跃", 4.0));
        } else {
            for (RadarItem item : user.getRadar().getItems()) {
                dataList.add(new RadarData(item.getLabel(), item.getPoint()));
            }
            // Five server items get a sixth fixed entry so the list always matches the six axes
            // set on the radar view.
            if (dataList.size() == 5) {
                dataList.add(new RadarData("号召", 3.0));
            }
        }
        return dataList;
    }

    /**
     * Seven percentages from nextInt(99) (0 to 98) each drive two bars: the user's bar at that
     * value and the "other" bar at 100 minus it, so each pair adds up to 100%. For example, 30
     * gives a 80 dp bar, and its partner 70 gives a 160 dp bar.
     */
    private void initMusicStyleChart() {
        Random random = new Random();
        int musicStyleChinaPer = random.nextInt(99);
        int musicStyleDeterminePer = random.nextInt(99);
        int musicStyleSadnessPer = random.nextInt(99);
        int musicStyleEmotionPer = random.nextInt(99);
        int musicStyleFolkPer = random.nextInt(99);
        int musicStyleJiliPer = random.nextInt(99);
        int musicStyleOtherPer = random.nextInt(99);

        // The cast requires each bar's parent to be a LinearLayout; any other parent would throw
        // ClassCastException. The dp height is converted to pixels with the application context.
        LinearLayout.LayoutParams musicChinaChartParams = (LinearLayout.LayoutParams) binding.tvMineChinaChart.getLayoutParams();
        musicChinaChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleChinaPer));
        binding.tvMineChinaChart.setLayoutParams(musicChinaChartParams);
        binding.tvMineChinaPer.setText(musicStyleChinaPer + "%");

        LinearLayout.LayoutParams musicDetermineChartParams = (LinearLayout.LayoutParams) binding.tvMineDetermineChart.getLayoutParams();
        musicDetermineChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleDeterminePer));
        binding.tvMineDetermineChart.setLayoutParams(musicDetermineChartParams);
        binding.tvMineDeterminePer.setText(musicStyleDeterminePer + "%");

        LinearLayout.LayoutParams musicSadnessChartParams = (LinearLayout.LayoutParams) binding.tvMineSadnessChart.getLayoutParams();
        musicSadnessChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleSadnessPer));
        binding.tvMineSadnessChart.setLayoutParams(musicSadnessChartParams);
        binding.tvMineSadnessPer.setText(musicStyleSadnessPer + "%");

        LinearLayout.LayoutParams musicEmotionChartParams = (LinearLayout.LayoutParams) binding.tvMineEmotionChart.getLayoutParams();
        musicEmotionChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleEmotionPer));
        binding.tvMineEmotionChart.setLayoutParams(musicEmotionChartParams);
        binding.tvMineEmotionPer.setText(musicStyleEmotionPer + "%");

        LinearLayout.LayoutParams musicFolkChartParams = (LinearLayout.LayoutParams) binding.tvMineFolkChart.getLayoutParams();
        musicFolkChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleFolkPer));
        binding.tvMineFolkChart.setLayoutParams(musicFolkChartParams);
        binding.tvMineFolkPer.setText(musicStyleFolkPer + "%");

        LinearLayout.LayoutParams musicJiliChartParams = (LinearLayout.LayoutParams) binding.tvMineFierceChart.getLayoutParams();
        musicJiliChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleJiliPer));
        binding.tvMineFierceChart.setLayoutParams(musicJiliChartParams);
        binding.tvMineFiercePer.setText(musicStyleJiliPer + "%");

        LinearLayout.LayoutParams musicOtherChartParams = (LinearLayout.LayoutParams) binding.tvMineOtherChart.getLayoutParams();
        musicOtherChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(musicStyleOtherPer));
        binding.tvMineOtherChart.setLayoutParams(musicOtherChartParams);
        binding.tvMineOtherPer.setText(musicStyleOtherPer + "%");

        LinearLayout.LayoutParams musicOtherChinaChartParams = (LinearLayout.LayoutParams) binding.tvOtherChinaChart.getLayoutParams();
        // The "other" values range from 2 to 100, so these bars run from 24 dp to 220 dp.
        musicOtherChinaChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleChinaPer));
        binding.tvOtherChinaChart.setLayoutParams(musicOtherChinaChartParams);
        binding.tvOtherChinaPer.setText((100 - musicStyleChinaPer) + "%");

        LinearLayout.LayoutParams musicOtherDetermineChartParams = (LinearLayout.LayoutParams) binding.tvOtherDetermineChart.getLayoutParams();
        musicOtherDetermineChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleDeterminePer));
        binding.tvOtherDetermineChart.setLayoutParams(musicOtherDetermineChartParams);
        binding.tvOtherDeterminePer.setText((100 - musicStyleDeterminePer) + "%");

        LinearLayout.LayoutParams musicOtherSadnessChartParams = (LinearLayout.LayoutParams) binding.tvOtherSadnessChart.getLayoutParams();
        musicOtherSadnessChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleSadnessPer));
        binding.tvOtherSadnessChart.setLayoutParams(musicOtherSadnessChartParams);
        binding.tvOtherSadnessPer.setText((100 - musicStyleSadnessPer) + "%");

        LinearLayout.LayoutParams musicOtherEmotionChartParams = (LinearLayout.LayoutParams) binding.tvOtherEmotionChart.getLayoutParams();
        musicOtherEmotionChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleEmotionPer));
        binding.tvOtherEmotionChart.setLayoutParams(musicOtherEmotionChartParams);
        binding.tvOtherEmotionPer.setText((100 - musicStyleEmotionPer) + "%");

        LinearLayout.LayoutParams musicOtherFolkChartParams = (LinearLayout.LayoutParams) binding.tvOtherFolkChart.getLayoutParams();
        musicOtherFolkChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleFolkPer));
        binding.tvOtherFolkChart.setLayoutParams(musicOtherFolkChartParams);
        binding.tvOtherFolkPer.setText((100 - musicStyleFolkPer) + "%");

        LinearLayout.LayoutParams musicOtherJiliChartParams = (LinearLayout.LayoutParams) binding.tvOtherFierceChart.getLayoutParams();
        musicOtherJiliChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleJiliPer));
        binding.tvOtherFierceChart.setLayoutParams(musicOtherJiliChartParams);
        binding.tvOtherFiercePer.setText((100 - musicStyleJiliPer) + "%");

        LinearLayout.LayoutParams musicOtherOtherChartParams = (LinearLayout.LayoutParams) binding.tvOtherOtherChart.getLayoutParams();
        musicOtherOtherChartParams.height = SizeUtils.dp2px(MusicApp.getAppContext2(), getMusicStyleChatViewHigh(100 - musicStyleOtherPer));
        binding.tvOtherOtherChart.setLayoutParams(musicOtherOtherChartParams);
        binding.tvOtherOtherPer.setText((100 - musicStyleOtherPer) + "%");
    }

    /**
     * Three rings each get a random progress from 0 to 98 and a two-line label made of the name
     * and the percentage.
     */
    private void initYourLoveStyle() {
        Random random = new Random();
        int musicStylePer = random.nextInt(99);
        binding.chartMineStyle.setProgress(musicStylePer);
        binding.tvMineStylePer.setText("风格\n" + musicStylePer + "%");

        int musicRhythmPer = random.nextInt(99);
        binding.chartMineRhythm.setProgress(musicRhythmPer);
        binding.tvMineRhythmPer.setText("节奏\n" + musicRhythmPer + "%");

        int musicEmotionPer = random.nextInt(99);
        binding.chartMineCircleEmotion.setProgress(musicEmotionPer);
        binding.tvMineCircleEmotionPer.setText("情绪\n" + musicEmotionPer + "%");
    }

    /**
     * Maps a percentage to a bar height in dp: 0 gives 20, 50 gives 120 and 100 gives 220, so even
     * an empty share keeps a visible stub.
     */
    private int getMusicStyleChatViewHigh(int percent) {
        return percent * 2 + 20;
    }

    /**
     * Delivered on the main thread, so loadUserData and the later rebind touch views safely; a
     * null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(MineInfoRefreshEvent event) {
        if (event == null) {
            return;
        }
        loadUserData();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops any location updates still running, such as retries after failed fixes, while the
        // fragment is not visible.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the stored requests before super.onDestroy, so the check-in and user-info
        // callbacks do not act on a fragment that is going away.
        if (userInfoCall != null) {
            userInfoCall.cancel();
            userInfoCall = null;
        }
        if (userCheckCall != null) {
            userCheckCall.cancel();
            userCheckCall = null;
        }
        if (mLocationClient != null) {
            // Releases the location client and clears the field so onStop and later code see it as
            // gone.
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        // Matches the register in initViews; leaving it out would keep this fragment referenced by
        // EventBus after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shared by the balance and income entries so both open the same bill list.
     */
    private void gotoPayBillListActivity() {
        Intent intent = new Intent(getActivity(), PayBillListActivity.class);
        startActivity(intent);
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments.
     */
    public static MineNewFragment newInstance(){
        MineNewFragment fragment = new MineNewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
