/*
 * Searches works by keyword and shows them in a list with a sticky keyword header, built on the
 * common list fragment. createCall sends the shared params to the work search endpoint.
 * onKeywordChanged writes the keyword into those params and the header field, and an optional
 * "type" argument is added to the params after the base views are set up. An empty load disables
 * load-more and shows a search empty view.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.WorkSearchAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.widget.stickydecoration.StickyDecoration;
import com.nornedex.app.widget.stickydecoration.StickyGroupCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class WorkSearchFragment extends CommonListFragment<Work> {
    /**
     * Source of the header text, set only by onKeywordChanged; null before that.
     */
    private String keyword;


    private int page2 = 0;

    public static WorkSearchFragment newInstance(String keyword) {
        WorkSearchFragment fragment = new WorkSearchFragment();
        Bundle args = new Bundle();
        args.putString("keywords", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The type is sent with every search as "type".
     */
    public static WorkSearchFragment newInstance(String keyword, int type) {
        // Builds on the one-argument factory, so the arguments bundle exists before the type is
        // put in.
        WorkSearchFragment fragment = newInstance(keyword);
        fragment.getArguments().putInt("type", type);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Checked after the base has applied the result; an empty list stops further paging and
        // gets the search empty view.
        if (getItems().size() == 0) {
            // Catches the IllegalStateException that getResources() throws after detachment, along
            // with any other failure in building the view, and logs it.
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
    public Call<ListModel<Work>> createCall() {
        // Uses the live params map, so a keyword or type added later is included in each new
        // request.
        return apiService.searchWorks(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> items) {
        return new WorkSearchAdapter(R.layout.item_work_search, items, 3);
    }

    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        params.put("keywords", keyword);
        // Refreshes only once the binding exists; before that, the keyword waits in params.
        if (binding != null) {
            getRefreshLayout().autoRefresh();
        }
    }


    @Override
    protected void initViews() {
        setEmptyEnabled(true);
        super.initViews();
        // The type is put in after super.initViews(), as a string: an argument of 3 becomes "3".
        if (getArguments() != null && getArguments().containsKey("type")) {
            putParam("type", "" + getArguments().getInt("type"));
        }
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, List<Work> data) {
        super.initRecyclerView(recyclerView, data);
        // One group covers all rows, titled with the keyword plus a fixed suffix. The title length
        // counts only the keyword and is 0 when it is null.
        StickyDecoration itemDecoration = StickyDecoration.Builder.create(new StickyGroupCallback() {
            @Override
            public String getGroupTitle(int position) {
                return keyword + " -作品";
            }

            @Override
            public int getGroupTitleLength(int position) {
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
