/*
 * Shows a paged list of works tied to one workId through workSingList, with an optional header
 * view above the rows. initViews puts workId into the request params before the base class sets up
 * the list. The header is handed over through a field rather than the arguments, and createAdapter
 * attaches it.
 */
package com.nornedex.app.ui.player.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentListBinding;
import com.nornedex.app.ui.adapter.ResingAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class ResingFragment extends ListFragment<Work, FragmentListBinding> {

    private int workId=0;

    /**
     * Set directly by newInstance and not stored in the arguments, so it is null whenever the
     * system re-creates the fragment from its arguments.
     */
    public View head;

    @Override
    protected FragmentListBinding createBinding(ViewGroup container) {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The workId param is stored before super.initViews, so every page request created by
        // createCall carries it.
        workId=getArguments().getInt("workId");
        putParam("workId",workId+"");

        super.initViews();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.mRecycler;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public BaseQuickAdapter createAdapter(List<Work> list) {
        ResingAdapter adapter;
        adapter=new ResingAdapter(getActivity(),list);
        // The header is added only when one was given, so a null head yields a plain list.
        if(head!=null)
            adapter.addHeaderView(head);
        return adapter;
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    public Call<ListModel<Work>> createCall() {
        return apiService.workSingList(getParams());
    }

    public static ResingFragment newInstance(int workId,View head) {
        ResingFragment fragment =new ResingFragment();
        fragment.head=head;
        Bundle args = new Bundle();
        args.putInt("workId", workId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refreshing goes through the refresh layout's autoRefresh, which shows the pull-down
     * animation and starts the reload through the layout rather than directly.
     */
    @Override
    public void refresh(){
        getRefreshLayout().autoRefresh();
    }
}
