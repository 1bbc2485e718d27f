/*
 * Binds the activity_mine_resing layout under a RelativeLayout root, exposing an ImageView, a
 * RoundLinearLayout, a nested RelativeLayout, two TextViews and a ViewPager2. inflate produces the
 * view tree and bind fills the fields, checking six IDs in field order. A missing view stops bind
 * at once with a NullPointerException naming that ID, so a holder exists only when every field
 * resolves. Fields use camelCase while their IDs use underscores, such as tvReSingEdit from
 * tv_re_sing_edit.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ActivityMineResingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundLinearLayout layoutTab;

  /**
   * This view is looked up by ID, so unlike the root it is a separate RelativeLayout inside the
   * tree.
   */
  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvReSing;

  @NonNull
  public final TextView tvReSingEdit;

  /**
   * Found under R.id.view_pager, not R.id.viewPager, so the lookup only succeeds if the layout
   * uses that underscored ID.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineResingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundLinearLayout layoutTab, @NonNull RelativeLayout layoutTop,
      @NonNull TextView tvReSing, @NonNull TextView tvReSingEdit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTab = layoutTab;
    this.layoutTop = layoutTop;
    this.tvReSing = tvReSing;
    this.tvReSingEdit = tvReSingEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineResingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineResingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_resing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineResingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID for the error.
    int id;
    // Order matters only for the message: if ivBack and viewPager are both absent, only iv_back is
    // named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      RoundLinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_re_sing;
      TextView tvReSing = rootView.findViewById(id);
      if (tvReSing == null) {
        break missingId;
      }

      id = R.id.tv_re_sing_edit;
      TextView tvReSingEdit = rootView.findViewById(id);
      if (tvReSingEdit == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Casts the same root that getRoot later returns; a root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups pass.
      return new ActivityMineResingBinding((RelativeLayout) rootView, ivBack, layoutTab, layoutTop,
          tvReSing, tvReSingEdit, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
