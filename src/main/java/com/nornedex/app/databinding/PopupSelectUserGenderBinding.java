/*
 * Inflates the popup_select_user_gender layout and exposes its LinearLayout root and two
 * RoundTextViews. bind looks up tv_female and then tv_male and builds the object only when both
 * are found. The first one missing is named in a NullPointerException, so the fields are never
 * null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundTextView;

public final class PopupSelectUserGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvFemale;

  @NonNull
  public final RoundTextView tvMale;

  private PopupSelectUserGenderBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvFemale, @NonNull RoundTextView tvMale) {
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectUserGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only gives layout params. attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_select_user_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectUserGenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_female;
      // Both children must be RoundTextView instances; a different view class under either id
      // throws ClassCastException at the assignment.
      RoundTextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      RoundTextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      // Requires a LinearLayout root element, or the cast throws ClassCastException.
      return new PopupSelectUserGenderBinding((LinearLayout) rootView, tvFemale, tvMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
