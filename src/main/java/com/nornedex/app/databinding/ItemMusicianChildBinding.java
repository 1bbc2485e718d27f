/*
 * Wraps the item_musician_child layout: a LinearLayout with an avatar, a LabelsView and three text
 * views for name, fan count and work count. inflate builds the views and hands the root to bind.
 * bind checks each required child by id in this order: avatar, label, fans, name, work count. It
 * throws with the resource name of the first child it cannot find.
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
import com.nornedex.app.view.LabelsView;
import com.torrilor.roundview.RoundImageView;

public final class ItemMusicianChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivAvatar;

  /**
   * LabelsView is the app's own view class. Its lookup infers this type, so a different class
   * under label_type fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LabelsView labelType;

  /**
   * Holds the root view itself, not a child, and is set from the cast in bind.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWorkCount;

  private ItemMusicianChildBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivAvatar,
      @NonNull LabelsView labelType, @NonNull LinearLayout layoutRoot, @NonNull TextView tvFansCount, @NonNull TextView tvName,
      @NonNull TextView tvWorkCount) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.labelType = labelType;
    this.layoutRoot = layoutRoot;
    this.tvFansCount = tvFansCount;
    this.tvName = tvName;
    this.tvWorkCount = tvWorkCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicianChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicianChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root comes back and bind can cast it. The
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_musician_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicianChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.label_type;
      LabelsView labelType = rootView.findViewById(id);
      if (labelType == null) {
        break missingId;
      }

      // root and the first constructor argument are the same cast of rootView, so layoutRoot is
      // the object getRoot returns for every instance.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = rootView.findViewById(id);
      if (tvWorkCount == null) {
        break missingId;
      }

      return new ItemMusicianChildBinding((LinearLayout) rootView, ivAvatar, labelType, root,
          tvFansCount, tvName, tvWorkCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
