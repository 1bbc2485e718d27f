/*
 * Binds the activity_group_create2 layout, rooted at a RelativeLayout, to typed fields: two
 * EditText inputs, RoundImageView and CircleImageView views, a LabelsView, a RoundButton, a title
 * bar, a FrameLayout container, a LinearLayout and two DrawableTextView entries. Both inflate
 * overloads create the hierarchy and pass its root to bind, which resolves twelve ids in a fixed
 * order before calling the private constructor. If any id is absent, bind throws a
 * NullPointerException naming it, so no instance exists with a missing view.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.donkingliang.labels.LabelsView;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGroupCreate2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundButton btnGroupLabelAdd;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText etGroupIntro;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final RoundImageView ivGroupBg;

  @NonNull
  public final CircleImageView ivGroupCircle;

  @NonNull
  public final RoundImageView ivGroupHead;

  @NonNull
  public final LinearLayout layoutGroupHead;

  @NonNull
  public final LabelsView lvGroupLabel;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final DrawableTextView tvGroupBgChoose;

  @NonNull
  public final DrawableTextView tvGroupHeadChoose;

  /**
   * Private; bind is its only caller, after all twelve lookups have succeeded.
   */
  private ActivityGroupCreate2Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundButton btnGroupLabelAdd, @NonNull FrameLayout container,
      @NonNull EditText etGroupIntro, @NonNull EditText etGroupName,
      @NonNull RoundImageView ivGroupBg, @NonNull CircleImageView ivGroupCircle,
      @NonNull RoundImageView ivGroupHead, @NonNull LinearLayout layoutGroupHead,
      @NonNull LabelsView lvGroupLabel, @NonNull CommonTitleBar titleBar,
      @NonNull DrawableTextView tvGroupBgChoose, @NonNull DrawableTextView tvGroupHeadChoose) {
    this.rootView = rootView;
    this.btnGroupLabelAdd = btnGroupLabelAdd;
    this.container = container;
    this.etGroupIntro = etGroupIntro;
    this.etGroupName = etGroupName;
    this.ivGroupBg = ivGroupBg;
    this.ivGroupCircle = ivGroupCircle;
    this.ivGroupHead = ivGroupHead;
    this.layoutGroupHead = layoutGroupHead;
    this.lvGroupLabel = lvGroupLabel;
    this.titleBar = titleBar;
    this.tvGroupBgChoose = tvGroupBgChoose;
    this.tvGroupHeadChoose = tvGroupHeadChoose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root that bind casts, not the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_group_create2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreate2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A null from any lookup breaks out with id left at that resource, so the code after the block
    // knows which view was missing.
    missingId: {
      id = R.id.btn_group_label_add;
      // R.id.btn_group_label_add is shared across layouts; here it is declared as a RoundButton,
      // while the conversation-create binding treats the same id as a RoundTextView, so the type
      // depends on which layout was bound.
      RoundButton btnGroupLabelAdd = rootView.findViewById(id);
      if (btnGroupLabelAdd == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_group_intro;
      EditText etGroupIntro = rootView.findViewById(id);
      if (etGroupIntro == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      EditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_group_bg;
      RoundImageView ivGroupBg = rootView.findViewById(id);
      if (ivGroupBg == null) {
        break missingId;
      }

      id = R.id.iv_group_circle;
      // As with every lookup here, a view of another class under this id throws ClassCastException
      // instead of reaching the missing-view message.
      CircleImageView ivGroupCircle = rootView.findViewById(id);
      if (ivGroupCircle == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      RoundImageView ivGroupHead = rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.layout_group_head;
      LinearLayout layoutGroupHead = rootView.findViewById(id);
      if (layoutGroupHead == null) {
        break missingId;
      }

      id = R.id.lv_group_label;
      LabelsView lvGroupLabel = rootView.findViewById(id);
      if (lvGroupLabel == null) {
        break missingId;
      }

      // R.id.titleBar is the same constant the album details binding uses; each binding searches
      // only its own rootView, so the two never clash.
      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_bg_choose;
      DrawableTextView tvGroupBgChoose = rootView.findViewById(id);
      if (tvGroupBgChoose == null) {
        break missingId;
      }

      id = R.id.tv_group_head_choose;
      DrawableTextView tvGroupHeadChoose = rootView.findViewById(id);
      if (tvGroupHeadChoose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ActivityGroupCreate2Binding((RelativeLayout) rootView, btnGroupLabelAdd, container,
          etGroupIntro, etGroupName, ivGroupBg, ivGroupCircle, ivGroupHead, layoutGroupHead,
          lvGroupLabel, titleBar, tvGroupBgChoose, tvGroupHeadChoose);
    }
    // Example: if everything through iv_group_circle resolves but iv_group_head does not, id is
    // R.id.iv_group_head and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
