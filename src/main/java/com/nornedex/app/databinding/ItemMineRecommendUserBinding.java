/*
 * Binds the item_mine_recommend_user layout, keeping typed references to its LinearLayout root and
 * five child views. Either inflate overload creates the tree from that layout and passes it to
 * bind. bind looks the children up by id in declaration order and builds the object only when all
 * five are found; otherwise it throws, naming the first absent id.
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

public final class ItemMineRecommendUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final RoundTextView tvFollowed;

  @NonNull
  public final TextView tvName;

  private ItemMineRecommendUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull RoundTextView tvFollow, @NonNull TextView tvFollowCount,
      @NonNull RoundTextView tvFollowed, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowed = tvFollowed;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always receives the item root; a true flag with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_mine_recommend_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineRecommendUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so an id placed on a different widget class throws ClassCastException.
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = rootView.findViewById(id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      RoundTextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemMineRecommendUserBinding((LinearLayout) rootView, ivHead, tvFollow,
          tvFollowCount, tvFollowed, tvName);
    }
    // Converts the saved id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
