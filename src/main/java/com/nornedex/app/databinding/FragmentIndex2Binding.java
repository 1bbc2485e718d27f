/*
 * Binds the fragment_index2 layout, whose root is a CoordinatorLayout, to typed fields; two of
 * these fields are nested bindings for included layouts rather than views. bind finds six views
 * under the root. It passes the index_search_top and index_title_text views to
 * IncludeSearchBinding.bind and IncludeIndexTextBinding.bind, so their inner views are reached
 * through those objects. The inflate overloads inflate the layout and end in bind, which builds
 * the instance only when every lookup succeeds.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentIndex2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeSearchBinding indexSearchTop;

  @NonNull
  public final IncludeIndexTextBinding indexTitleText;

  @NonNull
  public final ViewPager2 mViewpager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentIndex2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull IncludeSearchBinding indexSearchTop, @NonNull IncludeIndexTextBinding indexTitleText,
      @NonNull ViewPager2 mViewpager, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.indexSearchTop = indexSearchTop;
    this.indexTitleText = indexTitleText;
    this.mViewpager = mViewpager;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndex2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so bind receives the layout root. A null parent
   * with attachToParent true fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentIndex2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndex2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. The nested binding
      // is made only after the null check, so a missing include is reported as index_search_top.
      id = R.id.index_search_top;
      View indexSearchTop = rootView.findViewById(id);
      if (indexSearchTop == null) {
        break missingId;
      }
      IncludeSearchBinding binding_indexSearchTop = IncludeSearchBinding.bind(indexSearchTop);

      // Same pattern as index_search_top: the include is checked here and bound to
      // IncludeIndexTextBinding before m_viewpager is looked up.
      id = R.id.index_title_text;
      View indexTitleText = rootView.findViewById(id);
      if (indexTitleText == null) {
        break missingId;
      }
      IncludeIndexTextBinding binding_indexTitleText = IncludeIndexTextBinding.bind(indexTitleText);

      id = R.id.m_viewpager;
      ViewPager2 mViewpager = rootView.findViewById(id);
      if (mViewpager == null) {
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

      // The two nested bindings, not the raw include views, go to the constructor, and the cast
      // requires a CoordinatorLayout root.
      return new FragmentIndex2Binding((CoordinatorLayout) rootView, appBar, binding_indexSearchTop,
          binding_indexTitleText, mViewpager, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
