/*
 * Binds the item_search layout. inflate loads it, and bind requires the index and label text views
 * by ID before constructing the instance. The root is exposed twice, through getRoot and through
 * container, and both are the same LinearLayout.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView label;

  private ItemSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView index, @NonNull TextView label) {
    this.rootView = rootView;
    this.container = container;
    this.index = index;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching lets the inflated root itself be returned; parent, when given, supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    // Needs a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another class fails before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ItemSearchBinding((LinearLayout) rootView, container, index, label);
    }
    // id names index or label, whichever lookup found nothing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
