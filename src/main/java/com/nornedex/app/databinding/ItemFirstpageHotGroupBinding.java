/*
 * Holds typed references to the views of the hot-group list item, whose root is a rounded
 * RelativeLayout. Either inflate overload inflates that layout and passes the root to bind, and
 * bind can also be called directly on a view that already holds the layout. bind looks up nine
 * child views by id and builds the binding only when every one of them is found. If any is
 * missing, it throws and names the first id it could not find. All fields are final and set once
 * in the private constructor, so a binding keeps pointing at the same view tree.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class ItemFirstpageHotGroupBinding implements ViewBinding {
  @NonNull
  private final RoundRelativeLayout rootView;

  /**
   * Same object as rootView, exposed publicly; bind fills both from the one root view it is given.
   */
  @NonNull
  public final RoundRelativeLayout container;

  @NonNull
  public final RoundImageView ivHotGroupBg;

  @NonNull
  public final ImageView ivHotGroupJoin;

  @NonNull
  public final TextView tvHotGroupActive;

  @NonNull
  public final TextView tvHotGroupActiveCount;

  @NonNull
  public final TextView tvHotGroupIntro;

  @NonNull
  public final TextView tvHotGroupName;

  @NonNull
  public final TextView tvHotGroupUser;

  @NonNull
  public final TextView tvHotGroupUserCount;

  @NonNull
  public final View viewFirstBlank;

  private ItemFirstpageHotGroupBinding(@NonNull RoundRelativeLayout rootView,
      @NonNull RoundRelativeLayout container, @NonNull RoundImageView ivHotGroupBg,
      @NonNull ImageView ivHotGroupJoin, @NonNull TextView tvHotGroupActive,
      @NonNull TextView tvHotGroupActiveCount, @NonNull TextView tvHotGroupIntro,
      @NonNull TextView tvHotGroupName, @NonNull TextView tvHotGroupUser,
      @NonNull TextView tvHotGroupUserCount, @NonNull View viewFirstBlank) {
    this.rootView = rootView;
    this.container = container;
    this.ivHotGroupBg = ivHotGroupBg;
    this.ivHotGroupJoin = ivHotGroupJoin;
    this.tvHotGroupActive = tvHotGroupActive;
    this.tvHotGroupActiveCount = tvHotGroupActiveCount;
    this.tvHotGroupIntro = tvHotGroupIntro;
    this.tvHotGroupName = tvHotGroupName;
    this.tvHotGroupUser = tvHotGroupUser;
    this.tvHotGroupUserCount = tvHotGroupUserCount;
    this.viewFirstBlank = viewFirstBlank;
  }

  @Override
  @NonNull
  public RoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstpageHotGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstpageHotGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without adding the view. The view is added below only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_firstpage_hot_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstpageHotGroupBinding bind(@NonNull View rootView) {
    // If the given view is not a RoundRelativeLayout, this cast throws ClassCastException before
    // any child lookup runs.
    RoundRelativeLayout container = (RoundRelativeLayout) rootView;

    // id always holds the id of the lookup in progress, so a break leaves the id of the first
    // missing view. Lookups run in field order: if tv_hot_group_intro is absent, the error names
    // it, and the later views are never looked up.
    int id;
    missingId: {
      id = R.id.iv_hot_group_bg;
      RoundImageView ivHotGroupBg = rootView.findViewById(R.id.iv_hot_group_bg);
      if (ivHotGroupBg == null) {
        break missingId;
      }

      id = R.id.iv_hot_group_join;
      ImageView ivHotGroupJoin = rootView.findViewById(R.id.iv_hot_group_join);
      if (ivHotGroupJoin == null) {
        break missingId;
      }

      id = R.id.tv_hot_group_active;
      TextView tvHotGroupActive = rootView.findViewById(R.id.tv_hot_group_active);
      if (tvHotGroupActive == null) {
        break missingId;
      }

      id = R.id.tv_hot_group_active_count;
      TextView tvHotGroupActiveCount = rootView.findViewById(R.id.tv_hot_group_active_count);
      if (tvHotGroupActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_hot_group_intro;
      TextView tvHotGroupIntro = rootView.findViewById(R.id.tv_hot_group_intro);
      if (tvHotGroupIntro == null) {
        break missingId;
      }

      id = R.id.tv_hot_group_name;
      TextView tvHotGroupName = rootView.findViewById(R.id.tv_hot_group_name);
      if (tvHotGroupName == null) {
        break missingId;
      }

      id = R.id.tv_hot_group_user;
      TextView tvHotGroupUser = rootView.findViewById(R.id.tv_hot_group_user);
      if (tvHotGroupUser == null) {
        break missingId;
      }

      id = R.id.tv_hot_group_user_count;
      TextView tvHotGroupUserCount = rootView.findViewById(R.id.tv_hot_group_user_count);
      if (tvHotGroupUserCount == null) {
        break missingId;
      }

      id = R.id.view_first_blank;
      View viewFirstBlank = rootView.findViewById(R.id.view_first_blank);
      if (viewFirstBlank == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; rootView is passed twice, once as the
      // root and once as container.
      return new ItemFirstpageHotGroupBinding((RoundRelativeLayout) rootView, container,
          ivHotGroupBg, ivHotGroupJoin, tvHotGroupActive, tvHotGroupActiveCount, tvHotGroupIntro,
          tvHotGroupName, tvHotGroupUser, tvHotGroupUserCount, viewFirstBlank);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view in readable form; no binding is created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
