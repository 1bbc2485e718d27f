/*
 * Binds the popup_scoring_tips layout, whose root is a RoundLinearLayout holding accept and refuse
 * buttons and a consume-points text view. inflate builds the tree and delegates to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first absent
 * id.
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

public final class PopupScoringTipsBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final RoundButton acceptButton;

  @NonNull
  public final RoundButton refuseButton;

  @NonNull
  public final TextView consumePointsText;

  private PopupScoringTipsBinding(@NonNull RoundLinearLayout root,
      @NonNull RoundButton acceptButton, @NonNull RoundButton refuseButton,
      @NonNull TextView consumePointsText) {
    this.root = root;
    this.acceptButton = acceptButton;
    this.refuseButton = refuseButton;
    this.consumePointsText = consumePointsText;
  }

  /**
   * Overrides getRoot with the narrower RoundLinearLayout return type, so callers get the rounded
   * layout's own type without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupScoringTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScoringTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, then calling addView only on request, keeps bind working on the
    // inflated root whether or not it gets attached.
    View root = inflater.inflate(R.layout.popup_scoring_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScoringTipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run btn_accept, btn_refuse, then tv_consume_points. A break leaves id at the failing
    // entry and skips the remaining lookups.
    missingId: {
      id = R.id.btn_accept;
      RoundButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      RoundButton refuseButton = rootView.findViewById(id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.tv_consume_points;
      TextView consumePointsText = rootView.findViewById(id);
      if (consumePointsText == null) {
        break missingId;
      }

      // The root is cast to RoundLinearLayout, so a layout whose root is any other type makes this
      // throw ClassCastException.
      return new PopupScoringTipsBinding((RoundLinearLayout) rootView, acceptButton, refuseButton,
          consumePointsText);
    }
    // If, say, btn_refuse is absent, id still holds its value here and the message names
    // btn_refuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
