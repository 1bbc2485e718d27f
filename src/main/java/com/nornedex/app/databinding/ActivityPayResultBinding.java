/*
 * Binds the pay result screen, whose root is a ConstraintLayout, to seven child views held as
 * final fields: a completion button, a status image and text, a success section, a title bar and
 * two text views. The inflate overloads build the layout, optionally add it to a parent, then pass
 * the root to bind. bind resolves every child by id before constructing the holder, so a holder
 * never has a null field. A layout lacking any of these ids fails with NullPointerException naming
 * the first one missing.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnComplete;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatusTxt;

  @NonNull
  public final TextView tvTaskPublish;

  private ActivityPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnComplete,
      @NonNull ImageView ivStatusBg, @NonNull LinearLayout layoutSuccess,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvMoney, @NonNull TextView tvStatusTxt,
      @NonNull TextView tvTaskPublish) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivStatusBg = ivStatusBg;
    this.layoutSuccess = layoutSuccess;
    this.titleBar = titleBar;
    this.tvMoney = tvMoney;
    this.tvStatusTxt = tvStatusTxt;
    this.tvTaskPublish = tvTaskPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, giving the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root itself, which bind requires; the parent
    // argument, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    // When the flag is true the parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so breaking out carries the id of the view that could not
    // be found.
    missingId: {
      id = R.id.btn_complete;
      BLButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ImageView ivStatusBg = rootView.findViewById(id);
      if (ivStatusBg == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout layoutSuccess = rootView.findViewById(id);
      if (layoutSuccess == null) {
        break missingId;
      }

      // This layout uses the id title_bar, unlike the pay screen's titlebar, so the two layouts'
      // title bars are not interchangeable in lookups.
      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status_txt;
      TextView tvStatusTxt = rootView.findViewById(id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      id = R.id.tv_task_publish;
      TextView tvTaskPublish = rootView.findViewById(id);
      if (tvTaskPublish == null) {
        break missingId;
      }

      // Reached only after all seven views are found; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivityPayResultBinding((ConstraintLayout) rootView, btnComplete, ivStatusBg,
          layoutSuccess, titleBar, tvMoney, tvStatusTxt, tvTaskPublish);
    }
    // For a missing status text this would read, for example, "com.nornedex.app:id/tv_status_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
