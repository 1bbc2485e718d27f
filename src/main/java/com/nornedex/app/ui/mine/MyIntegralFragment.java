/*
 * Shows one page of point records as a ListFragment that fetches from getIntegralList. newInstance
 * stores a TYPE_ constant in the arguments, and initViews reads it back and maps it to a type
 * request parameter through putParam. The list, adapter and refresh views come from the wallet
 * list layout.
 */
package com.nornedex.app.ui.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornedex.app.api.ListModel;
import com.nornedex.app.bean.IntegralBean;
import com.nornedex.app.databinding.FragmentMyWalletBinding;
import com.nornedex.app.ui.adapter.MineIntegralRecordAdapter;
import com.nornedex.app.ui.base.ListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import retrofit2.Call;

public class MyIntegralFragment extends ListFragment<IntegralBean, FragmentMyWalletBinding> {
  /**
   * Argument values, not request values: 100, 101 and 102 map to type 0, 1 and 2 in initViews.
   */
  public static final int TYPE_FIRST = 100;
  public static final int TYPE_SECOND = 101;
  public static final int TYPE_THIRD = 102;
  public static final String TYPE_EXTRA = "type_extra";

  /**
   * Expects one of the TYPE_ constants; the value is stored unchanged under TYPE_EXTRA.
   */
  public static MyIntegralFragment newInstance(int position) {
    MyIntegralFragment fragment = new MyIntegralFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(TYPE_EXTRA, position);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * Stays TYPE_FIRST when the fragment has no arguments.
   */
  private int type = TYPE_FIRST;

  @Override public Call<ListModel<IntegralBean>> createCall() {
    return apiService.getIntegralList(getParams());
  }

  @Override public BaseQuickAdapter createAdapter(List<IntegralBean> items) {
    return new MineIntegralRecordAdapter(items);
  }

  @Override protected FragmentMyWalletBinding createBinding(ViewGroup container) {
    return FragmentMyWalletBinding.inflate(getLayoutInflater());
  }

  @Override public RecyclerView getRecyclerView() {
    return binding.recycler;
  }

  @Override public RefreshLayout getRefreshLayout() {
    return binding.refreshLayout;
  }

  @Override protected void initViews() {
    super.initViews();
    Bundle bundle = getArguments();
    if (bundle != null) {
      // getInt returns 0 when the key is absent, which matches no constant and so sends type 0
      // below.
      type = bundle.getInt(TYPE_EXTRA);
    }
    // TYPE_SECOND sends type 1, TYPE_THIRD sends type 2, and any other value sends type 0.
    if (type == TYPE_SECOND) {
      putParam("type", "1");
    } else if (type == TYPE_THIRD) {
      putParam("type", "2");
    } else {
      putParam("type", "0");
    }
  }
}
