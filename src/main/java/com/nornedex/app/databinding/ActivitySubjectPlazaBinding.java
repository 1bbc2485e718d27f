/*
 * Binds the activity_subject_plaza layout, a LinearLayout root with two images, a RecyclerView and
 * five text views, to a typed object. Callers use inflate to create and optionally attach the
 * root, or call bind on a root they already have. bind checks each of the eight IDs in turn and
 * builds the object through the private constructor only when all are present. Otherwise it throws
 * with the name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;

public final class ActivitySubjectPlazaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvSubjectDesc;

  @NonNull
  public final TextView tvSubjectTitle;

  /**
   * bind is the only caller and reaches it only after all eight lookups return non-null views, so
   * every field stays non-null.
   */
  private ActivitySubjectPlazaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlack,
      @NonNull ImageView ivHeadBg, @NonNull RecyclerView recyclerContent,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContentCount,
      @NonNull TextView tvLikeCount, @NonNull TextView tvSubjectDesc,
      @NonNull TextView tvSubjectTitle) {
    this.rootView = rootView;
    this.ivBlack = ivBlack;
    this.ivHeadBg = ivHeadBg;
    this.recyclerContent = recyclerContent;
    this.tvCommentCount = tvCommentCount;
    this.tvContentCount = tvContentCount;
    this.tvLikeCount = tvLikeCount;
    this.tvSubjectDesc = tvSubjectDesc;
    this.tvSubjectTitle = tvSubjectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectPlazaBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form forwards null and false. The view it returns is unattached and has
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectPlazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at inflation time. Adding the
    // root to it is a separate, optional step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_subject_plaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectPlazaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If iv_head_bg and tv_like_count are both
      // missing, only iv_head_bg is named, because its check comes first.
      id = R.id.iv_black;
      ImageView ivBlack = rootView.findViewById(id);
      if (ivBlack == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      RecyclerView recyclerContent = rootView.findViewById(id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_subject_desc;
      TextView tvSubjectDesc = rootView.findViewById(id);
      if (tvSubjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView tvSubjectTitle = rootView.findViewById(id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // therefore throws ClassCastException rather than the missing-view error.
      return new ActivitySubjectPlazaBinding((LinearLayout) rootView, ivBlack, ivHeadBg,
          recyclerContent, tvCommentCount, tvContentCount, tvLikeCount, tvSubjectDesc,
          tvSubjectTitle);
    }
    // At this point id still holds the ID whose lookup failed; getResourceName turns it into a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
