/*
 * Binds item_my_voice_room_no, a RoundLinearLayout row with three text views for room number, time
 * and coin amount. Both inflate overloads end in bind. bind casts the root first, then resolves
 * the three text views by id and throws naming the first missing one.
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

public final class ItemMyVoiceRoomNoBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Alias of the root: bind passes the same cast object for this field and for rootView.
   */
  @NonNull
  public final RoundLinearLayout layoutRoot;

  @NonNull
  public final TextView tvRoomNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoiceCoin;

  private ItemMyVoiceRoomNoBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundLinearLayout layoutRoot,
      @NonNull TextView tvRoomNo, @NonNull TextView tvTime, @NonNull TextView tvVoiceCoin) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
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
  public static ItemMyVoiceRoomNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVoiceRoomNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the layout root for bind. attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_my_voice_room_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVoiceRoomNoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child id is present.
      RoundLinearLayout root = (RoundLinearLayout) rootView;

      // Each lookup sets id first, so the error path reports the id that failed.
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

      return new ItemMyVoiceRoomNoBinding((RoundLinearLayout) rootView, root, tvRoomNo, tvTime,
          tvVoiceCoin);
    }
    // Example: a root lacking tv_voice_coin leaves id at R.id.tv_voice_coin, and that id's
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
