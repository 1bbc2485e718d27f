/*
 * Binds tag_feedback_type_view, whose root is the only bound view, a BLTextView. bind does no id
 * lookup: it checks the argument for null and casts it, so root and typeView are the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;

import java.util.Objects;

public final class TagFeedbackTypeViewBinding implements ViewBinding {
  @NonNull
  private final BLTextView root;

  @NonNull
  public final BLTextView typeView;

  private TagFeedbackTypeViewBinding(@NonNull BLTextView root, @NonNull BLTextView typeView) {
    this.root = root;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return root;
  }

  @NonNull
  public static TagFeedbackTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagFeedbackTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching, parent only gets the root here through addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tag_feedback_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagFeedbackTypeViewBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before the cast.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any class other than BLTextView throws ClassCastException here. No id is checked.
    BLTextView typeView = (BLTextView) rootView;

    return new TagFeedbackTypeViewBinding((BLTextView) rootView, typeView);
  }
}
