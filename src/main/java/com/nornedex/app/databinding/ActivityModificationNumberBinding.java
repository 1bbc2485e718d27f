/*
 * Binds the number-change form layout to typed references: a phone field, an ID-card field, a code
 * input with its button, a rounded frame and a title bar. inflate builds the tree from
 * R.layout.activity_modification_number and passes it to bind. bind resolves six IDs in order and
 * returns a holder with all of them set, or throws naming the first one missing. The root must be
 * a LinearLayout.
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
import com.torrilor.roundview.RoundFrameLayout;
import com.noober.background.view.BLEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityModificationNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeBtn;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final BLEditText edIdCard;

  @NonNull
  public final RoundFrameLayout frameLayout;

  @NonNull
  public final BLEditText phone;

  @NonNull
  public final CommonTitleBar titlebar;

  /**
   * Two parameters share the type BLEditText, edIdCard and phone, so their positions in the call
   * from bind must stay aligned with this order.
   */
  private ActivityModificationNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeBtn, @NonNull EditText codeInput, @NonNull BLEditText edIdCard,
      @NonNull RoundFrameLayout frameLayout, @NonNull BLEditText phone,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.codeInput = codeInput;
    this.edIdCard = edIdCard;
    this.frameLayout = frameLayout;
    this.phone = phone;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModificationNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModificationNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attach during inflation. The optional parent only supplies layout params, and the
    // explicit addView below is the only attach, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modification_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModificationNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID first. A null result breaks out of the block, so the exception
    // after it always reports the earliest ID in this sequence that the layout lacks.
    missingId: {
      id = R.id.code_btn;
      TextView codeBtn = rootView.findViewById(id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.ed_id_card;
      BLEditText edIdCard = rootView.findViewById(id);
      if (edIdCard == null) {
        break missingId;
      }

      // The field frameLayout is read from the ID frameLayout2. Renaming either side means
      // updating this lookup by hand.
      id = R.id.frameLayout2;
      RoundFrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The phone field is a BLEditText, not a plain EditText like codeInput, so a layout change
      // to a different class here would fail on assignment.
      id = R.id.phone;
      BLEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      // Builds the holder only after all six lookups succeed. The unchecked cast requires the
      // layout root to be a LinearLayout.
      return new ActivityModificationNumberBinding((LinearLayout) rootView, codeBtn, codeInput,
          edIdCard, frameLayout, phone, titlebar);
    }
    // The id variable still holds the failed lookup's ID, and the thrown NullPointerException
    // carries its resource entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
