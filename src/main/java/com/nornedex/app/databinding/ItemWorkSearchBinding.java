/*
 * Wraps the item_work_search view tree in an object whose final fields reach the root and six
 * child views without repeated lookups. Both inflate overloads build the tree and pass its root to
 * bind. bind is the only caller of the private constructor, so a binding exists only once every
 * view has been found. The root must be a RoundLinearLayout because bind casts it to that type.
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
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemWorkSearchBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivWorkBg;

  @NonNull
  public final RoundLinearLayout llRootView;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout layoutWorkBg;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWorkName;

  private ItemWorkSearchBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivWorkBg,
      @NonNull RoundLinearLayout llRootView, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout layoutWorkBg, @NonNull TextView tvUserName,
      @NonNull TextView tvWorkName) {
    this.rootView = rootView;
    this.ivPlayBtn = ivPlayBtn;
    this.ivWorkBg = ivWorkBg;
    this.llRootView = llRootView;
    this.layoutUser = layoutUser;
    this.layoutWorkBg = layoutWorkBg;
    this.tvUserName = tvUserName;
    this.tvWorkName = tvWorkName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. The add happens below instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed. For example, if iv_play_btn is found but iv_work_bg is not, the message names
    // iv_work_bg and the later lookups never run.
    missingId: {
      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = (ImageView) rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.iv_work_bg;
      ImageView ivWorkBg = (ImageView) rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      // The root fills this field with no lookup, so it cannot be reported missing. A root of
      // another type fails here with a ClassCastException.
      RoundLinearLayout llRootView = (RoundLinearLayout) rootView;

      id = R.id.layout_user;
      LinearLayout layoutUser = (LinearLayout) rootView.findViewById(id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_work_bg;
      LinearLayout layoutWorkBg = (LinearLayout) rootView.findViewById(id);
      if (layoutWorkBg == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = (TextView) rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      return new ItemWorkSearchBinding((RoundLinearLayout) rootView, ivPlayBtn, ivWorkBg,
          llRootView, layoutUser, layoutWorkBg, tvUserName, tvWorkName);
    }
    // This line runs only after a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
