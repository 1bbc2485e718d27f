/*
 * Binds the item_voice_column layout, whose LinearLayout root has no child views exposed, so the
 * binding holds only the root.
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

public final class ItemVoiceColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemVoiceColumnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the new root, not the parent,
    // reaches bind.
    View root = inflater.inflate(R.layout.item_voice_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceColumnBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, this explicit check is the only null guard. A non-null root that
    // is not a LinearLayout throws ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemVoiceColumnBinding((LinearLayout) rootView);
  }
}
