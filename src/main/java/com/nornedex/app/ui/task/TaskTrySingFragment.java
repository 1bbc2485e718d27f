/*
 * Pages through try-sing entries for one task on top of ListFragment: createCall() requests
 * taskSingList with the params set in initViews(), and createAdapter() builds the rows. taskId is
 * always sent. A positive applyId is sent as well, turns on pull-to-refresh and sets the adapter
 * mode to 1. The shared MusicPlayer pauses when the fragment pauses and is released when it is
 * destroyed.
 */
package com.nornedex.app.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.TaskTrySingBean;
import com.nornedex.app.databinding.FragmentTaskTrySingBinding;
import com.nornedex.app.databinding.ViewTaskTrySingEmptyBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.TaskTrySingAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class TaskTrySingFragment extends ListFragment<TaskTrySingBean, FragmentTaskTrySingBinding> {

    public static final String TASK_ID_EXTRA = "task_id_extra";
    public static final String APPLY_ID_EXTRA = "apply_id_extra";
    private int taskId, applyId;

    /**
     * Ids travel in the argument bundle and are read back in initViews().
     */
    public static TaskTrySingFragment newInstance(int ideaId, int applyId) {
        TaskTrySingFragment fragment = new TaskTrySingFragment();
        Bundle args = new Bundle();
        args.putInt(TASK_ID_EXTRA, ideaId);
        args.putInt(APPLY_ID_EXTRA, applyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // An empty result swaps in the try-sing empty view. Any error while inflating it is
        // printed and ignored.
        if (getItems().size() == 0) {
            try {
                setEmptyView(ViewTaskTrySingEmptyBinding.inflate(LayoutInflater.from(getActivity())).getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<TaskTrySingBean>> createCall() {
        return apiService.taskSingList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<TaskTrySingBean> items) {
        // Mode 1 when an applyId is set, else 0. For example, the task detail page passes 0 and
        // gets mode 0.
        return new TaskTrySingAdapter(items, applyId > 0 ? 1 : 0);
    }

    @Override
    protected FragmentTaskTrySingBinding createBinding(ViewGroup container) {
        return FragmentTaskTrySingBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player instance, which stops whatever it was playing, not only this
        // list's audio.
        MusicPlayer.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
    }

    @Override
    protected void initViews() {
        // The ids are read before super.initViews(), so they are already set if the base setup
        // uses them.
        Bundle arguments = getArguments();
        if (arguments != null) {
            taskId = arguments.getInt(TASK_ID_EXTRA);
            applyId = arguments.getInt(APPLY_ID_EXTRA);
        }
        super.initViews();
        putParam("taskId", "" + taskId);
        if (applyId > 0) {
            putParam("applyId", "" + applyId);
        }
        // newInstance(12, 0) yields only the taskId param "12" and no pull-to-refresh.
        binding.refreshLayout.setEnableRefresh(applyId > 0);
    }
}
