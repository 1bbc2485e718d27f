/*
 * Shows the combined search results for one keyword: users, groups, works, tasks and media rooms,
 * in a single list under sticky group headers. initViews wires the adapter and refresh layout. A
 * pull-to-refresh resets page to 1, and load-more increments it; both then call loadSearchResults.
 * bindSearchData flattens each response into searchResults and tags every item with a myType from
 * 0 to 4. The sticky decoration reads that tag to title each position. page, params, keyword and
 * searchResults are shared between these paths, and a failed later page rolls page back. Tapping a
 * room item builds a VoiceRoomBean and opens the voice or karaoke room screen according to the
 * item's type.
 */
package com.nornedex.app.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.SearchAll;
import com.nornedex.app.bean.SearchData;
import com.nornedex.app.bean.voice.VoiceRoomBean;
import com.nornedex.app.databinding.FragmentAllSearchBinding;
import com.nornedex.app.databinding.ViewVoiceRoomEmptyBinding;
import com.nornedex.app.ui.adapter.AllSearchAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.voiceroom.KaraokeRoomMainActivity;
import com.nornedex.app.ui.voiceroom.VoiceRoomMainActivity;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.widget.stickydecoration.StickyDecoration;
import com.nornedex.app.widget.stickydecoration.StickyGroupCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索全部结果页
 */
