/*
 * Wraps a footer row in a typed holder: inflate builds the tree and passes its LinearLayout root
 * to bind, which requires an arrow image and a count text view and throws a NullPointerException
 * naming whichever is absent first.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ItemCommentFootLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvMoreCount;

  private ItemCommentFootLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreArrow, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvMoreCount) {
    this.rootView = rootView;
    this.ivMoreArrow = ivMoreArrow;
    this.contentLayout = contentLayout;
    this.tvMoreCount = tvMoreCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentFootLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentFootLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the footer's own root; when attachToParent is true the view is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_foot_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentFootLoadMoreBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = rootView.findViewById(id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a child, so it is the same object getRoot() returns;
      // the cast throws ClassCastException for any other root type, and only after iv_more_arrow
      // is found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_more_count;
      TextView tvMoreCount = rootView.findViewById(id);
      if (tvMoreCount == null) {
        break missingId;
      }

      return new ItemCommentFootLoadMoreBinding((LinearLayout) rootView, ivMoreArrow, contentLayout,
          tvMoreCount);
    }
    // If both children are absent, the message names iv_more_arrow, since that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
