/*
 * Wraps include_main_group_dynamic: a LinearLayout root with two icon views, a title row, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind. bind resolves the
 * five children in order, stops at the first absent one and throws a NullPointerException naming
 * it. Otherwise it builds an instance whose public fields give callers direct, typed access to
 * those views.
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

public final class IncludeMainGroupDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDynamicHot;

  @NonNull
  public final ImageView ivDynamicNew;

  /**
   * Same view as rootView, public so callers can reach the root without calling getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * findViewById searches the whole subtree, so these children need not be direct children of the
   * root.
   */
  @NonNull
  public final RecyclerView recyclerGroupDynamic;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private IncludeMainGroupDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDynamicHot, @NonNull ImageView ivDynamicNew,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutTitle,
      @NonNull RecyclerView recyclerGroupDynamic, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivDynamicHot = ivDynamicHot;
    this.ivDynamicNew = ivDynamicNew;
    this.container = container;
    this.layoutTitle = layoutTitle;
    this.recyclerGroupDynamic = recyclerGroupDynamic;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainGroupDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainGroupDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; attaching happens manually below.
    View root = inflater.inflate(R.layout.include_main_group_dynamic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainGroupDynamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_dynamic_hot;
      ImageView ivDynamicHot = rootView.findViewById(id);
      if (ivDynamicHot == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_new;
      ImageView ivDynamicNew = rootView.findViewById(id);
      if (ivDynamicNew == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a LinearLayout. It happens after both icons
      // were found and is not turned into the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler_group_dynamic;
      RecyclerView recyclerGroupDynamic = rootView.findViewById(id);
      if (recyclerGroupDynamic == null) {
        break missingId;
      }

      // Checked last: with recycler_group_dynamic present but refreshLayout missing, the break
      // leaves id at R.id.refreshLayout and the message names it.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new IncludeMainGroupDynamicBinding((LinearLayout) rootView, ivDynamicHot, ivDynamicNew,
          container, layoutTitle, recyclerGroupDynamic, refreshLayout);
    }
    // Only reachable through a break inside the labeled block; a successful bind returns from
    // inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
