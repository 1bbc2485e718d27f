/*
 * Lists the groups the user has joined as a paged, refreshable list through ListFragment, which
 * calls the request, adapter and view hooks supplied here. The recycler and refresh views come
 * from the shared list layout. When a load ends with no items, an empty view with a group image
 * and a prompt is set.
 */
package com.nornedex.app.ui.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.Group;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.ui.adapter.mine.MineGroupAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MyGroupFragment extends ListFragment<Group, FragmentMyCommonBinding> {
  public static MyGroupFragment newInstance() {
    return new MyGroupFragment();
  }

  @Override public void onDataLoaded() {
    super.onDataLoaded();
    // Checked after every load, so a result with zero items replaces the list with the empty view.
    if (getItems().size() == 0) {
      ViewEmptyLayoutBinding empty = ViewEmptyLayoutBinding.inflate(activity.getLayoutInflater());
      empty.ivEmpty.setImageResource(R.drawable.ic_group_empty);
      empty.tvText.setText("加入圈子，开启圈子达人之旅!");
      setEmptyView(empty.getRoot());
    }
  }

  @Override public Call<ListModel<Group>> createCall() {
    return apiService.getMineGroups(getParams());
  }

  @Override public BaseQuickAdapter createAdapter(List<Group> items) {
    return new MineGroupAdapter(items);
  }

  @Override protected FragmentMyCommonBinding createBinding(ViewGroup container) {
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
    // Paints the shared layout's content area white for this list.
    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
  }
}
