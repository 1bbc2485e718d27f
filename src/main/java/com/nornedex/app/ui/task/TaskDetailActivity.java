/*
 * Shows one task and the actions on it. It reads the task id and type from a deep-link query or
 * from intent extras, builds a two-page pager (an apply-work fragment and a try-sing fragment)
 * under a tab indicator, then loads the task and binds its fields, attachments and bottom buttons.
 * The bottom button branches on ownership: the owner picks submissions or is offered payment
 * first, while anyone else opens a work-type popup tagged with requestTag. The popup answers
 * through a WorkEntry event that leads to applyWork() and then the contract screen. BoolIntState
 * events either open a contract or reload the task, and both network calls are kept in fields so
 * onDestroy() can cancel them.
 */
package com.nornedex.app.ui.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.MusicApp;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.AvatarUser;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskApplyBean;
import com.nornedex.app.bean.TaskApplyRequest;
import com.nornedex.app.bean.TaskProcessBean;
import com.nornedex.app.bean.Work;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.ActivityTaskDetailBinding;
import com.nornedex.app.event.BoolIntState;
import com.nornedex.app.event.WorkEntry;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.ui.adapter.MyFragmentPagerAdapter;
import com.nornedex.app.ui.adapter.TaskProcessAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.ui.mine.MyContractDetailActivity;
import com.nornedex.app.ui.mine.MyTaskActivity;
import com.nornedex.app.ui.user.UserInfoActivity;
import com.nornedex.app.view.ScaleTransitionPagerTitleView;
import com.nornedex.app.widget.popup.CustomMessageTipPopup;
import com.nornedex.app.widget.popup.TaskChooseWorkTypePopup;
import com.nornedex.app.widget.popup.TaskReferencePopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TaskDetailActivity extends BaseActivity<ActivityTaskDetailBinding> {
    private static final String TASK_ID_EXTRA = "task_id_extra";
    private static final String TASK_TYPE_EXTRA = "task_type_extra";

    /**
     * Set once in initViews(), then passed to both fragments and to every request made here.
     */
    private int taskId;
    private int taskType;
    /**
     * Null until the first successful load. Click listeners read this field when clicked, not when
     * bound, so a reload changes what they act on.
     */
    private Task task;
    private List<String> tabTitles;
    /**
     * Kept so applyWork() and onRefreshEvent() can refresh its list after a contract is created.
     */
    private TaskApplyWorkFragment applyWorkFragment;
    private Call<ObjectModel<Task>> taskCall;
    private Call<ObjectModel<TaskApplyBean>> applyCall;
    // Unique tag so that work-select events are only handled by the screen that asked for them
    private final String requestTag = TaskDetailActivity.class.getName() + System.currentTimeMillis() + new Random().nextLong();

    /**
     * Posts the chosen work against this task. A null or empty response, or a returned id of 0,
     * counts as failure and only shows a toast. Otherwise the apply list is refreshed first, then
     * the contract detail screen opens with the returned id and source 1.
     */
    private void applyWork(Work work) {
        TaskApplyRequest request = new TaskApplyRequest();
        request.setId(taskId);
        request.setWorkId(work.getId());
        applyCall = apiService.taskApply(request);
        ApiManager.post(applyCall, new LoadingRequestCallBack<ObjectModel<TaskApplyBean>>(getActivity()) {
            @Override
            public void success(ObjectModel<TaskApplyBean> model) {
                // Short-circuit order matters here: getData() is only reached once the model is
                // known to be non-null and non-empty.
                if (model == null || model.isEmpty() || model.getData().getId() == 0) {
                    ToastUtil.showToastOnMain("合同生成失败");
                } else {
                    if (applyWorkFragment != null) {
                        applyWorkFragment.refresh();
                    }
                    MyContractDetailActivity.startWithSource(TaskDetailActivity.this.getActivity(), model.getData().getId(), 1);
                }
            }
        });
    }

    /**
     * These extras are read back in initViews() only when the intent carries no data URI.
     */
    public static void start(Context context, int id, int type) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra(TASK_ID_EXTRA, id);
        intent.putExtra(TASK_TYPE_EXTRA, type);
        context.startActivity(intent);
    }

    /**
     * Each call replaces taskCall. A null or empty response returns early and leaves the previous
     * task and views as they were.
     */
    private void loadTask() {
        taskCall = apiService.taskDetail(taskId);
        ApiManager.getObject(taskCall, new LoadingRequestCallBack<ObjectModel<Task>>(getActivity()) {
            @Override
            public void success(ObjectModel<Task> model) {
                if (model == null || model.isEmpty()) {
                    return;
                }
                task = model.getData();
                bindTask();

            }
        });
    }

    /**
     * Needs tabTitles to be set before it runs. The navigator takes its tab count from that list
     * and is bound to the pager so taps and swipes stay in step.
     */
    private void setupTabs() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 20dp width below, whatever the
                // title length.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4D));
                indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(getResources().getColor(R.color.background_red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The index always falls in 0..getCount()-1, so it stays inside tabTitles.
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.textColorThird));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.textColorSecondary));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Ties indicator movement to pager scrolling; the click listener above handles the
        // opposite direction.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Returns with nothing changed when task is null. It can run again after a reload, because
     * each optional view sets its text and listener on both branches.
     */
    private void bindTask() {
        if (task == null) {
            return;
        }

        binding.tvTitle.setText(task.getTypeString());
        AvatarUser taskUser = task.getUserInfo();
        if (taskUser != null) {
            ImageLoader.loadAvatar(getActivity(), binding.ivUserAvatar, taskUser.getHeadImgUrl());
            binding.tvUserName.setText(taskUser.getUserName());
            binding.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the local taskUser captured at bind time, unlike the chat button below,
                    // which reads task again on click.
                    UserInfoActivity.start(getActivity(), taskUser.getUserId());
                }
            });
        }
        // Status 3 or state 6 shows the trade-success badge and hides the remaining time.
        // Otherwise 0 days also hides it, while for example 5 days shows "5天".
        if (task.getStatus() == 3 || task.getState() == 6) {
            binding.ivTaskTradeSuccess.setVisibility(View.VISIBLE);
            binding.layoutRemainTime.setVisibility(View.GONE);
        } else {
            binding.ivTaskTradeSuccess.setVisibility(View.GONE);
            binding.layoutRemainTime.setVisibility(View.VISIBLE);
            if (task.getDays() == 0) {
                binding.layoutRemainTime.setVisibility(View.GONE);
            } else {
                binding.layoutRemainTime.setVisibility(View.VISIBLE);
                binding.tvRemainTime.setText(String.format("%s天", task.getDays()));
            }
        }

        binding.tvTaskTitle.setText(String.format("标题：%s", task.getName()));
        // An empty or null style or genre falls back to a fixed default label instead of an empty
        // value.
        binding.tvTaskStyle.setText(String.format("风格：%s", TextUtils.isEmpty(task.getStyle()) ? "自由" : task.getStyle()));
        binding.tvTaskCompositionStyle.setText(String.format("曲风：%s", TextUtils.isEmpty(task.getGenre()) ? "无要求" : task.getGenre()));
        binding.tvTaskIntro.setText(String.format("简介：%s", task.getIntro()));

        Work workInfo = task.getWorkInfo();
        if (workInfo != null) {
            // Picks the label in a fixed order: sing resource, then composition resource, then
            // lyric, where lyric uses the work name or a fallback. With none of them it stays "无".
            String content = "无";
            if (workInfo.getSingResource() != null) {
                content = workInfo.getSingResource().getContent();
            } else if (workInfo.getCompositionResource() != null) {
                content = workInfo.getCompositionResource().getContent();
            } else if (workInfo.getLyricResource() != null) {
                content = workInfo.getName() == null ? "词" : workInfo.getName();
            }
            // Only the last path segment is shown. For example "a/b/song.mp3" gives "song.mp3",
            // and "a/b/" gives "b" because split drops trailing empty strings.
            final String[] pathSegments = content.split("/");
            binding.tvBelongName.setText(pathSegments[pathSegments.length - 1]);
            binding.layoutBelong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The with-flags are checked on each tap. When all three are false, a toast is
                    // shown and no popup opens.
                    if (!workInfo.isWithSing() && !workInfo.isWithComposition() && !workInfo.isWithLyric()) {
                        ToastUtil.showToastOnMain("该需求没有附件");
                        return;
                    }
                    TaskReferencePopup.show(getActivity(), task, pathSegments[pathSegments.length - 1]);
                }
            });
        } else {
            binding.tvBelongName.setText("无");
            binding.layoutBelong.setOnClickListener(null);
        }

        final String[] referenceSegments;
        // Same last-segment rule as the work label; an empty reference clears both the text and
        // the listener.
        if (!TextUtils.isEmpty(task.getReference())) {
            referenceSegments = task.getReference().split("/");
            binding.tvExample.setText(referenceSegments[referenceSegments.length - 1]);
            binding.layoutExample.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskReferencePopup.show(getActivity(), task, referenceSegments[referenceSegments.length - 1]);
                }
            });
        } else {
            binding.tvExample.setText("无");
            binding.layoutExample.setOnClickListener(null);
        }

        List<TaskProcessBean> processBeans = task.getProcessService();
        // The horizontal process strip is shown only for a non-empty list.
        if (processBeans != null && processBeans.size() > 0) {
            binding.layoutTaskProcess.setVisibility(View.VISIBLE);
            binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            TaskProcessAdapter adapter = new TaskProcessAdapter(processBeans);
            binding.recycler.setAdapter(adapter);
        } else {
            binding.layoutTaskProcess.setVisibility(View.GONE);
        }

        binding.includeBottom.tvTaskMoney.setText(String.format("￥%s", task.getDeposit()));
        // The task owner picks submissions; everyone else can chat and submit
        if (task.getUserId() == UserSession.getUserId()) {
            binding.includeBottom.tvMessage.setVisibility(View.GONE);
            binding.includeBottom.tvApply.setText("选稿");
        } else {
            binding.includeBottom.tvMessage.setVisibility(View.VISIBLE);
            binding.includeBottom.tvApply.setText("投稿");
        }

        binding.includeBottom.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvatarUser taskUser = task.getUserInfo();
                if (taskUser != null) {
                    MusicApp.openChat(TaskDetailActivity.this, taskUser);
                }
            }
        });

        binding.includeBottom.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before ownership, so state 4 or above blocks the owner and other users
                // alike.
                if (task.getState() >= 4) {
                    ToastUtil.showToastOnMain("该需求已选稿");
                    return;
                }
                if (task.getUserId() == UserSession.getUserId()) {
                    // For the owner, a payStatus of 0 offers a detour to MyTaskActivity instead of
                    // choosing submissions.
                    if (task.getPayStatus() == 0) {
                        CustomMessageTipPopup.showTipPopup(getActivity(),
                                new CustomMessageTipPopup(getActivity(), "提示", "该需求未支付，是否前往支付？")
                                        .setSureText("去支付")
                                        .setListener(new CustomMessageTipPopup.TipListener() {
                                            @Override
                                            public void onCancel(CustomMessageTipPopup popup) {
                                                popup.dismiss();
                                            }

                                            @Override
                                            public void onConfirm(CustomMessageTipPopup popup) {
                                                popup.dismiss();
                                                MyTaskActivity.start(getActivity());
                                            }
                                        }));

                        return;
                    }
                    TaskChooseApplyActivity.start(getActivity(), taskId, task.getType(), task.getDeposit());
                } else {
                    // Passes requestTag so the later WorkEntry reply can be matched in
                    // onWorkSelectEvent().
                    TaskChooseWorkTypePopup.show(getActivity(), taskId, task.getType(), requestTag);
                }
            }
        });
    }

    @Override
    protected ActivityTaskDetailBinding createBinding() {
        return ActivityTaskDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Opened from a link: the ids come from the query, otherwise from the extras
        Uri uriData = getIntent().getData();
        String ideaIdString = uriData == null ? null : uriData.getQueryParameter("ideaid");
        String typeString = uriData == null ? null : uriData.getQueryParameter("type");
        // The presence of ideaid alone decides the source. A type query without ideaid is ignored
        // and the extras are used instead.
        if (ideaIdString != null) {
            try {
                taskId = Integer.parseInt(ideaIdString);
                if (typeString != null) {
                    taskType = Integer.parseInt(typeString);
                }
            } catch (NumberFormatException e) {
                // A non-numeric value leaves the rest at 0.
            }
        } else {
            taskId = getIntent().getIntExtra(TASK_ID_EXTRA, 0);
            taskType = getIntent().getIntExtra(TASK_TYPE_EXTRA, 0);
        }
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.task_detail_arr));

        List<Fragment> fragmentArrayList = new ArrayList<>();
        // Page 0 is the apply-work list. Page 1 gets applyId 0, so it lists by task only, with
        // pull-to-refresh off.
        applyWorkFragment = TaskApplyWorkFragment.newInstance(taskId, taskType);
        fragmentArrayList.add(applyWorkFragment);
        fragmentArrayList.add(TaskTrySingFragment.newInstance(taskId, 0));
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentArrayList);
        binding.viewPager.setAdapter(myFragmentPagerAdapter);
        setupTabs();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The task is fetched only after initViews() has set taskId.
     */
    @Override
    protected void initData() {
        super.initData();
        loadTask();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still running so they do not outlive the screen.
        if (taskCall != null) {
            taskCall.cancel();
            taskCall = null;
        }
        if (applyCall != null) {
            applyCall.cancel();
            applyCall = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(BoolIntState event) {
        if (event == null) {
            return;
        }
        if (event.getEnabled()) {

            if (applyWorkFragment != null) {
                applyWorkFragment.refresh();
            }
            MyContractDetailActivity.startWithSource(getActivity(), event.getCount(), 1);
        } else {
            loadTask();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkSelectEvent(WorkEntry event) {
        if (event == null) {
            return;
        }
        // Ignores WorkEntry events whose text is not this screen's requestTag, and also ignores
        // tagged events without a work.
        if (requestTag.equals(event.getText())) {
            if (event.getWork() != null) {
                applyWork(event.getWork());
            }
        }
    }
}
