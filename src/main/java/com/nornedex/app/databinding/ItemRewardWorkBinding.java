/*
 * Binds the item_reward_work layout, whose root is a RoundLinearLayout, to its child views and
 * buttons. inflate loads the tree and passes the root to bind. bind looks up nine children by ID,
 * takes container directly from the root between those lookups, and builds the instance only when
 * all are present. container and getRoot yield the same view, and any missing child ends in an
 * exception naming its ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRewardWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView applyNo;

  /**
   * btnLike and btnLiked are separate views and both are required, so bind fails if either ID is
   * missing.
   */
  @NonNull
  public final RoundButton btnLike;

  @NonNull
  public final RoundButton btnLiked;

  /**
   * The root view itself under a second name, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final FrameLayout coverBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final TextView workName;

  /**
   * Called only from bind, after all nine lookups succeed.
   */
  private ItemRewardWorkBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView applyNo,
      @NonNull RoundButton btnLike, @NonNull RoundButton btnLiked,
      @NonNull RoundLinearLayout container, @NonNull FrameLayout coverBox,
      @NonNull ImageView image, @NonNull TextView likeCount,
      @NonNull CircleImageView userHeadImage, @NonNull TextView userNickName,
      @NonNull TextView workName) {
    this.rootView = rootView;
    this.applyNo = applyNo;
    this.btnLike = btnLike;
    this.btnLiked = btnLiked;
    this.container = container;
    this.coverBox = coverBox;
    this.image = image;
    this.likeCount = likeCount;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.workName = workName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the inflated item as the return value; parent, if any, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.item_reward_work, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardWorkBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw, with id still holding the ID just
    // tried.
    missingId: {
      id = R.id.apply_no;
      TextView applyNo = rootView.findViewById(id);
      if (applyNo == null) {
        break missingId;
      }

      id = R.id.btn_like;
      RoundButton btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_liked;
      RoundButton btnLiked = rootView.findViewById(id);
      if (btnLiked == null) {
        break missingId;
      }

      // This step sits between lookups in ID name order, so it runs after apply_no and both button
      // IDs are found, and a missing one of those is reported before a wrong root class.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.cover_box;
      FrameLayout coverBox = rootView.findViewById(id);
      if (coverBox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      CircleImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      // rootView and container receive the same root object.
      return new ItemRewardWorkBinding((RoundLinearLayout) rootView, applyNo, btnLike, btnLiked,
          container, coverBox, image, likeCount, userHeadImage, userNickName, workName);
    }
    // For example, a missing work_name yields a message ending in id/work_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
