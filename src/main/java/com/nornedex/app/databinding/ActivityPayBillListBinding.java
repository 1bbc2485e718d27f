/*
 * Binds the pay bill list layout to typed references for its withdraw button, money summary
 * fields, bill list, refresh container and title bar. Callers obtain an instance through the
 * inflate overloads, which create the view tree and forward it to bind, or by calling bind on an
 * existing root. bind verifies twelve children in a fixed order and builds the holder only when
 * every one is present. Otherwise it throws a NullPointerException that names the first absent
 * resource. The top-level view must be a RelativeLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.kproduce.roundcorners.RoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPayBillListBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, reachable only through getRoot(). The child fields
   * below are all descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnWithdraw;

  @NonNull
  public final TextView callPhone;

  @NonNull
  public final TextView expandMoney;

  @NonNull
  public final TextView incomeMoney;

  @NonNull
  public final LinearLayout layoutMoney;

  @NonNull
  public final RecyclerView recyclerBill;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvBillServer;

  @NonNull
  public final DrawableTextView tvBillType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView unpaidMoney;

  /**
   * The constructor is private, so each instance comes from bind and never holds a null view.
   */
  private ActivityPayBillListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnWithdraw, @NonNull TextView callPhone,
      @NonNull TextView expandMoney, @NonNull TextView incomeMoney,
      @NonNull LinearLayout layoutMoney, @NonNull RecyclerView recyclerBill,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titlebar,
      @NonNull TextView tvBillServer, @NonNull DrawableTextView tvBillType,
      @NonNull TextView tvMoney, @NonNull TextView unpaidMoney) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.callPhone = callPhone;
    this.expandMoney = expandMoney;
    this.incomeMoney = incomeMoney;
    this.layoutMoney = layoutMoney;
    this.recyclerBill = recyclerBill;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.tvBillServer = tvBillServer;
    this.tvBillType = tvBillType;
    this.tvMoney = tvMoney;
    this.unpaidMoney = unpaidMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attaching, so the new tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and false keeps the inflater from
    // returning the parent in place of the root. Attaching is done manually afterwards. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_pay_bill_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBillListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Storing each id before its lookup means a break leaves id on the first missing view. Lookups
    // stop there, so later missing views are not reported in the same failure.
    missingId: {
      id = R.id.btn_withdraw;
      RoundButton btnWithdraw = rootView.findViewById(id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.call_phone;
      TextView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.expand_money;
      TextView expandMoney = rootView.findViewById(id);
      if (expandMoney == null) {
        break missingId;
      }

      id = R.id.income_money;
      TextView incomeMoney = rootView.findViewById(id);
      if (incomeMoney == null) {
        break missingId;
      }

      id = R.id.layout_money;
      LinearLayout layoutMoney = rootView.findViewById(id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.recycler_bill;
      // Views found under an id but of another class fail with ClassCastException at the
      // assignment. This applies to the RecyclerView, SmartRefreshLayout and DrawableTextView
      // lookups alike.
      RecyclerView recyclerBill = rootView.findViewById(id);
      if (recyclerBill == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_bill_server;
      TextView tvBillServer = rootView.findViewById(id);
      if (tvBillServer == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      DrawableTextView tvBillType = rootView.findViewById(id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.unpaid_money;
      TextView unpaidMoney = rootView.findViewById(id);
      if (unpaidMoney == null) {
        break missingId;
      }

      // This cast of the root throws ClassCastException if the layout's top-level view is not a
      // RelativeLayout.
      return new ActivityPayBillListBinding((RelativeLayout) rootView, btnWithdraw, callPhone,
          expandMoney, incomeMoney, layoutMoney, recyclerBill, refreshLayout, titlebar,
          tvBillServer, tvBillType, tvMoney, unpaidMoney);
    }
    // For example, if only recycler_bill is absent, the first five lookups succeed, id holds
    // R.id.recycler_bill, and the message ends with that id's full resource name in
    // package:id/recycler_bill form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
