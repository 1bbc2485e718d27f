/*
 * Fills ListFragment's view hooks from FragmentListBinding: mRecycler is the list, refreshLayout
 * the refresh view, items are laid out vertically, and addHeaderView adds views into the binding's
 * header container.
 */
package com.nornedex.app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.databinding.FragmentListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 包含一个基本的列表的的Fragment
 */
public abstract class CommonListFragment<M> extends ListFragment<M, FragmentListBinding> {
    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * 添加头部View
     */
    public void addHeaderView(View headView) {
        // Needs a live binding, so it works only between onCreateView and onDestroyView; each call
        // appends another view and shows the header.
        binding.header.addView(headView);
        binding.header.setVisibility(View.VISIBLE);
    }

    @Override
    protected FragmentListBinding createBinding(ViewGroup container) {
        // container is not used; the layout is inflated without a parent.
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return  new LinearLayoutManager(getActivity());
    }


    public void onKeywordChanged(String keyword) {

    }
}
