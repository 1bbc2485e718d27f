/*
 * Gives typed handles to the item_reward_activity layout: an address line, a rounded left image,
 * money, participant count, title, time and work count. inflate builds the views and delegates to
 * bind. bind resolves the seven children in order and throws with the first missing id. The root
 * is held only as rootView, with no separate container alias.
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
import com.kproduce.roundcorners.RoundImageView;

public final class ItemRewardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RoundImageView imgLeft;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView partakeNumber;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView workCount;

  /**
   * All eight parameters are non-null by the time bind calls this constructor. Six of them share
   * the TextView type, so their order in the call must match this parameter list exactly.
   */
  private ItemRewardActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull RoundImageView imgLeft, @NonNull TextView money, @NonNull TextView partakeNumber,
      @NonNull TextView title, @NonNull TextView tvTime, @NonNull TextView workCount) {
    this.rootView = rootView;
    this.address = address;
    this.imgLeft = imgLeft;
    this.money = money;
    this.partakeNumber = partakeNumber;
    this.title = title;
    this.tvTime = tvTime;
    this.workCount = workCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, which lets the parent supply layout params. Attachment is then
    // done by the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reward_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.img_left;
      // img_left must be the roundcorners RoundImageView or a subclass of it. A plain ImageView
      // with this id causes ClassCastException here rather than the missing-view error.
      RoundImageView imgLeft = (RoundImageView) rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      // Unlike the other ids, partakeNumber is camelCase in the layout, so renaming it there means
      // changing this reference too.
      id = R.id.partakeNumber;
      TextView partakeNumber = (TextView) rootView.findViewById(id);
      if (partakeNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.work_count;
      TextView workCount = (TextView) rootView.findViewById(id);
      if (workCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all seven lookups succeed, so a wrong root type
      // surfaces only when the layout is otherwise complete.
      return new ItemRewardActivityBinding((LinearLayout) rootView, address, imgLeft, money,
          partakeNumber, title, tvTime, workCount);
    }
    // For example, if title is absent, the message is "Missing required view with ID: " plus the
    // package:id/title name, and tv_time and work_count are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
