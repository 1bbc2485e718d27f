/*
 * Binds the item_task_apply_work layout, a ConstraintLayout root with eighteen required child
 * views, to typed fields. inflate creates the view tree from the layout and may attach it to a
 * parent, then passes the root to bind. bind searches each child by ID in a fixed order, so the
 * first absent view decides which ID appears in the NullPointerException it throws. When all
 * eighteen are found, bind casts the root and hands everything to the private constructor. As a
 * result, no instance can hold a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.AudioPlayerView;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLView;

public final class ItemTaskApplyWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioPlayerView audioPlayer;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final LinearLayout centerContentLayout;

  @NonNull
  public final FrameLayout checkLayout;

  @NonNull
  public final RoundLinearLayout expandLyricLayout;

  @NonNull
  public final FrameLayout lyricLayout;

  /**
   * Declared as DrawableTextView, as are likeCount and trySingCount. bind's typed assignments
   * reject views of another class under these IDs with a ClassCastException.
   */
  @NonNull
  public final DrawableTextView commentCount;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final DrawableTextView likeCount;

  @NonNull
  public final TextView lyric;

  @NonNull
  public final RoundTextView trySing;

  @NonNull
  public final DrawableTextView trySingCount;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View line;

  @NonNull
  public final BLView lyricBg;

  /**
   * Private and called only from bind, after all eighteen lookups have succeeded.
   */
  private ItemTaskApplyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioPlayerView audioPlayer, @NonNull ImageView checkedIcon,
      @NonNull ImageView expandIcon, @NonNull ImageView userAvatar,
      @NonNull LinearLayout centerContentLayout, @NonNull FrameLayout checkLayout,
      @NonNull RoundLinearLayout expandLyricLayout, @NonNull FrameLayout lyricLayout,
      @NonNull DrawableTextView commentCount, @NonNull TextView createTime,
      @NonNull TextView expandText, @NonNull DrawableTextView likeCount, @NonNull TextView lyric,
      @NonNull RoundTextView trySing, @NonNull DrawableTextView trySingCount,
      @NonNull TextView userName, @NonNull View line, @NonNull BLView lyricBg) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.checkedIcon = checkedIcon;
    this.expandIcon = expandIcon;
    this.userAvatar = userAvatar;
    this.centerContentLayout = centerContentLayout;
    this.checkLayout = checkLayout;
    this.expandLyricLayout = expandLyricLayout;
    this.lyricLayout = lyricLayout;
    this.commentCount = commentCount;
    this.createTime = createTime;
    this.expandText = expandText;
    this.likeCount = likeCount;
    this.lyric = lyric;
    this.trySing = trySing;
    this.trySingCount = trySingCount;
    this.userName = userName;
    this.line = line;
    this.lyricBg = lyricBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskApplyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and has no parent to build layout params from, so the caller must
    // add getRoot to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskApplyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without attaching, so bind sees this
    // layout's own root. addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_apply_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskApplyWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported in the exception below.
    int id;
    // The eighteen lookups run top to bottom and stop at the first null. For example, if
    // audio_player and iv_checked exist but iv_expand does not, id is R.id.iv_expand on leaving
    // the block, and nothing after it is searched.
    missingId: {
      id = R.id.audio_player;
      // findViewById is generic, so assigning its result to AudioPlayerView inserts a runtime
      // cast. A view of the wrong class under this ID throws ClassCastException, not the
      // missing-view exception.
      AudioPlayerView audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView checkedIcon = rootView.findViewById(id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView expandIcon = rootView.findViewById(id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.layout_center_content;
      LinearLayout centerContentLayout = rootView.findViewById(id);
      if (centerContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_check;
      FrameLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.layout_expand_lyric;
      RoundLinearLayout expandLyricLayout = rootView.findViewById(id);
      if (expandLyricLayout == null) {
        break missingId;
      }

      id = R.id.layout_lyric;
      FrameLayout lyricLayout = rootView.findViewById(id);
      if (lyricLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      DrawableTextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tv_expand_txt;
      TextView expandText = rootView.findViewById(id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      DrawableTextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      TextView lyric = rootView.findViewById(id);
      if (lyric == null) {
        break missingId;
      }

      id = R.id.tv_try_sing;
      RoundTextView trySing = rootView.findViewById(id);
      if (trySing == null) {
        break missingId;
      }

      id = R.id.tv_try_sing_count;
      DrawableTextView trySingCount = rootView.findViewById(id);
      if (trySingCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The last check. Only when view_lyric_bg is also found does control reach the constructor
      // call below.
      id = R.id.view_lyric_bg;
      BLView lyricBg = rootView.findViewById(id);
      if (lyricBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is the only check of its type, so another
      // root type fails here only after every child lookup has passed.
      return new ItemTaskApplyWorkBinding((ConstraintLayout) rootView, audioPlayer, checkedIcon,
          expandIcon, userAvatar, centerContentLayout, checkLayout, expandLyricLayout, lyricLayout,
          commentCount, createTime, expandText, likeCount, lyric, trySing, trySingCount, userName,
          line, lyricBg);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns it
    // into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
