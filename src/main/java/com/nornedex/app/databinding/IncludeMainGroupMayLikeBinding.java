/*
 * Wraps include_main_group_may_like: a LinearLayout root with a join button, an included search
 * layout, a search row, a NoConflictRecyclerView and three text views. The inflate overloads build
 * the tree and hand it to bind. bind resolves seven ids in order, turns the included one into a
 * nested ViewSearchLayoutBinding, and throws a NullPointerException naming the first missing id.
 * The result is a fixed set of typed view references.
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
import com.noober.background.view.BLButton;

public final class IncludeMainGroupMayLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnOneKeyJoin;

  /**
   * A nested binding for the included search view rather than a plain view; its own fields give
   * access to the views inside it.
   */
  @NonNull
  public final ViewSearchLayoutBinding searchLayout;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final NoConflictRecyclerView recyclerMayLikeGroup;

  @NonNull
  public final TextView tvAllGroup;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMayLikeTitle;

  private IncludeMainGroupMayLikeBinding(@NonNull LinearLayout rootView,
      @NonNull BLButton btnOneKeyJoin, @NonNull ViewSearchLayoutBinding searchLayout,
      @NonNull LinearLayout container, @NonNull LinearLayout layoutSearch,
      @NonNull NoConflictRecyclerView recyclerMayLikeGroup, @NonNull TextView tvAllGroup,
      @NonNull TextView tvClose, @NonNull TextView tvMayLikeTitle) {
    this.rootView = rootView;
    this.btnOneKeyJoin = btnOneKeyJoin;
    this.searchLayout = searchLayout;
    this.container = container;
    this.layoutSearch = layoutSearch;
    this.recyclerMayLikeGroup = recyclerMayLikeGroup;
    this.tvAllGroup = tvAllGroup;
    this.tvClose = tvClose;
    this.tvMayLikeTitle = tvMayLikeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainGroupMayLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainGroupMayLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root for bind; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_main_group_may_like, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainGroupMayLikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_one_key_join;
      BLButton btnOneKeyJoin = rootView.findViewById(id);
      if (btnOneKeyJoin == null) {
        break missingId;
      }

      id = R.id.include_search;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind.
      View includeSearch = rootView.findViewById(id);
      if (includeSearch == null) {
        break missingId;
      }
      // No catch surrounds this, so any exception from the nested bind propagates unchanged
      // instead of becoming this method's missing-view message.
      ViewSearchLayoutBinding searchLayout = ViewSearchLayoutBinding.bind(includeSearch);

      // Throws ClassCastException if the root isn't a LinearLayout, and only after the button and
      // search include were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.recycler_may_like_group;
      NoConflictRecyclerView recyclerMayLikeGroup = rootView.findViewById(id);
      if (recyclerMayLikeGroup == null) {
        break missingId;
      }

      id = R.id.tv_all_group;
      TextView tvAllGroup = rootView.findViewById(id);
      if (tvAllGroup == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Checked last: if every earlier view exists but tv_may_like_title does not, id is
      // R.id.tv_may_like_title when the break runs, and the message names it.
      id = R.id.tv_may_like_title;
      TextView tvMayLikeTitle = rootView.findViewById(id);
      if (tvMayLikeTitle == null) {
        break missingId;
      }

      return new IncludeMainGroupMayLikeBinding((LinearLayout) rootView, btnOneKeyJoin,
          searchLayout, container, layoutSearch, recyclerMayLikeGroup, tvAllGroup, tvClose,
          tvMayLikeTitle);
    }
    // Reached only through a break; a missing include_search is reported here just like any other
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
