/*
 * Maps the item_rank_work layout to typed fields for the rank number, avatar, nickname, vote count
 * and work name. inflate creates the views and then hands the root to bind. bind checks each child
 * in a fixed order and builds the holder only when every one is present. Otherwise it throws and
 * names the first child that is absent. The LinearLayout root is both rootView and container.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot() returns, taken by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView rankNo;

  @NonNull
  public final CircleImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final TextView voteCount;

  @NonNull
  public final TextView workName;

  private ItemRankWorkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView rankNo, @NonNull CircleImageView userHeadImage,
      @NonNull TextView userNickName, @NonNull TextView voteCount, @NonNull TextView workName) {
    this.rootView = rootView;
    this.container = container;
    this.rankNo = rankNo;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
    this.voteCount = voteCount;
    this.workName = workName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent can supply layout params without attaching yet. A
    // true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_rank_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankWorkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is rank_no, user_head_image, user_nick_name, vote_count, work_name. If both
    // user_nick_name and work_name are absent, only user_nick_name is reported, because the block
    // exits at the first break.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rank_no;
      TextView rankNo = (TextView) rootView.findViewById(id);
      if (rankNo == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      // The layout must declare this id as the hdodenhof CircleImageView or a subclass of it. Any
      // other view type makes this cast throw ClassCastException instead of being reported as
      // missing.
      CircleImageView userHeadImage = (CircleImageView) rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = (TextView) rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = (TextView) rootView.findViewById(id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.work_name;
      TextView workName = (TextView) rootView.findViewById(id);
      if (workName == null) {
        break missingId;
      }

      return new ItemRankWorkBinding((LinearLayout) rootView, container, rankNo, userHeadImage,
          userNickName, voteCount, workName);
    }
    // For example, a missing vote_count gives "Missing required view with ID: " followed by its
    // package:id/vote_count name from Resources.getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
