/*
 * Lists the accounts the signed-in user follows as a paged, refreshable list through ListFragment,
 * which calls createCall, createAdapter and the two view getters supplied here. When a load ends
 * with no items, an empty view with a prompt is set. Each SwitchState event from the EventBus
 * triggers an auto-refresh. If the adapter's follow-change listener has set needRefresh to false,
 * the next SwitchState only resets the flag instead.
 */
package com.nornedex.app.ui.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.databinding.FragmentMyFollowBinding;
import com.nornedex.app.databinding.ViewEmptyLayoutBinding;
import com.nornedex.app.event.SwitchState;
import com.nornedex.app.ui.adapter.mine.MineFollowUserAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MyFollowFragment extends ListFragment<FollowUserBean, FragmentMyFollowBinding> {
  /**
   * True lets the next SwitchState reload the list; false skips exactly one.
   */
  private boolean needRefresh = true;

  private void setNeedRefresh(boolean needRefresh) {
    this.needRefresh = needRefresh;
  }

  public static MyFollowFragment newInstance() {
    return new MyFollowFragment();
  }

  @Override public void onDataLoaded() {
    super.onDataLoaded();
    // Runs after each load, so any empty result gets a freshly inflated empty view.
    if (getItems().size() == 0) {
      ViewEmptyLayoutBinding empty = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
      empty.tvText.setText("不管在哪里\n喜欢的人都要记得关注呀~");
      empty.ivEmpty.setImageResource(R.drawable.ic_no_attention);
      setEmptyView(empty.getRoot());
    }
  }

  @Override public Call<ListModel<FollowUserBean>> createCall() {
    return apiService.getMineFollow(getParams());
  }

  @Override public BaseQuickAdapter createAdapter(List<FollowUserBean> items) {
    return new MineFollowUserAdapter(items);
  }

  @Override protected FragmentMyFollowBinding createBinding(ViewGroup container) {
    return FragmentMyFollowBinding.inflate(getLayoutInflater());
  }

  @Override public RecyclerView getRecyclerView() {
    return binding.recyclerFollow;
  }

  @Override public RefreshLayout getRefreshLayout() {
    return binding.refreshLayout;
  }

  @Override public void onDestroy() {
    // Matches the register in initViews, so updateData is never called on a destroyed fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override protected void initViews() {
    super.initViews();
    // Registered only after the views exist, since updateData touches binding.
    EventBus.getDefault().register(this);
  }

  @Override protected void initData2() {
    super.initData2();
    // The adapter can only be reached after base setup, so the follow-change listener is set here.
    if (adapter != null && adapter instanceof MineFollowUserAdapter) {
      ((MineFollowUserAdapter) adapter).setFollowChangeListener(
          needRefresh -> setNeedRefresh(needRefresh));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateData(Object result) {
    // Any non-SwitchState event is ignored. When the flag is false it is reset to true and this
    // event causes no reload.
    if (result instanceof SwitchState) {

      if (needRefresh) {
        binding.refreshLayout.autoRefresh();
      } else {
        needRefresh = true;
      }
    }
  }
}
