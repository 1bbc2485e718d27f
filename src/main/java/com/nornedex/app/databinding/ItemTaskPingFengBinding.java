/*
 * Gives typed access to the views of the item_task_ping_feng layout: five TrapezoidImageView
 * children and five RelativeLayout children, numbered 1 to 5 in both their ids and their field
 * names. inflate builds the layout and passes its root to bind, which looks up all ten by id and
 * throws on the first one absent. Instances come only from bind, so every field is non-null and
 * belongs to the tree returned by getRoot. Unlike the bindings with a container field, the root is
 * exposed only through getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.TrapezoidImageView;

public final class ItemTaskPingFengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Numbered fields match numbered ids, for example ivTopicPf1 to R.id.iv_topic_pf_1 and
   * layoutTopicPf1 to R.id.layout_topic_pf_1, so code that indexes them by number must map each
   * index to its field itself.
   */
  @NonNull
  public final TrapezoidImageView ivTopicPf1;

  @NonNull
  public final TrapezoidImageView ivTopicPf2;

  @NonNull
  public final TrapezoidImageView ivTopicPf3;

  @NonNull
  public final TrapezoidImageView ivTopicPf4;

  @NonNull
  public final TrapezoidImageView ivTopicPf5;

  @NonNull
  public final RelativeLayout layoutTopicPf1;

  @NonNull
  public final RelativeLayout layoutTopicPf2;

  @NonNull
  public final RelativeLayout layoutTopicPf3;

  @NonNull
  public final RelativeLayout layoutTopicPf4;

  @NonNull
  public final RelativeLayout layoutTopicPf5;

  /**
   * Private, so bind is the only caller, passing the five image views and then the five layouts in
   * field order.
   */
  private ItemTaskPingFengBinding(@NonNull LinearLayout rootView,
      @NonNull TrapezoidImageView ivTopicPf1, @NonNull TrapezoidImageView ivTopicPf2,
      @NonNull TrapezoidImageView ivTopicPf3, @NonNull TrapezoidImageView ivTopicPf4,
      @NonNull TrapezoidImageView ivTopicPf5, @NonNull RelativeLayout layoutTopicPf1,
      @NonNull RelativeLayout layoutTopicPf2, @NonNull RelativeLayout layoutTopicPf3,
      @NonNull RelativeLayout layoutTopicPf4, @NonNull RelativeLayout layoutTopicPf5) {
    this.rootView = rootView;
    this.ivTopicPf1 = ivTopicPf1;
    this.ivTopicPf2 = ivTopicPf2;
    this.ivTopicPf3 = ivTopicPf3;
    this.ivTopicPf4 = ivTopicPf4;
    this.ivTopicPf5 = ivTopicPf5;
    this.layoutTopicPf1 = layoutTopicPf1;
    this.layoutTopicPf2 = layoutTopicPf2;
    this.layoutTopicPf3 = layoutTopicPf3;
    this.layoutTopicPf4 = layoutTopicPf4;
    this.layoutTopicPf5 = layoutTopicPf5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPingFengBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPingFengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root rather than parent; parent is
    // given only to build layout parameters.
    View root = inflater.inflate(R.layout.item_task_ping_feng, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPingFengBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // All five image views are checked before any layout; if layout_topic_pf_3 is absent, the
      // five image views and layouts 1 and 2 are found, id becomes R.id.layout_topic_pf_3, and the
      // message names it.
      id = R.id.iv_topic_pf_1;
      TrapezoidImageView ivTopicPf1 = rootView.findViewById(id);
      if (ivTopicPf1 == null) {
        break missingId;
      }

      id = R.id.iv_topic_pf_2;
      TrapezoidImageView ivTopicPf2 = rootView.findViewById(id);
      if (ivTopicPf2 == null) {
        break missingId;
      }

      id = R.id.iv_topic_pf_3;
      TrapezoidImageView ivTopicPf3 = rootView.findViewById(id);
      if (ivTopicPf3 == null) {
        break missingId;
      }

      id = R.id.iv_topic_pf_4;
      TrapezoidImageView ivTopicPf4 = rootView.findViewById(id);
      if (ivTopicPf4 == null) {
        break missingId;
      }

      id = R.id.iv_topic_pf_5;
      TrapezoidImageView ivTopicPf5 = rootView.findViewById(id);
      if (ivTopicPf5 == null) {
        break missingId;
      }

      id = R.id.layout_topic_pf_1;
      RelativeLayout layoutTopicPf1 = rootView.findViewById(id);
      if (layoutTopicPf1 == null) {
        break missingId;
      }

      id = R.id.layout_topic_pf_2;
      RelativeLayout layoutTopicPf2 = rootView.findViewById(id);
      if (layoutTopicPf2 == null) {
        break missingId;
      }

      id = R.id.layout_topic_pf_3;
      RelativeLayout layoutTopicPf3 = rootView.findViewById(id);
      if (layoutTopicPf3 == null) {
        break missingId;
      }

      id = R.id.layout_topic_pf_4;
      RelativeLayout layoutTopicPf4 = rootView.findViewById(id);
      if (layoutTopicPf4 == null) {
        break missingId;
      }

      id = R.id.layout_topic_pf_5;
      RelativeLayout layoutTopicPf5 = rootView.findViewById(id);
      if (layoutTopicPf5 == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all ten lookups, so a root of another type
      // throws ClassCastException only once every child has been found.
      return new ItemTaskPingFengBinding((LinearLayout) rootView, ivTopicPf1, ivTopicPf2,
          ivTopicPf3, ivTopicPf4, ivTopicPf5, layoutTopicPf1, layoutTopicPf2, layoutTopicPf3,
          layoutTopicPf4, layoutTopicPf5);
    }
    // getResourceName turns the failed id into a name such as com.nornedex.app:id/layout_topic_pf_3
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
