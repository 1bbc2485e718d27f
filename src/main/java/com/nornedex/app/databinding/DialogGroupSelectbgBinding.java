/*
 * Binds the dialog_group_selectbg layout: under a FrameLayout root it finds a RecyclerView and a
 * RoundTextView by ID, and bind either returns a binding holding both or throws naming whichever
 * was missing first.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundTextView;

public final class DialogGroupSelectbgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerBackImg;

  @NonNull
  public final RoundTextView tvSubmit;

  private DialogGroupSelectbgBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerBackImg, @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.recyclerBackImg = recyclerBackImg;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGroupSelectbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGroupSelectbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, bind receives the FrameLayout itself even when a parent is
    // supplied, so its cast to FrameLayout matches.
    View root = inflater.inflate(R.layout.dialog_group_selectbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGroupSelectbgBinding bind(@NonNull View rootView) {
    int id;
    // recycler_back_img is checked before tv_submit; when both are absent, only recycler_back_img
    // appears in the message.
    missingId: {
      id = R.id.recycler_back_img;
      RecyclerView recyclerBackImg = rootView.findViewById(id);
      if (recyclerBackImg == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reaching this return means both lookups were non-null, so the throw after the block runs
      // only through a break.
      return new DialogGroupSelectbgBinding((FrameLayout) rootView, recyclerBackImg, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
