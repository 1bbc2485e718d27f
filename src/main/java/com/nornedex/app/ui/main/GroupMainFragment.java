/*
 * Builds the group home screen from four independent requests: joined groups, suggested groups,
 * hot subjects and a paged feed of group posts. initData2 starts all four and runs again on
 * pull-to-refresh and on each IndexHolder event received through EventBus. Each callback hides its
 * section in onStart and shows it only when data arrives and the view binding is still present.
 * Feed paging runs through currentPage and pageSize, which loadDynamic, GroupDynamicCallBack and
 * the hot/new buttons share; the callback carries the sort order on to load-more. onPause pauses
 * playing music, and onDestroy unregisters from EventBus, cancels the stored calls and releases
 * the feed adapter's player.
 */
package com.nornedex.app.ui.main;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ArrayModel;
import com.nornedex.app.api.BaseModel;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.LoadingRequestCallBack;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.bean.Group;
import com.nornedex.app.bean.GroupDynamicBean;
import com.nornedex.app.bean.GroupSubjectBean;
import com.nornedex.app.databinding.FragmentGroupMainBinding;
import com.nornedex.app.event.IndexHolder;
import com.nornedex.app.player.MusicPlayer;
import com.nornedex.app.ui.adapter.GroupDynamicAdapter;
import com.nornedex.app.ui.adapter.GroupMainAdapter;
import com.nornedex.app.ui.adapter.GroupMainSubjectAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.ui.group.GroupListActivity;
import com.nornedex.app.ui.search.SearchActivity;
import com.nornedex.app.util.ClickUtils;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.Prefs;
import com.nornedex.app.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class GroupMainFragment extends BaseFragment<FragmentGroupMainBinding> {

    /**
     * Pending requests are kept in fields so onDestroy can cancel them.
     */
    private Call<ListModel<Group>> groupJoinedCall;
    private Call<BaseModel> joinCall;
    private Call<ArrayModel<Group>> mayLikeCall;
    /**
     * Groups from the last suggestion response; the one-tap join sends their ids.
     */
    private List<Group> mayLikeGroups;
    private Call<ListModel<GroupSubjectBean>> subjectCall;
    private Call<ListModel<GroupDynamicBean>> dynamicCall;

    public static GroupMainFragment newInstance() {
        return new GroupMainFragment();
    }

    /**
     * Sends the ids of every current suggestion in one request and does nothing when there are
     * none. Example: suggestions with ids 5, 8 and 9 produce the array {5, 8, 9}.
     */
    private void joinMayLikeGroups() {
        if (mayLikeGroups == null || mayLikeGroups.size() == 0) {
            return;
        }
        int[] ids = new int[mayLikeGroups.size()];
        int i = 0;
        for (Group group : mayLikeGroups) {
            ids[i] = group.getId();
            i++;
        }
        joinCall = apiService.oneClickJoinGroup(ids);
        ApiManager.post(joinCall, new LoadingRequestCallBack<BaseModel>(activity) {
            @Override
            public void success(BaseModel model) {
                ToastUtil.showToastOnMain(getResources().getString(R.string.main_group_join_apply));
            }
        });
    }

    @Override
    protected FragmentGroupMainBinding createBinding(ViewGroup container) {
        return FragmentGroupMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // Pairs with the EventBus.getDefault().register(this) call in initViews.
        EventBus.getDefault().unregister(this);
        // Each stored request is cancelled and its field cleared.
        if (groupJoinedCall != null) {
            groupJoinedCall.cancel();
            groupJoinedCall = null;
        }
        if (mayLikeCall != null) {
            mayLikeCall.cancel();
            mayLikeCall = null;
        }
        if (joinCall != null) {
            joinCall.cancel();
            joinCall = null;
        }
        if (subjectCall != null) {
            subjectCall.cancel();
            subjectCall = null;
        }
        if (dynamicCall != null) {
            dynamicCall.cancel();
            dynamicCall = null;
        }
        // dynamicAdapter only exists after the first non-empty feed page, hence the null check.
        if (dynamicAdapter != null) {
            dynamicAdapter.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Acts only while the shared player is playing: the adapter's current music is cleared,
        // then playback is paused.
        if (dynamicAdapter != null && MusicPlayer.getInstance().isPlaying()) {
            dynamicAdapter.setCurrentMusic(null);
            MusicPlayer.getInstance().pause();
        }
        super.onPause();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The EventBus registration is undone in onDestroy; updateGroup receives events from here
        // on.
        EventBus.getDefault().register(this);
        binding.includeJoined.tvJoinedTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.includeJoined.tvAllGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListActivity.start(activity);
            }
        });
        binding.includeMayLike.layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(getActivity(), 2);
            }
        });
        binding.includeMayLike.tvAllGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupListActivity.start(activity);
            }
        });
        binding.includeMayLike.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The closed state is saved in Prefs, so initData2 skips the suggestion request on
                // later loads. The list's parent view is hidden, not the list itself.
                Prefs.putBoolean2("may_like_group_close", true);
                ((View) binding.includeMayLike.recyclerMayLikeGroup.getParent()).setVisibility(View.GONE);
            }
        });
        binding.includeMayLike.btnOneKeyJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickUtils.isFastClick reports a rapid repeat tap.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                joinMayLikeGroups();
            }
        });
        binding.includeDynamic.ivDynamicHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.loadResourceImage(getActivity(), binding.includeDynamic.ivDynamicHot, R.drawable.ic_hot_checked);
                ImageLoader.loadResourceImage(getActivity(), binding.includeDynamic.ivDynamicNew, R.drawable.ic_new_uncheck);
                // Switching sort restarts paging at page 1. Order 1 goes with the hot icon checked
                // and order 2 with the new icon checked. refresh is false, so the feed stays
                // visible while loading.
                currentPage = 1;
                loadDynamic(1, false);
            }
        });
        binding.includeDynamic.ivDynamicNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.loadResourceImage(getActivity(), binding.includeDynamic.ivDynamicHot, R.drawable.ic_hot_uncheck);
                ImageLoader.loadResourceImage(getActivity(), binding.includeDynamic.ivDynamicNew, R.drawable.ic_new_checked);
                currentPage = 1;
                loadDynamic(2, false);
            }
        });
        binding.refreshLayout.setEnableLoadMore(false);// 是否启用上拉加载功能
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets feed paging, then reloads every section. finishRefresh is called right
                // away, not when the requests complete.
                currentPage = 1;
                initData2();
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Feed page size sent to the server; a reply shorter than this marks the last page.
     */
    private final int pageSize = 10;
    /**
     * Next feed page to request, counted from 1. It advances after each non-empty page and is
     * reset to 1 on refresh, on a sort switch or on an IndexHolder event.
     */
    int currentPage = 1;

    /**
     * Static nested class that holds the fragment, the refresh flag and the sort order explicitly.
     * The same instance is handed to RefreshListener, so load-more repeats this request's sort
     * order.
     */
    static class GroupDynamicCallBack extends NormalRequestCallBack<ListModel<GroupDynamicBean>> {
        final GroupMainFragment mainFragment;
        final boolean refresh;
        final int orderBy;

        GroupDynamicCallBack(GroupMainFragment fragment, boolean refresh, int orderBy) {
            mainFragment = fragment;
            this.refresh = refresh;
            this.orderBy = orderBy;
        }

        @Override
        public void error(String msg) {
            // On failure, the load-more indicator is ended only when currentPage is past the first
            // page.
            super.error(msg);
            if (mainFragment.binding != null) {
                if (mainFragment.currentPage > 1) {
                    mainFragment.binding.includeDynamic.refreshLayout.finishLoadMore();
                }
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (mainFragment.binding != null) {
                // Only a load with refresh true hides the feed; sort switches and load-more keep
                // the current list visible while loading.
                if (refresh) {
                    mainFragment.binding.includeDynamic.container.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void success(ListModel<GroupDynamicBean> model) {
            // A null or empty reply, or a destroyed view, goes to the else branch.
            if (model != null && !model.isEmpty() && mainFragment.binding != null) {
                mainFragment.binding.includeDynamic.container.setVisibility(View.VISIBLE);
                // The adapter and layout manager are built once, on the first non-empty page.
                if (mainFragment.dynamicAdapter == null) {
                    mainFragment.binding.includeDynamic.refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                    mainFragment.binding.includeDynamic.refreshLayout.setEnableRefresh(false);//是否启用列表惯性滑动到底部时自动加载更多
                    mainFragment.dynamicAdapter = new GroupDynamicAdapter(mainFragment.getActivity(), new ArrayList<>());
                    mainFragment.binding.includeDynamic.recyclerGroupDynamic.setLayoutManager(new LinearLayoutManager(mainFragment.getActivity()));
                    mainFragment.binding.includeDynamic.recyclerGroupDynamic.setAdapter(mainFragment.dynamicAdapter);
                }
                // 加载更多沿用当前的排序方式
                mainFragment.binding.includeDynamic.refreshLayout.setOnLoadMoreListener(new RefreshListener(this));
                // Page 1 replaces the list, as after a refresh or sort switch; later pages append.
                if (mainFragment.currentPage == 1) {
                    mainFragment.dynamicAdapter.setList(model.getData().getList());
                } else {
                    mainFragment.dynamicAdapter.addData(model.getData().getList());
                }
                // Example: 7 items is fewer than 10, so finishLoadMoreWithNoMoreData() is called; a full 10 items calls finishLoadMore()
                // instead.
                if (model.getData().getList().size() < mainFragment.pageSize) {
                    mainFragment.binding.includeDynamic.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mainFragment.binding.includeDynamic.refreshLayout.finishLoadMore();
                }
                // Paging advances only after a page with data. Example: after page 1 succeeds,
                // currentPage becomes 2, so the next load-more sends current=2.
                mainFragment.currentPage += 1;
            } else {
                // Empty reply: past page 1 the load-more indicator is stopped; otherwise the feed
                // stays as onStart left it.
                if (mainFragment.binding != null) {
                    if (mainFragment.currentPage > 1) {
                        mainFragment.binding.includeDynamic.refreshLayout.finishLoadMore();
                    }
                }
            }
        }
    }

    /**
     * Load-more listener: repeats loadDynamic with the stored sort order and refresh false.
     * currentPage supplies the next page number.
     */
    static class RefreshListener implements OnLoadMoreListener {
        final GroupDynamicCallBack dynamicCallBack;

        RefreshListener(GroupDynamicCallBack callBack) {
            dynamicCallBack = callBack;
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            dynamicCallBack.mainFragment.loadDynamic(dynamicCallBack.orderBy, false);
        }
    }

    /**
     * Reads currentPage and pageSize at call time. Any earlier feed call is cancelled before the
     * new one is stored in dynamicCall.
     */
    final void loadDynamic(int orderBy, boolean refresh) {
        Map<String, String> params = new HashMap<>();
        params.put("current", "" + currentPage);
        params.put("pageSize", "" + pageSize);
        params.put("orderBy", String.valueOf(orderBy));
        if (dynamicCall != null) {
            dynamicCall.cancel();
        }
        dynamicCall = apiService.getGroupFeedList(params);
        ApiManager.getList(dynamicCall, new GroupDynamicCallBack(this, refresh, orderBy));
    }

    /**
     * Fetches the first 12 subjects and splits them into chunks of three for a horizontal list.
     */
    private void loadSubjects() {
        Map<String, String> subjectParams = new HashMap<>();
        subjectParams.put("current", "1");
        subjectParams.put("pageSize", "12");
        subjectCall = apiService.getGroupSubjectList(subjectParams);
        ApiManager.getList(subjectCall, new NormalRequestCallBack<ListModel<GroupSubjectBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                if (binding != null) {
                    binding.includeHotSubject.container.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(ListModel<GroupSubjectBean> model) {
                if (model == null || model.isEmpty() || binding == null) {
                    return;
                }
                List<GroupSubjectBean> allList = model.getData().getList();
                List<List<GroupSubjectBean>> list = new ArrayList<>();
                // Ceiling division: 12 items give 4 chunks, while 7 items give 7 / 3 = 2 plus 1
                // for the remainder, so 3 chunks.
                int size = allList.size() / 3;
                if (allList.size() % 3 > 0) {
                    size++;
                }
                for (int i = 0; i < size; i++) {
                    int startIndex = i * 3;
                    int endIndex = startIndex + 3;
                    // Clamps the last chunk. With 7 items the third chunk is subList(6, 7) and
                    // holds one item; each chunk is copied into its own ArrayList.
                    endIndex = endIndex > allList.size() ? allList.size() : endIndex;
                    list.add(new ArrayList<>(allList.subList(startIndex, endIndex)));
                }
                binding.includeHotSubject.container.setVisibility(View.VISIBLE);
                GroupMainSubjectAdapter adapter = new GroupMainSubjectAdapter(list);
                binding.includeHotSubject.recyclerHotSubject.setAdapter(adapter);
                binding.includeHotSubject.recyclerHotSubject.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            }
        });
    }

    private void loadJoinedGroups() {
        Map<String, String> joinedParams = new HashMap<>();
        joinedParams.put("current", "1");
        joinedParams.put("pageSize", "10");
//        拉取已加入的群，判断A-如果有群，隐藏B，显示C。B-如果没有群，显示B，隐藏C。
        groupJoinedCall = apiService.getGroupJoined(joinedParams);
        ApiManager.getList(groupJoinedCall, new NormalRequestCallBack<ListModel<Group>>() {
            @Override
            public void error(String msg) {
                // On failure the suggestion header falls back to the no-groups layout: search and
                // all-groups shown, close hidden.
                if (binding != null) {
                    binding.includeMayLike.layoutSearch.setVisibility(View.VISIBLE);
                    binding.includeMayLike.tvAllGroup.setVisibility(View.VISIBLE);
                    binding.includeMayLike.tvClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (binding != null) {
                    binding.includeJoined.container.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(ListModel<Group> groupListModel) {
                if (binding == null) {
                    return;
                }
                // No joined groups: the joined row stays hidden from onStart, and the search and
                // all-groups entries are shown.
                if (groupListModel == null || groupListModel.isEmpty()) {
                    binding.includeMayLike.layoutSearch.setVisibility(View.VISIBLE);
                    binding.includeMayLike.tvClose.setVisibility(View.GONE);
                    binding.includeMayLike.tvAllGroup.setVisibility(View.VISIBLE);
                    return;
                }
                // With joined groups, the suggestion section shows a close button in place of
                // search and all-groups.
                binding.includeMayLike.tvAllGroup.setVisibility(View.GONE);
                binding.includeMayLike.layoutSearch.setVisibility(View.GONE);
                binding.includeMayLike.tvClose.setVisibility(View.VISIBLE);
                binding.includeJoined.container.setVisibility(View.VISIBLE);
                GroupMainAdapter adapter = new GroupMainAdapter(getActivity(), groupListModel.getData().getList());
                binding.includeJoined.recyclerJoinedGroup.setAdapter(adapter);
                binding.includeJoined.recyclerJoinedGroup.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            }
        });
    }

    /**
     * 猜你喜欢
     */
    private void loadMayLike() {
        // The argument 4 matches the four-column grid set up below.
        mayLikeCall = apiService.getGroupMayLike(4);
        ApiManager.getArray(mayLikeCall, new NormalRequestCallBack<ArrayModel<Group>>() {
            @Override
            public void success(ArrayModel<Group> model) {
                if (model != null && !model.isEmpty() && binding != null) {
                    ((View) binding.includeMayLike.recyclerMayLikeGroup.getParent()).setVisibility(View.VISIBLE);
                    // Kept so the one-tap join sends exactly these groups' ids.
                    mayLikeGroups = model.getData();
                    GroupMainAdapter adapter = new GroupMainAdapter(getActivity(), mayLikeGroups);
                    binding.includeMayLike.recyclerMayLikeGroup.setAdapter(adapter);
                    binding.includeMayLike.recyclerMayLikeGroup.setLayoutManager(
                            new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (binding != null) {
                    ((View) binding.includeMayLike.recyclerMayLikeGroup.getParent()).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Created by the first non-empty feed page; stays null if the feed never returns data.
     */
    GroupDynamicAdapter dynamicAdapter;

    @Override
    protected void initData2() {
        super.initData2();
        loadJoinedGroups();
        //判断【本地存】C是否点击过，如果点击过了就隐藏；没有点击过，就展示【有数据调用接口】
        if (!Prefs.getBoolean2("may_like_group_close", false)) {
            loadMayLike();
        } else {
            ((View) binding.includeMayLike.recyclerMayLikeGroup.getParent()).setVisibility(View.GONE);
        }
        loadSubjects();
        // Resets the sort icons to the new-checked state, matching the order 2 request below.
        ImageLoader.loadResourceImage(getActivity(), binding.includeDynamic.ivDynamicHot, R.drawable.ic_hot_uncheck);
        ImageLoader.loadResourceImage(getActivity(), binding.includeDynamic.ivDynamicNew, R.drawable.ic_new_checked);
        // refresh true hides the feed container until the first page arrives.
        loadDynamic(2, true);
    }

    /**
     * Delivered on the main thread, so it can reload views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateGroup(IndexHolder event) {
        currentPage = 1;
        initData2();
    }
}
