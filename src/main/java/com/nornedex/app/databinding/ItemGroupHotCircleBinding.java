/*
 * Binds one hot-circle card whose root is a RoundRelativeLayout, exposing its add button and add
 * area, background image, name, joined label, a "more" label and a work container. Callers go
 * through inflate, which inflates without attaching and optionally calls addView, or call bind
 * directly on an existing view. bind finds all eight children by id in a fixed order, and none of
 * them is the root itself. The root type is checked only by the final cast, after every lookup has
 * succeeded. On the first absent id, bind throws an exception carrying that id's resource name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemGroupHotCircleBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Declared as RoundButton despite the iv prefix; the lookup's implicit cast requires exactly
   * this type or a subclass.
   */
  @NonNull
  public final RoundButton ivGroupHotCircleAdd;

  @NonNull
  public final RoundImageView ivGroupHotCircleBg;

  @NonNull
  public final RelativeLayout layoutGroupHotCircleAdd;

  @NonNull
  public final TextView tvGroupHotCircleAdd;

  @NonNull
  public final TextView tvGroupHotCircleJoined;

  @NonNull
  public final TextView tvGroupHotCircleName;

  @NonNull
  public final RoundTextView tvMore;

  /**
   * A child found by id here, unlike the same-named field in the hot-circle top binding, which is
   * the root itself.
   */
  @NonNull
  public final RoundLinearLayout workContainer;

  /**
   * Three TextView parameters sit next to each other, so bind must pass them in this order or the
   * labels end up in the wrong fields without a compile error.
   */
  private ItemGroupHotCircleBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundButton ivGroupHotCircleAdd, @NonNull RoundImageView ivGroupHotCircleBg,
      @NonNull RelativeLayout layoutGroupHotCircleAdd, @NonNull TextView tvGroupHotCircleAdd,
      @NonNull TextView tvGroupHotCircleJoined, @NonNull TextView tvGroupHotCircleName,
      @NonNull RoundTextView tvMore, @NonNull RoundLinearLayout workContainer) {
    this.rootView = rootView;
    this.ivGroupHotCircleAdd = ivGroupHotCircleAdd;
    this.ivGroupHotCircleBg = ivGroupHotCircleBg;
    this.layoutGroupHotCircleAdd = layoutGroupHotCircleAdd;
    this.tvGroupHotCircleAdd = tvGroupHotCircleAdd;
    this.tvGroupHotCircleJoined = tvGroupHotCircleJoined;
    this.tvGroupHotCircleName = tvGroupHotCircleName;
    this.tvMore = tvMore;
    this.workContainer = workContainer;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHotCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHotCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to size the root's layout params correctly. Attaching stays false so
    // the inflater returns the card root, which bind requires, instead of the parent.
    View root = inflater.inflate(R.layout.item_group_hot_circle, parent, false);
    // A true flag with a null parent reaches parent.addView directly, so the one-argument overload
    // is the way to inflate without a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHotCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_group_hot_circle_add;
      RoundButton ivGroupHotCircleAdd = rootView.findViewById(id);
      if (ivGroupHotCircleAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_hot_circle_bg;
      RoundImageView ivGroupHotCircleBg = rootView.findViewById(id);
      if (ivGroupHotCircleBg == null) {
        break missingId;
      }

      id = R.id.layout_group_hot_circle_add;
      // Typed as plain RelativeLayout, not a rounded variant, so the view with this id must be a
      // RelativeLayout or a subclass of it.
      RelativeLayout layoutGroupHotCircleAdd = rootView.findViewById(id);
      if (layoutGroupHotCircleAdd == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_circle_add;
      TextView tvGroupHotCircleAdd = rootView.findViewById(id);
      if (tvGroupHotCircleAdd == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_circle_joined;
      TextView tvGroupHotCircleJoined = rootView.findViewById(id);
      if (tvGroupHotCircleJoined == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_circle_name;
      TextView tvGroupHotCircleName = rootView.findViewById(id);
      if (tvGroupHotCircleName == null) {
        break missingId;
      }

      id = R.id.tv_more;
      RoundTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.work_container;
      RoundLinearLayout workContainer = rootView.findViewById(id);
      if (workContainer == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a RoundRelativeLayout
      // throws ClassCastException here, after all eight lookups have already passed.
      return new ItemGroupHotCircleBinding((RoundRelativeLayout) rootView, ivGroupHotCircleAdd,
          ivGroupHotCircleBg, layoutGroupHotCircleAdd, tvGroupHotCircleAdd, tvGroupHotCircleJoined,
          tvGroupHotCircleName, tvMore, workContainer);
    }
    // For example, a layout that lacks only tv_more leaves id at R.id.tv_more, so the message
    // names that entry rather than a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
