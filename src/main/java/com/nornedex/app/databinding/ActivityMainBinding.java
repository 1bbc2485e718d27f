/*
 * Binds the main screen layout to typed references: the fragment and controls containers, the
 * bottom tab bar with its four tabs and add icon, a comment container, and a nested binding for an
 * included publish layout. inflate builds the tree from R.layout.activity_main and always ends in
 * bind. bind checks fifteen IDs in a fixed order and either returns a fully populated holder or
 * throws on the first one it cannot find. Callers reach every view through these final fields, and
 * through publishInclude for views inside the included layout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.noober.background.view.BLView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView controlsContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a binding object rather than a view, so views of the included layout are reached through
   * it.
   */
  @NonNull
  public final IncludeMainBottomPublishBinding publishInclude;

  @NonNull
  public final ImageView ivBottomBarBg;

  @NonNull
  public final ImageView tabAddIcon;

  @NonNull
  public final FrameLayout layoutMainBottomTab;

  @NonNull
  public final FrameLayout layoutTabGroup;

  @NonNull
  public final FrameLayout layoutTabHome;

  @NonNull
  public final FrameLayout layoutTabMine;

  @NonNull
  public final FrameLayout layoutTabTask;

  @NonNull
  public final FrameLayout bottomCommentContainer;

  @NonNull
  public final BLView viewTabGroup;

  @NonNull
  public final BLView viewTabHome;

  @NonNull
  public final BLView viewTabMine;

  @NonNull
  public final BLView viewTabTask;

  /**
   * Several parameter names follow the layout IDs while the fields use other names. includePublish
   * is stored as publishInclude, ivTabAdd as tabAddIcon, and playerBottomCommentContainer as
   * bottomCommentContainer. Keep the argument order in bind in step with this signature, because
   * many parameters share a type and a swap would still compile.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView controlsContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull IncludeMainBottomPublishBinding includePublish, @NonNull ImageView ivBottomBarBg,
      @NonNull ImageView ivTabAdd, @NonNull FrameLayout layoutMainBottomTab,
      @NonNull FrameLayout layoutTabGroup, @NonNull FrameLayout layoutTabHome,
      @NonNull FrameLayout layoutTabMine, @NonNull FrameLayout layoutTabTask,
      @NonNull FrameLayout playerBottomCommentContainer, @NonNull BLView viewTabGroup,
      @NonNull BLView viewTabHome, @NonNull BLView viewTabMine, @NonNull BLView viewTabTask) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.fragmentContainer = fragmentContainer;
    this.publishInclude = includePublish;
    this.ivBottomBarBg = ivBottomBarBg;
    this.tabAddIcon = ivTabAdd;
    this.layoutMainBottomTab = layoutMainBottomTab;
    this.layoutTabGroup = layoutTabGroup;
    this.layoutTabHome = layoutTabHome;
    this.layoutTabMine = layoutTabMine;
    this.layoutTabTask = layoutTabTask;
    this.bottomCommentContainer = playerBottomCommentContainer;
    this.viewTabGroup = viewTabGroup;
    this.viewTabHome = viewTabHome;
    this.viewTabMine = viewTabMine;
    this.viewTabTask = viewTabTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and the first miss exits the block with id still set to that view.
    // The message therefore reports only the earliest missing ID, even if later ones are missing
    // too.
    missingId: {
      id = R.id.controls_container;
      FragmentContainerView controlsContainer = rootView.findViewById(id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The include tag's ID names the included root, so it is fetched as a plain View and then
      // wrapped by the nested binding's own bind.
      id = R.id.include_publish;
      View includePublish = rootView.findViewById(id);
      if (includePublish == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, the views after it are
      // never checked.
      IncludeMainBottomPublishBinding binding_includePublish = IncludeMainBottomPublishBinding.bind(includePublish);

      id = R.id.iv_bottom_bar_bg;
      ImageView ivBottomBarBg = rootView.findViewById(id);
      if (ivBottomBarBg == null) {
        break missingId;
      }

      // The layout ID iv_tab_add ends up in the field tabAddIcon.
      id = R.id.iv_tab_add;
      ImageView ivTabAdd = rootView.findViewById(id);
      if (ivTabAdd == null) {
        break missingId;
      }

      id = R.id.layout_main_bottom_tab;
      FrameLayout layoutMainBottomTab = rootView.findViewById(id);
      if (layoutMainBottomTab == null) {
        break missingId;
      }

      id = R.id.layout_tab_group;
      FrameLayout layoutTabGroup = rootView.findViewById(id);
      if (layoutTabGroup == null) {
        break missingId;
      }

      id = R.id.layout_tab_home;
      FrameLayout layoutTabHome = rootView.findViewById(id);
      if (layoutTabHome == null) {
        break missingId;
      }

      id = R.id.layout_tab_mine;
      FrameLayout layoutTabMine = rootView.findViewById(id);
      if (layoutTabMine == null) {
        break missingId;
      }

      id = R.id.layout_tab_task;
      FrameLayout layoutTabTask = rootView.findViewById(id);
      if (layoutTabTask == null) {
        break missingId;
      }

      // The layout ID player_bottom_comment_container ends up in the field bottomCommentContainer.
      id = R.id.player_bottom_comment_container;
      FrameLayout playerBottomCommentContainer = rootView.findViewById(id);
      if (playerBottomCommentContainer == null) {
        break missingId;
      }

      // The four tab views follow the same ID pattern as the four tab layouts above, one view_tab_
      // ID for each layout_tab_ ID.
      id = R.id.view_tab_group;
      BLView viewTabGroup = rootView.findViewById(id);
      if (viewTabGroup == null) {
        break missingId;
      }

      id = R.id.view_tab_home;
      BLView viewTabHome = rootView.findViewById(id);
      if (viewTabHome == null) {
        break missingId;
      }

      id = R.id.view_tab_mine;
      BLView viewTabMine = rootView.findViewById(id);
      if (viewTabMine == null) {
        break missingId;
      }

      id = R.id.view_tab_task;
      BLView viewTabTask = rootView.findViewById(id);
      if (viewTabTask == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, controlsContainer, fragmentContainer,
          binding_includePublish, ivBottomBarBg, ivTabAdd, layoutMainBottomTab, layoutTabGroup,
          layoutTabHome, layoutTabMine, layoutTabTask, playerBottomCommentContainer, viewTabGroup,
          viewTabHome, viewTabMine, viewTabTask);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
