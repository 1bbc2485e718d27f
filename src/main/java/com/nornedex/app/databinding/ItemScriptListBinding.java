/*
 * Binds the item_script_list layout, whose root is a LinearLayout, to six typed children: a
 * RoundImageView, a CircleImageView, a LabelsView and three TextViews. inflate parses the layout
 * and hands its root to bind, which resolves every child by ID and stores it in a final public
 * field. Construction only goes through bind, so a returned instance never holds a null view.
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
import com.torrilor.roundview.CircleImageView;
import com.torrilor.roundview.RoundImageView;

public final class ItemScriptListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivScriptCover;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final LabelsView labelView;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptWatchCount;

  @NonNull
  public final TextView tvUserNickName;

  private ItemScriptListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivScriptCover, @NonNull CircleImageView ivUserIcon,
      @NonNull LabelsView labelView, @NonNull TextView tvScriptName,
      @NonNull TextView tvScriptWatchCount, @NonNull TextView tvUserNickName) {
    this.rootView = rootView;
    this.ivScriptCover = ivScriptCover;
    this.ivUserIcon = ivUserIcon;
    this.labelView = labelView;
    this.tvScriptName = tvScriptName;
    this.tvScriptWatchCount = tvScriptWatchCount;
    this.tvUserNickName = tvUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params from the root's layout_ attributes. A
    // container that adds the view later supplies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater honor the root's layout_ attributes. attachToRoot stays
    // false because inflating with true would return the parent rather than this layout's root.
    // Attaching is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_script_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, with both label_view
    // and tv_script_name absent, the message names only label_view, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.iv_script_cover;
      RoundImageView ivScriptCover = rootView.findViewById(id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.label_view;
      LabelsView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = rootView.findViewById(id);
      if (tvScriptName == null) {
        break missingId;
      }

      id = R.id.tv_script_watch_count;
      TextView tvScriptWatchCount = rootView.findViewById(id);
      if (tvScriptWatchCount == null) {
        break missingId;
      }

      id = R.id.tv_user_nick_name;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view exception.
      return new ItemScriptListBinding((LinearLayout) rootView, ivScriptCover, ivUserIcon,
          labelView, tvScriptName, tvScriptWatchCount, tvUserNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
