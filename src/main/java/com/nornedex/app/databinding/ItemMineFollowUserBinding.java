/*
 * Binds the item_mine_follow_user layout, rooted at a LinearLayout, to typed fields. inflate
 * builds the tree, bind finds seven children by ID, and the constructor stores them. The root is
 * exposed twice, privately as rootView for getRoot and publicly as containerLayout. The two
 * RoundTextView fields, tvFollow and tvFollowed, are bound from separate IDs, so both must exist
 * in the tree at once. A missing ID makes bind throw a NullPointerException naming it.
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

public final class ItemMineFollowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * This is the same LinearLayout as rootView, reachable as a field.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final RoundTextView tvFollow;

  @NonNull
  public final RoundTextView tvFollowed;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so a view of any class with ID view_line binds without a cast failure.
   */
  @NonNull
  public final View viewLine;

  private ItemMineFollowUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout containerLayout, @NonNull TextView tvDescribe,
      @NonNull RoundTextView tvFollow, @NonNull RoundTextView tvFollowed,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.containerLayout = containerLayout;
    this.tvDescribe = tvDescribe;
    this.tvFollow = tvFollow;
    this.tvFollowed = tvFollowed;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and then added with addView if attachToParent is
   * true, and that branch requires a non-null parent.
   */
  @NonNull
  public static ItemMineFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFollowUserBinding bind(@NonNull View rootView) {
    // Records each lookup's ID so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This does not change id, so a later failure still
      // reports the child's ID.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      RoundTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_followed;
      RoundTextView tvFollowed = rootView.findViewById(id);
      if (tvFollowed == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This is the last lookup. If it returns null, id is R.id.view_line and the message names
      // view_line.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMineFollowUserBinding((LinearLayout) rootView, ivHead, containerLayout,
          tvDescribe, tvFollow, tvFollowed, tvIntro, tvName, viewLine);
    }
    // Reached only through break. getResourceName turns id into package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
