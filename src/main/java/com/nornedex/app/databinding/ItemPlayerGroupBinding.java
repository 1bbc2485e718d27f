/*
 * Binds the item_player_group layout's views to typed public fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves nine child views by
 * id in a fixed order and reuses the root itself as container. It throws a NullPointerException
 * naming the first id it fails to find. Because the constructor is private, bind is the only way
 * to obtain an instance.
 */
package com.nornedex.app.databinding;

import android.annotation.SuppressLint;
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

public final class ItemPlayerGroupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView activeCount;

  /**
   * This is the same object as getRoot(), because bind assigns the cast root here instead of
   * looking the view up by id.
   */
  @NonNull
  public final RoundLinearLayout container;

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

  @NonNull
  public final View line;

  @NonNull
  public final TextView memberCount;

  private ItemPlayerGroupBinding(@NonNull RoundLinearLayout rootView,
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
  public static ItemPlayerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params; attaching happens through addView
    // below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("DiscouragedId")
  @NonNull
  public static ItemPlayerGroupBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps out of this block with id left at the failing id.
    // Example: if join_btn is missing, the five lookups before it pass, id stays R.id.join_btn,
    // and the lookups for joined_btn, line and member_count never run.
    missingId: {
      id = R.id.active_count;
      TextView activeCount = rootView.findViewById(id);
      if (activeCount == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot take the missing-id path. A root that is not a
      // RoundLinearLayout throws ClassCastException instead.
      RoundLinearLayout container = (RoundLinearLayout) rootView;

      id = R.id.count;
      // Assigning the found view to a typed local casts it, so a view with this id but another
      // type throws ClassCastException rather than reporting a missing id.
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

      return new ItemPlayerGroupBinding((RoundLinearLayout) rootView, activeCount, container, count,
          groupImage, groupIntro, groupName, joinBtn, joinedBtn, line, memberCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this line runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
