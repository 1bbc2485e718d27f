/*
 * Lists the submitted works for a single task. initViews takes the Task from the arguments and
 * turns its id into the "taskId" request parameter. createCall fetches the list through
 * apiService.taskApplyList, and createAdapter hands the task and the detail activity to
 * TaskWorkAdapter. When a load finishes with no items, an empty view with its own image is shown.
 */
package com.nornedex.app.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Task;
import com.nornedex.app.bean.TaskWork;
import com.nornedex.app.databinding.ItemEmptyBinding;
import com.nornedex.app.ui.adapter.TaskWorkAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class TaskApplyFragment extends CommonListFragment<TaskWork> {

    private Task task;

    private int taskId = 0;

    private TaskDetailActivity detailActivity;

    @Override
    protected void initViews() {
        // The arguments are read without a null check, so the fragment needs the bundle that
        // newInstance sets. The parameter is put before super.initViews() so it is already there
        // for anything that call starts.
        Bundle bundle = getArguments();
        task = (Task) bundle.getSerializable("task");
        if(task!=null){
            taskId = task.getId();
            putParam("taskId",""+task.getId());
        }
        super.initViews();
    }

    @Override
    public BaseQuickAdapter createAdapter(List<TaskWork> list) {
        return new TaskWorkAdapter(detailActivity,task,list);
    }

    @Override
    public Call<ListModel<TaskWork>> createCall() {
        return apiService.taskApplyList(getParams());
    }

    public void setDetailActivity(TaskDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    public static TaskApplyFragment newInstance(Task task,TaskDetailActivity detailActivity){
        TaskApplyFragment fragment = new TaskApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task",task);
        fragment.setArguments(bundle);
        // The activity is stored in a field, not in the arguments bundle, so only this instance
        // holds it. createAdapter passes it on to TaskWorkAdapter.
        fragment.setDetailActivity(detailActivity);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if(items.size() == 0){
            ItemEmptyBinding itemEmptyBinding = ItemEmptyBinding.inflate(LayoutInflater.from(getActivity()));
            itemEmptyBinding.img.setImageResource(R.drawable.ic_task_list_empty);
            setEmptyView(itemEmptyBinding.getRoot());
        }
    }

    public void refreshData(){
        refresh();
    }
}
