/*
 * Shows the task results of a search as a pull-to-refresh list with a sticky header that repeats
 * the keyword. The base list fragment drives loading: it asks createCall for a request built from
 * the shared params map, fills the TaskSearchAdapter, and then calls onDataLoaded, where an empty
 * result swaps in a search-specific empty view. Keyword changes arrive through applyKeywords or
 * searchKeyword, which edit the "keywords" parameter and start a new load. An optional "type"
 * argument is copied into the params once the views are set up.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Task;
import com.nornedex.app.databinding.FragmentTaskChildBinding;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.TaskSearchAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.widget.stickydecoration.StickyDecoration;
import com.nornedex.app.widget.stickydecoration.StickyGroupCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class TaskSearchFragment extends ListFragment<Task, FragmentTaskChildBinding> {

    /**
     * Keyword shown in the sticky header. Only applyKeywords assigns it, so it stays null until
     * then, and the header length callback then yields 0.
     */
    private String keyword;


    /**
     * Stores the keyword in the arguments bundle under "keywords"; the fragment's own keyword
     * field is not filled from it here.
     */
    public static TaskSearchFragment newInstance(String keyword) {
        TaskSearchFragment fragment = new TaskSearchFragment();
        Bundle args = new Bundle();
        args.putString("keywords", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type (1, 2 or 3, as in the task lists) is sent with every search as "type".
     */
    public static TaskSearchFragment newInstance(String keyword, int type) {
        // Reuses the one-argument factory so the bundle already exists and getArguments() is
        // non-null before the type is added.
        TaskSearchFragment fragment = newInstance(keyword);
        fragment.getArguments().putInt("type", type);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Runs after the base has applied the response, so an empty list here means the load
        // returned nothing; disabling load-more stops further page requests on an empty result.
        if (getItems().size() == 0) {
            // Fragment.getResources() throws IllegalStateException when the fragment is no longer
            // attached, so a late response is caught and logged instead of crashing.
            try {
                binding.refreshLayout.setEnableLoadMore(false);
                ViewVoiceRoomEmptyBinding emptyView = ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyView.emptyCopyText.setText("暂无相关内容");
                emptyView.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_search));
                setEmptyView(emptyView.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<Task>> createCall() {
        // The request is built from the current params, so keyword and type changes take effect on
        // the next call.
        return apiService.searchTasks(getParams());
    }


    @Override
    public BaseQuickAdapter createAdapter(List<Task> items) {
        return new TaskSearchAdapter(items);
    }

    @Override
    protected FragmentTaskChildBinding createBinding(ViewGroup container) {
        return FragmentTaskChildBinding.inflate(getLayoutInflater());
    }

    /**
     * Writes the keyword to both the header field and the request params. autoRefresh runs only
     * once binding exists, so a call before the view is created just leaves the keyword in params.
     */
    public void applyKeywords(String keywords) {
        this.keyword = keywords;
        params.put("keywords", keyword);
        if (binding != null) {
            getRefreshLayout().autoRefresh();
        }
    }

    /**
     * Empty or null input removes "keywords", so the search runs without that filter. Unlike
     * applyKeywords, this does not touch the header field and uses refresh() instead of
     * autoRefresh().
     */
    public void searchKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            getParams().remove("keywords");
        } else {
            putParam("keywords", keyword);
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
        // The type is sent as a string: an argument of 2 becomes the parameter "2". Without the
        // key, no type parameter is added.
        if (args != null && args.containsKey("type")) {
            putParam("type", "" + args.getInt("type"));
        }
        binding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, List<Task> data) {
        super.initRecyclerView(recyclerView, data);
        // Builds a sticky group header sized in sp and dp converted to pixels. The divider height
        // is 0 dp, so the divider colour has no visible area.
        StickyDecoration itemDecoration = StickyDecoration.Builder.create(new StickyGroupCallback() {
            @Override
            public String getGroupTitle(int position) {
                // Returns the same title for every position, so all rows form one group under a
                // single header.
                return keyword + " -创意";
            }

            @Override
            public int getGroupTitleLength(int position) {
                // Counts only the keyword's length, not the suffix; a null keyword gives 0.
                return keyword == null ? 0 : keyword.length();
            }
        })
                .setGroupTextSize(SizeUtils.sp2px(getActivity(), 15.0F))
                .setGroupTextColor(getResources().getColor(R.color.textColorSecondary))
                .setDivideColor(getResources().getColor(R.color.background_red))
                .setGroupBackground(getResources().getColor(R.color.white))
                .setGroupHeight(SizeUtils.dp2px(getActivity(), 45.0F))
                .setTextSideMargin(SizeUtils.dp2px(getActivity(), 15.0F))
                .setDivideHeight(SizeUtils.dp2px(getActivity(), 0.0F)).build();
        recyclerView.addItemDecoration(itemDecoration);
    }

}
