/*
 * Binds the lyric-creation layout to typed references for its two text inputs and its title bar.
 * inflate builds the tree from R.layout.activity_lyric_create and delegates to bind, which checks
 * each required ID in turn and returns a holder only when all three are found. It throws when a
 * view is missing, and fails on the cast when the root is not a ConstraintLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityLyricCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText authorInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final CommonTitleBar titleBar;

  private ActivityLyricCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText authorInput, @NonNull EditText contentInput,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.authorInput = authorInput;
    this.contentInput = contentInput;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLyricCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLyricCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lyric_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLyricCreateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the failure path. Each lookup writes its ID into id before searching,
    // so a break leaves id holding the first missing view. For example, if author and content
    // exist but titlebar does not, id equals R.id.titlebar when the block exits.
    missingId: {
      // The field names differ from the layout IDs: authorInput comes from author and contentInput
      // from content.
      id = R.id.author;
      EditText authorInput = rootView.findViewById(id);
      if (authorInput == null) {
        break missingId;
      }

      id = R.id.content;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException, not the
      // exception below, if the layout's root is a different type.
      return new ActivityLyricCreateBinding((ConstraintLayout) rootView, authorInput, contentInput,
          titleBar);
    }
    // getResourceName turns the numeric ID into its package-qualified entry name, so the message
    // names the view instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
