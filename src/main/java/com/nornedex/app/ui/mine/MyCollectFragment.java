/*
 * Shows the works the user collected in a two-column staggered grid. ListFragment runs the request
 * from createCall and feeds the items to MineCollectAdapter, so this class only supplies the
 * views, the layout manager and the request.
 */
package com.nornedex.app.ui.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Work;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.ui.adapter.mine.MineCollectAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

/**
 * Works the user has collected, in the two-column staggered grid that MineCollectAdapter lays out.
 */
public class MyCollectFragment extends ListFragment<Work, FragmentMyCommonBinding> {
  public static MyCollectFragment newInstance() {
    return new MyCollectFragment();
  }

  @Override public Call<ListModel<Work>> createCall() {
    // The request carries whatever getParams holds when the call is built.
    return apiService.getCollectWorks(getParams());
  }

  @Override public BaseQuickAdapter createAdapter(List<Work> items) {
    return new MineCollectAdapter(items);
  }

  @Override public RecyclerView.LayoutManager createLayoutManager() {
    return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
  }

  @Override protected FragmentMyCommonBinding createBinding(ViewGroup container) {
    // Inflated without a parent, so the root's XML layout params are not applied here.
    return FragmentMyCommonBinding.inflate(getLayoutInflater());
  }

  @Override public RecyclerView getRecyclerView() {
    return binding.recycler;
  }

  @Override public RefreshLayout getRefreshLayout() {
    return binding.refreshLayout;
  }

  @Override protected void initViews() {
    super.initViews();
    // The white comes from a color resource and is set after the base setup in super.initViews has
    // run.
    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
  }
}
