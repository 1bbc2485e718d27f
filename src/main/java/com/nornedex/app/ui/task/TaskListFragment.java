/*
 * Shows a paged list of tasks for one type, optionally limited to a topic. The sortType argument
 * picks the loading path: 1 replaces the base loader with a single recommended-tasks request, 3
 * adds a like-count ordering to the normal list request, and any other value uses the base loader
 * with getTaskList unchanged. An optional search header opens SearchActivity. The fragment
 * registers with EventBus in initViews and unregisters in onDestroy, so a TaskRefreshEvent reloads
 * the list while it is alive. An empty result shows a view whose button opens TaskCreateActivity
 * with the list's type.
 */
package com.nornedex.app.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.nornedex.app.config.AppConfig2;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.ViewSearchHeaderBinding;
import com.nornedex.app.databinding.ViewTaskListEmptyBinding;
import com.nornedex.app.event.TaskRefreshEvent;
import com.nornedex.app.ui.adapter.TaskNewAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.ui.main.SearchActivity;
import com.nornedex.app.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class TaskListFragment extends CommonListFragment<Task> {

    /**
     * Sent as the "topic" parameter only when a topic id was given in the arguments or through
     * refreshTopic. Otherwise no topic filter is added.
     */
    private int topicId;
    private int type;
    private int sortType;

    /**
     * Only the three-argument newInstance sets this. The two-argument one leaves it false, so no
     * search header is added.
     */
    private boolean addHead = false;


    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // The arguments are read without a null check, so the fragment needs one of the
        // newInstance bundles. Both of them always store "type".
        type = bundle.getInt("type");
        putParam("type",""+type);
        if(bundle.containsKey("addHead")){
            addHead = bundle.getBoolean("addHead");
        }
        if(bundle.containsKey("sortType")){
            sortType = bundle.getInt("sortType");
        }
        if(bundle.containsKey("topicId")){
            this.topicId = bundle.getInt("topicId");
            putParam("topic",""+topicId);
        }
        super.initViews();
        // Registration happens here and unregistration in onDestroy, so events reach this fragment
        // only between those two calls.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void loadData(RefreshLayout refreshLayout) {
        if(sortType==1) {
            ApiManager.getArray(apiService.recommendTasks(AppConfig2.firstPageTaskRecommend, 20), new NormalRequestCallBack<ArrayModel<Task>>(getActivity()) {
                @Override
                public void onStart() {
                    // A fresh first page turns load-more back on, since an earlier short page may
                    // have turned it off.
                    if (page == 1) {
                        TaskListFragment.this.refreshLayout.setEnableLoadMore(true);
                    }
                }

                @Override
                public void success(ArrayModel<Task> model) {
                    Log.i("xek data", JSON.toJSONString(model));
                    if (model.getData() == null) {
                        ToastUtils.show("加载失败，请稍后重试");
                        return;
                    }
                    List<Task> list = model.getData();
                    if (list == null) {
                        ToastUtils.show("加载失败");
                    }
                    // Page 1 replaces the items and turns off load-more when fewer than pageSize
                    // rows came back. For example, with a pageSize of 10 and 7 rows, no further
                    // page is offered. Later pages are appended, and a short page ends loading
                    // with the no-more-data state.
                    if (TaskListFragment.this.page == 1) {
                        TaskListFragment.this.items = list;
                        refreshLayout.finishRefresh();
                        if (items.size() < TaskListFragment.this.pageSize) {
                            TaskListFragment.this.refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        TaskListFragment.this.items.addAll(list);
                        if (list.size() < TaskListFragment.this.pageSize) {
                            Log.i("xek more", "no more");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                    updateAdapter(list);
                }

                @Override
                public void error(String msg) {
                    if (TaskListFragment.this.page == 1) {
                        refreshLayout.finishRefresh();
                        // A failed first page still calls onDataLoaded so the empty view can
                        // appear. A failed later page only stops the load-more spinner.
                        TaskListFragment.this.onDataLoaded();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onComplete() {
                    refreshLayout.finishRefresh();
                    // On completion the refresh spinner is stopped and onDataLoaded runs, so the
                    // empty view is checked after every finished request.
                    TaskListFragment.this.onDataLoaded();
                }
            });
        }else {
            super.loadData(refreshLayout);
        }
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Task> list) {
        TaskNewAdapter taskNewAdapter = new TaskNewAdapter(getActivity(),list);

        if(addHead) {
            ViewSearchHeaderBinding headBinding = ViewSearchHeaderBinding.inflate(getLayoutInflater());
            headBinding.search.setVisibility(View.VISIBLE);
            headBinding.search.setText("输入创意关键词搜索");
            headBinding.searchBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search type is derived from the list type: 2 gives 6, 3 gives 7, and
                    // every other type gives 5. For example, type 1 opens search with type 5.
                    int searchType = type == 2 ? 6 : (type == 3 ? 7 : 5);
                    SearchActivity.runWith(getActivity(),searchType,"输入创意关键词搜索");
                }
            });
            taskNewAdapter.addHeaderView(headBinding.getRoot());
        }

        return taskNewAdapter;
    }

    @Override
    public Call<ListModel<Task>> createCall() {
        // The ordering is added only for sortType 3, inside createCall, so it is in the parameters
        // of every request built for that list.
        if(sortType == 3) {
            putParam("orderBy","like_count desc");
        }
        return apiService.getTaskList(getParams());
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if(getItems().size() == 0){
            try {
                // The empty list is pushed to the adapter before the empty view is set. Any
                // exception from this block is printed and swallowed, so the load still ends
                // normally.
                updateAdapter(getItems());
                ViewTaskListEmptyBinding headBinding = ViewTaskListEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                headBinding.btnCreateTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TaskCreateActivity.class);
                        // The create button passes this list's type, so a new task starts in the
                        // same category as the empty list.
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }
                });
                setEmptyView(headBinding.getRoot());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Switching topics updates both the field and the "topic" parameter, then empties the items
     * before refresh(), so rows from the old topic are not kept.
     */
    public void refreshTopic(int topicId){
        this.topicId = topicId;
        putParam("topic",""+topicId);
        getItems().clear();
        refresh();
    }

    /**
     * Delivered on the main thread, so refresh() can touch the views directly. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskList(TaskRefreshEvent refreshEvent){
        if(refreshEvent == null){
            return;
        }
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
            EventBus.getDefault().unregister(this);
    }


    /**
     * This factory gives no topic and no header.
     */
    public static TaskListFragment newInstance(int type, int sortType){
        TaskListFragment taskListFragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("sortType",sortType);
        taskListFragment.setArguments(bundle);
        return taskListFragment;
    }


    /**
     * This factory always stores a topic id and the header flag. It stores no sortType, so
     * sortType stays 0 and the base loader is used.
     */
    public static TaskListFragment newInstance(int type, boolean addHead, int topicId){
        TaskListFragment taskListFragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putBoolean("addHead",addHead);
        bundle.putInt("topicId",topicId);
        taskListFragment.setArguments(bundle);
        return taskListFragment;
    }
}
