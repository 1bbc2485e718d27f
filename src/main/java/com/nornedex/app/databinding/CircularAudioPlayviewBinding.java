/*
 * References the views of the circular_audio_playview layout: a SpinKitView, two ImageViews and a
 * LinearLayout inside a RelativeLayout root. inflate builds the layout, and bind resolves the four
 * IDs in sequence, producing a binding only when each is present and otherwise throwing with the
 * missing ID's resource name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class CircularAudioPlayviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final LinearLayout userArea;

  /**
   * The two ImageView parameters are adjacent, so pauseBtn and playBtn would swap silently if bind
   * passed them in the other order.
   */
  private CircularAudioPlayviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView loading, @NonNull ImageView pauseBtn, @NonNull ImageView playBtn,
      @NonNull LinearLayout userArea) {
    this.rootView = rootView;
    this.loading = loading;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.userArea = userArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularAudioPlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularAudioPlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes LayoutParams here; the view joins it through
    // addView below.
    View root = inflater.inflate(R.layout.circular_audio_playview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularAudioPlayviewBinding bind(@NonNull View rootView) {
    int id;
    // If loading and pause_btn resolve but play_btn does not, the break leaves id at R.id.play_btn
    // and user_area is never looked up.
    missingId: {
      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      ImageView pauseBtn = rootView.findViewById(id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.user_area;
      LinearLayout userArea = rootView.findViewById(id);
      if (userArea == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching the declared type of the rootView field.
      return new CircularAudioPlayviewBinding((RelativeLayout) rootView, loading, pauseBtn, playBtn,
          userArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
