/*
 * Binds the activity_reward_detail layout, whose only exposed view is its root FrameLayout. bind
 * therefore does no child lookup and just wraps the root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityRewardDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout box;

  private ActivityRewardDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout box) {
    this.rootView = rootView;
    this.box = box;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardDetailBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, casting a null root would succeed, so this check
    // stops a binding from holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // box and rootView are the same object. The root is exposed publicly as box, and getRoot
    // returns it as well.
    FrameLayout box = (FrameLayout) rootView;

    return new ActivityRewardDetailBinding((FrameLayout) rootView, box);
  }
}
