/*
 * Binds the item_style_login layout: a LinearLayout root holding a LabelsView and a title
 * TextView. Callers either inflate a fresh copy or bind an existing view. Either way, bind
 * resolves both children in field order and throws before construction if one is absent.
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

public final class ItemStyleLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView styleGroup;

  @NonNull
  public final TextView title;

  private ItemStyleLoginBinding(@NonNull LinearLayout rootView, @NonNull LabelsView styleGroup,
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
  public static ItemStyleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStyleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_style_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStyleLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.style_group;
      LabelsView styleGroup = rootView.findViewById(id);
      if (styleGroup == null) {
        break missingId;
      }

      // The generic ID title is searched only inside rootView, so a view with the same ID
      // elsewhere on the screen is not picked up.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemStyleLoginBinding((LinearLayout) rootView, styleGroup, title);
    }
    // getResourceName yields "package:id/name", for example "com.nornedex.app:id/style_group".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
