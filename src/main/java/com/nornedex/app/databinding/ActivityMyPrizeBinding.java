/*
 * Binds the activity_my_prize layout, including a nested binding for its included header. bind
 * finds the back image, then the include root, which it wraps at once with
 * ViewSearchHeader2Binding.bind. It then goes on to the top layout, the RecyclerView and the
 * refresh layout. Like the plain views, the include is required: without it bind throws instead of
 * returning.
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

public final class ActivityMyPrizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds a nested binding object, not a View. The view found under R.id.include_prize is what
   * gets passed to that binding's bind.
   */
  @NonNull
  public final ViewSearchHeader2Binding includePrize;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyPrizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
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
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPrizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include_prize;
      // Looked up as a plain View and checked for null before it is passed whole to
      // ViewSearchHeader2Binding.bind.
      View includePrize = rootView.findViewById(id);
      if (includePrize == null) {
        break missingId;
      }
      // Built before ll_top is checked, so any failure inside the nested bind surfaces ahead of
      // the lookups for the remaining views here.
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

      // The nested binding, not the raw include view, goes to the constructor and is stored in
      // includePrize.
      return new ActivityMyPrizeBinding((LinearLayout) rootView, imgBack, binding_includePrize,
          llTop, mRecycler, refreshLayout);
    }
    // A missing include is reported by its own ID, include_prize, in the same way as a missing
    // plain view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
