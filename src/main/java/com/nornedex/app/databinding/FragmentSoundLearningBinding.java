/*
 * Gives typed access to the FrameLayout root of the fragment_sound_learning layout, with no child
 * views bound by id; both inflate overloads delegate to bind, which only wraps the root.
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

public final class FragmentSoundLearningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSoundLearningBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sound_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundLearningBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail here with the message "rootView". A non-null root
    // that is not a FrameLayout fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSoundLearningBinding((FrameLayout) rootView);
  }
}
