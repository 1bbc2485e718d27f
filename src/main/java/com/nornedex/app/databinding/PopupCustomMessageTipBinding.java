/*
 * Binds the popup_custom_message_tip layout, rooted at a RoundLinearLayout, to six typed child
 * views: a LinearLayout, two RoundButtons and three TextViews. Both inflate overloads lead to
 * bind. bind runs the lookups in declaration order and turns the first absent id into a
 * NullPointerException that carries its resource name. The child ids match those in
 * PopupBaseConfirmBinding, but there is no contentLayout field, so the root is reached only
 * through getRoot.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupCustomMessageTipBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpera;

  @NonNull
  public final RoundButton tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvRemindMsg;

  @NonNull
  public final RoundButton tvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupCustomMessageTipBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout layoutOpera, @NonNull RoundButton tvCancel,
      @NonNull TextView tvMessage, @NonNull TextView tvRemindMsg, @NonNull RoundButton tvSure,
      @NonNull TextView tvTitle) {
    // The constructor is private, so instances come only from bind, which has already checked
    // every argument against null.
    this.rootView = rootView;
    this.layoutOpera = layoutOpera;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvRemindMsg = tvRemindMsg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_custom_message_tip, parent, false);
    // The view returned by inflate is the layout's own root because attaching was not done there.
    // Adding it here keeps that root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomMessageTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_opera;
      LinearLayout layoutOpera = (LinearLayout) rootView.findViewById(id);
      if (layoutOpera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      RoundButton tvCancel = (RoundButton) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_remind_msg;
      TextView tvRemindMsg = (TextView) rootView.findViewById(id);
      if (tvRemindMsg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      RoundButton tvSure = (RoundButton) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all six child lookups, so a missing child is reported
      // before a wrongly typed root.
      return new PopupCustomMessageTipBinding((RoundLinearLayout) rootView, layoutOpera, tvCancel,
          tvMessage, tvRemindMsg, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
