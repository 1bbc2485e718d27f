/*
 * Describes what a paged list screen supplies: its RecyclerView, its layout manager, an adapter
 * for given data, the refresh layout, the page request call and the request parameters.
 */
package com.nornedex.app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public interface ListDelegate<M> {
    RecyclerView viewProvider();

    RecyclerView.LayoutManager layoutProvider();

    BaseQuickAdapter adapterProvider(List<M> data);

    RefreshLayout refreshProvider();

    Call<ListModel<M>> modelProvider();

    void addParams(String key, String value);
}
