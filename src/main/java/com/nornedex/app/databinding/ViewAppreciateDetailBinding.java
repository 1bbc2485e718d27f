/*
 * Turns the view_appreciate_detail layout into an object whose final fields point at its child
 * views, so callers avoid repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves every child by ID and either returns a complete instance or
 * throws naming the first ID it could not find.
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

public final class ViewAppreciateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusicBg;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivUserHead;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutAppreciateBottom;

  @NonNull
  public final LinearLayout layoutMusicInfo;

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
  public final TextView tvUserName;

  private ViewAppreciateDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusicBg,
      @NonNull ImageView ivRecord, @NonNull ImageView ivUserHead,
      @NonNull LinearLayout layoutAppreciateBottom, @NonNull LinearLayout layoutMusicInfo,
      @NonNull DrawableTextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull DrawableTextView tvLikeCount, @NonNull TextView tvMusicInfo,
      @NonNull DrawableTextView tvShareCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMusicBg = ivMusicBg;
    this.ivRecord = ivRecord;
    this.ivUserHead = ivUserHead;
    this.layoutAppreciateBottom = layoutAppreciateBottom;
    this.layoutMusicInfo = layoutMusicInfo;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeCount = tvLikeCount;
    this.tvMusicInfo = tvMusicInfo;
    this.tvShareCount = tvShareCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppreciateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppreciateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent only supplies layout parameters for the root,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_appreciate_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppreciateDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed, which the
    // message below reports.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. Lookups
    // run in this order, so if both iv_record and tv_content are absent the message names
    // iv_record.
    missingId: {
      id = R.id.iv_music_bg;
      // findViewById checks the root and its descendants and casts to the declared type, so a view
      // of another type under this ID fails with ClassCastException rather than the missing-ID
      // message.
      ImageView ivMusicBg = rootView.findViewById(id);
      if (ivMusicBg == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      // A plain cast with no null check; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutAppreciateBottom = (LinearLayout) rootView;

      id = R.id.layout_music_info;
      LinearLayout layoutMusicInfo = rootView.findViewById(id);
      if (layoutMusicInfo == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ViewAppreciateDetailBinding((LinearLayout) rootView, ivMusicBg, ivRecord,
          ivUserHead, layoutAppreciateBottom, layoutMusicInfo, tvCommentCount, tvContent,
          tvLikeCount, tvMusicInfo, tvShareCount, tvUserName);
    }
    // Converts the numeric ID to its full resource name, e.g. com.nornedex.app:id/tv_user_name, so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
