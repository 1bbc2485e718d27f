/*
 * Binds the item_mine_group layout to typed fields whose names differ from the resource IDs, for
 * example groupHead from iv_group_head and groupInfo from layout_group_info. inflate creates the
 * tree, bind finds six children by ID, and the constructor stores them. The ConstraintLayout root
 * is held both as rootView and as containerLayout. A lookup returning null stops bind with a
 * NullPointerException naming that ID.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundImageView;

public final class ItemMineGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView groupHead;

  /**
   * This is the same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout groupInfo;

  @NonNull
  public final TextView groupIntro;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView userCount;

  /**
   * Typed as a plain View, so the view_line lookup never fails on class.
   */
  @NonNull
  public final View viewLine;

  private ItemMineGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView groupHead, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout groupInfo, @NonNull TextView groupIntro, @NonNull TextView groupName,
      @NonNull TextView userCount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupHead = groupHead;
    this.containerLayout = containerLayout;
    this.groupInfo = groupInfo;
    this.groupIntro = groupIntro;
    this.groupName = groupName;
    this.userCount = userCount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach false and then added with addView when attachToParent is
   * true, and that branch requires a non-null parent.
   */
  @NonNull
  public static ItemMineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineGroupBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.iv_group_head;
      RoundImageView groupHead = rootView.findViewById(id);
      if (groupHead == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id is untouched. A root of another type throws
      // ClassCastException.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.layout_group_info;
      LinearLayout groupInfo = rootView.findViewById(id);
      if (groupInfo == null) {
        break missingId;
      }

      id = R.id.tv_group_intro;
      TextView groupIntro = rootView.findViewById(id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TextView userCount = rootView.findViewById(id);
      if (userCount == null) {
        break missingId;
      }

      // The same ID name is used in the follow-user row. The lookup only searches this rootView's
      // subtree, so it finds only this row's view.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMineGroupBinding((ConstraintLayout) rootView, groupHead, containerLayout,
          groupInfo, groupIntro, groupName, userCount, viewLine);
    }
    // Reached only through break. If, say, tv_user_count were missing, the message would end with
    // id/tv_user_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
