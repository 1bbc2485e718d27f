/*
 * Binds the activity_mine_invite_user_list layout, exposing a RecyclerView, a SmartRefreshLayout
 * and a CommonTitleBar found under a LinearLayout root. Both inflate overloads route through bind,
 * the one place that checks the views exist. bind tries m_recycler, refreshLayout and titlebar in
 * that order and throws as soon as one is absent. A successful return therefore means every public
 * field is non-null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityMineInviteUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titlebar;

  private ActivityMineInviteUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.mRecycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInviteUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root takes no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInviteUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_invite_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInviteUserListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its ID for the error.
    int id;
    missingId: {
      // Field mRecycler maps to the underscored ID m_recycler, while refreshLayout and titlebar
      // keep their own spelling.
      id = R.id.m_recycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityMineInviteUserListBinding((LinearLayout) rootView, mRecycler,
          refreshLayout, titlebar);
    }
    // Example: with m_recycler and refreshLayout found but titlebar absent, id is R.id.titlebar
    // here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
