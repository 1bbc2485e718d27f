/*
 * Gives typed access to the item_video_review layout, a LinearLayout root with a round image and
 * two text views. inflate builds the tree, optionally adds it to the parent, and calls bind. bind
 * mixes id lookups with a cast that reuses the root as contentLayout. It returns the binding when
 * every child exists and otherwise throws a NullPointerException naming the first absent id.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemVideoReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView groupImage;

  /**
   * The root view cast to LinearLayout, so it is the same instance as the private root field.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView userName;

  private ItemVideoReviewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView groupImage, @NonNull LinearLayout contentLayout,
      @NonNull TextView commentContent, @NonNull TextView userName) {
    this.rootView = rootView;
    this.groupImage = groupImage;
    this.contentLayout = contentLayout;
    this.commentContent = commentContent;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is group_image, then the root cast, then tv_comment_content and user_name.
      // The first failure decides which id the message names.
      RoundImageView groupImage = rootView.findViewById(R.id.group_image);
      if (groupImage == null) {
        id = R.id.group_image;
        break missingId;
      }
      // Runs only after group_image was found; if the root is not a LinearLayout,
      // ClassCastException is thrown before the text views are checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Bound to id tv_comment_content even though the field is named commentContent; renaming the
      // id in the layout requires changing both checks here.
      TextView commentContent = rootView.findViewById(R.id.tv_comment_content);
      if (commentContent == null) {
        id = R.id.tv_comment_content;
        break missingId;
      }
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        id = R.id.user_name;
        break missingId;
      }
      return new ItemVideoReviewBinding((LinearLayout) rootView, groupImage, contentLayout,
          commentContent, userName);
    }
    // The break that was taken set id, so this resolves the name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
