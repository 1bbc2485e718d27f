/*
 * Wraps include_script_video_player: a FrameLayout root with a VideoView and a
 * ScriptVideoPrepareView. inflate builds the tree and calls bind. bind finds both views by id in
 * order and throws a NullPointerException naming the first absent one; otherwise it casts the root
 * and returns the instance.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.ScriptVideoPrepareView;

import xyz.doikki.videoplayer.player.VideoView;

public final class IncludeScriptVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView exoPlayer;

  @NonNull
  public final ScriptVideoPrepareView viewVideoPrepare;

  private IncludeScriptVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView exoPlayer, @NonNull ScriptVideoPrepareView viewVideoPrepare) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.viewVideoPrepare = viewVideoPrepare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScriptVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScriptVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.include_script_video_player, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScriptVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.exo_player;
      VideoView exoPlayer = rootView.findViewById(id);
      if (exoPlayer == null) {
        break missingId;
      }

      // Checked second, so if exo_player is also missing, the message names exo_player instead.
      id = R.id.view_video_prepare;
      ScriptVideoPrepareView viewVideoPrepare = rootView.findViewById(id);
      if (viewVideoPrepare == null) {
        break missingId;
      }

      // The root cast runs only after both views were found; a root that is not a FrameLayout
      // gives ClassCastException here.
      return new IncludeScriptVideoPlayerBinding((FrameLayout) rootView, exoPlayer,
          viewVideoPrepare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
