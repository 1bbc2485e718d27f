/*
 * Exposes typed fields for the views of item_group_list under a RoundLinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks up nine children by id in order and returns an
 * instance only when all are found; otherwise it throws with the first missing id. The root is
 * reachable both through getRoot and through contentLayout.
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
import com.torrilor.roundview.RoundButton;
import com.torrilor.roundview.RoundImageView;
import com.torrilor.roundview.RoundLinearLayout;

/**
 * A view binding class for the layout resource <code>item_group_list.xml</code>.
 */
public final class ItemGroupListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView activeCount;

  /**
   * Same object as the root, obtained by a cast in bind.
   */
  @NonNull
  public final RoundLinearLayout contentLayout;

  @NonNull
  public final LinearLayout count;

  @NonNull
  public final RoundImageView groupImage;

  @NonNull
  public final TextView groupIntro;

  @NonNull
  public final TextView groupName;

  /**
   * joinBtn and joinedBtn are separate required views; bind fails if either id is absent.
   */
  @NonNull
  public final RoundButton joinBtn;

  @NonNull
  public final RoundButton joinedBtn;

  /**
   * Plain View, so bind accepts a view of any type under the id line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView memberCount;

  private ItemGroupListBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView activeCount,
      @NonNull RoundLinearLayout contentLayout, @NonNull LinearLayout count,
      @NonNull RoundImageView groupImage, @NonNull TextView groupIntro, @NonNull TextView groupName,
      @NonNull RoundButton joinBtn, @NonNull RoundButton joinedBtn, @NonNull View line,
      @NonNull TextView memberCount) {
    this.rootView = rootView;
    this.activeCount = activeCount;
    this.contentLayout = contentLayout;
    this.count = count;
    this.groupImage = groupImage;
    this.groupIntro = groupIntro;
    this.groupName = groupName;
    this.joinBtn = joinBtn;
    this.joinedBtn = joinedBtn;
    this.line = line;
    this.memberCount = memberCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the first miss can be named after the block; with
    // group_intro missing, the error names group_intro even if later ids are also absent.
    missingId: {
      id = R.id.active_count;
      TextView activeCount = (TextView) rootView.findViewById(id);
      if (activeCount == null) {
        break missingId;
      }

      // Cast without a lookup. It runs after the active_count check, so a missing active_count is
      // reported before a wrong root type raises ClassCastException.
      RoundLinearLayout contentLayout = (RoundLinearLayout) rootView;

      id = R.id.count;
      LinearLayout count = (LinearLayout) rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.group_image;
      RoundImageView groupImage = (RoundImageView) rootView.findViewById(id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_intro;
      TextView groupIntro = (TextView) rootView.findViewById(id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.join_btn;
      RoundButton joinBtn = (RoundButton) rootView.findViewById(id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.joined_btn;
      RoundButton joinedBtn = (RoundButton) rootView.findViewById(id);
      if (joinedBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = (TextView) rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      // Argument order must match the constructor; the root goes in both as rootView and as
      // contentLayout.
      return new ItemGroupListBinding((RoundLinearLayout) rootView, activeCount, contentLayout,
          count, groupImage, groupIntro, groupName, joinBtn, joinedBtn, line, memberCount);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
