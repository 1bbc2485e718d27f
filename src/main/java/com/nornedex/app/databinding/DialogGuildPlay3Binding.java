/*
 * Binds the dialog_guild_play3 layout, a RelativeLayout root with four required children. The
 * inflate overloads build the view tree and hand its root to bind, which looks up each child by id
 * in order and throws with the name of the first missing id. The resulting object keeps the root
 * for getRoot and the children in final public fields.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

public final class DialogGuildPlay3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final ImageView moreOperationIv;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Typed as plain View, so the view with id view_1 may be any widget class and its lookup can
   * never fail a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so only bind creates instances, and only after all four lookups succeed.
   */
  private DialogGuildPlay3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHand,
      @NonNull ImageView moreOperationIv, @NonNull RoundTextView tvNext, @NonNull View view1) {
    this.rootView = rootView;
    this.imgHand = imgHand;
    this.moreOperationIv = moreOperationIv;
    this.tvNext = tvNext;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuildPlay3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   * The parent is otherwise used only to build the root's layout params.
   */
  @NonNull
  public static DialogGuildPlay3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guild_play3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order img_hand, more_operation_iv, tv_next, view_1. Whichever is missing
   * first is the id named in the exception.
   */
  @NonNull
  public static DialogGuildPlay3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = (ImageView) rootView.findViewById(id);
      if (imgHand == null) {
        break missingId;
      }

      id = R.id.more_operation_iv;
      ImageView moreOperationIv = (ImageView) rootView.findViewById(id);
      if (moreOperationIv == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = (RoundTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root is not a RelativeLayout. This
      // happens only after all four children were found.
      return new DialogGuildPlay3Binding((RelativeLayout) rootView, imgHand, moreOperationIv,
          tvNext, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
