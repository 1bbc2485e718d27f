/*
 * Wraps an inflated item_task_try_sing tree rooted at a ConstraintLayout and keeps typed
 * references to nine child views, each found by id. The inflate overloads build the tree and pass
 * it to bind. bind checks the ids in a fixed order and builds the instance only when all nine are
 * found. There is no container field, so the root is reached only through getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundTextView;

public final class ItemTaskTrySingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final DrawableTextView commentCountText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final DrawableTextView likeCountText;

  @NonNull
  public final DrawableTextView playCountText;

  @NonNull
  public final RoundTextView trySingButton;

  @NonNull
  public final TextView userNameText;

  /**
   * Declared as a plain View, so any view type carrying view_line satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemTaskTrySingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayerView audioPlayer, @NonNull ImageView userAvatar,
      @NonNull DrawableTextView commentCountText, @NonNull TextView createTimeText,
      @NonNull DrawableTextView likeCountText, @NonNull DrawableTextView playCountText,
      @NonNull RoundTextView trySingButton, @NonNull TextView userNameText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.userAvatar = userAvatar;
    this.commentCountText = commentCountText;
    this.createTimeText = createTimeText;
    this.likeCountText = likeCountText;
    this.playCountText = playCountText;
    this.trySingButton = trySingButton;
    this.userNameText = userNameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskTrySingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskTrySingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached separately below, and only on request. When attachToParent is true, a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_task_try_sing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskTrySingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order runs audio_player, iv_user_avatar, tv_comment_count, tv_create_time, tv_like_count,
    // tv_play_count, tv_try_sing, tv_user_name, view_line. For example, if tv_like_count and
    // view_line are both absent, the error names tv_like_count.
    missingId: {
      id = R.id.audio_player;
      AudioPlayerView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      DrawableTextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      DrawableTextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      DrawableTextView playCountText = rootView.findViewById(id);
      if (playCountText == null) {
        break missingId;
      }

      id = R.id.tv_try_sing;
      RoundTextView trySingButton = rootView.findViewById(id);
      if (trySingButton == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A wrong root type therefore
      // shows up as ClassCastException only when every child exists.
      return new ItemTaskTrySingBinding((ConstraintLayout) rootView, audioPlayer, userAvatar,
          commentCountText, createTimeText, likeCountText, playCountText, trySingButton, userNameText,
          divider);
    }
    // Reached only through a break. id is the one not found, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
