/*
 * Ties the nine views of the activity_group_member layout to typed final fields, with a
 * LinearLayout as the root. inflate builds the tree and hands it to bind. bind checks each id in
 * order, throws a NullPointerException naming the first absent one, and otherwise casts the root
 * and calls the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundImageView;

public final class ActivityGroupMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a LinearLayout, since bind casts it to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RoundImageView head;

  @NonNull
  public final TextView intro;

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
  public final ViewPager2 viewpager;

  /**
   * Reached only from bind, after all nine lookups returned non-null views.
   */
  private ActivityGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull RoundImageView head, @NonNull TextView intro, @NonNull ImageView navBack,
      @NonNull ImageView navMore, @NonNull TextView navTitle, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.background = background;
    this.head = head;
    this.intro = intro;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from a parent; the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed check breaks to the code after this block; completing every check reaches the
    // return inside it.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.head;
      // The generic result is cast to RoundImageView on assignment, so a view with this id but
      // another class throws ClassCastException.
      RoundImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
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

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of the wrong type is detected only after every
      // child lookup passed.
      return new ActivityGroupMemberBinding((LinearLayout) rootView, background, head, intro,
          navBack, navMore, navTitle, tabs, toolbar, viewpager);
    }
    // This is reached only through a break, so id names the failing lookup, for example
    // com.nornedex.app:id/head.
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a tree with background but no head breaks at the second check, and the message
    // ends in com.nornedex.app:id/head.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
