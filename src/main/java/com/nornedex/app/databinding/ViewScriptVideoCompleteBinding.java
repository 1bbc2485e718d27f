/*
 * Binds the view_script_video_complete resource, a ConstraintLayout root with one required
 * ImageView, iv_replay. Inflate builds the tree, and bind wraps the root and that image or throws
 * naming the missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ViewScriptVideoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView replayIcon;

  private ViewScriptVideoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView replayIcon) {
    this.rootView = rootView;
    this.replayIcon = replayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScriptVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and the layout parameters declared on it in the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScriptVideoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_script_video_complete, parent, false);
    // addView runs only when asked and dereferences parent, so attachToParent true with a null
    // parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScriptVideoCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      ImageView replayIcon = rootView.findViewById(R.id.iv_replay);
      if (replayIcon == null) {
        id = R.id.iv_replay;
        break missingId;
      }
      // Reached only after iv_replay was found. A root that is not a ConstraintLayout fails this
      // cast.
      return new ViewScriptVideoCompleteBinding((ConstraintLayout) rootView, replayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
