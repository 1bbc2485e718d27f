/*
 * Binds the popup_task_main_search_sift layout, which holds two price inputs, a set of selectable
 * range and day options, a confirm text and a blank view. bind checks each required child by id in
 * a fixed order and builds the binding only when all eleven resolve. Otherwise it throws a
 * NullPointerException naming the first absent id. Unlike the other public fields, container is
 * not looked up: it is the root LinearLayout itself, so it and getRoot return the same object.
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
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class PopupTaskMainSearchSiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed publicly while rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BLEditText etHighPrice;

  @NonNull
  public final BLEditText etLowPrice;

  @NonNull
  public final BLTextView tvFiveThousandWithin;

  @NonNull
  public final BLTextView tvFiveToTenThousand;

  @NonNull
  public final BLTextView tvFourteenDayWithin;

  @NonNull
  public final BLTextView tvSevenDayWithin;

  @NonNull
  public final BLTextView tvSixtyDayWithin;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final BLTextView tvTenThousandOver;

  @NonNull
  public final BLTextView tvThirtyDayWithin;

  /**
   * Declared as a plain View, so bind stores it without a cast and accepts a view of any type with
   * that id.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Receives the root twice, as rootView and as container, because bind passes the same cast root
   * for both.
   */
  private PopupTaskMainSearchSiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull BLEditText etHighPrice,
      @NonNull BLEditText etLowPrice, @NonNull BLTextView tvFiveThousandWithin,
      @NonNull BLTextView tvFiveToTenThousand, @NonNull BLTextView tvFourteenDayWithin,
      @NonNull BLTextView tvSevenDayWithin, @NonNull BLTextView tvSixtyDayWithin,
      @NonNull TextView tvSure, @NonNull BLTextView tvTenThousandOver,
      @NonNull BLTextView tvThirtyDayWithin, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.container = container;
    this.etHighPrice = etHighPrice;
    this.etLowPrice = etLowPrice;
    this.tvFiveThousandWithin = tvFiveThousandWithin;
    this.tvFiveToTenThousand = tvFiveToTenThousand;
    this.tvFourteenDayWithin = tvFourteenDayWithin;
    this.tvSevenDayWithin = tvSevenDayWithin;
    this.tvSixtyDayWithin = tvSixtyDayWithin;
    this.tvSure = tvSure;
    this.tvTenThousandOver = tvTenThousandOver;
    this.tvThirtyDayWithin = tvThirtyDayWithin;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTaskMainSearchSiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskMainSearchSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create layout params for the root. The addView below does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.popup_task_main_search_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskMainSearchSiftBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id of the absent view.
    missingId: {
      id = R.id.et_high_price;
      BLEditText etHighPrice = (BLEditText) rootView.findViewById(id);
      if (etHighPrice == null) {
        break missingId;
      }

      id = R.id.et_low_price;
      BLEditText etLowPrice = (BLEditText) rootView.findViewById(id);
      if (etLowPrice == null) {
        break missingId;
      }

      // No null check is needed because rootView is the caller's non-null argument. A root that is
      // not a LinearLayout throws ClassCastException here, after the two price fields are found
      // but before the remaining lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_five_thousand_within;
      BLTextView tvFiveThousandWithin = (BLTextView) rootView.findViewById(id);
      if (tvFiveThousandWithin == null) {
        break missingId;
      }

      id = R.id.tv_five_to_ten_thousand;
      BLTextView tvFiveToTenThousand = (BLTextView) rootView.findViewById(id);
      if (tvFiveToTenThousand == null) {
        break missingId;
      }

      id = R.id.tv_fourteen_day_within;
      BLTextView tvFourteenDayWithin = (BLTextView) rootView.findViewById(id);
      if (tvFourteenDayWithin == null) {
        break missingId;
      }

      id = R.id.tv_seven_day_within;
      BLTextView tvSevenDayWithin = (BLTextView) rootView.findViewById(id);
      if (tvSevenDayWithin == null) {
        break missingId;
      }

      id = R.id.tv_sixty_day_within;
      BLTextView tvSixtyDayWithin = (BLTextView) rootView.findViewById(id);
      if (tvSixtyDayWithin == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = (TextView) rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_ten_thousand_over;
      BLTextView tvTenThousandOver = (BLTextView) rootView.findViewById(id);
      if (tvTenThousandOver == null) {
        break missingId;
      }

      id = R.id.tv_thirty_day_within;
      BLTextView tvThirtyDayWithin = (BLTextView) rootView.findViewById(id);
      if (tvThirtyDayWithin == null) {
        break missingId;
      }

      id = R.id.view_blank;
      // No cast is needed because findViewById already returns View, which matches the field type.
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already held as container, so
      // both fields refer to one view.
      return new PopupTaskMainSearchSiftBinding((LinearLayout) rootView, container, etHighPrice,
          etLowPrice, tvFiveThousandWithin, tvFiveToTenThousand, tvFourteenDayWithin,
          tvSevenDayWithin, tvSixtyDayWithin, tvSure, tvTenThousandOver, tvThirtyDayWithin,
          viewBlank);
    }
    // Reached only by a break. For example, a layout without view_blank passes the first ten
    // lookups and fails here, and the message names view_blank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
