/*
 * Gives typed access to the activity_interactive_work layout: a LinearLayout root with a back
 * ImageView, a top LinearLayout, a RecyclerView, a SmartRefreshLayout, a CommonTitleBar, and an
 * included header exposed as its own ViewSearchHeader2Binding. inflate builds the tree and calls
 * bind. bind resolves six IDs in order and hands the included header's subtree to
 * ViewSearchHeader2Binding.bind, so a single call yields both the outer and the nested binding.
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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityInteractiveWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Holds the nested binding for the included header, not the header view itself. The header's
   * children are reached through it.
   */
  @NonNull
  public final ViewSearchHeader2Binding includePrize;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityInteractiveWorkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull ViewSearchHeader2Binding includePrize,
      @NonNull LinearLayout llTop, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.includePrize = includePrize;
    this.llTop = llTop;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.activity_interactive_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.include_prize;
      // The include is found as a plain View and checked for null like any other child. Its typed
      // children are resolved from that subtree by the nested bind call below.
      View includePrize = rootView.findViewById(id);
      if (includePrize == null) {
        break missingId;
      }
      // The nested bind runs before ll_top is looked up, so anything it throws propagates before
      // the remaining outer lookups.
      ViewSearchHeader2Binding binding_includePrize = ViewSearchHeader2Binding.bind(includePrize);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // For example, if every view through ll_top exists but m_recycler is absent, id is
      // R.id.m_recycler at the break. refreshLayout and titlebar are then skipped, and the message
      // names m_recycler.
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

      // The root is cast to LinearLayout only after all six lookups succeed.
      return new ActivityInteractiveWorkBinding((LinearLayout) rootView, imgBack,
          binding_includePrize, llTop, mRecycler, refreshLayout, titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
