package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ItemPayBillBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * RoundButton rather than a plain Button, so the layout must declare this class for btn_pay or
   * the cast in bind fails.
   */
  @NonNull
  public final RoundButton btnPay;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final RoundTextView tvHead;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * A single TextView carries both the status and the amount, so callers fill it with one combined
   * string.
   */
  @NonNull
  public final TextView tvPayStatusAndMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvTaskName;

  /**
   * Receives views already checked by bind; the constructor itself does no validation.
   */
  private ItemPayBillBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundButton btnPay,
      @NonNull TextView tvCreateTime, @NonNull RoundTextView tvHead, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayStatusAndMoney, @NonNull TextView tvPayType,
      @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvCreateTime = tvCreateTime;
    this.tvHead = tvHead;
    this.tvOrderNo = tvOrderNo;
    this.tvPayStatusAndMoney = tvPayStatusAndMoney;
    this.tvPayType = tvPayType;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the explicit addView below attaches it only on request
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBillBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each recording its ID before the null test. For example, if tv_head is
    // absent, btn_pay and tv_create_time succeed, id is set to R.id.tv_head, the break fires, and
    // the four later IDs are never looked up.
    missingId: {
      id = R.id.btn_pay;
      RoundButton btnPay = (RoundButton) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_head;
      RoundTextView tvHead = (RoundTextView) rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_and_money;
      TextView tvPayStatusAndMoney = (TextView) rootView.findViewById(id);
      if (tvPayStatusAndMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = (TextView) rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RoundLinearLayout only fails after all
      // children are found.
      return new ItemPayBillBinding((RoundLinearLayout) rootView, btnPay, tvCreateTime, tvHead,
          tvOrderNo, tvPayStatusAndMoney, tvPayType, tvTaskName);
    }
    // Only a break reaches here, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
