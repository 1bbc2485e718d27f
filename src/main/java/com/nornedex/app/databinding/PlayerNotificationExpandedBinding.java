/*
 * Binds the player_notification_expanded tree to final fields. The RelativeLayout root is exposed
 * through getRoot and again as notificationContainer. Alongside it sit ten descendants: a
 * RelativeLayout named notificationControls, two TextViews, one ImageView and five ImageButtons.
 * inflate creates the tree and hands the root to bind, which alone calls the private constructor.
 * bind searches nine IDs in a fixed order and stops at the first one absent. A caller therefore
 * gets either a binding with every field set or a NullPointerException whose message names the
 * absent resource.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class PlayerNotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationArtist;

  /**
   * The root itself, cast in bind rather than searched, so it cannot be missing. It is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout notificationContainer;

  /**
   * A child container found by ID. Its own children are still searched from the root, so bind does
   * not depend on their nesting.
   */
  @NonNull
  public final RelativeLayout notificationControls;

  @NonNull
  public final ImageView notificationCover;

  @NonNull
  public final ImageButton notificationFForward;

  /**
   * Like the other ImageButton fields, this depends on a cast in bind. A view with this ID but a
   * different type throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ImageButton notificationFRewind;

  @NonNull
  public final ImageButton notificationPlayPause;

  @NonNull
  public final ImageButton notificationRepeat;

  @NonNull
  public final TextView notificationSongName;

  @NonNull
  public final ImageButton notificationStop;

  private PlayerNotificationExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationArtist, @NonNull RelativeLayout notificationContainer,
      @NonNull RelativeLayout notificationControls, @NonNull ImageView notificationCover,
      @NonNull ImageButton notificationFForward, @NonNull ImageButton notificationFRewind,
      @NonNull ImageButton notificationPlayPause, @NonNull ImageButton notificationRepeat,
      @NonNull TextView notificationSongName, @NonNull ImageButton notificationStop) {
    this.rootView = rootView;
    this.notificationArtist = notificationArtist;
    this.notificationContainer = notificationContainer;
    this.notificationControls = notificationControls;
    this.notificationCover = notificationCover;
    this.notificationFForward = notificationFForward;
    this.notificationFRewind = notificationFRewind;
    this.notificationPlayPause = notificationPlayPause;
    this.notificationRepeat = notificationRepeat;
    this.notificationSongName = notificationSongName;
    this.notificationStop = notificationStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from parent. When
    // attachToParent is true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.player_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerNotificationExpandedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Searches run in the order Artist, Controls, Cover, FForward, FRewind, PlayPause, Repeat,
    // SongName, Stop. With both notificationFRewind and notificationRepeat absent, the break at
    // FRewind leaves id on that ID, so only it is reported.
    missingId: {
      id = R.id.notificationArtist;
      TextView notificationArtist = (TextView) rootView.findViewById(id);
      if (notificationArtist == null) {
        break missingId;
      }

      // Sits between lookups but involves no search. If the root is not a RelativeLayout, bind
      // fails here with ClassCastException.
      RelativeLayout notificationContainer = (RelativeLayout) rootView;

      id = R.id.notificationControls;
      RelativeLayout notificationControls = (RelativeLayout) rootView.findViewById(id);
      if (notificationControls == null) {
        break missingId;
      }

      id = R.id.notificationCover;
      ImageView notificationCover = (ImageView) rootView.findViewById(id);
      if (notificationCover == null) {
        break missingId;
      }

      id = R.id.notificationFForward;
      ImageButton notificationFForward = (ImageButton) rootView.findViewById(id);
      if (notificationFForward == null) {
        break missingId;
      }

      id = R.id.notificationFRewind;
      ImageButton notificationFRewind = (ImageButton) rootView.findViewById(id);
      if (notificationFRewind == null) {
        break missingId;
      }

      id = R.id.notificationPlayPause;
      ImageButton notificationPlayPause = (ImageButton) rootView.findViewById(id);
      if (notificationPlayPause == null) {
        break missingId;
      }

      id = R.id.notificationRepeat;
      ImageButton notificationRepeat = (ImageButton) rootView.findViewById(id);
      if (notificationRepeat == null) {
        break missingId;
      }

      id = R.id.notificationSongName;
      TextView notificationSongName = (TextView) rootView.findViewById(id);
      if (notificationSongName == null) {
        break missingId;
      }

      id = R.id.notificationStop;
      ImageButton notificationStop = (ImageButton) rootView.findViewById(id);
      if (notificationStop == null) {
        break missingId;
      }

      // Reached only after all nine searches succeed, so every constructor argument is non-null.
      return new PlayerNotificationExpandedBinding((RelativeLayout) rootView, notificationArtist,
          notificationContainer, notificationControls, notificationCover, notificationFForward,
          notificationFRewind, notificationPlayPause, notificationRepeat, notificationSongName,
          notificationStop);
    }
    // getResourceName converts id, the ID being searched when the break occurred, into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
