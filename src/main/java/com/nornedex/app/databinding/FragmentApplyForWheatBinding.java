/*
 * Binds the apply-for-wheat fragment layout under a LinearLayout root. It exposes a search
 * EditText, a search icon, a search layout, a RecyclerView, a SmartRefreshLayout and a cancel
 * text. inflate builds fragment_apply_for_wheat and passes the tree to bind, which checks six ids
 * in order and builds the holder only when all of them are present.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentApplyForWheatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchKey;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Found under R.id.recycler_apply_for_wheat, not R.id.recycler as in the other list fragment
   * bindings.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancel;

  private FragmentApplyForWheatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchKey, @NonNull ImageView searchIcon,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.searchKey = searchKey;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyForWheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyForWheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and attaching is done by addView below.
    // attachToParent set with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_apply_for_wheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyForWheatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order matters for error reporting: et_search_key is checked first, so a tree missing
      // every child reports that id.
      id = R.id.et_search_key;
      EditText searchKey = rootView.findViewById(id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_apply_for_wheat;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order: searchKey, searchIcon, searchLayout,
      // recycler, refreshLayout, cancel. The root cast throws a ClassCastException if the layout's
      // root is not a LinearLayout.
      return new FragmentApplyForWheatBinding((LinearLayout) rootView, searchKey, searchIcon,
          searchLayout, recycler, refreshLayout, cancel);
    }
    // Example: with every view present except tv_cancel, five lookups succeed before the break.
    // The message then ends with a name of the form package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
