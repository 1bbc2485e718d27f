/*
 * Binds the play-together home item, a FrameLayout root holding fourteen required child views, to
 * typed fields. inflate creates the tree and delegates to bind, which resolves each child with
 * findViewById, casts it to its declared type, and collects all of them before building the
 * binding. If any child is missing, construction stops and a NullPointerException names that
 * child's resource id. This means a binding is either complete or never created. Callers use
 * getRoot to place the item and the fields to fill it with data.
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
import com.nornedex.app.view.DrawableTextView;
import com.nornedex.app.view.UpRollView;
import com.nornedex.app.view.lrc.LrcView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;

public final class ItemHomePlayTogetherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLButton btnSing;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final ImageView ivLrcBg;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final TextView ivUserName;

  @NonNull
  public final BLConstraintLayout layoutContainer;

  @NonNull
  public final BLFrameLayout layoutLyric;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final RoundLinearLayout rllLayout;

  @NonNull
  public final DrawableTextView tvLike;

  @NonNull
  public final LrcView tvLyric;

  @NonNull
  public final UpRollView upRollView;

  /**
   * The constructor only stores references. It runs after bind has checked that every argument is
   * non-null.
   */
  private ItemHomePlayTogetherBinding(@NonNull FrameLayout rootView, @NonNull BLButton btnSing,
      @NonNull RoundImageView ivBg, @NonNull ImageView ivLrcBg, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivTag, @NonNull ImageView ivUserHead, @NonNull TextView ivUserName,
      @NonNull BLConstraintLayout layoutContainer, @NonNull BLFrameLayout layoutLyric,
      @NonNull LinearLayout layoutUser, @NonNull RoundLinearLayout rllLayout,
      @NonNull DrawableTextView tvLike, @NonNull LrcView tvLyric, @NonNull UpRollView upRollView) {
    this.rootView = rootView;
    this.btnSing = btnSing;
    this.ivBg = ivBg;
    this.ivLrcBg = ivLrcBg;
    this.ivPlayStatus = ivPlayStatus;
    this.ivTag = ivTag;
    this.ivUserHead = ivUserHead;
    this.ivUserName = ivUserName;
    this.layoutContainer = layoutContainer;
    this.layoutLyric = layoutLyric;
    this.layoutUser = layoutUser;
    this.rllLayout = rllLayout;
    this.tvLike = tvLike;
    this.tvLyric = tvLyric;
    this.upRollView = upRollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlayTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach false so that the parent contributes layout params
    // without adding the view twice. When attachToParent is true, addView attaches it, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_play_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlayTogetherBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below. The id
    // variable is overwritten before each search, so it always holds the id of the most recent
    // lookup.
    missingId: {
      id = R.id.btn_sing;
      // findViewById searches the root and its descendants. A view found under this id but of a
      // different class throws ClassCastException instead of reaching the null check.
      BLButton btnSing = (BLButton) rootView.findViewById(id);
      if (btnSing == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundImageView ivBg = (RoundImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_lrc_bg;
      ImageView ivLrcBg = (ImageView) rootView.findViewById(id);
      if (ivLrcBg == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = (ImageView) rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = (ImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_user_name;
      TextView ivUserName = (TextView) rootView.findViewById(id);
      if (ivUserName == null) {
        break missingId;
      }

      id = R.id.layout_container;
      BLConstraintLayout layoutContainer = (BLConstraintLayout) rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_lyric;
      BLFrameLayout layoutLyric = (BLFrameLayout) rootView.findViewById(id);
      if (layoutLyric == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = (LinearLayout) rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout rllLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (rllLayout == null) {
        break missingId;
      }

      id = R.id.tv_like;
      DrawableTextView tvLike = (DrawableTextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_lyric;
      LrcView tvLyric = (LrcView) rootView.findViewById(id);
      if (tvLyric == null) {
        break missingId;
      }

      id = R.id.up_roll_view;
      UpRollView upRollView = (UpRollView) rootView.findViewById(id);
      if (upRollView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the ImageView type, so swapping two of them would still compile but wire the wrong views.
      return new ItemHomePlayTogetherBinding((FrameLayout) rootView, btnSing, ivBg, ivLrcBg,
          ivPlayStatus, ivTag, ivUserHead, ivUserName, layoutContainer, layoutLyric, layoutUser,
          rllLayout, tvLike, tvLyric, upRollView);
    }
    // This is reached only through a break, so id is the first of the fourteen ids that had no
    // matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
