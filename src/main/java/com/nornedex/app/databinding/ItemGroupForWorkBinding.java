/*
 * Binds one group row laid out for the work screen and hands out its labels, image, join buttons,
 * a count row and a divider view as typed fields. Either inflate overload inflates the layout
 * without attaching it, adds it to the parent only on request, and then delegates to bind. bind
 * checks the required ids one at a time in a fixed order and builds the instance only when every
 * view is found. The root is used twice, as rootView and as container, so the two fields always
 * refer to one view. On the first missing id, bind throws instead of returning.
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
import com.kproduce.roundcorners.RoundButton;
import com.kproduce.roundcorners.RoundImageView;
import com.kproduce.roundcorners.RoundLinearLayout;

public final class ItemGroupForWorkBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView activeCount;

  @NonNull
  public final RoundLinearLayout container;

  /**
   * Found by the id R.id.count, unlike activeCount and memberCount, which are TextViews found by
   * their own ids.
   */
  @NonNull
  public final LinearLayout count;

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

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView memberCount;

  /**
   * Eleven views arrive positionally, and several share the TextView or RoundButton type. A
   * reordering here that is not matched in bind would silently store views under the wrong fields.
   */
  private ItemGroupForWorkBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView activeCount, @NonNull RoundLinearLayout container,
      @NonNull LinearLayout count, @NonNull RoundImageView groupImage,
      @NonNull TextView groupIntro, @NonNull TextView groupName, @NonNull RoundButton joinBtn,
      @NonNull RoundButton joinedBtn, @NonNull View line, @NonNull TextView memberCount) {
    this.rootView = rootView;
    this.activeCount = activeCount;
    this.container = container;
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
  public static ItemGroupForWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Useful when the caller sets layout params itself, because no parent is given to derive them
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupForWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent, and
    // bind needs the row's own root.
    View root = inflater.inflate(R.layout.item_group_for_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupForWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.active_count;
      TextView activeCount = rootView.findViewById(id);
      if (activeCount == null) {
        break missingId;
      }

      // The root is reused as container. A root that is not a RoundLinearLayout fails here with
      // ClassCastException after only active_count has been checked.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.count;
      // The generic findViewById result is cast to LinearLayout on assignment, so a view with this
      // id of another type throws ClassCastException and not the missing-view exception.
      LinearLayout count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      return new ItemGroupForWorkBinding((RoundLinearLayout) rootView, activeCount, container,
          count, groupImage, groupIntro, groupName, joinBtn, joinedBtn, line, memberCount);
    }
    // If, for example, every id up to joined_btn is present but line is absent, id holds R.id.line
    // and getResourceName turns it into the readable name that the exception shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
