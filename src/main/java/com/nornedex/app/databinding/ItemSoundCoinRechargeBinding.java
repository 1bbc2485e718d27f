/*
 * Binds the item_sound_coin_recharge layout to final fields: a LinearLayout root with a
 * BLLinearLayout background container and title, coin-number and money text views. inflate hands
 * the new tree to bind, which requires all four children to be found by id before the binding is
 * constructed.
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
import com.noober.background.view.BLLinearLayout;

public final class ItemSoundCoinRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLLinearLayout bllBg;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTitle;

  private ItemSoundCoinRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull BLLinearLayout bllBg, @NonNull TextView tvCoinNum, @NonNull TextView tvMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bllBg = bllBg;
    this.tvCoinNum = tvCoinNum;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundCoinRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundCoinRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent true it must be non-null,
    // since the view is added to it explicitly.
    View root = inflater.inflate(R.layout.item_sound_coin_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundCoinRechargeBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out with id left at that view's id. The message
    // therefore names the first of bll_bg, tv_coin_num, tv_money and tv_title that is missing.
    missingId: {
      id = R.id.bll_bg;
      BLLinearLayout bllBg = rootView.findViewById(id);
      if (bllBg == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = rootView.findViewById(id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemSoundCoinRechargeBinding((LinearLayout) rootView, bllBg, tvCoinNum, tvMoney,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
