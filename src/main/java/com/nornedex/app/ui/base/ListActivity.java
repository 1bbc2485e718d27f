/*
 * Shows a paged server list in a RecyclerView with pull-to-refresh and load-more, while subclasses
 * supply the adapter, the Retrofit call and the views through ListPage. initViews adds pageSize to
 * the shared params map, wires the recycler and refresh layout, then starts an automatic refresh.
 * A refresh resets page to 1 and a load-more increments it; both call loadData. loadData writes
 * current into params and runs the call through ApiManager.getList. Its callback replaces or
 * appends rows, updates the adapter and closes the refresh or load-more state.
 */
package com.nornedex.app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.api.ApiManager;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.api.NormalRequestCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public abstract class ListActivity<M, T extends ViewBinding> extends BaseActivity<T> implements ListPage<M> {

    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Starts at 0 and becomes 1 only when a refresh runs resetPage; incrementPage and the error
     * rollback keep it at the page last requested.
     */
    protected int page = 0;
    /**
     * Sent as the pageSize parameter and compared with each returned page; fewer rows than this
     * means the server has no further page.
     */
    protected int pageSize = 10;
    protected int total = 0;
    /**
     * List handed to createAdapter; a successful first page replaces this reference with the
     * returned list and later pages append to it.
     */
    private List<M> items = new ArrayList<>();
    private Call<ListModel<M>> call;
    /**
     * Query parameters shared by every request; putParam and initViews write into it and loadData
     * overwrites current before each call.
     */
    private HashMap<String, String> params = new HashMap<>();
    private BaseQuickAdapter<M, BaseViewHolder> adapter;


    /**
     * Page 1 hands the rows to setList and any later page to addData, so page must already hold the page that
     * was fetched.
     */
    private void updateAdapter(List<M> items) {
        BaseQuickAdapter<M, BaseViewHolder> adapter = this.adapter;
        if (page == 1) {
            adapter.setList(items);
        } else {
            adapter.addData(items);
        }
    }

    private void initRecycler() {
        recyclerView = getRecyclerView();
        if (recyclerView == null) return;
        adapter = createAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(createLayoutManager());
        //设置刷新
        refreshLayout = getRefreshLayout();
        if (refreshLayout == null) return;
        refreshLayout.setEnableAutoLoadMore(true);
        // Refresh restarts at page 1 and load-more moves to the next page; both then run loadData
        // with the layout that fired.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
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

    /**
     * initRecycler must run first because it assigns refreshLayout and its listeners; autoRefresh
     * then fires onRefresh, so the first request goes out with page 1.
     */
    @Override
    protected void initViews() {
        super.initViews();
        params.put("pageSize", pageSize + "");

        initRecycler();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        // Cancels an in-flight request and stops both refresh indicators before the activity is
        // torn down.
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

    protected Map<String, String> getParamMap() {
        return params;
    }

    public void setEmptyView(View view) {
        if (adapter != null) {
            adapter.setUseEmpty(true);
            adapter.setEmptyView(view);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void loadData(RefreshLayout refreshLayout) {
        // Put before createCall, so a call built from getParamMap() carries this page.
        params.put("current", page + "");
        call = createCall();
        ApiManager.getList(call, new NormalRequestCallBack<ListModel<M>>() {
            @Override
            public void onStart() {
                if (page == 1) {
                    // Each first-page load re-enables load-more, undoing a no-more-data state left
                    // by an earlier short page.
                    ListActivity.this.refreshLayout.setEnableLoadMore(true);
                }
            }

            @Override
            public void success(ListModel<M> listModel) {
                List<M> data = listModel.getData().getList();
                total = listModel.getData().getTotal();
                if (page == 1) {
                    items = data;
                    refreshLayout.finishRefresh();
                    // A first page shorter than pageSize (for example 7 rows when pageSize is 10)
                    // leads to setEnableLoadMore(false). onStart passes setEnableLoadMore(true) for every page-1 load.
                    if (items.size() < pageSize) {
                        ListActivity.this.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    items.addAll(data);
                    if (data.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                updateAdapter(data);
                onDataLoaded();
            }

            @Override
            public void error(String message) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolls page back so the next load-more asks for the same page again: a failed
                    // page 3 leaves page at 2, and the next load-more requests 3.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Empty hook for subclasses; it runs after a successful load once the adapter holds the new
     * rows.
     */
    public void onDataLoaded() {
    }
}
