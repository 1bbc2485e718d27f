/*
 * Binds the fragment_list layout to its header, RecyclerView, SmartRefreshLayout and blank view,
 * plus the root itself exposed again as mainLayout. inflate builds the tree and passes it to bind.
 * bind checks four ids in order and throws a NullPointerException naming the first one missing.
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

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  /**
   * The same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBlank;

  private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull LinearLayout mainLayout, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.header = header;
    this.mainLayout = mainLayout;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, so no id check applies. This
      // assumes the layout's top element is a LinearLayout; otherwise ClassCastException is thrown
      // here, before the remaining lookups.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      id = R.id.view_blank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // rootView and mainLayout are passed as the same object.
      return new FragmentListBinding((LinearLayout) rootView, header, mainLayout, mRecycler,
          refreshLayout, viewBlank);
    }
    // For example, with view_blank absent, the last assignment left id at R.id.view_blank, which
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
