/*
 * Gives typed access to the item_star_left layout: a count TextView and a RatingLinearLayout, both
 * under a LinearLayout root. Inflation always ends in bind, which must find both children by ID
 * before the private constructor stores them, so a built instance never holds a null view.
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
import com.nornedex.app.view.RatingLinearLayout;

public final class ItemStarLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftCiCount;

  @NonNull
  public final RatingLinearLayout leftRlCi;

  private ItemStarLeftBinding(@NonNull LinearLayout rootView, @NonNull TextView leftCiCount,
      @NonNull RatingLinearLayout leftRlCi) {
    this.rootView = rootView;
    this.leftCiCount = leftCiCount;
    this.leftRlCi = leftRlCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached; the caller adds it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarLeftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.left_ci_count;
      TextView leftCiCount = rootView.findViewById(id);
      if (leftCiCount == null) {
        break missingId;
      }

      id = R.id.left_rl_ci;
      RatingLinearLayout leftRlCi = rootView.findViewById(id);
      if (leftRlCi == null) {
        break missingId;
      }

      // bind expects the layout's own root, not an ancestor or a child, and another view type
      // fails here with ClassCastException.
      return new ItemStarLeftBinding((LinearLayout) rootView, leftCiCount, leftRlCi);
    }
    // getResourceName yields "package:id/name", for example "com.nornedex.app:id/left_rl_ci".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
