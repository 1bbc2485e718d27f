/*
 * Gives typed access to the item_user_select_head layout, whose whole tree is one ImageView. bind
 * does no child lookups and wraps that single view as both the root and headImage. inflate builds
 * the view, optionally adds it to the parent, and then binds it.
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

public final class ItemUserSelectHeadBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView instance as the private root field.
   */
  @NonNull
  public final ImageView headImage;

  private ItemUserSelectHeadBinding(@NonNull ImageView rootView, @NonNull ImageView headImage) {
    this.rootView = rootView;
    this.headImage = headImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_select_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSelectHeadBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView.
    ImageView headImage = (ImageView) rootView;

    return new ItemUserSelectHeadBinding((ImageView) rootView, headImage);
  }
}
