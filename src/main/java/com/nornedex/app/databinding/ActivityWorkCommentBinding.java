/*
 * Keeps direct references to the views of the activity_work_comment layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up seven required child views by ID
 * and constructs the binding only when all are found, otherwise throwing with the first missing
 * ID. getRoot returns the top LinearLayout of that tree.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityWorkCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commentBox;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final RoundImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final RoundImageView workImage;

  @NonNull
  public final TextView workName;

  /**
   * Private, so every instance comes from bind and all fields are non-null.
   */
  private ActivityWorkCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commentBox, @NonNull TextView commentCount,
      @NonNull CommonTitleBar titleBar, @NonNull RoundImageView userHeadImage,
      @NonNull TextView userNickName, @NonNull RoundImageView workImage,
      @NonNull TextView workName) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.commentCount = commentCount;
    this.titleBar = titleBar;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.workImage = workImage;
    this.workName = workName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent, and bind casts that root; a given parent still supplies LayoutParams. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_work_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a null result breaks out with id naming
    // the first missing view; if comment_box is found but comment_count is not, id ends as
    // R.id.comment_count and the remaining five IDs are never searched.
    missingId: {
      id = R.id.comment_box;
      FrameLayout commentBox = rootView.findViewById(id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      RoundImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.work_image;
      RoundImageView workImage = rootView.findViewById(id);
      if (workImage == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      return new ActivityWorkCommentBinding((LinearLayout) rootView, commentBox, commentCount,
          titleBar, userHeadImage, userNickName, workImage, workName);
    }
    // Reached only through a break; getResourceName gives a name like package:id/comment_count for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
