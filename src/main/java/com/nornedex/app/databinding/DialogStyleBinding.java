/*
 * Binds the dialog_style layout, whose LinearLayout root also serves as styleContainer and whose
 * one required child is a NoScrollListView. inflate hands the new root to bind, which checks only
 * that child and throws with its resource name when it is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.NoScrollListView;

public final class DialogStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout styleContainer;

  @NonNull
  public final NoScrollListView styleList;

  private DialogStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout styleContainer,
      @NonNull NoScrollListView styleList) {
    this.rootView = rootView;
    this.styleContainer = styleContainer;
    this.styleList = styleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStyleBinding bind(@NonNull View rootView) {
    // styleContainer is the root itself rather than a separate lookup, so it and getRoot() return
    // the same object. The cast fails with ClassCastException before any lookup if the root is not
    // a LinearLayout.
    LinearLayout styleContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.styleList;
      // This is the only lookup, so any NullPointerException from bind names the styleList ID.
      NoScrollListView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      return new DialogStyleBinding((LinearLayout) rootView, styleContainer, styleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
