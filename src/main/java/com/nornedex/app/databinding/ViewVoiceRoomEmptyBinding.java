/*
 * Binds the voice room empty state: a LinearLayout root holding an icon and a copy TextView, with
 * the root also exposed as emptyLayout. inflate passes the new tree to bind, which finds iv_empty,
 * casts the root, then finds tv_empty_copy_write, and throws a NullPointerException naming the
 * first id with no view.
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

public final class ViewVoiceRoomEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * Not looked up by id: bind takes it from the cast root, so emptyLayout and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyCopyText;

  private ViewVoiceRoomEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyCopyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.emptyCopyText = emptyCopyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRoomEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceRoomEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding to it is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_voice_room_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceRoomEmptyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyIcon = rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-LinearLayout root throws
      // ClassCastException after iv_empty is found but before the copy text is checked.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // If this id is missing, id has just been set to it, so the message names
      // tv_empty_copy_write.
      id = R.id.tv_empty_copy_write;
      TextView emptyCopyText = rootView.findViewById(id);
      if (emptyCopyText == null) {
        break missingId;
      }

      return new ViewVoiceRoomEmptyBinding((LinearLayout) rootView, emptyIcon, emptyLayout,
          emptyCopyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
