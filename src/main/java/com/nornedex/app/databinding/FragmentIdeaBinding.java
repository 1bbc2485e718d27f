/*
 * Binds the fragment_idea layout to a BLEditText, a BLImageView, a LinearLayout, a
 * SmartRefreshLayout and an IdeaRecyclerView. inflate builds the tree, and bind looks up all five
 * ids under the LinearLayout root in a fixed order. The binding is returned only when all five are
 * found; otherwise a NullPointerException names the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.IdeaRecyclerView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final BLImageView ivOrder;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IdeaRecyclerView rvIdea;

  private FragmentIdeaBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSearch,
      @NonNull BLImageView ivOrder, @NonNull LinearLayout layoutSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull IdeaRecyclerView rvIdea) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivOrder = ivOrder;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.rvIdea = rvIdea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root view's own XML layout params are not applied and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the optional add follows, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.et_search;
      BLEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_order;
      BLImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_idea;
      // findViewById's result is assigned to the project class IdeaRecyclerView, so a view with
      // this id of another type fails with ClassCastException at this line.
      IdeaRecyclerView rvIdea = rootView.findViewById(id);
      if (rvIdea == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentIdeaBinding((LinearLayout) rootView, etSearch, ivOrder, layoutSearch,
          refreshLayout, rvIdea);
    }
    // Reports the id left by the last lookup; if rv_idea alone is missing, the message ends with
    // id/rv_idea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
