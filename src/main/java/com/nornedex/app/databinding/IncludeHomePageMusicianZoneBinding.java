/*
 * Gives typed access to the views of the include_home_page_musician_zone layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which resolves fourteen children by id in a
 * fixed order and passes them with the root to the private constructor. If any lookup returns
 * null, bind throws NullPointerException naming that id, and no later id is checked. The binding
 * keeps only final references, so callers reach these views through its fields rather than
 * searching the tree again.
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
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.nornedex.app.view.NoConflictRecyclerView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class IncludeHomePageMusicianZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Bound to the view with id iv_work_bg, not an id matching the field name.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final BLConstraintLayout layoutMusicianIntro;

  @NonNull
  public final NoConflictRecyclerView recyclerMusician;

  @NonNull
  public final NoConflictRecyclerView recyclerType;

  @NonNull
  public final TextView tvBottomMore;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopMore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTag;

  @NonNull
  public final TextView tvWorkIntro;

  @NonNull
  public final TextView tvWorkName;

  /**
   * Typed only as View, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Called only from bind after every lookup has succeeded, so every field is non-null.
   */
  private IncludeHomePageMusicianZoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlay, @NonNull ImageView ivWorkBg, @NonNull LinearLayout vgContent,
      @NonNull BLConstraintLayout layoutMusicianIntro,
      @NonNull NoConflictRecyclerView recyclerMusician,
      @NonNull NoConflictRecyclerView recyclerType, @NonNull TextView tvBottomMore,
      @NonNull BLTextView tvFollow, @NonNull TextView tvTitle, @NonNull TextView tvTopMore,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTag, @NonNull TextView tvWorkIntro,
      @NonNull TextView tvWorkName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivCover = ivWorkBg;
    this.vgContent = vgContent;
    this.layoutMusicianIntro = layoutMusicianIntro;
    this.recyclerMusician = recyclerMusician;
    this.recyclerType = recyclerType;
    this.tvBottomMore = tvBottomMore;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
    this.tvTopMore = tvTopMore;
    this.tvUserName = tvUserName;
    this.tvUserTag = tvUserTag;
    this.tvWorkIntro = tvWorkIntro;
    this.tvWorkName = tvWorkName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomePageMusicianZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomePageMusicianZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. addView attaches instead
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_page_musician_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomePageMusicianZoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Every null check breaks out of this block with id left at the failed lookup. For example, if
    // tv_follow is absent, id is R.id.tv_follow and tv_title through view_line are never tried.
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_work_bg;
      ImageView ivWorkBg = rootView.findViewById(id);
      if (ivWorkBg == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a LinearLayout throws
      // ClassCastException at this point.
      LinearLayout vgContent = (LinearLayout) rootView;

      id = R.id.layout_musician_intro;
      // The generic result of findViewById is cast to the declared type, so a view of another
      // class under this id throws ClassCastException instead of reaching the missing-view branch.
      BLConstraintLayout layoutMusicianIntro = rootView.findViewById(id);
      if (layoutMusicianIntro == null) {
        break missingId;
      }

      id = R.id.recycler_musician;
      NoConflictRecyclerView recyclerMusician = rootView.findViewById(id);
      if (recyclerMusician == null) {
        break missingId;
      }

      id = R.id.recycler_type;
      NoConflictRecyclerView recyclerType = rootView.findViewById(id);
      if (recyclerType == null) {
        break missingId;
      }

      id = R.id.tv_bottom_more;
      TextView tvBottomMore = rootView.findViewById(id);
      if (tvBottomMore == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BLTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_more;
      TextView tvTopMore = rootView.findViewById(id);
      if (tvTopMore == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_tag;
      TextView tvUserTag = rootView.findViewById(id);
      if (tvUserTag == null) {
        break missingId;
      }

      id = R.id.tv_work_intro;
      TextView tvWorkIntro = rootView.findViewById(id);
      if (tvWorkIntro == null) {
        break missingId;
      }

      id = R.id.tv_work_name;
      TextView tvWorkName = rootView.findViewById(id);
      if (tvWorkName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters: ivWorkBg fills the ivCover slot, and
      // the root is passed both as rootView and as vgContent.
      return new IncludeHomePageMusicianZoneBinding((LinearLayout) rootView, ivPlay, ivWorkBg,
          vgContent, layoutMusicianIntro, recyclerMusician, recyclerType, tvBottomMore, tvFollow,
          tvTitle, tvTopMore, tvUserName, tvUserTag, tvWorkIntro, tvWorkName, viewLine);
    }
    // getResourceName turns the numeric id of the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
