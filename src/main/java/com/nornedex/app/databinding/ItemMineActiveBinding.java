/*
 * Binds the item_mine_active layout to typed references. inflate builds the view tree from the
 * layout resource, then bind looks up ten child views by ID under that root, and the private
 * constructor stores them in final fields. Callers reach the views through the public fields and
 * reach the root through getRoot. Lookups run in a fixed order and stop at the first absent ID,
 * which is then reported by resource name in a NullPointerException, so a bind that returns has
 * every field non-null.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundTextView;

/**
 * Each instance holds the single view tree passed to bind, and none of its fields change after
 * construction.
 */
public final class ItemMineActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivActiveBg;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final TextView tvActiveIntro;

  @NonNull
  public final TextView tvActiveName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final RoundTextView tvJoin;

  @NonNull
  public final TextView tvJoinCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ItemMineActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivActiveBg, @NonNull LinearLayout layoutLike,
      @NonNull TextView tvActiveIntro, @NonNull TextView tvActiveName,
      @NonNull TextView tvCommentCount, @NonNull RoundTextView tvJoin,
      @NonNull TextView tvJoinCount, @NonNull TextView tvLikeCount, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivActiveBg = ivActiveBg;
    this.layoutLike = layoutLike;
    this.tvActiveIntro = tvActiveIntro;
    this.tvActiveName = tvActiveName;
    this.tvCommentCount = tvCommentCount;
    this.tvJoin = tvJoin;
    this.tvJoinCount = tvJoinCount;
    this.tvLikeCount = tvLikeCount;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view that bind received, cast there to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params on the XML root are not resolved against any container, and
   * the returned view has no parent.
   */
  @NonNull
  public static ItemMineActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false so the parent only supplies layout params. When
   * attachToParent is true the root is added afterward with addView and then bound, and that
   * branch needs a non-null parent.
   */
  @NonNull
  public static ItemMineActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineActiveBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labeled block can name the view
    // that was absent.
    int id;
    // A failed lookup breaks out of this block, which skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.iv_active_bg;
      // findViewById searches the whole subtree under rootView, so a nested child is found.
      // Assigning the result to the declared type throws ClassCastException if the view with this
      // ID has another class.
      RoundImageView ivActiveBg = rootView.findViewById(id);
      if (ivActiveBg == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.tv_active_intro;
      TextView tvActiveIntro = rootView.findViewById(id);
      if (tvActiveIntro == null) {
        break missingId;
      }

      id = R.id.tv_active_name;
      TextView tvActiveName = rootView.findViewById(id);
      if (tvActiveName == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_join;
      RoundTextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_count;
      TextView tvJoinCount = rootView.findViewById(id);
      if (tvJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemMineActiveBinding((ConstraintLayout) rootView, ivActiveBg, layoutLike,
          tvActiveIntro, tvActiveName, tvCommentCount, tvJoin, tvJoinCount, tvLikeCount, tvTag,
          tvTime);
    }
    // Turns the numeric ID into a package:type/entry name. For example, if the tv_time lookup
    // fails, the message ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
