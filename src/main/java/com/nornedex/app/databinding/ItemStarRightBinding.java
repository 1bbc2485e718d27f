/*
 * Exposes the item_star_right layout as a count TextView and a RatingLinearLayout under a
 * LinearLayout root. The three-argument inflate is the common path: it inflates, optionally
 * attaches, and passes the root to bind. bind looks both children up by ID and builds the instance
 * only when neither is missing.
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

public final class ItemStarRightBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightCiCount;

  @NonNull
  public final RatingLinearLayout rightRlCi;

  private ItemStarRightBinding(@NonNull LinearLayout rootView, @NonNull TextView rightCiCount,
      @NonNull RatingLinearLayout rightRlCi) {
    this.rootView = rootView;
    this.rightCiCount = rightCiCount;
    this.rightRlCi = rightRlCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the item's own root rather than the parent,
    // and bind always gets the view it casts. Attaching happens in the next step, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_star_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarRightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.right_ci_count;
      TextView rightCiCount = rootView.findViewById(id);
      if (rightCiCount == null) {
        break missingId;
      }

      id = R.id.right_rl_ci;
      RatingLinearLayout rightRlCi = rootView.findViewById(id);
      if (rightRlCi == null) {
        break missingId;
      }

      return new ItemStarRightBinding((LinearLayout) rootView, rightCiCount, rightRlCi);
    }
    // getResourceName yields "package:id/name", for example "com.nornedex.app:id/right_ci_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
