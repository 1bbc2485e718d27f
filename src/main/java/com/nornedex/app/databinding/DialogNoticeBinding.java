/*
 * Binds the dialog_notice layout, a FrameLayout root with two RoundTextView children. The inflate
 * overloads build the tree and call bind. bind finds both children by id, or throws naming the
 * first one missing.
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
import com.torrilor.roundview.RoundTextView;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView tvCancel;

  @NonNull
  public final RoundTextView tvNotice;

  /**
   * Private, so only bind creates instances, and only after both views are found.
   */
  private DialogNoticeBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvNotice) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tv_cancel is checked before tv_notice, so if both are missing the exception names tv_cancel.
   */
  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      RoundTextView tvCancel = (RoundTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      RoundTextView tvNotice = (RoundTextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      return new DialogNoticeBinding((FrameLayout) rootView, tvCancel, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a returned binding always has both views set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
