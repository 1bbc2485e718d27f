/*
 * Shows the comments for one target id, paged through the list base class. The id comes from the
 * arguments, is sent as the "targetId" parameter to apiService.commentTaskList, and is also given
 * to TaskCommentAdapter. Pull-to-refresh is turned on after the base setup. After each load, an
 * empty view with a comment image is set if the adapter holds no rows.
 */
package com.nornedex.app.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Comment;
import com.nornedex.app.databinding.FragmentTaskCommentBinding;
import com.nornedex.app.databinding.ItemEmptyBinding;
import com.nornedex.app.ui.adapter.TaskCommentAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class TaskCommentFragment extends ListFragment<Comment, FragmentTaskCommentBinding> {

    private int targetId = 0;

    private TaskCommentAdapter taskCommentAdapter;

    @Override
    protected FragmentTaskCommentBinding createBinding(ViewGroup container) {
        return FragmentTaskCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            // Bundle.getInt returns 0 when the key is absent, so a fragment built without
            // newInstance queries with targetId "0".
            targetId = bundle.getInt("targetId");
        }
        putParam("targetId",""+targetId);
        super.initViews();
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerComment;
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Comment> list) {
        // The adapter is kept so onDataLoaded can check how many items it holds.
        this.taskCommentAdapter = new TaskCommentAdapter(getActivity(),list,targetId);
        return taskCommentAdapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // The null check covers a load that finishes before createAdapter has made the adapter;
        // that case also counts as empty.
        if(taskCommentAdapter == null || taskCommentAdapter.getData().size() == 0){
            ItemEmptyBinding itemEmptyBinding = ItemEmptyBinding.inflate(LayoutInflater.from(getActivity()));
            itemEmptyBinding.img.setImageResource(R.drawable.ic_comment_empty);
            setEmptyView(itemEmptyBinding.getRoot());
        }
    }

    @Override
    public Call<ListModel<Comment>> createCall() {
        return apiService.commentTaskList(getParams());
    }

    /**
     * The task id is stored under "targetId", the same key that initViews reads back.
     */
    public static TaskCommentFragment newInstance(int taskId){
        TaskCommentFragment commentList = new TaskCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("targetId",taskId);
        commentList.setArguments(bundle);
        return commentList;
    }
}
