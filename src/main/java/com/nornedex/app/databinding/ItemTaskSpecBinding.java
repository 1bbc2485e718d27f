/*
 * Binds the item_task_spec layout, whose root doubles as the container field, together with a
 * check image and a title text. Views come from either inflate overload or from bind directly, and
 * bind throws if iv_check or tv_title is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

/**
 * A view binding class for the item layout file <code>layout/item_task_spec.xml</code>.
 */
@SuppressWarnings({"all", "warnings"})
public final class ItemTaskSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // Same object as rootView: bind assigns the cast root here instead of looking it up by id.
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  private ItemTaskSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivCheck, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_spec, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSpecBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both child views exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, since the cast above already succeeded.
      return new ItemTaskSpecBinding((ConstraintLayout) rootView, container, ivCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
