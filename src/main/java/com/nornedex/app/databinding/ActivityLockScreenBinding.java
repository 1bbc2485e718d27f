/*
 * Binds the lock screen layout, a ConstraintLayout root with twelve required child views, to typed
 * fields. The inflate overloads build the tree from R.layout.activity_lock_screen and hand its
 * root to bind. bind finds each child by id in a fixed order and passes them with the root to the
 * private constructor. A missing id stops the lookups and throws an exception naming it, so a
 * returned binding holds no null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.lyric.LyricView;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the app's LyricView, so the element with id lyricView must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LyricView lyricView;

  @NonNull
  public final ImageView nextIv;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final ImageView playerBackgroundIv;

  @NonNull
  public final ImageView prevIv;

  @NonNull
  public final TextView singerTv;

  @NonNull
  public final TextView slideTv;

  @NonNull
  public final TextView songNameTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Only bind calls this. Four parameters are ImageView and five are TextView, so a swap among
   * them in bind's call compiles yet binds the wrong views; keep that call in this order.
   */
  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView dateTv, @NonNull LinearLayout linearLayout,
      @NonNull LyricView lyricView, @NonNull ImageView nextIv, @NonNull ImageView playPauseIv,
      @NonNull ImageView playerBackgroundIv, @NonNull ImageView prevIv,
      @NonNull TextView singerTv, @NonNull TextView slideTv, @NonNull TextView songNameTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dateTv = dateTv;
    this.linearLayout = linearLayout;
    this.lyricView = lyricView;
    this.nextIv = nextIv;
    this.playPauseIv = playPauseIv;
    this.playerBackgroundIv = playerBackgroundIv;
    this.prevIv = prevIv;
    this.singerTv = singerTv;
    this.slideTv = slideTv;
    this.songNameTv = songNameTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout params apply, while false keeps the returned view as the
    // layout root that bind needs. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives all twelve checks one throw; only the path past the last check
    // reaches the return.
    missingId: {
      // Order matters for reporting: if bottom and timeTv are both missing, the message names
      // bottom, the first one tried.
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lyricView;
      LyricView lyricView = rootView.findViewById(id);
      if (lyricView == null) {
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

      id = R.id.playerBackgroundIv;
      ImageView playerBackgroundIv = rootView.findViewById(id);
      if (playerBackgroundIv == null) {
        break missingId;
      }

      id = R.id.prevIv;
      ImageView prevIv = rootView.findViewById(id);
      if (prevIv == null) {
        break missingId;
      }

      id = R.id.singerTv;
      TextView singerTv = rootView.findViewById(id);
      if (singerTv == null) {
        break missingId;
      }

      id = R.id.slideTv;
      TextView slideTv = rootView.findViewById(id);
      if (slideTv == null) {
        break missingId;
      }

      id = R.id.songNameTv;
      TextView songNameTv = rootView.findViewById(id);
      if (songNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLockScreenBinding((ConstraintLayout) rootView, bottom, dateTv,
          linearLayout, lyricView, nextIv, playPauseIv, playerBackgroundIv, prevIv, singerTv,
          slideTv, songNameTv, timeTv);
    }
    // The message carries the resource name, e.g. ending in id/slideTv, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
