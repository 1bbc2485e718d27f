/*
 * Lists the tasks of one category through the paging support of ListFragment, with the category
 * passed to newInstance and sent as the "type" request parameter. The filter, search and sort
 * methods edit the shared parameter map that createCall sends, then call refresh so the list
 * reloads with the new criteria. When a load finishes with no items, an empty view with its own
 * text is shown.
 */
package com.nornedex.app.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.FragmentTaskChildBinding;
import com.nornedex.app.databinding.ViewTaskApplyEmptyBinding;
import com.nornedex.app.ui.adapter.TaskListAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class TaskChildFragment extends ListFragment<Task, FragmentTaskChildBinding> {

    public static final String ARG_TYPE_EXTRA = "type_extra";
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int type = 0;

    public static TaskChildFragment newInstance(int positon) {
        final TaskChildFragment fragment = new TaskChildFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_EXTRA, positon);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Installs the empty view only when the loaded list holds no items, and replaces the layout's
     * text with its own.
     */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        if(getItems().size()==0)
        {
            ViewTaskApplyEmptyBinding binding = ViewTaskApplyEmptyBinding.inflate(getLayoutInflater());
            binding.emptyText.setText("暂无数据");
            setEmptyView(binding.getRoot());
        }
    }

    @Override
    public Call<ListModel<Task>> createCall() {
        // Builds the request from the current parameter map, so any filter set below applies to
        // the next request.
        return apiService.getTaskList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Task> data) {
        return new TaskListAdapter(data);
    }

    @Override
    protected FragmentTaskChildBinding createBinding(ViewGroup container) {
        return FragmentTaskChildBinding.inflate(getLayoutInflater());
    }

    /**
     * Each argument follows one rule: null leaves that parameter as it is, an empty string removes
     * it, and any other value replaces it. Example: applyFilter("10", "", null, null, null) sets
     * minPrice to "10", removes maxPrice and keeps the dates and keywords; refresh is called in
     * every case.
     */
    public void applyFilter(String minPrice, String maxPrice, String start, String end, String keyword) {
        if (minPrice != null) {
            if (TextUtils.isEmpty(minPrice)) {
                getParams().remove("minPrice");
            } else {
                putParam("minPrice", minPrice);
            }
        }
        if (maxPrice != null) {
            if (TextUtils.isEmpty(maxPrice)) {
                getParams().remove("maxPrice");
            } else {
                putParam("maxPrice", maxPrice);
            }
        }
        if (start != null) {
            // The start and end arguments map to the "minDate" and "maxDate" keys.
            if (TextUtils.isEmpty(start)) {
                getParams().remove("minDate");
            } else {
                putParam("minDate", start);
            }
        }
        if (end != null) {
            if (TextUtils.isEmpty(end)) {
                getParams().remove("maxDate");
            } else {
                putParam("maxDate", end);
            }
        }
        if (keyword != null) {
            if (TextUtils.isEmpty(keyword)) {
                getParams().remove("keywords");
            } else {
                putParam("keywords", keyword);
            }
        }
        refresh();
    }

    /**
     * Unlike applyFilter, a null argument here removes keywords, because TextUtils.isEmpty treats
     * null as empty.
     */
    public void searchByKeyword(String keywords) {
        if (TextUtils.isEmpty(keywords)) {
            getParams().remove("keywords");
        } else {
            putParam("keywords", keywords);
        }
        refresh();
    }

    /**
     * Null leaves a parameter unchanged, 0 removes it, and any other value is sent as its decimal
     * string; for example, applySort(2, 0) sets orderBy to "2" and removes sort.
     */
    public void applySort(Integer order, Integer sort) {
        if (order != null) {
            if (order == 0) {
                getParams().remove("orderBy");
            } else {
                putParam("orderBy", order + "");
            }
        }
        if (sort != null) {
            if (sort == 0) {
                getParams().remove("sort");
            } else {
                putParam("sort", sort + "");
            }
        }
        refresh();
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
    protected void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (null != args) {
            type = args.getInt(ARG_TYPE_EXTRA);
        }
        // The type parameter is never removed by the filter, search or sort methods, so every
        // later request carries the category.
        putParam("type", type + "");
        // Unlike the work list fragment, this list allows pull-to-refresh.
        binding.refreshLayout.setEnableRefresh(true);
    }
}
