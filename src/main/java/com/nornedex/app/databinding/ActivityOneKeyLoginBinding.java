/*
 * Binds the one-key login screen's layout to typed view references so that callers look each child
 * up only once. A caller either inflates the layout through an inflate overload or passes an
 * already inflated root to bind. Both paths end in bind, which resolves every required child and
 * then builds the immutable holder. The root must be a RelativeLayout, and a missing child stops
 * binding with a NullPointerException that names the child's resource.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;

public final class ActivityOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnOneKeyLogin;

  @NonNull
  public final CheckBox cbAgreeProtocol;

  @NonNull
  public final ImageView logo;

  /**
   * This field has no lookup of its own: bind fills it with the root view itself, so it is the
   * same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvUserProtocol;

  @NonNull
  public final LinearLayout xieyi;

  /**
   * The constructor is private, so every instance comes from bind, which has already confirmed
   * that each argument exists.
   */
  private ActivityOneKeyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnOneKeyLogin, @NonNull CheckBox cbAgreeProtocol,
      @NonNull ImageView logo, @NonNull RelativeLayout main, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView tvPhone, @NonNull TextView tvPrivatePolicy,
      @NonNull TextView tvSwitch, @NonNull TextView tvUserProtocol,
      @NonNull LinearLayout xieyi) {
    this.rootView = rootView;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.cbAgreeProtocol = cbAgreeProtocol;
    this.logo = logo;
    this.main = main;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.tvPhone = tvPhone;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvSwitch = tvSwitch;
    this.tvUserProtocol = tvUserProtocol;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // returned view as the layout root instead of the parent. If attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_one_key_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. The lookups run in this fixed order, and only that first miss is reported.
    missingId: {
      id = R.id.btn_one_key_login;
      RoundButton btnOneKeyLogin = rootView.findViewById(id);
      if (btnOneKeyLogin == null) {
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

      // This cast throws ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = rootView.findViewById(id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.xieyi;
      LinearLayout xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      return new ActivityOneKeyLoginBinding((RelativeLayout) rootView, btnOneKeyLogin,
          cbAgreeProtocol, logo, main, textView5, textView7, tvPhone, tvPrivatePolicy, tvSwitch,
          tvUserProtocol, xieyi);
    }
    // Control reaches this line only through a break. For example, if only tv_switch is absent,
    // the first seven lookups succeed and id holds R.id.tv_switch. The message then ends with that
    // resource's name in package:id/tv_switch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
