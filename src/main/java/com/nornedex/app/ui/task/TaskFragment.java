/*
 * Drives the task home screen. initViews wires four category rows, each with a browse tap that
 * opens TaskTableTypeActivity and an add button that opens TaskCreateActivity, both carrying a
 * type number. initData2 first checks the network, then starts three independent calls: banner
 * ads, topics and recommended tasks. Each reply is checked against a null binding because it can
 * arrive after the view is gone. The topics list is shared by the banner click handler and the
 * more-topics overlay. The pending calls are cancelled in onDestroy.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.ModuleItem;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskTopic;
import com.nornedex.app.databinding.FragmentTaskNewBinding;
import com.nornedex.app.databinding.ViewTaskListEmptyBinding;
import com.nornedex.app.ui.adapter.SimpleBannerAdapter;
import com.nornedex.app.ui.adapter.TaskNewAdapter;
import com.nornedex.app.ui.adapter.TaskTopicAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.NetworkUtils;
import com.nornedex.app.util.StatusBarUtils;
import com.nornedex.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TaskFragment extends BaseFragment<FragmentTaskNewBinding> {
    /**
     * Null until the topic call succeeds. Until then, banner clicks and the more-topics button do
     * nothing beyond what their null checks allow.
     */
    private ArrayList<TaskTopic> topics;

    private TaskNewAdapter taskNewAdapter;

    /**
     * The three calls are kept in fields only so that onDestroy can cancel whichever ones are
     * still pending.
     */
    private Call<ArrayModel<ModuleItem>> adsCall;
    private Call<ArrayModel<TaskTopic>> topicCall;
    private Call<ArrayModel<Task>> taskCall;

    /**
     * Built lazily by showMoreTopic and reset to null whenever topics is replaced.
     */
    private TaskTopicAdapter moreTopicAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getActivity() is guarded so the status-bar change is skipped when no activity is
        // attached.
        if (getActivity()!= null) {
            StatusBarUtils.setDarkMode(getActivity());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentTaskNewBinding createBinding(ViewGroup container) {
        return FragmentTaskNewBinding.inflate(getLayoutInflater(),container,false);
    }

    @Override
    public void initViews() {
        initAdapter();

        // Each browse row and its matching add button pass the same type number: 2, 1, 4 and 3 in
        // this order. Only the number reaches the started activity.
        binding.layoutTaskLyricComposition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(2);
            }
        });
        binding.layoutTaskCompositionLyric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(1);
            }
        });
        binding.layoutTaskMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(4);
            }
        });
        binding.layoutTaskSingSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTaskTableTypeActivity(3);
            }
        });
        binding.ivLyricAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateTaskActivity(2);
            }
        });
        binding.ivCompositionAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateTaskActivity(1);
            }
        });
        binding.ivMusicAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateTaskActivity(4);
            }
        });
        binding.ivTaskSingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCreateTaskActivity(3);
            }
        });
        binding.tvMoreTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreTopic();
            }
        });
        binding.tvTaskTopicMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close text and the blank area around the overlay both hide it. The adapter
                // and its list stay in place, so reopening is cheap.
                binding.layoutMoreTopic.setVisibility(View.GONE);
            }
        });
        binding.viewBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutMoreTopic.setVisibility(View.GONE);
            }
        });
        binding.networkError.layoutRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry runs the whole initData2 again, including the network check, so all three
                // requests are sent once more.
                initData2();
            }
        });
    }

    public void initAdapter(){
        // The adapter starts with an empty list. The recommend call fills it later through
        // setReplace.
        taskNewAdapter = new TaskNewAdapter(getActivity(),new ArrayList<>());

        binding.recyclerRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerRecommend.setAdapter(taskNewAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner loop follows the fragment's visibility: it starts in onResume and stops in
        // onPause, so it does not keep cycling while the fragment is hidden.
        binding.bannerView.startLoop();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.bannerView.stopLoop();
    }

    @Override
    protected void initData2() {
        super.initData2();
        // With no network, the main content is hidden, the retry layout is shown, and no request
        // is made. Otherwise the visibility is swapped back, which matters when retry succeeds
        // after a failure.
        if(!NetworkUtils.isNetworkAvailable(getActivity())){
            ToastUtils.show("网络不可用，请检查网络设置");
            binding.mainContent.setVisibility(View.GONE);
            binding.networkError.layoutRefresh.setVisibility(View.VISIBLE);
            return;
        }else{
            binding.mainContent.setVisibility(View.VISIBLE);
            binding.networkError.layoutRefresh.setVisibility(View.GONE);
        }

        adsCall = apiService.getAdvise(AppConfig2.firstPageTaskAds);
        ApiManager.getArray(adsCall,new NormalRequestCallBack<ArrayModel<ModuleItem>>(getActivity()) {
            @Override
            public void success(ArrayModel<ModuleItem> model) {
                // An empty or missing ad list leaves the banner untouched rather than giving it an
                // empty adapter.
                if(model==null || model.getData()==null || model.getData().size()==0){
                    return;
                }
                if(binding == null){
                    return;
                }
                binding.bannerView.setAdapter(new SimpleBannerAdapter(getActivity(), R.layout.item_firsttask_banner, new SimpleBannerAdapter.OnBannerClickListener() {
                    @Override
                    public void onClick(int targetId) {
                        // The ad's targetId is matched against the loaded topics by id. The loop
                        // does not break, so if two topics share an id, the last one wins. A click
                        // before topics load, or for an id not in the list, is ignored.
                        TaskTopic targetTopic = null;
                        if(topics == null){
                            return;
                        }
                        for (TaskTopic topic : topics){
                            if(topic.getId() == targetId){
                                targetTopic = topic;
                            }
                        }
                        if(targetTopic == null){
                            return;
                        }

                        Intent intent = new Intent(getActivity(), TaskTopicDetailActivity.class);
                        // The chosen topic travels as a JSON string and the full list as a
                        // parcelable list extra. The list extra requires TaskTopic to be
                        // Parcelable.
                        intent.putExtra("taskTopic", JSON.toJSONString(targetTopic));
                        intent.putParcelableArrayListExtra("taskTopicList",topics);
                        startActivity(intent);
                    }
                })).create(model.getData());

                // Looping and auto-play are started after create, once the banner has both its
                // adapter and its data.
                binding.bannerView.startLoop();
                binding.bannerView.setAutoPlay(true);
                binding.bannerView.setIndicatorStyle(2);
            }
        });

        topicCall = apiService.taskTopic();
        ApiManager.getArray(topicCall,new NormalRequestCallBack<ArrayModel<TaskTopic>>(getActivity()) {
            @Override
            public void success(ArrayModel<TaskTopic> model) {
                if(model==null || model.getData()==null){
                    return;
                }
                if(binding == null){
                    return;
                }
                // The reply is copied into a new ArrayList because the field is typed ArrayList,
                // which putParcelableArrayListExtra needs.
                topics = new ArrayList<>(model.getData());
                // The old adapter still points at the previous list object. Clearing it makes
                // showMoreTopic build one over the newly loaded topics.
                moreTopicAdapter = null;
            }
        });

        // The recommended list is loaded in one request, with no paging on this screen.
        taskCall = apiService.recommendTasks(AppConfig2.firstPageTaskRecommend,20);
        ApiManager.getArray(taskCall,new NormalRequestCallBack<ArrayModel<Task>>(getActivity()) {
            @Override
            public void success(ArrayModel<Task> model) {
                if(model.getData() == null){
                    ToastUtils.show("加载失败，请稍后重试");
                    return;
                }

                List<Task> list = model.getData();
                if(list == null){
                    ToastUtils.show("加载失败");
                    return;
                }
                if(binding == null){
                    return;
                }
                // setReplace swaps in the new rows even when the list is empty. The empty view
                // with a create button (type 1) is then attached only for a zero-length reply.
                taskNewAdapter.setReplace(list);
                if(list.size() == 0){
                    ViewTaskListEmptyBinding headBinding = ViewTaskListEmptyBinding.inflate(getLayoutInflater());
                    headBinding.btnCreateTask.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToCreateTaskActivity(1);
                        }
                    });
                    taskNewAdapter.setEmptyView(headBinding.getRoot());
                }
            }
        });
    }

    private void showMoreTopic(){
        // The adapter is built once the topics have loaded, and built again after each reload.
        // Other opens only show the overlay.
        if(moreTopicAdapter == null && topics != null){
            // Tapping a topic in the overlay opens the same detail screen as the banner, passing
            // the topic as JSON and the whole list as extras.
            moreTopicAdapter = new TaskTopicAdapter(R.layout.item_task_topic_more,getActivity(), topics, (view, topic) -> {
                Intent intent = new Intent(getActivity(), TaskTopicDetailActivity.class);
                intent.putExtra("taskTopic", JSON.toJSONString(topic));
                intent.putParcelableArrayListExtra("taskTopicList",topics);
                startActivity(intent);
            });

            binding.recyclerTaskTopicMore.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerTaskTopicMore.setAdapter(moreTopicAdapter);
        }
        // The overlay is shown even when topics has not loaded yet. In that case it shows whatever
        // adapter the recycler already has, if any.
        binding.layoutMoreTopic.setVisibility(View.VISIBLE);
    }

    private void goToCreateTaskActivity(int currentType){
        Intent intent = new Intent(getActivity(), TaskCreateActivity.class);
        intent.putExtra("type",currentType);
        startActivity(intent);
    }

    private void goToTaskTableTypeActivity(int currentType){
        Intent intent = new Intent(getActivity(), TaskTableTypeActivity.class);
        intent.putExtra("type",currentType);
        startActivity(intent);
    }

    public static TaskFragment newInstance(){
        TaskFragment taskFragment = new TaskFragment();
        Bundle bundle = new Bundle();
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    @Override
    public void onDestroy() {
        // Each pending call is cancelled and its reference cleared before super.onDestroy().
        if(adsCall != null){
            adsCall.cancel();
            adsCall = null;
        }
        if(topicCall != null){
            topicCall.cancel();
            topicCall = null;
        }
        if(taskCall != null){
            taskCall.cancel();
            taskCall = null;
        }
        super.onDestroy();
    }
}
