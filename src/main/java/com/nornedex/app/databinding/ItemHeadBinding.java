/*
 * Wraps the item_head layout, whose root is itself the only bound view, an ImageView. inflate
 * builds it and bind casts the root, so there are no child lookups and imgHead and getRoot return
 * the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

import java.util.Objects;

public final class ItemHeadBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgHead;

  private ItemHeadBinding(@NonNull ImageView rootView, @NonNull ImageView imgHead) {
    this.rootView = rootView;
    this.imgHead = imgHead;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws NullPointerException with message rootView, and a root that is not an
   * ImageView throws ClassCastException; no ID lookup is made.
   */
  @NonNull
  public static ItemHeadBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    ImageView imgHead = (ImageView) rootView;

    // Both arguments are the same instance.
    return new ItemHeadBinding((ImageView) rootView, imgHead);
  }
}
