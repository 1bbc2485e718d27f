/*
 * Ties the fourteen views of the activity_group_new_member layout to typed final fields under a
 * CoordinatorLayout root. Either inflate overload creates the tree and passes it to bind, which
 * can also be used on an existing tree. bind checks the ids in a fixed order, from app_bar to
 * viewpager. The first absent one becomes a NullPointerException carrying its resource name. When
 * all are found, the root is cast and the views go to the private constructor.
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
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and filled by the constructor. Since bind constructs only after all
 * fourteen lookups succeed, none is ever null.
 */
public final class ActivityGroupNewMemberBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot. bind requires it to be a CoordinatorLayout and
   * casts it accordingly.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout content;

  /**
   * Declared as CircleImageView. The view under R.id.head must be that class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the single entry point and the only place where argument order has to
   * match.
   */
  private ActivityGroupNewMemberBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView background, @NonNull LinearLayout content,
      @NonNull CircleImageView head, @NonNull LinearLayout info, @NonNull TextView intro,
      @NonNull TextView name, @NonNull ImageView navBack, @NonNull ImageView navMore,
      @NonNull TextView navTitle, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.content = content;
    this.head = head;
    this.info = info;
    this.intro = intro;
    this.name = name;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNewMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to build its layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNewMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only provides layout parameters, and addView
    // does the attaching, so a true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_new_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a tree missing a view can already be in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNewMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each null check exits this labeled block early and falls into the error code after it. Only
    // a full pass reaches the return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      // The cast from the generic findViewById result happens at each assignment like this one, so
      // a wrong view class throws ClassCastException before any later id is checked.
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = rootView.findViewById(id);
      if (navBack == null) {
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

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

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

      // The root is cast only here, after all lookups. Adjacent parameters share types, such as
      // content and info, or intro and name, so a swapped argument would compile and bind the
      // wrong views.
      return new ActivityGroupNewMemberBinding((CoordinatorLayout) rootView, appBar, background,
          content, head, info, intro, name, navBack, navMore, navTitle, tabs, toolbar,
          toolbarLayout, viewpager);
    }
    // This is reached only through a break, so id names the failing lookup, for example
    // com.nornedex.app:id/toolbar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if toolbar exists but toolbar_layout does not, the check after toolbar breaks with
    // id equal to R.id.toolbar_layout, and viewpager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
