/*
 * Gives typed access to the views of the item_quality_select layout. Both inflate overloads end in
 * bind. bind finds each child by id and either builds the holder or throws an exception that names
 * the first view it could not find. getRoot() and container return the same ConstraintLayout
 * object.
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

public final class ItemQualitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  private ItemQualitySelectBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemQualitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the parent's layout params still apply to the
    // root and the explicit addView below decides whether to attach it. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_quality_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualitySelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQualitySelectBinding((ConstraintLayout) rootView, container, ivCheck,
          tvTitle);
    }
    // This line runs only after a break. For example, if iv_check is present but tv_title is
    // absent, id still holds R.id.tv_title, and the message ends with that resource's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
