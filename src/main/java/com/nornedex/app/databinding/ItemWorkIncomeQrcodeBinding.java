/*
 * Binds the item_work_income_qrcode layout, a LinearLayout root with two TextViews and an
 * ImageView, to final fields. inflate passes the inflated root to bind. bind resolves the ids in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id not found.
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

public final class ItemWorkIncomeQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names differ from their ids: protocolText comes from creator_protocol, qrCodeImage from
   * iv_qr_code and inviteTipText from tv_invite_tip, so search by id when editing the layout.
   */
  @NonNull
  public final TextView protocolText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView inviteTipText;

  private ItemWorkIncomeQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView protocolText, @NonNull ImageView qrCodeImage,
      @NonNull TextView inviteTipText) {
    this.rootView = rootView;
    this.protocolText = protocolText;
    this.qrCodeImage = qrCodeImage;
    this.inviteTipText = inviteTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkIncomeQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkIncomeQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; adding it to parent happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_income_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkIncomeQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.creator_protocol;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.tv_invite_tip;
      TextView inviteTipText = rootView.findViewById(id);
      if (inviteTipText == null) {
        break missingId;
      }

      // Constructor argument order differs from lookup order; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemWorkIncomeQrcodeBinding((LinearLayout) rootView, protocolText, qrCodeImage,
          inviteTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
