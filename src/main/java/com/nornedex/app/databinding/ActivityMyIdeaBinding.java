/*
 * Binds the activity_my_idea layout and exposes its RecyclerView, SmartRefreshLayout and title bar
 * next to the LinearLayout root. Callers either inflate the layout or bind a tree that is already
 * inflated, then reach the views through the final fields. If the layout lacks any of the three
 * IDs, bind throws instead of returning.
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

public final class ActivityMyIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Only bind calls this, and only with three non-null views it has already found.
   */
  private ActivityMyIdeaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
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
  public static ActivityMyIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root stays detached and gets no parent LayoutParams,
    // so the caller has to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIdeaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run m_recycler, then refreshLayout, then titlebar. If two of them are missing, only
    // the first in that order is named in the exception.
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

      return new ActivityMyIdeaBinding((LinearLayout) rootView, mRecycler, refreshLayout,
          titlebar);
    }
    // id holds the ID whose lookup returned null, because each assignment comes before its
    // findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
