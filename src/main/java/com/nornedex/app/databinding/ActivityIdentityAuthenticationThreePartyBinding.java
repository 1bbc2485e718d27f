/*
 * Binds the five child views of the identity authentication three-party layout to typed fields.
 * Either inflate overload builds the view tree and passes its root to bind, which finds each view
 * by id and hands them with the root to the private constructor; bind also accepts a tree inflated
 * elsewhere. A missing id makes bind throw before any instance exists, so a returned binding never
 * holds a null view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityIdentityAuthenticationThreePartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edIdCard;

  @NonNull
  public final EditText edName;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final BLTextView tvSubmit;

  private ActivityIdentityAuthenticationThreePartyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edIdCard, @NonNull EditText edName, @NonNull CommonTitleBar titlebar,
      @NonNull TextView tvRemark, @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.edIdCard = edIdCard;
    this.edName = edName;
    this.titlebar = titlebar;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityAuthenticationThreePartyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityAuthenticationThreePartyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while false makes inflate
    // return the layout's own root, which bind needs. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_identity_authentication_three_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityAuthenticationThreePartyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check jumps past the return to the throw, with id still holding the id just
    // tried.
    missingId: {
      id = R.id.ed_ID_card;
      EditText edIdCard = rootView.findViewById(id);
      if (edIdCard == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityIdentityAuthenticationThreePartyBinding((LinearLayout) rootView, edIdCard,
          edName, titlebar, tvRemark, tvSubmit);
    }
    // The resource name replaces the bare number in the message, e.g. a name ending in id/ed_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
