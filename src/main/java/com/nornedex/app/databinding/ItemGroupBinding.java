/*
 * Wraps one inflated group row so callers reach its count labels, image, name, intro and two join
 * buttons through typed fields instead of repeated lookups. Control runs from either inflate
 * overload into bind, which looks up each required child by id under the root and passes them all
 * to the private constructor. Callers may also call bind directly on a view that was inflated
 * elsewhere. The container field and the root are the same object, because bind casts the root
 * rather than searching for it. A missing view stops construction with an exception naming its id,
 * so no partly filled instance is ever returned.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nornedex.app.R;
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView activeCount;

  /**
   * Holds the same object as rootView, since bind assigns the cast root here instead of finding a
   * child.
   */
  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final RoundImageView groupImage;

  @NonNull
  public final TextView groupIntro;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final RoundButton joinBtn;

  @NonNull
  public final RoundButton joinedBtn;

  @NonNull
  public final TextView memberCount;

  /**
   * Four parameters share the TextView type, so a swapped argument in bind would still compile;
   * keep the order in step with the call there.
   */
  private ItemGroupBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView activeCount,
      @NonNull RoundLinearLayout container, @NonNull RoundImageView groupImage,
      @NonNull TextView groupIntro, @NonNull TextView groupName, @NonNull RoundButton joinBtn,
      @NonNull RoundButton joinedBtn, @NonNull TextView memberCount) {
    this.rootView = rootView;
    this.activeCount = activeCount;
    this.container = container;
    this.groupImage = groupImage;
    this.groupIntro = groupIntro;
    this.groupName = groupName;
    this.joinBtn = joinBtn;
    this.joinedBtn = joinedBtn;
    this.memberCount = memberCount;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that parent type.
    // Attaching is kept false and done with addView, so bind always receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.active_count;
      TextView activeCount = rootView.findViewById(id);
      if (activeCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RoundLinearLayout, and this
      // happens before the ids after it are checked.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.group_image;
      RoundImageView groupImage = rootView.findViewById(id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_intro;
      TextView groupIntro = rootView.findViewById(id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.join_btn;
      RoundButton joinBtn = rootView.findViewById(id);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.joined_btn;
      RoundButton joinedBtn = rootView.findViewById(id);
      if (joinedBtn == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      return new ItemGroupBinding((RoundLinearLayout) rootView, activeCount, container, groupImage,
          groupIntro, groupName, joinBtn, joinedBtn, memberCount);
    }
    // For example, if active_count and group_image exist but group_intro does not, id still holds
    // R.id.group_intro here, and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
