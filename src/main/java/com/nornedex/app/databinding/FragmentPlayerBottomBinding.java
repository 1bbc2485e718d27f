/*
 * Binds the player bottom layout, a LinearLayout root, to six typed children: a blank view, a
 * title layout, a content recycler, a refresh layout, a close text and a title name view. Either
 * inflate overload inflates the layout and hands the root to bind. bind finds each child by ID in
 * order and throws on the first one absent. Callers then use the public final fields without
 * further lookups.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPlayerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind needs no cast here and any view type under R.id.blank_view is
   * accepted.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final RoundLinearLayout titleLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView closeText;

  /**
   * Cast to the app's DrawableTextView, so the view under R.id.tv_title_name must be of that type
   * or bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView titleName;

  private FragmentPlayerBottomBinding(@NonNull LinearLayout rootView, @NonNull View blankView,
      @NonNull RoundLinearLayout titleLayout, @NonNull RecyclerView contentRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView closeText,
      @NonNull DrawableTextView titleName) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.titleLayout = titleLayout;
    this.contentRecycler = contentRecycler;
    this.refreshLayout = refreshLayout;
    this.closeText = closeText;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only uses parent for layout params. The explicit
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID, and control
    // reaches the throw below.
    missingId: {
      id = R.id.blank_view;
      // No cast is applied, unlike the other lookups, because the field type is View.
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RoundLinearLayout titleLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView contentRecycler = (RecyclerView) rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = (TextView) rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      DrawableTextView titleName = (DrawableTextView) rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException after all six children were found.
      return new FragmentPlayerBottomBinding((LinearLayout) rootView, blankView, titleLayout,
          contentRecycler, refreshLayout, closeText, titleName);
    }
    // getResourceName converts the failing ID to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
