/*
 * Holds direct references to the views of the activity_player_collapse layout, so callers can
 * reach the player screen's controls without repeated lookups. Callers get an instance either from
 * inflate, which inflates the layout and hands its root to bind, or from bind directly on a view
 * that is already inflated. bind looks up each of the 38 child views by id in a fixed order. It
 * then either passes them all to the private constructor or throws on the first one that is
 * absent, so an instance never holds a null view. getRoot returns the RelativeLayout that contains
 * them all.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.view.AutoPollRecyclerView;
import com.kproduce.roundcorners.RoundButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Declared final with a private constructor, so bind is the only place an instance is built, and
 * its null checks cover every public field.
 */
public final class ActivityPlayerCollapseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and is non-null because bind
   * rejects a missing view before construction. The field types must match the view classes used
   * in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final ImageView btnCollect;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnSing;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final ImageView commentBtn;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView durationTv;

  /**
   * followBtn and unfollowBtn are separate views under separate ids, and both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final RoundButton followBtn;

  @NonNull
  public final ImageView ivMusicList;

  @NonNull
  public final ImageView ivQuanZi;

  @NonNull
  public final ImageView ivXuanShang;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView moreOperationIv;

  /**
   * Typed as the app's own AutoPollRecyclerView, so the layout must use that class for this id
   * rather than a plain RecyclerView.
   */
  @NonNull
  public final AutoPollRecyclerView musicCommentRecycler;

  @NonNull
  public final ImageView navExit;

  @NonNull
  public final TextView navFansTv;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final CircleImageView navUserHead;

  @NonNull
  public final TextView navUserName;

  @NonNull
  public final ImageView nextPlayIv;

  @NonNull
  public final ImageView playModeIv;

  @NonNull
  public final LinearLayout playOperationLayout;

  @NonNull
  public final ImageView playPauseIv;

  @NonNull
  public final LinearLayout playProgressLayout;

  @NonNull
  public final FrameLayout playerBottomCommentContainer;

  @NonNull
  public final LinearLayout playerHeadLayout;

  @NonNull
  public final ImageView preMusicPlayIv;

  @NonNull
  public final SeekBar progressSb;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final LinearLayout rightFuncListLayout;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView singCount;

  @NonNull
  public final RoundButton unfollowBtn;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores its arguments. The argument order must line up with the call at the end of bind:
   * many parameters share a type, so swapping two of them would still compile but would bind the
   * wrong views.
   */
  private ActivityPlayerCollapseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundIv, @NonNull ImageView btnCollect, @NonNull ImageView btnLike,
      @NonNull ImageView btnShare, @NonNull ImageView btnSing, @NonNull TextView collectCount,
      @NonNull ImageView commentBtn, @NonNull TextView commentCount, @NonNull TextView durationTv,
      @NonNull RoundButton followBtn, @NonNull ImageView ivMusicList, @NonNull ImageView ivQuanZi,
      @NonNull ImageView ivXuanShang, @NonNull LinearLayout layoutUserInfo,
      @NonNull TextView likeCount, @NonNull ImageView moreOperationIv,
      @NonNull AutoPollRecyclerView musicCommentRecycler, @NonNull ImageView navExit,
      @NonNull TextView navFansTv, @NonNull ImageView navMore, @NonNull TextView navTitle,
      @NonNull CircleImageView navUserHead, @NonNull TextView navUserName,
      @NonNull ImageView nextPlayIv, @NonNull ImageView playModeIv,
      @NonNull LinearLayout playOperationLayout, @NonNull ImageView playPauseIv,
      @NonNull LinearLayout playProgressLayout, @NonNull FrameLayout playerBottomCommentContainer,
      @NonNull LinearLayout playerHeadLayout, @NonNull ImageView preMusicPlayIv,
      @NonNull SeekBar progressSb, @NonNull TextView progressTv,
      @NonNull LinearLayout rightFuncListLayout, @NonNull TextView shareCount,
      @NonNull TextView singCount, @NonNull RoundButton unfollowBtn, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.btnCollect = btnCollect;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.btnSing = btnSing;
    this.collectCount = collectCount;
    this.commentBtn = commentBtn;
    this.commentCount = commentCount;
    this.durationTv = durationTv;
    this.followBtn = followBtn;
    this.ivMusicList = ivMusicList;
    this.ivQuanZi = ivQuanZi;
    this.ivXuanShang = ivXuanShang;
    this.layoutUserInfo = layoutUserInfo;
    this.likeCount = likeCount;
    this.moreOperationIv = moreOperationIv;
    this.musicCommentRecycler = musicCommentRecycler;
    this.navExit = navExit;
    this.navFansTv = navFansTv;
    this.navMore = navMore;
    this.navTitle = navTitle;
    this.navUserHead = navUserHead;
    this.navUserName = navUserName;
    this.nextPlayIv = nextPlayIv;
    this.playModeIv = playModeIv;
    this.playOperationLayout = playOperationLayout;
    this.playPauseIv = playPauseIv;
    this.playProgressLayout = playProgressLayout;
    this.playerBottomCommentContainer = playerBottomCommentContainer;
    this.playerHeadLayout = playerHeadLayout;
    this.preMusicPlayIv = preMusicPlayIv;
    this.progressSb = progressSb;
    this.progressTv = progressTv;
    this.rightFuncListLayout = rightFuncListLayout;
    this.shareCount = shareCount;
    this.singCount = singCount;
    this.unfollowBtn = unfollowBtn;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_* attributes have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, because with
    // attachToRoot true LayoutInflater returns the parent instead of the inflated layout, and bind
    // needs the layout's own root. The parent is still passed so that LayoutParams are generated
    // for the root.
    View root = inflater.inflate(R.layout.activity_player_collapse, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException through bind if the inflated layout lacks any of the expected
    // ids.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerCollapseBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found. Because the checks run in field order, only the first missing id is reported even
    // when several are absent.
    missingId: {
      id = R.id.background_iv;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared local type, so a view of another class under this id throws ClassCastException
      // here instead of being reported as missing.
      ImageView backgroundIv = rootView.findViewById(id);
      if (backgroundIv == null) {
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

      id = R.id.btn_share;
      ImageView btnShare = rootView.findViewById(id);
      if (btnShare == null) {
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
      ImageView commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      // durationTv, progressSb and progressTv use camelCase ids, unlike the snake_case ids around
      // them; each R.id name must match the layout's id exactly.
      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      RoundButton followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.iv_music_list;
      ImageView ivMusicList = rootView.findViewById(id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.iv_quan_zi;
      ImageView ivQuanZi = rootView.findViewById(id);
      if (ivQuanZi == null) {
        break missingId;
      }

      id = R.id.iv_xuan_shang;
      ImageView ivXuanShang = rootView.findViewById(id);
      if (ivXuanShang == null) {
        break missingId;
      }

      id = R.id.layout_user_info;
      LinearLayout layoutUserInfo = rootView.findViewById(id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.more_operation_iv;
      ImageView moreOperationIv = rootView.findViewById(id);
      if (moreOperationIv == null) {
        break missingId;
      }

      id = R.id.music_comment_recycler;
      AutoPollRecyclerView musicCommentRecycler = rootView.findViewById(id);
      if (musicCommentRecycler == null) {
        break missingId;
      }

      id = R.id.nav_exit;
      ImageView navExit = rootView.findViewById(id);
      if (navExit == null) {
        break missingId;
      }

      id = R.id.nav_fans_tv;
      TextView navFansTv = rootView.findViewById(id);
      if (navFansTv == null) {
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

      id = R.id.nav_user_head;
      CircleImageView navUserHead = rootView.findViewById(id);
      if (navUserHead == null) {
        break missingId;
      }

      id = R.id.nav_user_name;
      TextView navUserName = rootView.findViewById(id);
      if (navUserName == null) {
        break missingId;
      }

      id = R.id.next_play_iv;
      ImageView nextPlayIv = rootView.findViewById(id);
      if (nextPlayIv == null) {
        break missingId;
      }

      id = R.id.play_mode_iv;
      ImageView playModeIv = rootView.findViewById(id);
      if (playModeIv == null) {
        break missingId;
      }

      id = R.id.play_operation_layout;
      LinearLayout playOperationLayout = rootView.findViewById(id);
      if (playOperationLayout == null) {
        break missingId;
      }

      id = R.id.play_pause_iv;
      ImageView playPauseIv = rootView.findViewById(id);
      if (playPauseIv == null) {
        break missingId;
      }

      id = R.id.play_progress_layout;
      LinearLayout playProgressLayout = rootView.findViewById(id);
      if (playProgressLayout == null) {
        break missingId;
      }

      id = R.id.player_bottom_comment_container;
      FrameLayout playerBottomCommentContainer = rootView.findViewById(id);
      if (playerBottomCommentContainer == null) {
        break missingId;
      }

      id = R.id.player_head_layout;
      LinearLayout playerHeadLayout = rootView.findViewById(id);
      if (playerHeadLayout == null) {
        break missingId;
      }

      id = R.id.pre_music_play_iv;
      ImageView preMusicPlayIv = rootView.findViewById(id);
      if (preMusicPlayIv == null) {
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

      id = R.id.right_func_list_layout;
      LinearLayout rightFuncListLayout = rootView.findViewById(id);
      if (rightFuncListLayout == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = rootView.findViewById(id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.sing_count;
      TextView singCount = rootView.findViewById(id);
      if (singCount == null) {
        break missingId;
      }

      id = R.id.unfollow_btn;
      RoundButton unfollowBtn = rootView.findViewById(id);
      if (unfollowBtn == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all 38 views were found.
      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Passing any other view to
      // bind fails here with ClassCastException, even after every lookup has succeeded.
      return new ActivityPlayerCollapseBinding((RelativeLayout) rootView, backgroundIv, btnCollect,
          btnLike, btnShare, btnSing, collectCount, commentBtn, commentCount, durationTv,
          followBtn, ivMusicList, ivQuanZi, ivXuanShang, layoutUserInfo, likeCount, moreOperationIv,
          musicCommentRecycler, navExit, navFansTv, navMore, navTitle, navUserHead, navUserName,
          nextPlayIv, playModeIv, playOperationLayout, playPauseIv, playProgressLayout,
          playerBottomCommentContainer, playerHeadLayout, preMusicPlayIv, progressSb, progressTv,
          rightFuncListLayout, shareCount, singCount, unfollowBtn, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry. For example, if both background_iv and btn_like are absent, the first
    // check breaks with id equal to R.id.background_iv, and the message ends in id/background_iv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
