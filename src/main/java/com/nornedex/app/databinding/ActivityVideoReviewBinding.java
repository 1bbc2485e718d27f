/*
 * Wraps the view tree of the activity_video_review layout in an object with one typed, final field
 * per identified view, so callers reach each view without doing their own lookups. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up every required ID in a fixed
 * order and throws on the first one absent, and only after all lookups succeed does the private
 * constructor run. The include_video_player subtree is handed to IncludeScriptVideoPlayerBinding,
 * so its views are reached through that nested object. getRoot returns the same view that bind
 * received, cast to LinearLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityVideoReviewBinding implements ViewBinding {
  /**
   * Top view of the layout, held privately and exposed only through getRoot; bind casts whatever
   * view it receives to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBar;

  @NonNull
  public final BLTextView blCancelFocus;

  @NonNull
  public final BLTextView blFocus;

  @NonNull
  public final BLTextView blGoDub;

  /**
   * Holds a binding object rather than a view: the included player layout's views are reached
   * through it, and it is built from the view found under include_video_player.
   */
  @NonNull
  public final IncludeScriptVideoPlayerBinding includeVideoPlayer;

  @NonNull
  public final ImageView ivComments;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivShares;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RelativeLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final RoundFrameLayout layoutMicOpera;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final RoundImageView roundAvtor;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvPlayVolume;

  @NonNull
  public final RoundTextView tvSendMessage;

  @NonNull
  public final TextView tvUpMic;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVideoSoundtrack;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; each field is therefore set once and is never null afterwards.
   */
  private ActivityVideoReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBar,
      @NonNull BLTextView blCancelFocus, @NonNull BLTextView blFocus, @NonNull BLTextView blGoDub,
      @NonNull IncludeScriptVideoPlayerBinding includeVideoPlayer, @NonNull ImageView ivComments,
      @NonNull ImageView ivLikes, @NonNull ImageView ivMic, @NonNull ImageView ivShares,
      @NonNull FrameLayout layoutContainer, @NonNull RelativeLayout layoutFollow,
      @NonNull LinearLayout layoutMessage, @NonNull RoundFrameLayout layoutMicOpera,
      @NonNull RecyclerView recyclerComment, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlToolBar,
      @NonNull RoundImageView roundAvtor, @NonNull CommonTitleBar titleBar,
      @NonNull DrawableTextView tvLike, @NonNull TextView tvPlayTime,
      @NonNull TextView tvPlayVolume, @NonNull RoundTextView tvSendMessage,
      @NonNull TextView tvUpMic, @NonNull TextView tvUser, @NonNull TextView tvVideoSoundtrack,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.backBar = backBar;
    this.blCancelFocus = blCancelFocus;
    this.blFocus = blFocus;
    this.blGoDub = blGoDub;
    this.includeVideoPlayer = includeVideoPlayer;
    this.ivComments = ivComments;
    this.ivLikes = ivLikes;
    this.ivMic = ivMic;
    this.ivShares = ivShares;
    this.layoutContainer = layoutContainer;
    this.layoutFollow = layoutFollow;
    this.layoutMessage = layoutMessage;
    this.layoutMicOpera = layoutMicOpera;
    this.recyclerComment = recyclerComment;
    this.refreshLayout = refreshLayout;
    this.rlHead = rlHead;
    this.rlToolBar = rlToolBar;
    this.roundAvtor = roundAvtor;
    this.titleBar = titleBar;
    this.tvLike = tvLike;
    this.tvPlayTime = tvPlayTime;
    this.tvPlayVolume = tvPlayVolume;
    this.tvSendMessage = tvSendMessage;
    this.tvUpMic = tvUpMic;
    this.tvUser = tvUser;
    this.tvVideoSoundtrack = tvVideoSoundtrack;
    this.tvVideoTitle = tvVideoTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // layout_ attributes on the XML root are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so parent serves only to build layout parameters and the
    // returned view is the layout root itself; with true the inflater would return parent, and
    // bind would receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_video_review, parent, false);
    // parent may be null only when attachToParent is false; with attachToParent true and a null
    // parent, parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView in the order written; the first lookup that returns
   * null leaves the labeled block with id still holding that ID, and no binding is created.
   * findViewById infers its type from the assignment, so a view with the right ID but an unrelated
   * class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityVideoReviewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still readable after
    // the break.
    int id;
    missingId: {
      id = R.id.back_bar;
      ImageView backBar = rootView.findViewById(id);
      if (backBar == null) {
        break missingId;
      }

      id = R.id.blt_cancel_focus;
      BLTextView blCancelFocus = rootView.findViewById(id);
      if (blCancelFocus == null) {
        break missingId;
      }

      id = R.id.blt_focus;
      BLTextView blFocus = rootView.findViewById(id);
      if (blFocus == null) {
        break missingId;
      }

      id = R.id.blt_go_dub;
      BLTextView blGoDub = rootView.findViewById(id);
      if (blGoDub == null) {
        break missingId;
      }

      id = R.id.include_video_player;
      // Fetched as a plain View because only the nested binding's bind needs it; its absence is
      // reported like any other missing ID, before the nested binding is built.
      View includeVideoPlayer = rootView.findViewById(id);
      if (includeVideoPlayer == null) {
        break missingId;
      }
      // Any exception thrown while binding the included subtree propagates from here, ahead of the
      // checks for iv_comments and every later ID.
      IncludeScriptVideoPlayerBinding binding__include_videoplayer = IncludeScriptVideoPlayerBinding.bind(includeVideoPlayer);

      id = R.id.iv_comments;
      ImageView ivComments = rootView.findViewById(id);
      if (ivComments == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = rootView.findViewById(id);
      if (ivLikes == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_shares;
      ImageView ivShares = rootView.findViewById(id);
      if (ivShares == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      RelativeLayout layoutFollow = rootView.findViewById(id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layout_message;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_mic_opera;
      RoundFrameLayout layoutMicOpera = rootView.findViewById(id);
      if (layoutMicOpera == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = rootView.findViewById(id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_tool_bar;
      RelativeLayout rlToolBar = rootView.findViewById(id);
      if (rlToolBar == null) {
        break missingId;
      }

      id = R.id.round_avtor;
      RoundImageView roundAvtor = rootView.findViewById(id);
      if (roundAvtor == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_like;
      DrawableTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      id = R.id.tv_play_volume;
      TextView tvPlayVolume = rootView.findViewById(id);
      if (tvPlayVolume == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      RoundTextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_up_mic;
      TextView tvUpMic = rootView.findViewById(id);
      if (tvUpMic == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_video_soundtrack;
      TextView tvVideoSoundtrack = rootView.findViewById(id);
      if (tvVideoSoundtrack == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a LinearLayout, even though every child was found.
      return new ActivityVideoReviewBinding((LinearLayout) rootView, backBar, blCancelFocus,
          blFocus, blGoDub, binding__include_videoplayer, ivComments, ivLikes, ivMic, ivShares,
          layoutContainer, layoutFollow, layoutMessage, layoutMicOpera, recyclerComment,
          refreshLayout, rlHead, rlToolBar, roundAvtor, titleBar, tvLike, tvPlayTime, tvPlayVolume,
          tvSendMessage, tvUpMic, tvUser, tvVideoSoundtrack, tvVideoTitle);
    }
    // Turns the numeric ID into its package:type/entry name, so a missing tv_user yields a message
    // ending in id/tv_user; this local String shares the label's name, which Java allows because
    // labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
