/*
 * Binds the item_play_together_comment layout by looking up a content text view and a round avatar
 * image. The root view doubles as the container field. The inflate overloads differ only in
 * whether the new root is added to a parent, and both hand the root to bind. bind fails with the
 * missing view's resource name if either ID is absent.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemPlayTogetherCommentBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundLinearLayout container;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which have already
   * checked every view.
   */
  private ItemPlayTogetherCommentBinding(@NonNull RoundLinearLayout root, @NonNull TextView content,
      @NonNull RoundImageView avatar, @NonNull RoundLinearLayout container) {
    this.root = root;
    this.content = content;
    this.avatar = avatar;
    this.container = container;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayTogetherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayTogetherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below so the item root, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_play_together_comment, parent, false);
    // True requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayTogetherCommentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched; for example, if comment_content_tv is found but
    // comment_user_head_img is not, id still holds the second ID when the block is left.
    missingId: {
      id = R.id.comment_content_tv;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.comment_user_head_img;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // The root is reused as container without a lookup; a root of another type fails here with
      // ClassCastException.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      return new ItemPlayTogetherCommentBinding((RoundLinearLayout) rootView, content, avatar,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
