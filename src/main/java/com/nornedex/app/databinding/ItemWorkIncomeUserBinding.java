/*
 * Binds the item_work_income_user layout: a LinearLayout root with four RoundButtons, a
 * RoundImageView, a LabelsView and four TextViews, each held in a final field. The inflate
 * overloads inflate the tree, optionally add it to a parent, and hand the root to bind. bind
 * resolves ten ids in order of id name and calls the private constructor only when all ten are
 * found. The first null lookup jumps out of the labelled block, and a NullPointerException names
 * that id.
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
import com.nornedex.app.view.LabelsView;
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;

public final class ItemWorkIncomeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids in camel case; for example btnDelete comes from R.id.btn_delete
   * and tvUserIcn from R.id.tv_user_icn.
   */
  @NonNull
  public final RoundButton btnDelete;

  @NonNull
  public final RoundButton btnEdit;

  @NonNull
  public final RoundButton btnIncomeRate;

  @NonNull
  public final RoundButton btnShowMilian;

  /**
   * Declared fifth but looked up seventh, after role_group, because bind follows id-name order
   * rather than field order.
   */
  @NonNull
  public final TextView tvIncomeStatus;

  @NonNull
  public final RoundImageView ivUserHead;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final TextView tvUserIcn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ItemWorkIncomeUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnDelete, @NonNull RoundButton btnEdit,
      @NonNull RoundButton btnIncomeRate, @NonNull RoundButton btnShowMilian,
      @NonNull TextView tvIncomeStatus, @NonNull RoundImageView ivUserHead,
      @NonNull LabelsView roleGroup, @NonNull TextView tvUserIcn, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnIncomeRate = btnIncomeRate;
    this.btnShowMilian = btnShowMilian;
    this.tvIncomeStatus = tvIncomeStatus;
    this.ivUserHead = ivUserHead;
    this.roleGroup = roleGroup;
    this.tvUserIcn = tvUserIcn;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkIncomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkIncomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root that bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.item_work_income_user, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkIncomeUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      RoundButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      RoundButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_income_rate;
      RoundButton btnIncomeRate = rootView.findViewById(id);
      if (btnIncomeRate == null) {
        break missingId;
      }

      id = R.id.btn_show_milian;
      RoundButton btnShowMilian = rootView.findViewById(id);
      if (btnShowMilian == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.role_group;
      LabelsView roleGroup = rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.tv_income_status;
      TextView tvIncomeStatus = rootView.findViewById(id);
      if (tvIncomeStatus == null) {
        break missingId;
      }

      id = R.id.tv_user_icn;
      TextView tvUserIcn = rootView.findViewById(id);
      if (tvUserIcn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a LinearLayout passes every lookup and then
      // throws ClassCastException.
      return new ItemWorkIncomeUserBinding((LinearLayout) rootView, btnDelete, btnEdit,
          btnIncomeRate, btnShowMilian, tvIncomeStatus, ivUserHead, roleGroup, tvUserIcn,
          tvUserName, tvUserPhone);
    }
    // id holds the lookup that returned null: with btn_edit missing, btn_delete was found first
    // and the message names btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
