/*
 * Binds the activity_set_poss_word layout and exposes eight child views as final fields under a
 * LinearLayout root. These are a code button, three single-line inputs plus a separate
 * confirmation input, a FrameLayout, a phone TextView and a title bar. inflate builds the tree and
 * delegates to bind. bind finds each child by ID in field order, and the first missing one aborts
 * with its resource name. Because the constructor is private, every binding holds all eight views.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivitySetPossWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText edIdCard;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPasswordConfirm;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private ActivitySetPossWordBinding(@NonNull LinearLayout rootView, @NonNull TextView codeBtn,
      @NonNull EditText codeInput, @NonNull EditText edIdCard, @NonNull EditText edPassword,
      @NonNull EditText edPasswordConfirm, @NonNull FrameLayout frameLayout2,
      @NonNull TextView phone, @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeInput = codeInput;
    this.edIdCard = edIdCard;
    this.edPassword = edPassword;
    this.edPasswordConfirm = edPasswordConfirm;
    this.frameLayout2 = frameLayout2;
    this.phone = phone;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPossWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPossWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Whether the root is added to it depends on
    // attachToParent, handled just below.
    View root = inflater.inflate(R.layout.activity_set_poss_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPossWordBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups writes its ID into id before searching. A null result breaks out
    // with that ID preserved and skips the remaining lookups.
    missingId: {
      id = R.id.code_btn;
      TextView codeBtn = (TextView) rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = (EditText) rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ed_id_card;
      EditText edIdCard = (EditText) rootView.findViewById(id);
      if (edIdCard == null) {
        break missingId;
      }

      id = R.id.ed_password;
      // edPassword and edPasswordConfirm are separate EditTexts with their own IDs, and each is
      // checked independently, so either one being absent fails the bind.
      EditText edPassword = (EditText) rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_password_confirm;
      EditText edPasswordConfirm = (EditText) rootView.findViewById(id);
      if (edPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = (FrameLayout) rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // titlebar is spelled with a lowercase b here, unlike the titleBar ID used in some other
      // layouts. The lookup uses R.id.titlebar exactly as written.
      CommonTitleBar titlebar = (CommonTitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The root is cast to LinearLayout to match the
      // type getRoot returns.
      return new ActivitySetPossWordBinding((LinearLayout) rootView, codeBtn, codeInput, edIdCard,
          edPassword, edPasswordConfirm, frameLayout2, phone, titlebar);
    }
    // Reports the first missing ID by resource name. A layout missing both code_input and phone
    // reports code_input, because it is looked up second and phone seventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
