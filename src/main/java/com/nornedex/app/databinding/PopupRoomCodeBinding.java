/*
 * Binds the popup_room_code layout to typed fields: a password edit field, a score component row,
 * a rounded container, a switch, a save button and a title. inflate creates the tree and bind
 * resolves each view by id before constructing the binding. The first absent view aborts
 * construction with a NullPointerException naming its resource, so callers get either a complete
 * binding or an exception.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * The root field is kept private and exposed through getRoot, while the six child views are public
 * and final for direct use by callers.
 */
public final class PopupRoomCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLEditText roomPwdEdit;

  @NonNull
  public final LinearLayout scoreComponent;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final SwitchButton functionSwitch;

  @NonNull
  public final BLTextView saveButton;

  @NonNull
  public final TextView titleText;

  private PopupRoomCodeBinding(@NonNull LinearLayout root, @NonNull BLEditText roomPwdEdit,
      @NonNull LinearLayout scoreComponent, @NonNull RoundLinearLayout layout,
      @NonNull SwitchButton functionSwitch, @NonNull BLTextView saveButton,
      @NonNull TextView titleText) {
    this.root = root;
    this.roomPwdEdit = roomPwdEdit;
    this.scoreComponent = scoreComponent;
    this.layout = layout;
    this.functionSwitch = functionSwitch;
    this.saveButton = saveButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupRoomCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, leaving placement of
    // getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating with false, so both paths return the bound root
    // view rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.popup_room_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in order blet_room_pwd, ll_score_component, rll_layout, switch_function_switch,
    // tv_save_btn, tv_title. Only the first absent one is reported, so a layout missing several of
    // these views fails on the earliest one in this order.
    missingId: {
      id = R.id.blet_room_pwd;
      BLEditText roomPwdEdit = rootView.findViewById(id);
      if (roomPwdEdit == null) {
        break missingId;
      }

      id = R.id.ll_score_component;
      LinearLayout scoreComponent = rootView.findViewById(id);
      if (scoreComponent == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.switch_function_switch;
      SwitchButton functionSwitch = rootView.findViewById(id);
      if (functionSwitch == null) {
        break missingId;
      }

      id = R.id.tv_save_btn;
      BLTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the bound tree's root is
      // another type, even after all six lookups succeed.
      return new PopupRoomCodeBinding((LinearLayout) rootView, roomPwdEdit, scoreComponent, layout,
          functionSwitch, saveButton, titleText);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
