/*
 * Holds the pay demo screen's RelativeLayout root, an amount field, a back image and two buttons
 * as final fields. The inflate overloads build the layout and hand its root to bind, which finds
 * the four children by id and fails on the first that is missing. container is the root itself, so
 * it and getRoot return the same view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivityPayDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Button btnAlipay;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button btnTestWxPay;

  private ActivityPayDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull Button btnAlipay, @NonNull EditText etMoney,
      @NonNull ImageView ivBack, @NonNull Button btnTestWxPay) {
    this.rootView = rootView;
    this.container = container;
    this.btnAlipay = btnAlipay;
    this.etMoney = etMoney;
    this.ivBack = ivBack;
    this.btnTestWxPay = btnTestWxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent; attaching, when
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is reused as container rather than looked up, so the root must be a
      // RelativeLayout or this cast throws ClassCastException before any lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in this order and id is set before each, so the first absent view decides the
      // error message.
      id = R.id.alipay;
      Button btnAlipay = rootView.findViewById(id);
      if (btnAlipay == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.testWxPay;
      Button btnTestWxPay = rootView.findViewById(id);
      if (btnTestWxPay == null) {
        break missingId;
      }

      return new ActivityPayDemoBinding((RelativeLayout) rootView, container, btnAlipay, etMoney,
          ivBack, btnTestWxPay);
    }
    // Only a break reaches here, with id holding the missing view's id, for example R.id.et_money
    // if the amount field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
