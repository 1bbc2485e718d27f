/*
 * Binds the item_mine_work layout, giving typed access to its RoundLinearLayout root, a container
 * field that is that same root, and seventeen child views, five of them DrawableTextView. The
 * inflate overloads build the tree and pass it to bind. bind runs seventeen id lookups in a fixed
 * order, casts the root partway through to fill container, and calls the private constructor only
 * after the last lookup succeeds. A missing id stops the sequence and is reported by resource
 * name, so no instance ever holds a null field.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;

public final class ItemMineWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundImageView ivWorkBg;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Same object as rootView; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final LinearLayout layoutDigitCertificate;

  @NonNull
  public final LinearLayout layoutWorkTag;

  @NonNull
  public final TextView tvApplyShow;

  @NonNull
  public final DrawableTextView tvDelete;

  @NonNull
  public final DrawableTextView tvEdit;

  @NonNull
  public final RoundTextView tvProtectTag;

  @NonNull
  public final DrawableTextView tvRecovery;

  @NonNull
  public final RoundTextView tvSeeLyric;

  @NonNull
  public final DrawableTextView tvSign;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final DrawableTextView tvTopping;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final RoundTextView tvWorkTopTag;

  @NonNull
  public final RoundTextView tvWorkType;

  @NonNull
  public final View viewLine;

  /**
   * From bind, rootView and container arrive as one object, and the fields keep that sharing.
   */
  private ItemMineWorkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundImageView ivWorkBg, @NonNull LinearLayout layoutBottom,
      @NonNull RoundLinearLayout container, @NonNull LinearLayout layoutDigitCertificate,
      @NonNull LinearLayout layoutWorkTag, @NonNull TextView tvApplyShow,
      @NonNull DrawableTextView tvDelete, @NonNull DrawableTextView tvEdit,
      @NonNull RoundTextView tvProtectTag, @NonNull DrawableTextView tvRecovery,
      @NonNull RoundTextView tvSeeLyric, @NonNull DrawableTextView tvSign, @NonNull TextView tvTime,
      @NonNull DrawableTextView tvTopping, @NonNull TextView tvWorkName,
      @NonNull RoundTextView tvWorkTopTag, @NonNull RoundTextView tvWorkType,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivWorkBg = ivWorkBg;
    this.layoutBottom = layoutBottom;
    this.container = container;
    this.layoutDigitCertificate = layoutDigitCertificate;
    this.layoutWorkTag = layoutWorkTag;
    this.tvApplyShow = tvApplyShow;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvProtectTag = tvProtectTag;
    this.tvRecovery = tvRecovery;
    this.tvSeeLyric = tvSeeLyric;
    this.tvSign = tvSign;
    this.tvTime = tvTime;
    this.tvTopping = tvTopping;
    this.tvWorkName = tvWorkName;
    this.tvWorkTopTag = tvWorkTopTag;
    this.tvWorkType = tvWorkType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the root as RoundLinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ItemMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root element's layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root for bind. If attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_mine_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_work_bg;
      // findViewById checks the root and its descendants and returns the first match. The value is
      // cast to the declared type, so an id placed on another widget class throws
      // ClassCastException at this assignment.
      RoundImageView ivWorkBg = rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      // This cast sits after the first two lookups. A root that is not a RoundLinearLayout
      // therefore throws ClassCastException only once iv_work_bg and layout_bottom have been
      // found, and before the remaining ids are checked.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.layout_digit_certificate;
      LinearLayout layoutDigitCertificate = rootView.findViewById(id);
      if (layoutDigitCertificate == null) {
        break missingId;
      }

      id = R.id.layout_work_tag;
      LinearLayout layoutWorkTag = rootView.findViewById(id);
      if (layoutWorkTag == null) {
        break missingId;
      }

      id = R.id.tv_apply_show;
      TextView tvApplyShow = rootView.findViewById(id);
      if (tvApplyShow == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // tvDelete, tvEdit, tvRecovery, tvSign and tvTopping all expect DrawableTextView instances;
      // a plain TextView under any of these ids fails the cast.
      DrawableTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      DrawableTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_protect_tag;
      RoundTextView tvProtectTag = rootView.findViewById(id);
      if (tvProtectTag == null) {
        break missingId;
      }

      id = R.id.tv_recovery;
      DrawableTextView tvRecovery = rootView.findViewById(id);
      if (tvRecovery == null) {
        break missingId;
      }

      id = R.id.tv_see_lyric;
      RoundTextView tvSeeLyric = rootView.findViewById(id);
      if (tvSeeLyric == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      DrawableTextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_topping;
      DrawableTextView tvTopping = rootView.findViewById(id);
      if (tvTopping == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      id = R.id.tv_work_top_tag;
      RoundTextView tvWorkTopTag = rootView.findViewById(id);
      if (tvWorkTopTag == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      RoundTextView tvWorkType = rootView.findViewById(id);
      if (tvWorkType == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as View, so view_line may be any widget type.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for the constructor, giving rootView and container the same
      // reference.
      return new ItemMineWorkBinding((RoundLinearLayout) rootView, ivWorkBg, layoutBottom,
          container, layoutDigitCertificate, layoutWorkTag, tvApplyShow, tvDelete, tvEdit,
          tvProtectTag, tvRecovery, tvSeeLyric, tvSign, tvTime, tvTopping, tvWorkName, tvWorkTopTag,
          tvWorkType, viewLine);
    }
    // Example: if only tv_time is absent, the eleven lookups before it succeed, id equals
    // R.id.tv_time, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
