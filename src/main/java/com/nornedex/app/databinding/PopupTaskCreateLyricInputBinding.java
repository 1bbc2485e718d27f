/*
 * Gives typed access to the popup_task_create_lyric_input layout: a RoundLinearLayout root holding
 * a BLEditText and a RoundTextView, both required. inflate produces the views, and bind verifies
 * and wraps them, throwing if either id is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLEditText;

public final class PopupTaskCreateLyricInputBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BLEditText lyricInput;

  @NonNull
  public final RoundTextView completeButton;

  private PopupTaskCreateLyricInputBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BLEditText lyricInput, @NonNull RoundTextView completeButton) {
    this.rootView = rootView;
    this.lyricInput = lyricInput;
    this.completeButton = completeButton;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskCreateLyricInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; with no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskCreateLyricInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. addView attaches the root, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_task_create_lyric_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskCreateLyricInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_lyric;
      // Cast to BLEditText on assignment, so a view of another class under et_lyric throws
      // ClassCastException rather than the missing-id exception.
      BLEditText lyricInput = rootView.findViewById(id);
      if (lyricInput == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      RoundTextView completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      return new PopupTaskCreateLyricInputBinding((RoundLinearLayout) rootView, lyricInput,
          completeButton);
    }
    // Reached only after a break. Without tv_complete, for example, id is R.id.tv_complete and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
