/*
 * Binds the include_certification_item layout, a LinearLayout root with nine required descendants
 * (six image views, a nested LinearLayout and two text views), to typed public fields. Both
 * inflate overloads feed the created tree into bind. bind resolves each id, throws on the first
 * one not found, and passes the full set to the private constructor.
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
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;

public final class IncludeCertificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final ImageView imgSide;

  @NonNull
  public final RoundImageView imgStart;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgState2;

  /**
   * Resolved from R.id.ll_v rather than an id spelled like the field, so look for ll_v in the
   * layout file.
   */
  @NonNull
  public final LinearLayout layoutV;

  @NonNull
  public final RoundTextView summit;

  @NonNull
  public final TextView tvCareName;

  private IncludeCertificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgOpen, @NonNull ImageView imgPositive, @NonNull ImageView imgSide,
      @NonNull RoundImageView imgStart, @NonNull ImageView imgState,
      @NonNull ImageView imgState2, @NonNull LinearLayout layoutV, @NonNull RoundTextView summit,
      @NonNull TextView tvCareName) {
    this.rootView = rootView;
    this.imgOpen = imgOpen;
    this.imgPositive = imgPositive;
    this.imgSide = imgSide;
    this.imgStart = imgStart;
    this.imgState = imgState;
    this.imgState2 = imgState2;
    this.layoutV = layoutV;
    this.summit = summit;
    this.tvCareName = tvCareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCertificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no parent-derived layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCertificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does so afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_certification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCertificationItemBinding bind(@NonNull View rootView) {
    // Each lookup below overwrites id before searching, so after a break it names the view that
    // was not found. The first missing view is the one reported, even if later ones are missing
    // too.
    int id;
    missingId: {
      id = R.id.img_open;
      ImageView imgOpen = rootView.findViewById(id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView imgPositive = rootView.findViewById(id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.img_side;
      ImageView imgSide = rootView.findViewById(id);
      if (imgSide == null) {
        break missingId;
      }

      id = R.id.img_start;
      // Typed as RoundImageView, so the view with img_start must be that class or a subclass, or
      // the assignment throws ClassCastException.
      RoundImageView imgStart = rootView.findViewById(id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.img_state2;
      ImageView imgState2 = rootView.findViewById(id);
      if (imgState2 == null) {
        break missingId;
      }

      id = R.id.ll_v;
      LinearLayout layoutV = rootView.findViewById(id);
      if (layoutV == null) {
        break missingId;
      }

      id = R.id.summit;
      RoundTextView summit = rootView.findViewById(id);
      if (summit == null) {
        break missingId;
      }

      id = R.id.tv_care_name;
      TextView tvCareName = rootView.findViewById(id);
      if (tvCareName == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-LinearLayout root passes every lookup and then
      // throws ClassCastException.
      return new IncludeCertificationItemBinding((LinearLayout) rootView, imgOpen, imgPositive,
          imgSide, imgStart, imgState, imgState2, layoutV, summit, tvCareName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
