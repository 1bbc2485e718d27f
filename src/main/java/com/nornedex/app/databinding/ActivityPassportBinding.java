/*
 * Turns a layout whose root is a ScrollView into typed references to two EditTexts, four
 * ImageViews, two LinearLayout rows, the app's SwitchButton, a title bar and three TextViews.
 * Inflate hands the unattached root to bind, which looks up all thirteen children by id. bind
 * builds the holder only when every lookup succeeds; otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityPassportBinding implements ViewBinding {
  /**
   * Held as a ScrollView, so getRoot is typed ScrollView rather than LinearLayout as in the other
   * bindings here.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final EditText edCardNum;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView imgPhotographPositive;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final ImageView imgSideBg;

  @NonNull
  public final ImageView imgSideCamera;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Bound from id sb_longTime, so the field name differs from the id a layout search would look
   * for.
   */
  @NonNull
  public final SwitchButton switchLongTime;

  /**
   * Bound from id titlebar, all lower case, though the field is titleBar.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so instances come only from bind, after all thirteen lookups succeed.
   */
  private ActivityPassportBinding(@NonNull ScrollView rootScrollView, @NonNull EditText edCardNum,
      @NonNull EditText edName, @NonNull ImageView imgPhotographPositive,
      @NonNull ImageView imgPositive, @NonNull ImageView imgSideBg,
      @NonNull ImageView imgSideCamera, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llStatus, @NonNull SwitchButton switchLongTime,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvRemark,
      @NonNull TextView tvSelectDate, @NonNull TextView tvStatus) {
    this.rootScrollView = rootScrollView;
    this.edCardNum = edCardNum;
    this.edName = edName;
    this.imgPhotographPositive = imgPhotographPositive;
    this.imgPositive = imgPositive;
    this.imgSideBg = imgSideBg;
    this.imgSideCamera = imgSideCamera;
    this.llRemark = llRemark;
    this.llStatus = llStatus;
    this.switchLongTime = switchLongTime;
    this.titleBar = titleBar;
    this.tvRemark = tvRemark;
    this.tvSelectDate = tvSelectDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated ScrollView, not the parent, is returned; a non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_passport, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ed_card_num;
      // Lookups follow the alphabetical order of id names. findViewById searches the ScrollView
      // and all its descendants, so nested views are found.
      EditText edCardNum = rootView.findViewById(id);
      if (edCardNum == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.img_photograph_positive;
      // img_photograph_positive sorts before img_positive, so if both were missing, the message
      // would name img_photograph_positive.
      ImageView imgPhotographPositive = rootView.findViewById(id);
      if (imgPhotographPositive == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView imgPositive = rootView.findViewById(id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.img_side_bg;
      ImageView imgSideBg = rootView.findViewById(id);
      if (imgSideBg == null) {
        break missingId;
      }

      id = R.id.img_side_camera;
      ImageView imgSideCamera = rootView.findViewById(id);
      if (imgSideCamera == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.sb_longTime;
      // This SwitchButton is the app's own widget from com.nornedex.app.widget.
      SwitchButton switchLongTime = rootView.findViewById(id);
      if (switchLongTime == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_selectDate;
      TextView tvSelectDate = rootView.findViewById(id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException.
      return new ActivityPassportBinding((ScrollView) rootView, edCardNum, edName,
          imgPhotographPositive, imgPositive, imgSideBg, imgSideCamera, llRemark, llStatus,
          switchLongTime, titlebar, tvRemark, tvSelectDate, tvStatus);
    }
    // The full resource name, e.g. "com.nornedex.app:id/tv_status", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
