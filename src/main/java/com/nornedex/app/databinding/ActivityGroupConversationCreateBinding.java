/*
 * Binds the activity_group_conversation_create layout, rooted at a LinearLayout, to typed fields:
 * two EditText inputs, two image views, a LabelsView, RoundTextView, RoundFrameLayout and
 * RoundLinearLayout widgets, a title bar and a TextView. The inflate overloads build the hierarchy
 * and hand its root to bind, which resolves eleven ids in order and only then calls the private
 * constructor. A missing id ends bind with an exception rather than a partly filled binding.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.donkingliang.labels.LabelsView;
import com.kproduce.roundcorners.RoundFrameLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityGroupConversationCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnGroupLabelAdd;

  @NonNull
  public final RoundTextView btnPlus;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final ImageView imgAddImg;

  @NonNull
  public final ImageView ivTaskBg;

  @NonNull
  public final RoundFrameLayout layoutTaskBg;

  @NonNull
  public final LabelsView roleGroup2;

  @NonNull
  public final RoundLinearLayout submit;

  @NonNull
  public final CommonTitleBar titlebar;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Private; reached only from bind once all eleven views have been found.
   */
  private ActivityGroupConversationCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnGroupLabelAdd, @NonNull RoundTextView btnPlus,
      @NonNull EditText edName, @NonNull EditText edRemark, @NonNull ImageView imgAddImg,
      @NonNull ImageView ivTaskBg, @NonNull RoundFrameLayout layoutTaskBg,
      @NonNull LabelsView roleGroup2, @NonNull RoundLinearLayout submit,
      @NonNull CommonTitleBar titlebar, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.btnGroupLabelAdd = btnGroupLabelAdd;
    this.btnPlus = btnPlus;
    this.edName = edName;
    this.edRemark = edRemark;
    this.imgAddImg = imgAddImg;
    this.ivTaskBg = ivTaskBg;
    this.layoutTaskBg = layoutTaskBg;
    this.roleGroup2 = roleGroup2;
    this.submit = submit;
    this.titlebar = titlebar;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupConversationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left detached; the caller must add getRoot to a container or
    // set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupConversationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind casts; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_group_conversation_create, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupConversationCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block gives one exit for every missing view, so the error path is written once
    // after it.
    missingId: {
      id = R.id.btn_group_label_add;
      RoundTextView btnGroupLabelAdd = rootView.findViewById(id);
      if (btnGroupLabelAdd == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      RoundTextView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_remark;
      EditText edRemark = rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.img_add_img;
      ImageView imgAddImg = rootView.findViewById(id);
      if (imgAddImg == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling, since R.id field names follow layout ids as written;
      // only the Java field is normalised to ivTaskBg.
      id = R.id.iv_task_Bg;
      ImageView ivTaskBg = rootView.findViewById(id);
      if (ivTaskBg == null) {
        break missingId;
      }

      id = R.id.layout_task_bg;
      RoundFrameLayout layoutTaskBg = rootView.findViewById(id);
      if (layoutTaskBg == null) {
        break missingId;
      }

      id = R.id.role_group2;
      LabelsView roleGroup2 = rootView.findViewById(id);
      if (roleGroup2 == null) {
        break missingId;
      }

      id = R.id.submit;
      // findViewById takes its return type from this declaration, so if the view under submit is
      // not a RoundLinearLayout the assignment throws ClassCastException rather than yielding
      // null.
      RoundLinearLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityGroupConversationCreateBinding((LinearLayout) rootView, btnGroupLabelAdd,
          btnPlus, edName, edRemark, imgAddImg, ivTaskBg, layoutTaskBg, roleGroup2, submit, titlebar,
          tvTextNum);
    }
    // Example: with btn_group_label_add through ed_remark present and img_add_img absent, id is
    // R.id.img_add_img when the block exits, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
