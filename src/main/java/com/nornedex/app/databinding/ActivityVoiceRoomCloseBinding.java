/*
 * Binds the activity_voice_room_close layout: either inflate overload inflates it and passes the
 * root to bind, which looks up seven required views in order and throws on the first absent ID.
 * Only when all are found does the private constructor store them, along with the root cast to
 * LinearLayout, in final fields.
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
import com.torrilor.roundview.RoundImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class ActivityVoiceRoomCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivUserAvatar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAddFans;

  @NonNull
  public final TextView tvReceivedGift;

  @NonNull
  public final TextView tvRoomMember;

  @NonNull
  public final TextView tvRoomTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind after all seven lookups succeeded, so no field is left null.
   */
  private ActivityVoiceRoomCloseBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivUserAvatar, @NonNull CommonTitleBar titleBar,
      @NonNull TextView tvAddFans, @NonNull TextView tvReceivedGift,
      @NonNull TextView tvRoomMember, @NonNull TextView tvRoomTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.titleBar = titleBar;
    this.tvAddFans = tvAddFans;
    this.tvReceivedGift = tvReceivedGift;
    this.tvRoomMember = tvRoomMember;
    this.tvRoomTime = tvRoomTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceRoomCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the XML root are not applied to the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceRoomCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view returned is the layout root; attaching happens
    // separately below, and a null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_room_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceRoomCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the view that was not found; because
    // findViewById takes its type from the assignment, a view of another class under a listed ID
    // throws ClassCastException instead.
    missingId: {
      id = R.id.iv_user_avatar;
      RoundImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_fans;
      TextView tvAddFans = rootView.findViewById(id);
      if (tvAddFans == null) {
        break missingId;
      }

      id = R.id.tv_received_gift;
      TextView tvReceivedGift = rootView.findViewById(id);
      if (tvReceivedGift == null) {
        break missingId;
      }

      id = R.id.tv_room_member;
      TextView tvRoomMember = rootView.findViewById(id);
      if (tvRoomMember == null) {
        break missingId;
      }

      id = R.id.tv_room_time;
      TextView tvRoomTime = rootView.findViewById(id);
      if (tvRoomTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityVoiceRoomCloseBinding((LinearLayout) rootView, ivUserAvatar, titleBar,
          tvAddFans, tvReceivedGift, tvRoomMember, tvRoomTime, tvUserName);
    }
    // getResourceName yields package:type/entry, so a missing tv_room_time gives a message ending
    // in id/tv_room_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
