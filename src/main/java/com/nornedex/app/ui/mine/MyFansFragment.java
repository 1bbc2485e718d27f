/*
 * Shows the signed-in user's fans as a paged list with pull-to-refresh on top of ListFragment,
 * which calls createCall, createAdapter and the two view getters. When a load returns no items, an
 * illustrated empty view is shown. The fragment listens for SwitchState on the EventBus and
 * reloads on each one. If the adapter's follow-change listener has set needRefresh to false, the
 * next SwitchState only resets the flag and does not reload.
 */
package com.nornedex.app.ui.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.R;
import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.FollowUserBean;
import com.nornedex.app.databinding.FragmentMyCommonBinding;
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

public class MyFansFragment extends ListFragment<FollowUserBean, FragmentMyCommonBinding> {
  /**
   * True means the next SwitchState triggers a reload; the adapter can set it to false to skip
   * one.
   */
  private boolean needRefresh = true;

  private void setNeedRefresh(boolean needRefresh) {
    this.needRefresh = needRefresh;
  }

  public static MyFansFragment newInstance() {
    return new MyFansFragment();
  }

  @Override public void onDataLoaded() {
    super.onDataLoaded();
    // Checked after every load, so a result with zero items swaps in the empty view with its own
    // text and image.
    if (getItems().size() == 0) {
      ViewEmptyLayoutBinding empty = ViewEmptyLayoutBinding.inflate(getLayoutInflater());
      empty.tvText.setText("快去散发魅力吸引粉丝吧");
      empty.ivEmpty.setImageResource(R.drawable.ic_no_attention);
      setEmptyView(empty.getRoot());
    }
  }

  @Override public Call<ListModel<FollowUserBean>> createCall() {
    return apiService.getMineFans(getParams());
  }

  @Override public BaseQuickAdapter createAdapter(List<FollowUserBean> items) {
    return new MineFollowUserAdapter(items);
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

  @Override public void onDestroy() {
    // Unregisters before the base teardown, pairing the register in initViews, so no events reach
    // a destroyed fragment.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override protected void initViews() {
    super.initViews();
    // Registered once the views exist, because updateData uses binding.refreshLayout.
    EventBus.getDefault().register(this);
    // Gives the shared layout's content area a white background for this list.
    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
  }

  @Override protected void initData2() {
    super.initData2();
    // The adapter is attached here, after base setup; the instanceof check also rejects null.
    if (adapter != null && adapter instanceof MineFollowUserAdapter) {
      ((MineFollowUserAdapter) adapter).setFollowChangeListener(
          needRefresh -> setNeedRefresh(needRefresh));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateData(Object result) {
    // Other event types on the bus are ignored. A false flag swallows one SwitchState and re-arms
    // itself, so only the following one reloads.
    if (result instanceof SwitchState) {

      if (needRefresh) {
        binding.refreshLayout.autoRefresh();
      } else {
        needRefresh = true;
      }
    }
  }
}
