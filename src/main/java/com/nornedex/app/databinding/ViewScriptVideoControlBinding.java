/*
 * Binds the view_script_video_control resource, a FrameLayout root with a play icon, a bottom
 * LinearLayout, a SeekBar and two time TextViews. The inflate overloads build the tree and pass
 * its root to bind. Bind looks up the five children in order and wraps them with the root. If a
 * child is absent, binding stops with a NullPointerException naming its resource id, so a layout
 * change that drops or renames one fails at bind time rather than later.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ViewScriptVideoControlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  private ViewScriptVideoControlBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView playIcon, @NonNull LinearLayout bottomContainer,
      @NonNull SeekBar seekBar, @NonNull TextView currentTime, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.bottomContainer = bottomContainer;
    this.seekBar = seekBar;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScriptVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScriptVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout parameters. Attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_script_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScriptVideoControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first null lookup in this sequence decides which id is reported. Later views are not
      // searched.
      ImageView playIcon = rootView.findViewById(R.id.iv_play);
      if (playIcon == null) {
        id = R.id.iv_play;
        break missingId;
      }
      LinearLayout bottomContainer = rootView.findViewById(R.id.layout_bottom_container);
      if (bottomContainer == null) {
        id = R.id.layout_bottom_container;
        break missingId;
      }
      SeekBar seekBar = rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        id = R.id.seekBar;
        break missingId;
      }
      TextView currentTime = rootView.findViewById(R.id.tv_curr_time);
      if (currentTime == null) {
        id = R.id.tv_curr_time;
        break missingId;
      }
      TextView totalTime = rootView.findViewById(R.id.tv_total_time);
      if (totalTime == null) {
        id = R.id.tv_total_time;
        break missingId;
      }
      // All five lookups succeeded to reach this line. The cast to FrameLayout fails with a
      // ClassCastException for any other root type.
      return new ViewScriptVideoControlBinding((FrameLayout) rootView, playIcon, bottomContainer,
          seekBar, currentTime, totalTime);
    }
    // The id is turned into its resource name so the message shows a readable name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
