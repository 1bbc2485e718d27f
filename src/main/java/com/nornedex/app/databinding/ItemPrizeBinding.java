/*
 * Binds the item_prize layout's RoundLinearLayout root and eight child views to final public
 * fields. The inflate overloads inflate the layout, optionally add it to a parent, and delegate to
 * bind. bind finds each child by id in a fixed order. bind fails fast with a NullPointerException
 * that names the first id it could not find. bind is the only way to create an instance.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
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
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemPrizeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView imgPrize;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final TextView tvCollectionTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrizeName;

  /**
   * The field is typed RoundTextView, and bind looks it up with that type, so a plain TextView
   * under this id would throw ClassCastException.
   */
  @NonNull
  public final RoundTextView tvStatue;

  @NonNull
  public final TextView tvWinningTime;

  private ItemPrizeBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView imgPrize,
      @NonNull LinearLayout llDelivery, @NonNull TextView tvCollectionTime, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPrizeName, @NonNull RoundTextView tvStatue,
      @NonNull TextView tvWinningTime) {
    this.rootView = rootView;
    this.imgPrize = imgPrize;
    this.llDelivery = llDelivery;
    this.tvCollectionTime = tvCollectionTime;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrizeName = tvPrizeName;
    this.tvStatue = tvStatue;
    this.tvWinningTime = tvWinningTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the inflater only takes layout params from parent; addView below
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPrizeBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. Example: if tv_num is missing, img_prize,
    // ll_delivery, tv_collection_time and tv_name pass, id stays R.id.tv_num, and the last three
    // views are not looked up.
    missingId: {
      id = R.id.img_prize;
      ImageView imgPrize = rootView.findViewById(id);
      if (imgPrize == null) {
        break missingId;
      }

      id = R.id.ll_delivery;
      LinearLayout llDelivery = rootView.findViewById(id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.tv_collection_time;
      TextView tvCollectionTime = rootView.findViewById(id);
      if (tvCollectionTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_prizeName;
      TextView tvPrizeName = rootView.findViewById(id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      RoundTextView tvStatue = rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_winning_time;
      TextView tvWinningTime = rootView.findViewById(id);
      if (tvWinningTime == null) {
        break missingId;
      }

      // Several arguments share the TextView type and are matched by position, so their order must
      // follow the constructor; the cast requires a RoundLinearLayout root.
      return new ItemPrizeBinding((RoundLinearLayout) rootView, imgPrize, llDelivery,
          tvCollectionTime, tvName, tvNum, tvPrizeName, tvStatue, tvWinningTime);
    }
    // This runs only after a lookup failed, and turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
