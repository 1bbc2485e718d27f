/*
 * Fills ListActivity's view hooks from the shared list layout: ActivityListBinding supplies the
 * recyclerView and refreshLayout, and a LinearLayoutManager lays the items out in a vertical list.
 */
package com.nornedex.app.ui.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.databinding.ActivityListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 绑定的是全局布局的列表，可以在创建独立的列表布局的页面时继承此类。
 */
public abstract class CommonListActivity<M> extends ListActivity<M, ActivityListBinding> {

    @Override
    protected ActivityListBinding createBinding() {
        return ActivityListBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return  new LinearLayoutManager(this);
    }
}
