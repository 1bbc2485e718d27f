/*
 * Wraps the popup_give_voice_coin layout in a binding object whose root is a RoundLinearLayout
 * holding a confirm button and a coin-count text. inflate creates the tree and bind resolves both
 * children. If either child is absent, bind throws instead of returning a binding.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;

public final class PopupGiveVoiceCoinBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Bound from btn_publish_sure.
   */
  @NonNull
  public final RoundButton sureButton;

  @NonNull
  public final TextView giveCoinNum;

  private PopupGiveVoiceCoinBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundButton sureButton, @NonNull TextView giveCoinNum) {
    this.rootView = rootView;
    this.sureButton = sureButton;
    this.giveCoinNum = giveCoinNum;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiveVoiceCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiveVoiceCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout root. If attachToParent is true with a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_give_voice_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiveVoiceCoinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that came back null.
    missingId: {
      id = R.id.btn_publish_sure;
      RoundButton sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tv_give_coin_num;
      TextView giveCoinNum = rootView.findViewById(id);
      if (giveCoinNum == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; another class throws ClassCastException here.
      return new PopupGiveVoiceCoinBinding((RoundLinearLayout) rootView, sureButton, giveCoinNum);
    }
    // Only reached after a break; the resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
