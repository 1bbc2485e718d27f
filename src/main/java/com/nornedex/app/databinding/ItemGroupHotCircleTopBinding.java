/*
 * Binds the top card of the hot-circle list: a LinearLayout root holding a rounded frame, a
 * background image, a rounded name label and a play box. bind looks up four ids in order, but
 * workContainer is not looked up; it is the root cast to LinearLayout. inflate inflates without
 * attaching, optionally adds the root to the parent, and then calls bind. A missing id makes bind
 * throw with that id's resource name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemGroupHotCircleTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout frameLayout;

  /**
   * Declared as ImageView even though its name starts with tv; the lookup's cast requires
   * ImageView.
   */
  @NonNull
  public final ImageView tvGroupHotCircleTopBg;

  @NonNull
  public final RoundTextView tvGroupHotCircleTopName;

  /**
   * Always the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout workContainer;

  @NonNull
  public final RelativeLayout workPlayBox;

  private ItemGroupHotCircleTopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout frameLayout, @NonNull ImageView tvGroupHotCircleTopBg,
      @NonNull RoundTextView tvGroupHotCircleTopName, @NonNull LinearLayout workContainer,
      @NonNull RelativeLayout workPlayBox) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvGroupHotCircleTopBg = tvGroupHotCircleTopBg;
    this.tvGroupHotCircleTopName = tvGroupHotCircleTopName;
    this.workContainer = workContainer;
    this.workPlayBox = workPlayBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupHotCircleTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupHotCircleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the LinearLayout root itself, which is what
    // the later cast in bind needs.
    View root = inflater.inflate(R.layout.item_group_hot_circle_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupHotCircleTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.frameLayout;
      RoundFrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_circle_top_bg;
      ImageView tvGroupHotCircleTopBg = rootView.findViewById(id);
      if (tvGroupHotCircleTopBg == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_circle_top_name;
      RoundTextView tvGroupHotCircleTopName = rootView.findViewById(id);
      if (tvGroupHotCircleTopName == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type throws ClassCastException
      // after three ids pass but before work_play_box is checked.
      LinearLayout workContainer = (LinearLayout) rootView;

      id = R.id.work_play_box;
      RelativeLayout workPlayBox = rootView.findViewById(id);
      if (workPlayBox == null) {
        break missingId;
      }

      return new ItemGroupHotCircleTopBinding((LinearLayout) rootView, frameLayout,
          tvGroupHotCircleTopBg, tvGroupHotCircleTopName, workContainer, workPlayBox);
    }
    // For example, if only work_play_box is missing, id was last set to R.id.work_play_box, and
    // its name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
