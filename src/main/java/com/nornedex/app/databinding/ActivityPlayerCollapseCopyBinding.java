/*
 * Binds the activity_player_collapse_copy layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up 40 views by id under that root and
 * passes them, with the root, to the private constructor. Callers may also call bind directly on a
 * tree they inflated themselves. Every lookup must succeed, so a built object never holds a null
 * field; the first missing id stops the lookups and raises a NullPointerException naming that id.
 * The object stores view references only and keeps no other state.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.widget.PlayPauseView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kproduce.roundcorners.RoundButton;
import com.zhpan.bannerview.BannerViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind constructs instances, so every instance reflects a tree in which all required ids were
 * present. Fields are final and keep pointing at the same views for the life of the object, which
 * also keeps that tree reachable.
 */
public final class ActivityPlayerCollapseCopyBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored as a CoordinatorLayout because bind casts it to that type; kept
   * private and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerViewPager background;

  @NonNull
  public final TextView backgroundCount;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnSing;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final FrameLayout commentBtn;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView composer;

  /**
   * Declared as plain View, so whatever view class carries cover_area in the layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View coverArea;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final RoundButton followBtn;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final TextView intro;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Nothing here sets an adapter or layout manager on mineGroup or mineReward; callers must attach
   * both before either list can show items.
   */
  @NonNull
  public final RecyclerView mineGroup;

  @NonNull
  public final RecyclerView mineReward;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navShare;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ConstraintLayout playArea;

  @NonNull
  public final FrameLayout playBtn;

  @NonNull
  public final PlayPauseView playPauseIv;

  /**
   * progressSb, progressTv and durationTv are only bound here; no listener, range or text is set
   * on them in this class.
   */
  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView singCount;

  @NonNull
  public final TextView singer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * followBtn and unfollowBtn are two separate views of the same RoundButton type, each looked up
   * by its own id.
   */
  @NonNull
  public final RoundButton unfollowBtn;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so only bind can build an instance. Parameters follow field order, and with this many
   * TextView parameters, swapping two same-typed arguments would bind views to the wrong fields
   * without any error.
   */
  private ActivityPlayerCollapseCopyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BannerViewPager background,
      @NonNull TextView backgroundCount, @NonNull ImageView btnCollect,
      @NonNull ImageView btnLike, @NonNull ImageView btnMore, @NonNull ImageView btnSing,
      @NonNull TextView collectCount, @NonNull FrameLayout commentBtn,
      @NonNull TextView commentCount, @NonNull TextView composer, @NonNull View coverArea,
      @NonNull TextView createTime, @NonNull TextView durationTv, @NonNull TextView fansCount,
      @NonNull RoundButton followBtn, @NonNull ConstraintLayout head, @NonNull TextView intro,
      @NonNull ImageView levelIcon, @NonNull TextView levelName, @NonNull TextView likeCount,
      @NonNull ProgressBar loadingPb, @NonNull RecyclerView mineGroup,
      @NonNull RecyclerView mineReward, @NonNull ImageView navBack, @NonNull ImageView navShare,
      @NonNull TextView navTitle, @NonNull ConstraintLayout playArea, @NonNull FrameLayout playBtn,
      @NonNull PlayPauseView playPauseIv, @NonNull SeekBar progressSb,
      @NonNull TextView progressTv, @NonNull TextView singCount, @NonNull TextView singer,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull RoundButton unfollowBtn, @NonNull CircleImageView userHeadImage,
      @NonNull TextView userNickName, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.backgroundCount = backgroundCount;
    this.btnCollect = btnCollect;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.btnSing = btnSing;
    this.collectCount = collectCount;
    this.commentBtn = commentBtn;
    this.commentCount = commentCount;
    this.composer = composer;
    this.coverArea = coverArea;
    this.createTime = createTime;
    this.durationTv = durationTv;
    this.fansCount = fansCount;
    this.followBtn = followBtn;
    this.head = head;
    this.intro = intro;
    this.levelIcon = levelIcon;
    this.levelName = levelName;
    this.likeCount = likeCount;
    this.loadingPb = loadingPb;
    this.mineGroup = mineGroup;
    this.mineReward = mineReward;
    this.navBack = navBack;
    this.navShare = navShare;
    this.navTitle = navTitle;
    this.playArea = playArea;
    this.playBtn = playBtn;
    this.playPauseIv = playPauseIv;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.singCount = singCount;
    this.singer = singer;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.unfollowBtn = unfollowBtn;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same root that was passed to bind, narrowed to CoordinatorLayout so callers can
   * use it as that type, for example with setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; suited to an
   * activity that sets the root as its content view.
   */
  @NonNull
  public static ActivityPlayerCollapseCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerCollapseCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach is false. The parent is used to build matching
    // layout params, and the call returns the inflated root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_player_collapse_copy, parent, false);
    // Attaching is done here with addView, after the root already carries params derived from the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that holds the ids below, whether it came from inflate or was inflated
   * elsewhere; findViewById searches the root and its descendants.
   */
  @NonNull
  public static ActivityPlayerCollapseCopyBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the exception. Lookups stop at the first missing id, so only that one is
    // reported.
    missingId: {
      id = R.id.app_bar;
      // findViewById is generic, so this assignment casts to the declared type. A view with this
      // id but of another class throws ClassCastException here instead of reaching the missing-id
      // path.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      BannerViewPager background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_count;
      TextView backgroundCount = rootView.findViewById(id);
      if (backgroundCount == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      ImageView btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_sing;
      ImageView btnSing = rootView.findViewById(id);
      if (btnSing == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = rootView.findViewById(id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      FrameLayout commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.composer;
      TextView composer = rootView.findViewById(id);
      if (composer == null) {
        break missingId;
      }

      id = R.id.cover_area;
      View coverArea = rootView.findViewById(id);
      if (coverArea == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
        break missingId;
      }

      // Ids are used exactly as named in the layout, so camel-case ids such as durationTv sit
      // beside underscore ones. Renaming an id in the layout changes the R.id field this line
      // needs.
      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = rootView.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      RoundButton followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = rootView.findViewById(id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = rootView.findViewById(id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = rootView.findViewById(id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.mine_group;
      RecyclerView mineGroup = rootView.findViewById(id);
      if (mineGroup == null) {
        break missingId;
      }

      id = R.id.mine_reward;
      RecyclerView mineReward = rootView.findViewById(id);
      if (mineReward == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = rootView.findViewById(id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_share;
      ImageView navShare = rootView.findViewById(id);
      if (navShare == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = rootView.findViewById(id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.play_area;
      ConstraintLayout playArea = rootView.findViewById(id);
      if (playArea == null) {
        break missingId;
      }

      id = R.id.play_btn;
      FrameLayout playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playPauseIv;
      PlayPauseView playPauseIv = rootView.findViewById(id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.progressSb;
      SeekBar progressSb = rootView.findViewById(id);
      if (progressSb == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.sing_count;
      TextView singCount = rootView.findViewById(id);
      if (singCount == null) {
        break missingId;
      }

      id = R.id.singer;
      TextView singer = rootView.findViewById(id);
      if (singer == null) {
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

      id = R.id.unfollow_btn;
      RoundButton unfollowBtn = rootView.findViewById(id);
      if (unfollowBtn == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      CircleImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // Last of the 40 lookups; reaching the return below means every one of them found a view.
      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException here
      // even after all lookups succeeded.
      return new ActivityPlayerCollapseCopyBinding((CoordinatorLayout) rootView, appBar, background,
          backgroundCount, btnCollect, btnLike, btnMore, btnSing, collectCount, commentBtn,
          commentCount, composer, coverArea, createTime, durationTv, fansCount, followBtn, head,
          intro, levelIcon, levelName, likeCount, loadingPb, mineGroup, mineReward, navBack,
          navShare, navTitle, playArea, playBtn, playPauseIv, progressSb, progressTv, singCount,
          singer, toolbar, toolbarLayout, unfollowBtn, userHeadImage, userNickName, viewpager);
    }
    // Example: with app_bar through btn_collect present and btn_like absent, id still holds
    // R.id.btn_like, and getResourceName gives its full package:id/btn_like name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
