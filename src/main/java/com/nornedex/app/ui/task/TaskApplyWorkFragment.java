/*
 * Shows a paged list of the works submitted to one task, ten items per request, with task id and
 * type taken from the fragment arguments. initViews reads the arguments, builds the adapter with
 * the check mode stored earlier by setSelectable, and wires the load-more gesture to
 * loadApplyList; initData2 makes the first call to it. The page and hasMore fields are shared by
 * loadApplyList and refresh, while the call field lets responses from replaced requests be
 * ignored. Music playback is paused when the fragment pauses and stopped when it is destroyed.
 */
package com.nornedex.app.ui.task;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentTaskApplyWorkBinding;
import com.nornedex.app.databinding.ViewTaskApplyEmptyBinding;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.TaskApplyWorkAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class TaskApplyWorkFragment extends BaseFragment<FragmentTaskApplyWorkBinding> {
    public static final String ARG_TASK_ID = "task_id";
    public static final String ARG_TASK_TYPE = "task_type";

    /**
     * Holds the most recent request; the callbacks compare against it, so only the latest
     * request's response touches the list.
     */
    private Call<ListModel<Work>> call;
    /**
     * 1-based page number sent as "current"; it advances only after a successful, non-empty page.
     */
    private int page = 1;
    private TaskApplyWorkAdapter adapter;
    private final int pageSize = 10;
    /**
     * Cleared when a page comes back shorter than pageSize; loadApplyList then does nothing until
     * refresh sets it back to true.
     */
    private boolean hasMore = true;
    /**
     * Must be set before initViews runs, because it is copied into the adapter only there.
     */
    private boolean selectable = false;

    private void loadApplyList() {
        // Stops requests past the last page, for example from repeated load-more gestures.
        if (!hasMore) return;
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + page);
        map.put("pageSize", "" + pageSize);
        map.put("taskId", "" + taskId);
        call = apiService.taskApplyList(map);
        // Captures this particular request so the callbacks can tell whether a newer call has
        // replaced it.
        final Call<ListModel<Work>> requestCall = call;
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<Work>>() {
            @Override
            public void error(String message) {
                // A response from a request that refresh cancelled and replaced is dropped, so it
                // cannot finish the newer load indicator.
                if (requestCall != call) return;
                super.error(message);
                if(binding!=null)
                {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(ListModel<Work> bean) {
                if (requestCall != call) return;
                // The binding check covers a response that arrives after the view is gone.
                if (binding!=null && bean != null && !bean.isEmpty()) {
                    List<Work> items;
                    items = bean.getData().getList();
                    // Page 1 replaces the rows, so a refresh clears the old list; later pages
                    // append.
                    if (page == 1) {
                        adapter.setList(items);
                    } else {
                        adapter.addData(items);
                    }
                    // a page shorter than pageSize means there is nothing more to load
                    hasMore = !(items.size() < pageSize);
                    // Example with pageSize 10: a page of 7 items sets hasMore false, while a page
                    // of exactly 10 keeps it true, and an empty next page is handled by the else
                    // branch.
                    if (hasMore) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    page++;
                } else {
                    // An empty or missing response ends loading in the indicator, but hasMore and
                    // page are left unchanged here.
                    if(binding!=null)
                    {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view is installed only when the first page is empty; an empty
                    // later page keeps the rows already shown.
                    if (page == 1) {
                        adapter.setEmptyView(ViewTaskApplyEmptyBinding.inflate(getLayoutInflater()).getRoot());
                    }
                }
            }
        });
    }

    private int taskId;
    private int taskType;

    public static TaskApplyWorkFragment newInstance(int taskId, int taskType) {
        final TaskApplyWorkFragment fragment = new TaskApplyWorkFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TASK_ID, taskId);
        args.putInt(ARG_TASK_TYPE, taskType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null until initViews has created the adapter, otherwise whatever the adapter reports
     * as selected.
     */
    public Work getSelectedWork() {
        if (adapter != null) {
            return adapter.getSelectedWork();
        }
        return null;
    }

    @Override
    protected FragmentTaskApplyWorkBinding createBinding(ViewGroup container) {
        return FragmentTaskApplyWorkBinding.inflate(getLayoutInflater());
    }

    /**
     * Does nothing before the view exists; otherwise it cancels any request in flight, resets
     * paging and reloads from page 1, whose success replaces the list.
     */
    public void refresh() {
        if(binding!=null) {
            if (call != null) {
                call.cancel();
            }
            page = 1;
            hasMore = true;
            loadApplyList();
        }
    }


    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void onDestroy() {
        // Clearing the field also makes any late callback fail its requestCall != call check.
        if (call != null) {
            call.cancel();
            call = null;
        }
        super.onDestroy();
        MusicPlayer.getInstance().stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayer.getInstance().pause();
    }

    @Override
    protected void initViews() {
        // The arguments are read before the adapter is built, since its constructor takes taskId
        // and taskType.
        Bundle args = getArguments();
        if (null != args) {
            taskId = args.getInt(ARG_TASK_ID);
            taskType = args.getInt(ARG_TASK_TYPE);
        }
        super.initViews();
        adapter = new TaskApplyWorkAdapter(new ArrayList<>(), taskId, taskType);
        adapter.setCheckMode(selectable);
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setAdapter(adapter);
        // Pull-to-refresh is off; only load-more paging is driven by the user, and reloading goes
        // through refresh().
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadApplyList();
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();
        loadApplyList();
    }
}
