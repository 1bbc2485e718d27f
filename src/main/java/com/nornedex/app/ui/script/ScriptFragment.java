/*
 * Shows a paged, filterable list of screenplays in a pull-to-refresh RecyclerView and opens a
 * preview when a row is tapped. The hot/new buttons, the tag popup and the duration popup each
 * change one filter field, set pageNum back to 1 and call loadData. loadData rebuilds queryParams
 * from those fields and replaces any list request still in flight. Pull-to-refresh reloads page 1
 * and load-more advances pageNum; the success callback then either replaces or appends to
 * playList, the same list the adapter displays. Tags are fetched and cached separately, and the
 * tag popup opens only once they have arrived. After each load outcome, refreshEmptyState shows or
 * removes a placeholder view.
 */
package com.nornedex.app.ui.script;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.api.ObjectModel;
import com.nornedex.app.bean.ScreenPlayList;
import com.nornedex.app.bean.ScreenTag;
import com.nornedex.app.databinding.FragmentScriptBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.util.ImageLoader;
import com.nornedex.app.util.ToastUtil;
import com.nornedex.app.util.LogUtils;
import com.nornedex.app.ui.adapter.script.ScriptAdapter;
import com.nornedex.app.ui.base.BaseFragment;
import com.nornedex.app.widget.popup.ScriptDurationPopup;
import com.nornedex.app.widget.popup.ScriptSelectorTagPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScriptFragment extends BaseFragment<FragmentScriptBinding> {
    private static final String TAG = "ScriptFragment";
    /**
     * The list request most recently issued; loadData cancels it before starting another, and
     * onDestroy cancels it too.
     */
    private Call<ListModel<ScreenPlayList>> listCall;
    private Call<ObjectModel<List<ScreenTag>>> tagCall;
    /**
     * 1-based page sent as "current"; page 1 means a fresh load that replaces playList, while
     * higher pages append to it.
     */
    private int pageNum = 1;
    protected int pageSize = 10;
    /**
     * Passed to the adapter's constructor, so mutating it and then notifying the adapter is how
     * rows update; onItemClick also indexes it by adapter position.
     */
    private List<ScreenPlayList> playList = new ArrayList<>();
    private ScriptAdapter adapter;
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * false sorts by newest (orderBy 2), true by hot (orderBy 1); the new ordering is the starting
     * state.
     */
    private boolean hotOrder = false;

    /**
     * null means no tag filter; a tag whose id is -1 also adds no tagId parameter.
     */
    private ScreenTag selectedTag = null;

    /**
     * -1 means no duration filter; once a minimum is set, both bounds are sent together.
     */
    private int minDuration = -1;
    private int maxDuration = -1;
    /**
     * Each popup is built on its first click and then reused, so the tag popup keeps the tag list
     * it was built with.
     */
    private BasePopupView tagPopup;
    private BasePopupView durationPopup;
    /**
     * Cached tags; null or empty counts as not loaded and triggers a fetch.
     */
    private List<ScreenTag> tags;

    public static ScriptFragment newInstance() {
        return new ScriptFragment();
    }

    //<editor-fold desc="数据处理">
    private void loadTags() {
        // Fetches only while nothing is cached, so once tags load, further calls do nothing.
        if (tags == null || tags.size() == 0) {
            tagCall = apiService.getScreenTagList();
            tagCall.enqueue(new Callback<ObjectModel<List<ScreenTag>>>() {
                @Override
                public void onResponse(Call<ObjectModel<List<ScreenTag>>> call, Response<ObjectModel<List<ScreenTag>>> response) {
                    if (response.isSuccessful()) {
                        ObjectModel<List<ScreenTag>> stringObjectModel = response.body();
                        // Tags are stored only when the body's code is the string "0"; any other
                        // code, or a failure, leaves tags unchanged, so the next tag click tries
                        // again.
                        if (stringObjectModel != null && stringObjectModel.getCode() != null
                                && stringObjectModel.getCode().equals("0")) {
                            tags = stringObjectModel.getData();
                            LogUtils.debug(TAG, "initTags " + tags);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ObjectModel<List<ScreenTag>>> call, Throwable t) {

                }
            });
        }

    }

    private void loadData() {
        // Cleared first so a filter that has since been turned off is not carried over from the
        // previous request.
        queryParams.clear();

        if (selectedTag != null && selectedTag.getId() != -1) {
            queryParams.put("tagId", selectedTag.getId() + "");
        }
        if (minDuration != -1) {
            queryParams.put("minDuration", minDuration + "");
            queryParams.put("maxDuration", maxDuration + "");
        }

        queryParams.put("current", pageNum + "");
        queryParams.put("pageSize", pageSize + "");
        queryParams.put("orderBy", (hotOrder ? 1 : 2) + "");

        if (listCall != null) {
            listCall.cancel();
        }
        // Records which page this request is for, so the error handler can tell whether pageNum
        // has moved on since.
        final int requestPage = pageNum;
        ApiManager.getList(listCall = apiService.getScreenPlayList(queryParams)
                , new NormalRequestCallBack<ListModel<ScreenPlayList>>() {
                    @Override
                    public void error(String message) {
                        if (pageNum == 1) {
                            binding.refreshLayout.finishRefresh();
                            refreshEmptyState();
                        } else {
                            // Undoes onLoadMore's increment only if pageNum still equals this
                            // request's page. For example, if loading page 3 fails, pageNum goes
                            // back to 2 and the next load-more asks for page 3 again.
                            if (pageNum == requestPage) {
                                pageNum--;
                            }
                            binding.refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh indicator and updates the placeholder once the request
                        // has finished.
                        binding.refreshLayout.finishRefresh();
                        refreshEmptyState();
                    }

                    @Override
                    public void onStart() {
                        // A first-page load turns load-more back on, since a short earlier first
                        // page may have turned it off.
                        if (pageNum == 1) {
                            binding.refreshLayout.setEnableLoadMore(true);
                        }
                    }

                    @Override
                    public void success(ListModel<ScreenPlayList> model) {
                        JSON.toJSONString(model);
                        // Without data, only a retry toast is shown; playList and the indicators
                        // are left as they are here.
                        if (model.getData() == null) {
                            ToastUtil.showToastOnMain("加载失败，请稍后重试");
                            return;
                        }
                        List<ScreenPlayList> list = model.getData().getList();
                        // Page 1 replaces the contents. With pageSize 10, a first page of 7 items
                        // turns load-more off because no further page can exist.
                        if (pageNum == 1) {
                            playList.clear();
                            playList.addAll(list);
                            binding.refreshLayout.finishRefresh();
                            if (playList.size() < pageSize) {
                                binding.refreshLayout.setEnableLoadMore(false);
                            }
                        } else {
                            playList.addAll(list);
                            // A later page shorter than pageSize marks the end of data;
                            // resetNoMoreData on a filter change lifts that mark again.
                            if (list.size() < pageSize) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayout.finishLoadMore();
                            }
                        }
                        refreshEmptyState();
                        notifyDataChanged();
                    }
                });


    }

    private void onTagSelected(ScreenTag tag) {
        // Tags are compared by name with a null-safe check, so picking the current tag again does
        // not reload.
        if (selectedTag == null || !TextUtils.equals(selectedTag.getName(), tag.getName())) {
            binding.refreshLayout.resetNoMoreData();
            pageNum = 1;

            selectedTag = tag;
            loadData();
        }
    }
    //</editor-fold>

    //<editor-fold desc="事件处理">
    private void onTagClick(View v) {
        if (tags != null && tags.size() != 0) {
            if (tagPopup == null) {
                tagPopup = ScriptSelectorTagPopup.show(getActivity(), binding.llTagDuration, tags, this::onTagSelected);
            }
            if (!tagPopup.isShow()) {
                tagPopup.show();
            }
        } else {
            // With no tags yet, a fetch starts and a toast is shown; the popup can open on a later
            // click once the fetch has succeeded.
            loadTags();
            ToastUtil.showToastOnMain("暂时没有标记数据");
        }
    }

    private void onDurationSelected(int minDuration, int maxDuration) {
        // Only a different minimum starts a reload; the maximum is stored along with it.
        if (this.minDuration != minDuration) {
            binding.refreshLayout.resetNoMoreData();
            pageNum = 1;
            this.minDuration = minDuration;
            this.maxDuration = maxDuration;
            loadData();
        }
    }

    private void onDurationClick(View v) {
        if (durationPopup == null) {
            durationPopup = ScriptDurationPopup.show(getActivity(), binding.llTagDuration, this::onDurationSelected);
        }
        if (!durationPopup.isShow()) {
            durationPopup.show();
        }
    }

    private void onHotClick(View v) {
        // Acts only when switching to hot, swapping the two icons so hot shows as selected.
        if (!hotOrder) {
            binding.refreshLayout.resetNoMoreData();
            pageNum = 1;
            ImageLoader.loadResourceImage(getActivity(), binding.ivScriptHot, R.drawable.ic_hot_checked);
            ImageLoader.loadResourceImage(getActivity(), binding.ivScriptNew, R.drawable.ic_new_uncheck);
            hotOrder = true;
            loadData();
        }
    }

    private void onNewClick(View v) {
        // Acts only when switching back to newest, restoring the new icon as selected.
        if (hotOrder) {
            binding.refreshLayout.resetNoMoreData();
            pageNum = 1;
            ImageLoader.loadResourceImage(getActivity(), binding.ivScriptHot, R.drawable.ic_hot_uncheck);
            ImageLoader.loadResourceImage(getActivity(), binding.ivScriptNew, R.drawable.ic_new_checked);
            hotOrder = false;
            loadData();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
    }

    /**
     * The page advances before loading; loadData's error handler steps it back if that page fails.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        loadData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ScreenPlayList item = playList.get(position);
        VideoPreviewActivity.start(getActivity(), item.getScreenplayId());
    }


    private void refreshEmptyState() {
        // A fresh placeholder layout is inflated each time the list is empty; the adapter null
        // checks cover calls made before initViews creates it.
        if (playList == null || playList.size() == 0) {
            ViewEmptyLayoutBinding binding = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
            binding.tvText.setText("暂时没有相关剧本(._. )>");
            binding.ivEmpty.setImageResource(R.drawable.ic_no_script);
            if (adapter != null) {
                adapter.setUseEmpty(true);
                adapter.setEmptyView(binding.getRoot());
            }
        } else {
            if (adapter != null) {
                adapter.setUseEmpty(false);
                adapter.removeEmptyView();
            }
        }
    }
    //</editor-fold>

    protected void notifyDataChanged() {
        // Relies on initViews having created the adapter.
        adapter.notifyDataSetChanged();
    }

    private void initListener() {
        binding.ivScriptHot.setOnClickListener(this::onHotClick);
        binding.ivScriptNew.setOnClickListener(this::onNewClick);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.rlTag.setOnClickListener(this::onTagClick);
        binding.rlDuration.setOnClickListener(this::onDurationClick);
        // The adapter must already exist here, which is why initListener runs after the adapter is
        // created.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    //<editor-fold desc="生命周期">

    @Override
    protected FragmentScriptBinding createBinding(ViewGroup rootVew) {
        return FragmentScriptBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending list or tag request once the fragment is destroyed.
        if (listCall != null) {
            listCall.cancel();
        }
        if (tagCall != null) {
            tagCall.cancel();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Starts pull-to-refresh; its listener, onRefresh, loads page 1.
        binding.refreshLayout.autoRefresh();
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        // The adapter wraps playList itself rather than a copy.
        adapter = new ScriptAdapter(playList);
        binding.recycler.setAdapter(adapter);

        // Prefetches tags so the tag popup can open on the first click.
        loadTags();
        initListener();
    }

    @Override
    protected void initData2() {
        super.initData2();
    }
    //</editor-fold>
}
