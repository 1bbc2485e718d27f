/*
 * Wraps the activity_image_display layout, whose root is a NestedScrollView, in a holder with a
 * typed ImageView and CommonTitleBar. inflate turns the resource into views and calls bind. bind
 * either finds both children or throws, so no partly filled instance is ever returned.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityImageDisplayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityImageDisplayBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgMain, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is never attached by the inflater itself. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDisplayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_main is checked before titlebar. If both are missing, only img_main is reported.
    missingId: {
      id = R.id.img_main;
      ImageView imgMain = rootView.findViewById(id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after both lookups succeed. A root of another
      // type surfaces as ClassCastException, not as the missing-ID error.
      return new ActivityImageDisplayBinding((NestedScrollView) rootView, imgMain, titlebar);
    }
    // The resource name of the missing ID, such as img_main, goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
