/*
 * Binds the views of the fragment_group_new layout to typed public fields, so callers reach them
 * without doing their own lookups. Callers either use an inflate overload, which inflates the
 * layout and passes its root to bind, or call bind directly on a tree inflated elsewhere. bind
 * looks up eighteen views under the root and wraps the network_error view in its own
 * ViewNetworkErrorBinding. It then hands everything to the private constructor, so an instance
 * only exists with a full set of non-null references. The fields are final and set once, so they
 * keep pointing at the views found when bind ran.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CustomRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentGroupNewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as CoordinatorLayout because bind casts the root to
   * that type. A layout whose root is another view class fails at that cast with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView navCreateGroup;

  @NonNull
  public final TextView navTitle;

  /**
   * Holds a nested binding rather than a View: bind finds the network_error view and converts it
   * with ViewNetworkErrorBinding.bind, so views inside that include are reached through this
   * object.
   */
  @NonNull
  public final ViewNetworkErrorBinding networkError;

  @NonNull
  public final CustomRecyclerView recyclerGroupHot;

  @NonNull
  public final CustomRecyclerView recyclerGroupHotAlbum;

  @NonNull
  public final CustomRecyclerView recyclerGroupHotHot;

  @NonNull
  public final CustomRecyclerView recyclerGroupHotUser;

  @NonNull
  public final CustomRecyclerView recyclerGroupTopicActive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvGroupHotAlbum;

  @NonNull
  public final TextView tvGroupHotHot;

  @NonNull
  public final TextView tvGroupHotUser;

  @NonNull
  public final TextView tvGroupTopicActive;

  /**
   * Only stores references; every null check has already happened in bind, which is why this
   * constructor stays private.
   */
  private FragmentGroupNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerViewPager bannerView, @NonNull RelativeLayout content,
      @NonNull LinearLayout layoutContent, @NonNull TextView navCreateGroup,
      @NonNull TextView navTitle, @NonNull ViewNetworkErrorBinding networkError,
      @NonNull CustomRecyclerView recyclerGroupHot,
      @NonNull CustomRecyclerView recyclerGroupHotAlbum,
      @NonNull CustomRecyclerView recyclerGroupHotHot,
      @NonNull CustomRecyclerView recyclerGroupHotUser,
      @NonNull CustomRecyclerView recyclerGroupTopicActive, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvGroupHotAlbum,
      @NonNull TextView tvGroupHotHot, @NonNull TextView tvGroupHotUser,
      @NonNull TextView tvGroupTopicActive) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.content = content;
    this.layoutContent = layoutContent;
    this.navCreateGroup = navCreateGroup;
    this.navTitle = navTitle;
    this.networkError = networkError;
    this.recyclerGroupHot = recyclerGroupHot;
    this.recyclerGroupHotAlbum = recyclerGroupHotAlbum;
    this.recyclerGroupHotHot = recyclerGroupHotHot;
    this.recyclerGroupHotUser = recyclerGroupHotUser;
    this.recyclerGroupTopicActive = recyclerGroupTopicActive;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvGroupHotAlbum = tvGroupHotAlbum;
    this.tvGroupHotHot = tvGroupHotHot;
    this.tvGroupHotUser = tvGroupHotUser;
    this.tvGroupTopicActive = tvGroupTopicActive;
  }

  /**
   * Returns the same root object that bind received, which is the view a fragment hands back as
   * its own.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build layout params from the
   * root's layout_ attributes; the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentGroupNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it.
   * attachToRoot is always false, because with true the inflater would return the parent and bind
   * would search the wrong tree. Attaching is done afterwards by addView, so a null parent with
   * attachToParent true throws a NullPointerException there.
   */
  @NonNull
  public static FragmentGroupNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view in lookup order is named. If app_bar and banner_view are found but
   * content is not, id is R.id.content at the break, and the later views are never tried even if
   * they are also absent.
   */
  @NonNull
  public static FragmentGroupNewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup, so at any break it holds the ID that just failed.
    // Falling through to the return skips the error path entirely.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.nav_create_group;
      TextView navCreateGroup = rootView.findViewById(id);
      if (navCreateGroup == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      // The root of an included layout is looked up as a plain View, and is only converted by
      // ViewNetworkErrorBinding.bind after its null check. That way a missing include is reported
      // as network_error before the remaining lookups run.
      id = R.id.network_error;
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      ViewNetworkErrorBinding binding_networkError = ViewNetworkErrorBinding.bind(networkError);

      id = R.id.recycler_group_hot;
      CustomRecyclerView recyclerGroupHot = rootView.findViewById(id);
      if (recyclerGroupHot == null) {
        break missingId;
      }

      id = R.id.recycler_group_hot_album;
      CustomRecyclerView recyclerGroupHotAlbum = rootView.findViewById(id);
      if (recyclerGroupHotAlbum == null) {
        break missingId;
      }

      id = R.id.recycler_group_hot_hot;
      CustomRecyclerView recyclerGroupHotHot = rootView.findViewById(id);
      if (recyclerGroupHotHot == null) {
        break missingId;
      }

      id = R.id.recycler_group_hot_user;
      CustomRecyclerView recyclerGroupHotUser = rootView.findViewById(id);
      if (recyclerGroupHotUser == null) {
        break missingId;
      }

      id = R.id.recycler_group_topic_active;
      CustomRecyclerView recyclerGroupTopicActive = rootView.findViewById(id);
      if (recyclerGroupTopicActive == null) {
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

      id = R.id.tv_group_hot_album;
      TextView tvGroupHotAlbum = rootView.findViewById(id);
      if (tvGroupHotAlbum == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_hot;
      TextView tvGroupHotHot = rootView.findViewById(id);
      if (tvGroupHotHot == null) {
        break missingId;
      }

      id = R.id.tv_group_hot_user;
      TextView tvGroupHotUser = rootView.findViewById(id);
      if (tvGroupHotUser == null) {
        break missingId;
      }

      id = R.id.tv_group_topic_active;
      TextView tvGroupTopicActive = rootView.findViewById(id);
      if (tvGroupTopicActive == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, and the cast requires the
      // layout's root element to be a CoordinatorLayout.
      return new FragmentGroupNewBinding((CoordinatorLayout) rootView, appBar, bannerView, content,
          layoutContent, navCreateGroup, navTitle, binding_networkError, recyclerGroupHot,
          recyclerGroupHotAlbum, recyclerGroupHotHot, recyclerGroupHotUser, recyclerGroupTopicActive,
          toolbar, toolbarLayout, tvGroupHotAlbum, tvGroupHotHot, tvGroupHotUser,
          tvGroupTopicActive);
    }
    // getResourceName returns the "package:type/entry" form, e.g. "com.nornedex.app:id/toolbar",
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens at bind time and carries the view's resource name, rather than surfacing
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
