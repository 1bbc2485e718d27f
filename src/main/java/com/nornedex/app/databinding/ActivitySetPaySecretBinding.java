/*
 * Holds the inflated activity_set_pay_secret layout, with direct references to its text inputs for
 * code, ID card, password and password confirmation, its verify-code container, title bar, and two
 * text views. Both inflate methods end in bind, which looks up the eight views by id in a fixed
 * order. The first lookup that returns null aborts binding with an exception naming that id. Every
 * field is final and keeps the name of its layout id, so field names can be matched to the XML
 * directly.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundFrameLayout;
import com.torrilor.roundview.RoundTextView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySetPaySecretBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText, unlike the three BLEditText inputs; bind casts each view to its own declared
   * type.
   */
  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final BLEditText etIdCard;

  @NonNull
  public final BLEditText etPassword;

  @NonNull
  public final BLEditText etPasswordConfirm;

  @NonNull
  public final RoundFrameLayout layoutVerifyCode;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final RoundTextView tvPhone;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so none of the arguments is
   * null.
   */
  private ActivitySetPaySecretBinding(@NonNull LinearLayout rootView, @NonNull EditText etCodeInput,
      @NonNull BLEditText etIdCard, @NonNull BLEditText etPassword,
      @NonNull BLEditText etPasswordConfirm, @NonNull RoundFrameLayout layoutVerifyCode,
      @NonNull CommonTitleBar titlebar, @NonNull BLTextView tvGetCode,
      @NonNull RoundTextView tvPhone) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.etIdCard = etIdCard;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.layoutVerifyCode = layoutVerifyCode;
    this.titlebar = titlebar;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML are dropped and nothing is
   * attached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivitySetPaySecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent, when given, only supplies layout params.
   * The view is then added by hand when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySetPaySecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_pay_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after parent already holds the new
    // root.
    return bind(root);
  }

  /**
   * Checks ids in the order listed and stops at the first null. For example, if et_password and
   * tv_phone are both absent, the exception names et_password only.
   */
  @NonNull
  public static ActivitySetPaySecretBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_code_input;
      // findViewById also checks rootView itself, and the cast throws ClassCastException if the
      // view under that id has another type.
      EditText etCodeInput = (EditText) rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      BLEditText etIdCard = (BLEditText) rootView.findViewById(id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_password;
      BLEditText etPassword = (BLEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_confirm;
      BLEditText etPasswordConfirm = (BLEditText) rootView.findViewById(id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.layout_verify_code;
      RoundFrameLayout layoutVerifyCode = (RoundFrameLayout) rootView.findViewById(id);
      if (layoutVerifyCode == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = (BLTextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      RoundTextView tvPhone = (RoundTextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after every child was found.
      return new ActivitySetPaySecretBinding((LinearLayout) rootView, etCodeInput, etIdCard,
          etPassword, etPasswordConfirm, layoutVerifyCode, titlebar, tvGetCode, tvPhone);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name such as
    // package:id/tv_get_code for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
