/*
 * Fragment version of the paged list base: subclasses supply the adapter, call and views through
 * ListPage, and this class drives page numbers, request parameters and the refresh layout.
 * initViews writes pageSize into params and builds the recycler through initRecycler. Unless
 * load-more is turned off, it then starts an automatic refresh. Refresh sets page to 1 and
 * load-more increments it; loadData runs the call through ApiManager.getList, and its callback
 * replaces or appends items, feeds the adapter and fires onDataLoaded. The empty-view setters act
 * on the adapter only once it exists.
 */
package com.nornedex.app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.nornedex.app.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import retrofit2.Call;

public abstract class ListFragment<M, T extends ViewBinding> extends BaseFragment<T> implements ListPage<M> {

    private RecyclerView recyclerView;
    protected RefreshLayout refreshLayout;
    protected int page = 0;
    protected int pageSize = 10;
    protected List<M> items = new ArrayList<>();
    protected BaseQuickAdapter<M, BaseViewHolder> adapter;
    protected HashMap<String, String> params = new HashMap<>();
    private Call<ListModel<M>> call;
    private boolean emptyEnabled;
    /**
     * Only gates the automatic first refresh in initViews, so it must be set before initViews
     * runs; the load-more listener stays registered either way.
     */
    private boolean loadMoreEnabled = true;

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    protected void updateAdapter(List<M> items) {
        BaseQuickAdapter<M, BaseViewHolder> adapter = this.adapter;
        // beforeSetData sees the fetched rows before the adapter does, so an override can adjust
        // them first.
        beforeSetData(items);
        if (page == 1) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
    }

    protected void beforeSetData(List<M> items) {

    }

    protected void loadData(RefreshLayout refreshLayout) {
        call = createCall();
        params.put("current", page + "");
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<M>>() {
            @Override
            public void onStart() {
                if (page == 1) {
                    ListFragment.this.refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void success(ListModel<M> listModel) {
                JSON.toJSONString(listModel);
                // A response without data shows a toast; on a load-more page it also rolls page
                // back and stops the footer, while a first page returns here without calling
                // finishRefresh.
                if (listModel.getData() == null) {
                    ToastUtil.showToastOnMain("加载失败，请稍后重试");
                    if (page > 1) {
                        page--;
                        refreshLayout.finishLoadMore();
                    }
                    return;
                }
                List<M> records = listModel.getData().getList();
                if (page == 1) {
                    items = records;
                    refreshLayout.finishRefresh();
                    // For example, 7 rows with pageSize 10 leads to setEnableLoadMore(false). onStart passes
                    // setEnableLoadMore(true) for each page-1 load.
                    if (items.size() < pageSize) {
                        ListFragment.this.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    items.addAll(records);
                    if (records.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // onDataLoaded runs before updateAdapter, so the adapter still shows the previous
                // rows when the hook fires.
                onDataLoaded();
                updateAdapter(records);
            }

            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
                // onDataLoaded is also called from success and from a first-page error, so
                // overrides should cope with running more than once per load.
                onDataLoaded();
            }

            @Override
            public void error(String message) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    onDataLoaded();
                } else {
                    // Steps page back so the next load-more requests the failed page again; for
                    // example, a failed page 4 leaves page at 3.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Re-runs the first page through the refresh listener; needs the refreshLayout that
     * initRecycler assigns.
     */
    public void refresh(){
        refreshLayout.autoRefresh();
    }
    public void onDataLoaded() {
    }

    /**
     * Hook called from initRecycler after the adapter and layout manager are set and before the
     * refresh layout is looked up.
     */
    public void initRecyclerView(RecyclerView recyclerView, List<M> items) {
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        resetPage();
        loadData(refreshLayout);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        incrementPage();
        loadData(refreshLayout);
    }

    private void incrementPage() {
        page++;
    }

    private void resetPage() {
        page = 1;
    }

    @Override
    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * Like setEmptyView and setEmptyEnabled, this reaches the adapter only after initRecycler has
     * created it.
     */
    public void setEmptyLayoutId(int layoutId) {
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(layoutId);
        }
    }

    public void setEmptyView(View view) {
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(view);
        }
    }

    /**
     * The flag is stored even when no adapter exists yet; isEmptyEnabled returns it.
     */
    public void setEmptyEnabled(boolean emptyEnabled) {
        if (adapter != null) {
            adapter.setUseEmpty(emptyEnabled);
        }
        this.emptyEnabled = emptyEnabled;
    }

    public List<M> getItems() {
        return items;
    }

    @Override
    public void onDestroy() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        super.initViews();
        params.put("pageSize", pageSize + "");
        initRecycler();
        // Skips the automatic first load when load-more is disabled or no refresh layout was
        // found.
        if (loadMoreEnabled && refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private void initRecycler() {
        recyclerView = getRecyclerView();
        if (recyclerView == null) return;
        adapter = createAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createLayoutManager());
        initRecyclerView(recyclerView, items);
        refreshLayout = getRefreshLayout();
        if (refreshLayout == null) return;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected Map<String, String> getParams() {
        return params;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }
}
