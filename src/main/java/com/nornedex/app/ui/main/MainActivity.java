/*
 * Hosts the app's four bottom tabs and the centre publish button, and connects the signed-in user
 * to chat and push services. Tabs are added once and then shown or hidden, with only the visible
 * one allowed to reach RESUMED. The publish overlay is a blurred snapshot of the screen with a
 * rotating add icon, and it collapses whenever a tab or publish entry is chosen. Choosing a work
 * for a reward stores the reward id, URL and tag in fields before starting the picker, and
 * onActivityResult reads them back to submit the entry. Startup logs into chat and fetches
 * conversations, registers push tags and alias, and asks for storage permission at most once every
 * 48 hours.
 */
package com.nornedex.app.ui.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.CreateModel;
import com.nornedex.app.api.DefaultApiService;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.RequestId;
import com.nornedex.app.bean.User;
import com.nornedex.app.bean.WorkItem;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.common.Constants;
import com.nornedex.app.common.RouteHelper;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityMainBinding;
import com.nornedex.app.event.IntHolder;
import com.nornedex.app.event.RewardApplySuccessEvent;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.group.GroupPublishActivity;
import com.nornedex.app.ui.mine.MineWorkListActivity;
import com.nornedex.app.ui.player.fragment.MusicListFragment;
import com.nornedex.app.ui.script.ScriptActivity;
import com.nornedex.app.ui.task.TaskCreateActivity;
import com.nornedex.app.ui.work.WorkCreateActivity;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.util.PermissionUtils;
import com.nornedex.app.util.Prefs;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.task.TaskSwitcher;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.repositories.EMClientRepository;
import com.hyphenate.easeui.domain.EaseUser;
import com.lxj.xpopup.util.XPopupUtils;
import com.mob.MobSDK;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements MobPushReceiver {

    // 片段
    private Fragment currentFragment;
    /**
     * The four tab fragments are created once in initFragments and reused, so their state survives
     * tab switches.
     */
    private HomePageFragment homeFragment;
    private GroupIndexFragment groupFragment;
    private TaskMainFragment taskFragment;
    private MineFragment mineFragment;
    /**
     * Created on the first non-zero IntHolder event and then reused for later ones.
     */
    private MusicListFragment musicListFragment;
    private FragmentManager fragmentManager;

    // 动画
    private ObjectAnimator expandAnimator;
    private ObjectAnimator collapseAnimator;

    // 双击退出
    private long lastBackPressTime = -1;

    // 正在运行的主页面：旧的悬赏页面通过它选择参赛作品
    public static MainActivity INS;
    /**
     * These three fields carry the reward being entered from toSelectWork until the picker returns
     * in onActivityResult.
     */
    private int rewardId;
    private String rewardWorkUrl;
    private String eventTag;

    // 启动方法
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    // 初始化监听器
    private void bindClickListeners() {
        // 首页Tab
        binding.layoutTabHome.setOnClickListener(v -> switchFragment(homeFragment));

        // 群组Tab
        binding.layoutTabGroup.setOnClickListener(v -> switchFragment(groupFragment));

        // 中间添加按钮Tab
        binding.tabAddIcon.setOnClickListener(v -> {
            // The same button toggles the overlay. Opening blurs the screen first so the snapshot
            // excludes the overlay, and rotates the icon to 45 degrees. Closing rotates it back.
            if (binding.publishInclude.publishOverlay.isShown()) {
                collapseAnimator.start();
                binding.publishInclude.publishOverlay.setVisibility(View.GONE);
            } else {
                blurBackground();
                expandAnimator.start();
                binding.publishInclude.publishOverlay.setVisibility(View.VISIBLE);
            }
        });

        // 任务Tab
        binding.layoutTabTask.setOnClickListener(v -> switchFragment(taskFragment));

        // 我的Tab
        binding.layoutTabMine.setOnClickListener(v -> switchFragment(mineFragment));
    }

    // 初始化片段
    private void initFragments() {
        // Must run after initPublishAnimators, because switchFragment may start collapseAnimator
        // while the overlay is visible.
        homeFragment = HomePageFragment.newInstance();
        groupFragment = GroupIndexFragment.newInstance();
        taskFragment = TaskMainFragment.newInstance();
        mineFragment = MineFragment.newInstance();

        // 默认显示首页
        switchFragment(homeFragment);
    }

    // 初始化动画
    private final List<ObjectAnimator> animators = new ArrayList<>();
    private void initPublishAnimators() {
        collapseAnimator = ObjectAnimator.ofFloat(binding.tabAddIcon, View.ROTATION, 45f, 0f);
        collapseAnimator.setDuration(300);
        animators.add(collapseAnimator);

        expandAnimator = ObjectAnimator.ofFloat(binding.tabAddIcon, View.ROTATION, 0f, 45f);
        expandAnimator.setDuration(300);
        animators.add(expandAnimator);
    }

    // 初始化用户信息
    private void initUser() {
        // Chat login is attempted only when a user session exists and chat is not already logged
        // in. If chat is already logged in, conversations are fetched here directly; otherwise
        // they are fetched after a successful login in handleLoginResult.
        User currentUser = UserSession.getCurrentUser();
        if (currentUser != null) {
            loginEaseMob(currentUser.getId());
        }
        if (EMClient.getInstance().isLoggedIn()) {
            fetchConversations();
        }
    }

    // 处理环信登录结果
    private void handleLoginResult(Resource resource) {
        MusicApp.parseResource(resource, new OnResourceParseCallback<EaseUser>(true) {
            @Override
            public void onSuccess(EaseUser data) {
                DemoHelper.getInstance().setAutoLogin(true);
                fetchConversations();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Code 200 turns off chat auto-login and code 202 shows the authentication-failure
                // toast. Other codes get only the base class's handling.
                if (code == 200) {
                    DemoHelper.getInstance().setAutoLogin(false);
                } else if (code == 202) {
                    ToastUtil.showToastOnMain(getResources().getString(R.string.demo_error_user_authentication_failed));
                }
            }

            @Override
            public void onLoading(EaseUser data) {
            }

            @Override
            public void hideLoading() {
            }
        });
    }

    // 存储权限申请结果
    private void onPermissionResult(Boolean granted) throws Throwable {
        if (!granted) {
            PermissionUtils.showTipDialog(this, PermissionUtils.storageRationale());
        }
    }

    // fragment回退
    private boolean popBackStackIfNeeded() {
        // Returns true, consuming Back, when fragment state is already saved, since no back stack
        // change can be made then, or when a back stack entry was popped.
        return getSupportFragmentManager().isStateSaved() || getSupportFragmentManager().popBackStackImmediate();
    }

    private void blurBackground() {
        // Snapshots the whole window, blurs it with radius 25, then multiplies each colour channel
        // by 0xCC/0xFF, about 80 percent, so the overlay looks dimmed.
        Bitmap bitmap = XPopupUtils.view2Bitmap(getActivity().getWindow().getDecorView());
        Bitmap blurBitmap = XPopupUtils.renderScriptBlur(getActivity(), bitmap, 25f, true);

        BitmapDrawable drawable = new BitmapDrawable(binding.publishInclude.publishOverlay.getResources(), blurBitmap);
        drawable.setColorFilter(0xFFCCCCCC, PorterDuff.Mode.MULTIPLY);
        binding.publishInclude.publishOverlay.setBackground(drawable);
    }

    @Override
    protected ActivityMainBinding createBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    private void switchFragment(Fragment fragment) {
        // Any tab change closes an open publish overlay, even when the target is null or already
        // shown.
        if (binding.publishInclude.publishOverlay.isShown()) {
            collapseAnimator.start();
            binding.publishInclude.publishOverlay.setVisibility(View.GONE);
        }
        if (fragment == null || fragment == currentFragment) return;

        // 片段管理器 fragmentManager
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A first visit adds the fragment with its class name as tag; later visits only hide and
        // show, so fragments are never recreated here.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(binding.fragmentContainer.getId(), fragment, fragment.getClass().getName());
        } else {
            if (currentFragment == null) {
                transaction.show(fragment);
            } else {
                transaction.hide(currentFragment).show(fragment);
            }
        }

        if (currentFragment != null) {
            // Caps the previous tab at STARTED and lets only the new one reach RESUMED, so
            // lifecycle-driven work in hidden tabs pauses.
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
        }

        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        currentFragment = fragment;
        // Commits even after state is saved; the switch may be lost then, but it never throws.
        transaction.commitAllowingStateLoss();

        updateTabSelection();
    }

    private void updateTabSelection() {
        // Exactly one tab indicator is selected when currentFragment is a tab fragment, and none
        // otherwise.
        binding.viewTabHome.setSelected(currentFragment != null && currentFragment == homeFragment);
        binding.viewTabGroup.setSelected(currentFragment != null && currentFragment == groupFragment);
        binding.viewTabTask.setSelected(currentFragment != null && currentFragment == taskFragment);
        binding.viewTabMine.setSelected(currentFragment != null && currentFragment == mineFragment);
    }

    private void loginEaseMob(int id) {
        if (!EMClient.getInstance().isLoggedIn()) {
            // Chat accounts are named "user" plus the app user id and share one fixed password.
            // The result is observed with this activity as lifecycle owner.
            new EMClientRepository()
                    .loginToServer("user" + id, AppConfig2.DEFAULT_PASSWORD, false)
                    .observe(this, resource -> {
                        handleLoginResult(resource);
                    });
        }
    }

    public void hideMusicPanel() {
        binding.bottomCommentContainer.setVisibility(View.GONE);
    }

    public void showTab() {
        binding.layoutMainBottomTab.setVisibility(View.VISIBLE);
    }

    public void hideTab() {
        binding.layoutMainBottomTab.setVisibility(View.GONE);
    }

    public void showPlayControlFragment() {
        binding.controlsContainer.setVisibility(View.VISIBLE);
    }

    public void hidePlayControlFragment() {
        binding.controlsContainer.setVisibility(View.GONE);
    }

    public void fetchConversations() {
        // 从服务器拉取会话，并同步会话用户信息
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new EMValueCallBack<Map<String, EMConversation>>() {
            @Override
            public void onSuccess(Map<String, EMConversation> value) {
                // 转换为列表遍历
                List<EMConversation> conversations = new ArrayList<>(value.values());
                StringBuilder conversationIds = new StringBuilder();
                for (EMConversation conversation : conversations) {
                    String conversationId = conversation.conversationId();
                    conversationIds.append(",");
                    conversationIds.append(conversationId);
                }
                String joinedIds = conversationIds.toString();
                if (TextUtils.isEmpty(joinedIds) || joinedIds.length() <= 1) {
                    return;
                }
                joinedIds = joinedIds.substring(1);
                // replaceAll strips every "user" substring, so conversations user5 and user9 give
                // ",user5,user9", then "user5,user9", then "5,9" as the server query.
                ApiManager.getArray(apiService.agoraImUserInfo(joinedIds.replaceAll("user", "")), new NormalRequestCallBack<ArrayModel<AvatarUser>>() {
                    @Override
                    public void success(ArrayModel<AvatarUser> returnModel) {
                        if (returnModel == null || returnModel.getData() == null || returnModel.getData().isEmpty())
                            return;
                        // Initialises the chat database for the current chat user before adding
                        // the returned avatars as contacts; an empty or missing result skips both.
                        DemoDbHelper.getInstance(MainActivity.this).initDb(DemoHelper.getInstance().getCurrentUser());
                        DemoHelper.getInstance().addContact(returnModel.getData());
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {
                System.out.println(errorMsg);
            }
        });
    }

    public void openGroupIndex(int groupId) {
        // Switches to the group tab first, then moves it to page 1 and selects the given group's
        // voice room.
        switchFragment(groupFragment);
        groupFragment.setCurrentPage(1);
        groupFragment.setVoiceRoomIndex(groupId);
    }

    @Override
    protected void initViews() {
        // uri路由
        RouteHelper.parse(getActivity(), String.valueOf(getIntent().getData()), 0, null);

        // 初始化动画，跟发布按钮页面
        initPublishAnimators();
        // Runs after initPublishAnimators because switchFragment may start collapseAnimator.
        initFragments();

        // tab标签点击
        bindClickListeners();

        // 发布页面点击
        binding.publishInclude.publishOverlay.setOnClickListener(v -> {
            collapseAnimator.start();
            binding.publishInclude.publishOverlay.setVisibility(View.GONE);
        });

        // 剧本按钮
        binding.publishInclude.publishScript.setOnClickListener(v -> {
            ScriptActivity.start(getActivity());
            collapseAnimator.start();
            binding.publishInclude.publishOverlay.setVisibility(View.GONE);
        });

        // 组队按钮
        binding.publishInclude.publishDynamic.setOnClickListener(v -> {
            GroupPublishActivity.start(getActivity(), 0);
            collapseAnimator.start();
            binding.publishInclude.publishOverlay.setVisibility(View.GONE);
        });

        // 创作按钮
        binding.publishInclude.publishWork.setOnClickListener(v -> {
            WorkCreateActivity.startCreate(getActivity());
            collapseAnimator.start();
            binding.publishInclude.publishOverlay.setVisibility(View.GONE);
        });

        // 任务按钮
        binding.publishInclude.publishTask.setOnClickListener(v -> {
            TaskCreateActivity.start(getActivity());
            collapseAnimator.start();
            binding.publishInclude.publishOverlay.setVisibility(View.GONE);
        });


    }

    @Override
    protected void initData() {
        // 定义权限数组
        final String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // 检查权限
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // 已获得权限
            return;
        }
        // 仅在未拥有权限时检查时间间隔
        long lastApplyTime = Prefs.getLong2("permission_apply_time", 0L);
        long currentTime = System.currentTimeMillis();
        // 如果间隔大于48小时
        if (currentTime - lastApplyTime > DateUtils.HOUR_IN_MILLIS * 48) {
            // The request time is saved before asking, so a denial also waits 48 hours
            // (172,800,000 ms) before the next prompt.
            Prefs.putLong2("permission_apply_time", currentTime);
            new RxPermissions(this)
                    .request(permissions)
                    .subscribe(this::onPermissionResult);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void moreMusic(IntHolder musicId) {
        // A value of 0 is ignored. The sticky subscription lets an event posted before this
        // activity registered still open the panel.
        if (musicId.getValue() == 0) return;
        binding.bottomCommentContainer.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment keeps the id it was built with; once added, later events only call
        // updateTitle and refresh on that instance.
        if (musicListFragment == null) musicListFragment = MusicListFragment.newInstance(musicId.getValue());
        if (!musicListFragment.isAdded()) {
            transaction.add(binding.bottomCommentContainer.getId(), musicListFragment, musicListFragment.getClass().getName());
            transaction.commitAllowingStateLoss();
            return;
        }
        musicListFragment.updateTitle();
        musicListFragment.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        applyPickedWork(this, requestCode, data, rewardId, rewardWorkUrl, eventTag);
    }

    /** Enters the work picked for a reward (request 6001) and tells the reward screens. */
    public static void applyPickedWork(Context host, int requestCode, @Nullable Intent data, int rewardId, String rewardWorkUrl, String eventTag) {
        // Does nothing unless the result is for REWARD_APPLY_CODE and carries a "work" JSON extra.
        // The work id is parsed from that JSON and paired with rewardId for the apply request.
        if (data == null || requestCode != Constants.REWARD_APPLY_CODE || data.getStringExtra("work") == null) return;
        RequestId re = new RequestId();
        re.setId(rewardId);
        re.setWorkId(JSON.parseObject(data.getStringExtra("work"), WorkItem.class).getId());
        ApiManager.post(DefaultApiService.instance.rewardApply(re), new LoadingRequestCallBack<CreateModel>(host) {
            @Override
            public void success(CreateModel response) {
                // Broadcasts the reward id, the id returned by the apply call, and the caller's
                // URL and tag so reward screens can match the result.
                EventBus.getDefault().post(new RewardApplySuccessEvent(rewardId, response.getData().getId(), rewardWorkUrl, eventTag));
            }
        });
    }

    public void toSelectWork(int id) {
        toSelectWork(id, null, null);
    }

    // 参赛：从我的作品中选择，结果在 onActivityResult 里提交
    public void toSelectWork(int id, String rewardWorkUrl, String eventTag) {
        // The fields must be set before the picker starts, because onActivityResult passes them to
        // applyPickedWork.
        this.rewardId = id;
        this.rewardWorkUrl = rewardWorkUrl;
        this.eventTag = eventTag;
        Intent intent = new Intent(this, MineWorkListActivity.class);
        intent.putExtra("requestCode", Constants.REWARD_APPLY_CODE);
        startActivityForResult(intent, Constants.REWARD_APPLY_CODE);
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        LogUtils.log("xek Alias:", alias);
    }

    @Override
    public void onBackPressed() {
        // Back first pops fragments. Otherwise a second press within 2000 ms of the first sends
        // the user to the home screen instead of finishing. For example, presses at 1000 and 2500
        // ms are 1500 ms apart and go home, while a lone press only shows the toast.
        if (popBackStackIfNeeded()) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime != -1 && currentTime - lastBackPressTime < 2000) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            ToastUtil.showToastOnMain("再按一次进入桌面");
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // INS points to the running instance for callers outside this class; onDestroy clears it
        // only if no newer instance replaced it.
        INS = this;
        getWindow().setBackgroundDrawable(null);
        MobSDK.submitPolicyGrantResult(true, null);
        // 标签报告
        MobPush.addTags(new String[]{"user_0", "user_" + UserSession.getUserId()});
        // 绑定别名
        MobPush.setAlias("user_" + UserSession.getUserId());
        MobPush.addPushReceiver(this);
        String updateTime = System.currentTimeMillis() / 1000 + "";

        initUser();
        // Records this activity's task id with TaskSwitcher.
        TaskSwitcher.getInstance().setTaskId(getTaskId());
    }

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
        LogUtils.log("xek notice0:", com.alibaba.fastjson.JSON.toJSONString(message));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobPush.removePushReceiver(this);
        if (INS == this) INS = null;
        if (animators.size() > 0) {
            for (ObjectAnimator animator : animators) {
                animator.cancel();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data == null) return;
        String path = data.getPath();
        if (TextUtils.isEmpty(path)) return;
        // The "/TaskMainFragment" path only switches to the task tab; every other path goes to
        // RouteHelper as the full URI string.
        if (path.equals("/TaskMainFragment")) {

            if (currentFragment != taskFragment) {
                switchFragment(taskFragment);
            }
        } else {
            RouteHelper.parse(getActivity(), data.toString(), 0, null);
        }
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
        LogUtils.log("xek notice1:", com.alibaba.fastjson.JSON.toJSONString(message));
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
        LogUtils.log("xek notice:", com.alibaba.fastjson.JSON.toJSONString(message));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        LogUtils.log("xek Tags:", Arrays.toString(tags));
    }
}
