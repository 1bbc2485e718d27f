/*
 * Wraps the fragment_square layout, whose SmartRefreshLayout root holds five included sections,
 * each exposed as its own nested binding. The inflate overloads build the tree and defer to bind.
 * bind walks the include ids in a fixed order and binds each found view with the matching nested
 * binding's bind method. It stops at the first id that is not found. Four sections share the
 * IncludeSquareTitleRecyclerBinding type, while the play-together section uses
 * IncludeHomePagePlayTogetherBinding. The root doubles as refreshLayout.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Four of the five sections reuse this binding type, so they expose the same child fields; only
   * the include id that was looked up tells them apart.
   */
  @NonNull
  public final IncludeSquareTitleRecyclerBinding includeMoreMusic;

  @NonNull
  public final IncludeSquareTitleRecyclerBinding includeOftenListener;

  @NonNull
  public final IncludeSquareTitleRecyclerBinding includeOriginalRecommend;

  @NonNull
  public final IncludeHomePagePlayTogetherBinding includePlayTogether;

  @NonNull
  public final IncludeSquareTitleRecyclerBinding includeSelfRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSquareBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull IncludeSquareTitleRecyclerBinding includeMoreMusic,
      @NonNull IncludeSquareTitleRecyclerBinding includeOftenListener,
      @NonNull IncludeSquareTitleRecyclerBinding includeOriginalRecommend,
      @NonNull IncludeHomePagePlayTogetherBinding includePlayTogether,
      @NonNull IncludeSquareTitleRecyclerBinding includeSelfRecommend,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.includeMoreMusic = includeMoreMusic;
    this.includeOftenListener = includeOftenListener;
    this.includeOriginalRecommend = includeOriginalRecommend;
    this.includePlayTogether = includePlayTogether;
    this.includeSelfRecommend = includeSelfRecommend;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. With attachToParent true the view is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_more_music;
      View includeMoreMusic = rootView.findViewById(id);
      if (includeMoreMusic == null) {
        break missingId;
      }
      // Each section is bound as soon as it is found, so a problem inside it surfaces before the
      // later include ids are looked up.
      IncludeSquareTitleRecyclerBinding binding_includeMoreMusic = IncludeSquareTitleRecyclerBinding.bind(includeMoreMusic);

      id = R.id.include_often_listener;
      View includeOftenListener = rootView.findViewById(id);
      if (includeOftenListener == null) {
        break missingId;
      }
      IncludeSquareTitleRecyclerBinding binding_includeOftenListener = IncludeSquareTitleRecyclerBinding.bind(includeOftenListener);

      id = R.id.include_original_recommend;
      View includeOriginalRecommend = rootView.findViewById(id);
      if (includeOriginalRecommend == null) {
        break missingId;
      }
      IncludeSquareTitleRecyclerBinding binding_includeOriginalRecommend = IncludeSquareTitleRecyclerBinding.bind(includeOriginalRecommend);

      id = R.id.include_play_together;
      View includePlayTogether = rootView.findViewById(id);
      if (includePlayTogether == null) {
        break missingId;
      }
      IncludeHomePagePlayTogetherBinding binding_includePlayTogether = IncludeHomePagePlayTogetherBinding.bind(includePlayTogether);

      id = R.id.include_self_recommend;
      View includeSelfRecommend = rootView.findViewById(id);
      if (includeSelfRecommend == null) {
        break missingId;
      }
      IncludeSquareTitleRecyclerBinding binding_includeSelfRecommend = IncludeSquareTitleRecyclerBinding.bind(includeSelfRecommend);

      // The root must be a SmartRefreshLayout; the same object becomes both rootView and
      // refreshLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentSquareBinding((SmartRefreshLayout) rootView, binding_includeMoreMusic,
          binding_includeOftenListener, binding_includeOriginalRecommend, binding_includePlayTogether,
          binding_includeSelfRecommend, refreshLayout);
    }
    // id still holds the value last assigned before the break. For example, a missing
    // include_play_together is reported after the three earlier includes were found and bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
