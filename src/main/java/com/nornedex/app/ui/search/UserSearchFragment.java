/*
 * Lists user results for a search keyword, using the common list fragment for loading and paging.
 * The keyword reaches it through onKeywordChanged, which stores it for the sticky header, puts it
 * in the shared params and refreshes; createCall then sends those params to the user search
 * endpoint. When a load leaves the list empty, onDataLoaded turns off load-more and shows a search
 * empty view.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.SearchUser;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.UserSearchAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.widget.stickydecoration.StickyDecoration;
import com.nornedex.app.widget.stickydecoration.StickyGroupCallback;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Call;

public class UserSearchFragment extends CommonListFragment<SearchUser> {

    /**
     * Read by the header callbacks and by initViews; null until onKeywordChanged runs.
     */
    private String keyword;

    public static UserSearchFragment newInstance(String keyword) {
        UserSearchFragment fragment = new UserSearchFragment();
        Bundle args = new Bundle();
        args.putString("keywords", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // An empty result disables load-more; onKeywordChanged turns it back on for the next
        // keyword.
        if (getItems().size() == 0) {
            // Caught because getResources() throws when the fragment has been detached before the
            // response arrives.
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
    public Call<ListModel<SearchUser>> createCall() {
        return apiService.searchUsers(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<SearchUser> items) {
        return new UserSearchAdapter(items);
    }


    @Override
    public void onKeywordChanged(String keyword) {
        this.keyword = keyword;
        params.put("keywords", keyword);
        if (binding != null) {
            // Re-enables paging that initViews or an empty result may have switched off.
            setLoadMoreEnabled(true);
            getRefreshLayout().autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Set before super.initViews(), so the base setup sees load-more off when no keyword has
        // been given yet, and sees the empty view enabled.
        if(TextUtils.isEmpty(this.keyword)) {
            setLoadMoreEnabled(false);
        }
        setEmptyEnabled(true);
        super.initViews();
    }

    @Override
    public void initRecyclerView(RecyclerView recyclerView, List<SearchUser> data) {
        // This override adds only the sticky header and does not call the base initRecyclerView.
        // Every row shares one title, the keyword plus a fixed suffix, and the reported title
        // length counts the keyword only.
        StickyDecoration itemDecoration = StickyDecoration.Builder.create(new StickyGroupCallback() {
            @Override
            public String getGroupTitle(int position) {
                return keyword + " -用户";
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

    private void noOp() {}
}
