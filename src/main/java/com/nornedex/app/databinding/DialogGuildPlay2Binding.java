/*
 * Wraps the dialog_guild_play2 layout, whose root is a RelativeLayout, and exposes twenty public
 * view fields: nineteen found by id and the root itself as container. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up each required
 * child in a fixed order and either builds the object through the private constructor or throws,
 * naming the first id it could not find. Every field is final and set once, so later code reads
 * views from this object instead of searching the tree again.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundTextView;

public final class DialogGuildPlay2Binding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public container field, since bind passes the root
   * in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView imgHand;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final TextView likeCount;

  /**
   * Holds no separate child: bind casts the root view itself to RelativeLayout, so this field and
   * getRoot return the same instance.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView moreOperationIv;

  @NonNull
  public final ImageView nextPlayIv;

  @NonNull
  public final ImageView playModeIv;

  @NonNull
  public final LinearLayout playOperationLayout;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final ImageView preMusicPlayIv;

  @NonNull
  public final LinearLayout rightFuncListLayout;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final DrawableTextView tv1;

  @NonNull
  public final RoundTextView tvNext;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has passed its
   * null check.
   */
  private DialogGuildPlay2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCollect,
      @NonNull ImageView btnLike, @NonNull ImageView btnShare, @NonNull TextView collectCount,
      @NonNull ImageView commentBtn, @NonNull TextView commentCount, @NonNull ImageView imgHand,
      @NonNull ImageView ivMusicList, @NonNull TextView likeCount,
      @NonNull RelativeLayout container, @NonNull ImageView moreOperationIv,
      @NonNull ImageView nextPlayIv, @NonNull ImageView playModeIv,
      @NonNull LinearLayout playOperationLayout, @NonNull ImageView playPauseIv,
      @NonNull ImageView preMusicPlayIv, @NonNull LinearLayout rightFuncListLayout,
      @NonNull TextView shareCount, @NonNull DrawableTextView tv1,
      @NonNull RoundTextView tvNext) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.collectCount = collectCount;
    this.commentBtn = commentBtn;
    this.commentCount = commentCount;
    this.imgHand = imgHand;
    this.ivMusicList = ivMusicList;
    this.likeCount = likeCount;
    this.container = container;
    this.moreOperationIv = moreOperationIv;
    this.nextPlayIv = nextPlayIv;
    this.playModeIv = playModeIv;
    this.playOperationLayout = playOperationLayout;
    this.playPauseIv = playPauseIv;
    this.preMusicPlayIv = preMusicPlayIv;
    this.rightFuncListLayout = rightFuncListLayout;
    this.shareCount = shareCount;
    this.tv1 = tv1;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not build layout params for the root from its
   * layout_ attributes; the caller must supply params if it adds the root somewhere itself.
   */
  @NonNull
  public static DialogGuildPlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so the root gets layout params for that parent
   * type, while attachment is always false there. If attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static DialogGuildPlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guild_play2, parent, false);
    if (attachToParent) {
      // The view is added after inflation and before bind, so a bind failure still leaves the root
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id always holds the id being checked. If several views are
   * missing, only the first in that order is reported.
   */
  @NonNull
  public static DialogGuildPlay2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_collect;
      // findViewById checks the root and then its descendants. A view that has the id but is not
      // an ImageView throws ClassCastException here, not the missing-view exception.
      ImageView btnCollect = (ImageView) rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      // Example: if btn_collect is found but btn_like is not, id still holds R.id.btn_like at the
      // break, so the exception names btn_like.
      id = R.id.btn_like;
      ImageView btnLike = (ImageView) rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = (ImageView) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = (TextView) rootView.findViewById(id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      ImageView commentBtn = (ImageView) rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = (TextView) rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.img_hand;
      ImageView imgHand = (ImageView) rootView.findViewById(id);
      if (imgHand == null) {
        break missingId;
      }

      id = R.id.iv_music_list;
      ImageView ivMusicList = (ImageView) rootView.findViewById(id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = (TextView) rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      // No lookup and no null check are needed, and id keeps its previous value. A root that is
      // not a RelativeLayout throws ClassCastException at this step.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.more_operation_iv;
      ImageView moreOperationIv = (ImageView) rootView.findViewById(id);
      if (moreOperationIv == null) {
        break missingId;
      }

      id = R.id.next_play_iv;
      ImageView nextPlayIv = (ImageView) rootView.findViewById(id);
      if (nextPlayIv == null) {
        break missingId;
      }

      id = R.id.play_mode_iv;
      ImageView playModeIv = (ImageView) rootView.findViewById(id);
      if (playModeIv == null) {
        break missingId;
      }

      id = R.id.play_operation_layout;
      LinearLayout playOperationLayout = (LinearLayout) rootView.findViewById(id);
      if (playOperationLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      ImageView playPauseIv = (ImageView) rootView.findViewById(id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.pre_music_play_iv;
      ImageView preMusicPlayIv = (ImageView) rootView.findViewById(id);
      if (preMusicPlayIv == null) {
        break missingId;
      }

      id = R.id.right_func_list_layout;
      LinearLayout rightFuncListLayout = (LinearLayout) rootView.findViewById(id);
      if (rightFuncListLayout == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = (TextView) rootView.findViewById(id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.tv_1;
      DrawableTextView tv1 = (DrawableTextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = (RoundTextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument, which is why rootView and container
      // end up identical.
      return new DialogGuildPlay2Binding((RelativeLayout) rootView, btnCollect, btnLike, btnShare,
          collectCount, commentBtn, commentCount, imgHand, ivMusicList, likeCount, container,
          moreOperationIv, nextPlayIv, playModeIv, playOperationLayout, playPauseIv, preMusicPlayIv,
          rightFuncListLayout, shareCount, tv1, tvNext);
    }
    // Reached only by a break, so id is the first missing id. getResourceName gives the full
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
