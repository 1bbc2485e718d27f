/*
 * Binds the activity_resing_review layout and exposes its footer, lyric view, audio player, two
 * buttons and title bar as final fields. inflate builds the view tree and delegates to bind. bind
 * looks up each child by ID and fails fast if any one is absent. The binding keeps the root it was
 * given, and getRoot hands that root back for use as the content view or as a child of a parent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.widget.LyricView;
import com.ornach.nobobutton.NoboButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityResingReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LyricView lyricShow;

  @NonNull
  public final AudioPlayerView player;

  @NonNull
  public final NoboButton retryButton;

  @NonNull
  public final NoboButton saveButton;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private ActivityResingReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout footer, @NonNull LyricView lyricShow, @NonNull AudioPlayerView player,
      @NonNull NoboButton retryButton, @NonNull NoboButton saveButton,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.footer = footer;
    this.lyricShow = lyricShow;
    this.player = player;
    this.retryButton = retryButton;
    this.saveButton = saveButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters. Attaching is deferred to the explicit
    // addView so that it happens only when asked for.
    View root = inflater.inflate(R.layout.activity_resing_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResingReviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit. Any null lookup jumps straight to the exception
    // code after the block, with id naming the view that failed.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = (LinearLayout) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.lyricShow;
      LyricView lyricShow = (LyricView) rootView.findViewById(id);
      if (lyricShow == null) {
        break missingId;
      }

      id = R.id.player;
      // player is cast to AudioPlayerView. If the layout gives this ID to a different view type,
      // the cast throws ClassCastException rather than returning null.
      AudioPlayerView player = (AudioPlayerView) rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.retry_button;
      NoboButton retryButton = (NoboButton) rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      NoboButton saveButton = (NoboButton) rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is cast to ConstraintLayout
      // to match the declared return type of getRoot.
      return new ActivityResingReviewBinding((ConstraintLayout) rootView, footer, lyricShow, player,
          retryButton, saveButton, titleBar);
    }
    // Reports the resource name of the first missing ID in lookup order. If both footer and player
    // were absent, only footer would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
