/*
 * Binds the fragment_login_input_code layout to four widgets: an ImageView, a BLTextView, a
 * TextView and a VerificationCodeView. Both inflate overloads end in bind, which looks up each id
 * under the LinearLayout root in a fixed order. bind either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.vcodeview.VerificationCodeView;
import com.noober.background.view.BLTextView;

public final class FragmentLoginInputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final BLTextView tvGetSmsCode;

  @NonNull
  public final TextView tvShowPhone;

  @NonNull
  public final VerificationCodeView viewVerificationCode;

  private FragmentLoginInputCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBlack, @NonNull BLTextView tvGetSmsCode, @NonNull TextView tvShowPhone,
      @NonNull VerificationCodeView viewVerificationCode) {
    this.rootView = rootView;
    this.ivBlack = ivBlack;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvShowPhone = tvShowPhone;
    this.viewVerificationCode = viewVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.fragment_login_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginInputCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_black;
      ImageView ivBlack = rootView.findViewById(id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.tv_get_sms_code;
      BLTextView tvGetSmsCode = rootView.findViewById(id);
      if (tvGetSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_show_phone;
      TextView tvShowPhone = rootView.findViewById(id);
      if (tvShowPhone == null) {
        break missingId;
      }

      id = R.id.view_verification_code;
      // The lookup result is assigned to the project's VerificationCodeView type, so a view with
      // this id of any other class fails with ClassCastException.
      VerificationCodeView viewVerificationCode = rootView.findViewById(id);
      if (viewVerificationCode == null) {
        break missingId;
      }

      // All four views were found, and the root is cast to LinearLayout.
      return new FragmentLoginInputCodeBinding((LinearLayout) rootView, ivBlack, tvGetSmsCode,
          tvShowPhone, viewVerificationCode);
    }
    // getResourceName turns the failing int id back into its name, such as one ending in
    // id/tv_show_phone when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
