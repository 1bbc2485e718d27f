/*
 * Gives typed access to the 36 named child views of the activity_they layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and passes its root to bind. bind fetches each child
 * by id in alphabetical order of id name and hands all of them to the private constructor. The
 * first id that isn't found ends the lookup and is reported through a NullPointerException, so no
 * partly filled binding is ever returned. The instance holds only references and adds no state or
 * listeners of its own.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.nornedex.app.R;
import com.nornedex.app.view.RadarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;

public final class ActivityTheyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(), whose return type is narrowed to CoordinatorLayout so callers
   * need no cast; it is not among the 36 looked-up children.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activeCount;

  /**
   * appBar, toolbarLayout and toolbar are separate fields; findViewById searches the whole tree
   * under the root, so these fields say nothing about how the three are nested.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView fansCount;

  /**
   * followBtn and followCancelBtn have distinct ids and bind requires both, so each must be in the
   * layout whatever its visibility; a view that is gone is still found.
   */
  @NonNull
  public final RoundButton followBtn;

  @NonNull
  public final RoundButton followCancelBtn;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView groupCount;

  /**
   * One of four ImageViews, isCorpV, isIdV, isPhoneV and isVipV, fetched back to back in bind; the
   * first one absent stops the lookup at its id.
   */
  @NonNull
  public final ImageView isCorpV;

  @NonNull
  public final ImageView isIdV;

  @NonNull
  public final ImageView isPhoneV;

  @NonNull
  public final ImageView isVipV;

  /**
   * likeCount and topLikeCount are distinct TextViews with ids like_count and top_like_count; bind
   * itself puts no value in either.
   */
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final RoundButton messageBtn;

  @NonNull
  public final TextView moments;

  /**
   * navBack, navMore, navShare and navTitle are found by id anywhere under the root, so they need
   * not be children of toolbar.
   */
  @NonNull
  public final ImageView navBack;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final ImageView navShare;

  @NonNull
  public final TextView navTitle;

  /**
   * Typed as RadarView, so the view under R.id.radarView must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadarView radarView;

  @NonNull
  public final TextView role;

  @NonNull
  public final LinearLayout roleBox;

  /**
   * tabs and viewpager are held independently; nothing in this class connects one to the other.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The top_* lookups run from top_collect_count through top_play_count and then topbox, a
   * FrameLayout, so a missing one reports the earliest absent id in that run.
   */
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
  public final RoundImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextView workCount;

  /**
   * Private and reached only from bind after all 36 lookups pass, so each argument is non-null as
   * annotated; it only stores references.
   */
  private ActivityTheyBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView activeCount,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout content, @NonNull TextView fansCount,
      @NonNull RoundButton followBtn, @NonNull RoundButton followCancelBtn,
      @NonNull TextView followCount, @NonNull TextView groupCount, @NonNull ImageView isCorpV,
      @NonNull ImageView isIdV, @NonNull ImageView isPhoneV, @NonNull ImageView isVipV,
      @NonNull TextView likeCount, @NonNull RoundButton messageBtn, @NonNull TextView moments,
      @NonNull ImageView navBack, @NonNull ImageView navMore, @NonNull ImageView navShare,
      @NonNull TextView navTitle, @NonNull RadarView radarView, @NonNull TextView role,
      @NonNull LinearLayout roleBox, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView topCollectCount,
      @NonNull TextView topCommentCount, @NonNull RoundImageView topImage,
      @NonNull TextView topLikeCount, @NonNull TextView topName, @NonNull TextView topPlayCount,
      @NonNull FrameLayout topbox, @NonNull RoundImageView userHeadImage,
      @NonNull TextView userNickName, @NonNull ViewPager2 viewpager, @NonNull TextView workCount) {
    this.rootView = rootView;
    this.activeCount = activeCount;
    this.appBar = appBar;
    this.content = content;
    this.fansCount = fansCount;
    this.followBtn = followBtn;
    this.followCancelBtn = followCancelBtn;
    this.followCount = followCount;
    this.groupCount = groupCount;
    this.isCorpV = isCorpV;
    this.isIdV = isIdV;
    this.isPhoneV = isPhoneV;
    this.isVipV = isVipV;
    this.likeCount = likeCount;
    this.messageBtn = messageBtn;
    this.moments = moments;
    this.navBack = navBack;
    this.navMore = navMore;
    this.navShare = navShare;
    this.navTitle = navTitle;
    this.radarView = radarView;
    this.role = role;
    this.roleBox = roleBox;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topCollectCount = topCollectCount;
    this.topCommentCount = topCommentCount;
    this.topImage = topImage;
    this.topLikeCount = topLikeCount;
    this.topName = topName;
    this.topPlayCount = topPlayCount;
    this.topbox = topbox;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.viewpager = viewpager;
    this.workCount = workCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_they, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The root's type is checked only by the cast in the final constructor call, so a missing
      // child is reported even when the root isn't a CoordinatorLayout.
      id = R.id.active_count;
      // Each findViewById result is cast to the assigned field type, so a view with the right id
      // but the wrong class throws ClassCastException rather than breaking out.
      TextView activeCount = rootView.findViewById(id);
      if (activeCount == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.follow_cancel_btn;
      RoundButton followCancelBtn = rootView.findViewById(id);
      // If follow_btn is present but follow_cancel_btn is not, id was set to
      // R.id.follow_cancel_btn just before this lookup, so that name is reported.
      if (followCancelBtn == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.group_count;
      TextView groupCount = rootView.findViewById(id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.is_corp_v;
      ImageView isCorpV = rootView.findViewById(id);
      if (isCorpV == null) {
        break missingId;
      }

      id = R.id.is_id_v;
      ImageView isIdV = rootView.findViewById(id);
      if (isIdV == null) {
        break missingId;
      }

      id = R.id.is_phone_v;
      ImageView isPhoneV = rootView.findViewById(id);
      if (isPhoneV == null) {
        break missingId;
      }

      id = R.id.is_vip_v;
      ImageView isVipV = rootView.findViewById(id);
      if (isVipV == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.message_btn;
      RoundButton messageBtn = rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.moments;
      TextView moments = rootView.findViewById(id);
      if (moments == null) {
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

      // This id is camelCase, unlike the others, so a miss is reported as
      // "com.nornedex.app:id/radarView".
      id = R.id.radarView;
      RadarView radarView = rootView.findViewById(id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.role_box;
      LinearLayout roleBox = rootView.findViewById(id);
      if (roleBox == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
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

      id = R.id.user_head_image;
      RoundImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.work_count;
      TextView workCount = rootView.findViewById(id);
      if (workCount == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order;
      // swapping two of the same type, such as two TextViews, would still compile but bind the
      // wrong views.
      return new ActivityTheyBinding((CoordinatorLayout) rootView, activeCount, appBar, content,
          fansCount, followBtn, followCancelBtn, followCount, groupCount, isCorpV, isIdV, isPhoneV,
          isVipV, likeCount, messageBtn, moments, navBack, navMore, navShare, navTitle, radarView,
          role, roleBox, tabs, toolbar, toolbarLayout, topCollectCount, topCommentCount, topImage,
          topLikeCount, topName, topPlayCount, topbox, userHeadImage, userNickName, viewpager,
          workCount);
    }
    // e.g. "Missing required view with ID: com.nornedex.app:id/follow_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever named: the lookup stops at the first absent view, so fixing it may
    // reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
