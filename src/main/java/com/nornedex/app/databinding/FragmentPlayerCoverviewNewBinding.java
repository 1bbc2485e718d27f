/*
 * Binds the new player cover-view layout, a LinearLayout root, to nine typed children. These
 * include a circle seek bar, cover image and layout, duration and progress texts, a lyric view,
 * intro and title texts, and a progress layout. bind resolves the nine IDs in a fixed order, and
 * any absent ID aborts with a NullPointerException naming it. The inflate overloads inflate the
 * layout and delegate to bind, so the same checks apply however the binding is created. Afterward
 * callers use the public final fields directly.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.MyCircleSeekBarView;
import com.nornedex.app.widget.lyric.LyricView;

public final class FragmentPlayerCoverviewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.circle_seek and cast to the app's MyCircleSeekBarView; a different view type
   * there fails the cast.
   */
  @NonNull
  public final MyCircleSeekBarView circleSeekBar;

  /**
   * Here R.id.cover_image is a plain ImageView. The play-control menu casts the same ID to
   * RoundImageView, which works only because each bind searches its own root.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout coverLayout;

  /**
   * Found under R.id.durationTv.
   */
  @NonNull
  public final TextView durationText;

  /**
   * Found under R.id.lyricShow and cast to LyricView.
   */
  @NonNull
  public final LyricView lyricView;

  /**
   * Found under R.id.music_intro_tv.
   */
  @NonNull
  public final TextView introText;

  /**
   * Found under R.id.music_title_tv.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.play_progress_layout; it is a LinearLayout like the root but a separate child
   * view.
   */
  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Found under R.id.progressTv.
   */
  @NonNull
  public final TextView progressText;

  private FragmentPlayerCoverviewNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleSeekBarView circleSeekBar, @NonNull ImageView coverImage,
      @NonNull FrameLayout coverLayout, @NonNull TextView durationText,
      @NonNull LyricView lyricView, @NonNull TextView introText, @NonNull TextView titleText,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.circleSeekBar = circleSeekBar;
    this.coverImage = coverImage;
    this.coverLayout = coverLayout;
    this.durationText = durationText;
    this.lyricView = lyricView;
    this.introText = introText;
    this.titleText = titleText;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerCoverviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerCoverviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from it; attaching
    // happens separately and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_player_coverview_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerCoverviewNewBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in sequence here. The first null breaks out with id still naming it, so
    // later IDs are not checked.
    missingId: {
      id = R.id.circle_seek;
      MyCircleSeekBarView circleSeekBar = (MyCircleSeekBarView) rootView.findViewById(id);
      if (circleSeekBar == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      FrameLayout coverLayout = (FrameLayout) rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.lyricShow;
      LyricView lyricView = (LyricView) rootView.findViewById(id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.music_intro_tv;
      TextView introText = (TextView) rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.music_title_tv;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.play_progress_layout;
      LinearLayout progressLayout = (LinearLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed, and the cast of the root to LinearLayout must
      // also hold or ClassCastException is thrown.
      return new FragmentPlayerCoverviewNewBinding((LinearLayout) rootView, circleSeekBar,
          coverImage, coverLayout, durationText, lyricView, introText, titleText, progressLayout,
          progressText);
    }
    // getResourceName renders the failing ID as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
