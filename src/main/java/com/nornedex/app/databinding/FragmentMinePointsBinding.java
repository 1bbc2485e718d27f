/*
 * Binds the fragment_mine_points layout to typed fields: a LinearLayout root holding a back image,
 * an included search header, a top row, a RecyclerView and a SmartRefreshLayout. The inflate
 * overloads create the tree and call bind, which looks up each child by id in a fixed order and
 * builds the binding only when all are found. The included header is itself bound through
 * ViewSearchHeader2Binding, so it is handled as part of this same lookup.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMinePointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Binding of the included header, not a raw view, so its children are reached through this
   * object.
   */
  @NonNull
  public final ViewSearchHeader2Binding includePrize;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMinePointsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ViewSearchHeader2Binding includePrize, @NonNull LinearLayout llTop,
      @NonNull RecyclerView mRecycler, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.includePrize = includePrize;
    this.llTop = llTop;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with the parent's layout parameters; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMinePointsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include_prize;
      View includePrize = rootView.findViewById(id);
      if (includePrize == null) {
        break missingId;
      }
      // Binding the header at this point means any failure from ViewSearchHeader2Binding.bind
      // surfaces before ll_top and the later ids are looked up.
      ViewSearchHeader2Binding binding_includePrize = ViewSearchHeader2Binding.bind(includePrize);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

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

      return new FragmentMinePointsBinding((LinearLayout) rootView, imgBack, binding_includePrize,
          llTop, mRecycler, refreshLayout);
    }
    // getResourceName turns the stored id into its package:type/name form, so a missing
    // m_recycler, for example, is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
