/*
 * Binds the item_scripte layout, whose root is a RelativeLayout, to six typed children: a
 * FrameLayout, a RoundImageView and four TextViews. Both inflate overloads lead into bind, which
 * looks up each child by ID from the root. If a child is absent, bind throws a
 * NullPointerException naming the first absent ID; otherwise it returns a holder whose fields stay
 * fixed for its lifetime.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemScripteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flScriptCover;

  @NonNull
  public final RoundImageView ivScriptCover;

  @NonNull
  public final TextView tvRoleTime;

  @NonNull
  public final TextView tvScriptIntro;

  @NonNull
  public final TextView tvScriptName;

  @NonNull
  public final TextView tvScriptUseCount;

  private ItemScripteBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flScriptCover,
      @NonNull RoundImageView ivScriptCover, @NonNull TextView tvRoleTime,
      @NonNull TextView tvScriptIntro, @NonNull TextView tvScriptName,
      @NonNull TextView tvScriptUseCount) {
    this.rootView = rootView;
    this.flScriptCover = flScriptCover;
    this.ivScriptCover = ivScriptCover;
    this.tvRoleTime = tvRoleTime;
    this.tvScriptIntro = tvScriptIntro;
    this.tvScriptName = tvScriptName;
    this.tvScriptUseCount = tvScriptUseCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScripteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScripteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent rather than the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.item_scripte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScripteBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // fl_script_cover and iv_script_cover are each searched from the root, so this code does not
      // depend on one being nested in the other. If an ID repeats, findViewById returns the first
      // match in the tree.
      id = R.id.fl_script_cover;
      FrameLayout flScriptCover = rootView.findViewById(id);
      if (flScriptCover == null) {
        break missingId;
      }

      id = R.id.iv_script_cover;
      RoundImageView ivScriptCover = rootView.findViewById(id);
      if (ivScriptCover == null) {
        break missingId;
      }

      id = R.id.tv_role_time;
      TextView tvRoleTime = rootView.findViewById(id);
      if (tvRoleTime == null) {
        break missingId;
      }

      id = R.id.tv_script_intro;
      TextView tvScriptIntro = rootView.findViewById(id);
      if (tvScriptIntro == null) {
        break missingId;
      }

      id = R.id.tv_script_name;
      TextView tvScriptName = rootView.findViewById(id);
      if (tvScriptName == null) {
        break missingId;
      }

      id = R.id.tv_script_use_count;
      TextView tvScriptUseCount = rootView.findViewById(id);
      if (tvScriptUseCount == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root element is one. Any other root throws
      // ClassCastException at this point.
      return new ItemScripteBinding((RelativeLayout) rootView, flScriptCover, ivScriptCover,
          tvRoleTime, tvScriptIntro, tvScriptName, tvScriptUseCount);
    }
    // getResourceName returns the package:type/entry form of the ID, so the message names the
    // resource entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
