/*
 * Wraps the popup_musician_role_choose layout in a binding object that holds a list and a title
 * bar under a RoundLinearLayout root. The root is also exposed a second time as rllLayout. inflate
 * builds the tree and bind resolves the two child IDs. The binding is constructed only when both
 * children are present, and otherwise bind throws naming the missing one.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class PopupMusicianRoleChooseBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Refers to the same object as rootView, so any change made through rllLayout applies to the
   * root view itself.
   */
  @NonNull
  public final RoundLinearLayout rllLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  private PopupMusicianRoleChooseBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout rllLayout, @NonNull RecyclerView recyclerView,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.rllLayout = rllLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMusicianRoleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMusicianRoleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root, which it then uses for
    // both rootView and rllLayout. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_musician_role_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMusicianRoleChooseBinding bind(@NonNull View rootView) {
    int id;
    // Only recycler and titleBar are looked up; bind never searches for an rll_layout ID. id is
    // set before each lookup so a break leaves it on the missing one.
    missingId: {
      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root layout doubles as the rll_layout view
      return new PopupMusicianRoleChooseBinding((RoundLinearLayout) rootView,
          (RoundLinearLayout) rootView, recyclerView, titleBar);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
