/*
 * Binds the activity_group_detail layout, whose root is a CoordinatorLayout, to twenty-seven typed
 * final fields covering its app bar, toolbar, header images, counts, action texts and three round
 * dot views. inflate inflates the layout without attaching and then calls bind on the layout's
 * root; bind may also be called on a root inflated elsewhere. bind runs one findViewById per field
 * in field order and stops at the first null, throwing a NullPointerException naming that id.
 * Otherwise it casts the root and constructs the binding, so a returned instance always has every
 * field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.torrilor.roundview.RoundView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLTextView;

public final class ActivityGroupDetailBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as CoordinatorLayout rather than plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null on a binding that bind
   * returned.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RoundLinearLayout feedCreate;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBlurBackground;

  @NonNull
  public final ImageView ivGroupHead;

  @NonNull
  public final ImageView ivGroupQrcode;

  @NonNull
  public final LinearLayout layoutActiveCount;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutMemberCount;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutWorkCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final BLTextView tvEditorGroup;

  @NonNull
  public final TextView tvGroupIntro;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final BLTextView tvJoinGroup;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkCount;

  /**
   * The three dot views are separate required lookups; bind fails if any one of viewDotMore1 to
   * viewDotMore3 is absent, and reports whichever comes first.
   */
  @NonNull
  public final RoundView viewDotMore1;

  @NonNull
  public final RoundView viewDotMore2;

  @NonNull
  public final RoundView viewDotMore3;

  /**
   * Takes the root plus the twenty-seven views in exactly field order and only assigns them.
   * Adding a view therefore means adding a field, a parameter here, a lookup in bind and an
   * argument in the same position.
   */
  private ActivityGroupDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout content,
      @NonNull RoundLinearLayout feedCreate, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBlurBackground, @NonNull ImageView ivGroupHead,
      @NonNull ImageView ivGroupQrcode, @NonNull LinearLayout layoutActiveCount,
      @NonNull ConstraintLayout layoutContainer, @NonNull LinearLayout layoutMemberCount,
      @NonNull LinearLayout layoutMore, @NonNull LinearLayout layoutWorkCount,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvActiveCount, @NonNull BLTextView tvEditorGroup,
      @NonNull TextView tvGroupIntro, @NonNull TextView tvGroupName,
      @NonNull BLTextView tvJoinGroup, @NonNull TextView tvMemberCount, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkCount, @NonNull RoundView viewDotMore1,
      @NonNull RoundView viewDotMore2, @NonNull RoundView viewDotMore3) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.feedCreate = feedCreate;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivBlurBackground = ivBlurBackground;
    this.ivGroupHead = ivGroupHead;
    this.ivGroupQrcode = ivGroupQrcode;
    this.layoutActiveCount = layoutActiveCount;
    this.layoutContainer = layoutContainer;
    this.layoutMemberCount = layoutMemberCount;
    this.layoutMore = layoutMore;
    this.layoutWorkCount = layoutWorkCount;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvActiveCount = tvActiveCount;
    this.tvEditorGroup = tvEditorGroup;
    this.tvGroupIntro = tvGroupIntro;
    this.tvGroupName = tvGroupName;
    this.tvJoinGroup = tvJoinGroup;
    this.tvMemberCount = tvMemberCount;
    this.tvTitle = tvTitle;
    this.tvWorkCount = tvWorkCount;
    this.viewDotMore1 = viewDotMore1;
    this.viewDotMore2 = viewDotMore2;
    this.viewDotMore3 = viewDotMore3;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers can
   * use it as that layout directly.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because inflating with true would
    // return the parent, not the layout root, and bind would then cast the parent to
    // CoordinatorLayout. The parent, when given, just supplies layout params.
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this block carrying the failing id in id; success returns
    // from inside and never reaches the throw.
    missingId: {
      // Order matters for reporting only. If both toolbar and tv_title are missing, the break
      // happens at R.id.toolbar because it is checked earlier, and tv_title is never looked up.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feed_create;
      RoundLinearLayout feedCreate = rootView.findViewById(id);
      if (feedCreate == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_blur_background;
      ImageView ivBlurBackground = rootView.findViewById(id);
      if (ivBlurBackground == null) {
        break missingId;
      }

      id = R.id.iv_group_head;
      ImageView ivGroupHead = rootView.findViewById(id);
      if (ivGroupHead == null) {
        break missingId;
      }

      id = R.id.iv_group_qrcode;
      ImageView ivGroupQrcode = rootView.findViewById(id);
      if (ivGroupQrcode == null) {
        break missingId;
      }

      id = R.id.layout_active_count;
      LinearLayout layoutActiveCount = rootView.findViewById(id);
      if (layoutActiveCount == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_member_count;
      LinearLayout layoutMemberCount = rootView.findViewById(id);
      if (layoutMemberCount == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_work_count;
      LinearLayout layoutWorkCount = rootView.findViewById(id);
      if (layoutWorkCount == null) {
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

      id = R.id.tv_active_count;
      TextView tvActiveCount = rootView.findViewById(id);
      if (tvActiveCount == null) {
        break missingId;
      }

      // tv_editor_group and tv_join_group are found as BLTextView. A plain TextView under either
      // id would make that assignment throw a ClassCastException rather than take the missing-id
      // path.
      id = R.id.tv_editor_group;
      BLTextView tvEditorGroup = rootView.findViewById(id);
      if (tvEditorGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_intro;
      TextView tvGroupIntro = rootView.findViewById(id);
      if (tvGroupIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      BLTextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = rootView.findViewById(id);
      if (tvWorkCount == null) {
        break missingId;
      }

      id = R.id.view_dot_more_1;
      RoundView viewDotMore1 = rootView.findViewById(id);
      if (viewDotMore1 == null) {
        break missingId;
      }

      id = R.id.view_dot_more_2;
      RoundView viewDotMore2 = rootView.findViewById(id);
      if (viewDotMore2 == null) {
        break missingId;
      }

      id = R.id.view_dot_more_3;
      RoundView viewDotMore3 = rootView.findViewById(id);
      if (viewDotMore3 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null. The cast then requires the
      // root to be a CoordinatorLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityGroupDetailBinding((CoordinatorLayout) rootView, appBar, content,
          feedCreate, fragmentContainer, ivBack, ivBackground, ivBlurBackground, ivGroupHead,
          ivGroupQrcode, layoutActiveCount, layoutContainer, layoutMemberCount, layoutMore,
          layoutWorkCount, toolbar, toolbarLayout, tvActiveCount, tvEditorGroup, tvGroupIntro,
          tvGroupName, tvJoinGroup, tvMemberCount, tvTitle, tvWorkCount, viewDotMore1, viewDotMore2,
          viewDotMore3);
    }
    // getResourceName converts the failing id to package:type/entry text, throwing
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no catch; the message reads as the fixed
    // prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
