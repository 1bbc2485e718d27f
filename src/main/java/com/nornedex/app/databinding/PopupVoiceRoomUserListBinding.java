/*
 * Holds the views of the popup_voice_room_user_list layout: three BLTextViews and a ViewPager
 * under a RoundLinearLayout root. Inflation goes through bind, which resolves the four ids in
 * order and throws NullPointerException naming the first one missing, so every public field of a
 * returned binding is set.
 */
package com.nornedex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.nornedex.app.R;
import com.torrilor.roundview.RoundLinearLayout;
import com.noober.background.view.BLTextView;

public final class PopupVoiceRoomUserListBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout root;

  @NonNull
  public final BLTextView tvBlackUser;

  @NonNull
  public final BLTextView tvMyFollow;

  @NonNull
  public final BLTextView tvRoomUser;

  /**
   * The ViewPager here is the androidx class. If the view under view_pager is another class, the
   * generic findViewById result fails its implied cast at the assignment with ClassCastException,
   * not with the missing-id message.
   */
  @NonNull
  public final ViewPager viewPager;

  private PopupVoiceRoomUserListBinding(@NonNull RoundLinearLayout root,
      @NonNull BLTextView tvBlackUser, @NonNull BLTextView tvMyFollow,
      @NonNull BLTextView tvRoomUser, @NonNull ViewPager viewPager) {
    this.root = root;
    this.tvBlackUser = tvBlackUser;
    this.tvMyFollow = tvMyFollow;
    this.tvRoomUser = tvRoomUser;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupVoiceRoomUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVoiceRoomUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The root is added to parent afterwards only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_voice_room_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVoiceRoomUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The three texts are checked before the pager. If tv_my_follow is absent, id holds
    // R.id.tv_my_follow when the block is left, and the last two lookups are skipped.
    missingId: {
      id = R.id.tv_black_user;
      BLTextView tvBlackUser = rootView.findViewById(id);
      if (tvBlackUser == null) {
        break missingId;
      }

      id = R.id.tv_my_follow;
      BLTextView tvMyFollow = rootView.findViewById(id);
      if (tvMyFollow == null) {
        break missingId;
      }

      id = R.id.tv_room_user;
      BLTextView tvRoomUser = rootView.findViewById(id);
      if (tvRoomUser == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The unchecked root cast runs only after all four children are found.
      return new PopupVoiceRoomUserListBinding((RoundLinearLayout) rootView, tvBlackUser, tvMyFollow,
          tvRoomUser, viewPager);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
