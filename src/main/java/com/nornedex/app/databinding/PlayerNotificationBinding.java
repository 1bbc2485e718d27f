/*
 * Binds the player_notification tree to final fields: a LinearLayout root, exposed both through
 * getRoot and as notificationContainer, plus seven descendants. Two TextViews, one ImageView and
 * four ImageButtons are matched to the same-named resource IDs. inflate creates the tree and
 * passes the root to bind, the only caller of the private constructor. bind searches the seven IDs
 * in a fixed order and stops at the first one absent. The result is either a binding with no null
 * field or a NullPointerException naming that ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class PlayerNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationArtist;

  /**
   * The root itself, taken by cast rather than lookup, so it is never reported missing.
   */
  @NonNull
  public final LinearLayout notificationContainer;

  @NonNull
  public final ImageView notificationCover;

  /**
   * The four ImageButton fields rely on casts in bind. A view with a matching ID but another type
   * raises ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ImageButton notificationFForward;

  @NonNull
  public final ImageButton notificationLyric;

  @NonNull
  public final ImageButton notificationPlayPause;

  @NonNull
  public final TextView notificationSongName;

  @NonNull
  public final ImageButton notificationStop;

  private PlayerNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationArtist, @NonNull LinearLayout notificationContainer,
      @NonNull ImageView notificationCover, @NonNull ImageButton notificationFForward,
      @NonNull ImageButton notificationLyric, @NonNull ImageButton notificationPlayPause,
      @NonNull TextView notificationSongName, @NonNull ImageButton notificationStop) {
    this.rootView = rootView;
    this.notificationArtist = notificationArtist;
    this.notificationContainer = notificationContainer;
    this.notificationCover = notificationCover;
    this.notificationFForward = notificationFForward;
    this.notificationLyric = notificationLyric;
    this.notificationPlayPause = notificationPlayPause;
    this.notificationSongName = notificationSongName;
    this.notificationStop = notificationStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching sizes the root with parent's layout params. The explicit
    // addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.player_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each search, so it always names the lookup that broke out. For
    // example, if notificationArtist and notificationCover are found but notificationFForward is
    // not, the exception names notificationFForward.
    missingId: {
      id = R.id.notificationArtist;
      TextView notificationArtist = (TextView) rootView.findViewById(id);
      if (notificationArtist == null) {
        break missingId;
      }

      // Taken between the first two lookups, but it cannot fail a null check. A root other than a
      // LinearLayout throws ClassCastException here.
      LinearLayout notificationContainer = (LinearLayout) rootView;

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

      id = R.id.notificationLyric;
      ImageButton notificationLyric = (ImageButton) rootView.findViewById(id);
      if (notificationLyric == null) {
        break missingId;
      }

      id = R.id.notificationPlayPause;
      ImageButton notificationPlayPause = (ImageButton) rootView.findViewById(id);
      if (notificationPlayPause == null) {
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

      return new PlayerNotificationBinding((LinearLayout) rootView, notificationArtist,
          notificationContainer, notificationCover, notificationFForward, notificationLyric,
          notificationPlayPause, notificationSongName, notificationStop);
    }
    // Only a break reaches this line. getResourceName formats id as package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
