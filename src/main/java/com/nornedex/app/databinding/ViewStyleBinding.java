/*
 * Binds the style layout: a LinearLayout root with a plain View background, a ListView of styles
 * and a RoundButton submit. inflate passes the new tree to bind, which looks up the three children
 * by id in order and builds the holder only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;

public final class ViewStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods without a cast; it is resolved from
   * R.id.bg.
   */
  @NonNull
  public final View background;

  @NonNull
  public final ListView styleList;

  @NonNull
  public final RoundButton submitButton;

  private ViewStyleBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull ListView styleList, @NonNull RoundButton submitButton) {
    this.rootView = rootView;
    this.background = background;
    this.styleList = styleList;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added by hand
    // and parent must not be null.
    View root = inflater.inflate(R.layout.view_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStyleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Reached only once bg was found; if styleList is absent, id now holds R.id.styleList and
      // that is the name in the message.
      id = R.id.styleList;
      ListView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      RoundButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after all lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new ViewStyleBinding((LinearLayout) rootView, background, styleList, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
