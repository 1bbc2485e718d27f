/*
 * Binds the player layout: inflate builds R.layout.activity_player without attaching it,
 * optionally adds the result to a parent, then hands the root to bind. bind looks up thirty-five
 * child views by id in a fixed order, casts each to its declared widget type, and stops at the
 * first id it cannot find by throwing a NullPointerException that names that id. Once all are
 * found, the private constructor stores them in public final fields, so callers read the views
 * instead of searching the tree. The root must itself be a ScrollerFinishView and is kept both as
 * the getRoot value and as scrollerView.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

/**
 * Implements ViewBinding, whose single method is getRoot; every other member here is a field or a
 * static factory.
 */
public final class ActivityPlayerBinding implements ViewBinding {
    /**
     * Same object as scrollerView: bind casts the root once and passes it for both constructor
     * arguments. Kept private so it is reached only through getRoot.
     */
    @NonNull
    private final com.nornedex.app.view.ScrollerFinishView rootView;

    /**
     * Every public field is assigned exactly once, in the constructor, from a view that bind has
     * already found and cast, so none is null after construction; this one comes from
     * R.id.background_iv.
     */
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final android.widget.ImageView collectButton;
    @NonNull
    public final android.widget.ImageView likeButton;
    @NonNull
    public final android.widget.ImageView shareButton;
    /**
     * A TextView under R.id.collect_count, looked up right after btn_share, so a missing
     * collect_count is reported only when the four ImageViews before it all exist.
     */
    @NonNull
    public final android.widget.TextView collectCount;
    @NonNull
    public final android.widget.ImageView commentButton;
    @NonNull
    public final android.widget.TextView commentCount;
    /**
     * Comes from R.id.durationTv, one of the camel-case ids here along with progressSb and
     * progressTv; renaming the id in the layout stops bind from compiling until its R.id reference
     * is renamed to match.
     */
    @NonNull
    public final android.widget.TextView durationText;
    /**
     * Cast to RoundButton from R.id.follow_btn; bind also requires R.id.unfollow_btn, so the
     * layout must contain both buttons at the same time.
     */
    @NonNull
    public final com.torrilor.roundview.RoundButton followButton;
    @NonNull
    public final android.widget.ImageView musicListIcon;
    /**
     * Typed as RoundRelativeLayout, so a view of any other class under R.id.layout_user makes the
     * cast in bind throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final com.torrilor.roundview.RoundRelativeLayout userLayout;
    @NonNull
    public final android.widget.LinearLayout userInfoLayout;
    @NonNull
    public final android.widget.TextView likeCount;
    @NonNull
    public final android.widget.ImageView moreOperationIcon;
    /**
     * Must be an AutoPollRecyclerView under R.id.music_comment_recycler; callers receive that
     * type, not a plain RecyclerView.
     */
    @NonNull
    public final com.nornedex.app.view.AutoPollRecyclerView musicCommentRecycler;
    /**
     * From R.id.nav_exit; the nav_ ids (nav_exit, nav_fans_tv, nav_more, nav_title, nav_user_head,
     * nav_user_name) are looked up one after another in that order.
     */
    @NonNull
    public final android.widget.ImageView navExitIcon;
    @NonNull
    public final android.widget.TextView navFansText;
    @NonNull
    public final android.widget.ImageView navMoreIcon;
    @NonNull
    public final android.widget.TextView navTitle;
    @NonNull
    public final android.widget.ImageView navUserHead;
    @NonNull
    public final android.widget.TextView navUserName;
    @NonNull
    public final android.widget.ImageView nextPlayIcon;
    @NonNull
    public final android.widget.ImageView playModeIcon;
    @NonNull
    public final android.widget.LinearLayout playOperationLayout;
    @NonNull
    public final android.widget.ImageView playPauseIcon;
    @NonNull
    public final android.widget.LinearLayout playProgressLayout;
    /**
     * A FrameLayout under R.id.player_bottom_comment_container; the field name drops the player_
     * prefix, so search for the id, not the field name, when tracing it in the layout.
     */
    @NonNull
    public final android.widget.FrameLayout bottomCommentContainer;
    @NonNull
    public final android.widget.LinearLayout playerHeadLayout;
    @NonNull
    public final android.widget.ImageView preMusicPlayIcon;
    /**
     * From R.id.progressSb; progressText is looked up right after it from R.id.progressTv.
     */
    @NonNull
    public final android.widget.SeekBar progressSeekBar;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.LinearLayout rightFuncListLayout;
    /**
     * Not looked up by id: bind casts the root itself, so scrollerView and getRoot() are the same
     * object and anything set on one is set on the other.
     */
    @NonNull
    public final com.nornedex.app.view.ScrollerFinishView scrollerView;
    /**
     * From R.id.share_count, looked up after the root cast, whereas shareButton comes from
     * R.id.btn_share near the start of bind.
     */
    @NonNull
    public final android.widget.TextView shareCountText;
    @NonNull
    public final com.torrilor.roundview.RoundButton unfollowButton;
    /**
     * A ViewPager2 from R.id.viewpager, the final lookup, so it is reported missing only if every
     * earlier view exists.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, directly or through inflate, which ensures every
     * argument is non-null and of the declared type. Parameters follow the field order with the
     * root first, and scrollerView is expected to be the same object as root.
     */
    private ActivityPlayerBinding(@NonNull com.nornedex.app.view.ScrollerFinishView root,
                                  @NonNull android.widget.ImageView backgroundImage,
                                  @NonNull android.widget.ImageView collectButton,
                                  @NonNull android.widget.ImageView likeButton,
                                  @NonNull android.widget.ImageView shareButton,
                                  @NonNull android.widget.TextView collectCount,
                                  @NonNull android.widget.ImageView commentButton,
                                  @NonNull android.widget.TextView commentCount,
                                  @NonNull android.widget.TextView durationText,
                                  @NonNull com.torrilor.roundview.RoundButton followButton,
                                  @NonNull android.widget.ImageView musicListIcon,
                                  @NonNull com.torrilor.roundview.RoundRelativeLayout userLayout,
                                  @NonNull android.widget.LinearLayout userInfoLayout,
                                  @NonNull android.widget.TextView likeCount,
                                  @NonNull android.widget.ImageView moreOperationIcon,
                                  @NonNull com.nornedex.app.view.AutoPollRecyclerView musicCommentRecycler,
                                  @NonNull android.widget.ImageView navExitIcon,
                                  @NonNull android.widget.TextView navFansText,
                                  @NonNull android.widget.ImageView navMoreIcon,
                                  @NonNull android.widget.TextView navTitle,
                                  @NonNull android.widget.ImageView navUserHead,
                                  @NonNull android.widget.TextView navUserName,
                                  @NonNull android.widget.ImageView nextPlayIcon,
                                  @NonNull android.widget.ImageView playModeIcon,
                                  @NonNull android.widget.LinearLayout playOperationLayout,
                                  @NonNull android.widget.ImageView playPauseIcon,
                                  @NonNull android.widget.LinearLayout playProgressLayout,
                                  @NonNull android.widget.FrameLayout bottomCommentContainer,
                                  @NonNull android.widget.LinearLayout playerHeadLayout,
                                  @NonNull android.widget.ImageView preMusicPlayIcon,
                                  @NonNull android.widget.SeekBar progressSeekBar,
                                  @NonNull android.widget.TextView progressText,
                                  @NonNull android.widget.LinearLayout rightFuncListLayout,
                                  @NonNull com.nornedex.app.view.ScrollerFinishView scrollerView,
                                  @NonNull android.widget.TextView shareCountText,
                                  @NonNull com.torrilor.roundview.RoundButton unfollowButton,
                                  @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = root;
        this.backgroundImage = backgroundImage;
        this.collectButton = collectButton;
        this.likeButton = likeButton;
        this.shareButton = shareButton;
        this.collectCount = collectCount;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.durationText = durationText;
        this.followButton = followButton;
        this.musicListIcon = musicListIcon;
        this.userLayout = userLayout;
        this.userInfoLayout = userInfoLayout;
        this.likeCount = likeCount;
        this.moreOperationIcon = moreOperationIcon;
        this.musicCommentRecycler = musicCommentRecycler;
        this.navExitIcon = navExitIcon;
        this.navFansText = navFansText;
        this.navMoreIcon = navMoreIcon;
        this.navTitle = navTitle;
        this.navUserHead = navUserHead;
        this.navUserName = navUserName;
        this.nextPlayIcon = nextPlayIcon;
        this.playModeIcon = playModeIcon;
        this.playOperationLayout = playOperationLayout;
        this.playPauseIcon = playPauseIcon;
        this.playProgressLayout = playProgressLayout;
        this.bottomCommentContainer = bottomCommentContainer;
        this.playerHeadLayout = playerHeadLayout;
        this.preMusicPlayIcon = preMusicPlayIcon;
        this.progressSeekBar = progressSeekBar;
        this.progressText = progressText;
        this.rightFuncListLayout = rightFuncListLayout;
        this.scrollerView = scrollerView;
        this.shareCountText = shareCountText;
        this.unfollowButton = unfollowButton;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollerFinishView, so callers can use that
     * class's own methods without casting.
     */
    @Override
    @NonNull
    public com.nornedex.app.view.ScrollerFinishView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach; with no parent the root's layout_ attributes are not
     * turned into LayoutParams, so whoever adds the root later supplies them.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent may be null only when attachToParent is false; with true and a null
     * parent the addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
        // rather than the new root when it attaches; passing parent still lets the root get
        // LayoutParams built from its layout_ attributes.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root pointing at the layout's own top view, which is
            // the view bind has to search and cast.
            parent.addView(root);
        }
        // bind searches from root downward, so the parent's other children are never matched, even
        // after addView.
        return bind(root);
    }

    /**
     * Works on any view tree that matches activity_player, not only one built by inflate: the root
     * must be a ScrollerFinishView and each id must be reachable from it. findViewById checks the
     * root and its descendants and returns the first match, so if an id is duplicated only one of
     * those views is bound.
     */
    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        // Each missing child leaves the block with its id set for the error message
        int id;
        // Labelled block: each break jumps past the return to the error path, and that break is
        // the only way control reaches the code after the block.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first absence; if btn_like and
            // viewpager were both missing, id would hold R.id.btn_like at the break and only that
            // name would appear in the message.
            id = R.id.background_iv;
            View backgroundImage_view = null;
            backgroundImage_view = rootView.findViewById(id);
            if (backgroundImage_view == null) {
                break missingId;
            }
            // The cast runs only after the null check, so an absent view gives the named
            // NullPointerException while a present view of the wrong class gives
            // ClassCastException; only the first case goes through missingId.
            android.widget.ImageView backgroundImage = (android.widget.ImageView) backgroundImage_view;

            id = R.id.btn_collect;
            View collectButton_view = null;
            collectButton_view = rootView.findViewById(id);
            if (collectButton_view == null) {
                break missingId;
            }
            android.widget.ImageView collectButton = (android.widget.ImageView) collectButton_view;

            id = R.id.btn_like;
            View likeButton_view = null;
            likeButton_view = rootView.findViewById(id);
            if (likeButton_view == null) {
                break missingId;
            }
            android.widget.ImageView likeButton = (android.widget.ImageView) likeButton_view;

            id = R.id.btn_share;
            View shareButton_view = null;
            shareButton_view = rootView.findViewById(id);
            if (shareButton_view == null) {
                break missingId;
            }
            android.widget.ImageView shareButton = (android.widget.ImageView) shareButton_view;

            id = R.id.collect_count;
            View collectCount_view = null;
            collectCount_view = rootView.findViewById(id);
            if (collectCount_view == null) {
                break missingId;
            }
            android.widget.TextView collectCount = (android.widget.TextView) collectCount_view;

            id = R.id.comment_btn;
            View commentButton_view = null;
            commentButton_view = rootView.findViewById(id);
            if (commentButton_view == null) {
                break missingId;
            }
            android.widget.ImageView commentButton = (android.widget.ImageView) commentButton_view;

            id = R.id.comment_count;
            View commentCount_view = null;
            commentCount_view = rootView.findViewById(id);
            if (commentCount_view == null) {
                break missingId;
            }
            android.widget.TextView commentCount = (android.widget.TextView) commentCount_view;

            id = R.id.durationTv;
            View durationText_view = null;
            durationText_view = rootView.findViewById(id);
            if (durationText_view == null) {
                break missingId;
            }
            android.widget.TextView durationText = (android.widget.TextView) durationText_view;

            id = R.id.follow_btn;
            View followButton_view = null;
            followButton_view = rootView.findViewById(id);
            if (followButton_view == null) {
                break missingId;
            }
            // The layout must declare RoundButton or a subclass under R.id.follow_btn, or this
            // cast throws before the remaining lookups run.
            com.torrilor.roundview.RoundButton followButton = (com.torrilor.roundview.RoundButton) followButton_view;

            id = R.id.iv_music_list;
            View musicListIcon_view = null;
            musicListIcon_view = rootView.findViewById(id);
            if (musicListIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView musicListIcon = (android.widget.ImageView) musicListIcon_view;

            id = R.id.layout_user;
            View userLayout_view = null;
            userLayout_view = rootView.findViewById(id);
            if (userLayout_view == null) {
                break missingId;
            }
            com.torrilor.roundview.RoundRelativeLayout userLayout = (com.torrilor.roundview.RoundRelativeLayout) userLayout_view;

            id = R.id.layout_user_info;
            View userInfoLayout_view = null;
            userInfoLayout_view = rootView.findViewById(id);
            if (userInfoLayout_view == null) {
                break missingId;
            }
            android.widget.LinearLayout userInfoLayout = (android.widget.LinearLayout) userInfoLayout_view;

            id = R.id.like_count;
            View likeCount_view = null;
            likeCount_view = rootView.findViewById(id);
            if (likeCount_view == null) {
                break missingId;
            }
            android.widget.TextView likeCount = (android.widget.TextView) likeCount_view;

            id = R.id.more_operation_iv;
            View moreOperationIcon_view = null;
            moreOperationIcon_view = rootView.findViewById(id);
            if (moreOperationIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView moreOperationIcon = (android.widget.ImageView) moreOperationIcon_view;

            id = R.id.music_comment_recycler;
            View musicCommentRecycler_view = null;
            musicCommentRecycler_view = rootView.findViewById(id);
            if (musicCommentRecycler_view == null) {
                break missingId;
            }
            // Cast to AutoPollRecyclerView; a view of another class under this id passes the null
            // check and then fails here.
            com.nornedex.app.view.AutoPollRecyclerView musicCommentRecycler = (com.nornedex.app.view.AutoPollRecyclerView) musicCommentRecycler_view;

            id = R.id.nav_exit;
            View navExitIcon_view = null;
            navExitIcon_view = rootView.findViewById(id);
            if (navExitIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView navExitIcon = (android.widget.ImageView) navExitIcon_view;

            id = R.id.nav_fans_tv;
            View navFansText_view = null;
            navFansText_view = rootView.findViewById(id);
            if (navFansText_view == null) {
                break missingId;
            }
            android.widget.TextView navFansText = (android.widget.TextView) navFansText_view;

            id = R.id.nav_more;
            View navMoreIcon_view = null;
            navMoreIcon_view = rootView.findViewById(id);
            if (navMoreIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView navMoreIcon = (android.widget.ImageView) navMoreIcon_view;

            id = R.id.nav_title;
            View navTitle_view = null;
            navTitle_view = rootView.findViewById(id);
            if (navTitle_view == null) {
                break missingId;
            }
            android.widget.TextView navTitle = (android.widget.TextView) navTitle_view;

            id = R.id.nav_user_head;
            View navUserHead_view = null;
            navUserHead_view = rootView.findViewById(id);
            if (navUserHead_view == null) {
                break missingId;
            }
            android.widget.ImageView navUserHead = (android.widget.ImageView) navUserHead_view;

            id = R.id.nav_user_name;
            View navUserName_view = null;
            navUserName_view = rootView.findViewById(id);
            if (navUserName_view == null) {
                break missingId;
            }
            android.widget.TextView navUserName = (android.widget.TextView) navUserName_view;

            id = R.id.next_play_iv;
            View nextPlayIcon_view = null;
            nextPlayIcon_view = rootView.findViewById(id);
            if (nextPlayIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView nextPlayIcon = (android.widget.ImageView) nextPlayIcon_view;

            id = R.id.play_mode_iv;
            View playModeIcon_view = null;
            playModeIcon_view = rootView.findViewById(id);
            if (playModeIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView playModeIcon = (android.widget.ImageView) playModeIcon_view;

            id = R.id.play_operation_layout;
            View playOperationLayout_view = null;
            playOperationLayout_view = rootView.findViewById(id);
            if (playOperationLayout_view == null) {
                break missingId;
            }
            android.widget.LinearLayout playOperationLayout = (android.widget.LinearLayout) playOperationLayout_view;

            id = R.id.play_pause_iv;
            View playPauseIcon_view = null;
            playPauseIcon_view = rootView.findViewById(id);
            if (playPauseIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView playPauseIcon = (android.widget.ImageView) playPauseIcon_view;

            id = R.id.play_progress_layout;
            View playProgressLayout_view = null;
            playProgressLayout_view = rootView.findViewById(id);
            if (playProgressLayout_view == null) {
                break missingId;
            }
            android.widget.LinearLayout playProgressLayout = (android.widget.LinearLayout) playProgressLayout_view;

            id = R.id.player_bottom_comment_container;
            View bottomCommentContainer_view = null;
            bottomCommentContainer_view = rootView.findViewById(id);
            if (bottomCommentContainer_view == null) {
                break missingId;
            }
            // This container only has to exist and be a FrameLayout; its children are not bound
            // and stay reachable only through it.
            android.widget.FrameLayout bottomCommentContainer = (android.widget.FrameLayout) bottomCommentContainer_view;

            id = R.id.player_head_layout;
            View playerHeadLayout_view = null;
            playerHeadLayout_view = rootView.findViewById(id);
            if (playerHeadLayout_view == null) {
                break missingId;
            }
            android.widget.LinearLayout playerHeadLayout = (android.widget.LinearLayout) playerHeadLayout_view;

            id = R.id.pre_music_play_iv;
            View preMusicPlayIcon_view = null;
            preMusicPlayIcon_view = rootView.findViewById(id);
            if (preMusicPlayIcon_view == null) {
                break missingId;
            }
            android.widget.ImageView preMusicPlayIcon = (android.widget.ImageView) preMusicPlayIcon_view;

            id = R.id.progressSb;
            View progressSeekBar_view = null;
            progressSeekBar_view = rootView.findViewById(id);
            if (progressSeekBar_view == null) {
                break missingId;
            }
            android.widget.SeekBar progressSeekBar = (android.widget.SeekBar) progressSeekBar_view;

            id = R.id.progressTv;
            View progressText_view = null;
            progressText_view = rootView.findViewById(id);
            if (progressText_view == null) {
                break missingId;
            }
            android.widget.TextView progressText = (android.widget.TextView) progressText_view;

            id = R.id.right_func_list_layout;
            View rightFuncListLayout_view = null;
            rightFuncListLayout_view = rootView.findViewById(id);
            if (rightFuncListLayout_view == null) {
                break missingId;
            }
            android.widget.LinearLayout rightFuncListLayout = (android.widget.LinearLayout) rightFuncListLayout_view;

            // The root is cast here, between lookups, and needs no id; it cannot break to
            // missingId, so a root of the wrong class throws ClassCastException after the first
            // thirty-two lookups have passed.
            com.nornedex.app.view.ScrollerFinishView scrollerView = (com.nornedex.app.view.ScrollerFinishView) rootView;

            // Lookups resume after the root cast; id is reassigned before each findViewById, so
            // the error message always names the view that was being searched for.
            id = R.id.share_count;
            View shareCountText_view = null;
            shareCountText_view = rootView.findViewById(id);
            if (shareCountText_view == null) {
                break missingId;
            }
            android.widget.TextView shareCountText = (android.widget.TextView) shareCountText_view;

            id = R.id.unfollow_btn;
            View unfollowButton_view = null;
            unfollowButton_view = rootView.findViewById(id);
            if (unfollowButton_view == null) {
                break missingId;
            }
            com.torrilor.roundview.RoundButton unfollowButton = (com.torrilor.roundview.RoundButton) unfollowButton_view;

            // Last lookup; reaching the return below means all thirty-five ids were found.
            id = R.id.viewpager;
            View viewPager_view = null;
            viewPager_view = rootView.findViewById(id);
            if (viewPager_view == null) {
                break missingId;
            }
            androidx.viewpager2.widget.ViewPager2 viewPager = (androidx.viewpager2.widget.ViewPager2) viewPager_view;

            // Argument order must match the constructor's parameter list exactly; many parameters
            // share a type (ImageView, TextView, LinearLayout), so a swapped pair would still
            // compile and would bind the wrong views to those fields.
            return new ActivityPlayerBinding(scrollerView,
                    backgroundImage, collectButton, likeButton, shareButton,
                    collectCount, commentButton, commentCount, durationText,
                    followButton, musicListIcon, userLayout, userInfoLayout,
                    likeCount, moreOperationIcon, musicCommentRecycler,
                    navExitIcon, navFansText, navMoreIcon, navTitle,
                    navUserHead, navUserName, nextPlayIcon, playModeIcon,
                    playOperationLayout, playPauseIcon, playProgressLayout,
                    bottomCommentContainer, playerHeadLayout, preMusicPlayIcon,
                    progressSeekBar, progressText, rightFuncListLayout,
                    scrollerView,
                    shareCountText, unfollowButton, viewPager);
        }
        // Reached only through a break, with id holding the first absent view; getResourceName
        // returns the package:type/entry form, such as com.nornedex.app:id/btn_like.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so a caller either receives every view or
        // none of them.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
