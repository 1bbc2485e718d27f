/*
 * Binds the item_group_topic_active layout's views to typed fields on a RoundLinearLayout root,
 * which is also exposed as workContainer. inflate builds the tree and hands its root to bind,
 * which looks up a button, a background image and three text views by ID and then calls the
 * private constructor. A missing child stops binding with a NullPointerException naming its
 * resource; otherwise every field refers into the tree that getRoot returns.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemGroupTopicActiveBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundButton btnGroupTopicActionAdd;

  @NonNull
  public final RoundImageView ivGroupTopicActionBg;

  @NonNull
  public final TextView tvGroupTopicActionAddress;

  @NonNull
  public final TextView tvGroupTopicActionIntro;

  @NonNull
  public final TextView tvGroupTopicActionTime;

  /**
   * Same object as rootView; bind assigns the cast root instead of finding a child.
   */
  @NonNull
  public final RoundLinearLayout workContainer;

  private ItemGroupTopicActiveBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundButton btnGroupTopicActionAdd, @NonNull RoundImageView ivGroupTopicActionBg,
      @NonNull TextView tvGroupTopicActionAddress, @NonNull TextView tvGroupTopicActionIntro,
      @NonNull TextView tvGroupTopicActionTime, @NonNull RoundLinearLayout workContainer) {
    this.rootView = rootView;
    this.btnGroupTopicActionAdd = btnGroupTopicActionAdd;
    this.ivGroupTopicActionBg = ivGroupTopicActionBg;
    this.tvGroupTopicActionAddress = tvGroupTopicActionAddress;
    this.tvGroupTopicActionIntro = tvGroupTopicActionIntro;
    this.tvGroupTopicActionTime = tvGroupTopicActionTime;
    this.workContainer = workContainer;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupTopicActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params without attaching it; the root is added only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemGroupTopicActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_topic_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupTopicActiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Five lookups run in field order; for example, with the button and background found but
    // tv_group_topic_action_address absent, id holds that address ID when control leaves this
    // block.
    missingId: {
      id = R.id.btn_group_topic_action_add;
      RoundButton btnGroupTopicActionAdd = rootView.findViewById(id);
      if (btnGroupTopicActionAdd == null) {
        break missingId;
      }

      id = R.id.iv_group_topic_action_bg;
      RoundImageView ivGroupTopicActionBg = rootView.findViewById(id);
      if (ivGroupTopicActionBg == null) {
        break missingId;
      }

      id = R.id.tv_group_topic_action_address;
      TextView tvGroupTopicActionAddress = rootView.findViewById(id);
      if (tvGroupTopicActionAddress == null) {
        break missingId;
      }

      id = R.id.tv_group_topic_action_intro;
      TextView tvGroupTopicActionIntro = rootView.findViewById(id);
      if (tvGroupTopicActionIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_topic_action_time;
      TextView tvGroupTopicActionTime = rootView.findViewById(id);
      if (tvGroupTopicActionTime == null) {
        break missingId;
      }

      // Done after every lookup, so a missing child is reported before a root of the wrong type
      // fails this cast with ClassCastException.
      RoundLinearLayout workContainer = (RoundLinearLayout) rootView;

      // The root is passed twice, once as rootView and once as workContainer.
      return new ItemGroupTopicActiveBinding((RoundLinearLayout) rootView, btnGroupTopicActionAdd,
          ivGroupTopicActionBg, tvGroupTopicActionAddress, tvGroupTopicActionIntro,
          tvGroupTopicActionTime, workContainer);
    }
    // Builds the message from the resource name of the single ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
