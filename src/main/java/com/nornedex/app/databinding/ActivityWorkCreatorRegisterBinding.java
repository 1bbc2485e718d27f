/*
 * Binds the views of the activity_work_creator_register layout into one object, so callers reach
 * each widget through a typed final field instead of calling findViewById themselves. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up all seventeen child views
 * in a fixed order and calls the private constructor only when every lookup succeeded. If any view
 * is absent, bind throws a NullPointerException naming the first missing id, so a half-filled
 * binding is never returned. getRoot hands back the same root view that bind received.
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
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkCreatorRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout there, so the
   * layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton btnSearch;

  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final BLEditText etPhone;

  @NonNull
  public final BLEditText etSurplus;

  /**
   * Both label groups are typed as the app's LabelsView because bind casts its lookups to that
   * class; a different class under these ids fails with ClassCastException in bind.
   */
  @NonNull
  public final LabelsView extraRoleGroup;

  @NonNull
  public final RoundImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RoundLinearLayout layoutPhone;

  @NonNull
  public final RoundLinearLayout layoutRightsInfo;

  @NonNull
  public final RoundLinearLayout layoutUserInfo;

  @NonNull
  public final LabelsView roleGroup;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDistributed;

  @NonNull
  public final TextView tvExtraRole;

  @NonNull
  public final TextView tvPhoneTip;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only after every
   * lookup returned a non-null view; the constructor itself checks nothing.
   */
  private ActivityWorkCreatorRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton btnSearch, @NonNull RoundButton btnSubmit, @NonNull BLEditText etPhone,
      @NonNull BLEditText etSurplus, @NonNull LabelsView extraRoleGroup,
      @NonNull RoundImageView ivUserHead, @NonNull LinearLayout layoutContent,
      @NonNull RoundLinearLayout layoutPhone, @NonNull RoundLinearLayout layoutRightsInfo,
      @NonNull RoundLinearLayout layoutUserInfo, @NonNull LabelsView roleGroup,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvAgree, @NonNull TextView tvDistributed,
      @NonNull TextView tvExtraRole, @NonNull TextView tvPhoneTip, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.etPhone = etPhone;
    this.etSurplus = etSurplus;
    this.extraRoleGroup = extraRoleGroup;
    this.ivUserHead = ivUserHead;
    this.layoutContent = layoutContent;
    this.layoutPhone = layoutPhone;
    this.layoutRightsInfo = layoutRightsInfo;
    this.layoutUserInfo = layoutUserInfo;
    this.roleGroup = roleGroup;
    this.titlebar = titlebar;
    this.tvAgree = tvAgree;
    this.tvDistributed = tvDistributed;
    this.tvExtraRole = tvExtraRole;
    this.tvPhoneTip = tvPhoneTip;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so the
   * root's own layout_ attributes take effect only once some caller adds it to a container.
   */
  @NonNull
  public static ActivityWorkCreatorRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCreatorRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters fit its type, but attaching is always false here
    // and done by hand below, so the root handed to bind is the inflated layout itself rather than
    // the parent; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_creator_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, or a view holding these ids beneath it; if an
   * id occurs more than once, whichever view findViewById meets first is bound.
   */
  @NonNull
  public static ActivityWorkCreatorRegisterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below, naming the missing id.
    int id;
    // id always holds the id of the lookup last tried, so when a check breaks out it still names
    // the view that failed; example: if btn_search and btn_submit exist but et_phone does not, id
    // ends as R.id.et_phone.
    missingId: {
      id = R.id.btn_search;
      RoundButton btnSearch = (RoundButton) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      RoundButton btnSubmit = (RoundButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_phone;
      BLEditText etPhone = (BLEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_surplus;
      BLEditText etSurplus = (BLEditText) rootView.findViewById(id);
      if (etSurplus == null) {
        break missingId;
      }

      id = R.id.extra_role_group;
      LabelsView extraRoleGroup = (LabelsView) rootView.findViewById(id);
      if (extraRoleGroup == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundImageView ivUserHead = (RoundImageView) rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      RoundLinearLayout layoutPhone = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_rights_info;
      RoundLinearLayout layoutRightsInfo = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutRightsInfo == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      RoundLinearLayout layoutUserInfo = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.role_group;
      LabelsView roleGroup = (LabelsView) rootView.findViewById(id);
      if (roleGroup == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = (CommonTitleBar) rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_distributed;
      TextView tvDistributed = (TextView) rootView.findViewById(id);
      if (tvDistributed == null) {
        break missingId;
      }

      id = R.id.tv_extra_role;
      TextView tvExtraRole = (TextView) rootView.findViewById(id);
      if (tvExtraRole == null) {
        break missingId;
      }

      id = R.id.tv_phone_tip;
      TextView tvPhoneTip = (TextView) rootView.findViewById(id);
      if (tvPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout, even though every child was found.
      return new ActivityWorkCreatorRegisterBinding((LinearLayout) rootView, btnSearch, btnSubmit,
          etPhone, etSurplus, extraRoleGroup, ivUserHead, layoutContent, layoutPhone,
          layoutRightsInfo, layoutUserInfo, roleGroup, titlebar, tvAgree, tvDistributed, tvExtraRole,
          tvPhoneTip, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
