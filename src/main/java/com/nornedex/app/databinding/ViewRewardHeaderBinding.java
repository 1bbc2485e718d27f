/*
 * inflate creates the header view and hands it to bind, which looks up each required child by id
 * in a fixed order and, when all are found, wraps them with the root in a new instance. The first
 * missing child aborts with a NullPointerException naming that id's resource, so every public
 * field of a built binding is non-null.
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

/**
 * Binding for R.layout.view_reward_header: the reward header (join image, rules, times, comment
 * bar and work search box) that the reward pages put above their lists.
 */
public final class ViewRewardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView joinBtn;

  @NonNull
  public final ImageView joinImage;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final TextView joinWay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rule;

  @NonNull
  public final LinearLayout ruleHead;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView voteTime;

  /**
   * Private, so bind is the only way to make an instance and the null checks there guard every
   * field.
   */
  private ViewRewardHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView commentBtn, @NonNull TextView commentCount, @NonNull TextView joinBtn, @NonNull ImageView joinImage, @NonNull TextView joinTime, @NonNull TextView joinWay, @NonNull TextView name, @NonNull TextView rule, @NonNull LinearLayout ruleHead, @NonNull LinearLayout searchBox, @NonNull TextView voteTime) {
    this.rootView = rootView;
    this.commentBtn = commentBtn;
    this.commentCount = commentCount;
    this.joinBtn = joinBtn;
    this.joinImage = joinImage;
    this.joinTime = joinTime;
    this.joinWay = joinWay;
    this.name = name;
    this.rule = rule;
    this.ruleHead = ruleHead;
    this.searchBox = searchBox;
    this.voteTime = voteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root itself, so bind receives the header's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.view_reward_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the child that was missing.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the error below.
    missingId: {
      // Checks run in this order and stop at the first missing view, so only that one is reported
      // even if others are missing too.
      id = R.id.comment_btn;
      TextView commentBtn = rootView.findViewById(id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.join_btn;
      TextView joinBtn = rootView.findViewById(id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.join_image;
      ImageView joinImage = rootView.findViewById(id);
      if (joinImage == null) {
        break missingId;
      }

      id = R.id.join_time;
      TextView joinTime = rootView.findViewById(id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.join_way;
      TextView joinWay = rootView.findViewById(id);
      if (joinWay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.rule_head;
      LinearLayout ruleHead = rootView.findViewById(id);
      if (ruleHead == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.vote_time;
      TextView voteTime = rootView.findViewById(id);
      if (voteTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewRewardHeaderBinding((LinearLayout) rootView, commentBtn, commentCount, joinBtn, joinImage, joinTime, joinWay, name, rule, ruleHead, searchBox, voteTime);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
