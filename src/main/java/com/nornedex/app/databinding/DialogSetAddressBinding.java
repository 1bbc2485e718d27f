/*
 * Binds the address-entry dialog: three EditText fields for address, name and phone, an
 * address-selection label and a rounded submit button, all under a rounded root. The inflate
 * overloads produce the view tree and hand it to bind, which looks up the five children in a fixed
 * order. It constructs the holder only when every child is present; otherwise it throws with the
 * resource name of the first missing id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class DialogSetAddressBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edAddress;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final RoundTextView tvSubmit;

  /**
   * Private, so the only way to get an instance is through bind, after all five lookups succeeded.
   */
  private DialogSetAddressBinding(@NonNull RoundLinearLayout rootView, @NonNull EditText edAddress,
      @NonNull EditText edName, @NonNull EditText edPhone, @NonNull TextView tvSelectAddress,
      @NonNull RoundTextView tvSubmit) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.edName = edName;
    this.edPhone = edPhone;
    this.tvSelectAddress = tvSelectAddress;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent without attaching it. Attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_set_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ed_address;
      EditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tv_selectAddress;
      TextView tvSelectAddress = rootView.findViewById(id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      // tv_submit must resolve to a RoundTextView. A plain TextView under this id would fail the
      // assignment with ClassCastException rather than report a missing view.
      id = R.id.tv_submit;
      RoundTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogSetAddressBinding((RoundLinearLayout) rootView, edAddress, edName, edPhone,
          tvSelectAddress, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