public class AllSearchFragment extends BaseFragment<FragmentAllSearchBinding>
        implements AllSearchAdapter.OnRoomJoinListener {
    /**
     * One map is reused for every request. Each load overwrites "current", "pageSize" and
     * "keywords".
     */
    Map<String, String> params = new HashMap<>();

    /**
     * Holds only the most recent response's items, in group order. getGroupTitle indexes it by
     * adapter position.
     */
    private List<SearchAll> searchResults = new ArrayList<>();

    private String keyword;

    private int page = 1;
    /**
     * 500 is both the requested page size and the threshold in bindSearchData. A response whose
     * combined groups total fewer than 500 items ends load-more.
     */
    private final int pageSize = 500;
    private AllSearchAdapter adapter;

    private void onRefresh(final RefreshLayout refreshlayout) {
        resetPage();
        loadSearchResults();
    }

    /**
     * 是否在显示时加载
     */
    private boolean loadOnStart = true;

    /**
     * The keyword is stored under "keywords". initViews reads it back only if setKeyword has not
     * already set a value.
     */
    public static AllSearchFragment newInstance(String keywords) {
        AllSearchFragment fragment = new AllSearchFragment();
        Bundle extras = new Bundle();
        extras.putString("keywords", keywords);
        fragment.setArguments(extras);
        return fragment;
    }

    private void resetPage() {
        page = 1;
    }

    private void loadSearchResults() {
        // The page number is sent under the key "current". Refresh and load-more change page
        // before this call.
        params.put("current", page + "");
        params.put("pageSize", pageSize + "");
        params.put("keywords", keyword);
        ApiManager.getObject(apiService.searchAll(params),
                new NormalRequestCallBack<ObjectModel<SearchData>>() {
                    @Override
                    public void success(ObjectModel<SearchData> searchDataObjectModel) {
                        // No results are bound when the view is gone or the response is empty; an
                        // empty first page clears the list. The
                        // refresh layout is touched only while binding exists.
                        if (binding == null || searchDataObjectModel == null || searchDataObjectModel.isEmpty()) {
                            // With no data on page 1 the adapter is emptied so stale results
                            // disappear. Either way load-more is marked finished with no more
                            // data.
                            if (binding != null) {
                                if (page == 1) {
                                    adapter.setList(new ArrayList<>());
                                }
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        SearchData data = searchDataObjectModel.getData();
                        bindSearchData(data);
                    }

                    @Override
                    public void error(String message) {
                        if (binding == null) {
                            return;
                        }

                        // A failed first page only ends the refresh animation. A failed later page
                        // undoes the page++ from onLoadMore, so the next load-more asks for the
                        // same page again.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        }
                        updateEmptyView();
                    }

                    @Override
                    public void onComplete() {
                        // finishRefresh is guarded because the view may be destroyed before the
                        // request completes.
                        if (binding != null) {
                            binding.refreshLayout.finishRefresh();
                        }
                        updateEmptyView();
                    }
                });
    }

    /**
     * Rebuilds searchResults from scratch and appends the groups in a fixed order: users (0),
     * groups (1), works (2), tasks (3), media rooms (4). This keeps items of one type adjacent, so
     * the header title changes only at type boundaries.
     */
    private void bindSearchData(SearchData data) {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        } else {
            searchResults.clear();
        }
        // A null payload leaves searchResults empty and returns without touching the adapter or
        // the refresh layout.
        if (data == null) {
            return;
        }
        if (data.getAvatarUserList() != null && data.getAvatarUserList().size() > 0) {
            for (SearchAll searchAll : data.getAvatarUserList()) {
                searchAll.setMyType(0);
                searchResults.add(searchAll);
            }
        }
        if (data.getGroupItemList() != null && data.getGroupItemList().size() > 0) {
            for (SearchAll searchAll : data.getGroupItemList()) {
                searchAll.setMyType(1);
                searchResults.add(searchAll);
            }
        }
        if (data.getItemWorkList() != null && data.getItemWorkList().size() > 0) {
            for (SearchAll searchAll : data.getItemWorkList()) {
                searchAll.setMyType(2);
                searchResults.add(searchAll);
            }
        }
        if (data.getTaskItemList() != null && data.getTaskItemList().size() > 0) {
            for (SearchAll searchAll : data.getTaskItemList()) {
                searchAll.setMyType(3);
                searchResults.add(searchAll);
            }
        }
        if (data.getMediaRoomList() != null && data.getMediaRoomList().size() > 0) {
            for (SearchAll searchAll : data.getMediaRoomList()) {
                searchAll.setMyType(4);
                searchResults.add(searchAll);
            }
        }

        // Page 1 replaces the adapter's list; later pages append to it.
        if (page == 1) {
            adapter.setList(searchResults);
        } else {
            adapter.addData(searchResults);
        }
        // Example: 3 users and 40 rooms total 43, which is below 500, so the list reports no more
        // data. Exactly 500 items keeps load-more active.
        if (searchResults.size() < pageSize) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        updateEmptyView();
    }

    public void addStickyDecoration(RecyclerView recyclerView) {
        StickyDecoration decoration = StickyDecoration.Builder.create(new StickyGroupCallback() {
            @Override
            public String getGroupTitle(int position) {
                // The title is the keyword followed by a label for the item's myType. Unknown
                // types fall back to the room label, and an empty list gives the "all" label.
                if (searchResults.size() > 0) {
                    switch (searchResults.get(position).getMyType()) {
                        case 0:
                            return keyword + " -用户";
                        case 1:
                            return keyword + " -圈子";
                        case 2:
                            return keyword + " -作品";
                        case 3:
                            return keyword + " -创意";
                        case 4:
                            return keyword + " -语音房";
                        default:
                            return keyword + " -语音房";
                    }
                } else {
                    return keyword + " -全部";
                }
            }

            @Override
            public int getGroupTitleLength(int position) {
                // Reports the length of the keyword alone, not including the group suffix.
                return keyword.length();
            }
        }).setGroupTextSize(SizeUtils.sp2px(getActivity(), 15.0F))
                .setGroupTextColor(getResources().getColor(R.color.textColorSecondary))
                .setDivideColor(getResources().getColor(R.color.background_red))
                .setGroupBackground(getResources().getColor(R.color.white))
                .setGroupHeight(SizeUtils.dp2px(getActivity(), 45.0F))
                .setTextSideMargin(SizeUtils.dp2px(getActivity(), 15.0F))
                .setDivideHeight(SizeUtils.dp2px(getActivity(), 10.0F))
                .setInline(true)
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected FragmentAllSearchBinding createBinding(ViewGroup container) {
        return FragmentAllSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A keyword set through setKeyword before the view exists wins over the fragment
        // arguments.
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keywords");
        }
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AllSearchAdapter();
        adapter.setOnRoomJoinListener(this);
        binding.recycler.setAdapter(adapter);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        // 刷新
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // page is incremented before the request. error() decrements it again if this page
                // fails.
                page++;
                loadSearchResults();
            }
        });
        if (loadOnStart) {
            // autoRefresh fires the refresh listener above, which resets page and loads the first
            // page.
            binding.refreshLayout.autoRefresh();
        }
        addStickyDecoration(binding.recycler);
    }

    /**
     * When the adapter holds no items, load-more is switched off and a freshly inflated empty view
     * is installed. Exceptions, such as a missing binding or a detached fragment where
     * getResources fails, are caught and printed. When items exist and the view is alive,
     * load-more is switched back on.
     */
    public void updateEmptyView() {
        if (adapter.getData().size() == 0) {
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
        } else if (binding != null) {
            binding.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Stores the keyword and puts it into params straight away. A reload from page 1 happens only
     * while the view exists; otherwise the autoRefresh in initViews picks up the new value.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        params.put("keywords", this.keyword);
        if (binding != null) {
            resetPage();
            loadSearchResults();
        }
    }

    public void setEmptyView(View view) {
        if (adapter != null) {
            // setUseEmpty is turned on so the adapter shows the given view when it has no data.
            adapter.setUseEmpty(true);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public void onRoomJoin(SearchAll item) {
        if (item == null) {
            return;
        }
        VoiceRoomBean room = new VoiceRoomBean();
        room.setIsMatch(item.getIsMatch());
        room.setAllowActivelyTalk(item.getAllowActivelyTalk());
        room.setBackground(item.getBackground());
        room.setAllowApplyTalk(item.getAllowApplyTalk());
        room.setCategoryName(item.getCategoryName());
        room.setChannelId(item.getChannelId());
        room.setRoomNo(item.getRoomNo());
        room.setPassword(item.getPassword());
        room.setOnlineUsers(item.getOnlineUsers());
        room.setChannelUserCount(item.getChannelUserCount());
        room.setRole(item.getRole());
        room.setNoticeContent(item.getNoticeContent());
        room.setSystemNotices(item.getSystemNotices());
        room.setNoticeId(item.getNoticeId());
        room.setName(item.getName());
        room.setId(item.getId());
        room.setType(item.getType());
        if (item.getType() == 1) {
            VoiceRoomMainActivity.startRoom(getContext(), room);
        } else if (item.getType() == 2) {
            KaraokeRoomMainActivity.launch(getContext(), room);
        }
    }
}
