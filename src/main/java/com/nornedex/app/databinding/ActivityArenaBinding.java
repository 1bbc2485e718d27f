/*
 * Binds activity_arena, a LinearLayout root holding a RecyclerView under arenaList and a
 * CommonTitleBar under titlebar. inflate creates the tree and hands it to bind, which verifies
 * both ids in order and constructs the binding only when both are found.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityArenaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView arenaList;

  public final CommonTitleBar titlebar;

  private ActivityArenaBinding(LinearLayout rootView, RecyclerView arenaList,
      CommonTitleBar titlebar) {
    this.rootView = rootView;
    this.arenaList = arenaList;
    this.titlebar = titlebar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent and false, so the view is created detached, with no
   * parent-supplied layout params.
   */
  public static ActivityArenaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArenaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_arena, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityArenaBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.arenaList;
      RecyclerView arenaList = rootView.findViewById(id);
      if (arenaList == null) {
        break missingId;
      }

      id = R.id.titlebar;
      CommonTitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      return new ActivityArenaBinding((LinearLayout) rootView, arenaList, titlebar);
    }
    // Reached only after a break; getResourceName turns the failing numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
