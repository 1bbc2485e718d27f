/*
 * Binds the activity_mine_group layout: a RecyclerView, a SmartRefreshLayout, a CommonTitleBar and
 * a nested search header, all under a LinearLayout root. inflate creates the tree and hands it to
 * bind, which finds each child by ID in a fixed order and stops at the first absent one. The
 * search header is not kept as a raw view. It is wrapped in its own ViewSearchHeader2Binding, so
 * callers reach its inner views through viewSearch.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Nested binding whose root is the view found under R.id.view_search.
   */
  @NonNull
  public final ViewSearchHeader2Binding viewSearch;

  private ActivityMineGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBar titlebar, @NonNull ViewSearchHeader2Binding viewSearch) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, so here the parent only shapes layout params. attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_mine_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineGroupBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID for the error.
    int id;
    missingId: {
      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }
      // Runs only after the view_search lookup succeeds. Any exception from the nested bind passes
      // straight out, without this method's missing-ID message.
      ViewSearchHeader2Binding binding_viewSearch = ViewSearchHeader2Binding.bind(viewSearch);

      return new ActivityMineGroupBinding((LinearLayout) rootView, mRecycler, refreshLayout,
          titlebar, binding_viewSearch);
    }
    // id still holds the last ID tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
