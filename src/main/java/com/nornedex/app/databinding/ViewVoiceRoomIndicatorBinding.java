/*
 * Binds the voice room indicator: a RelativeLayout root, also exposed as indicatorView, containing
 * a BLTextView name label. inflate creates the tree and bind casts the root, looks up tv_name and
 * throws a NullPointerException with that id's name if it is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;

public final class ViewVoiceRoomIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned from the cast root rather than by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout indicatorView;

  @NonNull
  public final BLTextView nameText;

  private ViewVoiceRoomIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout indicatorView, @NonNull BLTextView nameText) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceRoomIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceRoomIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root the parent's layout params; attaching is the manual addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voice_room_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceRoomIndicatorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before tv_name is ever searched for.
      RelativeLayout indicatorView = (RelativeLayout) rootView;

      // tv_name is the only id looked up, so it is the only name the error message can carry.
      id = R.id.tv_name;
      BLTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ViewVoiceRoomIndicatorBinding((RelativeLayout) rootView, indicatorView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
