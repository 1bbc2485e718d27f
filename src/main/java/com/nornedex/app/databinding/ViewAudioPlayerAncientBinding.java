/*
 * Binds the view_audio_player_ancient layout, rooted in a RelativeLayout, to fifteen typed fields:
 * four ImageViews, three TextViews, two RelativeLayouts, two SpinKitViews, a SeekBar, a
 * LinearLayout, a VoisePlayingIcon and a plain View. inflate builds the tree and hands it to bind.
 * bind resolves each child by ID in a fixed order and either constructs the binding or throws on
 * the first absent ID. Nothing is cached or shared between instances, and each call to bind does a
 * fresh set of lookups.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.VoisePlayingIcon;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Every public field is final and non-null once an instance exists, because the private
 * constructor is reached only after bind has found each view.
 */
public final class ViewAudioPlayerAncientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutPlay;

  @NonNull
  public final RelativeLayout layoutPlayOpera;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final ImageView pauseBtn;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final SpinKitView skvLoading;

  @NonNull
  public final LinearLayout userArea;

  /**
   * Declared as plain View, so the lookup for v1 accepts any widget type carrying that ID.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final VoisePlayingIcon wave;

  private ViewAudioPlayerAncientBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
      @NonNull TextView durationTv, @NonNull ImageView ivPause, @NonNull ImageView ivPlay,
      @NonNull RelativeLayout layoutPlay, @NonNull RelativeLayout layoutPlayOpera,
      @NonNull SpinKitView loading, @NonNull ImageView pauseBtn, @NonNull ImageView playBtn,
      @NonNull SeekBar progressSb, @NonNull TextView progressTv, @NonNull SpinKitView skvLoading,
      @NonNull LinearLayout userArea, @NonNull View v1, @NonNull VoisePlayingIcon wave) {
    this.rootView = rootView;
    this.duration = duration;
    this.durationTv = durationTv;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.layoutPlay = layoutPlay;
    this.layoutPlayOpera = layoutPlayOpera;
    this.loading = loading;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.skvLoading = skvLoading;
    this.userArea = userArea;
    this.v1 = v1;
    this.wave = wave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayerAncientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayerAncientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the root's layout parameters come from parent without
    // adding it yet. A caller that passes true must also pass a non-null parent, which the next
    // lines add to.
    View root = inflater.inflate(R.layout.view_audio_player_ancient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayerAncientBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; when a break leaves the block it identifies the
    // missing view.
    int id;
    // Each null result breaks out to the throw after the block, so construction happens only when
    // all fifteen lookups succeed. With the order below, a layout lacking progressSb but holding
    // everything before it reports progressSb.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_play;
      RelativeLayout layoutPlay = rootView.findViewById(id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_play_opera;
      RelativeLayout layoutPlayOpera = rootView.findViewById(id);
      if (layoutPlayOpera == null) {
        break missingId;
      }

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

      id = R.id.progressSb;
      SeekBar progressSb = rootView.findViewById(id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.skv_loading;
      SpinKitView skvLoading = rootView.findViewById(id);
      if (skvLoading == null) {
        break missingId;
      }

      id = R.id.user_area;
      LinearLayout userArea = rootView.findViewById(id);
      if (userArea == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.wave;
      // The local's type drives findViewById's generic cast, so a view with this ID that is not a
      // VoisePlayingIcon throws ClassCastException instead of the missing-ID message.
      VoisePlayingIcon wave = rootView.findViewById(id);
      if (wave == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to RelativeLayout, which throws if the
      // inflated root is some other type.
      return new ViewAudioPlayerAncientBinding((RelativeLayout) rootView, duration, durationTv,
          ivPause, ivPlay, layoutPlay, layoutPlayOpera, loading, pauseBtn, playBtn, progressSb,
          progressTv, skvLoading, userArea, v1, wave);
    }
    // getResourceName gives the package-qualified name, such as com.nornedex.app:id/wave, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
