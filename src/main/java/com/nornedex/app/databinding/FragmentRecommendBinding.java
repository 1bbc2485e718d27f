/*
 * Binds the views of the fragment_recommend layout, whose root is a CoordinatorLayout, to public
 * final fields. The inflate overloads inflate without attaching, add the root to the parent on
 * request, and pass it to bind. bind resolves fourteen ids in a fixed order inside a labelled
 * block, and five of them are included layouts wrapped in their own binding classes. When all are
 * found it casts the root and builds the instance; at the first absent id it throws an exception
 * carrying that id's resource name.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

/**
 * 主页推荐
 *
 */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * 第一个轮播图
   */
  @NonNull
  public final BannerViewPager bannerView;

  /**
   * 整体布局
   */
  @NonNull
  public final RelativeLayout content;

  /**
   * 热门组队
   */
  @NonNull
  public final ItemFirstpageHotBinding hotGroup;

  /**
   * 热门活动
   */
  @NonNull
  public final ItemFirstpageHot2Binding hotTask;

  @NonNull
  public final ImageView ivActive;

  /**
   * 我爱华夏组件
   */
  @NonNull
  public final ItemFirstpageYourLoveChinaBinding loveChina;

  /**
   * 音乐推荐
   */
  @NonNull
  public final ItemFirstpageMusicRecommendBinding musicRecommend;

  /**
   * 你自己推荐
   */
  @NonNull
  public final ItemFirstpageYourselfMusicBinding myselfRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * 头部标题栏
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * 主页组队作业
   */
  @NonNull
  public final TextView tvFirstpageWorkCreate;

  /**
   * Private, so bind is the only caller. It runs only once all fourteen lookups have returned a
   * view.
   */
  private FragmentRecommendBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerViewPager bannerView, @NonNull RelativeLayout content,
      @NonNull ItemFirstpageHotBinding hotGroup, @NonNull ItemFirstpageHot2Binding hotTask,
      @NonNull ImageView ivActive, @NonNull ItemFirstpageYourLoveChinaBinding loveChina,
      @NonNull ItemFirstpageMusicRecommendBinding musicRecommend,
      @NonNull ItemFirstpageYourselfMusicBinding myselfRecommend,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvFirstpageWorkCreate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.content = content;
    this.hotGroup = hotGroup;
    this.hotTask = hotTask;
    this.ivActive = ivActive;
    this.loveChina = loveChina;
    this.musicRecommend = musicRecommend;
    this.myselfRecommend = myselfRecommend;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvFirstpageWorkCreate = tvFirstpageWorkCreate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is the layout root and not the
    // parent. Attaching, when requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // Requires a non-null parent when true; a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Each missing view breaks out to the throw below. Only the first missing id in this order is
    // reported, even when others are also absent.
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

      id = R.id.hot_group;
      View hotGroup = rootView.findViewById(id);
      if (hotGroup == null) {
        break missingId;
      }
      // Each included section is handed to its own binding class immediately after its root view
      // is found. Its inner views are therefore resolved before the next lookup here.
      ItemFirstpageHotBinding binding_hotGroup = ItemFirstpageHotBinding.bind(hotGroup);

      id = R.id.hot_task;
      View hotTask = rootView.findViewById(id);
      if (hotTask == null) {
        break missingId;
      }
      ItemFirstpageHot2Binding binding_hotTask = ItemFirstpageHot2Binding.bind(hotTask);

      id = R.id.iv_active;
      ImageView ivActive = rootView.findViewById(id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.love_china;
      View loveChina = rootView.findViewById(id);
      if (loveChina == null) {
        break missingId;
      }
      ItemFirstpageYourLoveChinaBinding binding_loveChina = ItemFirstpageYourLoveChinaBinding.bind(loveChina);

      id = R.id.music_recommend;
      View musicRecommend = rootView.findViewById(id);
      if (musicRecommend == null) {
        break missingId;
      }
      ItemFirstpageMusicRecommendBinding binding_musicRecommend = ItemFirstpageMusicRecommendBinding.bind(musicRecommend);

      id = R.id.myself_recommend;
      View myselfRecommend = rootView.findViewById(id);
      if (myselfRecommend == null) {
        break missingId;
      }
      ItemFirstpageYourselfMusicBinding binding_myselfRecommend = ItemFirstpageYourselfMusicBinding.bind(myselfRecommend);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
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

      id = R.id.tv_firstpage_work_create;
      TextView tvFirstpageWorkCreate = rootView.findViewById(id);
      if (tvFirstpageWorkCreate == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a CoordinatorLayout raises a
      // ClassCastException only after all fourteen lookups have passed.
      return new FragmentRecommendBinding((CoordinatorLayout) rootView, appBar, bannerView, content,
          binding_hotGroup, binding_hotTask, ivActive, binding_loveChina, binding_musicRecommend,
          binding_myselfRecommend, refreshLayout, scrollView, toolbar, toolbarLayout,
          tvFirstpageWorkCreate);
    }
    // The id still holds the lookup that failed, so the message names that view, e.g.
    // "com.nornedex.app:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception whose message ends with the resource name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
