/*
 * Contract for a paged list screen: it supplies the adapter for the row list, the Retrofit call
 * for one page, the layout manager and the recycler and refresh views, and it accepts extra
 * request parameters.
 */
package com.nornedex.app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public interface ListPage<M> {
    BaseQuickAdapter createAdapter(List<M> items);

    Call<ListModel<M>> createCall();

    RecyclerView.LayoutManager createLayoutManager();

    RecyclerView getRecyclerView();

    RefreshLayout getRefreshLayout();

    void putParam(String key, String value);
}
