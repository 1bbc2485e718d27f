/*
 * Binds the fragment_task_new layout, whose CoordinatorLayout root is exposed together with twenty
 * members. These include an AppBarLayout, a CollapsingToolbarLayout, a BannerViewPager, four
 * RoundLinearLayouts, four ImageViews, two RecyclerViews and two DrawableTextViews. Both inflate
 * overloads end in bind, which finds the children once in a fixed order, wraps the network_error
 * view in its own ViewNetworkErrorBinding and hands everything to the private constructor. Every
 * public field of a returned instance is therefore non-null. networkError reaches the included
 * view through that nested binding rather than as a raw View.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kproduce.roundcorners.RoundLinearLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentTaskNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView ivCompositionAdd;

  @NonNull
  public final ImageView ivLyricAdd;

  @NonNull
  public final ImageView ivMusicAdd;

  @NonNull
  public final ImageView ivTaskSingAdd;

  @NonNull
  public final LinearLayout layoutMoreTopic;

  /**
   * layoutTaskCompositionLyric and layoutTaskLyricComposition are separate views bound from
   * distinct ids. Swapping them compiles without complaint because both are RoundLinearLayout.
   */
  @NonNull
  public final RoundLinearLayout layoutTaskCompositionLyric;

  @NonNull
  public final RoundLinearLayout layoutTaskLyricComposition;

  @NonNull
  public final RoundLinearLayout layoutTaskMusic;

  @NonNull
  public final RoundLinearLayout layoutTaskSingSong;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Holds the nested binding built from the network_error view, not the view itself.
   */
  @NonNull
  public final ViewNetworkErrorBinding networkError;

  @NonNull
  public final RecyclerView recyclerRecommend;

  @NonNull
  public final RecyclerView recyclerTaskTopicMore;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final DrawableTextView tvMoreTopic;

  @NonNull
  public final DrawableTextView tvTaskTopicMore;

  @NonNull
  public final View viewBlank;

  private FragmentTaskNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BannerViewPager bannerView,
      @NonNull ImageView ivCompositionAdd, @NonNull ImageView ivLyricAdd,
      @NonNull ImageView ivMusicAdd, @NonNull ImageView ivTaskSingAdd,
      @NonNull LinearLayout layoutMoreTopic,
      @NonNull RoundLinearLayout layoutTaskCompositionLyric,
      @NonNull RoundLinearLayout layoutTaskLyricComposition,
      @NonNull RoundLinearLayout layoutTaskMusic,
      @NonNull RoundLinearLayout layoutTaskSingSong, @NonNull LinearLayout mainContent,
      @NonNull NestedScrollView nestedScrollView, @NonNull ViewNetworkErrorBinding networkError,
      @NonNull RecyclerView recyclerRecommend, @NonNull RecyclerView recyclerTaskTopicMore,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull DrawableTextView tvMoreTopic,
      @NonNull DrawableTextView tvTaskTopicMore, @NonNull View viewBlank) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerView = bannerView;
    this.ivCompositionAdd = ivCompositionAdd;
    this.ivLyricAdd = ivLyricAdd;
    this.ivMusicAdd = ivMusicAdd;
    this.ivTaskSingAdd = ivTaskSingAdd;
    this.layoutMoreTopic = layoutMoreTopic;
    this.layoutTaskCompositionLyric = layoutTaskCompositionLyric;
    this.layoutTaskLyricComposition = layoutTaskLyricComposition;
    this.layoutTaskMusic = layoutTaskMusic;
    this.layoutTaskSingSong = layoutTaskSingSong;
    this.mainContent = mainContent;
    this.nestedScrollView = nestedScrollView;
    this.networkError = networkError;
    this.recyclerRecommend = recyclerRecommend;
    this.recyclerTaskTopicMore = recyclerTaskTopicMore;
    this.toolbarLayout = toolbarLayout;
    this.tvMoreTopic = tvMoreTopic;
    this.tvTaskTopicMore = tvTaskTopicMore;
    this.viewBlank = viewBlank;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout root for bind to cast. A
    // true attachToParent with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id on the first missing view and skips
    // the rest. For instance, if app_bar is found but banner_view is not, the message names
    // banner_view and the remaining eighteen ids are never searched.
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

      id = R.id.iv_composition_add;
      ImageView ivCompositionAdd = rootView.findViewById(id);
      if (ivCompositionAdd == null) {
        break missingId;
      }

      id = R.id.iv_lyric_add;
      ImageView ivLyricAdd = rootView.findViewById(id);
      if (ivLyricAdd == null) {
        break missingId;
      }

      id = R.id.iv_music_add;
      ImageView ivMusicAdd = rootView.findViewById(id);
      if (ivMusicAdd == null) {
        break missingId;
      }

      id = R.id.iv_task_sing_add;
      ImageView ivTaskSingAdd = rootView.findViewById(id);
      if (ivTaskSingAdd == null) {
        break missingId;
      }

      id = R.id.layout_more_topic;
      LinearLayout layoutMoreTopic = rootView.findViewById(id);
      if (layoutMoreTopic == null) {
        break missingId;
      }

      id = R.id.layout_task_composition_lyric;
      RoundLinearLayout layoutTaskCompositionLyric = rootView.findViewById(id);
      if (layoutTaskCompositionLyric == null) {
        break missingId;
      }

      id = R.id.layout_task_lyric_composition;
      RoundLinearLayout layoutTaskLyricComposition = rootView.findViewById(id);
      if (layoutTaskLyricComposition == null) {
        break missingId;
      }

      id = R.id.layout_task_music;
      RoundLinearLayout layoutTaskMusic = rootView.findViewById(id);
      if (layoutTaskMusic == null) {
        break missingId;
      }

      id = R.id.layout_task_sing_song;
      RoundLinearLayout layoutTaskSingSong = rootView.findViewById(id);
      if (layoutTaskSingSong == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and the lookup uses exactly
      // that name.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.network_error;
      // Only existence is checked here. The view is kept as a plain View because it is handed on
      // to ViewNetworkErrorBinding.bind rather than stored.
      View networkError = rootView.findViewById(id);
      if (networkError == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups. Any exception it raises therefore
      // propagates out of this method ahead of the missing-id path, even if later ids are also
      // absent.
      ViewNetworkErrorBinding binding_networkError = ViewNetworkErrorBinding.bind(networkError);

      id = R.id.recycler_recommend;
      RecyclerView recyclerRecommend = rootView.findViewById(id);
      if (recyclerRecommend == null) {
        break missingId;
      }

      id = R.id.recycler_task_topic_more;
      RecyclerView recyclerTaskTopicMore = rootView.findViewById(id);
      if (recyclerTaskTopicMore == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_more_topic;
      DrawableTextView tvMoreTopic = rootView.findViewById(id);
      if (tvMoreTopic == null) {
        break missingId;
      }

      id = R.id.tv_task_topic_more;
      DrawableTextView tvTaskTopicMore = rootView.findViewById(id);
      if (tvTaskTopicMore == null) {
        break missingId;
      }

      id = R.id.view_blank;
      View viewBlank = rootView.findViewById(id);
      if (viewBlank == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after all twenty lookups succeed.
      return new FragmentTaskNewBinding((CoordinatorLayout) rootView, appBar, bannerView,
          ivCompositionAdd, ivLyricAdd, ivMusicAdd, ivTaskSingAdd, layoutMoreTopic,
          layoutTaskCompositionLyric, layoutTaskLyricComposition, layoutTaskMusic,
          layoutTaskSingSong, mainContent, nestedScrollView, binding_networkError,
          recyclerRecommend, recyclerTaskTopicMore, toolbarLayout, tvMoreTopic, tvTaskTopicMore,
          viewBlank);
    }
    // Converts the id left by the break into its package:type/entry resource name, so the message
    // identifies the layout element rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
