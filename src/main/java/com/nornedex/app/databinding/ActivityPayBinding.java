/*
 * Wraps the pay screen's layout, holding its root LinearLayout and seven child views as final
 * fields so callers reach them without repeated lookups. Either inflate overload builds the layout
 * and passes its root to bind. bind looks up each child by id and builds the holder only once all
 * seven are found. bind can also be called directly on a view that is already inflated.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnPay;

  @NonNull
  public final RoundLinearLayout layoutAliPay;

  @NonNull
  public final RoundLinearLayout layoutWxPay;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTime;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull RoundButton btnPay,
      @NonNull RoundLinearLayout layoutAliPay, @NonNull RoundLinearLayout layoutWxPay,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvMoney, @NonNull TextView tvOrderNo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.layoutAliPay = layoutAliPay;
    this.layoutWxPay = layoutWxPay;
    this.titlebar = titlebar;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind needs; the root is attached by hand below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found; only the first missing view, in the order below, is reported.
    missingId: {
      id = R.id.btn_pay;
      RoundButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay;
      RoundLinearLayout layoutAliPay = rootView.findViewById(id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = R.id.layout_wx_pay;
      RoundLinearLayout layoutWxPay = rootView.findViewById(id);
      if (layoutWxPay == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, btnPay, layoutAliPay, layoutWxPay,
          titlebar, tvMoney, tvOrderNo, tvTime);
    }
    // getResourceName gives the full name, for example "com.nornedex.app:id/btn_pay" when the pay
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
