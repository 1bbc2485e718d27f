/*
 * Lists feed posts for one source, which can be a group, a subject or a user, in a paged
 * RecyclerView that only loads more and never refreshes. setSource picks the source type and id.
 * loadFeeds builds the page, size and sort parameters, adds the id key for that source, and calls
 * the subject endpoint for subjects or the group feed endpoint otherwise. pageIndex is the shared
 * page cursor: each successful non-empty page advances it, and the hot and new toggles reset it to
 * 1 and change orderBy before reloading. The first load runs in initData2, which also hides the
 * title bar for user feeds.
 */
package com.nornedex.app.ui.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.config.UserSession;
import com.nornedex.app.databinding.IncludeMainGroupDynamicBinding;
import com.nornedex.app.databinding.ViewDynamicListEmptyBinding;
import com.nornedex.app.ui.adapter.GroupDynamicAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.util.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class GroupDynamicFragment extends BaseFragment<IncludeMainGroupDynamicBinding> {
    /**
     * Source types for setSource; any other value is handled like TYPE_GROUP in both setSource and
     * loadFeeds.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_SUBJECT = 1;
    public static final int TYPE_USER = 2;
    private GroupDynamicAdapter adapter;
    private Call<ListModel<GroupDynamicBean>> feedCall;
    /**
     * 1-based page to request next; incremented only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Also the threshold: a page shorter than this ends load-more.
     */
    private final int pageSize = 10;
    private int sourceType = TYPE_GROUP;
    private int groupId;
    private int subjectId;
    private int userId;
    /**
     * Sort value sent as orderBy; starts at 2 and is switched by the two sort buttons.
     */
    private int orderBy = 2;

    public GroupDynamicFragment() {
    }

    /**
     * Example: a group source on page 2 with the latest sort sends current=2, pageSize=10,
     * orderBy=2 and groupId set to the group's id.
     */
    private void loadFeeds() {

        Map<String, String> params = new HashMap<>();
        params.put("current", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("orderBy", String.valueOf(orderBy)); // 1热度排序 2最新排序
        // Cancels any earlier request so a page from the previous sort cannot land in the list
        // after a switch.
        if (feedCall != null) {
            feedCall.cancel();
        }
        if (sourceType == TYPE_SUBJECT) {
            params.put("subjectId", String.valueOf(subjectId));
            feedCall = apiService.subjectFeeds(params);
        } else if (sourceType == TYPE_USER) {
            params.put("userId", String.valueOf(userId));
            // User feeds reuse the group feed endpoint, keyed by userId instead of groupId.
            feedCall = apiService.getGroupFeedList(params);
        } else {
            params.put("groupId", String.valueOf(groupId));
            feedCall = apiService.getGroupFeedList(params);
        }
        ApiManager.getList(feedCall, new NormalRequestCallBack<ListModel<GroupDynamicBean>>() {
            @Override
            public void error(String errorMsg) {
                super.error(errorMsg);
                // Only a load-more on a page above 1 has a loading footer to stop; a first-page
                // error leaves the view as it is.
                if (binding != null && pageIndex > 1) {
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(ListModel<GroupDynamicBean> model) {
                // A null or empty result ends load-more. On page 1 it also clears the list, shows
                // the empty view with a prompt to publish when userId is the signed-in user, and
                // turns load-more off; on later pages the existing items stay.
                if (model == null || model.isEmpty() || binding == null) {
                    if (binding != null) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        if (pageIndex == 1) {
                            ViewDynamicListEmptyBinding viewEmptyBinding = ViewDynamicListEmptyBinding.inflate(getLayoutInflater());
                            if (UserSession.isCurrentUserId("" + userId)) {
                                viewEmptyBinding.tvContent.setText("快去发布你的第一条动态吧~");
                            }
                            adapter.setList(null);
                            adapter.setEmptyView(viewEmptyBinding.getRoot());
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    }

                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if (pageIndex == 1) {
                    adapter.setList(model.getData().getList());
                } else {
                    adapter.addData(model.getData().getList());
                }
                // Example: with pageSize 10, a page of 7 items ends paging, while a page of 10
                // allows another load.
                if (model.getData().getList().size() < pageSize) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                pageIndex++;
            }
        });
    }

    /**
     * The arguments bundle is empty; the source is set afterwards through setSource.
     */
    public static GroupDynamicFragment newInstance() {
        GroupDynamicFragment fragment = new GroupDynamicFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected IncludeMainGroupDynamicBinding createBinding(ViewGroup container) {
        return IncludeMainGroupDynamicBinding.inflate(getLayoutInflater());
    }

    /**
     * Stores the id only in the field for that type, and the other ids keep their values. The
     * avatar setting in initViews and the title visibility in initData2 use the sourceType set
     * before they run.
     */
    public void setSource(int type, int sourceId) {
        this.sourceType = type;
        if (type == TYPE_SUBJECT) {
            subjectId = sourceId;
        } else if (type == TYPE_USER) {
            userId = sourceId;
        } else {
            groupId = sourceId;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending page request and releases the adapter's player.
        if (feedCall != null) {
            feedCall.cancel();
            feedCall = null;
        }
        if (adapter != null) {
            adapter.releasePlayer();
        }
        super.onDestroy();

    }

    @Override
    protected void initViews() {
        super.initViews();

        // Refresh is off, so new data comes only from load-more or the sort buttons.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        adapter = new GroupDynamicAdapter(activity, new ArrayList<>());
        // Avatar taps are turned off when the feed belongs to a user source.
        adapter.setAvatarClickEnabled(sourceType != TYPE_USER);
        binding.recyclerGroupDynamic.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerGroupDynamic.setAdapter(adapter);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadFeeds();
            }
        });
        binding.ivDynamicHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.loadResourceImage(GroupDynamicFragment.this.activity, binding.ivDynamicHot, R.drawable.ic_hot_checked);
                ImageLoader.loadResourceImage(GroupDynamicFragment.this.activity, binding.ivDynamicNew, R.drawable.ic_new_uncheck);
                // Resetting the page, the no-more-data flag and load-more lets the new sort start
                // again from page 1, whose result then replaces the list.
                pageIndex = 1;
                orderBy = 1;
                binding.refreshLayout.resetNoMoreData();
                binding.refreshLayout.setEnableLoadMore(true);
                loadFeeds();
            }
        });
        binding.ivDynamicNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.loadResourceImage(GroupDynamicFragment.this.activity, binding.ivDynamicHot, R.drawable.ic_hot_uncheck);
                ImageLoader.loadResourceImage(GroupDynamicFragment.this.activity, binding.ivDynamicNew, R.drawable.ic_new_checked);
                pageIndex = 1;
                orderBy = 2;
                binding.refreshLayout.resetNoMoreData();
                binding.refreshLayout.setEnableLoadMore(true);
                loadFeeds();
            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();
        // First page load for the configured source.
        binding.layoutTitle.setVisibility(sourceType != TYPE_USER ? View.VISIBLE : View.GONE);
        loadFeeds();
    }
}
