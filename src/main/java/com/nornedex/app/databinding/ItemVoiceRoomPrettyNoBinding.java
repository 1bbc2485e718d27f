/*
 * Binds the item_voice_room_pretty_no layout, a RoundLinearLayout root with text views for room
 * number, time and voice coin. The inflate overloads inflate detached, optionally add the view to
 * the parent, and pass it to bind; bind casts the root first and then finds each text view by id,
 * throwing on the first absent one. getRoot and the root field refer to the same view.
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
import com.torrilor.roundview.RoundLinearLayout;

public final class ItemVoiceRoomPrettyNoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout root;

  @NonNull
  public final TextView tvRoomNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceCoin;

  private ItemVoiceRoomPrettyNoBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout root, @NonNull TextView tvRoomNo, @NonNull TextView tvTime,
      @NonNull TextView tvVoiceCoin) {
    this.rootView = rootView;
    this.root = root;
    this.tvRoomNo = tvRoomNo;
    this.tvTime = tvTime;
    this.tvVoiceCoin = tvVoiceCoin;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomPrettyNoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomPrettyNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_room_pretty_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomPrettyNoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when every child is present.
      RoundLinearLayout root = (RoundLinearLayout) rootView;

      id = R.id.tv_room_no;
      TextView tvRoomNo = rootView.findViewById(id);
      if (tvRoomNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_coin;
      TextView tvVoiceCoin = rootView.findViewById(id);
      if (tvVoiceCoin == null) {
        break missingId;
      }

      return new ItemVoiceRoomPrettyNoBinding((RoundLinearLayout) rootView, root, tvRoomNo, tvTime,
          tvVoiceCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing tv_time with tv_room_no present leaves id at R.id.tv_time, and
    // tv_voice_coin is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
