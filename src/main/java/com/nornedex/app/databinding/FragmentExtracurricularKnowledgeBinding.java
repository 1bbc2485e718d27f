/*
 * Binds the fragment_extracurricular_knowledge layout, which exposes no child views, so the
 * binding wraps only its FrameLayout root. Both inflate overloads end in bind, which rejects null
 * and casts the view to FrameLayout.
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

public final class FragmentExtracurricularKnowledgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExtracurricularKnowledgeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtracurricularKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtracurricularKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_extracurricular_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtracurricularKnowledgeBinding bind(@NonNull View rootView) {
    // There are no child ids to report, so a null root gets a NullPointerException naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentExtracurricularKnowledgeBinding((FrameLayout) rootView);
  }
}
