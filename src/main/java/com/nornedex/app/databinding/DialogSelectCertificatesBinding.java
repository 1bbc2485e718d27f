/*
 * Wraps the dialog_select_certificates layout with typed references to its rounded root and four
 * children: a background view and three option labels. Both inflate overloads end in bind, which
 * also accepts a view tree inflated elsewhere. bind finds each child by id and builds the holder
 * only when all of them were found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class DialogSelectCertificatesBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvMilitaryCard;

  @NonNull
  public final TextView tvPassport;

  /**
   * Private, so every instance comes from bind, and only after all four children were found.
   */
  private DialogSelectCertificatesBinding(@NonNull RoundLinearLayout rootView, @NonNull View bg,
      @NonNull TextView tvIdCard, @NonNull TextView tvMilitaryCard, @NonNull TextView tvPassport) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvIdCard = tvIdCard;
    this.tvMilitaryCard = tvMilitaryCard;
    this.tvPassport = tvPassport;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent supplies layout params without the view being
    // attached. The addView call below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCertificatesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Children are searched in the order bg, tv_id_card, tv_military_card, tv_passport. If
    // tv_id_card and tv_passport are both missing, the error names only tv_id_card.
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_military_card;
      TextView tvMilitaryCard = rootView.findViewById(id);
      if (tvMilitaryCard == null) {
        break missingId;
      }

      id = R.id.tv_passport;
      TextView tvPassport = rootView.findViewById(id);
      if (tvPassport == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout. Any other root type makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new DialogSelectCertificatesBinding((RoundLinearLayout) rootView, bg, tvIdCard,
          tvMilitaryCard, tvPassport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
