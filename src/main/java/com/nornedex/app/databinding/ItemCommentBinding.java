/*
 * Wraps a comment row layout with a LinearLayout root in a typed holder. inflate builds the tree
 * and hands its root to bind, which finds the avatar image and the author tag, content and user
 * text views by id in that order, throwing a NullPointerException naming the first one absent.
 * contentLayout is the root itself, not a looked-up child.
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
import com.torrilor.roundview.RoundTextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RoundTextView tvAuthorTag;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentUser;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout contentLayout, @NonNull RoundTextView tvAuthorTag,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentUser) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.contentLayout = contentLayout;
    this.tvAuthorTag = tvAuthorTag;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentUser = tvCommentUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the row's own root is returned; parent, when given, still
    // provides layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // The cast runs after the avatar is found, so a root that is not a LinearLayout throws
      // ClassCastException only when iv_user_avatar exists; contentLayout and getRoot() then share
      // one object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_author_tag;
      RoundTextView tvAuthorTag = rootView.findViewById(id);
      if (tvAuthorTag == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_user;
      TextView tvCommentUser = rootView.findViewById(id);
      if (tvCommentUser == null) {
        break missingId;
      }

      return new ItemCommentBinding((LinearLayout) rootView, ivUserAvatar, contentLayout, tvAuthorTag,
          tvCommentContent, tvCommentUser);
    }
    // Worked case: the avatar is found and tv_author_tag is absent; id still holds
    // R.id.tv_author_tag, so the message ends with a name of the form package:id/tv_author_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
