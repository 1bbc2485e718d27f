/*
 * Connects the activity_they_new layout to typed fields. inflate loads the layout without
 * attaching it and passes the root to bind. bind looks up forty required child views by id and
 * stops at the first one that is absent. The private constructor runs only after every lookup
 * succeeds, so each instance holds non-null references to all forty views, with the root kept as a
 * NestedScrollView. Callers read the public final fields directly, and nothing re-resolves a view
 * after construction.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.view.ArcImageView;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundRelativeLayout;
import com.kproduce.roundcorners.RoundTextView;

public final class ActivityTheyNewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same view that was passed to bind,
   * narrowed to NestedScrollView by the cast there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once in the constructor; bind has checked each one against
   * null beforehand, which is why the NonNull annotations hold for any instance.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivCompanyAuthor;

  @NonNull
  public final ImageView ivIdentityAuthor;

  @NonNull
  public final ImageView ivLevelTag;

  @NonNull
  public final ImageView ivPhoneAuthor;

  /**
   * Typed as ArcImageView: the result of findViewById is cast at the assignment in bind, so a
   * layout element with this id but another class throws ClassCastException there instead of
   * reaching the null check.
   */
  @NonNull
  public final ArcImageView ivTheyBg;

  @NonNull
  public final RoundImageView ivTheyHead;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final RoundRelativeLayout layoutLevel;

  @NonNull
  public final LinearLayout layoutWork;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final ImageView navShare;

  @NonNull
  public final TextView navTitle;

  /**
   * This is the androidx appcompat Toolbar, so the element with id toolbar must be that class or a
   * subclass for its assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topCollectCount;

  @NonNull
  public final TextView topCommentCount;

  @NonNull
  public final RoundImageView topImage;

  @NonNull
  public final TextView topLikeCount;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView topPlayCount;

  @NonNull
  public final FrameLayout topbox;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final RoundTextView tvLevelIntro;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final RoundTextView tvPrivateMsg;

  @NonNull
  public final TextView tvRoleNumber;

  @NonNull
  public final TextView tvRoles;

  @NonNull
  public final TextView tvTheyName;

  @NonNull
  public final TextView tvTheySign;

  @NonNull
  public final RoundTextView tvUnfollow;

  @NonNull
  public final TextView tvWork;

  @NonNull
  public final TextView tvWorkCount;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already found; the constructor does no checking of its own and stores each argument in the
   * field of the same name.
   */
  private ActivityTheyNewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivCompanyAuthor,
      @NonNull ImageView ivIdentityAuthor, @NonNull ImageView ivLevelTag,
      @NonNull ImageView ivPhoneAuthor, @NonNull ArcImageView ivTheyBg,
      @NonNull RoundImageView ivTheyHead, @NonNull LinearLayout layoutGroup,
      @NonNull RoundRelativeLayout layoutLevel, @NonNull LinearLayout layoutWork,
      @NonNull ImageView navBack, @NonNull ImageView navMore, @NonNull ImageView navShare,
      @NonNull TextView navTitle, @NonNull Toolbar toolbar, @NonNull TextView topCollectCount,
      @NonNull TextView topCommentCount, @NonNull RoundImageView topImage,
      @NonNull TextView topLikeCount, @NonNull TextView topName, @NonNull TextView topPlayCount,
      @NonNull FrameLayout topbox, @NonNull TextView tvActiveCount, @NonNull TextView tvFansCount,
      @NonNull RoundTextView tvFollow, @NonNull TextView tvFollowCount, @NonNull TextView tvGroup,
      @NonNull TextView tvGroupCount, @NonNull RoundTextView tvLevelIntro,
      @NonNull TextView tvLevelName, @NonNull TextView tvLikeCount,
      @NonNull RoundTextView tvPrivateMsg, @NonNull TextView tvRoleNumber,
      @NonNull TextView tvRoles, @NonNull TextView tvTheyName, @NonNull TextView tvTheySign,
      @NonNull RoundTextView tvUnfollow, @NonNull TextView tvWork, @NonNull TextView tvWorkCount,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.content = content;
    this.ivCompanyAuthor = ivCompanyAuthor;
    this.ivIdentityAuthor = ivIdentityAuthor;
    this.ivLevelTag = ivLevelTag;
    this.ivPhoneAuthor = ivPhoneAuthor;
    this.ivTheyBg = ivTheyBg;
    this.ivTheyHead = ivTheyHead;
    this.layoutGroup = layoutGroup;
    this.layoutLevel = layoutLevel;
    this.layoutWork = layoutWork;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navShare = navShare;
    this.navTitle = navTitle;
    this.toolbar = toolbar;
    this.topCollectCount = topCollectCount;
    this.topCommentCount = topCommentCount;
    this.topImage = topImage;
    this.topLikeCount = topLikeCount;
    this.topName = topName;
    this.topPlayCount = topPlayCount;
    this.topbox = topbox;
    this.tvActiveCount = tvActiveCount;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvGroup = tvGroup;
    this.tvGroupCount = tvGroupCount;
    this.tvLevelIntro = tvLevelIntro;
    this.tvLevelName = tvLevelName;
    this.tvLikeCount = tvLikeCount;
    this.tvPrivateMsg = tvPrivateMsg;
    this.tvRoleNumber = tvRoleNumber;
    this.tvRoles = tvRoles;
    this.tvTheyName = tvTheyName;
    this.tvTheySign = tvTheySign;
    this.tvUnfollow = tvUnfollow;
    this.tvWork = tvWork;
    this.tvWorkCount = tvWorkCount;
    this.viewpager = viewpager;
  }

  /**
   * Returns the root narrowed to NestedScrollView, which meets ViewBinding's getRoot with a more
   * specific return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so the root gets no layout params from
   * a parent.
   */
  @NonNull
  public static ActivityTheyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params for the root; attaching is done by the separate addView step below.
    View root = inflater.inflate(R.layout.activity_they_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTheyNewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error code below, with id still holding the identifier that was being searched for.
    missingId: {
      // Lookups run in this fixed order, and only the first absent view is reported: if both
      // tv_follow and viewpager were missing, the message would name tv_follow, because the break
      // happens at that check.
      id = R.id.content;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id.
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_company_author;
      ImageView ivCompanyAuthor = rootView.findViewById(id);
      if (ivCompanyAuthor == null) {
        break missingId;
      }

      id = R.id.iv_identity_author;
      ImageView ivIdentityAuthor = rootView.findViewById(id);
      if (ivIdentityAuthor == null) {
        break missingId;
      }

      id = R.id.iv_level_tag;
      ImageView ivLevelTag = rootView.findViewById(id);
      if (ivLevelTag == null) {
        break missingId;
      }

      id = R.id.iv_phone_author;
      ImageView ivPhoneAuthor = rootView.findViewById(id);
      if (ivPhoneAuthor == null) {
        break missingId;
      }

      id = R.id.iv_they_bg;
      ArcImageView ivTheyBg = rootView.findViewById(id);
      if (ivTheyBg == null) {
        break missingId;
      }

      id = R.id.iv_they_head;
      // RoundImageView comes from the roundcorners library; like the other typed lookups, a view
      // of the wrong class here fails with ClassCastException at this line rather than by a null
      // result.
      RoundImageView ivTheyHead = rootView.findViewById(id);
      if (ivTheyHead == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = rootView.findViewById(id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layout_level;
      RoundRelativeLayout layoutLevel = rootView.findViewById(id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.layout_work;
      LinearLayout layoutWork = rootView.findViewById(id);
      if (layoutWork == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_collect_count;
      TextView topCollectCount = rootView.findViewById(id);
      if (topCollectCount == null) {
        break missingId;
      }

      id = R.id.top_comment_count;
      TextView topCommentCount = rootView.findViewById(id);
      if (topCommentCount == null) {
        break missingId;
      }

      id = R.id.top_image;
      RoundImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_like_count;
      TextView topLikeCount = rootView.findViewById(id);
      if (topLikeCount == null) {
        break missingId;
      }

      id = R.id.top_name;
      TextView topName = rootView.findViewById(id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.top_play_count;
      TextView topPlayCount = rootView.findViewById(id);
      if (topPlayCount == null) {
        break missingId;
      }

      id = R.id.topbox;
      FrameLayout topbox = rootView.findViewById(id);
      if (topbox == null) {
        break missingId;
      }

      id = R.id.tv_active_count;
      TextView tvActiveCount = rootView.findViewById(id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = rootView.findViewById(id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_count;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tv_level_intro;
      RoundTextView tvLevelIntro = rootView.findViewById(id);
      if (tvLevelIntro == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_private_msg;
      RoundTextView tvPrivateMsg = rootView.findViewById(id);
      if (tvPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_role_number;
      TextView tvRoleNumber = rootView.findViewById(id);
      if (tvRoleNumber == null) {
        break missingId;
      }

      id = R.id.tv_roles;
      TextView tvRoles = rootView.findViewById(id);
      if (tvRoles == null) {
        break missingId;
      }

      id = R.id.tv_they_name;
      TextView tvTheyName = rootView.findViewById(id);
      if (tvTheyName == null) {
        break missingId;
      }

      id = R.id.tv_they_sign;
      TextView tvTheySign = rootView.findViewById(id);
      if (tvTheySign == null) {
        break missingId;
      }

      id = R.id.tv_unfollow;
      RoundTextView tvUnfollow = rootView.findViewById(id);
      if (tvUnfollow == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = rootView.findViewById(id);
      if (tvWorkCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all forty checks pass; the cast needs the layout's root to be a
      // NestedScrollView, otherwise ClassCastException is thrown here even though every child was
      // found.
      return new ActivityTheyNewBinding((NestedScrollView) rootView, content, ivCompanyAuthor,
          ivIdentityAuthor, ivLevelTag, ivPhoneAuthor, ivTheyBg, ivTheyHead, layoutGroup,
          layoutLevel, layoutWork, navBack, navMore, navShare, navTitle, toolbar, topCollectCount,
          topCommentCount, topImage, topLikeCount, topName, topPlayCount, topbox, tvActiveCount,
          tvFansCount, tvFollow, tvFollowCount, tvGroup, tvGroupCount, tvLevelIntro, tvLevelName,
          tvLikeCount, tvPrivateMsg, tvRoleNumber, tvRoles, tvTheyName, tvTheySign, tvUnfollow,
          tvWork, tvWorkCount, viewpager);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so callers see which
    // view is absent instead of getting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
