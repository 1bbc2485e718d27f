/*
 * Binds the item_style layout, a LinearLayout root holding a LabelsView and a TextView, to typed
 * fields. inflate creates the view tree and passes its root to bind. bind looks up both children
 * by ID and fails with the name of the first one missing, so every instance has both fields set.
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
import com.nornedex.app.view.LabelsView;

public final class ItemStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView styleGroup;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and only after both lookups return non-null views.
   */
  private ItemStyleBinding(@NonNull LinearLayout rootView, @NonNull LabelsView styleGroup,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.styleGroup = styleGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    // style_group is checked before title. If both are absent, the exception names style_group.
    missingId: {
      id = R.id.style_group;
      LabelsView styleGroup = rootView.findViewById(id);
      if (styleGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, checked only here by the cast, after both lookups have
      // succeeded.
      return new ItemStyleBinding((LinearLayout) rootView, styleGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
