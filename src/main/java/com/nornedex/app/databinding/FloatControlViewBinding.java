/*
 * Binds the float_control_view layout: two image buttons and the FrameLayout that contains them.
 * bind looks up clearIv and powerSavingIv by id. floatView is not searched for but taken as the
 * root itself, so getRoot() and floatView return the same object.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class FloatControlViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton clearIv;

  /**
   * Same instance as rootView; bind assigns it from the root rather than finding it by id.
   */
  @NonNull
  public final FrameLayout floatView;

  @NonNull
  public final ImageButton powerSavingIv;

  private FloatControlViewBinding(@NonNull FrameLayout rootView, @NonNull ImageButton clearIv,
      @NonNull FrameLayout floatView, @NonNull ImageButton powerSavingIv) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.floatView = floatView;
    this.powerSavingIv = powerSavingIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params, since attachToRoot is false. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.float_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatControlViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.clearIv;
      ImageButton clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly. A root that is not a
      // FrameLayout throws ClassCastException before powerSavingIv is searched.
      FrameLayout floatView = (FrameLayout) rootView;

      id = R.id.powerSavingIv;
      ImageButton powerSavingIv = rootView.findViewById(id);
      if (powerSavingIv == null) {
        break missingId;
      }

      return new FloatControlViewBinding((FrameLayout) rootView, clearIv, floatView, powerSavingIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
