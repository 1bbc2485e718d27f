/*
 * Binds the item_player_bottom_sing layout: an audio player view, a head image, a like button and
 * two text views under a LinearLayout root. inflate builds the root, attaches it only when asked,
 * and always returns bind's result. bind checks the five IDs in order and builds the binding only
 * when each is found; otherwise it reports the first missing one by name.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerCircleView;
import com.nornedex.app.view.DrawableTextView;

public final class ItemPlayerBottomSingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Custom view from the app's own package, found by ID like the standard widgets.
   */
  @NonNull
  public final AudioPlayerCircleView audioPlayer;

  @NonNull
  public final ImageView singHead;

  @NonNull
  public final DrawableTextView likeButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView user;

  private ItemPlayerBottomSingBinding(@NonNull LinearLayout root,
      @NonNull AudioPlayerCircleView audioPlayer, @NonNull ImageView singHead,
      @NonNull DrawableTextView likeButton, @NonNull TextView time, @NonNull TextView user) {
    this.root = root;
    this.audioPlayer = audioPlayer;
    this.singHead = singHead;
    this.likeButton = likeButton;
    this.time = time;
    this.user = user;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayerBottomSingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerBottomSingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is deferred so the returned root is this
    // item's view, which bind requires.
    View root = inflater.inflate(R.layout.item_player_bottom_sing, parent, false);
    // When true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerBottomSingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block through break skips the constructor and falls through to the exception; id
    // then still equals the ID whose lookup returned null, such as R.id.dtv_sing_like if the first
    // two views exist but the like button does not.
    missingId: {
      id = R.id.audio_player;
      AudioPlayerCircleView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.civ_sing_head;
      ImageView singHead = rootView.findViewById(id);
      if (singHead == null) {
        break missingId;
      }

      id = R.id.dtv_sing_like;
      DrawableTextView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.tv_sing_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_sing_user;
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemPlayerBottomSingBinding((LinearLayout) rootView, audioPlayer, singHead,
          likeButton, time, user);
    }
    // Converts the failing ID into package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
