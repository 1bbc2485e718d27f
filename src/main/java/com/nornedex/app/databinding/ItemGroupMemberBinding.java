/*
 * Binds the item_group_member layout's views to typed fields on a LinearLayout root. inflate
 * builds the tree from that layout and passes the root to bind, which finds five children by ID,
 * uses the root itself as container, and calls the private constructor. A missing child stops
 * binding with a NullPointerException naming its resource.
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

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton agree;

  /**
   * Same object as rootView: bind assigns the cast root instead of looking it up, so it cannot be
   * null once bind returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView joinTime;

  @NonNull
  public final RoundButton kickOff;

  @NonNull
  public final RoundImageView userHeadImage;

  @NonNull
  public final TextView userNickName;

  private ItemGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull RoundButton agree,
      @NonNull LinearLayout container, @NonNull TextView joinTime, @NonNull RoundButton kickOff,
      @NonNull RoundImageView userHeadImage, @NonNull TextView userNickName) {
    this.rootView = rootView;
    this.agree = agree;
    this.container = container;
    this.joinTime = joinTime;
    this.kickOff = kickOff;
    this.userHeadImage = userHeadImage;
    this.userNickName = userNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params while attachToRoot stays false; the root joins it only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.agree;
      RoundButton agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      // No lookup or null check here, because container is the root itself; id keeps the agree ID,
      // which is read only if a later lookup fails and overwrites it.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.join_time;
      TextView joinTime = rootView.findViewById(id);
      if (joinTime == null) {
        break missingId;
      }

      id = R.id.kickOff;
      RoundButton kickOff = rootView.findViewById(id);
      if (kickOff == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      RoundImageView userHeadImage = rootView.findViewById(id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = rootView.findViewById(id);
      if (userNickName == null) {
        break missingId;
      }

      // Root and container arrive as the same LinearLayout instance; a root of another type would
      // already have failed the earlier cast.
      return new ItemGroupMemberBinding((LinearLayout) rootView, agree, container, joinTime,
          kickOff, userHeadImage, userNickName);
    }
    // id holds the ID of the failed lookup, because each break follows directly after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
