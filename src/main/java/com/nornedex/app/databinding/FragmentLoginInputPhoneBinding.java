/*
 * Binds the fragment_login_input_phone layout to typed fields: thirteen widgets found by id and
 * the RelativeLayout root itself, kept a second time as mainLayout. inflate creates the tree and
 * passes it to bind. bind checks the ids in a fixed order and builds the binding only when every
 * one is present; otherwise it throws a NullPointerException naming the first absent id. The
 * fields are final and set once by the private constructor.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLButton;

public final class FragmentLoginInputPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final ImageView logo;

  /**
   * Refers to the same RelativeLayout as getRoot, not to a separate child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final EditText phone;

  @NonNull
  public final View phoneLine;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final BLButton submitBtn;

  /**
   * The four numbered TextView fields mirror the ids textView5 through textView8 exactly. Renaming
   * one of those ids in the layout breaks the matching R.id reference in bind.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final LinearLayout xieyi;

  /**
   * Fifteen parameters, matched by position to the argument list in bind; rootView and mainLayout
   * receive the same object.
   */
  private FragmentLoginInputPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appName, @NonNull CheckBox cbAgreeProtocol, @NonNull ImageView logo,
      @NonNull RelativeLayout mainLayout, @NonNull EditText phone, @NonNull View phoneLine,
      @NonNull TextView slogan, @NonNull BLButton submitBtn, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvOneKeyLogin, @NonNull LinearLayout xieyi) {
    this.rootView = rootView;
    this.appName = appName;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.phone = phone;
    this.phoneLine = phoneLine;
    this.slogan = slogan;
    this.submitBtn = submitBtn;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off during inflation and addView comes after, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginInputPhoneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.cb_agree_protocol;
      CheckBox cbAgreeProtocol = rootView.findViewById(id);
      if (cbAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no null check. A root that is not a
      // RelativeLayout throws ClassCastException here, after app_name, cb_agree_protocol and logo
      // were found.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_line;
      View phoneLine = rootView.findViewById(id);
      if (phoneLine == null) {
        break missingId;
      }

      id = R.id.slogan;
      TextView slogan = rootView.findViewById(id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      BLButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = rootView.findViewById(id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      // The last id checked; reaching the return below means every lookup before it succeeded.
      id = R.id.xieyi;
      LinearLayout xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      // The root is cast again for the root parameter and passed a second time as mainLayout.
      return new FragmentLoginInputPhoneBinding((RelativeLayout) rootView, appName, cbAgreeProtocol,
          logo, mainLayout, phone, phoneLine, slogan, submitBtn, textView5, textView6, textView7,
          textView8, tvOneKeyLogin, xieyi);
    }
    // Example: if phone_line is absent, the lookups for app_name through phone have passed and id
    // equals R.id.phone_line. The message names that resource even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
