/*
 * Binds the activity_group_create layout to typed, final fields so callers reach its views without
 * their own lookups. Callers either use inflate, which inflates the layout and hands its root to
 * bind, or call bind directly on a root inflated elsewhere. bind looks up all eighteen child ids
 * below that root in a fixed order and constructs the binding only when every lookup succeeds. The
 * first missing id aborts with a NullPointerException naming it. The root must also be a
 * LinearLayout, which a cast checks after the lookups.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.widget.SwitchButton;
import com.torrilor.roundview.RoundFrameLayout;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityGroupCreateBinding implements ViewBinding {
  /**
   * The bound tree's root, kept private and exposed through getRoot, which narrows the return type
   * to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null once bind returns, since bind never reaches the
   * constructor while any lookup came back null.
   */
  @NonNull
  public final BLButton btnCreateGroup;

  @NonNull
  public final BLEditText etGroupIntro;

  @NonNull
  public final BLEditText etGroupName;

  @NonNull
  public final ImageView ivGroupBg;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final RoundFrameLayout layoutGroupBg;

  @NonNull
  public final RoundFrameLayout layoutGroupHead;

  @NonNull
  public final LinearLayout layoutGroupVerify;

  @NonNull
  public final SwitchButton switchVerify;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvGroupBg;

  @NonNull
  public final TextView tvGroupHead;

  @NonNull
  public final TextView tvGroupIntro;

  @NonNull
  public final TextView tvGroupJoinVerify;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvIntroCount;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and does no
   * checking of its own.
   */
  private ActivityGroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull BLButton btnCreateGroup, @NonNull BLEditText etGroupIntro,
      @NonNull BLEditText etGroupName, @NonNull ImageView ivGroupBg, @NonNull ImageView ivGroupHead,
      @NonNull RoundFrameLayout layoutGroupBg, @NonNull RoundFrameLayout layoutGroupHead,
      @NonNull LinearLayout layoutGroupVerify, @NonNull SwitchButton switchVerify,
      @NonNull CommonTitleBar titleBar, @NonNull TextView tvGroupBg, @NonNull TextView tvGroupHead,
      @NonNull TextView tvGroupIntro, @NonNull TextView tvGroupJoinVerify,
      @NonNull TextView tvGroupName, @NonNull TextView tvIntroCount, @NonNull TextView tvNameCount,
      @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.etGroupIntro = etGroupIntro;
    this.etGroupName = etGroupName;
    this.ivGroupBg = ivGroupBg;
    this.ivGroupHead = ivGroupHead;
    this.layoutGroupBg = layoutGroupBg;
    this.layoutGroupHead = layoutGroupHead;
    this.layoutGroupVerify = layoutGroupVerify;
    this.switchVerify = switchVerify;
    this.titleBar = titleBar;
    this.tvGroupBg = tvGroupBg;
    this.tvGroupHead = tvGroupHead;
    this.tvGroupIntro = tvGroupIntro;
    this.tvGroupJoinVerify = tvGroupJoinVerify;
    this.tvGroupName = tvGroupName;
    this.tvIntroCount = tvIntroCount;
    this.tvNameCount = tvNameCount;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no parent-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because inflating with
    // it true would return the parent instead of the layout root. The parent only supplies layout
    // params, and the explicit addView below does the attaching, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_group_create, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id that
    // failed; a full pass returns from inside it and never reaches the error path.
    missingId: {
      // Lookups follow the field order, so when several views are absent only the first is
      // reported. With both et_group_intro and tv_name_tip missing, btn_create_group is found, the
      // break happens at et_group_intro, and the later lookups never run.
      id = R.id.btn_create_group;
      BLButton btnCreateGroup = rootView.findViewById(id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.et_group_intro;
      BLEditText etGroupIntro = rootView.findViewById(id);
      if (etGroupIntro == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      BLEditText etGroupName = rootView.findViewById(id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_group_bg;
      ImageView ivGroupBg = rootView.findViewById(id);
      if (ivGroupBg == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      ImageView ivGroupHead = rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.layout_group_bg;
      RoundFrameLayout layoutGroupBg = rootView.findViewById(id);
      if (layoutGroupBg == null) {
        break missingId;
      }

      id = R.id.layout_group_head;
      RoundFrameLayout layoutGroupHead = rootView.findViewById(id);
      if (layoutGroupHead == null) {
        break missingId;
      }

      id = R.id.layout_group_verify;
      LinearLayout layoutGroupVerify = rootView.findViewById(id);
      if (layoutGroupVerify == null) {
        break missingId;
      }

      id = R.id.switch_verify;
      SwitchButton switchVerify = rootView.findViewById(id);
      if (switchVerify == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group_bg;
      TextView tvGroupBg = rootView.findViewById(id);
      if (tvGroupBg == null) {
        break missingId;
      }

      id = R.id.tv_group_head;
      TextView tvGroupHead = rootView.findViewById(id);
      if (tvGroupHead == null) {
        break missingId;
      }

      id = R.id.tv_group_intro;
      TextView tvGroupIntro = rootView.findViewById(id);
      if (tvGroupIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_join_verify;
      TextView tvGroupJoinVerify = rootView.findViewById(id);
      if (tvGroupJoinVerify == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_intro_count;
      TextView tvIntroCount = rootView.findViewById(id);
      if (tvIntroCount == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = rootView.findViewById(id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = rootView.findViewById(id);
      if (tvNameTip == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so a root of another type with
      // every id present fails with a ClassCastException rather than a missing-view error.
      return new ActivityGroupCreateBinding((LinearLayout) rootView, btnCreateGroup, etGroupIntro,
          etGroupName, ivGroupBg, ivGroupHead, layoutGroupBg, layoutGroupHead, layoutGroupVerify,
          switchVerify, titleBar, tvGroupBg, tvGroupHead, tvGroupIntro, tvGroupJoinVerify,
          tvGroupName, tvIntroCount, tvNameCount, tvNameTip);
    }
    // getResourceName gives the id's package:type/entry form for the message, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing; the message is the fixed prefix
    // joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
