/*
 * Holds typed references to the views of item_gift_list_record, rooted at a RoundLinearLayout. The
 * inflate methods build the view tree and pass it to bind. bind resolves six children by id in a
 * fixed order and throws on the first one absent, so any returned instance has every field set.
 * The root is exposed twice, through getRoot and through contentLayout.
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
import com.torrilor.roundview.RoundLinearLayout;

/**
 * A view binding class for the layout resource <code>item_gift_list_record.xml</code>.
 */
public final class ItemGiftListRecordBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Same object as the root view, taken by a cast in bind rather than found by id.
   */
  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final LinearLayout count;

  @NonNull
  public final ImageView ivAvtor;

  /**
   * Typed as plain View because bind applies no cast to it, so a view of any type with the id line
   * satisfies it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvTitle;

  private ItemGiftListRecordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout contentLayout, @NonNull LinearLayout count,
      @NonNull ImageView ivAvtor, @NonNull View line, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.count = count;
    this.ivAvtor = ivAvtor;
    this.line = line;
    this.tvCreateTime = tvCreateTime;
    this.tvMark = tvMark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens separately, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_gift_list_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftListRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, with no lookup, so a root that is not a RoundLinearLayout throws
      // ClassCastException before any child is checked.
      RoundLinearLayout contentLayout = (RoundLinearLayout) rootView;

      // Each step sets id before its lookup so that, on a miss, the code after the block knows
      // which id failed; a layout lacking tv_mark fails there, after count through tv_create_time
      // have succeeded.
      id = R.id.count;
      LinearLayout count = (LinearLayout) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_avtor;
      ImageView ivAvtor = (ImageView) rootView.findViewById(id);
      if (ivAvtor == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGiftListRecordBinding((RoundLinearLayout) rootView, contentLayout, count,
          ivAvtor, line, tvCreateTime, tvMark, tvTitle);
    }
    // Reached only through a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
