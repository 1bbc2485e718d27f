/*
 * Binds the views of the popup_base_confirm layout, whose root is a RoundLinearLayout, to typed
 * fields. Both inflate overloads lead into bind. bind resolves six child ids in order and stops at
 * the first absent one, throwing a NullPointerException built from that id's resource name. Unlike
 * the other fields, contentLayout is not looked up by id: it is the root view itself, so
 * contentLayout and getRoot() return the same object.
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

public final class PopupBaseConfirmBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOpera;

  /**
   * This is the same object as rootView, assigned from the cast root in bind, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final RoundLinearLayout contentLayout;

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

  private PopupBaseConfirmBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout layoutOpera, @NonNull RoundLinearLayout contentLayout,
      @NonNull RoundButton tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvRemindMsg,
      @NonNull RoundButton tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutOpera = layoutOpera;
    this.contentLayout = contentLayout;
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
  public static PopupBaseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBaseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, LayoutInflater.inflate would return the parent. Inflating detached
    // and then calling addView gives the same tree, while bind still receives the inflated root.
    View root = inflater.inflate(R.layout.popup_base_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBaseConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_opera;
      LinearLayout layoutOpera = (LinearLayout) rootView.findViewById(id);
      if (layoutOpera == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root passed to bind is reused. A root of
      // any other type fails this cast with a ClassCastException before the remaining ids are
      // checked.
      RoundLinearLayout contentLayout = (RoundLinearLayout) rootView;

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

      return new PopupBaseConfirmBinding((RoundLinearLayout) rootView, layoutOpera, contentLayout,
          tvCancel, tvMessage, tvRemindMsg, tvSure, tvTitle);
    }
    // This is reached only through a break. id names the lookup that returned null, and
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
