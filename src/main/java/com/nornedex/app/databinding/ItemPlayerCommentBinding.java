/*
 * Binds the item_player_comment layout, looking up a content text view and an avatar image and
 * reusing the LinearLayout root as the container field. It uses the same two IDs as
 * ItemPlayTogetherCommentBinding but with plain LinearLayout and ImageView types. Both inflate
 * overloads feed bind, which throws with the missing ID's name when a view is absent.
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

public final class ItemPlayerCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout container;

  private ItemPlayerCommentBinding(@NonNull LinearLayout root, @NonNull TextView content,
      @NonNull ImageView avatar, @NonNull LinearLayout container) {
    this.root = root;
    this.content = content;
    this.avatar = avatar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root itself comes back for bind; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_player_comment, parent, false);
    // True needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerCommentBinding bind(@NonNull View rootView) {
    int id;
    // Only the two lookups below can break out; id holds whichever of them returned null.
    missingId: {
      id = R.id.comment_content_tv;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.comment_user_head_img;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Container needs no lookup, since it is the root itself; a root of another type throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemPlayerCommentBinding((LinearLayout) rootView, content, avatar, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
