/*
 * Binds the view_list_empty layout, a LinearLayout root holding an ImageView and a TextView, to
 * typed fields. inflate builds the tree and bind finds empty_image and then empty_tips. It returns
 * the binding when both exist and otherwise throws with the resource name of the first missing
 * one.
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

public final class ViewListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTips;

  private ViewListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptyTips) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyTips = emptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; only a true attachToParent adds it to parent, which then has to be
    // non-null.
    View root = inflater.inflate(R.layout.view_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListEmptyBinding bind(@NonNull View rootView) {
    // Stays at the ID being searched, so a missing empty_tips after a found empty_image yields a
    // message naming empty_tips.
    int id;
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = rootView.findViewById(id);
      if (emptyTips == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // LinearLayout.
      return new ViewListEmptyBinding((LinearLayout) rootView, emptyImage, emptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
