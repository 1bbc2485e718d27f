/*
 * Wraps the activity_resing_new layout so callers reach its six named child views through final
 * fields instead of repeated lookups. Both inflate methods build the view tree and pass its root
 * to bind. bind finds each child by ID, checks that it is present, and only then constructs the
 * binding. A caller that inflated the tree another way can call bind directly, and getRoot returns
 * that same root.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.LyricView;
import com.ornach.nobobutton.NoboButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityResingNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoboButton completeButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LyricView lyricShow;

  @NonNull
  public final NoboButton retryButton;

  @NonNull
  public final NoboButton startButton;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityResingNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoboButton completeButton, @NonNull LinearLayout footer,
      @NonNull LyricView lyricShow, @NonNull NoboButton retryButton,
      @NonNull NoboButton startButton, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.footer = footer;
    this.lyricShow = lyricShow;
    this.retryButton = retryButton;
    this.startButton = startButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the tree. A given parent still supplies the
    // root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_resing_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResingNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id holding exactly the absent
    // view's ID. Lookups run in field order, and the first missing view stops the search.
    missingId: {
      id = R.id.complete_button;
      NoboButton completeButton = (NoboButton) rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.lyricShow;
      LyricView lyricShow = (LyricView) rootView.findViewById(id);
      if (lyricShow == null) {
        break missingId;
      }

      id = R.id.retry_button;
      NoboButton retryButton = (NoboButton) rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.start_button;
      NoboButton startButton = (NoboButton) rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityResingNewBinding((ConstraintLayout) rootView, completeButton, footer,
          lyricShow, retryButton, startButton, titleBar);
    }
    // Turns the numeric ID into its resource name so the message names the view. For example, a
    // missing start button reports the name of R.id.start_button rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
