/*
 * Holds typed references to the views of the item_mine_work_local layout, whose root is a
 * RoundLinearLayout. Callers get an instance in one of two ways: through either inflate overload,
 * both of which end in bind, or by passing an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order. It stops at the first one it cannot find and turns that id
 * into its resource name for the exception message. Once built, the instance only hands out the
 * views it captured and does no further lookups.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

/**
 * Every field is final and is set once in the private constructor, so bind is the only way to
 * obtain an instance.
 */
public final class ItemMineWorkLocalBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the ViewBinding root.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundImageView ivMineWorkBg;

  @NonNull
  public final ImageView ivMineWorkPlay;

  @NonNull
  public final RelativeLayout layoutMineWorkBg;

  @NonNull
  public final LinearLayout layoutMineWorkName;

  @NonNull
  public final LinearLayout layoutMineWorkStatus;

  @NonNull
  public final TextView tvApplyShow;

  /**
   * Several action views are the app's DrawableTextView. The lookups in bind infer this type, so
   * if the view class under an id changes in the layout, the field type here must change too or
   * binding fails with ClassCastException.
   */
  @NonNull
  public final DrawableTextView tvMineWorkDelete;

  @NonNull
  public final DrawableTextView tvMineWorkEdit;

  @NonNull
  public final DrawableTextView tvMineWorkFirst;

  @NonNull
  public final DrawableTextView tvMineWorkFlash;

  @NonNull
  public final DrawableTextView tvMineWorkLikeCount;

  @NonNull
  public final TextView tvMineWorkName;

  @NonNull
  public final TextView tvMineWorkProtect;

  @NonNull
  public final DrawableTextView tvMineWorkPull;

  @NonNull
  public final DrawableTextView tvMineWorkRecovery;

  @NonNull
  public final TextView tvMineWorkStatus;

  @NonNull
  public final TextView tvMineWorkTime;

  @NonNull
  public final TextView tvMineWorkTop;

  @NonNull
  public final DrawableTextView tvMineWorkUp;

  @NonNull
  public final TextView tvShowLyric;

  /**
   * Many parameters share a type, so swapping two arguments in bind's return would still compile.
   * The argument order there must match this parameter order exactly.
   */
  private ItemMineWorkLocalBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundImageView ivMineWorkBg,
      @NonNull ImageView ivMineWorkPlay, @NonNull RelativeLayout layoutMineWorkBg, @NonNull LinearLayout layoutMineWorkName,
      @NonNull LinearLayout layoutMineWorkStatus, @NonNull TextView tvApplyShow, @NonNull DrawableTextView tvMineWorkDelete,
      @NonNull DrawableTextView tvMineWorkEdit, @NonNull DrawableTextView tvMineWorkFirst, @NonNull DrawableTextView tvMineWorkFlash,
      @NonNull DrawableTextView tvMineWorkLikeCount, @NonNull TextView tvMineWorkName, @NonNull TextView tvMineWorkProtect,
      @NonNull DrawableTextView tvMineWorkPull, @NonNull DrawableTextView tvMineWorkRecovery, @NonNull TextView tvMineWorkStatus,
      @NonNull TextView tvMineWorkTime, @NonNull TextView tvMineWorkTop, @NonNull DrawableTextView tvMineWorkUp, @NonNull TextView tvShowLyric) {
    this.rootView = rootView;
    this.ivMineWorkBg = ivMineWorkBg;
    this.ivMineWorkPlay = ivMineWorkPlay;
    this.layoutMineWorkBg = layoutMineWorkBg;
    this.layoutMineWorkName = layoutMineWorkName;
    this.layoutMineWorkStatus = layoutMineWorkStatus;
    this.tvApplyShow = tvApplyShow;
    this.tvMineWorkDelete = tvMineWorkDelete;
    this.tvMineWorkEdit = tvMineWorkEdit;
    this.tvMineWorkFirst = tvMineWorkFirst;
    this.tvMineWorkFlash = tvMineWorkFlash;
    this.tvMineWorkLikeCount = tvMineWorkLikeCount;
    this.tvMineWorkName = tvMineWorkName;
    this.tvMineWorkProtect = tvMineWorkProtect;
    this.tvMineWorkPull = tvMineWorkPull;
    this.tvMineWorkRecovery = tvMineWorkRecovery;
    this.tvMineWorkStatus = tvMineWorkStatus;
    this.tvMineWorkTime = tvMineWorkTime;
    this.tvMineWorkTop = tvMineWorkTop;
    this.tvMineWorkUp = tvMineWorkUp;
    this.tvShowLyric = tvShowLyric;
  }

  /**
   * Returns the same object bind received, narrowed to RoundLinearLayout by the cast made there.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not build layout params for the root, so its layout_
   * attributes from the XML are not applied until the view is added somewhere with params.
   */
  @NonNull
  public static ItemMineWorkLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineWorkLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container. Attach
    // is false at this call so that inflate returns the layout's own root and not parent.
    View root = inflater.inflate(R.layout.item_mine_work_local, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The Nullable
    // annotation only fits the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have this layout's ids and a RoundLinearLayout root. Otherwise a lookup fails
   * and the exception names the id, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ItemMineWorkLocalBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Any break leaves the labeled block and skips the return, landing on the error path below.
    // The block itself cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.iv_mine_work_bg;
      // findViewById searches rootView and all its descendants, so views nested inside
      // layoutMineWorkBg or the other inner layouts are still found.
      RoundImageView ivMineWorkBg = rootView.findViewById(id);
      if (ivMineWorkBg == null) {
        break missingId;
      }

      id = R.id.iv_mine_work_play;
      ImageView ivMineWorkPlay = rootView.findViewById(id);
      if (ivMineWorkPlay == null) {
        break missingId;
      }

      id = R.id.layout_mine_work_bg;
      RelativeLayout layoutMineWorkBg = rootView.findViewById(id);
      if (layoutMineWorkBg == null) {
        break missingId;
      }

      id = R.id.layout_mine_work_name;
      LinearLayout layoutMineWorkName = rootView.findViewById(id);
      if (layoutMineWorkName == null) {
        break missingId;
      }

      id = R.id.layout_mine_work_status;
      LinearLayout layoutMineWorkStatus = rootView.findViewById(id);
      if (layoutMineWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_apply_show;
      TextView tvApplyShow = rootView.findViewById(id);
      if (tvApplyShow == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_delete;
      DrawableTextView tvMineWorkDelete = rootView.findViewById(id);
      if (tvMineWorkDelete == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_edit;
      DrawableTextView tvMineWorkEdit = rootView.findViewById(id);
      if (tvMineWorkEdit == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_first;
      DrawableTextView tvMineWorkFirst = rootView.findViewById(id);
      if (tvMineWorkFirst == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_flash;
      DrawableTextView tvMineWorkFlash = rootView.findViewById(id);
      if (tvMineWorkFlash == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_like_count;
      DrawableTextView tvMineWorkLikeCount = rootView.findViewById(id);
      if (tvMineWorkLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_name;
      TextView tvMineWorkName = rootView.findViewById(id);
      if (tvMineWorkName == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_protect;
      TextView tvMineWorkProtect = rootView.findViewById(id);
      if (tvMineWorkProtect == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_pull;
      DrawableTextView tvMineWorkPull = rootView.findViewById(id);
      if (tvMineWorkPull == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_recovery;
      DrawableTextView tvMineWorkRecovery = rootView.findViewById(id);
      if (tvMineWorkRecovery == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_status;
      TextView tvMineWorkStatus = rootView.findViewById(id);
      if (tvMineWorkStatus == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_time;
      TextView tvMineWorkTime = rootView.findViewById(id);
      if (tvMineWorkTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_top;
      TextView tvMineWorkTop = rootView.findViewById(id);
      if (tvMineWorkTop == null) {
        break missingId;
      }

      id = R.id.tv_mine_work_up;
      DrawableTextView tvMineWorkUp = rootView.findViewById(id);
      if (tvMineWorkUp == null) {
        break missingId;
      }

      id = R.id.tv_show_lyric;
      TextView tvShowLyric = rootView.findViewById(id);
      if (tvShowLyric == null) {
        break missingId;
      }

      // The root is cast only after all twenty child lookups succeed, so a missing child is
      // reported before a wrong root type is noticed.
      return new ItemMineWorkLocalBinding((RoundLinearLayout) rootView, ivMineWorkBg, ivMineWorkPlay,
          layoutMineWorkBg, layoutMineWorkName, layoutMineWorkStatus, tvApplyShow, tvMineWorkDelete,
          tvMineWorkEdit, tvMineWorkFirst, tvMineWorkFlash, tvMineWorkLikeCount, tvMineWorkName,
          tvMineWorkProtect, tvMineWorkPull, tvMineWorkRecovery, tvMineWorkStatus, tvMineWorkTime,
          tvMineWorkTop, tvMineWorkUp, tvShowLyric);
    }
    // Example: if tv_show_lyric is absent, id still equals R.id.tv_show_lyric, and getResourceName
    // returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every path either returns a fully built binding or throws, which keeps the NonNull return
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
