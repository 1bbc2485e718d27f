/*
 * Holds typed references to the RelativeLayout root of R.layout.view_audio_player_small and its
 * five required children, so callers need no repeated findViewById calls. Both inflate overloads
 * end in bind, which looks up each child by id in a fixed order and either builds the holder or
 * throws. The fields are final and set once in the private constructor, so a binding always
 * describes one inflated tree.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayingIcon;
import com.github.ybq.android.spinkit.SpinKitView;
import com.noober.background.view.BLLinearLayout;

public final class ViewAudioPlayerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final BLLinearLayout layoutUserArea;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AudioPlayingIcon wave;

  private ViewAudioPlayerSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull BLLinearLayout layoutUserArea,
      @NonNull SpinKitView loading, @NonNull TextView tvDuration,
      @NonNull AudioPlayingIcon wave) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.layoutUserArea = layoutUserArea;
    this.loading = loading;
    this.tvDuration = tvDuration;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout attributes have no parent to
    // resolve against; use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_audio_player_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported after the block.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_user_area;
      BLLinearLayout layoutUserArea = rootView.findViewById(id);
      if (layoutUserArea == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinKitView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.wave;
      AudioPlayingIcon wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewAudioPlayerSmallBinding((RelativeLayout) rootView, ivPlay, layoutUserArea,
          loading, tvDuration, wave);
    }
    // id still holds the last id tried, so if iv_play and layout_user_area are found but loading
    // is not, the message names loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
