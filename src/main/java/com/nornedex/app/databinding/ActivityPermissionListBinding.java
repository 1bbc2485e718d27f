/*
 * Binds the permission list screen: a LinearLayout root holding five row layouts, five
 * SwitchButton views whose names pair with the rows, and a title bar, all as final fields. The
 * inflate overloads build the layout and pass its root to bind. bind makes eleven lookups by id
 * and returns a holder only when every one succeeds, so no field of a built holder is null. A
 * layout missing any id throws NullPointerException naming the first id not found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPermissionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five row layouts below are matched by name with the five switches further down, for
   * example layoutCamera with swCamera.
   */
  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutMicrophone;

  @NonNull
  public final LinearLayout layoutPhoneState;

  @NonNull
  public final LinearLayout layoutReadWrite;

  @NonNull
  public final SwitchButton swCamera;

  @NonNull
  public final SwitchButton swLocation;

  @NonNull
  public final SwitchButton swMicrophone;

  @NonNull
  public final SwitchButton swPhoneState;

  @NonNull
  public final SwitchButton swReadWrite;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityPermissionListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCamera, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutMicrophone, @NonNull LinearLayout layoutPhoneState,
      @NonNull LinearLayout layoutReadWrite, @NonNull SwitchButton swCamera,
      @NonNull SwitchButton swLocation, @NonNull SwitchButton swMicrophone,
      @NonNull SwitchButton swPhoneState, @NonNull SwitchButton swReadWrite,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.layoutCamera = layoutCamera;
    this.layoutLocation = layoutLocation;
    this.layoutMicrophone = layoutMicrophone;
    this.layoutPhoneState = layoutPhoneState;
    this.layoutReadWrite = layoutReadWrite;
    this.swCamera = swCamera;
    this.swLocation = swLocation;
    this.swMicrophone = swMicrophone;
    this.swPhoneState = swPhoneState;
    this.swReadWrite = swReadWrite;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root instead of the parent; the optional
    // attach follows as a separate step.
    View root = inflater.inflate(R.layout.activity_permission_list, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every lookup first records its id, so a break leaves id naming the missing view. All five
    // rows are checked before any switch, so a layout missing both a row and a switch reports the
    // row.
    missingId: {
      id = R.id.layout_camera;
      LinearLayout layoutCamera = rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_location;
      LinearLayout layoutLocation = rootView.findViewById(id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layout_microphone;
      LinearLayout layoutMicrophone = rootView.findViewById(id);
      if (layoutMicrophone == null) {
        break missingId;
      }

      id = R.id.layout_phone_state;
      LinearLayout layoutPhoneState = rootView.findViewById(id);
      if (layoutPhoneState == null) {
        break missingId;
      }

      id = R.id.layout_read_write;
      LinearLayout layoutReadWrite = rootView.findViewById(id);
      if (layoutReadWrite == null) {
        break missingId;
      }

      // The switches are found by searching from the root, not from their rows, so a switch may
      // sit anywhere under the root and still bind.
      id = R.id.sw_camera;
      SwitchButton swCamera = rootView.findViewById(id);
      if (swCamera == null) {
        break missingId;
      }

      id = R.id.sw_location;
      SwitchButton swLocation = rootView.findViewById(id);
      if (swLocation == null) {
        break missingId;
      }

      id = R.id.sw_microphone;
      SwitchButton swMicrophone = rootView.findViewById(id);
      if (swMicrophone == null) {
        break missingId;
      }

      id = R.id.sw_phone_state;
      SwitchButton swPhoneState = rootView.findViewById(id);
      if (swPhoneState == null) {
        break missingId;
      }

      id = R.id.sw_read_write;
      SwitchButton swReadWrite = rootView.findViewById(id);
      if (swReadWrite == null) {
        break missingId;
      }

      // The last lookup, so a missing title bar is reported only when all ten rows and switches
      // were found.
      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Built only after all eleven views are found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityPermissionListBinding((LinearLayout) rootView, layoutCamera, layoutLocation,
          layoutMicrophone, layoutPhoneState, layoutReadWrite, swCamera, swLocation, swMicrophone,
          swPhoneState, swReadWrite, titlebar);
    }
    // For a missing camera switch this gives "com.nornedex.app:id/sw_camera", which the message
    // then appends to its text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
