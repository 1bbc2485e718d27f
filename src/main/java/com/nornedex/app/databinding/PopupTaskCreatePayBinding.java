/*
 * Holds typed references to the views of the popup_task_create_pay layout: a pay button, three
 * payment rows each with a check image and check label, a balance text, and task summary text
 * views. Both inflate overloads build the view tree and pass it to bind. bind resolves all
 * fourteen required children by id and calls the private constructor only after every lookup has
 * succeeded. A missing id ends in a NullPointerException that names it, and the root must be a
 * RoundLinearLayout or the final cast throws.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundTextView;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * view tree it was built from.
 */
public final class PopupTaskCreatePayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RoundLinearLayout
   * instead of View.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundButton btnPay;

  @NonNull
  public final ImageView ivAliPayChecked;

  @NonNull
  public final ImageView ivBalancePayChecked;

  @NonNull
  public final ImageView ivWxPayChecked;

  @NonNull
  public final FrameLayout layoutAliPay;

  @NonNull
  public final FrameLayout layoutBalancePay;

  @NonNull
  public final FrameLayout layoutWxPay;

  @NonNull
  public final RoundTextView tvAliPayCheck;

  @NonNull
  public final TextView tvBalancePay;

  @NonNull
  public final RoundTextView tvBalancePayCheck;

  @NonNull
  public final TextView tvTaskMoney;

  @NonNull
  public final TextView tvTaskQuality;

  @NonNull
  public final TextView tvTaskType;

  @NonNull
  public final RoundTextView tvWxPayCheck;

  /**
   * Private, so bind is the only way to build a binding, and every reference reaching this
   * constructor has already been checked as non-null.
   */
  private PopupTaskCreatePayBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundButton btnPay,
      @NonNull ImageView ivAliPayChecked, @NonNull ImageView ivBalancePayChecked,
      @NonNull ImageView ivWxPayChecked, @NonNull FrameLayout layoutAliPay,
      @NonNull FrameLayout layoutBalancePay, @NonNull FrameLayout layoutWxPay,
      @NonNull RoundTextView tvAliPayCheck, @NonNull TextView tvBalancePay,
      @NonNull RoundTextView tvBalancePayCheck, @NonNull TextView tvTaskMoney,
      @NonNull TextView tvTaskQuality, @NonNull TextView tvTaskType,
      @NonNull RoundTextView tvWxPayCheck) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivAliPayChecked = ivAliPayChecked;
    this.ivBalancePayChecked = ivBalancePayChecked;
    this.ivWxPayChecked = ivWxPayChecked;
    this.layoutAliPay = layoutAliPay;
    this.layoutBalancePay = layoutBalancePay;
    this.layoutWxPay = layoutWxPay;
    this.tvAliPayCheck = tvAliPayCheck;
    this.tvBalancePay = tvBalancePay;
    this.tvBalancePayCheck = tvBalancePayCheck;
    this.tvTaskMoney = tvTaskMoney;
    this.tvTaskQuality = tvTaskQuality;
    this.tvTaskType = tvTaskType;
    this.tvWxPayCheck = tvWxPayCheck;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the RoundLinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The returned root is detached and the caller must
   * place it, for example in a popup window.
   */
  @NonNull
  public static PopupTaskCreatePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTaskCreatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. The false flag
    // leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.popup_task_create_pay, parent, false);
    // The root is attached before bind runs, so if bind throws, the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTaskCreatePayBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks out to the error code after it, with id still holding
    // the id that was not found. Reaching the return inside skips that error code.
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both btn_pay and tv_task_type are missing, btn_pay is named because it is checked first.
      id = R.id.btn_pay;
      RoundButton btnPay = (RoundButton) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay_checked;
      ImageView ivAliPayChecked = (ImageView) rootView.findViewById(id);
      if (ivAliPayChecked == null) {
        break missingId;
      }

      id = R.id.iv_balance_pay_checked;
      ImageView ivBalancePayChecked = (ImageView) rootView.findViewById(id);
      if (ivBalancePayChecked == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay_checked;
      ImageView ivWxPayChecked = (ImageView) rootView.findViewById(id);
      if (ivWxPayChecked == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay;
      FrameLayout layoutAliPay = (FrameLayout) rootView.findViewById(id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = R.id.layout_balance_pay;
      FrameLayout layoutBalancePay = (FrameLayout) rootView.findViewById(id);
      if (layoutBalancePay == null) {
        break missingId;
      }

      id = R.id.layout_wx_pay;
      FrameLayout layoutWxPay = (FrameLayout) rootView.findViewById(id);
      if (layoutWxPay == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay_check;
      RoundTextView tvAliPayCheck = (RoundTextView) rootView.findViewById(id);
      if (tvAliPayCheck == null) {
        break missingId;
      }

      id = R.id.tv_balance_pay;
      TextView tvBalancePay = (TextView) rootView.findViewById(id);
      if (tvBalancePay == null) {
        break missingId;
      }

      id = R.id.tv_balance_pay_check;
      RoundTextView tvBalancePayCheck = (RoundTextView) rootView.findViewById(id);
      if (tvBalancePayCheck == null) {
        break missingId;
      }

      id = R.id.tv_task_money;
      TextView tvTaskMoney = (TextView) rootView.findViewById(id);
      if (tvTaskMoney == null) {
        break missingId;
      }

      id = R.id.tv_task_quality;
      TextView tvTaskQuality = (TextView) rootView.findViewById(id);
      if (tvTaskQuality == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = (TextView) rootView.findViewById(id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay_check;
      RoundTextView tvWxPayCheck = (RoundTextView) rootView.findViewById(id);
      if (tvWxPayCheck == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RoundLinearLayout. On any other root this throws
      // ClassCastException, and only after all fourteen child lookups have passed.
      return new PopupTaskCreatePayBinding((RoundLinearLayout) rootView, btnPay, ivAliPayChecked,
          ivBalancePayChecked, ivWxPayChecked, layoutAliPay, layoutBalancePay, layoutWxPay,
          tvAliPayCheck, tvBalancePay, tvBalancePayCheck, tvTaskMoney, tvTaskQuality, tvTaskType,
          tvWxPayCheck);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with something like id/btn_pay rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
