/*
 * Binds the item_sound_coin_record layout to typed fields. Its root is a RoundLinearLayout holding
 * a count group, a divider view and title, coin-number and creation-time text. bind casts the root
 * and looks up five children by id. It passes them, plus the root a second time as layoutRoot, to
 * the private constructor. Some field names differ from their ids: layoutCount comes from
 * R.id.count and viewLine from R.id.line.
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
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemSoundCoinRecordBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCount;

  /**
   * Same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final RoundLinearLayout layoutRoot;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemSoundCoinRecordBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout layoutCount, @NonNull RoundLinearLayout layoutRoot,
      @NonNull TextView tvCoinNum, @NonNull TextView tvCreateTime, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutCount = layoutCount;
    this.layoutRoot = layoutRoot;
    this.tvCoinNum = tvCoinNum;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundCoinRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundCoinRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_coin_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundCoinRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is also exposed as a field.
      RoundLinearLayout layoutRoot = (RoundLinearLayout) rootView;

      // Lookups are ordered by id, so viewLine is checked second even though it is declared last.
      // The first missing id in this order is the one reported.
      id = R.id.count;
      LinearLayout layoutCount = rootView.findViewById(id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSoundCoinRecordBinding((RoundLinearLayout) rootView, layoutCount, layoutRoot,
          tvCoinNum, tvCreateTime, tvTitle, viewLine);
    }
    // id still holds the failed lookup's id, for example R.id.line if count was found but the
    // divider was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
