/*
 * Ties the views of the activity_group_detail_new2 layout to typed final fields, so callers reach
 * each view without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up every
 * required view in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names its resource. Otherwise it hands all views to the private
 * constructor. title1 and title2 hold nested GroupTitleBinding objects built from the views found
 * under those ids, not plain views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;

public final class ActivityGroupDetailNew2Binding implements ViewBinding {
  /**
   * The whole tree, exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView briefIntroduction;

  @NonNull
  public final RoundButton btnJoinGroup;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RoundImageView groupHead;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView ivGroupQrcode;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navGroupWorkSearch;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final TextView navTitle;

  /**
   * A nested binding rather than a view: bind passes the view found under R.id.title1 to
   * GroupTitleBinding.bind and keeps the result. title2 is built the same way from its own id.
   */
  @NonNull
  public final GroupTitleBinding title1;

  @NonNull
  public final GroupTitleBinding title2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView workCount;

  /**
   * Private, so instances come only from bind, directly or through inflate, which checks every
   * argument for null first.
   */
  private ActivityGroupDetailNew2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView briefIntroduction,
      @NonNull RoundButton btnJoinGroup, @NonNull LinearLayout content,
      @NonNull RoundImageView groupHead, @NonNull TextView groupName,
      @NonNull ImageView ivGroupQrcode, @NonNull TextView memberCount, @NonNull ImageView navBack,
      @NonNull ImageView navGroupWorkSearch, @NonNull ImageView navMore,
      @NonNull TextView navTitle, @NonNull GroupTitleBinding title1,
      @NonNull GroupTitleBinding title2, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager2 viewpager,
      @NonNull TextView workCount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.briefIntroduction = briefIntroduction;
    this.btnJoinGroup = btnJoinGroup;
    this.content = content;
    this.groupHead = groupHead;
    this.groupName = groupName;
    this.ivGroupQrcode = ivGroupQrcode;
    this.memberCount = memberCount;
    this.navBack = navBack;
    this.navGroupWorkSearch = navGroupWorkSearch;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
    this.workCount = workCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is left detached and the inflater has no parent from which to
    // build layout parameters for it, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. A non-null parent only supplies layout parameters for the
    // root, and addView below does the attaching. Passing true with a null parent reaches addView
    // on null and throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_detail_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a tree that lacks a view has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailNew2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed check breaks out of this labeled block to the shared error code after it. The
    // return at its end is the only normal exit.
    missingId: {
      id = R.id.app_bar;
      // findViewById is generic, so its result is cast on assignment. A view that has this id but
      // another type throws ClassCastException here, not the missing-view error.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.brief_introduction;
      TextView briefIntroduction = rootView.findViewById(id);
      if (briefIntroduction == null) {
        break missingId;
      }

      id = R.id.btn_join_group;
      RoundButton btnJoinGroup = rootView.findViewById(id);
      if (btnJoinGroup == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group_head;
      RoundImageView groupHead = rootView.findViewById(id);
      if (groupHead == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.iv_group_qrcode;
      ImageView ivGroupQrcode = rootView.findViewById(id);
      if (ivGroupQrcode == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_group_work_search;
      ImageView navGroupWorkSearch = rootView.findViewById(id);
      if (navGroupWorkSearch == null) {
        break missingId;
      }

      id = R.id.nav_more;
      ImageView navMore = rootView.findViewById(id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      View title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }
      // This is built as soon as title1 is found and before title2 is looked up, so any exception
      // from GroupTitleBinding.bind propagates from here and the remaining lookups never run.
      GroupTitleBinding binding_title1 = GroupTitleBinding.bind(title1);

      id = R.id.title2;
      View title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }
      GroupTitleBinding binding_title2 = GroupTitleBinding.bind(title2);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.work_count;
      TextView workCount = rootView.findViewById(id);
      if (workCount == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a root of another type throws
      // ClassCastException here. Arguments must follow the constructor's order, because neighbours
      // such as the TextViews share a type and a swap would still compile.
      return new ActivityGroupDetailNew2Binding((CoordinatorLayout) rootView, appBar,
          briefIntroduction, btnJoinGroup, content, groupHead, groupName, ivGroupQrcode,
          memberCount, navBack, navGroupWorkSearch, navMore, navTitle, binding_title1,
          binding_title2, toolbar, toolbarLayout, viewpager, workCount);
    }
    // This is reached only through a break, so id still holds the lookup that failed. The name has
    // the form package:type/entry, for example com.nornedex.app:id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the tree has app_bar but no brief_introduction, the second check breaks out with
    // id equal to R.id.brief_introduction, and the message ends in
    // com.nornedex.app:id/brief_introduction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
