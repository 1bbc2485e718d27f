/*
 * Binds the pay bill detail layout to typed references for its refund button, bill image, refund
 * explanation block, title bar and order and trade text fields. The inflate overloads create the
 * view tree and pass it to bind. Callers that already hold an inflated root can call bind
 * directly. bind checks twelve children in a fixed order and builds the holder only if all of them
 * are present. If any is absent, it throws a NullPointerException carrying that child's resource
 * name. The root is expected to be a LinearLayout.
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
import com.nornedex.app.view.CircleImageView;
import com.kproduce.roundcorners.RoundButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPayBillDetailBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. It is held privately and exposed only through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnApplyRefund;

  @NonNull
  public final CircleImageView ivBillImg;

  @NonNull
  public final LinearLayout layoutRefundExplain;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvOrderNoLeft;

  @NonNull
  public final TextView tvOrderNoRight;

  @NonNull
  public final TextView tvPayTypeLeft;

  @NonNull
  public final TextView tvPayTypeRight;

  @NonNull
  public final TextView tvTradeContent;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final TextView tvTradeType;

  /**
   * The constructor is private, so every instance comes from bind, after each lookup below has
   * returned a non-null view.
   */
  private ActivityPayBillDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnApplyRefund, @NonNull CircleImageView ivBillImg,
      @NonNull LinearLayout layoutRefundExplain, @NonNull CommonTitleBar titlebar,
      @NonNull TextView tvOrderNoLeft, @NonNull TextView tvOrderNoRight,
      @NonNull TextView tvPayTypeLeft, @NonNull TextView tvPayTypeRight,
      @NonNull TextView tvTradeContent, @NonNull TextView tvTradeStatus,
      @NonNull TextView tvTradeTime, @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.btnApplyRefund = btnApplyRefund;
    this.ivBillImg = ivBillImg;
    this.layoutRefundExplain = layoutRefundExplain;
    this.titlebar = titlebar;
    this.tvOrderNoLeft = tvOrderNoLeft;
    this.tvOrderNoRight = tvOrderNoRight;
    this.tvPayTypeLeft = tvPayTypeLeft;
    this.tvPayTypeRight = tvPayTypeRight;
    this.tvTradeContent = tvTradeContent;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeTime = tvTradeTime;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorthand uses no parent and no attaching, so the root's layout params from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params; attachToRoot stays
    // false so the returned view is the layout root itself. Attaching happens by hand below, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBillDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records its id before searching, so leaving the block early leaves id set to the
    // first view that was not found. A later missing view goes unreported until that first one is
    // present.
    missingId: {
      id = R.id.btn_apply_refund;
      RoundButton btnApplyRefund = rootView.findViewById(id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.iv_bill_img;
      // If a view with this id exists but is not a CircleImageView, the assignment fails with
      // ClassCastException instead of taking the missing-view path.
      CircleImageView ivBillImg = rootView.findViewById(id);
      if (ivBillImg == null) {
        break missingId;
      }

      id = R.id.layout_refund_explain;
      LinearLayout layoutRefundExplain = rootView.findViewById(id);
      if (layoutRefundExplain == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_order_no_left;
      TextView tvOrderNoLeft = rootView.findViewById(id);
      if (tvOrderNoLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_no_right;
      TextView tvOrderNoRight = rootView.findViewById(id);
      if (tvOrderNoRight == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_left;
      TextView tvPayTypeLeft = rootView.findViewById(id);
      if (tvPayTypeLeft == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_right;
      TextView tvPayTypeRight = rootView.findViewById(id);
      if (tvPayTypeRight == null) {
        break missingId;
      }

      id = R.id.tv_trade_content;
      TextView tvTradeContent = rootView.findViewById(id);
      if (tvTradeContent == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = rootView.findViewById(id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_time;
      TextView tvTradeTime = rootView.findViewById(id);
      if (tvTradeTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = rootView.findViewById(id);
      if (tvTradeType == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new ActivityPayBillDetailBinding((LinearLayout) rootView, btnApplyRefund, ivBillImg,
          layoutRefundExplain, titlebar, tvOrderNoLeft, tvOrderNoRight, tvPayTypeLeft,
          tvPayTypeRight, tvTradeContent, tvTradeStatus, tvTradeTime, tvTradeType);
    }
    // For example, if only tv_trade_status is absent, nine lookups succeed, id holds
    // R.id.tv_trade_status, and the exception message ends with that id's full resource name in
    // package:id/tv_trade_status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
