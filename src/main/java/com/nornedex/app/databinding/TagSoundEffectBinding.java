/*
 * Binds tag_sound_effect, whose root is itself the bound BLTextView. bind performs no
 * findViewById: after a null check it casts the given view, so root and effectView always refer to
 * one object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;

import java.util.Objects;

public final class TagSoundEffectBinding implements ViewBinding {
  @NonNull
  private final BLTextView root;

  @NonNull
  public final BLTextView effectView;

  private TagSoundEffectBinding(@NonNull BLTextView root, @NonNull BLTextView effectView) {
    this.root = root;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return root;
  }

  @NonNull
  public static TagSoundEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tag_sound_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSoundEffectBinding bind(@NonNull View rootView) {
    // Fails fast with NullPointerException carrying the message "rootView" when given null.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a BLTextView throws ClassCastException at this cast.
    BLTextView effectView = (BLTextView) rootView;

    return new TagSoundEffectBinding((BLTextView) rootView, effectView);
  }
}
