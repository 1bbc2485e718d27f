/*
 * Shows one task topic: it reads the topic passed as a JSON extra, fills the header name and cover
 * image, and pages four TaskListFragment lists that are each created for that topic id. initViews
 * sets topicId from the extra before the pages are built. initData then fetches the topic list
 * from the API, fills a right-side drawer with it and refreshes the header from the server entry
 * whose id matches topicId. Picking a drawer entry goes through changeTopic, which updates the
 * shared topic fields and asks each attached page to reload. The pending request is cancelled in
 * onDestroy.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.databinding.ActivityTaskTopicDetailBinding;
import com.nornedex.app.ui.adapter.TaskTopicAdapter;
import com.nornedex.app.ui.base.BaseActivity;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import retrofit2.Call;

public class TaskTopicDetailActivity extends BaseActivity<ActivityTaskTopicDetailBinding> {

    /**
     * Stays 0 when the activity starts without a "taskTopic" extra, and that 0 is then passed to
     * every page and compared against the server ids.
     */
    private int topicId;
    private TaskTopic taskTopic;
    /**
     * Kept so onDestroy can cancel a request that is still running.
     */
    private Call<ArrayModel<TaskTopic>> taskTopicCall;
    /**
     * Field order matches tab positions 0 to 3 through the fragments array below, with type codes
     * 2, 1, 4 and 3.
     */
    private TaskListFragment seekCompositionFragment, seekLyricFragment, seekMusicFragment, seekSingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again here as well as in onCreate, so light mode is restored each time the
        // activity returns to the foreground.
        StatusBarUtils.setLightMode(this);
    }

    @Override
    protected ActivityTaskTopicDetailBinding createBinding() {
        return ActivityTaskTopicDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent.hasExtra("taskTopic")) {
            // The extra is read before the pages are created below, so topicId already holds the
            // topic's id when they receive it.
            taskTopic = JSON.parseObject(intent.getStringExtra("taskTopic"), TaskTopic.class);
            topicId = taskTopic.getId();
        }
        super.initViews();

        // Name and cover replace the layout defaults only when they are non-empty.
        if (taskTopic != null && !TextUtils.isEmpty(taskTopic.getName())) {
            binding.tvTopicName.setText(taskTopic.getName());
        }
        if (taskTopic != null && !TextUtils.isEmpty(taskTopic.getImage())) {
            ImageLoader.loadImageWithPlaceholder(this, binding.ivTaskTopicBg,taskTopic.getImage(),R.drawable.default_cover);
        }

        ViewPager2 viewPager = binding.mViewpager;
        TabLayout mTabs = binding.mTabs;

        // The first argument is the type code that the add button maps each tab back to. topicId
        // is fixed here at creation, and later changes reach the pages only through refreshTopic.
        seekCompositionFragment = TaskListFragment.newInstance(2, true, topicId);
        seekLyricFragment = TaskListFragment.newInstance(1, true, topicId);
        seekMusicFragment = TaskListFragment.newInstance(4, true, topicId);
        seekSingFragment = TaskListFragment.newInstance(3, true, topicId);

        // 设置顶部切换按钮颜色
        mTabs.setTabTextColors(getResources().getColor(R.color.textColorForth), getResources().getColor(R.color.textColorSecondary));

        // titles and fragments are indexed in parallel by tab position, so reordering one without
        // the other pairs labels with the wrong lists.
        final String[] titles = {"词求曲", "曲求词", "求歌曲", "求演唱"};
        final Fragment[] fragments = {seekCompositionFragment, seekLyricFragment, seekMusicFragment, seekSingFragment};

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With four pages, a limit of 4 lets ViewPager2 create all of them once laid out, so
        // changeTopic can find every page already added.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances; after recreation the adapter restores its own
                // copies instead, which is why changeTopic looks pages up with findPage.
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });

        new TabLayoutMediator(mTabs, viewPager, true, (tab, position) -> tab.setText(titles[position])).attach();

        // 发起活动
        binding.mAddTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = viewPager.getCurrentItem();
                // 按当前标签选择类型：2词求曲，1曲求词，4求歌曲，3求演唱
                int type = i == 0 ? 2 : i == 1 ? 1 : i == 2 ? 4 : 3;
                // Only the type is passed to the create screen. For example, the third tab (index
                // 2) gives type 4, and any index past 2 gives 3. The current topicId is not put in
                // the Intent.
                Intent intent = new Intent(TaskTopicDetailActivity.this, TaskCreateActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });

        // 打开导航页
        binding.ivTaskTopicDetailExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer anchored to the right edge, which holds the topic list filled
                // in initData.
                binding.drawerLayoutTaskTopic.openDrawer(Gravity.RIGHT);
            }
        });

        // 关闭抽屉
        binding.tvTaskTopicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayoutTaskTopic.closeDrawers();
            }
        });

        // 点击话题名返回
        binding.tvTopicName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the topic name closes this screen.
                finish();

            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Stored in the field so that onDestroy can cancel it.
        taskTopicCall = apiService.taskTopic();
        ApiManager.getArray(taskTopicCall, new NormalRequestCallBack<ArrayModel<TaskTopic>>(this) {
            @Override
            public void success(ArrayModel<TaskTopic> data) {
                // A null response or null list leaves the drawer without an adapter, and the
                // header keeps the values from the Intent.
                if (data != null && data.getData() != null) {
                    List<TaskTopic> arrayList = data.getData();
                    // 设置抽屉列表适配器
                    RecyclerView recyclerViewMore = binding.recyclerTaskTopicMore;
                    // Tapping a drawer row switches the topic in place, shows its name in a toast
                    // and closes the drawer.
                    TaskTopicAdapter taskTopicAdapterMore = new TaskTopicAdapter(R.layout.item_task_topic_more, TaskTopicDetailActivity.this, arrayList, (view, topic) -> {
                        changeTopic(topic);
                        ToastUtils.show(topic.getName());
                        binding.drawerLayoutTaskTopic.closeDrawers();
                    });
                    recyclerViewMore.setLayoutManager(new LinearLayoutManager(TaskTopicDetailActivity.this));
                    recyclerViewMore.setAdapter(taskTopicAdapterMore);

                    // The loop does not break, so if ids repeat, the last match wins. With no
                    // match, for example topicId 0, the header keeps the Intent values.
                    for (TaskTopic model : arrayList) {
                        if (topicId == model.getId()) {
                            // 设置话题名字和背景图片
                            taskTopic = model;
                            if(!TextUtils.isEmpty(taskTopic.getName())) binding.tvTopicName.setText(taskTopic.getName());
                            if(!TextUtils.isEmpty(taskTopic.getImage())) ImageLoader.loadImageWithPlaceholder(TaskTopicDetailActivity.this, binding.ivTaskTopicBg, taskTopic.getImage(), R.drawable.default_cover);
                        }
                    }
                }
            }
        });
    }

    // 切换话题，刷新各列表
    private void changeTopic(TaskTopic topic) {
        // Example: picking a topic with id 7 sets topicId to 7, and each attached page reloads
        // with 7.
        taskTopic = topic;
        topicId = topic.getId();
        // Pages restored after recreation replace the unattached instances held in the fields.
        seekCompositionFragment = findPage(0, seekCompositionFragment);
        seekLyricFragment = findPage(1, seekLyricFragment);
        seekMusicFragment = findPage(2, seekMusicFragment);
        seekSingFragment = findPage(3, seekSingFragment);
        // The name is set without an empty check here, so an empty name blanks the header, while
        // an empty image keeps the previous cover.
        binding.tvTopicName.setText(taskTopic.getName());
        if (!TextUtils.isEmpty(taskTopic.getImage())) {
            ImageLoader.loadImageWithPlaceholder(this, binding.ivTaskTopicBg, taskTopic.getImage(), R.drawable.default_cover);
        }
        // Pages that are not added to the fragment manager are skipped and keep the id they were
        // created with.
        if (seekCompositionFragment != null && seekCompositionFragment.isAdded()) {
            seekCompositionFragment.refreshTopic(topicId);
        }
        if (seekLyricFragment != null && seekLyricFragment.isAdded()) {
            seekLyricFragment.refreshTopic(topicId);
        }
        if (seekMusicFragment != null && seekMusicFragment.isAdded()) {
            seekMusicFragment.refreshTopic(topicId);
        }
        if (seekSingFragment != null && seekSingFragment.isAdded()) {
            seekSingFragment.refreshTopic(topicId);
        }
    }

    // FragmentStateAdapter tags its pages "f" + item id, and the item id is the position here.
    private TaskListFragment findPage(int position, TaskListFragment fallback) {
        Fragment f = getSupportFragmentManager().findFragmentByTag("f" + position);
        // When no fragment has that tag, or it is another type, the field's instance is kept.
        return f instanceof TaskListFragment ? (TaskListFragment) f : fallback;
    }

    @Override
    protected void onDestroy() {
        if (taskTopicCall != null) {
            // Cancelling stops the callback from touching the binding after the activity is gone.
            taskTopicCall.cancel();
            taskTopicCall = null;
        }
        super.onDestroy();
    }
}
