/*
 * Exposes the views of the popup_custom_input_msg layout as typed fields over a RoundLinearLayout
 * root. inflate creates the tree and hands it to bind. bind looks up five ids in a fixed order,
 * covering an input field, a container and three text-bearing views, and builds the binding only
 * when all five resolve. The fields are final and set once in the private constructor, so an
 * instance always reflects the views present at bind time.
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
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;

public final class PopupCustomInputMsgBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final BLEditText etInput;

  @NonNull
  public final LinearLayout layoutOpera;

  @NonNull
  public final RoundButton tvCancel;

  /**
   * Declared as BLButton, unlike tvCancel, which is a RoundButton. The layout element for tv_sure
   * must be a BLButton or the cast in bind throws.
   */
  @NonNull
  public final BLButton tvSure;

  @NonNull
  public final TextView tvTitle;

  private PopupCustomInputMsgBinding(@NonNull RoundLinearLayout rootView,
      @NonNull BLEditText etInput, @NonNull LinearLayout layoutOpera,
      @NonNull RoundButton tvCancel, @NonNull BLButton tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutOpera = layoutOpera;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCustomInputMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCustomInputMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_custom_input_msg, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent: with a null parent and attachToParent true, addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCustomInputMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      BLEditText etInput = (BLEditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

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

      id = R.id.tv_sure;
      BLButton tvSure = (BLButton) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupCustomInputMsgBinding((RoundLinearLayout) rootView, etInput, layoutOpera,
          tvCancel, tvSure, tvTitle);
    }
    // The failure is thrown as a NullPointerException, so callers that catch it see the missing id
    // only in the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
