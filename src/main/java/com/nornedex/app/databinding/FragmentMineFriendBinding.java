/*
 * Gives typed access to the root FrameLayout of fragment_mine_friend, the only view this binding
 * keeps; inflate builds the tree from that layout and bind wraps whatever root it is given.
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

public final class FragmentMineFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMineFriendBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with the parent's layout parameters and added explicitly
    // afterwards, so a null parent only works with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_mine_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineFriendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMineFriendBinding((FrameLayout) rootView);
  }
}
