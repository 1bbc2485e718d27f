/*
 * Binds the float_player_view layout. It holds a controller LinearLayout, four ImageViews for
 * previous, play/pause, next and full screen, and the player FrameLayout. bind resolves five
 * children by id, while playerView is the root itself rather than a looked-up child, so it and
 * getRoot() refer to one object. A missing child aborts with an exception carrying the resource
 * name of the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class FloatPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout controllerView;

  @NonNull
  public final ImageView fullScreenIv;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView playPauseIv;

  /**
   * Equal to rootView; bind assigns the root here instead of searching by id.
   */
  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final ImageView prevIv;

  private FloatPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout controllerView, @NonNull ImageView fullScreenIv,
      @NonNull ImageView nextIv, @NonNull ImageView playPauseIv, @NonNull FrameLayout playerView,
      @NonNull ImageView prevIv) {
    this.rootView = rootView;
    this.controllerView = controllerView;
    this.fullScreenIv = fullScreenIv;
    this.nextIv = nextIv;
    this.playPauseIv = playPauseIv;
    this.playerView = playerView;
    this.prevIv = prevIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent supplies only layout params. The explicit addView then
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.float_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatPlayerViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The search order is controllerView, fullScreenIv, nextIv, playPauseIv, prevIv. If both
    // nextIv and prevIv are missing, the error reports nextIv.
    missingId: {
      id = R.id.controllerView;
      LinearLayout controllerView = rootView.findViewById(id);
      if (controllerView == null) {
        break missingId;
      }

      id = R.id.fullScreenIv;
      ImageView fullScreenIv = rootView.findViewById(id);
      if (fullScreenIv == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageView nextIv = rootView.findViewById(id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.playPauseIv;
      ImageView playPauseIv = rootView.findViewById(id);
      if (playPauseIv == null) {
        break missingId;
      }

      // This is a cast without a lookup. A root that is not a FrameLayout throws
      // ClassCastException here, before prevIv is checked.
      FrameLayout playerView = (FrameLayout) rootView;

      id = R.id.prevIv;
      ImageView prevIv = rootView.findViewById(id);
      if (prevIv == null) {
        break missingId;
      }

      return new FloatPlayerViewBinding((FrameLayout) rootView, controllerView, fullScreenIv,
          nextIv, playPauseIv, playerView, prevIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
