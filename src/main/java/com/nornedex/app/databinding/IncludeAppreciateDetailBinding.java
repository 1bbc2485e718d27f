/*
 * Binds the include_appreciate_detail layout, a LinearLayout root with ten required descendants,
 * to typed public fields. inflate creates the tree and delegates to bind. bind checks each id in
 * turn and throws on the first missing one; otherwise it builds the instance, so every field of a
 * returned binding is non-null. The container field is the root view itself, not a separate child.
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
import com.nornedex.app.view.DrawableTextView;
import com.torrilor.roundview.RoundRelativeLayout;

public final class IncludeAppreciateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivUserHeadTop;

  /**
   * Same object as rootView and getRoot(), so changes to its visibility or padding apply to the
   * whole included layout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundRelativeLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutUserInfoTop;

  @NonNull
  public final DrawableTextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final DrawableTextView tvLikeCount;

  @NonNull
  public final TextView tvMusicInfo;

  @NonNull
  public final DrawableTextView tvShareCount;

  @NonNull
  public final TextView tvUserNameTop;

  /**
   * Private, so bind is the only way in; the argument order matches the order in which bind
   * resolves the views.
   */
  private IncludeAppreciateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecord, @NonNull ImageView ivUserHeadTop,
      @NonNull LinearLayout container, @NonNull RoundRelativeLayout layoutRecord,
      @NonNull LinearLayout layoutUserInfoTop, @NonNull DrawableTextView tvCommentCount,
      @NonNull TextView tvContent, @NonNull DrawableTextView tvLikeCount,
      @NonNull TextView tvMusicInfo, @NonNull DrawableTextView tvShareCount,
      @NonNull TextView tvUserNameTop) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivUserHeadTop = ivUserHeadTop;
    this.container = container;
    this.layoutRecord = layoutRecord;
    this.layoutUserInfoTop = layoutUserInfoTop;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvMusicInfo = tvMusicInfo;
    this.tvShareCount = tvShareCount;
    this.tvUserNameTop = tvUserNameTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAppreciateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the returned root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAppreciateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the layout root
    // while letting parent shape its layout params; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.include_appreciate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAppreciateDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup so the error path can name whichever view was absent.
    int id;
    missingId: {
      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_user_head_top;
      ImageView ivUserHeadTop = rootView.findViewById(id);
      if (ivUserHeadTop == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.iv_user_head_top until the next lookup. A root
      // that is not a LinearLayout throws ClassCastException at this cast before the remaining
      // children are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.layout_record;
      RoundRelativeLayout layoutRecord = rootView.findViewById(id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layout_user_info_top;
      LinearLayout layoutUserInfoTop = rootView.findViewById(id);
      if (layoutUserInfoTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      DrawableTextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      DrawableTextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_music_info;
      TextView tvMusicInfo = rootView.findViewById(id);
      if (tvMusicInfo == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      DrawableTextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name_top;
      TextView tvUserNameTop = rootView.findViewById(id);
      if (tvUserNameTop == null) {
        break missingId;
      }

      return new IncludeAppreciateDetailBinding((LinearLayout) rootView, ivRecord, ivUserHeadTop,
          container, layoutRecord, layoutUserInfoTop, tvCommentCount, tvContent, tvLikeCount,
          tvMusicInfo, tvShareCount, tvUserNameTop);
    }
    // For example, a layout lacking tv_content leaves id at R.id.tv_content after the break, and
    // the message reads "Missing required view with ID: com.nornedex.app:id/tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
