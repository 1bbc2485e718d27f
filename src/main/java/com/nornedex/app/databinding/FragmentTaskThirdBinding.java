/*
 * Holds direct references to the views of the fragment_task_third layout, so callers avoid
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds twenty-three required children by ID and hands them to the private constructor, together
 * with the root cast to NestedScrollView; bind is the only caller of that constructor. Once built,
 * each field points at one view for the life of the object, and getRoot returns the top of that
 * same tree for display.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.CustomRecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentTaskThirdBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed only through getRoot with its
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three banner pagers each have an IndicatorView of matching name further down; this class
   * only stores both kinds of view and sets nothing on them.
   */
  @NonNull
  public final BannerViewPager bannerTask;

  @NonNull
  public final BannerViewPager bannerTaskPingFeng;

  @NonNull
  public final BannerViewPager bannerTaskRecommend;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final IndicatorView indicatorTask;

  @NonNull
  public final IndicatorView indicatorTaskPingFeng;

  @NonNull
  public final IndicatorView indicatorTaskRecommend;

  @NonNull
  public final ImageView ivTaskBegComposition;

  @NonNull
  public final ImageView ivTaskBegLyric;

  @NonNull
  public final ImageView ivTaskBegSing;

  @NonNull
  public final ImageView ivTaskBegSong;

  @NonNull
  public final LinearLayout layoutTaskRecommend;

  @NonNull
  public final LinearLayout layoutTaskTopic;

  @NonNull
  public final TextView partakeNumber;

  /**
   * Both lists use the app's own CustomRecyclerView type, and bind assigns the findViewById result
   * to that type directly, so a view of another class under the same ID fails at runtime with
   * ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView recyclerTaskRank;

  @NonNull
  public final CustomRecyclerView recyclerTopicSmall;

  @NonNull
  public final TextView tvGYCount;

  @NonNull
  public final TextView tvGYEnd;

  @NonNull
  public final TextView tvGYStart;

  @NonNull
  public final TextView tvPayEnd;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskCountXuqiu;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only copies the references.
   */
  private FragmentTaskThirdBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager bannerTask, @NonNull BannerViewPager bannerTaskPingFeng,
      @NonNull BannerViewPager bannerTaskRecommend, @NonNull TextView commentCount,
      @NonNull IndicatorView indicatorTask, @NonNull IndicatorView indicatorTaskPingFeng,
      @NonNull IndicatorView indicatorTaskRecommend, @NonNull ImageView ivTaskBegComposition,
      @NonNull ImageView ivTaskBegLyric, @NonNull ImageView ivTaskBegSing,
      @NonNull ImageView ivTaskBegSong, @NonNull LinearLayout layoutTaskRecommend,
      @NonNull LinearLayout layoutTaskTopic, @NonNull TextView partakeNumber,
      @NonNull CustomRecyclerView recyclerTaskRank,
      @NonNull CustomRecyclerView recyclerTopicSmall, @NonNull TextView tvGYCount,
      @NonNull TextView tvGYEnd, @NonNull TextView tvGYStart, @NonNull TextView tvPayEnd,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskCountXuqiu,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.bannerTask = bannerTask;
    this.bannerTaskPingFeng = bannerTaskPingFeng;
    this.bannerTaskRecommend = bannerTaskRecommend;
    this.commentCount = commentCount;
    this.indicatorTask = indicatorTask;
    this.indicatorTaskPingFeng = indicatorTaskPingFeng;
    this.indicatorTaskRecommend = indicatorTaskRecommend;
    this.ivTaskBegComposition = ivTaskBegComposition;
    this.ivTaskBegLyric = ivTaskBegLyric;
    this.ivTaskBegSing = ivTaskBegSing;
    this.ivTaskBegSong = ivTaskBegSong;
    this.layoutTaskRecommend = layoutTaskRecommend;
    this.layoutTaskTopic = layoutTaskTopic;
    this.partakeNumber = partakeNumber;
    this.recyclerTaskRank = recyclerTaskRank;
    this.recyclerTopicSmall = recyclerTopicSmall;
    this.tvGYCount = tvGYCount;
    this.tvGYEnd = tvGYEnd;
    this.tvGYStart = tvGYStart;
    this.tvPayEnd = tvPayEnd;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskCountXuqiu = tvTaskCountXuqiu;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): the root is attached nowhere, and with no
   * container the inflater has nothing to build the root's layout params from.
   */
  @NonNull
  public static FragmentTaskThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent can still supply layout
    // params while inflate returns the layout root itself rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_task_third, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskThirdBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each step stores the ID before searching and leaves the block at the first null. The lookups
    // run in a fixed order, so when several views are absent only the first one is reported.
    missingId: {
      id = R.id.banner_task;
      // findViewById searches the root itself and all of its descendants.
      BannerViewPager bannerTask = rootView.findViewById(id);
      if (bannerTask == null) {
        break missingId;
      }

      id = R.id.banner_task_ping_feng;
      BannerViewPager bannerTaskPingFeng = rootView.findViewById(id);
      if (bannerTaskPingFeng == null) {
        break missingId;
      }

      id = R.id.banner_task_recommend;
      BannerViewPager bannerTaskRecommend = rootView.findViewById(id);
      if (bannerTaskRecommend == null) {
        break missingId;
      }

      id = R.id.commentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.indicator_task;
      IndicatorView indicatorTask = rootView.findViewById(id);
      if (indicatorTask == null) {
        break missingId;
      }

      id = R.id.indicator_task_ping_feng;
      IndicatorView indicatorTaskPingFeng = rootView.findViewById(id);
      if (indicatorTaskPingFeng == null) {
        break missingId;
      }

      id = R.id.indicator_task_recommend;
      IndicatorView indicatorTaskRecommend = rootView.findViewById(id);
      if (indicatorTaskRecommend == null) {
        break missingId;
      }

      id = R.id.iv_task_beg_composition;
      ImageView ivTaskBegComposition = rootView.findViewById(id);
      if (ivTaskBegComposition == null) {
        break missingId;
      }

      id = R.id.iv_task_beg_lyric;
      ImageView ivTaskBegLyric = rootView.findViewById(id);
      if (ivTaskBegLyric == null) {
        break missingId;
      }

      id = R.id.iv_task_beg_sing;
      ImageView ivTaskBegSing = rootView.findViewById(id);
      if (ivTaskBegSing == null) {
        break missingId;
      }

      id = R.id.iv_task_beg_song;
      ImageView ivTaskBegSong = rootView.findViewById(id);
      if (ivTaskBegSong == null) {
        break missingId;
      }

      id = R.id.layout_task_recommend;
      LinearLayout layoutTaskRecommend = rootView.findViewById(id);
      if (layoutTaskRecommend == null) {
        break missingId;
      }

      id = R.id.layout_task_topic;
      LinearLayout layoutTaskTopic = rootView.findViewById(id);
      if (layoutTaskTopic == null) {
        break missingId;
      }

      id = R.id.partakeNumber;
      TextView partakeNumber = rootView.findViewById(id);
      if (partakeNumber == null) {
        break missingId;
      }

      id = R.id.recycler_task_rank;
      CustomRecyclerView recyclerTaskRank = rootView.findViewById(id);
      if (recyclerTaskRank == null) {
        break missingId;
      }

      id = R.id.recycler_topic_small;
      CustomRecyclerView recyclerTopicSmall = rootView.findViewById(id);
      if (recyclerTopicSmall == null) {
        break missingId;
      }

      id = R.id.tv_GYCount;
      TextView tvGYCount = rootView.findViewById(id);
      if (tvGYCount == null) {
        break missingId;
      }

      id = R.id.tv_GYEnd;
      TextView tvGYEnd = rootView.findViewById(id);
      if (tvGYEnd == null) {
        break missingId;
      }

      id = R.id.tv_GYStart;
      TextView tvGYStart = rootView.findViewById(id);
      if (tvGYStart == null) {
        break missingId;
      }

      id = R.id.tv_payEnd;
      TextView tvPayEnd = rootView.findViewById(id);
      if (tvPayEnd == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView tvTaskCount = rootView.findViewById(id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_task_count_xuqiu;
      TextView tvTaskCountXuqiu = rootView.findViewById(id);
      if (tvTaskCountXuqiu == null) {
        break missingId;
      }

      id = R.id.tv_totalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root element is a
      // NestedScrollView; any other root type throws ClassCastException here.
      return new FragmentTaskThirdBinding((NestedScrollView) rootView, bannerTask,
          bannerTaskPingFeng, bannerTaskRecommend, commentCount, indicatorTask,
          indicatorTaskPingFeng, indicatorTaskRecommend, ivTaskBegComposition, ivTaskBegLyric,
          ivTaskBegSing, ivTaskBegSong, layoutTaskRecommend, layoutTaskTopic, partakeNumber,
          recyclerTaskRank, recyclerTopicSmall, tvGYCount, tvGYEnd, tvGYStart, tvPayEnd,
          tvTaskCount, tvTaskCountXuqiu, tvTotalAmount);
    }
    // Example: if banner_task is found but banner_task_ping_feng is not, the second break leaves
    // id equal to R.id.banner_task_ping_feng, and the message ends with that entry's name,
    // id/banner_task_ping_feng. getResourceName itself throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
