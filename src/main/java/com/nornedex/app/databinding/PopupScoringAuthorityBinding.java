/*
 * Binds the popup_scoring_authority layout: a back image, a rounded container, a title and three
 * text views with ids tv_manager, tv_ower and tv_ower_manager. inflate builds and optionally
 * attaches the tree, then calls bind. bind finds each view by id in a fixed order and either
 * builds the binding with all six children or throws for the first id that is not present.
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
import com.torrilor.roundview.RoundLinearLayout;

/**
 * Every field is set once in the private constructor, and bind is its only caller, so none of them
 * is ever null after construction.
 */
public final class PopupScoringAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final TextView managerText;

  @NonNull
  public final TextView owerText;

  @NonNull
  public final TextView owerManagerText;

  @NonNull
  public final TextView titleText;

  private PopupScoringAuthorityBinding(@NonNull LinearLayout root, @NonNull ImageView backImage,
      @NonNull RoundLinearLayout layout, @NonNull TextView managerText, @NonNull TextView owerText,
      @NonNull TextView owerManagerText, @NonNull TextView titleText) {
    this.root = root;
    this.backImage = backImage;
    this.layout = layout;
    this.managerText = managerText;
    this.owerText = owerText;
    this.owerManagerText = owerManagerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupScoringAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScoringAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below does that, so bind
    // always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.popup_scoring_authority, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScoringAuthorityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is iv_back, rll_layout, tv_manager, tv_ower, tv_ower_manager, then tv_title. Each
    // failed check breaks out with id still set to that entry, skipping the constructor and every
    // later lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView managerText = rootView.findViewById(id);
      if (managerText == null) {
        break missingId;
      }

      id = R.id.tv_ower;
      TextView owerText = rootView.findViewById(id);
      if (owerText == null) {
        break missingId;
      }

      id = R.id.tv_ower_manager;
      TextView owerManagerText = rootView.findViewById(id);
      if (owerManagerText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The bound tree's root must be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new PopupScoringAuthorityBinding((LinearLayout) rootView, backImage, layout,
          managerText, owerText, owerManagerText, titleText);
    }
    // After a break, id names the first missing view. If all views but tv_ower_manager exist, the
    // message names tv_ower_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
