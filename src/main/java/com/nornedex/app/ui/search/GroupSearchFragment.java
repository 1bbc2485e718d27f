/*
 * Lists group search results for a keyword on top of CommonListFragment. createCall sends the
 * request with getParams(), createAdapter wraps the loaded items, and the base class drives
 * refresh and paging. The keyword reaches params under "keywords" in one of two ways: from the
 * fragment arguments in initViews, or later through onKeywordChanged, which re-enables load-more
 * and refreshes. A single sticky header titles the list, and an empty result shows a
 * search-specific empty view.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.GroupListSearchAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.widget.stickydecoration.StickyDecoration;
import com.nornedex.app.widget.stickydecoration.StickyGroupCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class GroupSearchFragment extends CommonListFragment<Group> {
    private String keyword;

    public static GroupSearchFragment newInstance(String keyword) {
        GroupSearchFragment fragment = new GroupSearchFragment();
        Bundle extras = new Bundle();
        extras.putString("keywords", keyword);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Runs after the base class has handled the load. With no items, load-more is disabled and
        // the empty view replaced; any exception is caught and printed.
        if (getItems().size() == 0) {
            try {
                binding.refreshLayout.setEnableLoadMore(false);
                ViewVoiceRoomEmptyBinding emptyBinding =
                        ViewVoiceRoomEmptyBinding.inflate(LayoutInflater.from(getActivity()));
                emptyBinding.emptyCopyText.setText("暂无相关内容");
                emptyBinding.emptyIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_empty_search));
                setEmptyView(emptyBinding.getRoot());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Call<ListModel<Group>> createCall() {
        return apiService.searchGroups(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Group> groups) {
        return new GroupListSearchAdapter(groups);
    }


    @Override
    public void onKeywordChanged(String key) {
        // load-more is re-enabled here because initViews or an empty result may have disabled it.
        // The refresh is triggered only when the view exists.
        this.keyword = key;
        params.put("keywords", this.keyword);
        if (binding != null) {
            setLoadMoreEnabled(true);
            getRefreshLayout().autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        // keyword comes from the arguments or from onKeywordChanged; a view created without one
        // starts with load-more disabled.
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keywords");
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keywords", keyword);
            }
        }
        if (TextUtils.isEmpty(keyword)) {
            setLoadMoreEnabled(false);
        }
        setEmptyEnabled(true);
        super.initViews();
    }

    /**
     * Every position gets the same title, so all rows sit under one header. The divide height is
     * 0.
     */
    private void addStickyDecoration(RecyclerView recyclerView) {
        StickyDecoration decoration = StickyDecoration.Builder.create(new StickyGroupCallback() {
            @Override
            public String getGroupTitle(int position) {
                return keyword + " -圈子";
            }

            @Override
            public int getGroupTitleLength(int position) {
                // Guards against a null keyword, which is possible when no keyword has been given
                // yet.
                return keyword == null ? 0 : keyword.length();
            }
        }).setGroupTextSize(SizeUtils.sp2px(getActivity(), 15.0F))
                .setGroupTextColor(getResources().getColor(R.color.textColorSecondary))
                .setDivideColor(getResources().getColor(R.color.background_red))
                .setGroupBackground(getResources().getColor(R.color.white))
                .setGroupHeight(SizeUtils.dp2px(getActivity(), 45.0F))
                .setTextSideMargin(SizeUtils.dp2px(getActivity(), 15.0F))
                .setDivideHeight(SizeUtils.dp2px(getActivity(), 0.0F))
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, List<Group> data) {
        // The base setup runs first, and then the header decoration is added to the configured
        // RecyclerView.
        super.initRecyclerView(recyclerView, data);
        addStickyDecoration(recyclerView);
    }

    private void reset() {}
}
