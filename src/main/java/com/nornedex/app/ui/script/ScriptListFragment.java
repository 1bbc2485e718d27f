/*
 * Shows dubbing entries in a two-column staggered grid on top of CommonListFragment, which this
 * class feeds with a request built from getParams(), an adapter and several hooks. Arguments
 * choose the mode: a user id adds a userId parameter, and the search flag switches off refresh and
 * paging so loads come from onKeywordChanged2. Tapping an item opens the review screen for its
 * dubbing id. A type-14 ChorusUpdateEvent arriving over EventBus raises one item's play count in
 * place. An empty result shows a placeholder whose text depends on search mode.
 */
package com.nornedex.app.ui.script;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.ScreenPlayDubbingList;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.event.ChorusUpdateEvent;
import com.nornedex.app.utils.SizeUtils;
import com.nornedex.app.ui.adapter.script.ScriptListAdapter;
import com.nornedex.app.ui.base.CommonListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ScriptListFragment extends CommonListFragment<ScreenPlayDubbingList> {

    //<editor-fold desc="属性">
    private static String searchKey = "param_is_search";
    /**
     * Argument key for the user id, set by newInstanceForUser.
     */
    private static String userIdKey = "user_id_extra";
    /**
     * Kept so the empty-view and play-count code can reach the concrete adapter type.
     */
    private ScriptListAdapter scriptAdapter;
    /**
     * Read from arguments in initViews; it decides paging and the empty-view text.
     */
    private boolean isSearch = false;
    /**
     * 0 means no user filter; only a positive id adds the userId parameter.
     */
    private int userId = 0;
    //</editor-fold>

    //<editor-fold desc="公共方法">
    public static ScriptListFragment newInstance() {
        return new ScriptListFragment();
    }

    public static ScriptListFragment newInstanceForUser(int userId) {
        ScriptListFragment fragment = new ScriptListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(userIdKey, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ScriptListFragment newInstanceForSearch(boolean isSearch) {
        ScriptListFragment fragment = new ScriptListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(searchKey, isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }
    //</editor-fold>

    //<editor-fold desc="数据处理">
    @Override
    protected void loadData(RefreshLayout refreshLayout) {
        super.loadData(refreshLayout);
    }
    //</editor-fold>

    //<editor-fold desc="回调">
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Placeholder text differs in search mode, while the image is the same for both modes.
        if (getItems().size() == 0) {
            ViewEmptyLayoutBinding binding = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
            if (isSearch) {
                binding.tvText.setText("没有数据哦");
            } else {
                binding.tvText.setText("暂时没有配音内容哦");
            }
            binding.ivEmpty.setImageResource(R.drawable.ic_no_attention);
            setEmptyView(binding.getRoot());
        }
    }

    //</editor-fold>

    //<editor-fold desc="基类复写">
    @Override
    public Call<ListModel<ScreenPlayDubbingList>> createCall() {
        // Each load builds a new call from the current params, so a keyword or userId put in
        // earlier goes with it.
        return apiService.getScreenPlayDubbingList(getParams());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<ScreenPlayDubbingList> items) {
        scriptAdapter = new ScriptListAdapter(R.layout.item_script_list, items);
        scriptAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the same items list the adapter was created with.
                ScreenPlayDubbingList item = getItems().get(position);
                VideoReviewActivity.startById(getActivity(), item.getDubbingId());
            }
        });
        return scriptAdapter;
    }

    public void onKeywordChanged2(String keyword) {
        // An empty keyword clears the results instead of searching and removes any placeholder, so
        // a blank search box shows nothing.
        if (TextUtils.isEmpty(keyword)) {
            items.clear();
            adapter.setList(items);
            adapter.notifyDataSetChanged();
            if (scriptAdapter != null) {
                scriptAdapter.setUseEmpty(false);
                scriptAdapter.removeEmptyView();
            }
        } else {
            // A new keyword replaces the old one and the search restarts from page 1.
            params.remove("keywords");
            params.put("keywords", keyword);
            page = 1;
            loadData(refreshLayout);
        }
    }
    //</editor-fold>

    //<editor-fold desc="生命周期">
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatisticCount(ChorusUpdateEvent event) {
        if (event == null) {
            return;
        }
        // Only type 14 is handled: the first item whose dubbing id matches gets one more play and
        // only its row is redrawn. For example, an item with id 42 and a count of 9 goes to 10.
        if (event.getType() == 14) {
            int id = event.getId();
            for (ScreenPlayDubbingList item : scriptAdapter.getData()) {
                if (item.getDubbingId() == id) {
                    item.setPlayCount(item.getPlayCount() + 1);
                    scriptAdapter.notifyItemChanged(scriptAdapter.getItemPosition(item));
                    break;
                }
            }
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns, scrolling vertically.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected void beforeSetData(List<ScreenPlayDubbingList> list) {
        super.beforeSetData(list);
        // Items with null tags get an empty list before being set, so every item carries a
        // non-null tag list.
        if (list != null) {
            for (ScreenPlayDubbingList bean : list) {
                if (bean.getTags() == null) {
                    bean.setTags(new ArrayList<>());
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // Either argument may be absent; the fields then keep their defaults of not searching and
        // user 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(searchKey)) {
                isSearch = getArguments().getBoolean(searchKey, false);
            }
            if (getArguments().containsKey(userIdKey)) {
                userId = getArguments().getInt(userIdKey);
            }
        }

        // In search mode, load-more is turned off and pull-to-refresh and load-more are switched
        // off on the layout after base setup, leaving loads to onKeywordChanged2.
        if (!isSearch) {
            super.initViews();
        } else {
            setLoadMoreEnabled(false);
            super.initViews();
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }

        if (userId > 0) {
            putParam("userId", userId + "");
        }

        // Registered here and unregistered in onDestroy; onStatisticCount receives events only in
        // between.
        EventBus.getDefault().register(this);

        // Only the left side gets 16dp of padding.
        binding.mRecycler.setPadding(SizeUtils.dp2px(activity, 16.0F), 0, 0, 0);
        binding.mRecycler.setBackgroundColor(activity.getResources().getColor(R.color.white));
    }

    //</editor-fold>

}
