/*
 * Wraps include_square_title_recycler: a LinearLayout root with a NoConflictRecyclerView, a
 * SmartRefreshLayout, and title and "more" text views. The inflate overloads build the tree and
 * pass it to bind. bind casts the root, resolves four ids in order and throws a
 * NullPointerException naming the first missing one; otherwise the final fields expose the views.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.NoConflictRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class IncludeSquareTitleRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NoConflictRecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private IncludeSquareTitleRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NoConflictRecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSquareTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSquareTitleRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root, which bind needs; a given parent only sets layout
    // params.
    View root = inflater.inflate(R.layout.include_square_title_recycler, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSquareTitleRecyclerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root of another type throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.recycler;
      NoConflictRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Lookups span the whole subtree, so how recycler and refreshLayout are nested does not
      // matter here; only their presence is checked.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeSquareTitleRecyclerBinding((LinearLayout) rootView, container, recycler,
          refreshLayout, tvMore, tvTitle);
    }
    // For example, with recycler and refreshLayout found but tv_more missing, id is R.id.tv_more
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
