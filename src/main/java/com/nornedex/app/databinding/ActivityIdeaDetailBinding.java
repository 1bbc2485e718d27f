/*
 * Connects the views of the idea detail layout to typed fields, including a collapsing app bar, a
 * comment list and a header that comes from an included layout. The layout's root is itself a
 * SmartRefreshLayout. That root is exposed twice: through getRoot and through the refreshLayout
 * field. The included header is not a single view. bind first finds its root by id and then builds
 * a nested header binding from it, in the middle of the lookup chain. As in the other bindings,
 * inflate hands the inflated root to bind, and bind throws naming the first id it cannot find.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityIdeaDetailBinding implements ViewBinding {
  /**
   * The same object that refreshLayout holds. bind passes rootView for both.
   */
  @NonNull
  private final SmartRefreshLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DrawableTextView commentCountText;

  @NonNull
  public final DrawableTextView likeCountText;

  @NonNull
  public final DrawableTextView shareCountText;

  /**
   * A nested binding rather than a view. Callers reach the included header's children through it,
   * not through fields of this class.
   */
  @NonNull
  public final IncludeTaskReCreationHeaderBinding headerBinding;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RecyclerView commentRecycler;

  /**
   * Never looked up by id. It is the root view cast to SmartRefreshLayout, so it always equals
   * getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final RoundTextView reCreationText;

  @NonNull
  public final TextView userNameText;

  /**
   * Private. bind is the only caller, and it passes rootView both as the root and as
   * refreshLayout.
   */
  private ActivityIdeaDetailBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull AppBarLayout appBar, @NonNull DrawableTextView commentCountText,
      @NonNull DrawableTextView likeCountText, @NonNull DrawableTextView shareCountText,
      @NonNull IncludeTaskReCreationHeaderBinding headerBinding,
      @NonNull RoundImageView avatarImage, @NonNull RecyclerView commentRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonTitleBar titleBar,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView createTimeText, @NonNull TextView introText,
      @NonNull RoundTextView reCreationText, @NonNull TextView userNameText) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.commentCountText = commentCountText;
    this.likeCountText = likeCountText;
    this.shareCountText = shareCountText;
    this.headerBinding = headerBinding;
    this.avatarImage = avatarImage;
    this.commentRecycler = commentRecycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.createTimeText = createTimeText;
    this.introText = introText;
    this.reCreationText = reCreationText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityIdeaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdeaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The explicit addView attaches the root, so bind gets
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_idea_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdeaDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id looked up last and names it in the error.
    int id;
    // Each step records its id before the lookup, and the first null jumps past the constructor to
    // the throw. For example, if app_bar and dtv_comment_count are found but dtv_like_count is
    // not, the message names dtv_like_count.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dtv_comment_count;
      DrawableTextView commentCountText = rootView.findViewById(id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.dtv_like_count;
      DrawableTextView likeCountText = rootView.findViewById(id);
      if (likeCountText == null) {
        break missingId;
      }

      id = R.id.dtv_share_count;
      DrawableTextView shareCountText = rootView.findViewById(id);
      if (shareCountText == null) {
        break missingId;
      }

      // Finds the include by the id it has in this layout. The nested binding is built only after
      // this view is known to exist.
      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the chain. Anything it throws surfaces before
      // the lookups below run, and it is not caught by this block.
      IncludeTaskReCreationHeaderBinding headerBinding = IncludeTaskReCreationHeaderBinding.bind(includeHeader);

      id = R.id.iv_avatar;
      RoundImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.recycler_comment;
      RecyclerView commentRecycler = rootView.findViewById(id);
      if (commentRecycler == null) {
        break missingId;
      }

      // This step does not change id. A root that is not a SmartRefreshLayout throws
      // ClassCastException here, before title_bar is searched.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.title_bar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tv_create_time;
      TextView createTimeText = rootView.findViewById(id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tv_re_creation;
      RoundTextView reCreationText = rootView.findViewById(id);
      if (reCreationText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The same cast appears here as on the refresh layout step, so both casts succeed or neither
      // does.
      return new ActivityIdeaDetailBinding((SmartRefreshLayout) rootView, appBar, commentCountText,
          likeCountText, shareCountText, headerBinding, avatarImage, commentRecycler, refreshLayout,
          titleBar, toolbar, toolbarLayout, createTimeText, introText, reCreationText,
          userNameText);
    }
    // Reached only by a break. id then holds the id of the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
