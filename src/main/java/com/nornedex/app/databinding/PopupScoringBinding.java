/*
 * Binds the popup_scoring layout: a round image with id riv_avtor, a rounded container, a scoring
 * RecyclerView, an ok button, and title, username and weight-points text views. inflate makes the
 * view tree and passes it to bind. bind resolves each of the seven views by id in a fixed order.
 * It returns a binding only when all seven are found; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * The child fields are public and final, and bind fills all of them before construction, so
 * callers can use them without null checks.
 */
public final class PopupScoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundLinearLayout layout;

  @NonNull
  public final RecyclerView scoringList;

  @NonNull
  public final BLTextView okButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView weightPointsText;

  private PopupScoringBinding(@NonNull LinearLayout root, @NonNull RoundImageView avatarImage,
      @NonNull RoundLinearLayout layout, @NonNull RecyclerView scoringList,
      @NonNull BLTextView okButton, @NonNull TextView titleText, @NonNull TextView usernameText,
      @NonNull TextView weightPointsText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.layout = layout;
    this.scoringList = scoringList;
    this.okButton = okButton;
    this.titleText = titleText;
    this.usernameText = usernameText;
    this.weightPointsText = weightPointsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupScoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached; attach getRoot yourself or use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupScoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here, since attachment is always false. The
    // addView below attaches the tree when asked, and bind still receives the inflated root.
    View root = inflater.inflate(R.layout.popup_scoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupScoringBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run riv_avtor, rll_layout, rv_scoring, tv_ok, tv_title, tv_username,
    // tv_weight_points. findViewById searches rootView and its descendants, so these views may sit
    // at any depth under the root.
    missingId: {
      id = R.id.riv_avtor;
      RoundImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rll_layout;
      RoundLinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rv_scoring;
      RecyclerView scoringList = rootView.findViewById(id);
      if (scoringList == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BLTextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView usernameText = rootView.findViewById(id);
      if (usernameText == null) {
        break missingId;
      }

      id = R.id.tv_weight_points;
      TextView weightPointsText = rootView.findViewById(id);
      if (weightPointsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new PopupScoringBinding((LinearLayout) rootView, avatarImage, layout, scoringList,
          okButton, titleText, usernameText, weightPointsText);
    }
    // Because each break leaves id at the failing entry, a missing tv_ok, for example, is named
    // here and the last three lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
